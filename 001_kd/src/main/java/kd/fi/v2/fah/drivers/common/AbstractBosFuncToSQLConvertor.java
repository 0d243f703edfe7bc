/*
 * Turns a function name and its parameters, rendered with toString, into a SQL function call.
 * convert normalises the name, checks that convertFunctionName knows it, fixes how many parameters
 * to use, and then hands off to convertSingleParamFunc. That method either fills a template's
 * $1..$n placeholders or writes NAME(p1,...,pn). Subclasses can widen or change the name mapping
 * by overriding the protected convertFunctionName.
 */
package kd.fi.v2.fah.drivers.common;

import java.util.Locale;

import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.scripts.funcs.IBosFuncToSQLConvertor;
import kd.fi.v2.fah.sqlbuilder.qfilters.IFilterSegmentConvertor;

public abstract class AbstractBosFuncToSQLConvertor implements IBosFuncToSQLConvertor {

    @Override
    public String convert(String functionName, IFilterSegmentConvertor filedNameConvertor,Object[] funcParams) {
        if(functionName == null)
            return null;
        functionName = functionName.trim().toUpperCase(Locale.ROOT);
        // In this class only ROUND, ABS, SUM, MIN, MAX, COUNT, AVG, ROUNDUP and ROUNDDOWN pass
        // this check, so the other names in the switch below are reachable only when a subclass
        // maps them.
        if(convertFunctionName(functionName) == null){
            throw new IllegalArgumentException(String.format("Unsupported %s Function wtih parameters=%s",functionName,funcParams));
        }


        // A value of -1 means no count was set; IF and any unlisted name keep it and are rejected
        // below. Aggregates use every parameter given, so SUM with three parameters keeps all
        // three.
        int paramCnt = -1;
        switch (functionName){
            case "ROUND":
            case "ROUNDUP":
            case "ROUNDDOWN":
            case "EMPTY_TO_INT":
            case "EMPTY_TO_NUMBER":
            case "EMPTY_TO_TEXT":paramCnt = 2;
                break;
            case "JUDGE_STR_NULL":
            case "ABS":
            case "INT":
            case "NUMBER":paramCnt = 1;
                break;

            case "SUM":
            case "MIN":
            case "MAX":
            case "COUNT":
            case "AVG":{
                if(funcParams == null || funcParams.length == 0){
                    throw new IllegalArgumentException(String.format("%s Function required at least 1 parameters!",functionName));
                }else{
                    paramCnt = funcParams.length;
                }
            }
                break;

            case "IF":
            default:
                break;
        }
        if(paramCnt >= 0){
            return convertSingleParamFunc(functionName,filedNameConvertor,paramCnt,funcParams);

        }else {
            throw new IllegalArgumentException(String.format("Unsupported %s Function wtih parameters=%s",functionName,funcParams));
        }


    }


    /**
     * Example: ROUNDUP with params {"amt", 2} maps to ("CEILING", 0), and a value of 0 selects the
     * list form, giving "CEILING(amt,2)". Parameters beyond requiredParamCnt are ignored, too few
     * throw IllegalArgumentException, and a count of 0 or less yields "NAME()".
     */
    protected String convertSingleParamFunc(String functionName, IFilterSegmentConvertor filedNameConvertor, int requiredParamCnt, Object[] funcParams){
        PairTuple<String,Integer> funcNameInfo = convertFunctionName(functionName);
        if(funcNameInfo == null){
            throw new IllegalArgumentException(String.format("Unsupported %s Function wtih parameters=%s",functionName,funcParams));
        }
        if(requiredParamCnt <= 0)
            return funcNameInfo.getKey()+"()";
        if(funcParams == null || funcParams.length < requiredParamCnt){
            throw new IllegalArgumentException(String.format("%s Function required %d parameters, but actual param=%s",functionName,requiredParamCnt,funcParams));
        }else if(funcNameInfo.getValue() > 0){
            String funcStatement = funcNameInfo.getKey();
            for(int i=1;i<=funcNameInfo.getValue();i++) {
                funcStatement = funcStatement.replace("$"+i,funcParams[i-1].toString());
            }
            return funcStatement;
        }else{
            StringBuilder builder = new StringBuilder();
            builder.append(funcNameInfo.getKey()).append("(");
            boolean first = Boolean.TRUE;
            for(int i = 0;i<requiredParamCnt;i++){
                if(first)
                {
                    first = Boolean.FALSE;
                }else{
                    builder.append(",");
                }
                builder.append(funcParams[i].toString());
            }
            builder.append(")");
            return builder.toString();
        }
    }
    /**
     * Returns the SQL name paired with a placeholder count, where 0 means the plain argument-list
     * form; null means unsupported and makes convert throw.
     */
    protected PairTuple<String,Integer> convertFunctionName(String functionName){
        if(functionName != null){
            switch (functionName){
                case "ROUND":
                case "ABS":
                case "SUM":
                case "MIN":
                case "MAX":
                case "COUNT":
                case "AVG":return new PairTuple(functionName,0);
                case "ROUNDUP":return new PairTuple("CEILING",0);
                case "ROUNDDOWN":return new PairTuple("FLOOR",0);

            }
        }

        return null;
    }
}
