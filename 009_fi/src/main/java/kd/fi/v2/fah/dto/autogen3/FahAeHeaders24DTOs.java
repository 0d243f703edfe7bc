/*
 * Holds rows of the t_fah_ae_headers table as typed columns, each reached by a fixed integer index
 * rather than by its own field. The static dtoMeta pairs 31 column names with 31 value types in
 * index order, and getDtoMeta hands that layout to the AbstractBaseDTOCollection base. Each typed
 * getter reads the column at its IDX_ constant through _getParamBufferColumnValue and then casts
 * or converts the result. Each setter writes through _setParamBufferColumnValue at the same index.
 * The JSON annotations keep every getter, including the entity and table name getters, out of
 * fastjson and Jackson output.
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

/**
 * Adds no instance fields of its own: all column values go through the inherited buffer accessors,
 * and this class supplies only static constants and typed wrappers.
 */
public class FahAeHeaders24DTOs extends AbstractBaseDTOCollection {//NOSONAR

    /**
     * Read by getTableName and also passed into the metadata builder, so the table name reported
     * and the table name in the metadata are the same value.
     */
    public static final String DTO_TableName = "t_fah_ae_headers";
    /**
     * Used only by getEntityName; the metadata is built from the table name, not from this value.
     */
    public static final String DTO_EntityName = "fah_ae_headers";
    /**
     * Each IDX_ constant is one position shared by the dtoMeta name array, the dtoMeta type array
     * and its accessor pair. For example, IDX_Loc_DebitAmt = 15 selects name "loc_DebitAmt" and
     * type Amount, and its getter casts to BigDecimal. Changing the order in one place without the
     * other two makes the accessors read the wrong column.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_BookTypeId = 1;
    public static final int IDX_BookId = 2;
    public static final int IDX_OrgId = 3;
    public static final int IDX_PeriodId = 4;
    public static final int IDX_TypeId = 5;
    public static final int IDX_Description = 6;
    public static final int IDX_BizDate = 7;
    public static final int IDX_BookedDate = 8;
    public static final int IDX_Src_SysType = 9;
    public static final int IDX_Src_SysId = 10;
    public static final int IDX_Src_BillType = 11;
    public static final int IDX_Src_BillId = 12;
    public static final int IDX_Src_BillNo = 13;
    public static final int IDX_Attachments = 14;
    public static final int IDX_Loc_DebitAmt = 15;
    public static final int IDX_Loc_CreditAmt = 16;
    public static final int IDX_Loc_CurrencyId = 17;
    public static final int IDX_SrcEventId = 18;
    public static final int IDX_AcctRuleId = 19;
    public static final int IDX_AcctRuleVersion = 20;
    public static final int IDX_AcctPurposeId = 21;
    public static final int IDX_AcctPurposeVersion = 22;
    public static final int IDX_CreatorId = 23;
    public static final int IDX_CreateTime = 24;
    public static final int IDX_RequestId = 25;
    public static final int IDX_MergeGrpKey = 26;
    public static final int IDX_RelateId = 27;
    public static final int IDX_ReverseStatus = 28;
    public static final int IDX_MergeRuleId = 29;
    /**
     * This is the highest index, 30, so each metadata array must hold exactly 31 entries. A new
     * column needs a name, a type and an index of 31, added together.
     */
    public static final int IDX_VoucherStatus = 30;
    /**
     * Built once at class load and shared by every instance. The two arrays are parallel: entry i
     * of the names and entry i of the types both describe column i.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
            new String[]{"id", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "description", "bizDate", "bookedDate", "src_SysType", "src_SysId", "src_BillType", "src_BillId", "src_BillNo", "attachments", "loc_DebitAmt", "loc_CreditAmt", "loc_CurrencyId", "srcEventId", "acctRuleId", "acctRuleVersion", "acctPurposeId", "acctPurposeVersion", "creatorId", "createTime", "requestId", "mergeGrpKey", "relateId", "reverseStatus", "mergeRuleId", "voucherStatus"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Int, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String});

    /**
     * Leaves the initial sizing to the base class's no-argument constructor.
     */
    public FahAeHeaders24DTOs() {
    }

