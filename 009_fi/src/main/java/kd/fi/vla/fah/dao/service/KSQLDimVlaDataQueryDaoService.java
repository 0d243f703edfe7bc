/*
 * Supplies the KSQL variants of the dialect-specific hooks: the FI route, type mapping through
 * KSqlDataTypeEnum, date literals and date-to-text expressions, an unchanged SQL pass-through, and
 * per-type conditions that tell a set value from an empty one.
 */
package kd.fi.vla.fah.dao.service;

import java.text.SimpleDateFormat;
import java.util.Date;

import kd.bos.db.DBRoute;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.drivers.common.IDatabaseDataTypeEnum;
import kd.fi.v2.fah.drivers.ksql.KSqlDataTypeEnum;

public class KSQLDimVlaDataQueryDaoService extends AbstractDimVlaDataQueryDaoService {

    @Override
    public DBRoute getDBRoute() {
        return FAHCommonConstant.FI;
    }

    @Override
    public IDatabaseDataTypeEnum getDatabaseDataTypeEnum(DataValueTypeEnum dataValueType) {
        return KSqlDataTypeEnum.convertFromDataValueTypeEx(dataValueType);
    }

    @Override
    public String formatDateStr(Date date) {
        // A formatter is built per call because SimpleDateFormat holds mutable state and must not
        // be shared across threads.
        SimpleDateFormat report_sdfDate = new SimpleDateFormat("yyyy-MM-dd");
        return "'" + report_sdfDate.format(date) + "'";
    }

    @Override
    public String formatDateValueStr(String dataColumnName, int type) {
        String typeStr = "YYYY-MM-DD";
        // Produces, for example, TO_CHAR(fbizdate, 'YYYY-MM-DD') for a column named fbizdate.
        return "TO_CHAR(" + dataColumnName + ", '" + typeStr + "')";
    }

    @Override
    public String reportCorrectSqlGrammatical(String sql) {
        return sql;
    }

    @Override
    public String genNullValueCompare(DataValueTypeEnum dimDataType){
        String result = " != null ";
        // A null data type keeps the generic != null comparison.
        if(dimDataType == null){
            return result;
        }
        // Each type gets its own test: dates must lie after the fixed cutoff, numbers must differ
        // from 0, bools and strings from an empty literal, and base or assist props must exceed 0.
        switch (dimDataType){
            case Date:{
                result = " > '1970-01-03'";
                break;
            }
            case Decimal:
            case Int:
                result = " != 0 ";
                break;
            case Bool:
            case String:
                result = " != '' ";
                break;
            case BaseProp:
            case AssistProp:
                result = " > 0 ";
            default:
                break;
        }
        return result;
    }

}
