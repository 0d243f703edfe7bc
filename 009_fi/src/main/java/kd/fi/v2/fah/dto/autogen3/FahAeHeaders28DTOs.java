/*
 * Stores accounting-entry header columns for table t_fah_ae_headers in the parameter buffer
 * inherited from AbstractBaseDTOCollection, addressing each column by a fixed integer position.
 * The IDX_ constants, the name array and the type array in dtoMeta all share one ordering, so
 * position 15 is the local debit amount in all three. Each typed getter reads its slot with
 * _getParamBufferColumnValue and then casts or converts the value. Each setter writes its slot
 * with _setParamBufferColumnValue. Getters and the entity and table name accessors are excluded
 * from both fastjson and Jackson serialization.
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
 * Silences the cast warnings the compiler may raise for the explicit casts that the column getters
 * apply to the untyped buffer value.
 */
@SuppressWarnings({"cast"})
public class FahAeHeaders28DTOs extends AbstractBaseDTOCollection {
    /**
     *
     *SimpleBaseDTOMeta的表名属性
     */
    public static final String DTO_TableName = "t_fah_ae_headers";
    /**
     * SimpleBaseDTOMeta的实体名属性
     */
    public static final String DTO_EntityName = "fah_ae_headers";
    /**
     * ID
     * 基础属性
     */
    public static final int IDX_Id = 0;
    /**
     * 账簿类型
     * 基础属性
     */
    public static final int IDX_BookTypeId = 1;
    /**
     * 账簿
     * 基础属性
     */
    public static final int IDX_BookId = 2;
    /**
     * 组织
     * 基础属性
     */
    public static final int IDX_OrgId = 3;
    /**
     * 会计期间
     * 基础属性
     */
    public static final int IDX_PeriodId = 4;
    /**
     * 事务类型
     * 基础属性
     */
    public static final int IDX_TypeId = 5;
    /**
     * 摘要
     * 字符串类型
     */
    public static final int IDX_Description = 6;
    /**
     * 业务日期
     * 日期类型
     */
    public static final int IDX_BizDate = 7;
    /**
     * 入账日期
     * 日期类型
     */
    public static final int IDX_BookedDate = 8;
    /**
     * 来源系统
     * 基础属性
     */
    public static final int IDX_Src_SysType = 9;
    /**
     * 业务应用
     * 基础属性
     */
    public static final int IDX_Src_SysId = 10;
    /**
     * 来源单据类型
     * 字符串类型
     */
    public static final int IDX_Src_BillType = 11;
    /**
     * 单据ID
     * 基础属性
     */
    public static final int IDX_Src_BillId = 12;
    /**
     * 单据号
     * 字符串类型
     */
    public static final int IDX_Src_BillNo = 13;
    /**
     * 附件数量
     * Int32类型
     */
    public static final int IDX_Attachments = 14;
    /**
     * 本币借方金额
     * 金额类型
     */
    public static final int IDX_Loc_DebitAmt = 15;
    /**
     * 本币贷方金额
     * 金额类型
     */
    public static final int IDX_Loc_CreditAmt = 16;
    /**
     * 本位币
     * 基础属性
     */
    public static final int IDX_Loc_CurrencyId = 17;
    /**
     * 来源事件
     * 基础属性
     */
    public static final int IDX_SrcEventId = 18;
    /**
     * 取值规则
     * 基础属性
     */
    public static final int IDX_AcctRuleId = 19;
    /**
     * 规则版本
     * Int32类型
     */
    public static final int IDX_AcctRuleVersion = 20;
    /**
     * 取值方案
     * 基础属性
     */
    public static final int IDX_AcctPurposeId = 21;
    /**
     * 方案版本号
     * Int32类型
     */
    public static final int IDX_AcctPurposeVersion = 22;
    /**
     * 创建人
     * 基础属性
     */
    public static final int IDX_CreatorId = 23;
    /**
     * 创建日期
     * 日期类型
     */
    public static final int IDX_CreateTime = 24;
    /**
     * 请求ID
     * 基础属性
     */
    public static final int IDX_RequestId = 25;
    /**
     * 合并分录分组键
     * 字符串类型
     */
    public static final int IDX_MergeGrpKey = 26;
    /**
     * 凭证冲销时，此字段表示冲销源凭证；凭证重算时，此字段表示新旧凭证关联
     * 基础属性
     */
    public static final int IDX_RelateId = 27;
    /**
     * 冲销状态
     * 字符类型
     */
    public static final int IDX_ReverseStatus = 28;
    /**
     * 合并组
     * 基础属性
     */
    public static final int IDX_MergeRuleId = 29;
    /**
     * 凭证状态
     */
    public static final int IDX_VoucherStatus = 30;