    /**
     * Passes initialSize unchanged to the base collection constructor.
     */
    public FahAeHeaders24DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Returns the single static layout, so every instance of this class uses the same column names
     * and types.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Both annotations keep this getter out of serialization, so the entity name is never written
     * as a JSON property.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the base accessor and, like getEntityName, is hidden from both fastjson and
     * Jackson.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore //NOSONAR
    public String getTableName() {
        return DTO_TableName;
    }


    // =========== properties ==============


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Casts the raw buffer value directly. A null comes back as null, but a stored object that
        // is not a Long makes the cast throw ClassCastException.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }
    /**
     * Setters have no JSON annotations of their own and write straight to the column at IDX_Id.
     */
    public void setId(Long value) {
        this._setParamBufferColumnValue(IDX_Id, value);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
        return (Long)_getParamBufferColumnValue(IDX_BookTypeId);
    }
    public void setBookTypeId(Long value) {
        this._setParamBufferColumnValue(IDX_BookTypeId, value);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() {
        return (Long)_getParamBufferColumnValue(IDX_BookId);
    }
    public void setBookId(Long value) {
        this._setParamBufferColumnValue(IDX_BookId, value);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }
    public void setOrgId(Long value) {
        this._setParamBufferColumnValue(IDX_OrgId, value);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long)_getParamBufferColumnValue(IDX_PeriodId);
    }
    public void setPeriodId(Long value) {
        this._setParamBufferColumnValue(IDX_PeriodId, value);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() {
        return (Long)_getParamBufferColumnValue(IDX_TypeId);
    }
    public void setTypeId(Long value) {
        this._setParamBufferColumnValue(IDX_TypeId, value);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        // Column 6 is typed String in the metadata, which matches the cast here.
        return (String)_getParamBufferColumnValue(IDX_Description);
    }
    public void setDescription(String value) {
        this._setParamBufferColumnValue(IDX_Description, value);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        // Column 7 is typed Date in the metadata and is exposed as java.util.Date, with no
        // conversion on read.
        return (Date)_getParamBufferColumnValue(IDX_BizDate);
    }
    public void setBizDate(Date value) {
        this._setParamBufferColumnValue(IDX_BizDate, value);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date)_getParamBufferColumnValue(IDX_BookedDate);
    }
    public void setBookedDate(Date value) {
        this._setParamBufferColumnValue(IDX_BookedDate, value);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        // The metadata types column 9 as BaseProp, and the getter treats that as a Long, like the
        // other id-style columns.
        return (Long)_getParamBufferColumnValue(IDX_Src_SysType);
    }
    public void setSrc_SysType(Long value) {
        this._setParamBufferColumnValue(IDX_Src_SysType, value);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long)_getParamBufferColumnValue(IDX_Src_SysId);
    }
    public void setSrc_SysId(Long value) {
        this._setParamBufferColumnValue(IDX_Src_SysId, value);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        // This column is typed String, while its neighbour src_BillId at index 12 is a Long. Check
        // the getter and setter types carefully when editing near here.
        return (String)_getParamBufferColumnValue(IDX_Src_BillType);
    }
    public void setSrc_BillType(String value) {
        this._setParamBufferColumnValue(IDX_Src_BillType, value);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
    }
    public void setSrc_BillId(Long value) {
        this._setParamBufferColumnValue(IDX_Src_BillId, value);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        return (String)_getParamBufferColumnValue(IDX_Src_BillNo);
    }
    public void setSrc_BillNo(String value) {
        this._setParamBufferColumnValue(IDX_Src_BillNo, value);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
        // Column 14 is declared Int, so the getter casts to Integer. A Long written through some
        // other path would fail this cast.
        return (Integer)_getParamBufferColumnValue(IDX_Attachments);
    }
    public void setAttachments(Integer value) {
        this._setParamBufferColumnValue(IDX_Attachments, value);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt() {
        // Amount columns such as 15 and 16 are held as BigDecimal, so debit and credit values keep
        // their decimal scale.
        return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }
    public void setLoc_DebitAmt(BigDecimal value) {
        this._setParamBufferColumnValue(IDX_Loc_DebitAmt, value);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }
    public void setLoc_CreditAmt(BigDecimal value) {
        this._setParamBufferColumnValue(IDX_Loc_CreditAmt, value);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoc_CurrencyId() {
        return (Long)_getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }
    public void setLoc_CurrencyId(Long value) {
        this._setParamBufferColumnValue(IDX_Loc_CurrencyId, value);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcEventId() {
        return (Long)_getParamBufferColumnValue(IDX_SrcEventId);
    }
    public void setSrcEventId(Long value) {
        this._setParamBufferColumnValue(IDX_SrcEventId, value);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return (Long)_getParamBufferColumnValue(IDX_AcctRuleId);
    }
    public void setAcctRuleId(Long value) {
        this._setParamBufferColumnValue(IDX_AcctRuleId, value);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctRuleVersion() {
        // The rule version at index 20 is an Int column, unlike the Long rule id just before it at
        // index 19.
        return (Integer)_getParamBufferColumnValue(IDX_AcctRuleVersion);
    }
    public void setAcctRuleVersion(Integer value) {
        this._setParamBufferColumnValue(IDX_AcctRuleVersion, value);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId() {
        return (Long)_getParamBufferColumnValue(IDX_AcctPurposeId);
    }
    public void setAcctPurposeId(Long value) {
        this._setParamBufferColumnValue(IDX_AcctPurposeId, value);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctPurposeVersion() {
        // The purpose version at index 22 follows the same Int pattern as the rule version at 20.
        return (Integer)_getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }
    public void setAcctPurposeVersion(Integer value) {
        this._setParamBufferColumnValue(IDX_AcctPurposeVersion, value);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long)_getParamBufferColumnValue(IDX_CreatorId);
    }
    public void setCreatorId(Long value) {
        this._setParamBufferColumnValue(IDX_CreatorId, value);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        // The create time at index 24 is typed Date, the third Date column after indexes 7 and 8.
        return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }
    public void setCreateTime(Date value) {
        this._setParamBufferColumnValue(IDX_CreateTime, value);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }
    public void setRequestId(Long value) {
        this._setParamBufferColumnValue(IDX_RequestId, value);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
        // The merge group key at index 26 is typed String in the metadata, so it is cast to String
        // rather than Long.
        return (String)_getParamBufferColumnValue(IDX_MergeGrpKey);
    }
    public void setMergeGrpKey(String value) {
        this._setParamBufferColumnValue(IDX_MergeGrpKey, value);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        return (Long)_getParamBufferColumnValue(IDX_RelateId);
    }
    public void setRelateId(Long value) {
        this._setParamBufferColumnValue(IDX_RelateId, value);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        // The metadata types column 28 as String while this accessor returns Character. The value
        // therefore goes through ObjectConverterFactory.getCharacter instead of a direct cast,
        // because a (Character) cast would throw on a stored String.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }
    public void setReverseStatus(Character value) {
        // Stores the Character as given. The getter's conversion is what handles reading either
        // form back.
        this._setParamBufferColumnValue(IDX_ReverseStatus, value);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId() {
        return (Long)_getParamBufferColumnValue(IDX_MergeRuleId);
    }
    public void setMergeRuleId(Long value) {
        this._setParamBufferColumnValue(IDX_MergeRuleId, value);
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Character getVoucherStatus() {
        // Column 30 has the same String-to-Character mismatch as reverseStatus, so it is converted
        // the same way rather than cast.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_VoucherStatus));
    }
    public void setVoucherStatus(Character value) {
        // Writes the Character unchanged. This is the last column, and its index 30 closes the
        // 31-entry layout.
        this._setParamBufferColumnValue(IDX_VoucherStatus, value);
    }


}
