/*
 * Holds rows of the voucher interface table in a column-indexed collection: dtoMeta lines up 26
 * column names with 26 value types, and each IDX_ constant is the shared position in both arrays.
 * Typed getters and setters only forward their IDX_ constant to the inherited buffer accessors, so
 * no field storage lives here. The base class reads the layout through the getDtoMeta override,
 * while getTableName and getEntityName return fixed names. Getters are excluded from fastjson and
 * Jackson output, and two Character columns go through ObjectConverterFactory rather than a cast.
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
 * 会计引擎分录接口表委托接口对象数据DTO [集合类]<br>
 *
 */

public class FahVoucherIf14DTOs extends  AbstractBaseDTOCollection {
    /**
     * Both getTableName and the dtoMeta builder use this constant, so the table name cannot differ
     * between them.
     */
    public final static String DTO_TableName = "t_fah_voucher_if";
    /**
     * Returned only by getEntityName, which, unlike getTableName, overrides nothing.
     */
    public final static String DTO_EntityName = "fah_voucher_if";

    // 业务主键
    public final static int IDX_Id = 0;
    // 单据编号
    public final static int IDX_Number = 1;
    // 账套类型
    public final static int IDX_BookTypeId = 2;
    // 账簿
    public final static int IDX_BookId = 3;
    // 核算组织
    public final static int IDX_OrgId = 4;
    // 会计期间
    public final static int IDX_PeriodId = 5;
    // 凭证类型
    public final static int IDX_TypeId = 6;
    // 单据状态
    public final static int IDX_BillStatus = 7;
    // 摘要
    public final static int IDX_Description = 8;
    // 业务日期
    public final static int IDX_BizDate = 9;
    // 入账日期
    public final static int IDX_BookedDate = 10;
    // 制单人
    public final static int IDX_CreatorId = 11;
    // 创建时间
    public final static int IDX_CreateTime = 12;
    // 源头单据类型
    public final static int IDX_SourceType = 13;
    // 源头单据所属系统
    public final static int IDX_SourceSys = 14;
    // 附件数
    public final static int IDX_Attachments = 15;
    // 来源单据类型
    public final static int IDX_SourcebillType = 16;
    // 来源单据
    public final static int IDX_SourcebillId = 17;
    // 分录摘要
    public final static int IDX_VDescription = 18;
    // 借方金额(本位币)
    public final static int IDX_DebitlocAmount = 19;
    // 贷方金额(本位币)
    public final static int IDX_CreditlocAmount = 20;
    // 本位币
    public final static int IDX_Loccurrency = 21;
    // 请求ID
    public final static int IDX_RequestId = 22;
    // 合并分组维度关键字
    public final static int IDX_MergeGrpKey = 23;
    // 合并分组维度关键字哈希值
    public final static int IDX_GrpKeyHash = 24;
    // 来源单据编号
    public final static int IDX_SourceBillNo = 25;