    // Built once when the class loads and shared by every instance. The 31 property names and 31
    // value types are matched by array position to IDX_Id through IDX_VoucherStatus; for example,
    // index 14 is "attachments" with Int and index 15 is "loc_DebitAmt" with Amount. Adding or
    // reordering a column means changing the constant, the name and the type together. Otherwise a
    // getter reads a slot that the metadata describes as a different column. The two status
    // columns are declared String here, which is why their getters convert the value instead of
    // casting it.
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta
            (DTO_TableName,new String[]{
                "id", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "description", "bizDate", "bookedDate", "src_SysType", "src_SysId", "src_BillType", "src_BillId", "src_BillNo", "attachments", "loc_DebitAmt", "loc_CreditAmt", "loc_CurrencyId", "srcEventId", "acctRuleId", "acctRuleVersion", "acctPurposeId", "acctPurposeVersion", "creatorId", "createTime", "requestId", "mergeGrpKey", "relateId", "reverseStatus", "mergeRuleId", "voucherStatus" }
            ,new DataValueTypeEnum[]{
                DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Int, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String
            });

    // Delegates straight to the base constructor; all buffer handling lives in
    // AbstractBaseDTOCollection.
    public FahAeHeaders28DTOs() {
        super();
    }

    // Passes the size through to the base constructor unchanged; what that number limits is
    // decided there.
    public FahAeHeaders28DTOs(int size) {
        super(size);
    }

    // Hands the base class the single static dtoMeta, so each collection of this type sees the
    // same column names and types without rebuilding them.
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    // Marked for both serializers so the constant entity name is not written out as a property of
    // every serialized object.
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    // Returns the same table name that dtoMeta was built with, which keeps the two in agreement.
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

