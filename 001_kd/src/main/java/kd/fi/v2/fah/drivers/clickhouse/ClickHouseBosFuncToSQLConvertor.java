/*
 * Translates platform function names into ClickHouse SQL through one shared instance. Each listed
 * name maps either to a bare ClickHouse function paired with 0, or to a template using $1 and $2
 * placeholders paired with 2. Names not listed here fall through to the parent converter.
 */
package kd.fi.v2.fah.drivers.clickhouse;

import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.drivers.common.AbstractBosFuncToSQLConvertor;

public class ClickHouseBosFuncToSQLConvertor extends AbstractBosFuncToSQLConvertor {


    private static final ClickHouseBosFuncToSQLConvertor instance = new ClickHouseBosFuncToSQLConvertor();
    public static ClickHouseBosFuncToSQLConvertor getInstance(){
        return instance;
    }



    @Override
    protected PairTuple<String, Integer> convertFunctionName(String functionName) {

        // A null name returns null before reaching the switch, which would otherwise throw
        // NullPointerException on a null string.
        if (functionName != null) {
            switch (functionName) {
                case "JUDGE_STR_NULL":
                    return new PairTuple<>("empty", 0);
                case "EMPTY_TO_TEXT":
                    return new PairTuple<>("case when empty($1) then $2 else $1 end", 2);
                case "EMPTY_TO_INT":
                case "EMPTY_TO_NUMBER":
                    // Both numeric names share one template, so a NULL or a 0 in $1 yields $2.
                    return new PairTuple<>("case when isNull($1) or ($1 == 0) then $2 else $1 end", 2);
                case "INT":
                    return new PairTuple<>("toUInt64OrNull", 0);
                case "NUMBER":
                    return new PairTuple<>("toDecimal64OrNull", 0);
                default:
                    return super.convertFunctionName(functionName);
            }
        }
        return null;


    }
}
