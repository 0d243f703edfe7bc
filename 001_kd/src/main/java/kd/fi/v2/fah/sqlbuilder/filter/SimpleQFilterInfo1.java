/*
 * Plain serializable holder for one flex-field filter setting as entered: field code, control
 * number, value type, column kind, operator and the raw value in one of several forms. toString
 * writes the object as fastjson JSON through its getters.
 */
package kd.fi.v2.fah.sqlbuilder.filter;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.Date;

/**
 * Nothing here enforces which of value, date, ids and numbers is meaningful; all of them can be
 * set together.
 */
public class SimpleQFilterInfo1 implements Serializable {

    /**
     * Possible values of mapColumnType; the String kind has no separate note, and nothing in this
     * class checks that mapColumnType is one of them.
     */
    public static final String mapColumnType_String = "String";
    /**辅助项数据状态*/
    public static final String mapColumnType_Downlist = "Downlist";
    /**辅助项日期*/
    public static final String mapColumnType_Date = "Date";
    /**辅助项basedata*/
    public static final String mapColumnType_Id = "Id";
    /**辅助项数量*/
    public static final String mapColumnType_Number = "Number";

    /**辅助项编码*/
    private String flexFieldNum;
    //业务系统
    private String controlNumber;
    /**数据类型 */
    private Integer mapValueType;
    /**辅助项字段属性 */
    private String mapColumnType;
    /** 比较符 */
    private String cp;
    /** 参数1值*/
    private String value;
    /** 参数2日期值*/
    private Date date;
    /** 参数 多选ids */
    private String ids;
    /** 多选number value */
    private String numbers;
    /** 辅助项编码@编码字段 */
    private String dynFldCfgMapStr;

    /**
     * Leaves every field null.
     */
    public SimpleQFilterInfo1(){}

    /**
     * Sets only the descriptive fields; value, date, ids, numbers and dynFldCfgMapStr stay null
     * until their setters run.
     */
    public SimpleQFilterInfo1(String flexFieldNum, String controlNumber, Integer mapValueType, String mapColumnType, String cp) {
        this.flexFieldNum = flexFieldNum;
        this.controlNumber = controlNumber;
        this.mapValueType = mapValueType;
        this.mapColumnType = mapColumnType;
        this.cp = cp;
    }

    public String getFlexFieldNum() {
        return flexFieldNum;
    }

    public void setFlexFieldNum(String flexFieldNum) {
        this.flexFieldNum = flexFieldNum;
    }

    public String getControlNumber() {
        return controlNumber;
    }

    public void setControlNumber(String controlNumber) {
        this.controlNumber = controlNumber;
    }

    public Integer getMapValueType() {
        return mapValueType;
    }

    public void setMapValueType(Integer mapValueType) {
        this.mapValueType = mapValueType;
    }

    public String getMapColumnType() {
        return mapColumnType;
    }

    public void setMapColumnType(String mapColumnType) {
        this.mapColumnType = mapColumnType;
    }

    public String getCp() {
        return cp;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getNumbers() {
        return numbers;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public String getDynFldCfgMapStr() {
        return dynFldCfgMapStr;
    }

    public void setDynFldCfgMapStr(String dynFldCfgMapStr) {
        this.dynFldCfgMapStr = dynFldCfgMapStr;
    }

    @Override
    public String toString() {
        // Serializes through the getters, so each property appears in the output, with the Date in
        // fastjson's default date form; null properties are omitted under fastjson's default
        // settings.
        return JSON.toJSONString(this);
    }
}
