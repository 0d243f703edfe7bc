/*
 * Holds rows for the t_fah_ae_headers table as a column-indexed collection. One static metadata
 * object pairs 31 column names with their value types. Typed accessors read and write a column by
 * passing its fixed index to the inherited parameter-buffer methods. The IDX constants, the name
 * array and the type array run in parallel, so position n in each must describe the same column.
 * Getters are hidden from fastjson and Jackson serialization, while setters carry no such
 * annotations.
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
 * 批量版-业务凭证-表DTO实现类
 */
public class FahAeHeaders17DTOs extends AbstractBaseDTOCollection {
    /**
     * Physical table name; getTableName returns the same literal instead of this constant, so a
     * rename must change both places.
     */
    public final static String DTO_TableName = "t_fah_ae_headers";
    /**
     * Entity name; getEntityName repeats this literal rather than reading the constant, so the two
     * must be edited together.
     */
    public final static String DTO_EntityName = "fah_ae_headers";

    /**
     * Leaves all sizing to the base collection's own defaults.
     */
    public FahAeHeaders17DTOs(){
	}

	/**
	 * Hands initialSize unchanged to the base collection; this is the only difference from the
	 * no-argument constructor.
	 */
	public FahAeHeaders17DTOs(int initialSize){
		super(initialSize);
	}

 

    //***************************   元数据   ********************************//

    public final static int IDX_Id = 0;
    /**
     * Each IDX value is a position in both arrays given to dtoMeta below and the slot its accessor
     * pair uses. Inserting or reordering a column means shifting every later index and both arrays
     * in step, or accessors will read the wrong column.
     */
    public final static int IDX_BookTypeId = 1;//账簿类型ID
    public final static int IDX_BookId = 2;//账簿ID
    public final static int IDX_OrgId = 3;//业务单元ID
    public final static int IDX_PeriodId = 4;//会计期间ID
    public final static int IDX_TypeId = 5;//业务凭证类型ID
    public final static int IDX_Description = 6;//摘要
    public final static int IDX_BizDate = 7;//业务日期
    public final static int IDX_BookedDate = 8;//记账日期
    public final static int IDX_Src_SysType = 9;//源系统类型
    public final static int IDX_Src_SysId = 10;//源系统
    public final static int IDX_Src_BillType = 11;//源单类型
    public final static int IDX_Src_BillId = 12;//源单ID
    public final static int IDX_Src_BillNo = 13;//源单编号
    public final static int IDX_Attachments = 14;//附件数
    /**
     * Worked case: index 15 selects names[15] "loc_DebitAmt" and types[15] Amount, and
     * getLoc_DebitAmt casts that same slot to BigDecimal.
     */
    public final static int IDX_Loc_DebitAmt = 15;//本位币借方合计金额
    public final static int IDX_Loc_CreditAmt = 16;//本位币贷方合计金额
    public final static int IDX_Loc_CurrencyId = 17;//本位币
    public final static int IDX_SrcEventId = 18;//源事件ID
    public final static int IDX_AcctRuleId = 19;//核算规则ID
    public final static int IDX_AcctRuleVersion = 20;//核算规则版本号
    public final static int IDX_AcctPurposeId = 21;//核算用途ID
    public final static int IDX_AcctPurposeVersion = 22;//核算用途版本号
    public final static int IDX_CreatorId = 23;//创建人
    public final static int IDX_CreateTime = 24;//创建时间
    public final static int IDX_RequestId = 25;//requestId
    public final static int IDX_MergeGrpKey = 26;//合并分组Key
    public final static int IDX_RelateId = 27;//关联ID
    /**
     * The metadata types this column as String, but its accessors use Character; see
     * getReverseStatus for how the two meet.
     */
    public final static int IDX_ReverseStatus = 28;//红冲状态
    public final static int IDX_MergeRuleId = 29;//合并规则ID
    public final static int IDX_VoucherStatus = 30;//凭证状态

    /**
     * Built once at class load from two parallel arrays of 31 entries each. BaseProp columns
     * surface as Long, Int as Integer, Amount as BigDecimal, Date as Date and String as String in
     * the accessors below, except the two status columns, which are exposed as Character.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
        new String[]{"id","bookTypeId","bookId","orgId","periodId","typeId","description","bizDate","bookedDate","src_SysType","src_SysId","src_BillType","src_BillId","src_BillNo","attachments","loc_DebitAmt","loc_CreditAmt","loc_CurrencyId","srcEventId","acctRuleId","acctRuleVersion","acctPurposeId","acctPurposeVersion","creatorId","createTime","requestId","mergeGrpKey","relateId","reverseStatus","mergeRuleId","voucherStatus"},
        new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Int, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String}
	);
    
    /**
     * Supplies the shared static metadata to the base class; every instance returns the same
     * object, so it is not per-collection state.
     */
    protected SimpleBaseDTOMeta getDtoMeta(){
        return dtoMeta;
    }

