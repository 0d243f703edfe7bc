/*
 * Stores voucher interface rows as a collection whose fields live in numbered slots of an
 * inherited parameter buffer. A static metadata object pairs the table name with 26 field names
 * and 26 value types held in parallel arrays. Each IDX_ constant gives a field's position in both
 * arrays and is the slot its typed getter and setter use. getDtoMeta supplies that metadata to the
 * base collection, and every public getter is excluded from fastjson and Jackson serialization.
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
 * Holds no instance fields of its own; every value is read and written through the inherited
 * _getParamBufferColumnValue and _setParamBufferColumnValue.
 */
public class FahVoucherIf43DTOs extends AbstractBaseDTOCollection {

    /**
     * Returned by getTableName and used as the table name when dtoMeta is built, so both always
     * agree.
     */
    public static final String DTO_TableName = "t_fah_voucher_if";

    /**
     * Within this class it is read only by getEntityName.
     */
    public static final String DTO_EntityName = "fah_voucher_if";

    /**
     * 数据包模型定义
     */
    public static final int IDX_Id               = 0;

    /**
     * The constants count up from 0 to 25 without gaps, one per array entry in dtoMeta. For
     * example, IDX_Attachments = 15 picks "attachments" at names[15] and Int at types[15]. A new
     * field belongs at the end with index 26, because inserting it in the middle would misalign
     * every later constant with its name and type.
     */
    public static final int IDX_Number           = 1;

    public static final int IDX_BookTypeId       = 2;

    public static final int IDX_BookId           = 3;

    public static final int IDX_OrgId            = 4;

    public static final int IDX_PeriodId         = 5;

    public static final int IDX_TypeId           = 6;

    public static final int IDX_BillStatus       = 7;

    public static final int IDX_Description      = 8;

    public static final int IDX_BizDate          = 9;

    public static final int IDX_BookedDate       = 10;

    public static final int IDX_CreatorId        = 11;

    public static final int IDX_CreateTime       = 12;

    public static final int IDX_SourceType       = 13;

    public static final int IDX_SourceSys        = 14;

    public static final int IDX_Attachments      = 15;

    public static final int IDX_SourcebillType   = 16;

    public static final int IDX_SourcebillId     = 17;

    public static final int IDX_VDescription     = 18;

    public static final int IDX_DebitlocAmount   = 19;

    public static final int IDX_CreditlocAmount  = 20;

    public static final int IDX_Loccurrency      = 21;

    public static final int IDX_RequestId        = 22;

    public static final int IDX_MergeGrpKey      = 23;

    public static final int IDX_GrpKeyHash       = 24;

    public static final int IDX_SourceBillNo     = 25;

    /**
     * Created once at class load and shared by all instances; position i in each array describes
     * slot i. The Long accessors sit on BaseProp entries, BigDecimal on Amount, Date on Date and
     * Integer on Int. Slots 7 and 13 are declared String but exposed as Character, and their
     * getters convert instead of casting.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[] { "id", "number", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "billStatus", "description", "bizDate", "bookedDate",
            "creatorId", "createTime", "sourceType", "sourceSys", "attachments", "sourcebillType", "sourcebillId", "vdescription", "debitlocAmount", "creditlocAmount", "loccurrency", "requestId", "mergeGrpKey", "grpKeyHash", "sourceBillNo"}, new DataValueTypeEnum[] {
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Date, 
                    DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Amount, 
                    DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String});

    /**
     * Relies on the base collection's default sizing.
     */
    public FahVoucherIf43DTOs() {
        super();
    }

    /**
     * Passes capacity unchanged to AbstractBaseDTOCollection, which decides how to use it.
     */
    public FahVoucherIf43DTOs(int capacity) {
        super(capacity);
    }

    /**
     * Returns the shared static dtoMeta, so every instance of this class uses the same metadata
     * object.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * 注释：id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Casts the slot 0 value to Long; a value of another type throws ClassCastException here,
        // and null passes through as null.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * 注释：id
     */
    public void setId(Long id) {
        // Hands the Long to the base collection for slot 0 without any conversion in this class.
        _setParamBufferColumnValue(IDX_Id, id);
    }


