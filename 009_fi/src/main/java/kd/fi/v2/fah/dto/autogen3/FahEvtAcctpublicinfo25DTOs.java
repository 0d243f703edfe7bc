/*
 * Holds rows of the t_fah_evt_acctPublicInfo table as a column-indexed collection in which all
 * thirteen fields are read and written as Long values through the base class's parameter-buffer
 * methods. Each getter and setter pairs one IDX_ constant with those buffer calls, so the
 * constants are the only link between a property name and its slot. The static dtoMeta lists
 * column names and value types in the same order and is handed to the base class through
 * getDtoMeta. The name array, the type array and the index constants must therefore stay aligned
 * position by position.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtAcctpublicinfo25DTOs extends AbstractBaseDTOCollection {


    /**
     * The implicit super() call leaves all setup to the base class's no-argument constructor.
     */
    public FahEvtAcctpublicinfo25DTOs() {
    }

    public FahEvtAcctpublicinfo25DTOs(int dtoNum) {
        super(dtoNum);
    }

    /**
     * Used both by getTableName and as the first argument when dtoMeta is built.
     */
    public static final String DTO_TableName = "t_fah_evt_acctPublicInfo";

    /**
     * Differs from the table name only by the missing "t_" prefix, and is what getEntityName
     * returns.
     */
    public static final String DTO_EntityName = "fah_evt_acctPublicInfo";;

    /**
     * Every instance returns the same static metadata object, so the base class sees one shared
     * column layout for this class.
     */
    protected  SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * fastjson and Jackson both skip this getter, so the entity name never appears in serialized
     * output.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public  String getEntityName() {
        return DTO_EntityName;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }


    /* 表字段序(0 base)值常量 */
    public static final int IDX_Id =         0;
    /**
     * Indices are 0-based and equal the position of the matching name in the dtoMeta name array;
     * for example, IDX_AcctRuleId is 1 and pairs with "acctRuleId", the second entry.
     */
    public static final int IDX_AcctRuleId =         1;
    public static final int IDX_AcctGroupId =         2;
    public static final int IDX_AcctOrg =         3;
    public static final int IDX_AcctBook =         4;
    public static final int IDX_AcctDate =         5;
    public static final int IDX_AcctPeriod =         6;
    public static final int IDX_VoucherType =         7;
    public static final int IDX_Creator =         8;
    public static final int IDX_BizDate =         9;
    public static final int IDX_Attachment =         10;
    public static final int IDX_ReferenceInformation =         11;
    /**
     * 12 is the last of thirteen slots and matches the thirteenth name and type in dtoMeta; a new
     * column would take index 13 and need an entry appended to both arrays.
     */
    public static final int IDX_GroupMergeRuleId =         12;



    /**
     * Each getter is hidden from fastjson and Jackson serialization and casts the stored Object to
     * Long, so a null slot yields null, while a non-Long value stored at this index would throw
     * ClassCastException here.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return  (Long)this._getParamBufferColumnValue(IDX_Id);
    }
    /**
     * Setters carry no serialization annotations and write straight into the slot named by the
     * index constant.
     */
    public void setId(Long id) {
        this._setParamBufferColumnValue(IDX_Id, id);
    }




    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return  (Long)this._getParamBufferColumnValue(IDX_AcctRuleId);
    }
    public void setAcctRuleId(Long acctRuleId) {
        this._setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
    }




    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctGroupId() {
        return  (Long)this._getParamBufferColumnValue(IDX_AcctGroupId);
    }
    public void setAcctGroupId(Long acctGroupId) {
        this._setParamBufferColumnValue(IDX_AcctGroupId, acctGroupId);
    }




    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctOrg() {
        return  (Long)this._getParamBufferColumnValue(IDX_AcctOrg);
    }
    public void setAcctOrg(Long acctOrg) {
        this._setParamBufferColumnValue(IDX_AcctOrg, acctOrg);
    }




    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctBook() {
        return  (Long)this._getParamBufferColumnValue(IDX_AcctBook);
    }
    public void setAcctBook(Long acctBook) {
        this._setParamBufferColumnValue(IDX_AcctBook, acctBook);
    }




    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctDate() {
        return  (Long)this._getParamBufferColumnValue(IDX_AcctDate);
    }
    public void setAcctDate(Long acctDate) {
        this._setParamBufferColumnValue(IDX_AcctDate, acctDate);
    }




    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPeriod() {
        return  (Long)this._getParamBufferColumnValue(IDX_AcctPeriod);
    }
    public void setAcctPeriod(Long acctPeriod) {
        this._setParamBufferColumnValue(IDX_AcctPeriod, acctPeriod);
    }




    @JSONField(serialize = false)
    @JsonIgnore
    public Long getVoucherType() {
        return  (Long)this._getParamBufferColumnValue(IDX_VoucherType);
    }
    public void setVoucherType(Long voucherType) {
        this._setParamBufferColumnValue(IDX_VoucherType, voucherType);
    }




    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreator() {
        return  (Long)this._getParamBufferColumnValue(IDX_Creator);
    }
    public void setCreator(Long creator) {
        this._setParamBufferColumnValue(IDX_Creator, creator);
    }




    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBizDate() {
        return  (Long)this._getParamBufferColumnValue(IDX_BizDate);
    }
    public void setBizDate(Long bizDate) {
        this._setParamBufferColumnValue(IDX_BizDate, bizDate);
    }




    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAttachment() {
        return  (Long)this._getParamBufferColumnValue(IDX_Attachment);
    }
    public void setAttachment(Long attachment) {
        this._setParamBufferColumnValue(IDX_Attachment, attachment);
    }




    @JSONField(serialize = false)
    @JsonIgnore
    public Long getReferenceInformation() {
        return  (Long)this._getParamBufferColumnValue(IDX_ReferenceInformation);
    }
    public void setReferenceInformation(Long referenceInformation) {
        this._setParamBufferColumnValue(IDX_ReferenceInformation, referenceInformation);
    }




    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGroupMergeRuleId() {
        return  (Long)this._getParamBufferColumnValue(IDX_GroupMergeRuleId);
    }
    public void setGroupMergeRuleId(Long groupMergeRuleId) {
        this._setParamBufferColumnValue(IDX_GroupMergeRuleId, groupMergeRuleId);
    }


    /**
     * Built once during class initialization; although it is declared last, DTO_TableName is a
     * compile-time constant, so its value is available here. Entry i of each array describes the
     * slot whose IDX_ constant is i, and all thirteen slots are BaseProp.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{"id", "acctRuleId", "acctGroupId", "acctOrg", "acctBook", "acctDate", "acctPeriod",
                    "voucherType", "creator", "bizDate", "attachment", "referenceInformation", "groupMergeRuleId"
            }, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp
                    , DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp
                    , DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp});
}
