/*
 * Typed collection over the t_fah_vla_model_rule table, where each row holds one rule: its type,
 * order, source field, direction, expression and related ids. Each accessor maps a
 * FahVLAModelRuleEnum constant to its field index with getDBFieldIndex and reads or writes that
 * slot through the base class's parameter buffer. Getters are cast to the column type and are
 * hidden from fastjson and Jackson serialization, while setters are not. Metadata, the key column
 * and createViewDTO follow the same pattern as the other collections in this package.
 */
package kd.fi.v2.fah.autogen.dtos.vla;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.autogen.enums.vla.FahVLAModelRuleEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

/**
 *<p>
 *table t_fah_vla_model_rule</br>
 *</p>
 * 
 *<p>
 * 规则</P>
 */
public class FahVLAModelRuleDTOs extends AbstractBaseDTOCollection{
	/**
	 * Created once at class load and returned by getDtoMeta. Its table literal must match
	 * getTableName and the entity name below.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_vla_model_rule", FahVLAModelRuleEnum.class);

	/**
	 * construct a empty FahVLAModelRuleDTOs 
	 */
	public FahVLAModelRuleDTOs() {
		super();
	}

	public FahVLAModelRuleDTOs(int initialSzie) {
		super(initialSzie);
	}

	private FahVLAModelRuleDTOs(IDataTableStorage srcSqlParamStorage) {
		super(srcSqlParamStorage);
	}

