/*
 * Mirrors FahEvtDispRuleTmp7DTOs column for column: the same table, entity name, 23 IDX_
 * positions, dtoMeta names and types, and accessors. Column values live in the buffer inherited
 * from AbstractBaseDTOCollection. Each accessor passes its IDX_ constant to
 * _getParamBufferColumnValue or _setParamBufferColumnValue, and getDtoMeta gives the base class
 * the name and type arrays built in that same order. Reads cast to the accessor's Java type,
 * except enable, status and changeType, which are converted by
 * ObjectConverterFactory.getCharacter; the public getters carry fastjson and Jackson annotations
 * that leave them out of serialized output, and the setters carry none.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Positions 0 to 22 below are contiguous; each one selects both a name and a type in dtoMeta, so
 * any change to the order has to be made in the constants and in both arrays together.
 */
public class FahEvtDispRuleTmp8DTOs extends  AbstractBaseDTOCollection {

    /**
     * getTableName returns this constant, yet buildSimpleBaseDTOMeta receives the same table name
     * as a separate literal, so the two must be kept equal by hand.
     */
    public static final String DTO_TableName = "t_fah_evt_disp_rule_tmp";
    /**
     * getEntityName returns this value, which is the table name with its t_ prefix removed.
     */
    public static final String DTO_EntityName = "fah_evt_disp_rule_tmp";

            /**
             * ID
             */
            public static final int IDX_Id = 0;

            /**
             * 事件分类
             */
            public static final int IDX_DispatchId = 1;

            /**
             * 组织
             */
            public static final int IDX_OrgId = 2;

            /**
             * 映射条件
             */
            public static final int IDX_ValueZone = 3;

            /**
             * 分录分组号
             */
            public static final int IDX_DispGrp = 4;

            /**
             * 哈希码
             */
            public static final int IDX_HashCode = 5;

            /**
             * 是否有效
             */
            public static final int IDX_Enable = 6;

            /**
             * 生效日期
             */
            public static final int IDX_EffectDate = 7;

            /**
             * 失效日期
             */
            public static final int IDX_ExpireDate = 8;

            /**
             * 序列号
             */
            public static final int IDX_SerialNumber = 9;

            /**
             * 状态
             */
            public static final int IDX_status = 10;

            /**
             * txtattr1
             */
            public static final int IDX_txtattr1 = 11;

            /**
             * txtattr2
             */
            public static final int IDX_txtattr2 = 12;

            /**
             * txtattr3
             */
            public static final int IDX_txtattr3 = 13;

            /**
             * txtattr4
             */
            public static final int IDX_txtattr4 = 14;

            /**
             * txtattr5
             */
            public static final int IDX_txtattr5 = 15;

            /**
             * txtattr6
             */
            public static final int IDX_txtattr6 = 16;

            /**
             * txtattr7
             */
            public static final int IDX_txtattr7 = 17;

            /**
             * txtattr8
             */
            public static final int IDX_txtattr8 = 18;

            /**
             * txtattr9
             */
            public static final int IDX_txtattr9 = 19;

            /**
             * txtattr10
             */
            public static final int IDX_txtattr10 = 20;

            /**
             * 批次号
             */
            public static final int IDX_BatchId = 21;

            /**
             * 变动类型
             */
            public static final int IDX_ChangeType = 22;

    /**
     * Adds nothing to the base no-argument constructor; with no instance fields here, all row data
     * is held by inherited state.
     */
    public FahEvtDispRuleTmp8DTOs(){
        super();
    }
    /**
     * Forwards size to the base constructor untouched; any limit on zero or negative values lies
     * in the base, not in this class.
     */
    public FahEvtDispRuleTmp8DTOs(int size){
        super(size);
    }

    /**
     * Created at class load and shared by all instances; the name array and the type array are
     * matched index by index, so for IDX_SerialNumber, 9, the tenth name is serialNumber and the
     * tenth type is Int, matching the Integer accessors. Some listed types differ from the
     * accessor types: dispGrp and hashCode are BaseProp but read as Long, and enable and status
     * are String but read as Character.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_evt_disp_rule_tmp", new String[]{

                "id",
                "dispatchId",
                "orgId",
                "valueZone",
                "dispGrp",
                "hashCode",
                "enable",
                "effectDate",
                "expireDate",
                "serialNumber",
                "status",
                "txtattr1",
                "txtattr2",
                "txtattr3",
                "txtattr4",
                "txtattr5",
                "txtattr6",
                "txtattr7",
                "txtattr8",
                "txtattr9",
                "txtattr10",
                "batchId",
                "changeType"
    }, new DataValueTypeEnum[]{
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.String,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.String,
                DataValueTypeEnum.Date,
                DataValueTypeEnum.Date,
                DataValueTypeEnum.Int,
                DataValueTypeEnum.String,
                DataValueTypeEnum.String,
                DataValueTypeEnum.String,
                DataValueTypeEnum.String,
                DataValueTypeEnum.String,
                DataValueTypeEnum.String,
                DataValueTypeEnum.String,
                DataValueTypeEnum.String,
                DataValueTypeEnum.String,
                DataValueTypeEnum.String,
                DataValueTypeEnum.String,
                DataValueTypeEnum.String,
                DataValueTypeEnum.String
    });

    /**
     * Gives the base class the static metadata; since the field is static and final, every
     * collection of this class reads the same layout object.
     */
    @Override
    protected SimpleBaseDTOMeta getDtoMeta() {
        return  dtoMeta;
    }