   	/**
   	 * Both annotations keep this getter out of fastjson and Jackson output, so the entity name is
   	 * not written as if it were a data field.
   	 */
   	@JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return "fah_ae_headers";
    }
	
	/**
	 * Overrides the base lookup with a literal; it must stay equal to DTO_TableName and to the
	 * table name passed into dtoMeta.
	 */
	@Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return "t_fah_ae_headers";
    }
 
    //***************************   属性对象映射   ********************************//

     

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Reads slot 0 through the inherited buffer accessor; the cast yields null for an empty
        // slot and throws ClassCastException if anything other than a Long was stored there.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long val) {
        // Setters store the value as given with no type or null check, so the matching getter's
        // cast is what enforces the type when the slot is read back.
        _setParamBufferColumnValue(IDX_Id,val);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
        // BaseProp columns such as this one are all read back as Long, the same as the id column.
        return (Long)_getParamBufferColumnValue(IDX_BookTypeId);
    }

    public void setBookTypeId(Long val) {
        _setParamBufferColumnValue(IDX_BookTypeId,val);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() {
        return (Long)_getParamBufferColumnValue(IDX_BookId);
    }

    public void setBookId(Long val) {
        _setParamBufferColumnValue(IDX_BookId,val);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long val) {
        _setParamBufferColumnValue(IDX_OrgId,val);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long)_getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(Long val) {
        _setParamBufferColumnValue(IDX_PeriodId,val);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() {
        return (Long)_getParamBufferColumnValue(IDX_TypeId);
    }

    public void setTypeId(Long val) {
        _setParamBufferColumnValue(IDX_TypeId,val);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        // String columns are cast directly, so a non-String value in this slot fails on read
        // rather than being converted.
        return (String)_getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String val) {
        _setParamBufferColumnValue(IDX_Description,val);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        // Returned as java.util.Date, matching its Date entry at position 7 in dtoMeta.
        return (Date)_getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date val) {
        _setParamBufferColumnValue(IDX_BizDate,val);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date)_getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date val) {
        _setParamBufferColumnValue(IDX_BookedDate,val);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysType() {
        // Typed BaseProp in the metadata and read as Long, unlike the source bill type at index
        // 11, which is a String.
        return (Long)_getParamBufferColumnValue(IDX_Src_SysType);
    }

    public void setSrc_SysType(Long val) {
        _setParamBufferColumnValue(IDX_Src_SysType,val);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_SysId() {
        return (Long)_getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(Long val) {
        _setParamBufferColumnValue(IDX_Src_SysId,val);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        return (String)_getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String val) {
        _setParamBufferColumnValue(IDX_Src_BillType,val);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long val) {
        _setParamBufferColumnValue(IDX_Src_BillId,val);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillNo() {
        return (String)_getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(String val) {
        _setParamBufferColumnValue(IDX_Src_BillNo,val);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
        // The Int metadata type maps to Integer here, so a Long stored in this slot would fail the
        // cast.
        return (Integer)_getParamBufferColumnValue(IDX_Attachments);
    }

    public void setAttachments(Integer val) {
        _setParamBufferColumnValue(IDX_Attachments,val);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt() {
        // Debit total is read as BigDecimal for the Amount type; no scale or rounding is applied
        // in this accessor.
        return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }

    public void setLoc_DebitAmt(BigDecimal val) {
        _setParamBufferColumnValue(IDX_Loc_DebitAmt,val);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }

    public void setLoc_CreditAmt(BigDecimal val) {
        _setParamBufferColumnValue(IDX_Loc_CreditAmt,val);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoc_CurrencyId() {
        return (Long)_getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }

    public void setLoc_CurrencyId(Long val) {
        _setParamBufferColumnValue(IDX_Loc_CurrencyId,val);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcEventId() {
        return (Long)_getParamBufferColumnValue(IDX_SrcEventId);
    }

    public void setSrcEventId(Long val) {
        _setParamBufferColumnValue(IDX_SrcEventId,val);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return (Long)_getParamBufferColumnValue(IDX_AcctRuleId);
    }

    public void setAcctRuleId(Long val) {
        _setParamBufferColumnValue(IDX_AcctRuleId,val);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctRuleVersion() {
        // Versions at indexes 20 and 22 are Int columns, kept apart from their Long rule and
        // purpose ids at 19 and 21.
        return (Integer)_getParamBufferColumnValue(IDX_AcctRuleVersion);
    }

    public void setAcctRuleVersion(Integer val) {
        _setParamBufferColumnValue(IDX_AcctRuleVersion,val);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId() {
        return (Long)_getParamBufferColumnValue(IDX_AcctPurposeId);
    }

    public void setAcctPurposeId(Long val) {
        _setParamBufferColumnValue(IDX_AcctPurposeId,val);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAcctPurposeVersion() {
        return (Integer)_getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }

    public void setAcctPurposeVersion(Integer val) {
        _setParamBufferColumnValue(IDX_AcctPurposeVersion,val);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long)_getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long val) {
        _setParamBufferColumnValue(IDX_CreatorId,val);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        // Creation time shares the Date type with the business and booked dates at indexes 7 and
        // 8.
        return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date val) {
        _setParamBufferColumnValue(IDX_CreateTime,val);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long val) {
        _setParamBufferColumnValue(IDX_RequestId,val);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
        // Group key is a String column at index 26; it is read by plain cast like the other
        // strings.
        return (String)_getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    public void setMergeGrpKey(String val) {
        _setParamBufferColumnValue(IDX_MergeGrpKey,val);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRelateId() {
        return (Long)_getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(Long val) {
        _setParamBufferColumnValue(IDX_RelateId,val);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseStatus() {
        // Unlike the other getters this does not cast: the raw slot goes through
        // ObjectConverterFactory.getCharacter, since dtoMeta declares this column as String while
        // the accessor exposes Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus));
    }

    public void setReverseStatus(Character val) {
        // Stores the Character as is; reads still go through the converter in getReverseStatus.
        _setParamBufferColumnValue(IDX_ReverseStatus,val);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId() {
        return (Long)_getParamBufferColumnValue(IDX_MergeRuleId);
    }

    public void setMergeRuleId(Long val) {
        _setParamBufferColumnValue(IDX_MergeRuleId,val);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getVoucherStatus() {
        // Last column, index 30; handled like reverse status, via the converter rather than a
        // cast, because its metadata type is String.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_VoucherStatus));
    }

    public void setVoucherStatus(Character val) {
        // Writes the Character unchanged into slot 30, the final position in both metadata arrays.
        _setParamBufferColumnValue(IDX_VoucherStatus,val);
    }
}
