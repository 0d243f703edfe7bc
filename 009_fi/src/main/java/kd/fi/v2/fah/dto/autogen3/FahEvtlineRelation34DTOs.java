/*
 * Exposes the t_fah_evtline_relation columns as typed properties over the buffer kept by
 * AbstractBaseDTOCollection. Each property pairs a getter and a setter that address one slot
 * through an IDX_ constant. The base class learns the names and value types of the seven slots
 * from getDtoMeta, which returns a static meta built once, when the class loads. Because of the
 * fastjson and Jackson annotations on the getters, neither library writes these properties out.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Model Bill: 时间线规则关联
 * TableName: t_fah_evtline_relation
 * <p>
 * 表fah_evtline_relation：时间线规则关联的BASE数据载体； 
 */
public class FahEvtlineRelation34DTOs extends AbstractBaseDTOCollection{

	/**
	 * This one constant feeds both dtoMeta and getTableName, which keeps the two in step.
	 */
	public static final String DTO_TableName = "t_fah_evtline_relation";
	/**
	 * Returned by getEntityName only; unlike the table name it has no t_ prefix.
	 */
	public static final String DTO_EntityName = "fah_evtline_relation";

	// 缓冲区中各个列（字段）的的索引；
	public static final int IDX_DetailId = 0;
	/**
	 * These indexes must follow the order of the name and type arrays in dtoMeta; inserting a
	 * column shifts every later index, and the accessors pass these indexes.
	 */
	public static final int IDX_EntryId = 1;
	public static final int IDX_Seq = 2;
	public static final int IDX_Parent_EvtRuleId = 3;
	public static final int IDX_Parent_BillTypeId = 4;
	public static final int IDX_RelationType = 5;
	/**
	 * The highest index is 6, matching the seven-entry arrays in dtoMeta; adding a column means
	 * appending to both arrays and using index 7.
	 */
	public static final int IDX_RelationDetails = 6;
	
	// 缓冲区包含的全部的列(字段)基本信息的原数据；
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{
			 "detailId"
			,  "entryId"
			,  "seq"
			,  "parent_EvtRuleId"
			,  "parent_BillTypeId"
			,  "relationType"
			,  "relationDetails"
	}, new DataValueTypeEnum[]{
			 DataValueTypeEnum.BaseProp
			,  DataValueTypeEnum.BaseProp
			,  DataValueTypeEnum.Int
			,  DataValueTypeEnum.BaseProp
			,  DataValueTypeEnum.String
			,  DataValueTypeEnum.String
			,  DataValueTypeEnum.String
	});

	/**
	 * The same static instance is returned for every object, so the layout is fixed at class
	 * level.
	 */
	protected SimpleBaseDTOMeta getDtoMeta(){
		return dtoMeta;
	}

	
	public FahEvtlineRelation34DTOs() {
		super();
	}

	/**
	 * Passes initialSize to the base class unchanged; its meaning is defined there.
	 */
	public FahEvtlineRelation34DTOs(final int initialSize){
		super(initialSize);
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getEntityName(){
		return DTO_EntityName;
	}

	@Override
	@JSONField(serialize=false)
	@JsonIgnore
	public String getTableName(){
		return DTO_TableName;
	}

	/**
	* 明细ID
	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getDetailId() {
		return (Long) this._getParamBufferColumnValue(IDX_DetailId);
	}

	public void setDetailId(Long detailId) {
		this._setParamBufferColumnValue(IDX_DetailId, detailId);
	}

	/**
	* 分录ID
	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getEntryId() {
		// Casts column 1 to Long; any other stored type throws ClassCastException.
		return (Long) this._getParamBufferColumnValue(IDX_EntryId);
	}

	public void setEntryId(Long entryId) {
		this._setParamBufferColumnValue(IDX_EntryId, entryId);
	}

	/**
	* 分录单据序号
	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getSeq() {
		// Column 2 is the only Int column in dtoMeta, and the getter reads it as Integer.
		return (Integer) this._getParamBufferColumnValue(IDX_Seq);
	}

	public void setSeq(Integer seq) {
		this._setParamBufferColumnValue(IDX_Seq, seq);
	}

	/**
	* 时间线规则ID
	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getParent_EvtRuleId() {
		return (Long) this._getParamBufferColumnValue(IDX_Parent_EvtRuleId);
	}

	public void setParent_EvtRuleId(Long parent_EvtRuleId) {
		this._setParamBufferColumnValue(IDX_Parent_EvtRuleId, parent_EvtRuleId);
	}

	/**
	* 单据类型ID
	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public String getParent_BillTypeId() {
		return (String) this._getParamBufferColumnValue(IDX_Parent_BillTypeId);
	}

	public void setParent_BillTypeId(String parent_BillTypeId) {
		this._setParamBufferColumnValue(IDX_Parent_BillTypeId, parent_BillTypeId);
	}

	/**
	* 关联类型
	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public Character getRelationType() {
		// The raw value is converted by ObjectConverterFactory.getCharacter rather than cast, so
		// setRelationType and the converter decide what comes back.
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_RelationType));
	}

	public void setRelationType(Character relationType) {
		this._setParamBufferColumnValue(IDX_RelationType, relationType);
	}

	/**
	* 关联详情
	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public String getRelationDetails() {
		return (String) this._getParamBufferColumnValue(IDX_RelationDetails);
	}

	public void setRelationDetails(String relationDetails) {
		this._setParamBufferColumnValue(IDX_RelationDetails, relationDetails);
	}

}