    /**
     * 注释：单号
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        return (String) _getParamBufferColumnValue(IDX_Number);
    }

    /**
     * 注释：单号
     */
    public void setNumber(String number) {
        _setParamBufferColumnValue(IDX_Number, number);
    }


    /**
     * 注释：账簿类型
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_BookTypeId);
    }

    /**
     * 注释：账簿类型
     */
    public void setBookTypeId(Long bookTypeId) {
        _setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
    }


    /**
     * 注释：核算账簿
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() {
        return (Long) _getParamBufferColumnValue(IDX_BookId);
    }

    /**
     * 注释：核算账簿
     */
    public void setBookId(Long bookId) {
        _setParamBufferColumnValue(IDX_BookId, bookId);
    }


    /**
     * 注释：核算组织
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    /**
     * 注释：核算组织
     */
    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }


    /**
     * 注释：期间ID
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long) _getParamBufferColumnValue(IDX_PeriodId);
    }

    /**
     * 注释：期间ID
     */
    public void setPeriodId(Long periodId) {
        _setParamBufferColumnValue(IDX_PeriodId, periodId);
    }


    /**
     * 注释：凭证类型
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_TypeId);
    }

    /**
     * 注释：凭证类型
     */
    public void setTypeId(Long typeId) {
        _setParamBufferColumnValue(IDX_TypeId, typeId);
    }


    /**
     * 注释：单据状态
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getBillStatus() {
        // Runs the raw slot 7 value through ObjectConverterFactory.getCharacter instead of a
        // direct cast, since dtoMeta lists the slot as String while setBillStatus writes a
        // Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BillStatus));
    }

    /**
     * 注释：单据状态
     */
    public void setBillStatus(Character billStatus) {
        // Writes the Character as is; it is not turned into a String here although dtoMeta
        // declares slot 7 String.
        _setParamBufferColumnValue(IDX_BillStatus, billStatus);
    }


    /**
     * 注释：摘要
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return (String) _getParamBufferColumnValue(IDX_Description);
    }

    /**
     * 注释：摘要
     */
    public void setDescription(String description) {
        _setParamBufferColumnValue(IDX_Description, description);
    }


    /**
     * 注释：业务日期
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        // The three Date slots, 9, 10 and 12, are read by a plain cast, with no date conversion in
        // this class.
        return (Date) _getParamBufferColumnValue(IDX_BizDate);
    }

    /**
     * 注释：业务日期
     */
    public void setBizDate(Date bizDate) {
        _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }


    /**
     * 注释：入账日期
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date) _getParamBufferColumnValue(IDX_BookedDate);
    }

    /**
     * 注释：入账日期
     */
    public void setBookedDate(Date bookedDate) {
        _setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }


    /**
     * 注释：创建人
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long) _getParamBufferColumnValue(IDX_CreatorId);
    }

    /**
     * 注释：创建人
     */
    public void setCreatorId(Long creatorId) {
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }


    /**
     * 注释：创建时间
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        return (Date) _getParamBufferColumnValue(IDX_CreateTime);
    }

    /**
     * 注释：创建时间
     */
    public void setCreateTime(Date createTime) {
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }


    /**
     * 注释：来源类型
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getSourceType() {
        // Slot 13 works like slot 7: String in dtoMeta, Character at the accessor, read through
        // ObjectConverterFactory.getCharacter.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_SourceType));
    }

    /**
     * 注释：来源类型
     */
    public void setSourceType(Character sourceType) {
        _setParamBufferColumnValue(IDX_SourceType, sourceType);
    }


    /**
     * 注释：来源系统
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceSys() {
        return (String) _getParamBufferColumnValue(IDX_SourceSys);
    }

    /**
     * 注释：来源系统
     */
    public void setSourceSys(String sourceSys) {
        _setParamBufferColumnValue(IDX_SourceSys, sourceSys);
    }


    /**
     * 注释：附件数
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
        // Slot 15 is the only Int entry in dtoMeta and this is the only Integer getter; a Long in
        // this slot would make the cast fail.
        return (Integer) _getParamBufferColumnValue(IDX_Attachments);
    }

    /**
     * 注释：附件数
     */
    public void setAttachments(Integer attachments) {
        _setParamBufferColumnValue(IDX_Attachments, attachments);
    }


    /**
     * 注释：来源单据类型
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourcebillType() {
        return (String) _getParamBufferColumnValue(IDX_SourcebillType);
    }

    /**
     * 注释：来源单据类型
     */
    public void setSourcebillType(String sourcebillType) {
        _setParamBufferColumnValue(IDX_SourcebillType, sourcebillType);
    }


    /**
     * 注释：来源单据
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSourcebillId() {
        return (Long) _getParamBufferColumnValue(IDX_SourcebillId);
    }

    /**
     * 注释：来源单据
     */
    public void setSourcebillId(Long sourcebillId) {
        _setParamBufferColumnValue(IDX_SourcebillId, sourcebillId);
    }


    /**
     * 注释：来源单据描述
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getVDescription() {
        return (String) _getParamBufferColumnValue(IDX_VDescription);
    }

    /**
     * 注释：来源单据描述
     */
    public void setVDescription(String vdescription) {
        _setParamBufferColumnValue(IDX_VDescription, vdescription);
    }


    /**
     * 注释：借方合计本币
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getDebitlocAmount() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_DebitlocAmount);
    }

    /**
     * 注释：借方合计本币
     */
    public void setDebitlocAmount(BigDecimal debitlocAmount) {
        _setParamBufferColumnValue(IDX_DebitlocAmount, debitlocAmount);
    }


    /**
     * 注释：贷方合计本币
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getCreditlocAmount() {
        // Slots 19 and 20 are the only Amount entries; each is returned by a cast, with no
        // rounding or scale change here.
        return (BigDecimal) _getParamBufferColumnValue(IDX_CreditlocAmount);
    }

    /**
     * 注释：贷方合计本币
     */
    public void setCreditlocAmount(BigDecimal creditlocAmount) {
        _setParamBufferColumnValue(IDX_CreditlocAmount, creditlocAmount);
    }


    /**
     * 注释：本位币
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoccurrency() {
        return (Long) _getParamBufferColumnValue(IDX_Loccurrency);
    }

    /**
     * 注释：本位币
     */
    public void setLoccurrency(Long loccurrency) {
        _setParamBufferColumnValue(IDX_Loccurrency, loccurrency);
    }


    /**
     * 注释：请求id
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long) _getParamBufferColumnValue(IDX_RequestId);
    }

    /**
     * 注释：请求id
     */
    public void setRequestId(Long requestId) {
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }


    /**
     * 注释：合并维度组合key
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
        return (String) _getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    /**
     * 注释：合并维度组合key
     */
    public void setMergeGrpKey(String mergeGrpKey) {
        _setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
    }


    /**
     * 注释：组合key hash
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGrpKeyHash() {
        // Slot 24 is not computed from slot 23 in this class; it holds only what setGrpKeyHash
        // stored.
        return (Long) _getParamBufferColumnValue(IDX_GrpKeyHash);
    }

    /**
     * 注释：组合key hash
     */
    public void setGrpKeyHash(Long grpKeyHash) {
        _setParamBufferColumnValue(IDX_GrpKeyHash, grpKeyHash);
    }


    /**
     * 注释：来源单据编号
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceBillNo() {
        // Slot 25 closes both dtoMeta arrays, so any field added later must use index 26.
        return (String) _getParamBufferColumnValue(IDX_SourceBillNo);
    }

    /**
     * 注释：来源单据编号
     */
    public void setSourceBillNo(String sourceBillNo) {
        // No serialization annotation sits on this or any other setter; only the getters are
        // excluded.
        _setParamBufferColumnValue(IDX_SourceBillNo, sourceBillNo);
    }

}