	@Override
	@JSONField(serialize=false)
	@JsonIgnore
	public FahVLAModelRuleDTOs createViewDTO() {
		// Wraps the storage this instance reports in a new instance of the same type, so callers
		// get a result typed as this class.
		return new FahVLAModelRuleDTOs(__getSqlParmaTableStorage());
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	public SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	public String getEntityName() {
        // The entity name is the table name without the t_ prefix.
        return "fah_vla_model_rule";
	}
	
	@Override
    @JSONField(serialize=false)
	@JsonIgnore
	public String getTableName() {
		return "t_fah_vla_model_rule";
	}
	
	public int[] getPKColumn(){
	    // A new array is built per call. Index 0 is the only key field, and the enum decides which
	    // column owns that index.
	    return new int[]{0};
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	protected Object[] createNewRowWithDefaultValue() {
		// Row defaults come from the enum, so they keep its column order.
		return FahVLAModelRuleEnum.createNewRowWithDefaultValue();
	}
	
	/**
	 * getter of EntryId</br>
	 * 分录ID
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getEntryId(){
		// EntryId and Id are separate Long slots, and neither setter fills the other.
		return ((Long) _getParamBufferColumnValue(FahVLAModelRuleEnum.EntryId.getDBFieldIndex()));
	}
	
	/**
	 * setter of EntryId</br>
	 * 分录ID
	 */		
	public void setEntryId(Long _entryId){
		_setParamBufferColumnValue(FahVLAModelRuleEnum.EntryId.getDBFieldIndex(), _entryId);
	}
	
	/**
	 * getter of Id</br>
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getId(){
		return ((Long) _getParamBufferColumnValue(FahVLAModelRuleEnum.Id.getDBFieldIndex()));
	}
	
	/**
	 * setter of Id</br>
	 */		
	public void setId(Long _id){
		_setParamBufferColumnValue(FahVLAModelRuleEnum.Id.getDBFieldIndex(), _id);
	}
	
	/**
	 * getter of RuleType</br>
	 * 规则类别
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getRuleType(){
		return ((String) _getParamBufferColumnValue(FahVLAModelRuleEnum.RuleType.getDBFieldIndex()));
	}
	
	/**
	 * setter of RuleType</br>
	 * 规则类别
	 */		
	public void setRuleType(String _ruleType){
		_setParamBufferColumnValue(FahVLAModelRuleEnum.RuleType.getDBFieldIndex(), _ruleType);
	}
	
	/**
	 * getter of SeqNo</br>
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getSeqNo(){
		// SeqNo is an Integer that can be null if it was never set, so code that sorts rules by it
		// has to handle null before unboxing.
		return ((Integer) _getParamBufferColumnValue(FahVLAModelRuleEnum.SeqNo.getDBFieldIndex()));
	}
	
	/**
	 * setter of SeqNo</br>
	 */		
	public void setSeqNo(Integer _seqNo){
		_setParamBufferColumnValue(FahVLAModelRuleEnum.SeqNo.getDBFieldIndex(), _seqNo);
	}
	
	/**
	 * getter of RefSrcFieldNum</br>
	 * 引用来源字段编号
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getRefSrcFieldNum(){
		return ((String) _getParamBufferColumnValue(FahVLAModelRuleEnum.RefSrcFieldNum.getDBFieldIndex()));
	}
	
	/**
	 * setter of RefSrcFieldNum</br>
	 * 引用来源字段编号
	 */		
	public void setRefSrcFieldNum(String _refSrcFieldNum){
		// RefSrcFieldNum and RefSrcFieldId both name the source field but are stored
		// independently, and no code here checks that they agree.
		_setParamBufferColumnValue(FahVLAModelRuleEnum.RefSrcFieldNum.getDBFieldIndex(), _refSrcFieldNum);
	}
	
	/**
	 * getter of RefSrcFieldId</br>
	 * 引用来源字段id
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getRefSrcFieldId(){
		return ((Long) _getParamBufferColumnValue(FahVLAModelRuleEnum.RefSrcFieldId.getDBFieldIndex()));
	}
	
	/**
	 * setter of RefSrcFieldId</br>
	 * 引用来源字段id
	 */		
	public void setRefSrcFieldId(Long _refSrcFieldId){
		_setParamBufferColumnValue(FahVLAModelRuleEnum.RefSrcFieldId.getDBFieldIndex(), _refSrcFieldId);
	}
	
	/**
	 * getter of TransDirection</br>
	 * 映射方向
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getTransDirection(){
		// The mapping direction is kept as free text, and no allowed values are enforced here.
		return ((String) _getParamBufferColumnValue(FahVLAModelRuleEnum.TransDirection.getDBFieldIndex()));
	}
	
	/**
	 * setter of TransDirection</br>
	 * 映射方向
	 */		
	public void setTransDirection(String _transDirection){
		_setParamBufferColumnValue(FahVLAModelRuleEnum.TransDirection.getDBFieldIndex(), _transDirection);
	}
	
	/**
	 * getter of Expression</br>
	 * 表达式
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getExpression(){
		return ((String) _getParamBufferColumnValue(FahVLAModelRuleEnum.Expression.getDBFieldIndex()));
	}
	
	/**
	 * setter of Expression</br>
	 * 表达式
	 */		
	public void setExpression(String _expression){
		// Setting the expression does not update ExpressionDesc below, so callers that change one
		// must set the other themselves.
		_setParamBufferColumnValue(FahVLAModelRuleEnum.Expression.getDBFieldIndex(), _expression);
	}
	
	/**
	 * getter of ExpressionDesc</br>
	 * 表达式描述
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getExpressionDesc(){
		return ((String) _getParamBufferColumnValue(FahVLAModelRuleEnum.ExpressionDesc.getDBFieldIndex()));
	}
	
	/**
	 * setter of ExpressionDesc</br>
	 * 表达式描述
	 */		
	public void setExpressionDesc(String _expressionDesc){
		_setParamBufferColumnValue(FahVLAModelRuleEnum.ExpressionDesc.getDBFieldIndex(), _expressionDesc);
	}
	
	/**
	 * getter of RefCalcRuleId</br>
	 * 引用计算规则id
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getRefCalcRuleId(){
		// A Long reference that is stored as given, including null.
		return ((Long) _getParamBufferColumnValue(FahVLAModelRuleEnum.RefCalcRuleId.getDBFieldIndex()));
	}
	
	/**
	 * setter of RefCalcRuleId</br>
	 * 引用计算规则id
	 */		
	public void setRefCalcRuleId(Long _refCalcRuleId){
		_setParamBufferColumnValue(FahVLAModelRuleEnum.RefCalcRuleId.getDBFieldIndex(), _refCalcRuleId);
	}
	
	/**
	 * getter of BanlanceName</br>
	 * 平衡名称
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getBanlanceName(){
		// The accessor is spelled BanlanceName to match its enum constant, so it has to stay
		// spelled that way unless the enum constant is renamed too.
		return ((String) _getParamBufferColumnValue(FahVLAModelRuleEnum.BanlanceName.getDBFieldIndex()));
	}
	
	/**
	 * setter of BanlanceName</br>
	 * 平衡名称
	 */		
	public void setBanlanceName(String _banlanceName){
		_setParamBufferColumnValue(FahVLAModelRuleEnum.BanlanceName.getDBFieldIndex(), _banlanceName);
	}
	
}
