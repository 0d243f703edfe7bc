/*
 * Keeps rows of the t_fah_evt_acctPublicInfo table in a column buffer inherited from
 * AbstractBaseDTOCollection, with one slot per column. The IDX_ constants give each column's slot
 * number, and the static dtoMeta lists the same thirteen columns in the same order, all typed
 * BaseProp, so slot numbers and meta positions line up. Each typed getter and setter passes its
 * IDX_ constant to the inherited _getParamBufferColumnValue or _setParamBufferColumnValue.
 * getDtoMeta hands the shared meta to the base class. Getters are hidden from fastjson and Jackson
 * output, while setters carry no such marks.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtAcctpublicinfo4DTOs extends AbstractBaseDTOCollection {


    /**
     * The table name is the entity name below with a t_ prefix, and dtoMeta is built from the
     * table name, not the entity name.
     */
    public final static String DTO_TableName = "t_fah_evt_acctPublicInfo";
    public final static String DTO_EntityName = "fah_evt_acctPublicInfo";


    /**
     * Each IDX_ value must equal the column's position in the dtoMeta names array, so id at 0 is
     * the first name; inserting a column means shifting every later index and both arrays
     * together.
     */
    public final static int IDX_Id = 0 ;


    public final static int IDX_AcctRuleId = 1 ;


    public final static int IDX_AcctGroupId = 2 ;


    public final static int IDX_AcctOrg = 3 ;


    public final static int IDX_AcctBook = 4 ;


    public final static int IDX_AcctDate = 5 ;


    public final static int IDX_AcctPeriod = 6 ;


    public final static int IDX_VoucherType = 7 ;


    public final static int IDX_Creator = 8 ;


    public final static int IDX_BizDate = 9 ;


    public final static int IDX_Attachment = 10 ;


    public final static int IDX_ReferenceInformation = 11 ;


    /**
     * The highest slot is 12, so the buffer holds 13 columns, matching the 13 names and 13 types
     * given to dtoMeta.
     */
    public final static int IDX_GroupMergeRuleId = 12 ;




    /**
     * Leaves all setup to the superclass no-arg constructor, which Java calls implicitly.
     */
    public FahEvtAcctpublicinfo4DTOs () {

    }

    /**
     * Forwards initialSize unchanged to the superclass constructor.
     */
    public FahEvtAcctpublicinfo4DTOs (int initialSize) {
        super(initialSize);
    }


    /**
     * Built once when the class loads and shared by every instance; DTO_TableName is a
     * compile-time constant, so it is already set when this initializer runs. The names array and
     * the types array must stay the same length and in the same order as the IDX_ constants.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{
                "id",
                "acctRuleId",
                "acctGroupId",
                "acctOrg",
                "acctBook",
                "acctDate",
                "acctPeriod",
                "voucherType",
                "creator",
                "bizDate",
                "attachment",
                "referenceInformation",
                "groupMergeRuleId"
            }, new DataValueTypeEnum[]{
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp
            });

    /**
     * Returns the static dtoMeta, so all instances of this class hand the base class the same meta
     * object.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {

        return dtoMeta;
    }

    /**
     * Both annotations keep entityName out of fastjson and Jackson output.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Excluded from JSON like getEntityName, and returns the same table name that dtoMeta was
     * built with.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }


    /*
    PK
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // The cast lets a null slot come back as null, but throws ClassCastException if something
        // other than a Long was stored at slot 0; every getter here follows this pattern.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    /*
    PK
    */
    public void setId (Long id) {
        // Setters carry no JSON annotations, unlike the getters; each writes its argument to the
        // slot named by its IDX_ constant.
        _setParamBufferColumnValue(IDX_Id, id);
    }

    /*
    会计规则
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return (Long)_getParamBufferColumnValue(IDX_AcctRuleId);
    }

    /*
    会计规则
    */
    public void setAcctRuleId (Long acctRuleId) {
        _setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
    }

    /*
    会计规则组
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctGroupId() {
        return (Long)_getParamBufferColumnValue(IDX_AcctGroupId);
    }

    /*
    会计规则组
    */
    public void setAcctGroupId (Long acctGroupId) {
        _setParamBufferColumnValue(IDX_AcctGroupId, acctGroupId);
    }

    /*
    财务组织
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctOrg() {
        return (Long)_getParamBufferColumnValue(IDX_AcctOrg);
    }

    /*
    财务组织
    */
    public void setAcctOrg (Long acctOrg) {
        _setParamBufferColumnValue(IDX_AcctOrg, acctOrg);
    }

    /*
    核算主体
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctBook() {
        return (Long)_getParamBufferColumnValue(IDX_AcctBook);
    }

    /*
    核算主体
    */
    public void setAcctBook (Long acctBook) {
        _setParamBufferColumnValue(IDX_AcctBook, acctBook);
    }

    /*
    核算日期
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctDate() {
        // acctDate is held as a Long like every other column here; it reads slot 5, the sixth
        // entry, matching acctDate as the sixth name in dtoMeta.
        return (Long)_getParamBufferColumnValue(IDX_AcctDate);
    }

    /*
    核算日期
    */
    public void setAcctDate (Long acctDate) {
        _setParamBufferColumnValue(IDX_AcctDate, acctDate);
    }

    /*
    核算期间
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPeriod() {
        return (Long)_getParamBufferColumnValue(IDX_AcctPeriod);
    }

    /*
    核算期间
    */
    public void setAcctPeriod (Long acctPeriod) {
        _setParamBufferColumnValue(IDX_AcctPeriod, acctPeriod);
    }

    /*
    凭证类型
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getVoucherType() {
        return (Long)_getParamBufferColumnValue(IDX_VoucherType);
    }

    /*
    凭证类型
    */
    public void setVoucherType (Long voucherType) {
        _setParamBufferColumnValue(IDX_VoucherType, voucherType);
    }

    /*
    制单人
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreator() {
        return (Long)_getParamBufferColumnValue(IDX_Creator);
    }

    /*
    制单人
    */
    public void setCreator (Long creator) {
        _setParamBufferColumnValue(IDX_Creator, creator);
    }

    /*
    业务日期
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBizDate() {
        return (Long)_getParamBufferColumnValue(IDX_BizDate);
    }

    /*
    业务日期
    */
    public void setBizDate (Long bizDate) {
        _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    /*
    附件
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAttachment() {
        return (Long)_getParamBufferColumnValue(IDX_Attachment);
    }

    /*
    附件
    */
    public void setAttachment (Long attachment) {
        _setParamBufferColumnValue(IDX_Attachment, attachment);
    }

    /*
    参考信息
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getReferenceInformation() {
        return (Long)_getParamBufferColumnValue(IDX_ReferenceInformation);
    }

    /*
    参考信息
    */
    public void setReferenceInformation (Long referenceInformation) {
        _setParamBufferColumnValue(IDX_ReferenceInformation, referenceInformation);
    }

    /*
    归并规则
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGroupMergeRuleId() {
        return (Long)_getParamBufferColumnValue(IDX_GroupMergeRuleId);
    }

    /*
    归并规则
    */
    public void setGroupMergeRuleId (Long groupMergeRuleId) {
        // Writes slot 12, the last column; a column added after it would take index 13 and need a
        // getter and setter of this same shape.
        _setParamBufferColumnValue(IDX_GroupMergeRuleId, groupMergeRuleId);
    }


}
