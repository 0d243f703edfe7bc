/*
 * Holds rows of the t_fah_ae_headers_tmp table as a column-indexed collection, with typed getters
 * and setters that read and write one slot each through the inherited param-buffer methods. The
 * IDX_ constants, the field-name array and the value-type array in dtoMeta are three parallel
 * lists, so index N means the same column in all of them. The static dtoMeta is built once for the
 * class and handed to the superclass through getDtoMeta, so every instance shares one column
 * layout. Each getter is hidden from both Jackson and fastjson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahAeHeadersTmp37DTOs extends AbstractBaseDTOCollection
{


    /**
     * Leaves sizing to the superclass default.
     */
    public FahAeHeadersTmp37DTOs() {

    }

    /**
     * Passes initialSize straight to the superclass, which can presize storage when the row count
     * is known ahead of a bulk load.
     */
    public FahAeHeadersTmp37DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Physical table name, reused both by dtoMeta and by getTableName so the two cannot drift
     * apart.
     */
    public static final String DTO_TableName = "t_fah_ae_headers_tmp";
    /**
     * Entity name returned by getEntityName; it differs from the table name only by the missing t_
     * prefix.
     */
    public static final String DTO_EntityName = "fah_ae_headers_tmp";

    /**
     * Slot positions for the 33 columns, 0 to 32. Each value must equal the position of the
     * matching name in dtoMeta's field-name array and of its type in the value-type array. For
     * example, IDX_Loc_DebitAmt is 15, names[15] is "loc_DebitAmt" and types[15] is Amount, so the
     * getter casts slot 15 to BigDecimal. Adding or removing a column means shifting every later
     * index and both arrays together.
     */
    public static final int IDX_Id=0, IDX_BookTypeId=1, IDX_BookId=2, IDX_OrgId=3, IDX_PeriodId=4, IDX_TypeId=5, IDX_Description=6, IDX_BizDate=7, IDX_BookedDate=8, IDX_Src_SysType=9, IDX_Src_SysId=10, IDX_Src_BillType=11, IDX_Src_BillId=12, IDX_Src_BillNo=13, IDX_Attachments=14, IDX_Loc_DebitAmt=15, IDX_Loc_CreditAmt=16, IDX_Loc_CurrencyId=17, IDX_SrcEventId=18,
            IDX_AcctRuleId=19, IDX_AcctRuleVersion=20, IDX_AcctPurposeId=21, IDX_AcctPurposeVersion=22, IDX_CreatorId=23, IDX_CreateTime=24, IDX_RequestId=25, IDX_MergeGrpKey=26, IDX_RelateId=27, IDX_ReverseStatus=28, IDX_MergeRuleId=29, IDX_IsPreview=30, IDX_IsError=31, IDX_ErrorMessage=32;


    /**
     * Pairs each field name with a DataValueTypeEnum by position; both arrays hold 33 entries.
     * Some Java types here are not one-to-one with the enum: BaseProp slots come back as Long, Int
     * slots as Integer, and String slots such as reverseStatus as Character.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
            new String[]{"id", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "description", "bizDate", "bookedDate", "src_SysType", "src_SysId", "src_BillType", "src_BillId", "src_BillNo", "attachments", "loc_DebitAmt", "loc_CreditAmt", "loc_CurrencyId", "srcEventId",
                    "acctRuleId", "acctRuleVersion", "acctPurposeId", "acctPurposeVersion", "creatorId", "createTime", "requestId", "mergeGrpKey", "relateId", "reverseStatus", "mergeRuleId", "ispreview", "iserror", "errorMessage"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Int, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String
            }
    );

    /**
     * Gives the superclass the shared static layout instead of building one per instance.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Kept out of JSON output so serialized rows carry only data, not the entity name.
     */
    @JsonIgnore
    @JSONField(serialize = false)
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Kept out of JSON output like getEntityName, and returns the same constant that dtoMeta was
     * built with.
     */
    @Override
    @JsonIgnore
    @JSONField(serialize = false)
    public String getTableName() {
        return DTO_TableName;
    }

    

    /**
     * Reads slot IDX_Id and casts it to Long. A value of another type in that slot throws
     * ClassCastException here, not when it was set; an empty slot comes back as null.
     */
    @JsonIgnore
    @JSONField(serialize = false)
    public Long getId() {

        return (Long) _getParamBufferColumnValue(IDX_Id);
    }
    /**
     * Stores the value at IDX_Id unchanged, null included; every setter below follows the same
     * pattern for its own index.
     */
    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }


    @JsonIgnore
    @JSONField(serialize = false)
    public Long getBookTypeId() {

        return (Long) _getParamBufferColumnValue(IDX_BookTypeId);
    }
    public void setBookTypeId(Long bookTypeId) {
        _setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
    }


    @JsonIgnore
    @JSONField(serialize = false)
    public Long getBookId() {

        return (Long) _getParamBufferColumnValue(IDX_BookId);
    }
    public void setBookId(Long bookId) {
        _setParamBufferColumnValue(IDX_BookId, bookId);
    }


    @JsonIgnore
    @JSONField(serialize = false)
    public Long getOrgId() {

        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }
    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }


    @JsonIgnore
    @JSONField(serialize = false)
    public Long getPeriodId() {

        return (Long) _getParamBufferColumnValue(IDX_PeriodId);
    }
    public void setPeriodId(Long periodId) {
        _setParamBufferColumnValue(IDX_PeriodId, periodId);
    }


    @JsonIgnore
    @JSONField(serialize = false)
    public Long getTypeId() {

        return (Long) _getParamBufferColumnValue(IDX_TypeId);
    }
    public void setTypeId(Long typeId) {
        _setParamBufferColumnValue(IDX_TypeId, typeId);
    }


    @JsonIgnore
    @JSONField(serialize = false)
    public String getDescription() {

        return (String) _getParamBufferColumnValue(IDX_Description);
    }
    public void setDescription(String description) {
        _setParamBufferColumnValue(IDX_Description, description);
    }


    @JsonIgnore
    @JSONField(serialize = false)
    public Date getBizDate() {

        return (Date) _getParamBufferColumnValue(IDX_BizDate);
    }
    public void setBizDate(Date bizDate) {
        _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }


    @JsonIgnore
    @JSONField(serialize = false)
    public Date getBookedDate() {

        return (Date) _getParamBufferColumnValue(IDX_BookedDate);
    }
    public void setBookedDate(Date bookedDate) {
        _setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }


    /**
     * The metadata types this column as BaseProp, which this class exposes as Long, the same as
     * the other id-like columns.
     */
    @JsonIgnore
    @JSONField(serialize = false)
    public Long getSrc_SysType() {

        return (Long) _getParamBufferColumnValue(IDX_Src_SysType);
    }
    public void setSrc_SysType(Long src_SysType) {
        _setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
    }


    @JsonIgnore
    @JSONField(serialize = false)
    public Long getSrc_SysId() {

        return (Long) _getParamBufferColumnValue(IDX_Src_SysId);
    }
    public void setSrc_SysId(Long src_SysId) {
        _setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
    }


    /**
     * Unlike its neighbouring source columns, the bill type is a String in both the metadata and
     * this accessor.
     */
    @JsonIgnore
    @JSONField(serialize = false)
    public String getSrc_BillType() {

        return (String) _getParamBufferColumnValue(IDX_Src_BillType);
    }
    public void setSrc_BillType(String src_BillType) {
        _setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }


    @JsonIgnore
    @JSONField(serialize = false)
    public Long getSrc_BillId() {

        return (Long) _getParamBufferColumnValue(IDX_Src_BillId);
    }
    public void setSrc_BillId(Long src_BillId) {
        _setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }


    @JsonIgnore
    @JSONField(serialize = false)
    public String getSrc_BillNo() {

        return (String) _getParamBufferColumnValue(IDX_Src_BillNo);
    }
    public void setSrc_BillNo(String src_BillNo) {
        _setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
    }


    /**
     * An Int column, so it is read back as Integer.
     */
    @JsonIgnore
    @JSONField(serialize = false)
    public Integer getAttachments() {

        return (Integer) _getParamBufferColumnValue(IDX_Attachments);
    }
    public void setAttachments(Integer attachments) {
        _setParamBufferColumnValue(IDX_Attachments, attachments);
    }


    /**
     * The local debit and credit amounts are Amount columns held as BigDecimal. Setting them
     * stores the given scale as it is.
     */
    @JsonIgnore
    @JSONField(serialize = false)
    public BigDecimal getLoc_DebitAmt() {

        return (BigDecimal) _getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }
    public void setLoc_DebitAmt(BigDecimal loc_DebitAmt) {
        _setParamBufferColumnValue(IDX_Loc_DebitAmt, loc_DebitAmt);
    }


    @JsonIgnore
    @JSONField(serialize = false)
    public BigDecimal getLoc_CreditAmt() {

        return (BigDecimal) _getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }
    public void setLoc_CreditAmt(BigDecimal loc_CreditAmt) {
        _setParamBufferColumnValue(IDX_Loc_CreditAmt, loc_CreditAmt);
    }


    @JsonIgnore
    @JSONField(serialize = false)
    public Long getLoc_CurrencyId() {

        return (Long) _getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }
    public void setLoc_CurrencyId(Long loc_CurrencyId) {
        _setParamBufferColumnValue(IDX_Loc_CurrencyId, loc_CurrencyId);
    }


    @JsonIgnore
    @JSONField(serialize = false)
    public Long getSrcEventId() {

        return (Long) _getParamBufferColumnValue(IDX_SrcEventId);
    }
    public void setSrcEventId(Long srcEventId) {
        _setParamBufferColumnValue(IDX_SrcEventId, srcEventId);
    }


    @JsonIgnore
    @JSONField(serialize = false)
    public Long getAcctRuleId() {

        return (Long) _getParamBufferColumnValue(IDX_AcctRuleId);
    }
    public void setAcctRuleId(Long acctRuleId) {
        _setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
    }


    /**
     * The rule and purpose versions (slots 20 and 22) are Int columns, read as Integer beside
     * their Long ids in slots 19 and 21.
     */
    @JsonIgnore
    @JSONField(serialize = false)
    public Integer getAcctRuleVersion() {

        return (Integer) _getParamBufferColumnValue(IDX_AcctRuleVersion);
    }
    public void setAcctRuleVersion(Integer acctRuleVersion) {
        _setParamBufferColumnValue(IDX_AcctRuleVersion, acctRuleVersion);
    }


    @JsonIgnore
    @JSONField(serialize = false)
    public Long getAcctPurposeId() {

        return (Long) _getParamBufferColumnValue(IDX_AcctPurposeId);
    }
    public void setAcctPurposeId(Long acctPurposeId) {
        _setParamBufferColumnValue(IDX_AcctPurposeId, acctPurposeId);
    }


    @JsonIgnore
    @JSONField(serialize = false)
    public Integer getAcctPurposeVersion() {

        return (Integer) _getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }
    public void setAcctPurposeVersion(Integer acctPurposeVersion) {
        _setParamBufferColumnValue(IDX_AcctPurposeVersion, acctPurposeVersion);
    }


    @JsonIgnore
    @JSONField(serialize = false)
    public Long getCreatorId() {

        return (Long) _getParamBufferColumnValue(IDX_CreatorId);
    }
    public void setCreatorId(Long creatorId) {
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }


    @JsonIgnore
    @JSONField(serialize = false)
    public Date getCreateTime() {

        return (Date) _getParamBufferColumnValue(IDX_CreateTime);
    }
    public void setCreateTime(Date createTime) {
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }


    @JsonIgnore
    @JSONField(serialize = false)
    public Long getRequestId() {

        return (Long) _getParamBufferColumnValue(IDX_RequestId);
    }
    public void setRequestId(Long requestId) {
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }


    @JsonIgnore
    @JSONField(serialize = false)
    public String getMergeGrpKey() {

        return (String) _getParamBufferColumnValue(IDX_MergeGrpKey);
    }
    public void setMergeGrpKey(String mergeGrpKey) {
        _setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
    }


    @JsonIgnore
    @JSONField(serialize = false)
    public Long getRelateId() {

        return (Long) _getParamBufferColumnValue(IDX_RelateId);
    }
    public void setRelateId(Long relateId) {
        _setParamBufferColumnValue(IDX_RelateId, relateId);
    }


    /**
     * The metadata declares this column as String, but the accessor exposes a Character.
     */
    @JsonIgnore
    @JSONField(serialize = false)
    public Character getReverseStatus() {

        // Instead of a direct cast, passes the raw slot value to
        // ObjectConverterFactory.getCharacter. The slot can hold whatever the metadata-driven path
        // put there, not only the Character this class's setter stores.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }
    /**
     * Stores the Character as given; no conversion to the String type declared in the metadata
     * happens on write.
     */
    public void setReverseStatus(Character reverseStatus) {
        _setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
    }


    @JsonIgnore
    @JSONField(serialize = false)
    public Long getMergeRuleId() {

        return (Long) _getParamBufferColumnValue(IDX_MergeRuleId);
    }
    public void setMergeRuleId(Long mergeRuleId) {
        _setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId);
    }


    /**
     * Same String-in-metadata, Character-in-accessor handling as getReverseStatus, for slot 30
     * ("ispreview").
     */
    @JsonIgnore
    @JSONField(serialize = false)
    public Character getIsPreview() {

        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsPreview));
    }
    /**
     * The parameter name is lower-case, matching the "ispreview" entry in the field-name array
     * rather than the accessor name.
     */
    public void setIsPreview(Character ispreview) {
        _setParamBufferColumnValue(IDX_IsPreview, ispreview);
    }


    /**
     * Slot 31 ("iserror") is read through the same character converter as the preview and
     * reverse-status flags.
     */
    @JsonIgnore
    @JSONField(serialize = false)
    public Character getIsError() {

        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsError));
    }
    public void setIsError(Character iserror) {
        _setParamBufferColumnValue(IDX_IsError, iserror);
    }


    /**
     * Plain String column in the last slot, 32. Unlike the flag columns above, it is read with a
     * direct cast.
     */
    @JsonIgnore
    @JSONField(serialize = false)
    public String getErrorMessage() {

        return (String) _getParamBufferColumnValue(IDX_ErrorMessage);
    }
    public void setErrorMessage(String errorMessage) {
        _setParamBufferColumnValue(IDX_ErrorMessage, errorMessage);
    }


}