    /**
     * Constant entity name, hidden from fastjson and Jackson serialization just as the column
     * getters are.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }
    /**
     * This override is how the base class learns the table name of this collection.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

            /**
             * ID
             */
            @JSONField(serialize = false)
            @JsonIgnore
            public Long getId() {
                // A null buffer value casts to null; any stored object that is not a Long raises
                // ClassCastException, so index 0 must only ever receive a Long.
                return (Long)_getParamBufferColumnValue(IDX_Id);
            }
            /**
             * Writes the id at index 0 without any check, so null and repeated ids pass through
             * unchanged.
             */
            public void setId(Long id){
                _setParamBufferColumnValue(IDX_Id, id);
            }

            /**
             * 事件分类
             */
            @JSONField(serialize = false)
            @JsonIgnore
            public Long getDispatchId() {
                // Uses the same Long cast, so an Integer or other numeric class at index 1 fails
                // instead of being widened.
                return (Long)_getParamBufferColumnValue(IDX_DispatchId);
            }
            public void setDispatchId(Long dispatchId){
                _setParamBufferColumnValue(IDX_DispatchId, dispatchId);
            }

            /**
             * 组织
             */
            @JSONField(serialize = false)
            @JsonIgnore
            public Long getOrgId() {
                // orgId shares the BaseProp type with id and dispatchId in dtoMeta and is likewise
                // read through a Long cast.
                return (Long)_getParamBufferColumnValue(IDX_OrgId);
            }
            public void setOrgId(Long orgId){
                _setParamBufferColumnValue(IDX_OrgId, orgId);
            }

            /**
             * 映射条件
             */
            @JSONField(serialize = false)
            @JsonIgnore
            public String getValueZone() {
                // Index 3 is the first String column; among positions 0 to 5 every other column is
                // BaseProp.
                return (String)_getParamBufferColumnValue(IDX_ValueZone);
            }
            public void setValueZone(String valueZone){
                _setParamBufferColumnValue(IDX_ValueZone, valueZone);
            }

            /**
             * 分录分组号
             */
            @JSONField(serialize = false)
            @JsonIgnore
            public Long getDispGrp() {
                // Listed as BaseProp yet read by a Long cast, so a Long must be stored at index 4
                // for this read to work.
                return (Long)_getParamBufferColumnValue(IDX_DispGrp);
            }
            public void setDispGrp(Long dispGrp){
                _setParamBufferColumnValue(IDX_DispGrp, dispGrp);
            }

            /**
             * 哈希码
             */
            @JSONField(serialize = false)
            @JsonIgnore
            public Long getHashCode() {
                // This is a separate method from Object.hashCode and does not override it; it just
                // reads index 5 as a Long.
                return (Long)_getParamBufferColumnValue(IDX_HashCode);
            }
            public void setHashCode(Long hashCode){
                _setParamBufferColumnValue(IDX_HashCode, hashCode);
            }

            /**
             * 是否有效
             */
            @JSONField(serialize = false)
            @JsonIgnore
            public Character getEnable() {
                // Converts the raw value with ObjectConverterFactory.getCharacter rather than
                // casting, so the stored object may be of another class; the result for such
                // values and for null comes from that converter.
                return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
            }
            /**
             * No conversion on write: the Character is stored as passed, and conversion happens
             * only on the later read.
             */
            public void setEnable(Character enable){
                _setParamBufferColumnValue(IDX_Enable, enable);
            }

            /**
             * 生效日期
             */
            @JSONField(serialize = false)
            @JsonIgnore
            public Date getEffectDate() {
                // A direct Date cast, consistent with the Date type that dtoMeta gives effectDate.
                return (Date)_getParamBufferColumnValue(IDX_EffectDate);
            }
            /**
             * No check ties this date to expireDate, so any pair of dates, in either order, is
             * stored.
             */
            public void setEffectDate(Date effectDate){
                _setParamBufferColumnValue(IDX_EffectDate, effectDate);
            }

            /**
             * 失效日期
             */
            @JSONField(serialize = false)
            @JsonIgnore
            public Date getExpireDate() {
                // Reads index 8 with the same Date cast as getEffectDate.
                return (Date)_getParamBufferColumnValue(IDX_ExpireDate);
            }
            public void setExpireDate(Date expireDate){
                _setParamBufferColumnValue(IDX_ExpireDate, expireDate);
            }

            /**
             * 序列号
             */
            @JSONField(serialize = false)
            @JsonIgnore
            public Integer getSerialNumber() {
                // The Int type in dtoMeta is unique to this column; the Integer cast fails with
                // ClassCastException if a Long is stored at index 9.
                return (Integer)_getParamBufferColumnValue(IDX_SerialNumber);
            }
            public void setSerialNumber(Integer serialNumber){
                _setParamBufferColumnValue(IDX_SerialNumber, serialNumber);
            }

