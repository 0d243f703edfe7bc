/*
 * Holds rows of the t_fah_evt_acctPublicInfo table as typed Long columns over the buffer kept by
 * AbstractBaseDTOCollection. One static SimpleBaseDTOMeta pairs thirteen column names with their
 * value types, and getDtoMeta hands it to the superclass. Each getter and setter maps one IDX
 * constant to a buffer slot through _getParamBufferColumnValue or _setParamBufferColumnValue, so
 * the constants and both arrays must stay in the same order. Every public getter is kept out of
 * fastjson and Jackson output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 会计规则公共属性
 *
 */
public class FahEvtAcctpublicinfo46DTOs extends AbstractBaseDTOCollection {
    /**
     * Used twice: it is passed to buildSimpleBaseDTOMeta when dtoMeta is built, and getTableName
     * returns it, so changing it changes both.
     */
    public static final String DTO_TableName = "t_fah_evt_acctPublicInfo";
    /**
     * Returned only by getEntityName and plays no part in dtoMeta.
     */
    public static final String DTO_EntityName = "fah_evt_acctPublicInfo";
    
    /**
     * Each IDX value is the position of its column in the name array of dtoMeta: for example,
     * IDX_AcctOrg = 3 points at "acctOrg", the fourth entry. Reordering one side without the other
     * makes the accessors read and write the wrong column.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_AcctRuleId = 1;
    public static final int IDX_AcctGroupId = 2;
    public static final int IDX_AcctOrg = 3;
    public static final int IDX_AcctBook = 4;
    public static final int IDX_AcctDate = 5;
    public static final int IDX_AcctPeriod = 6;
    public static final int IDX_VoucherType = 7;
    public static final int IDX_Creator = 8;
    public static final int IDX_BizDate = 9;
    public static final int IDX_Attachment = 10;
    public static final int IDX_ReferenceInformation = 11;
    /**
     * The highest index is 12, which matches the 13 entries in each array of dtoMeta.
     */
    public static final int IDX_GroupMergeRuleId = 12;
    
    /**
     * Built once when the class loads and shared by every instance. The name and type arrays line
     * up entry by entry, and all thirteen types are BaseProp.
     */
    public static final SimpleBaseDTOMeta dtoMeta =
          SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, 
            new String[] {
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
                "groupMergeRuleId",
            },
            new DataValueTypeEnum[] {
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
                DataValueTypeEnum.BaseProp,
            }
        );
    
    public FahEvtAcctpublicinfo46DTOs(){
        super();
    }
    
    /**
     * Passes initSize unchanged to the superclass constructor, and this class adds no check on its
     * value.
     */
    public FahEvtAcctpublicinfo46DTOs(int initSize) {
        super(initSize);
    }
    
    /**
     * Gives the superclass the shared static dtoMeta, so every instance resolves columns against
     * the same names and types.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }
    
    @JSONField(serialize=false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }
    
    /**
     * Overrides the superclass method and returns the same table name that dtoMeta was built with.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    @Override
    public String getTableName() {
        return DTO_TableName;
    }
    
    /**
     * Reads slot 0 and casts it to Long. A null value casts to null, while a value of another type
     * would throw ClassCastException.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getId() {
        return ((Long) _getParamBufferColumnValue(IDX_Id));
    }
    /**
     * Writes slot 0 with no check of its own. Because the parameter is Long, values stored through
     * setters satisfy the getter's cast.
     */
    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id,id);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return ((Long) _getParamBufferColumnValue(IDX_AcctRuleId));
    }
    public void setAcctRuleId(Long acctRuleId) {
        _setParamBufferColumnValue(IDX_AcctRuleId,acctRuleId);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getAcctGroupId() {
        return ((Long) _getParamBufferColumnValue(IDX_AcctGroupId));
    }
    public void setAcctGroupId(Long acctGroupId) {
        _setParamBufferColumnValue(IDX_AcctGroupId,acctGroupId);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getAcctOrg() {
        return ((Long) _getParamBufferColumnValue(IDX_AcctOrg));
    }
    public void setAcctOrg(Long acctOrg) {
        _setParamBufferColumnValue(IDX_AcctOrg,acctOrg);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getAcctBook() {
        return ((Long) _getParamBufferColumnValue(IDX_AcctBook));
    }
    public void setAcctBook(Long acctBook) {
        _setParamBufferColumnValue(IDX_AcctBook,acctBook);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getAcctDate() {
        return ((Long) _getParamBufferColumnValue(IDX_AcctDate));
    }
    public void setAcctDate(Long acctDate) {
        _setParamBufferColumnValue(IDX_AcctDate,acctDate);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getAcctPeriod() {
        return ((Long) _getParamBufferColumnValue(IDX_AcctPeriod));
    }
    public void setAcctPeriod(Long acctPeriod) {
        _setParamBufferColumnValue(IDX_AcctPeriod,acctPeriod);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getVoucherType() {
        return ((Long) _getParamBufferColumnValue(IDX_VoucherType));
    }
    public void setVoucherType(Long voucherType) {
        _setParamBufferColumnValue(IDX_VoucherType,voucherType);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getCreator() {
        return ((Long) _getParamBufferColumnValue(IDX_Creator));
    }
    public void setCreator(Long creator) {
        _setParamBufferColumnValue(IDX_Creator,creator);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getBizDate() {
        return ((Long) _getParamBufferColumnValue(IDX_BizDate));
    }
    public void setBizDate(Long bizDate) {
        _setParamBufferColumnValue(IDX_BizDate,bizDate);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getAttachment() {
        return ((Long) _getParamBufferColumnValue(IDX_Attachment));
    }
    public void setAttachment(Long attachment) {
        _setParamBufferColumnValue(IDX_Attachment,attachment);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getReferenceInformation() {
        return ((Long) _getParamBufferColumnValue(IDX_ReferenceInformation));
    }
    public void setReferenceInformation(Long referenceInformation) {
        _setParamBufferColumnValue(IDX_ReferenceInformation,referenceInformation);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getGroupMergeRuleId() {
        // Reads slot 12, the last index, which matches "groupMergeRuleId", the final name in
        // dtoMeta.
        return ((Long) _getParamBufferColumnValue(IDX_GroupMergeRuleId));
    }
    /**
     * Writes slot 12, and a null argument is passed on unchanged.
     */
    public void setGroupMergeRuleId(Long groupMergeRuleId) {
        _setParamBufferColumnValue(IDX_GroupMergeRuleId,groupMergeRuleId);
    }
    
    
}
