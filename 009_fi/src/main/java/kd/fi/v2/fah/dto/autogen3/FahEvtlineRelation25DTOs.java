/*
 * Stores t_fah_evtline_relation records in the column buffer of AbstractBaseDTOCollection, with
 * one typed getter and setter per column. Each accessor addresses its column by a constant index.
 * The static dtoMeta holds the column names and value types in the same index order and is given
 * to the base class by getDtoMeta. Getters are annotated so fastjson and Jackson leave them out
 * when serializing.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtlineRelation25DTOs extends AbstractBaseDTOCollection
{
	//表、标识分录等结构定义:

	public static final String DTO_TableName = "t_fah_evtline_relation";
	public static final String DTO_EntityName = "fah_evtline_relation";

	//字段：

	public static final int IDX_DetailId = 0;
	/**
	 * The positions from 0 to 6 here must stay in step with dtoMeta's arrays. A mismatch makes an
	 * accessor touch another column's slot.
	 */
	public static final int IDX_EntryId = 1;
	public static final int IDX_Seq = 2;
	public static final int IDX_Parent_EvtRuleId = 3;
	public static final int IDX_Parent_BillTypeId = 4;
	public static final int IDX_RelationType = 5;
	public static final int IDX_RelationDetails = 6;


	// 内置 DTO meta:
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
			DTO_TableName,
			new String[]{
					"detailId",
					"entryId",
					"seq",
					"parent_EvtRuleId",
					"parent_BillTypeId",
					"relationType",
					"relationDetails"
			},
			new DataValueTypeEnum[]{
					DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.Int,
					DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.String,
					DataValueTypeEnum.String,
					DataValueTypeEnum.String,
			});

	//Constructor:
	public FahEvtlineRelation25DTOs(){
		super();
	}
	public FahEvtlineRelation25DTOs(int initialSize){
		super(initialSize);
	}
	/**
	 * Returns the single static meta, so all instances of this class share it.
	 */
	protected SimpleBaseDTOMeta getDtoMeta(){
		return dtoMeta;
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName(){
		return DTO_EntityName;
	}

	@JSONField(serialize = false)
	@JsonIgnore
	@Override
	public String getTableName(){
		return DTO_TableName;
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getDetailId(){
		// Casts the slot to Long. Null is returned unchanged, and a value of a different type
		// throws ClassCastException.
		return (Long)_getParamBufferColumnValue(IDX_DetailId);
	}
	public void setDetailId(Long detailId){
		_setParamBufferColumnValue(IDX_DetailId,detailId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEntryId(){
		return (Long)_getParamBufferColumnValue(IDX_EntryId);
	}
	public void setEntryId(Long entryId){
		_setParamBufferColumnValue(IDX_EntryId,entryId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSeq(){
		return (Integer)_getParamBufferColumnValue(IDX_Seq);
	}
	public void setSeq(Integer seq){
		_setParamBufferColumnValue(IDX_Seq,seq);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getParent_EvtRuleId(){
		return (Long)_getParamBufferColumnValue(IDX_Parent_EvtRuleId);
	}
	public void setParent_EvtRuleId(Long parent_EvtRuleId){
		_setParamBufferColumnValue(IDX_Parent_EvtRuleId,parent_EvtRuleId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getParent_BillTypeId(){
		return (String)_getParamBufferColumnValue(IDX_Parent_BillTypeId);
	}
	public void setParent_BillTypeId(String parent_BillTypeId){
		_setParamBufferColumnValue(IDX_Parent_BillTypeId,parent_BillTypeId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Character getRelationType(){
		// Converted with ObjectConverterFactory rather than cast, so the getter does not require
		// the slot to hold a Character already.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_RelationType));
	}
	public void setRelationType(Character relationType){
		_setParamBufferColumnValue(IDX_RelationType,relationType);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getRelationDetails(){
		return (String)_getParamBufferColumnValue(IDX_RelationDetails);
	}
	public void setRelationDetails(String relationDetails){
		// Writes the string as given into the last column, index 6; no check or conversion happens
		// here.
		_setParamBufferColumnValue(IDX_RelationDetails,relationDetails);
	}

}