    /**
     * Created once at class load and shared across instances. The names, the types and the IDX_
     * constants must stay aligned: IDX_CreditlocAmount is 20, so name 20 is creditlocAmount and
     * type 20 is Amount. If a column is inserted in one array alone, every later accessor reaches
     * the wrong column and its cast may throw.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{
                        "id",
                        "number",
                        "bookTypeId",
                        "bookId",
                        "orgId",
                        "periodId",
                        "typeId",
                        "billStatus",
                        "description",
                        "bizDate",
                        "bookedDate",
                        "creatorId",
                        "createTime",
                        "sourceType",
                        "sourceSys",
                        "attachments",
                        "sourcebillType",
                        "sourcebillId",
                        "vdescription",
                        "debitlocAmount",
                        "creditlocAmount",
                        "loccurrency",
                        "requestId",
                        "mergeGrpKey",
                        "grpKeyHash",
                        "sourceBillNo",
            },new DataValueTypeEnum[]{
                        DataValueTypeEnum.BaseProp,	//  "id",
                        DataValueTypeEnum.String,	//  "number",
                        DataValueTypeEnum.BaseProp,	//  "bookTypeId",
                        DataValueTypeEnum.BaseProp,	//  "bookId",
                        DataValueTypeEnum.BaseProp,	//  "orgId",
                        DataValueTypeEnum.BaseProp,	//  "periodId",
                        DataValueTypeEnum.BaseProp,	//  "typeId",
                        DataValueTypeEnum.String,	//  "billStatus",
                        DataValueTypeEnum.String,	//  "description",
                        DataValueTypeEnum.Date,	//  "bizDate",
                        DataValueTypeEnum.Date,	//  "bookedDate",
                        DataValueTypeEnum.BaseProp,	//  "creatorId",
                        DataValueTypeEnum.Date,	//  "createTime",
                        DataValueTypeEnum.String,	//  "sourceType",
                        DataValueTypeEnum.String,	//  "sourceSys",
                        DataValueTypeEnum.Int,	//  "attachments",
                        DataValueTypeEnum.String,	//  "sourcebillType",
                        DataValueTypeEnum.BaseProp,	//  "sourcebillId",
                        DataValueTypeEnum.String,	//  "vdescription",
                        DataValueTypeEnum.Amount,	//  "debitlocAmount",
                        DataValueTypeEnum.Amount,	//  "creditlocAmount",
                        DataValueTypeEnum.BaseProp,	//  "loccurrency",
                        DataValueTypeEnum.BaseProp,	//  "requestId",
                        DataValueTypeEnum.String,	//  "mergeGrpKey",
                        DataValueTypeEnum.BaseProp,	//  "grpKeyHash",
                        DataValueTypeEnum.String,	//  "sourceBillNo",
            });


    /**
     * All setup is left to the base class default constructor.
     */
    public FahVoucherIf14DTOs() {
    }
    /**
     * Forwards cap unchanged to the base constructor; no validation happens here.
     */
    public FahVoucherIf14DTOs(int cap) {
        super(cap);
    }

