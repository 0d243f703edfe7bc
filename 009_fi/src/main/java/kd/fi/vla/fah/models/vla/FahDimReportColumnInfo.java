/*
 * Describes one dimension column of a report: its dimension number, value type, table name and
 * indicator field name. Depending on the value type, it also holds a date type or a decimal
 * precision. The constructor fetches that extra attribute once from FahBalanceDimDao using the
 * source dimension id, and the setters afterwards only overwrite fields.
 */
package kd.fi.vla.fah.models.vla;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.vla.fah.dao.FahBalanceDimDao;

/**
 * 维度报告字段信息
 **/
public class FahDimReportColumnInfo {
    /**
     * 维度编码
     */
    private String dimNumber;
    /**
     * 维度指标类型
     */
    private DataValueTypeEnum dataValueTypeEnum;
    /**
     * 维度表名
     */
    private String dimNumber_tableNumber;
    /**
     * 维度指标字段名
     */
    private String dimNumberType_str;
    /**
     * 精度
     */
    private int percision;
    /**
     * 日期类型
     */
    private String dateType;

    public FahDimReportColumnInfo(String dimNumber, DataValueTypeEnum dataValueTypeEnum,String dimNumber_tableNumber,String dimNumberType_str, Long srcDimId) {
        this.dimNumber = dimNumber;
        this.dataValueTypeEnum = dataValueTypeEnum;
        this.dimNumber_tableNumber = dimNumber_tableNumber;
        this.dimNumberType_str = dimNumberType_str;
        // Only Date and Decimal columns cause a lookup, so each such instance costs one
        // FahBalanceDimDao call. For any other type, dateType stays null and percision stays 0,
        // and srcDimId is not used at all.
        if (dataValueTypeEnum == DataValueTypeEnum.Date){
            this.dateType = FahBalanceDimDao.queryDateType(srcDimId);
        } else if (dataValueTypeEnum == DataValueTypeEnum.Decimal){
            this.percision = FahBalanceDimDao.queryPercision(srcDimId);
        }
    }

    public String getDimNumber() {
        return dimNumber;
    }

    public void setDimNumber(String dimNumber) {
        this.dimNumber = dimNumber;
    }

    public DataValueTypeEnum getDataValueTypeEnum() {
        return dataValueTypeEnum;
    }

    /**
     * Changing the type here does not repeat the lookup, so dateType and percision keep whatever
     * the constructor set.
     */
    public void setDataValueTypeEnum(DataValueTypeEnum dataValueTypeEnum) {
        this.dataValueTypeEnum = dataValueTypeEnum;
    }

    public String getDimNumber_tableNumber() {
        return dimNumber_tableNumber;
    }

    public void setDimNumber_tableNumber(String dimNumber_tableNumber) {
        this.dimNumber_tableNumber = dimNumber_tableNumber;
    }

    public String getDimNumberType_str() {
        return dimNumberType_str;
    }

    public void setDimNumberType_str(String dimNumberType_str) {
        this.dimNumberType_str = dimNumberType_str;
    }

    public int getPercision() {
        return percision;
    }

    public void setPercision(int percision) {
        this.percision = percision;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }
}
