/*
 * Maps rows of table t_fah_task_fail_bills onto the column buffer of AbstractBaseDTOCollection,
 * with a typed getter and setter for each of its nine columns. Accessors name their column only by
 * an IDX_ constant handed to _getParamBufferColumnValue or _setParamBufferColumnValue. The static
 * dtoMeta describes the same slots by name and DataValueTypeEnum in the same order, so index 5 is
 * "dispatchId" typed BaseProp. A column edit must change the constant, both meta arrays and the
 * accessor pair in step, or the declared type and the cast will disagree.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
  * 表t_fah_task_fail_bills的主表DTO集合实体类
  */
public class FahTaskFailBills8DTOs extends AbstractBaseDTOCollection {

    /** 表二开对象名：t_fah_task_fail_bills */
    public static final String DTO_TableName = "t_fah_task_fail_bills";
    /** 实体二开对象名：fah_task_fail_bills */
    public static final String DTO_EntityName = "fah_task_fail_bills";
            /** 属性 id 长整型 主键ID */
        public static final int IDX_id = 0;
        /** 属性 RequestId 长整型 requestId */
        public static final int IDX_RequestId = 1;
        /** 属性 BillType 字符串 billType */
        public static final int IDX_BillType = 2;
        /** 属性 SrcBillId 长整型 srcBillId */
        public static final int IDX_SrcBillId = 3;
        /** 属性 SrcBillNo 字符串 srcBillNo */
        public static final int IDX_SrcBillNo = 4;
        /** 属性 DispatchId 长整型 dispatchId */
        public static final int IDX_DispatchId = 5;
        /** 属性 DispatchVersion 整型 dispatchVersion */
        public static final int IDX_DispatchVersion = 6;
        /** 属性 Msg 字符串 msg */
        public static final int IDX_Msg = 7;
        /** 属性 Msg_Code 字符串 msg_Code */
        public static final int IDX_Msg_Code = 8;

    /** 表二开DataMeta对象 */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[] { "id","requestId","billType","srcBillId","srcBillNo","dispatchId","dispatchVersion","msg","msg_Code" },
            new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.String }
    );

    public FahTaskFailBills8DTOs() {
        super();
    }
    /**
     * Sends iniSize unchanged to the base constructor, which decides what it governs.
     */
    public FahTaskFailBills8DTOs(int iniSize) {
        super(iniSize);
    }

    /**
     * Supplies the one static dtoMeta, so every instance shares its layout; array position i must
     * describe the slot used by IDX_ value i.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Excluded from fastjson and Jackson output by both annotations, so the entity name is not
     * written as a data field.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the base method with the table name, hidden from JSON output in the same way.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

        @JSONField(serialize = false)
    @JsonIgnore
    public Long getid() {
        return (Long)this._getParamBufferColumnValue(IDX_id);
    }

    public void setid(Long value) {
                this._setParamBufferColumnValue(IDX_id, value);
                    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long)this._getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long value) {
                this._setParamBufferColumnValue(IDX_RequestId, value);
                    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBillType() {
        return (String)this._getParamBufferColumnValue(IDX_BillType);
    }

    public void setBillType(String value) {
                this._setParamBufferColumnValue(IDX_BillType, value);
                    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcBillId() {
        // Casts slot 3 to Long; any non-Long value there would raise ClassCastException at this
        // point.
        return (Long)this._getParamBufferColumnValue(IDX_SrcBillId);
    }

    public void setSrcBillId(Long value) {
                this._setParamBufferColumnValue(IDX_SrcBillId, value);
                    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrcBillNo() {
        return (String)this._getParamBufferColumnValue(IDX_SrcBillNo);
    }

    public void setSrcBillNo(String value) {
                this._setParamBufferColumnValue(IDX_SrcBillNo, value);
                    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        return (Long)this._getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long value) {
                this._setParamBufferColumnValue(IDX_DispatchId, value);
                    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getDispatchVersion() {
        // Casts slot 6 to Integer; for example, setDispatchVersion(4) leaves the Integer 4 at
        // index 6, which dtoMeta declares as Int under dispatchVersion.
        return (Integer)this._getParamBufferColumnValue(IDX_DispatchVersion);
    }

    public void setDispatchVersion(Integer value) {
                this._setParamBufferColumnValue(IDX_DispatchVersion, value);
                    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getMsg() {
        return (String)this._getParamBufferColumnValue(IDX_Msg);
    }

    /**
     * Writes slot 7, typed String in dtoMeta, matching the String parameter.
     */
    public void setMsg(String value) {
                this._setParamBufferColumnValue(IDX_Msg, value);
                    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getMsg_Code() {
        return (String)this._getParamBufferColumnValue(IDX_Msg_Code);
    }

    /**
     * Slot 8 is the highest index, and both dtoMeta arrays must keep nine entries to cover it.
     */
    public void setMsg_Code(String value) {
                this._setParamBufferColumnValue(IDX_Msg_Code, value);
                    }

}
