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
 * 会计凭证分录信息 DTO 集合 <br>
 */
public class FahVoucherentryIf33DTOs extends AbstractBaseDTOCollection {
	
	/**
	 * Physical table name returned by getTableName. The entity name below is the same text without
	 * the "t_" prefix.
	 */
	public static final String DTO_TableName = "t_fah_voucherentry_if";
	public static final String DTO_EntityName = "fah_voucherentry_if";

	/**
	 * Each IDX_ value is a slot in the column buffer and also a position in the two arrays passed
	 * to buildSimpleBaseDTOMeta below. Inserting, removing or renumbering one shifts every later
	 * column, so getters would read the wrong slot or fail their cast.
	 */
	public static final int IDX_EntryId = 0; //   分录id 
	public static final int IDX_Id = 1; //   凭证id 
	public static final int IDX_AccountId = 2; //  知识维度  核算科目 
	public static final int IDX_CurrencyId = 3; //  知识维度  币别 
	public static final int IDX_LocalExchangeRate = 4; //   汇率 
	public static final int IDX_MeasureunitId = 5; //   计量单位 
	public static final int IDX_AssgrpId = 6; //   辅助核算归集ID 
	public static final int IDX_OriginalDebit = 7; //   原币借方 
	public static final int IDX_OriginalCredit = 8; //   原币贷方 
	public static final int IDX_LocalDebit = 9; //   本位币借方 
	public static final int IDX_LocalCredit = 10; //   本位币贷方 
	public static final int IDX_Quantity = 11; //   数量 
	public static final int IDX_Price = 12; //   单价 
	public static final int IDX_Seq = 13; //   序号 
	public static final int IDX_Description = 14; //   摘要 
	public static final int IDX_EntryDC = 15; //   借贷标志 
	public static final int IDX_MaincfItemId = 16; //   现金流量主表项目 
	public static final int IDX_MaincfAssgrpId = 17; //   现金流量主表项目辅助核算归集ID 
	public static final int IDX_SuppcfItemId = 18; //   现金流量补充项目 
	public static final int IDX_SuppcfAmount = 19; //   现金流量补充项目金额 
	public static final int IDX_MaincfAmount = 20; //   现金流量主表项目金额 
	public static final int IDX_ExpireDate = 21; //   承兑到期日 
	public static final int IDX_BusinessNum = 22; //   现金流量业务发生号 
	public static final int IDX_OrgId = 23; //  知识维度  核算组织 
	public static final int IDX_PeriodId = 24; //  知识维度  会计期间 
	public static final int IDX_GrpKeyHash = 25; //   聚合键hash 
	public static final int IDX_LineTypeId = 26; //  知识维度  行类型 
	/**
	 * Highest index, so each meta array must be exactly one longer than this value, 28 entries.
	 */
	public static final int IDX_IsMerge = 27; //   是否合并 


