/*
 * Gives typed, named access to one table's rows, which are held in an inherited column buffer
 * addressed by integer position. One static meta object is built from two parallel arrays of 31
 * column names and 31 value types, and every instance returns that same object from getDtoMeta.
 * Each IDX_ constant is a position in those arrays, and each getter and setter pair reads or
 * writes the buffer slot at that position through the inherited accessors. The getters are
 * annotated so that fastjson and Jackson skip them. Only the two Character columns are converted
 * on the way out.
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
 * Entity DTO Definition.
 */
public class FahAeHeaders49DTOs extends AbstractBaseDTOCollection {

    /**
     * The same constant is passed to the meta builder as the database table name and is returned
     * by getTableName, so the two cannot drift apart.
     */
    public static final String DTO_TableName = "t_fah_ae_headers";
    /**
     * Only getEntityName returns this name; it is not passed into dtoMeta.
     */
    public static final String DTO_EntityName = "fah_ae_headers";
    /**
     * The IDX_ values must equal each column's position in both arrays of dtoMeta. For example,
     * IDX_Attachments = 14 selects the fifteenth name, "attachments", and the fifteenth type, Int.
     * Inserting or removing a column means shifting every later index and both arrays together.
     * The indexes run 0 to 30, with no gaps.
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
    public static final int IDX_VoucherStatus = 30;

    /**
     * Both arrays hold 31 entries, and their order defines the column layout. Long id columns use
     * BaseProp, text uses String, the integer counts and versions use Int, and the two BigDecimal
     * amounts use Amount. reverseStatus (28) and voucherStatus (30) are declared String here even
     * though their accessors expose Character.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName /*DBTableName*/,
            new String[]{
                    "id",
                    "bookTypeId",
                    "bookId",
                    "orgId",
                    "periodId",
                    "typeId",
                    "description",
                    "bizDate",
                    "bookedDate",
                    "src_SysType",
                    "src_SysId",
                    "src_BillType",
                    "src_BillId",
                    "src_BillNo",
                    "attachments",
                    "loc_DebitAmt",
                    "loc_CreditAmt",
                    "loc_CurrencyId",
                    "srcEventId",
                    "acctRuleId",
                    "acctRuleVersion",
                    "acctPurposeId",
                    "acctPurposeVersion",
                    "creatorId",
                    "createTime",
                    "requestId",
                    "mergeGrpKey",
                    "relateId",
                    "reverseStatus",
                    "mergeRuleId",
                    "voucherStatus"
                    },
            new DataValueTypeEnum[]{
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.Date,
                    DataValueTypeEnum.Date,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.Int,
                    DataValueTypeEnum.Amount,
                    DataValueTypeEnum.Amount,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.Int,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.Int,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.Date,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.String
            }
    );

    /**
     * Constructor. 创建默认长度的 DTO Collection.
     */
    public FahAeHeaders49DTOs() {}

    /**
     * Constructor. 创建指定长度的 DTO Collection.
     * @param initialSize 是 DTO Collection 的长度。
     */
    public FahAeHeaders49DTOs(int initialSize) {
        // Passes the requested length straight to the base collection; the no-argument constructor
        // leaves the base default in place.
        super(initialSize);
    }

    /**
     * Returns the single static meta, so every instance of this class shares one column layout
     * instead of building its own.
     */
    protected SimpleBaseDTOMeta getDtoMeta(){
        return dtoMeta;
    }

    /**
     * Both annotations keep the entity name out of fastjson and Jackson output, so it is not
     * written as a data property.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName(){
        return DTO_EntityName;
    }

    /**
     * Overrides the base method and is hidden from both serializers, like the entity name.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName(){
        return DTO_TableName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId(){
        // Reads slot 0 of the buffer. Like every column getter below, the return type is fixed by
        // this signature and not checked against the BaseProp type in dtoMeta.
        return _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * The setters carry no serializer annotations. Each one writes its argument into the slot
     * named by its IDX_ constant, and the matching getter reads that same slot.
     */
    public void setId(Long v){
        _setParamBufferColumnValue(IDX_Id, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId(){
        // Slots 1 to 5 are Long columns declared BaseProp in dtoMeta, and they follow the same
        // read pattern as the id.
        return _getParamBufferColumnValue(IDX_BookTypeId);
    }

    public void setBookTypeId(Long v){
        _setParamBufferColumnValue(IDX_BookTypeId, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId(){
        return _getParamBufferColumnValue(IDX_BookId);
    }

    public void setBookId(Long v){
        _setParamBufferColumnValue(IDX_BookId, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId(){
        return _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long v){
        _setParamBufferColumnValue(IDX_OrgId, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId(){
        return _getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(Long v){
        _setParamBufferColumnValue(IDX_PeriodId, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId(){
        return _getParamBufferColumnValue(IDX_TypeId);
    }

    public void setTypeId(Long v){
        _setParamBufferColumnValue(IDX_TypeId, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription(){
        // Slot 6 is declared String in dtoMeta and is returned as a String without conversion.
        return _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String v){
        _setParamBufferColumnValue(IDX_Description, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate(){
        // Slots 7 and 8 are both declared Date in dtoMeta; this getter reads slot 7.
        return _getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date v){
        _setParamBufferColumnValue(IDX_BizDate, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate(){
        // Reads slot 8, the second of the two Date columns after bizDate.
        return _getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date v){
        _setParamBufferColumnValue(IDX_BookedDate, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType(){
        // Slots 9 and 10 are Long BaseProp columns; slot 11, which follows them, is a String.
        return _getParamBufferColumnValue(IDX_Src_SysType);
    }

    public void setSrc_SysType(Long v){
        _setParamBufferColumnValue(IDX_Src_SysType, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId(){
        return _getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(Long v){
        _setParamBufferColumnValue(IDX_Src_SysId, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType(){
        return _getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String v){
        _setParamBufferColumnValue(IDX_Src_BillType, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId(){
        return _getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long v){
        _setParamBufferColumnValue(IDX_Src_BillId, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo(){
        // Slot 13 is a String column, read without conversion.
        return _getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(String v){
        _setParamBufferColumnValue(IDX_Src_BillNo, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments(){
        // Slot 14 is one of the three Int columns in dtoMeta, with 20 and 22 the others, and is
        // returned as Integer.
        return _getParamBufferColumnValue(IDX_Attachments);
    }

    public void setAttachments(Integer v){
        _setParamBufferColumnValue(IDX_Attachments, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt(){
        // Slots 15 and 16 are the only Amount columns, and both are exposed as BigDecimal.
        return _getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }

    public void setLoc_DebitAmt(BigDecimal v){
        _setParamBufferColumnValue(IDX_Loc_DebitAmt, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt(){
        return _getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }

    public void setLoc_CreditAmt(BigDecimal v){
        _setParamBufferColumnValue(IDX_Loc_CreditAmt, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoc_CurrencyId(){
        // Slot 17 switches back to a Long BaseProp column after the two amounts.
        return _getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }

    public void setLoc_CurrencyId(Long v){
        _setParamBufferColumnValue(IDX_Loc_CurrencyId, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcEventId(){
        return _getParamBufferColumnValue(IDX_SrcEventId);
    }

    public void setSrcEventId(Long v){
        _setParamBufferColumnValue(IDX_SrcEventId, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId(){
        return _getParamBufferColumnValue(IDX_AcctRuleId);
    }

    public void setAcctRuleId(Long v){
        _setParamBufferColumnValue(IDX_AcctRuleId, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctRuleVersion(){
        // A version column declared Int, read from slot 20 and paired with the rule id in slot 19.
        return _getParamBufferColumnValue(IDX_AcctRuleVersion);
    }

    public void setAcctRuleVersion(Integer v){
        _setParamBufferColumnValue(IDX_AcctRuleVersion, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId(){
        return _getParamBufferColumnValue(IDX_AcctPurposeId);
    }

    public void setAcctPurposeId(Long v){
        _setParamBufferColumnValue(IDX_AcctPurposeId, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctPurposeVersion(){
        // Slot 22 pairs with the purpose id in slot 21, in the same way as the rule version.
        return _getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }

    public void setAcctPurposeVersion(Integer v){
        _setParamBufferColumnValue(IDX_AcctPurposeVersion, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId(){
        return _getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long v){
        _setParamBufferColumnValue(IDX_CreatorId, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime(){
        // Slot 24 is the third and last Date column in dtoMeta.
        return _getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date v){
        _setParamBufferColumnValue(IDX_CreateTime, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId(){
        return _getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long v){
        _setParamBufferColumnValue(IDX_RequestId, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey(){
        // Slot 26 is a String column that sits among Long BaseProp columns, so changing its type
        // means changing the accessor pair and the types array together.
        return _getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    public void setMergeGrpKey(String v){
        _setParamBufferColumnValue(IDX_MergeGrpKey, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId(){
        return _getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(Long v){
        _setParamBufferColumnValue(IDX_RelateId, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus(){
        // Unlike most getters, this one passes the raw slot 28 value through
        // ObjectConverterFactory.getCharacter before returning it. The meta declares this column
        // as String while the accessor exposes Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }

    public void setReverseStatus(Character v){
        // The setter stores the Character as given, with no conversion; only the read path goes
        // through the converter.
        _setParamBufferColumnValue(IDX_ReverseStatus, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId(){
        // Slot 29 is a Long BaseProp column placed between the two Character status columns.
        return _getParamBufferColumnValue(IDX_MergeRuleId);
    }

    public void setMergeRuleId(Long v){
        _setParamBufferColumnValue(IDX_MergeRuleId, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getVoucherStatus(){
        // Slot 30, the last column, is also declared String in dtoMeta and is converted to
        // Character on read in the same way as reverseStatus.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_VoucherStatus));
    }

    public void setVoucherStatus(Character v){
        // Writes the final slot, index 30, which is the upper bound of the column positions
        // defined by dtoMeta.
        _setParamBufferColumnValue(IDX_VoucherStatus, v);
    }
}