    /**
     * Hands the base class the single static dtoMeta, so all instances share one 26-column layout.
     */
    @Override
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }


    /**
     * The two annotations drop the entity name from fastjson and Jackson output. The value is the
     * class constant, not taken from dtoMeta.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the base getter with the constant dtoMeta was also built from.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }


    /**
     * As with every getter that follows, reads one column by its IDX_ constant and casts it. A
     * null comes back as null, but a stored object of another type throws ClassCastException. The
     * annotations keep each column getter out of fastjson and Jackson output, while the setters
     * are left unannotated.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }
    /**
     * Every setter stores its argument at the matching column index without any null or value
     * check here.
     */
    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        return (String) _getParamBufferColumnValue(IDX_Number);
    }
    public void setNumber(String number) {
        _setParamBufferColumnValue(IDX_Number, number);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_BookTypeId);
    }
    public void setBookTypeId(Long bookTypeId) {
        _setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() {
        return (Long) _getParamBufferColumnValue(IDX_BookId);
    }
    public void setBookId(Long bookId) {
        _setParamBufferColumnValue(IDX_BookId, bookId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }
    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long) _getParamBufferColumnValue(IDX_PeriodId);
    }
    public void setPeriodId(Long periodId) {
        _setParamBufferColumnValue(IDX_PeriodId, periodId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_TypeId);
    }
    public void setTypeId(Long typeId) {
        _setParamBufferColumnValue(IDX_TypeId, typeId);
    }

    /**
     * The column is typed String in dtoMeta but exposed as Character, so the raw value is passed
     * to ObjectConverterFactory.getCharacter. A direct (Character) cast would throw on a stored
     * String.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getBillStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BillStatus));
    }
    /**
     * Writes the Character as given, although dtoMeta declares the column as String.
     */
    public void setBillStatus(Character billStatus) {
        _setParamBufferColumnValue(IDX_BillStatus, billStatus);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return (String) _getParamBufferColumnValue(IDX_Description);
    }
    public void setDescription(String description) {
        _setParamBufferColumnValue(IDX_Description, description);
    }

    /**
     * bizDate, bookedDate and createTime, columns 9, 10 and 12, are all cast to java.util.Date, so
     * another date type stored there would fail.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        return (Date) _getParamBufferColumnValue(IDX_BizDate);
    }
    public void setBizDate(Date bizDate) {
        _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date) _getParamBufferColumnValue(IDX_BookedDate);
    }
    public void setBookedDate(Date bookedDate) {
        _setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long) _getParamBufferColumnValue(IDX_CreatorId);
    }
    public void setCreatorId(Long creatorId) {
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        return (Date) _getParamBufferColumnValue(IDX_CreateTime);
    }
    public void setCreateTime(Date createTime) {
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    /**
     * Converted the same way as getBillStatus, since this column is also declared String but
     * exposed as Character.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getSourceType() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_SourceType));
    }
    public void setSourceType(Character sourceType) {
        _setParamBufferColumnValue(IDX_SourceType, sourceType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceSys() {
        return (String) _getParamBufferColumnValue(IDX_SourceSys);
    }
    public void setSourceSys(String sourceSys) {
        _setParamBufferColumnValue(IDX_SourceSys, sourceSys);
    }

    /**
     * dtoMeta types this column Int, so an Integer is expected; a Long would fail this cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
        return (Integer) _getParamBufferColumnValue(IDX_Attachments);
    }
    public void setAttachments(Integer attachments) {
        _setParamBufferColumnValue(IDX_Attachments, attachments);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourcebillType() {
        return (String) _getParamBufferColumnValue(IDX_SourcebillType);
    }
    public void setSourcebillType(String sourcebillType) {
        _setParamBufferColumnValue(IDX_SourcebillType, sourcebillType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSourcebillId() {
        return (Long) _getParamBufferColumnValue(IDX_SourcebillId);
    }
    public void setSourcebillId(Long sourcebillId) {
        _setParamBufferColumnValue(IDX_SourcebillId, sourcebillId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getVDescription() {
        return (String) _getParamBufferColumnValue(IDX_VDescription);
    }
    public void setVDescription(String vdescription) {
        _setParamBufferColumnValue(IDX_VDescription, vdescription);
    }

    /**
     * Local-currency debit and credit sit in two Amount columns, 19 and 20, each read as
     * BigDecimal with no scale or sign handling here.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getDebitlocAmount() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_DebitlocAmount);
    }
    public void setDebitlocAmount(BigDecimal debitlocAmount) {
        _setParamBufferColumnValue(IDX_DebitlocAmount, debitlocAmount);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getCreditlocAmount() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_CreditlocAmount);
    }
    public void setCreditlocAmount(BigDecimal creditlocAmount) {
        _setParamBufferColumnValue(IDX_CreditlocAmount, creditlocAmount);
    }

    /**
     * Declared BaseProp like the id columns, so it is read back as a Long.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoccurrency() {
        return (Long) _getParamBufferColumnValue(IDX_Loccurrency);
    }
    public void setLoccurrency(Long loccurrency) {
        _setParamBufferColumnValue(IDX_Loccurrency, loccurrency);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long) _getParamBufferColumnValue(IDX_RequestId);
    }
    public void setRequestId(Long requestId) {
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }

    /**
     * The grouping key text and its hash, indexes 23 and 24, are stored independently. Changing
     * one here does not touch the other.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
        return (String) _getParamBufferColumnValue(IDX_MergeGrpKey);
    }
    public void setMergeGrpKey(String mergeGrpKey) {
        _setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
    }

    /**
     * Read as Long because dtoMeta marks it BaseProp, like the id columns.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGrpKeyHash() {
        return (Long) _getParamBufferColumnValue(IDX_GrpKeyHash);
    }
    public void setGrpKeyHash(Long grpKeyHash) {
        _setParamBufferColumnValue(IDX_GrpKeyHash, grpKeyHash);
    }

    /**
     * Final column, index 25. Any added column would take index 26 and must be appended to both
     * dtoMeta arrays in that slot.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceBillNo() {
        return (String) _getParamBufferColumnValue(IDX_SourceBillNo);
    }
    public void setSourceBillNo(String sourceBillNo) {
        _setParamBufferColumnValue(IDX_SourceBillNo, sourceBillNo);
    }

}
