/*
 * Holds the same voucher interface columns of t_fah_voucher_if as FahVoucherIf37DTOs, with
 * identical indexes, types and meta; only the class name differs. Every accessor forwards its IDX_
 * constant to the inherited buffer get and set calls. The static dtoMeta supplies the 26 column
 * names and value types, in index order, to the base class through getDtoMeta. Typed getters are
 * excluded from fastjson and Jackson output.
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
 * SimpleBaseDTOCollection template for FahVoucherIf(手工凭证接口表)
 */
public class FahVoucherIf38DTOs extends AbstractBaseDTOCollection {
    /**
     * Must stay equal to the getTableName literal and to dtoMeta's first argument, since each
     * repeats the name separately.
     */
    public static final String DTO_TableName = "t_fah_voucher_if";
    /**
     * Repeats the value returned as a literal by getEntityName; the two are kept in step by hand.
     */
    public static final String DTO_EntityName = "fah_voucher_if";

    /**
     * Uses the base class default for the initial buffer.
     */
    public FahVoucherIf38DTOs() {
        super();
    }

    /**
     * Forwards iniSize unchanged; its meaning for the buffer is set by the base constructor.
     */
    public FahVoucherIf38DTOs(int iniSize) {
        super(iniSize);
    }

    /**
     * Every instance shares this single static meta, which class initialisation has built before
     * any instance exists.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Hidden from both fastjson and Jackson serialization.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return "fah_voucher_if";
    }

    /**
     * Reports the same table name as DTO_TableName and dtoMeta, and is also hidden from both JSON
     * libraries.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
        return "t_fah_voucher_if";
    }

    /**
     * Slot numbers must match positions in dtoMeta's name and type arrays; index 0 lines up with
     * "id" and BaseProp.
     */
    public static final int IDX_Id = 0;

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
      // Casts directly to Long: null comes back as null, but a value of another class in this slot
      // throws ClassCastException.
      return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * 主键ID[id]
     */
    public void setId(Long id) {
      // Passes only the column index to the inherited setter, so the row it lands in is chosen
      // inside the base class.
      _setParamBufferColumnValue(IDX_Id, id);
    }