	/**
	 * Built once when the class loads and shared by every instance. Entry i of the name array and
	 * entry i of the type array describe the column read through index i. Both arrays must
	 * therefore keep the order of the IDX_ constants and hold exactly 28 entries, for indexes 0 to
	 * 27. For example, IDX_LocalExchangeRate = 4 selects "localExchangeRate" with type Amount, and
	 * its getter reads that slot back as a BigDecimal.
	 */
	public static final SimpleBaseDTOMeta dtoMeta =  SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
    		new String[] {"entryId", "id", "accountId", "currencyId", "localExchangeRate", "measureunitId", "assgrpId", "originalDebit", "originalCredit", "localDebit", "localCredit", "quantity", "price", "seq", "description", "entryDC", "maincfItemId", "maincfAssgrpId", "suppcfItemId", "suppcfAmount", "maincfAmount", "expireDate", "businessNum", "orgId", "periodId", "grpKeyHash", "lineTypeId", "ismerge"},
    		new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String});

    /**
     * Starts with the base collection's default capacity.
     */
    public FahVoucherentryIf33DTOs(){
    	super();
    }
    
    /**
     * initialSize is handed unchanged to the base collection.
     */
    public FahVoucherentryIf33DTOs(int initialSize) {
    	super(initialSize);
    }
    
	/**
	 * The base collection takes its column layout from this method. Returning the static meta
	 * keeps every instance on one shared layout.
	 */
	protected SimpleBaseDTOMeta getDtoMeta(){
		return FahVoucherentryIf33DTOs.dtoMeta;
	}
    
	/**
	 * Hidden from both fastjson and Jackson output, so the entity name never appears as a property
	 * in the JSON form of the collection.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
    	return DTO_EntityName;
    }

    /**
     * Hidden from JSON output in the same way as getEntityName.
     */
    @Override
	@JSONField(serialize = false)
	@JsonIgnore
    public String getTableName(){
    	return DTO_TableName;
    }
    
    /**
	 * getEntryId<br> 
	 * 返回 : 分录id 
	 * @return Long 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEntryId(){
  		// Each getter casts the stored object to its declared type. A value of another type placed
  		// in this column by any other path fails here with a ClassCastException, not when it was
  		// stored.
  		return (Long)this._getParamBufferColumnValue(IDX_EntryId);
    }
    
    /**
     * setEntryId<br> 
     * 分录id 
     * @param Long entryId 
     */
	public void setEntryId(Long entryId){
		// The parameter type must stay equal to the type the matching getter casts to, and the
		// meta type at the same index must change with them.
		this._setParamBufferColumnValue(IDX_EntryId, entryId);
    }   
    /**
	 * getId<br> 
	 * 返回 : 凭证id 
	 * @return Long 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId(){
  		return (Long)this._getParamBufferColumnValue(IDX_Id);
    }
    
    /**
     * setId<br> 
     * 凭证id 
     * @param Long id 
     */
	public void setId(Long id){
		this._setParamBufferColumnValue(IDX_Id, id);
    }   
    /**
	 * getAccountId<br> 
	 * 返回 : 知识维度  核算科目 
	 * @return Long 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAccountId(){
  		return (Long)this._getParamBufferColumnValue(IDX_AccountId);
    }
    
    /**
     * setAccountId<br> 
     * 知识维度  核算科目 
     * @param Long accountId 
     */
	public void setAccountId(Long accountId){
		this._setParamBufferColumnValue(IDX_AccountId, accountId);
    }   
    /**
	 * getCurrencyId<br> 
	 * 返回 : 知识维度  币别 
	 * @return Long 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCurrencyId(){
  		return (Long)this._getParamBufferColumnValue(IDX_CurrencyId);
    }
    
    /**
     * setCurrencyId<br> 
     * 知识维度  币别 
     * @param Long currencyId 
     */
	public void setCurrencyId(Long currencyId){
		this._setParamBufferColumnValue(IDX_CurrencyId, currencyId);
    }   
    /**
	 * getLocalExchangeRate<br> 
	 * 返回 : 汇率 
	 * @return BigDecimal 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLocalExchangeRate(){
  		// Typed Amount in the meta, like the money columns, so the rate is kept as a BigDecimal
  		// rather than a floating-point value.
  		return (BigDecimal)this._getParamBufferColumnValue(IDX_LocalExchangeRate);
    }
    
    /**
     * setLocalExchangeRate<br> 
     * 汇率 
     * @param BigDecimal localExchangeRate 
     */
	public void setLocalExchangeRate(BigDecimal localExchangeRate){
		this._setParamBufferColumnValue(IDX_LocalExchangeRate, localExchangeRate);
    }   
    /**
	 * getMeasureunitId<br> 
	 * 返回 : 计量单位 
	 * @return Long 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMeasureunitId(){
  		return (Long)this._getParamBufferColumnValue(IDX_MeasureunitId);
    }
    
    /**
     * setMeasureunitId<br> 
     * 计量单位 
     * @param Long measureunitId 
     */
	public void setMeasureunitId(Long measureunitId){
		this._setParamBufferColumnValue(IDX_MeasureunitId, measureunitId);
    }   
    /**
	 * getAssgrpId<br> 
	 * 返回 : 辅助核算归集ID 
	 * @return Long 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAssgrpId(){
  		return (Long)this._getParamBufferColumnValue(IDX_AssgrpId);
    }
    
    /**
     * setAssgrpId<br> 
     * 辅助核算归集ID 
     * @param Long assgrpId 
     */
	public void setAssgrpId(Long assgrpId){
		this._setParamBufferColumnValue(IDX_AssgrpId, assgrpId);
    }   
    /**
	 * getOriginalDebit<br> 
	 * 返回 : 原币借方 
	 * @return BigDecimal 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getOriginalDebit(){
  		return (BigDecimal)this._getParamBufferColumnValue(IDX_OriginalDebit);
    }
    
    /**
     * setOriginalDebit<br> 
     * 原币借方 
     * @param BigDecimal originalDebit 
     */
	public void setOriginalDebit(BigDecimal originalDebit){
		this._setParamBufferColumnValue(IDX_OriginalDebit, originalDebit);
    }   
    /**
	 * getOriginalCredit<br> 
	 * 返回 : 原币贷方 
	 * @return BigDecimal 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getOriginalCredit(){
  		return (BigDecimal)this._getParamBufferColumnValue(IDX_OriginalCredit);
    }
    
    /**
     * setOriginalCredit<br> 
     * 原币贷方 
     * @param BigDecimal originalCredit 
     */
	public void setOriginalCredit(BigDecimal originalCredit){
		this._setParamBufferColumnValue(IDX_OriginalCredit, originalCredit);
    }   
    /**
	 * getLocalDebit<br> 
	 * 返回 : 本位币借方 
	 * @return BigDecimal 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLocalDebit(){
  		return (BigDecimal)this._getParamBufferColumnValue(IDX_LocalDebit);
    }
    
    /**
     * setLocalDebit<br> 
     * 本位币借方 
     * @param BigDecimal localDebit 
     */
	public void setLocalDebit(BigDecimal localDebit){
		this._setParamBufferColumnValue(IDX_LocalDebit, localDebit);
    }   
    /**
	 * getLocalCredit<br> 
	 * 返回 : 本位币贷方 
	 * @return BigDecimal 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLocalCredit(){
  		return (BigDecimal)this._getParamBufferColumnValue(IDX_LocalCredit);
    }
    
    /**
     * setLocalCredit<br> 
     * 本位币贷方 
     * @param BigDecimal localCredit 
     */
	public void setLocalCredit(BigDecimal localCredit){
		this._setParamBufferColumnValue(IDX_LocalCredit, localCredit);
    }   
    /**
	 * getQuantity<br> 
	 * 返回 : 数量 
	 * @return BigDecimal 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getQuantity(){
  		return (BigDecimal)this._getParamBufferColumnValue(IDX_Quantity);
    }
    
    /**
     * setQuantity<br> 
     * 数量 
     * @param BigDecimal quantity 
     */
	public void setQuantity(BigDecimal quantity){
		this._setParamBufferColumnValue(IDX_Quantity, quantity);
    }   
    /**
	 * getPrice<br> 
	 * 返回 : 单价 
	 * @return BigDecimal 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getPrice(){
  		return (BigDecimal)this._getParamBufferColumnValue(IDX_Price);
    }
    
    /**
     * setPrice<br> 
     * 单价 
     * @param BigDecimal price 
     */
	public void setPrice(BigDecimal price){
		this._setParamBufferColumnValue(IDX_Price, price);
    }   
    /**
	 * getSeq<br> 
	 * 返回 : 序号 
	 * @return Integer 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSeq(){
  		// Typed Int in the meta and read back as Integer. It is the only integer column; every id
  		// column is a Long.
  		return (Integer)this._getParamBufferColumnValue(IDX_Seq);
    }
    
    /**
     * setSeq<br> 
     * 序号 
     * @param Integer seq 
     */
	public void setSeq(Integer seq){
		this._setParamBufferColumnValue(IDX_Seq, seq);
    }   
    /**
	 * getDescription<br> 
	 * 返回 : 摘要 
	 * @return String 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getDescription(){
  		return (String)this._getParamBufferColumnValue(IDX_Description);
    }
    
    /**
     * setDescription<br> 
     * 摘要 
     * @param String description 
     */
	public void setDescription(String description){
		this._setParamBufferColumnValue(IDX_Description, description);
    }   
    /**
	 * getEntryDC<br> 
	 * 返回 : 借贷标志 
	 * @return String 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntryDC(){
  		return (String)this._getParamBufferColumnValue(IDX_EntryDC);
    }
    
    /**
     * setEntryDC<br> 
     * 借贷标志 
     * @param String entryDC 
     */
	public void setEntryDC(String entryDC){
		this._setParamBufferColumnValue(IDX_EntryDC, entryDC);
    }   
    /**
	 * getMaincfItemId<br> 
	 * 返回 : 现金流量主表项目 
	 * @return Long 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMaincfItemId(){
  		return (Long)this._getParamBufferColumnValue(IDX_MaincfItemId);
    }
    
    /**
     * setMaincfItemId<br> 
     * 现金流量主表项目 
     * @param Long maincfItemId 
     */
	public void setMaincfItemId(Long maincfItemId){
		this._setParamBufferColumnValue(IDX_MaincfItemId, maincfItemId);
    }   
    /**
	 * getMaincfAssgrpId<br> 
	 * 返回 : 现金流量主表项目辅助核算归集ID 
	 * @return Long 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMaincfAssgrpId(){
  		return (Long)this._getParamBufferColumnValue(IDX_MaincfAssgrpId);
    }
    
    /**
     * setMaincfAssgrpId<br> 
     * 现金流量主表项目辅助核算归集ID 
     * @param Long maincfAssgrpId 
     */
	public void setMaincfAssgrpId(Long maincfAssgrpId){
		this._setParamBufferColumnValue(IDX_MaincfAssgrpId, maincfAssgrpId);
    }   
    /**
	 * getSuppcfItemId<br> 
	 * 返回 : 现金流量补充项目 
	 * @return Long 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSuppcfItemId(){
  		return (Long)this._getParamBufferColumnValue(IDX_SuppcfItemId);
    }
    
    /**
     * setSuppcfItemId<br> 
     * 现金流量补充项目 
     * @param Long suppcfItemId 
     */
	public void setSuppcfItemId(Long suppcfItemId){
		this._setParamBufferColumnValue(IDX_SuppcfItemId, suppcfItemId);
    }   
    /**
	 * getSuppcfAmount<br> 
	 * 返回 : 现金流量补充项目金额 
	 * @return BigDecimal 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getSuppcfAmount(){
  		return (BigDecimal)this._getParamBufferColumnValue(IDX_SuppcfAmount);
    }
    
    /**
     * setSuppcfAmount<br> 
     * 现金流量补充项目金额 
     * @param BigDecimal suppcfAmount 
     */
	public void setSuppcfAmount(BigDecimal suppcfAmount){
		this._setParamBufferColumnValue(IDX_SuppcfAmount, suppcfAmount);
    }   
    /**
	 * getMaincfAmount<br> 
	 * 返回 : 现金流量主表项目金额 
	 * @return BigDecimal 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getMaincfAmount(){
  		return (BigDecimal)this._getParamBufferColumnValue(IDX_MaincfAmount);
    }
    
    /**
     * setMaincfAmount<br> 
     * 现金流量主表项目金额 
     * @param BigDecimal maincfAmount 
     */
	public void setMaincfAmount(BigDecimal maincfAmount){
		this._setParamBufferColumnValue(IDX_MaincfAmount, maincfAmount);
    }   
    /**
	 * getExpireDate<br> 
	 * 返回 : 承兑到期日 
	 * @return Date 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getExpireDate(){
  		// The only Date-typed column; the meta entry at index 21 must stay Date for this cast.
  		return (Date)this._getParamBufferColumnValue(IDX_ExpireDate);
    }
    
    /**
     * setExpireDate<br> 
     * 承兑到期日 
     * @param Date expireDate 
     */
	public void setExpireDate(Date expireDate){
		this._setParamBufferColumnValue(IDX_ExpireDate, expireDate);
    }   
    /**
	 * getBusinessNum<br> 
	 * 返回 : 现金流量业务发生号 
	 * @return String 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getBusinessNum(){
  		return (String)this._getParamBufferColumnValue(IDX_BusinessNum);
    }
    
    /**
     * setBusinessNum<br> 
     * 现金流量业务发生号 
     * @param String businessNum 
     */
	public void setBusinessNum(String businessNum){
		this._setParamBufferColumnValue(IDX_BusinessNum, businessNum);
    }   
    /**
	 * getOrgId<br> 
	 * 返回 : 知识维度  核算组织 
	 * @return Long 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getOrgId(){
  		return (Long)this._getParamBufferColumnValue(IDX_OrgId);
    }
    
    /**
     * setOrgId<br> 
     * 知识维度  核算组织 
     * @param Long orgId 
     */
	public void setOrgId(Long orgId){
		this._setParamBufferColumnValue(IDX_OrgId, orgId);
    }   
    /**
	 * getPeriodId<br> 
	 * 返回 : 知识维度  会计期间 
	 * @return Long 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getPeriodId(){
  		return (Long)this._getParamBufferColumnValue(IDX_PeriodId);
    }
    
    /**
     * setPeriodId<br> 
     * 知识维度  会计期间 
     * @param Long periodId 
     */
	public void setPeriodId(Long periodId){
		this._setParamBufferColumnValue(IDX_PeriodId, periodId);
    }   
    /**
	 * getGrpKeyHash<br> 
	 * 返回 : 聚合键hash 
	 * @return Long 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getGrpKeyHash(){
  		// Typed BaseProp in the meta, the same as the id columns, and read back as a Long.
  		return (Long)this._getParamBufferColumnValue(IDX_GrpKeyHash);
    }
    
    /**
     * setGrpKeyHash<br> 
     * 聚合键hash 
     * @param Long grpKeyHash 
     */
	public void setGrpKeyHash(Long grpKeyHash){
		this._setParamBufferColumnValue(IDX_GrpKeyHash, grpKeyHash);
    }   
    /**
	 * getLineTypeId<br> 
	 * 返回 : 知识维度  行类型 
	 * @return Long 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getLineTypeId(){
  		return (Long)this._getParamBufferColumnValue(IDX_LineTypeId);
    }
    
    /**
     * setLineTypeId<br> 
     * 知识维度  行类型 
     * @param Long lineTypeId 
     */
	public void setLineTypeId(Long lineTypeId){
		this._setParamBufferColumnValue(IDX_LineTypeId, lineTypeId);
    }   
    /**
	 * getIsMerge<br> 
	 * 返回 : 是否合并 
	 * @return Character 
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getIsMerge(){
  		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_IsMerge));
    }
    
    /**
     * setIsMerge<br> 
     * 是否合并 
     * @param Character ismerge 
     */
	public void setIsMerge(Character ismerge){
		this._setParamBufferColumnValue(IDX_IsMerge, ismerge);
    }   
}
