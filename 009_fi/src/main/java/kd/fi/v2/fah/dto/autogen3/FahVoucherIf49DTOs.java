/*
 * Gives typed, index-based access to the columns of table t_fah_voucher_if for a collection of
 * records kept by AbstractBaseDTOCollection. Each IDX_ constant is a column position, and the
 * static dtoMeta pairs those same positions with a column name and a DataValueTypeEnum. getDtoMeta
 * hands that shared descriptor to the base class. Getters read through _getParamBufferColumnValue
 * and then cast or convert, and setters write through _setParamBufferColumnValue, so the class
 * declares no instance fields of its own. Getters are kept out of fastjson and Jackson
 * serialization.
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
 * AbstractBaseDTOCollection 的子类，为底层数据库操作方便而做出的映射类。
 */
@SuppressWarnings("ALL")
public class FahVoucherIf49DTOs extends AbstractBaseDTOCollection {
    /**
     * Passed to buildSimpleBaseDTOMeta and returned by getTableName, so the descriptor and the
     * accessor report the same table.
     */
    public final static String DTO_TableName = "t_fah_voucher_if";
    /**
     * Only getEntityName returns this; dtoMeta is built from the table name, not from this value.
     */
    public final static String DTO_EntityName = "fah_voucher_if";

    /**
     * The no-argument form leaves sizing to the base class's no-argument constructor, while the
     * int form passes initialSize up unchanged.
     */
    public FahVoucherIf49DTOs() {}
    public FahVoucherIf49DTOs(int initialSize) {
        super(initialSize);}

    /**
     * Returns the single static descriptor rather than one per instance, so every collection of
     * this class shares one column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {return dtoMeta;};

    /**
     * 获取实体名
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }
    /**
     * 获取表名
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Each value must equal the position of the matching entry in both arrays given to
     * buildSimpleBaseDTOMeta below. For example, IDX_BillStatus is 7, and the eighth name is
     * billStatus with type String. Inserting a column means renumbering every later constant and
     * both arrays together.
     */
    public final static int IDX_Id = 0;
    public final static int IDX_Number = 1;
    public final static int IDX_BookTypeId = 2;
    public final static int IDX_BookId = 3;
    public final static int IDX_OrgId = 4;
    public final static int IDX_PeriodId = 5;
    public final static int IDX_TypeId = 6;
    public final static int IDX_BillStatus = 7;
    public final static int IDX_Description = 8;
    public final static int IDX_BizDate = 9;
    public final static int IDX_BookedDate = 10;
    public final static int IDX_CreatorId = 11;
    public final static int IDX_CreateTime = 12;
    public final static int IDX_SourceType = 13;
    public final static int IDX_SourceSys = 14;
    public final static int IDX_Attachments = 15;
    public final static int IDX_SourcebillType = 16;
    public final static int IDX_SourcebillId = 17;
    public final static int IDX_VDescription = 18;
    public final static int IDX_DebitlocAmount = 19;
    public final static int IDX_CreditlocAmount = 20;
    public final static int IDX_Loccurrency = 21;
    public final static int IDX_RequestId = 22;

    /**
     * Indices 23 to 25 continue the sequence after IDX_RequestId, and the name and type arrays end
     * with the same three entries in this order.
     */
    public final static int IDX_MergeGrpKey = 23;

    public final static int IDX_GrpKeyHash = 24;

    public final static int IDX_SourceBillNo = 25;