     /**
     * ID
     * 基础属性
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId(){
        // Casting the raw slot value to Long yields null for a null slot. It throws
        // ClassCastException if the slot holds any other type, such as an Integer.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }
    /**
     * ID
     * 基础属性
     */
    public void setId(Long newValue){
        // Stores the reference as given at slot 0; a null argument is not rejected at this level.
        _setParamBufferColumnValue(IDX_Id,newValue);
    }
     /**
     * 账簿类型
     * 基础属性
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId(){
        return (Long) _getParamBufferColumnValue(IDX_BookTypeId);
    }
    /**
     * 账簿类型
     * 基础属性
     */
    public void setBookTypeId(Long newValue){
        _setParamBufferColumnValue(IDX_BookTypeId,newValue);
    }
     /**
     * 账簿
     * 基础属性
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId(){
        return (Long) _getParamBufferColumnValue(IDX_BookId);
    }
    /**
     * 账簿
     * 基础属性
     */
    public void setBookId(Long newValue){
        _setParamBufferColumnValue(IDX_BookId,newValue);
    }
     /**
     * 组织
     * 基础属性
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId(){
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }
    /**
     * 组织
     * 基础属性
     */
    public void setOrgId(Long newValue){
        _setParamBufferColumnValue(IDX_OrgId,newValue);
    }
     /**
     * 会计期间
     * 基础属性
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId(){
        return (Long) _getParamBufferColumnValue(IDX_PeriodId);
    }
    /**
     * 会计期间
     * 基础属性
     */
    public void setPeriodId(Long newValue){
        _setParamBufferColumnValue(IDX_PeriodId,newValue);
    }
     /**
     * 事务类型
     * 基础属性
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId(){
        return (Long) _getParamBufferColumnValue(IDX_TypeId);
    }
    /**
     * 事务类型
     * 基础属性
     */
    public void setTypeId(Long newValue){
        _setParamBufferColumnValue(IDX_TypeId,newValue);
    }
     /**
     * 摘要
     * 字符串类型
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription(){
        // A String cast on a non-String slot value throws ClassCastException, while null passes
        // through as null.
        return (String) _getParamBufferColumnValue(IDX_Description);
    }
    /**
     * 摘要
     * 字符串类型
     */
    public void setDescription(String newValue){
        _setParamBufferColumnValue(IDX_Description,newValue);
    }
     /**
     * 业务日期
     * 日期类型
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate(){
        // Returns whatever Date object the slot holds through a plain cast, with no conversion or
        // copy made here.
        return (Date) _getParamBufferColumnValue(IDX_BizDate);
    }
    /**
     * 业务日期
     * 日期类型
     */
    public void setBizDate(Date newValue){
        _setParamBufferColumnValue(IDX_BizDate,newValue);
    }
     /**
     * 入账日期
     * 日期类型
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate(){
        return (Date) _getParamBufferColumnValue(IDX_BookedDate);
    }
    /**
     * 入账日期
     * 日期类型
     */
    public void setBookedDate(Date newValue){
        _setParamBufferColumnValue(IDX_BookedDate,newValue);
    }
     /**
     * 来源系统
     * 基础属性
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType(){
        // Src_SysType is a BaseProp column at index 9 and so is read as a Long id, even though its
        // name reads as a type.
        return (Long) _getParamBufferColumnValue(IDX_Src_SysType);
    }
    /**
     * 来源系统
     * 基础属性
     */
    public void setSrc_SysType(Long newValue){
        _setParamBufferColumnValue(IDX_Src_SysType,newValue);
    }
     /**
     * 业务应用
     * 基础属性
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId(){
        return (Long) _getParamBufferColumnValue(IDX_Src_SysId);
    }
    /**
     * 业务应用
     * 基础属性
     */
    public void setSrc_SysId(Long newValue){
        _setParamBufferColumnValue(IDX_Src_SysId,newValue);
    }
     /**
     * 来源单据类型
     * 字符串类型
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType(){
        return (String) _getParamBufferColumnValue(IDX_Src_BillType);
    }
    /**
     * 来源单据类型
     * 字符串类型
     */
    public void setSrc_BillType(String newValue){
        _setParamBufferColumnValue(IDX_Src_BillType,newValue);
    }
     /**
     * 单据ID
     * 基础属性
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId(){
        return (Long) _getParamBufferColumnValue(IDX_Src_BillId);
    }
    /**
     * 单据ID
     * 基础属性
     */
    public void setSrc_BillId(Long newValue){
        _setParamBufferColumnValue(IDX_Src_BillId,newValue);
    }
     /**
     * 单据号
     * 字符串类型
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo(){
        return (String) _getParamBufferColumnValue(IDX_Src_BillNo);
    }
    /**
     * 单据号
     * 字符串类型
     */
    public void setSrc_BillNo(String newValue){
        _setParamBufferColumnValue(IDX_Src_BillNo,newValue);
    }
     /**
     * 附件数量
     * Int32类型
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments(){
        // Attachments is cast to Integer, not Long, which matches the Int type at index 14 of
        // dtoMeta. A Long stored in this slot would fail the cast.
        return (Integer) _getParamBufferColumnValue(IDX_Attachments);
    }
    /**
     * 附件数量
     * Int32类型
     */
    public void setAttachments(Integer newValue){
        _setParamBufferColumnValue(IDX_Attachments,newValue);
    }
     /**
     * 本币借方金额
     * 金额类型
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt(){
        // The debit amount is read as BigDecimal to match the Amount type at index 15. No scale or
        // rounding is applied on the way out.
        return (BigDecimal) _getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }
    /**
     * 本币借方金额
     * 金额类型
     */
    public void setLoc_DebitAmt(BigDecimal newValue){
        // The value is stored unchanged, so whatever scale the caller chose stays in the buffer.
        _setParamBufferColumnValue(IDX_Loc_DebitAmt,newValue);
    }
     /**
     * 本币贷方金额
     * 金额类型
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt(){
        return (BigDecimal) _getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }
    /**
     * 本币贷方金额
     * 金额类型
     */
    public void setLoc_CreditAmt(BigDecimal newValue){
        _setParamBufferColumnValue(IDX_Loc_CreditAmt,newValue);
    }
     /**
     * 本位币
     * 基础属性
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoc_CurrencyId(){
        return (Long) _getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }
    /**
     * 本位币
     * 基础属性
     */
    public void setLoc_CurrencyId(Long newValue){
        _setParamBufferColumnValue(IDX_Loc_CurrencyId,newValue);
    }
     /**
     * 来源事件
     * 基础属性
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcEventId(){
        return (Long) _getParamBufferColumnValue(IDX_SrcEventId);
    }
    /**
     * 来源事件
     * 基础属性
     */
    public void setSrcEventId(Long newValue){
        _setParamBufferColumnValue(IDX_SrcEventId,newValue);
    }
     /**
     * 取值规则
     * 基础属性
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId(){
        return (Long) _getParamBufferColumnValue(IDX_AcctRuleId);
    }
    /**
     * 取值规则
     * 基础属性
     */
    public void setAcctRuleId(Long newValue){
        _setParamBufferColumnValue(IDX_AcctRuleId,newValue);
    }
     /**
     * 规则版本
     * Int32类型
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctRuleVersion(){
        // The rule version uses Integer, like the other Int columns at indexes 14, 20 and 22,
        // unlike the Long used for the BaseProp id columns.
        return (Integer) _getParamBufferColumnValue(IDX_AcctRuleVersion);
    }
    /**
     * 规则版本
     * Int32类型
     */
    public void setAcctRuleVersion(Integer newValue){
        _setParamBufferColumnValue(IDX_AcctRuleVersion,newValue);
    }
     /**
     * 取值方案
     * 基础属性
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId(){
        return (Long) _getParamBufferColumnValue(IDX_AcctPurposeId);
    }
    /**
     * 取值方案
     * 基础属性
     */
    public void setAcctPurposeId(Long newValue){
        _setParamBufferColumnValue(IDX_AcctPurposeId,newValue);
    }
     /**
     * 方案版本号
     * Int32类型
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctPurposeVersion(){
        return (Integer) _getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }
    /**
     * 方案版本号
     * Int32类型
     */
    public void setAcctPurposeVersion(Integer newValue){
        _setParamBufferColumnValue(IDX_AcctPurposeVersion,newValue);
    }
     /**
     * 创建人
     * 基础属性
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId(){
        return (Long) _getParamBufferColumnValue(IDX_CreatorId);
    }
    /**
     * 创建人
     * 基础属性
     */
    public void setCreatorId(Long newValue){
        _setParamBufferColumnValue(IDX_CreatorId,newValue);
    }
     /**
     * 创建日期
     * 日期类型
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime(){
        // CreateTime is a Date column at index 24 even though its name ends in Time. The getter
        // returns the stored Date as it is.
        return (Date) _getParamBufferColumnValue(IDX_CreateTime);
    }
    /**
     * 创建日期
     * 日期类型
     */
    public void setCreateTime(Date newValue){
        _setParamBufferColumnValue(IDX_CreateTime,newValue);
    }
     /**
     * 请求ID
     * 基础属性
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId(){
        // RequestId is a BaseProp column at index 25, so it is read as a Long in the same way as
        // the other id columns.
        return (Long) _getParamBufferColumnValue(IDX_RequestId);
    }
    /**
     * 请求ID
     * 基础属性
     */
    public void setRequestId(Long newValue){
        _setParamBufferColumnValue(IDX_RequestId,newValue);
    }
     /**
     * 合并分录分组键
     * 字符串类型
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey(){
        return (String) _getParamBufferColumnValue(IDX_MergeGrpKey);
    }
    /**
     * 合并分录分组键
     * 字符串类型
     */
    public void setMergeGrpKey(String newValue){
        _setParamBufferColumnValue(IDX_MergeGrpKey,newValue);
    }
     /**
     * 凭证冲销时，此字段表示冲销源凭证；凭证重算时，此字段表示新旧凭证关联
     * 基础属性
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId(){
        // The field's comment gives two meanings depending on context, a reversal source or a
        // recalculation link. The code only stores and returns a Long in either case.
        return (Long) _getParamBufferColumnValue(IDX_RelateId);
    }
    /**
     * 凭证冲销时，此字段表示冲销源凭证；凭证重算时，此字段表示新旧凭证关联
     * 基础属性
     */
    public void setRelateId(Long newValue){
        _setParamBufferColumnValue(IDX_RelateId,newValue);
    }
     /**
     * 冲销状态
     * 字符类型
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus(){
        // Uses ObjectConverterFactory.getCharacter instead of a cast because dtoMeta declares this
        // column as String, so the slot may hold a value that is not already a Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }
    /**
     * 冲销状态
     * 字符类型
     */
    public void setReverseStatus(Character newValue){
        // Writes the Character as given; reading it back goes through the converter in the getter.
        _setParamBufferColumnValue(IDX_ReverseStatus,newValue);
    }
     /**
     * 合并组
     * 基础属性
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId(){
        // MergeRuleId at index 29 is a Long id, while the related MergeGrpKey at index 26 is a
        // String column, so the two are not interchangeable.
        return (Long) _getParamBufferColumnValue(IDX_MergeRuleId);
    }
    /**
     * 合并组
     * 基础属性
     */
    public void setMergeRuleId(Long newValue){
        _setParamBufferColumnValue(IDX_MergeRuleId,newValue);
    }
     /**
     * 凭证状态
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getVoucherStatus(){
        // Applies the same conversion as getReverseStatus, because this column is also declared
        // String, at index 30 of dtoMeta.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_VoucherStatus));
    }
    /**
     * 凭证状态
     */
    public void setVoucherStatus(Character newValue){
        // This is the last column, at index 30. A new column after it needs constant 31 plus
        // matching entries at the end of both dtoMeta arrays.
        _setParamBufferColumnValue(IDX_VoucherStatus,newValue);
    }
}
