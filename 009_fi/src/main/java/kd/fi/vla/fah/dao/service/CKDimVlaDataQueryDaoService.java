package kd.fi.vla.fah.dao.service;

import java.text.SimpleDateFormat;
import java.util.Date;

import kd.bos.algo.DataSet;
import kd.bos.db.DBRoute;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.drivers.clickhouse.ClickhouseDataTypeEnum;
import kd.fi.v2.fah.drivers.common.IDatabaseDataTypeEnum;

public class CKDimVlaDataQueryDaoService extends AbstractDimVlaDataQueryDaoService {


    @Override
    public DBRoute getDBRoute() {
        return FAHCommonConstant.CK_FAH;
    }

    /**
     * 查询数据集
     * @param algoKey
     * @param sql
     * @return
     */
    @Override
    public DataSet queryDataSet(String algoKey, String sql) {
        // The prefix is added here only; the base class then picks the overload without adding
        // anything else.
        return super.queryDataSet(algoKey, "/*dialect*/  " + sql);
    }

    @Override
    public DataSet queryDataSet(String algoKey, String sql, Object[] params) {
        return super.queryDataSet(algoKey, "/*dialect*/  " + sql, params);
    }

    /**
     * 执行sql
     */
    @Override
    public boolean executeSql(String sql) {
        return super.executeSql("/*dialect*/  " + sql);
    }

    /**
     * 执行sql
     */
    @Override
    public boolean executeSql(String sql, Object[] params) {
        return super.executeSql("/*dialect*/  " + sql, params);
    }

    @Override
    public IDatabaseDataTypeEnum getDatabaseDataTypeEnum(DataValueTypeEnum dataValueType) {
        return ClickhouseDataTypeEnum.convertFromDataValueTypeEx(dataValueType);
    }

    @Override
    public String formatDateStr(Date beginDate) {
        //格式：  makeDate(yyyy,MM,dd)::DateTime('UTC')

        SimpleDateFormat report_sdfDate = new SimpleDateFormat("yyyy,MM,dd");
        // Builds a fresh formatter per call because SimpleDateFormat is not thread-safe. The
        // pattern gives three comma-separated numbers for makeDate, read in the JVM default time
        // zone, and the result is cast to DateTime('UTC').
        return "makeDate(" + report_sdfDate.format(beginDate) + ")::DateTime('UTC')";
    }

    @Override
    public String formatDateValueStr(String dataColumnName, int unitMode) {
        // 本质上是对日期转换成需要的时间单位的值。
        // 包含【日,月,年】,三种单位的字符串。
        String typeStr = "%Y-%m-%d";
        // unitMode 1 is day, 2 is month and 3 is year; any other value keeps the day pattern. For
        // example, mode 2 with column fdate gives formatDateTime(fdate, '%Y-%m').
        if (unitMode == 1) {
            typeStr = "%Y-%m-%d";
        } else if (unitMode == 2) {
            typeStr = "%Y-%m";
        } else if (unitMode == 3) {
            typeStr = "%Y";
        }

        return "formatDateTime(" + dataColumnName
                + ", '"
                + typeStr
                + "')";
    }

    @Override
    public String reportCorrectSqlGrammatical(String sql) {

        // Adds the dialect prefix and appends a SETTINGS clause that picks the partial_merge join
        // algorithm and sets max_rows_in_set_to_optimize_join, so the clause lands after the whole
        // given statement.
        return new StringBuilder()
            .append("/*dialect*/  ")
            .append(sql)
            .append(" ")
            .append(" SETTINGS join_algorithm = 'partial_merge', max_rows_in_set_to_optimize_join=200000" )
            .toString();
    }

    @Override
    public String genNullValueCompare(DataValueTypeEnum dimDataType) {
        // Returns a fragment that follows a column to mean "has a value"; a null type or any type
        // not listed keeps " != null ".
        String result = " != null ";
        if (dimDataType == null) {
            return result;
        }

        // Id types test > 0, Bool and String test for a non-empty string, Date compares against a
        // fixed early date, and numeric types test for non-zero.
        switch (dimDataType) {
            case BaseProp:
            case AssistProp: {
                result = " > 0 ";
                break;
            }
            case Bool:
            case String: {
                result = " != '' ";
                break;
            }
            case Date: {
                result = " > toDate('1970-01-03') ";
                break;
            }
            case Decimal:
            case Int: {
                result = " != 0 ";
                break;
            }
            default: {
                break;
            }
        }

        return result;
    }
}