    /**
     * Built once at class load from the table name and two parallel arrays of 26 names and 26
     * value types. Position i in each array describes IDX constant i: index 19 is debitlocAmount
     * with Amount, read back as BigDecimal. A name or type placed out of order would attach to the
     * wrong IDX constant.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[] { "id", "number", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "billStatus", "description", "bizDate", "bookedDate", "creatorId", "createTime", "sourceType", "sourceSys", "attachments", "sourcebillType", "sourcebillId", "vdescription", "debitlocAmount", "creditlocAmount", "loccurrency", "requestId" ,"mergeGrpKey" ,"grpKeyHash" ,"sourceBillNo"},
            new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Int, DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp ,DataValueTypeEnum.String ,DataValueTypeEnum.BaseProp ,DataValueTypeEnum.String });

    /**
     * Both annotations keep this getter out of fastjson and Jackson output; the same pair sits on
     * every getter below, and setters carry none. The result is cast to Long, so an empty column
     * gives null and a stored non-Long value throws ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }
    /**
     * Setters neither convert nor check their argument; the value, null included, goes to
     * _setParamBufferColumnValue as given.
     */
    public void setId(Long val) {
        _setParamBufferColumnValue(IDX_Id, val);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        return (String) _getParamBufferColumnValue(IDX_Number);
    }
    public void setNumber(String val) {
        _setParamBufferColumnValue(IDX_Number, val);
    }
    /**
     * 核算账簿类型
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_BookTypeId);
    }
    public void setBookTypeId(Long val) {
        _setParamBufferColumnValue(IDX_BookTypeId, val);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() {
        return (Long) _getParamBufferColumnValue(IDX_BookId);
    }
    public void setBookId(Long val) {
        _setParamBufferColumnValue(IDX_BookId, val);
    }
    /**
     * 主体 / 组织
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }
    public void setOrgId(Long val) {
        _setParamBufferColumnValue(IDX_OrgId, val);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long) _getParamBufferColumnValue(IDX_PeriodId);
    }
    public void setPeriodId(Long val) {
        _setParamBufferColumnValue(IDX_PeriodId, val);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_TypeId);
    }
    public void setTypeId(Long val) {
        _setParamBufferColumnValue(IDX_TypeId, val);
    }
    /**
     * Registered as String in dtoMeta but exposed as Character. The raw value goes through
     * ObjectConverterFactory.getCharacter instead of a cast, while the setter stores the Character
     * as given.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getBillStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BillStatus));
    }
    public void setBillStatus(Character val) {
        _setParamBufferColumnValue(IDX_BillStatus, val);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return (String) _getParamBufferColumnValue(IDX_Description);
    }
    public void setDescription(String val) {
        _setParamBufferColumnValue(IDX_Description, val);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        // Registered as Date in dtoMeta; the raw value is cast straight to java.util.Date.
        return (Date) _getParamBufferColumnValue(IDX_BizDate);
    }
    public void setBizDate(Date val) {
        _setParamBufferColumnValue(IDX_BizDate, val);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date) _getParamBufferColumnValue(IDX_BookedDate);
    }
    public void setBookedDate(Date val) {
        _setParamBufferColumnValue(IDX_BookedDate, val);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long) _getParamBufferColumnValue(IDX_CreatorId);
    }
    public void setCreatorId(Long val) {
        _setParamBufferColumnValue(IDX_CreatorId, val);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        return (Date) _getParamBufferColumnValue(IDX_CreateTime);
    }
    public void setCreateTime(Date val) {
        _setParamBufferColumnValue(IDX_CreateTime, val);
    }
    /**
     * Like getBillStatus, this is a String column surfaced as Character through
     * ObjectConverterFactory.getCharacter.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getSourceType() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_SourceType));
    }
    public void setSourceType(Character val) {
        _setParamBufferColumnValue(IDX_SourceType, val);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceSys() {
        return (String) _getParamBufferColumnValue(IDX_SourceSys);
    }
    public void setSourceSys(String val) {
        _setParamBufferColumnValue(IDX_SourceSys, val);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
        // Attachments is the only column registered as Int, and its value is cast to Integer.
        return (Integer) _getParamBufferColumnValue(IDX_Attachments);
    }
    public void setAttachments(Integer val) {
        _setParamBufferColumnValue(IDX_Attachments, val);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourcebillType() {
        return (String) _getParamBufferColumnValue(IDX_SourcebillType);
    }
    public void setSourcebillType(String val) {
        _setParamBufferColumnValue(IDX_SourcebillType, val);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSourcebillId() {
        return (Long) _getParamBufferColumnValue(IDX_SourcebillId);
    }
    public void setSourcebillId(Long val) {
        _setParamBufferColumnValue(IDX_SourcebillId, val);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getVDescription() {
        return (String) _getParamBufferColumnValue(IDX_VDescription);
    }
    public void setVDescription(String val) {
        _setParamBufferColumnValue(IDX_VDescription, val);
    }
    /**
     * 本位币借方合计
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getDebitlocAmount() {
        // Amount type in dtoMeta, read back with a direct cast to BigDecimal.
        return (BigDecimal) _getParamBufferColumnValue(IDX_DebitlocAmount);
    }
    public void setDebitlocAmount(BigDecimal val) {
        _setParamBufferColumnValue(IDX_DebitlocAmount, val);
    }
    /**
     * 本位币贷方合计
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getCreditlocAmount() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_CreditlocAmount);
    }
    public void setCreditlocAmount(BigDecimal val) {
        _setParamBufferColumnValue(IDX_CreditlocAmount, val);
    }
    /**
     * 本位币币别
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoccurrency() {
        // BaseProp columns such as this one are exposed as Long values throughout the class.
        return (Long) _getParamBufferColumnValue(IDX_Loccurrency);
    }
    public void setLoccurrency(Long val) {
        _setParamBufferColumnValue(IDX_Loccurrency, val);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long) _getParamBufferColumnValue(IDX_RequestId);
    }
    public void setRequestId(Long val) {
        _setParamBufferColumnValue(IDX_RequestId, val);
    }


    /**
     * 合并凭证分组键
     *
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
        // String column at index 23, the first of the three placed after IDX_RequestId.
        return (String) _getParamBufferColumnValue(IDX_MergeGrpKey);
    }
    public void setMergeGrpKey(String val) {
        _setParamBufferColumnValue(IDX_MergeGrpKey, val);
    }

    /**
     * 能否合并汇总的key对应的hash值
     *
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGrpKeyHash() {
        // Registered as BaseProp, the same value type as the id columns, and cast to Long.
        return (Long) _getParamBufferColumnValue(IDX_GrpKeyHash);
    }
    public void setGrpKeyHash(Long val) {
        _setParamBufferColumnValue(IDX_GrpKeyHash, val);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceBillNo() {
        // Highest index, 25, and the final entry of both arrays in dtoMeta, so a further column
        // would take index 26 and be appended after it in each array.
        return (String) _getParamBufferColumnValue(IDX_SourceBillNo);
    }
    public void setSourceBillNo(String val) {
        _setParamBufferColumnValue(IDX_SourceBillNo, val);
    }
}