            /**
             * 状态
             */
            @JSONField(serialize = false)
            @JsonIgnore
            public Character getstatus() {
                // Converted like getEnable; the lowercase name matches IDX_status and the status
                // entry in dtoMeta.
                return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_status));
            }
            public void setstatus(Character status){
                _setParamBufferColumnValue(IDX_status, status);
            }

            /**
             * txtattr1
             */
            @JSONField(serialize = false)
            @JsonIgnore
            public String gettxtattr1() {
                // Indexes 11 to 20 hold the ten txtattr columns, each read with a String cast and
                // written as given, without length or content checks.
                return (String)_getParamBufferColumnValue(IDX_txtattr1);
            }
            public void settxtattr1(String txtattr1){
                _setParamBufferColumnValue(IDX_txtattr1, txtattr1);
            }

            /**
             * txtattr2
             */
            @JSONField(serialize = false)
            @JsonIgnore
            public String gettxtattr2() {
                // Same String cast on index 12; only the index differs from gettxtattr1.
                return (String)_getParamBufferColumnValue(IDX_txtattr2);
            }
            public void settxtattr2(String txtattr2){
                _setParamBufferColumnValue(IDX_txtattr2, txtattr2);
            }

            /**
             * txtattr3
             */
            @JSONField(serialize = false)
            @JsonIgnore
            public String gettxtattr3() {
                return (String)_getParamBufferColumnValue(IDX_txtattr3);
            }
            public void settxtattr3(String txtattr3){
                _setParamBufferColumnValue(IDX_txtattr3, txtattr3);
            }

            /**
             * txtattr4
             */
            @JSONField(serialize = false)
            @JsonIgnore
            public String gettxtattr4() {
                return (String)_getParamBufferColumnValue(IDX_txtattr4);
            }
            public void settxtattr4(String txtattr4){
                _setParamBufferColumnValue(IDX_txtattr4, txtattr4);
            }

            /**
             * txtattr5
             */
            @JSONField(serialize = false)
            @JsonIgnore
            public String gettxtattr5() {
                return (String)_getParamBufferColumnValue(IDX_txtattr5);
            }
            public void settxtattr5(String txtattr5){
                _setParamBufferColumnValue(IDX_txtattr5, txtattr5);
            }

            /**
             * txtattr6
             */
            @JSONField(serialize = false)
            @JsonIgnore
            public String gettxtattr6() {
                return (String)_getParamBufferColumnValue(IDX_txtattr6);
            }
            public void settxtattr6(String txtattr6){
                _setParamBufferColumnValue(IDX_txtattr6, txtattr6);
            }

            /**
             * txtattr7
             */
            @JSONField(serialize = false)
            @JsonIgnore
            public String gettxtattr7() {
                return (String)_getParamBufferColumnValue(IDX_txtattr7);
            }
            public void settxtattr7(String txtattr7){
                _setParamBufferColumnValue(IDX_txtattr7, txtattr7);
            }

            /**
             * txtattr8
             */
            @JSONField(serialize = false)
            @JsonIgnore
            public String gettxtattr8() {
                return (String)_getParamBufferColumnValue(IDX_txtattr8);
            }
            public void settxtattr8(String txtattr8){
                _setParamBufferColumnValue(IDX_txtattr8, txtattr8);
            }

            /**
             * txtattr9
             */
            @JSONField(serialize = false)
            @JsonIgnore
            public String gettxtattr9() {
                return (String)_getParamBufferColumnValue(IDX_txtattr9);
            }
            public void settxtattr9(String txtattr9){
                _setParamBufferColumnValue(IDX_txtattr9, txtattr9);
            }

            /**
             * txtattr10
             */
            @JSONField(serialize = false)
            @JsonIgnore
            public String gettxtattr10() {
                return (String)_getParamBufferColumnValue(IDX_txtattr10);
            }
            public void settxtattr10(String txtattr10){
                _setParamBufferColumnValue(IDX_txtattr10, txtattr10);
            }

            /**
             * 批次号
             */
            @JSONField(serialize = false)
            @JsonIgnore
            public String getBatchId() {
                // batchId is typed String in dtoMeta, unlike the id columns, so it is cast to
                // String rather than Long.
                return (String)_getParamBufferColumnValue(IDX_BatchId);
            }
            public void setBatchId(String batchId){
                _setParamBufferColumnValue(IDX_BatchId, batchId);
            }

            /**
             * 变动类型
             */
            @JSONField(serialize = false)
            @JsonIgnore
            public Character getChangeType() {
                // Index 22, the final column, goes through the Character converter like enable and
                // status.
                return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ChangeType));
            }
            /**
             * Adding a column after this one means a new IDX_ constant with value 23, matching
             * entries appended to both dtoMeta arrays, and a new getter and setter.
             */
            public void setChangeType(Character changeType){
                _setParamBufferColumnValue(IDX_ChangeType, changeType);
            }

}