    public static final int IDX_Number = 1;

    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
      return (String) _getParamBufferColumnValue(IDX_Number);
    }

    /**
     * 明细主档LINE_ID[number]
     */
    public void setNumber(String _number) {
      _setParamBufferColumnValue(IDX_Number, _number);
    }

    public static final int IDX_BookTypeId = 2;

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
      // BaseProp columns such as bookTypeId map to Long accessors.
      return (Long) _getParamBufferColumnValue(IDX_BookTypeId);
    }

    /**
     * 核算账簿类型[bookTypeId]
     */
    public void setBookTypeId(Long bookTypeId) {
      _setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
    }

    public static final int IDX_BookId = 3;

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() {
      return (Long) _getParamBufferColumnValue(IDX_BookId);
    }

    /**
     * 核算账簿[bookId]
     */
    public void setBookId(Long bookId) {
      _setParamBufferColumnValue(IDX_BookId, bookId);
    }

    public static final int IDX_OrgId = 4;

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
      return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    /**
     * 核算业务组织[orgId]
     */
    public void setOrgId(Long orgId) {
      _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    public static final int IDX_PeriodId = 5;

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
      return (Long) _getParamBufferColumnValue(IDX_PeriodId);
    }

    /**
     * 期间[periodId]
     */
    public void setPeriodId(Long periodId) {
      _setParamBufferColumnValue(IDX_PeriodId, periodId);
    }

    public static final int IDX_TypeId = 6;

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() {
      return (Long) _getParamBufferColumnValue(IDX_TypeId);
    }

    /**
     * 凭证字[typeId]
     */
    public void setTypeId(Long typeId) {
      _setParamBufferColumnValue(IDX_TypeId, typeId);
    }

    public static final int IDX_BillStatus = 7;

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getBillStatus() {
      // Converted by ObjectConverterFactory.getCharacter rather than cast, because the stored
      // value may not be a Character; the meta types this column as String.
      return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BillStatus));
    }

    /**
     * 单据状态[billStatus]
     */
    public void setBillStatus(Character billStatus) {
      // Stored unchanged; getBillStatus converts it back on read.
      _setParamBufferColumnValue(IDX_BillStatus, billStatus);
    }

    public static final int IDX_Description = 8;

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
      return (String) _getParamBufferColumnValue(IDX_Description);
    }

    /**
     * 凭证摘要[description]
     */
    public void setDescription(String description) {
      _setParamBufferColumnValue(IDX_Description, description);
    }

    public static final int IDX_BizDate = 9;

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
      // bizDate, bookedDate and createTime (slots 9, 10 and 12) are the Date columns, cast to
      // java.util.Date.
      return (Date) _getParamBufferColumnValue(IDX_BizDate);
    }

    /**
     * 业务日期[bizDate]
     */
    public void setBizDate(Date bizDate) {
      _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    public static final int IDX_BookedDate = 10;

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
      return (Date) _getParamBufferColumnValue(IDX_BookedDate);
    }

    /**
     * 入账日期[bookedDate]
     */
    public void setBookedDate(Date bookedDate) {
      _setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }

    public static final int IDX_CreatorId = 11;

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
      return (Long) _getParamBufferColumnValue(IDX_CreatorId);
    }

    /**
     * 制单人[creatorId]
     */
    public void setCreatorId(Long creatorId) {
      _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    public static final int IDX_CreateTime = 12;

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
      return (Date) _getParamBufferColumnValue(IDX_CreateTime);
    }

    /**
     * 制单时间[createTime]
     */
    public void setCreateTime(Date createTime) {
      _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    public static final int IDX_SourceType = 13;

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getSourceType() {
      // Uses the same getCharacter conversion as getBillStatus, here for slot 13, typed String in
      // the meta.
      return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_SourceType));
    }

    /**
     * 来源类型[sourceType]
     */
    public void setSourceType(Character _sourceType) {
      _setParamBufferColumnValue(IDX_SourceType, _sourceType);
    }

    public static final int IDX_SourceSys = 14;

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceSys() {
      return (String) _getParamBufferColumnValue(IDX_SourceSys);
    }

    /**
     * 凭证来源[sourceSys]
     */
    public void setSourceSys(String sourceSys) {
      _setParamBufferColumnValue(IDX_SourceSys, sourceSys);
    }

    public static final int IDX_Attachments = 15;

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
      // The single Int column (slot 15) is read as Integer.
      return (Integer) _getParamBufferColumnValue(IDX_Attachments);
    }

    /**
     * 附件数[attachments]
     */
    public void setAttachments(Integer attachments) {
      _setParamBufferColumnValue(IDX_Attachments, attachments);
    }

    public static final int IDX_SourcebillType = 16;

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourcebillType() {
      return (String) _getParamBufferColumnValue(IDX_SourcebillType);
    }

    /**
     * 源单类型[sourcebillType]
     */
    public void setSourcebillType(String sourcebillType) {
      _setParamBufferColumnValue(IDX_SourcebillType, sourcebillType);
    }

    public static final int IDX_SourcebillId = 17;

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSourcebillId() {
      return (Long) _getParamBufferColumnValue(IDX_SourcebillId);
    }

    /**
     * 源单[sourcebillId]
     */
    public void setSourcebillId(Long sourcebillId) {
      _setParamBufferColumnValue(IDX_SourcebillId, sourcebillId);
    }

    public static final int IDX_VDescription = 18;

    @JSONField(serialize = false)
    @JsonIgnore
    public String getVDescription() {
      // Slot 18 is distinct from the voucher description in slot 8; the meta spells its name
      // "vdescription".
      return (String) _getParamBufferColumnValue(IDX_VDescription);
    }

    /**
     * 分录摘要[vdescription]
     */
    public void setVDescription(String vdescription) {
      _setParamBufferColumnValue(IDX_VDescription, vdescription);
    }

    public static final int IDX_DebitlocAmount = 19;

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getDebitlocAmount() {
      // Example: setDebitlocAmount(new BigDecimal("100.00")) fills slot 19, meta name
      // "debitlocAmount" typed Amount, and this getter then returns that BigDecimal.
      return (BigDecimal) _getParamBufferColumnValue(IDX_DebitlocAmount);
    }

    /**
     * 借方金额(本位币)[debitlocAmount]
     */
    public void setDebitlocAmount(BigDecimal debitlocAmount) {
      _setParamBufferColumnValue(IDX_DebitlocAmount, debitlocAmount);
    }

    public static final int IDX_CreditlocAmount = 20;

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getCreditlocAmount() {
      // Slot 20 holds the credit amount, next to debit in slot 19; both are typed Amount.
      return (BigDecimal) _getParamBufferColumnValue(IDX_CreditlocAmount);
    }

    /**
     * 贷方金额(本位币)[creditlocAmount]
     */
    public void setCreditlocAmount(BigDecimal creditlocAmount) {
      _setParamBufferColumnValue(IDX_CreditlocAmount, creditlocAmount);
    }

    public static final int IDX_Loccurrency = 21;

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoccurrency() {
      return (Long) _getParamBufferColumnValue(IDX_Loccurrency);
    }

    /**
     * 本位币[loccurrency]
     */
    public void setLoccurrency(Long loccurrency) {
      _setParamBufferColumnValue(IDX_Loccurrency, loccurrency);
    }

    public static final int IDX_RequestId = 22;

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
      return (Long) _getParamBufferColumnValue(IDX_RequestId);
    }

    /**
     * reqId[requestId]
     */
    public void setRequestId(Long requestId) {
      _setParamBufferColumnValue(IDX_RequestId, requestId);
    }

    public static final int IDX_MergeGrpKey = 23;

    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
      // The merge key (slot 23) and its hash (slot 24) are separate slots; this class never
      // derives one from the other, so both must be set.
      return (String) _getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    /**
     * 分组KEY[mergeGrpKey]
     */
    public void setMergeGrpKey(String mergeGrpKey) {
      _setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
    }

    public static final int IDX_GrpKeyHash = 24;

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGrpKeyHash() {
      // Read as Long because dtoMeta types slot 24 as BaseProp.
      return (Long) _getParamBufferColumnValue(IDX_GrpKeyHash);
    }

    /**
     * 分组KEY哈希值[grpKeyHash]
     */
    public void setGrpKeyHash(Long grpKeyHash) {
      _setParamBufferColumnValue(IDX_GrpKeyHash, grpKeyHash);
    }

    public static final int IDX_SourceBillNo = 25;

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceBillNo() {
      return (String) _getParamBufferColumnValue(IDX_SourceBillNo);
    }

    /**
     * 源单单号[sourceBillNo]
     */
    public void setSourceBillNo(String sourceBillNo) {
      // Last slot, 25; both meta arrays have exactly 26 entries.
      _setParamBufferColumnValue(IDX_SourceBillNo, sourceBillNo);
    }


    /**
     * Created once when the class loads. Entry i of the name and type arrays describes the slot
     * with IDX_ value i. A new column needs an entry appended to both arrays and a constant equal
     * to its position.
     */
    public static final SimpleBaseDTOMeta dtoMeta =
        SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            "t_fah_voucher_if",
            new String[] {"id", "number", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "billStatus", "description", "bizDate", "bookedDate", "creatorId", "createTime", "sourceType", "sourceSys", "attachments", "sourcebillType", "sourcebillId", "vdescription", "debitlocAmount", "creditlocAmount", "loccurrency", "requestId", "mergeGrpKey", "grpKeyHash", "sourceBillNo"},
            new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String});
}
