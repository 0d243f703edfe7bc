/*
 * Singleton that maps function names to KSQL SQL text for the shared BOS function converter,
 * falling back to the base mapping for other names.
 */
package kd.fi.v2.fah.drivers.ksql;

import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.drivers.common.AbstractBosFuncToSQLConvertor;

public class KSqlBosFuncToSQLConvertor extends AbstractBosFuncToSQLConvertor {
    private static final KSqlBosFuncToSQLConvertor instance = new KSqlBosFuncToSQLConvertor();

    public static KSqlBosFuncToSQLConvertor getInstance() {
        return instance;
    }

    @Override
    protected PairTuple<String, Integer> convertFunctionName(String functionName) {
        if (functionName == null) {
            return null;
        }

        // Matching is case-sensitive. Each result pairs a template or SQL function name with an
        // integer that here equals the number of $n placeholders in the template, and 0 for plain
        // renames like INT to TO_INT.
        switch (functionName) {
            case "JUDGE_STR_NULL":
                return new PairTuple<>("case when ($1 is null) or (TRIM($1) == '') then 1=1 else 1=0 end", 1);
            case "EMPTY_TO_INT":
            case "EMPTY_TO_NUMBER":
                return new PairTuple<>("case when ($1 is null) or ($1 ==0) then $2 else $1 end", 2);
            case "EMPTY_TO_TEXT":
                return new PairTuple<>("case when ($1 is null) or (TRIM($1) == '') then $2 else $1 end", 2);
            case "INT":
                return new PairTuple<>("TO_INT", 0);
            case "NUMBER":
                return new PairTuple<>("TO_NUMBER", 0);
            default:
                return super.convertFunctionName(functionName);
        }
    }
}
