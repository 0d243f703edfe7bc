/*
 * Column-by-index access to t_fah_evtline_relation rows, covering detail and entry keys, sequence,
 * the event-rule and bill-type parent links, and the relation type and details. Accessors delegate
 * to _getParamBufferColumnValue and _setParamBufferColumnValue of AbstractBaseDTOCollection with
 * fixed slot numbers. dtoMeta lists the same seven fields in slot order so the superclass can map
 * slots to names and value kinds. The @JSONField(serialize = false) and @JsonIgnore pairs keep
 * every getter out of serialized JSON.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtlineRelation9DTOs extends AbstractBaseDTOCollection {
	public static final String DTO_TableName = "t_fah_evtline_relation";
	public static final String DTO_EntityName = "fah_evtline_relation";

	public FahEvtlineRelation9DTOs() {
	}

	/**
	 * Forwards the requested initial length to AbstractBaseDTOCollection; the empty constructor
	 * leaves sizing to the superclass.
	 */
	public FahEvtlineRelation9DTOs(int initLength) {
		super(initLength);
	}

	public static final int IDX_DetailId=0;
	public static final int IDX_EntryId=1;
	public static final int IDX_Seq=2;

	// 事件规则
	public static final int IDX_Parent_EvtRuleId=3;

	// 单据类型
	public static final int IDX_Parent_BillTypeId=4;
	// 模型类型
	public static final int IDX_RelationType=5;
	// 模型配置
	public static final int IDX_RelationDetails=6;
	/**
	 * Slot i in the buffer is described by element i of each array here. For example, slot 4 is
	 * "parent_BillTypeId" of kind String, matching IDX_Parent_BillTypeId=4. Reordering either
	 * array without the IDX_ constants would make the getters read the wrong column.
	 */
	public static final SimpleBaseDTOMeta dtoMeta= SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,new String[]{"detailId","entryId","seq","parent_EvtRuleId","parent_BillTypeId","relationType","relationDetails"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String});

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


	@JSONField(serialize = false)
	@JsonIgnore
	public Long getDetailId() {
		return(Long)_getParamBufferColumnValue(IDX_DetailId);
	}

	public void setDetailId(Long fieldValue) {
		_setParamBufferColumnValue(IDX_DetailId,fieldValue);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEntryId() {
		return(Long)_getParamBufferColumnValue(IDX_EntryId);
	}

	public void setEntryId(Long fieldValue) {
		_setParamBufferColumnValue(IDX_EntryId,fieldValue);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSeq() {
		return(Integer)_getParamBufferColumnValue(IDX_Seq);
	}

	public void setSeq(Integer fieldValue) {
		_setParamBufferColumnValue(IDX_Seq,fieldValue);
	}

	/**
	* 主表关联字段-事件规则
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getParent_EvtRuleId() {
		// A null slot comes back as null. A slot holding a type other than Long makes the cast
		// throw ClassCastException, and the same applies to the Integer and String casts in this
		// class.
		return(Long)_getParamBufferColumnValue(IDX_Parent_EvtRuleId);
	}

	/**
	* 主表关联字段-事件规则
	*/
	public void setParent_EvtRuleId(Long fieldValue) {
		_setParamBufferColumnValue(IDX_Parent_EvtRuleId,fieldValue);
	}

	/**
	* 主表关联字段-单据类型
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public String getParent_BillTypeId() {
		return(String)_getParamBufferColumnValue(IDX_Parent_BillTypeId);
	}

	/**
	* 主表关联字段-单据类型
	*/
	public void setParent_BillTypeId(String fieldValue) {
		_setParamBufferColumnValue(IDX_Parent_BillTypeId,fieldValue);
	}

	/**
	* 模型类型
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getRelationType() {
		// Goes through ObjectConverterFactory.getCharacter instead of a plain cast. The column is
		// declared as String in dtoMeta, while setRelationType writes a Character value into the
		// slot.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_RelationType));
	}

	/**
	* 模型类型
	*/
	public void setRelationType(Character fieldValue) {
		_setParamBufferColumnValue(IDX_RelationType,fieldValue);
	}

	/**
	* 模型配置
	*/
	@JSONField(serialize = false)
	@JsonIgnore
	public String getRelationDetails() {
		return(String)_getParamBufferColumnValue(IDX_RelationDetails);
	}

	/**
	* 模型配置
	*/
	public void setRelationDetails(String fieldValue) {
		_setParamBufferColumnValue(IDX_RelationDetails,fieldValue);
	}

}
