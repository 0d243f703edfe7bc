/*
 * Holds records for the fah_evtline_relation entity, stored in table t_fah_evtline_relation, with
 * the column storage kept in AbstractBaseDTOCollection. A static SimpleBaseDTOMeta is built once
 * when the class loads and lists seven columns by name and value type. getDtoMeta hands that same
 * object to the base class for every instance. Each typed getter and setter pair reads or writes
 * one column by passing its IDX_ constant to the inherited _getParamBufferColumnValue or
 * _setParamBufferColumnValue, so no instance field here holds record data. All of these getters
 * are marked to be skipped by both fastjson and Jackson.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtlineRelation4DTOs extends AbstractBaseDTOCollection{

	// ----------------- public const-----------------
	public static final String DTO_TableName = "t_fah_evtline_relation";
	public static final String DTO_EntityName = "fah_evtline_relation";

	// ----------------- public const-----------------
	public static final int IDX_DetailId = 0;
	public static final int IDX_EntryId = 1;
	public static final int IDX_Seq = 2;
	public static final int IDX_Parent_EvtRuleId = 3;
	public static final int IDX_Parent_BillTypeId = 4;
	public static final int IDX_RelationType = 5;
	public static final int IDX_RelationDetails = 6;

	/**
	 * The name and type arrays pair up by position and follow the IDX_ constants 0 to 6. The
	 * accessors below pass these constants, so reordering any one list without the others
	 * makes a property read another column.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
		 DTO_TableName,
		 new String[] {
		 "detailId"
		,"entryId"
		,"seq"
		,"parent_EvtRuleId"
		,"parent_BillTypeId"
		,"relationType"
		,"relationDetails"
		},
		new DataValueTypeEnum[] {
		DataValueTypeEnum.BaseProp
		,DataValueTypeEnum.BaseProp
		,DataValueTypeEnum.Int
		,DataValueTypeEnum.BaseProp
		,DataValueTypeEnum.String
		,DataValueTypeEnum.String
		,DataValueTypeEnum.String			
		}
	);

	// ----------------- constructors-----------------
	public FahEvtlineRelation4DTOs() {
		super();
	}

	/**
	 * Passes objectCount to the base constructor unchanged, so how zero or negative counts are
	 * handled is decided there.
	 */
	public FahEvtlineRelation4DTOs(final int objectCount) {
		super(objectCount);
	}

	// ----------------- protected methods-----------------
	 @Override
	 protected SimpleBaseDTOMeta getDtoMeta() {
	 	// Returns the single static instance, so all objects of this class share one column
	 	// layout.
	 	return dtoMeta;
	 }


	 /**
	  * Both annotations keep this name out of fastjson and Jackson output.
	  */
	 @JSONField(serialize=false)
	 @JsonIgnore()
	 public String getEntityName() {
	     return DTO_EntityName;
	 }

	 /**
	  * Returns the same constant that dtoMeta was built from, so the table name reported here and
	  * the one in the metadata stay equal.
	  */
	 @JSONField(serialize=false)
	 @JsonIgnore()
	 @Override
	 public String getTableName() {
	     return DTO_TableName;
	 }
	// ----------------- public properties-----------------
	
@JSONField(serialize=false)
@JsonIgnore()
public Long getDetailId(){
		// Casts the raw value at column 0. A null stays null, and a stored object that is not a
		// Long throws ClassCastException.
		return (Long) _getParamBufferColumnValue(IDX_DetailId);
	}

public void setDetailId(Long detailId) {
		 _setParamBufferColumnValue(IDX_DetailId, detailId);
	}
@JSONField(serialize=false)
@JsonIgnore()
public Long getEntryId(){
		return (Long) _getParamBufferColumnValue(IDX_EntryId);
	}

public void setEntryId(Long entryId) {
		 _setParamBufferColumnValue(IDX_EntryId, entryId);
	}
@JSONField(serialize=false)
@JsonIgnore()
public Integer getSeq(){
		// Column 2 is the only Int column in dtoMeta, and this cast needs an Integer rather than a
		// Long in that slot.
		return (Integer) _getParamBufferColumnValue(IDX_Seq);
	}

public void setSeq(Integer seq) {
		 _setParamBufferColumnValue(IDX_Seq, seq);
	}
@JSONField(serialize=false)
@JsonIgnore()
public Long getParent_EvtRuleId(){
		return (Long) _getParamBufferColumnValue(IDX_Parent_EvtRuleId);
	}

public void setParent_EvtRuleId(Long parent_EvtRuleId) {
		 _setParamBufferColumnValue(IDX_Parent_EvtRuleId, parent_EvtRuleId);
	}
@JSONField(serialize=false)
@JsonIgnore()
public String getParent_BillTypeId(){
		return (String)_getParamBufferColumnValue(IDX_Parent_BillTypeId);
	}

public void setParent_BillTypeId(String parent_BillTypeId) {
		 _setParamBufferColumnValue(IDX_Parent_BillTypeId, parent_BillTypeId);
	}
@JSONField(serialize=false)
@JsonIgnore()
public Character getRelationType(){
		// Unlike the other getters, this one hands the raw value to
		// ObjectConverterFactory.getCharacter instead of casting it. The setter stores the
		// Character exactly as given.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_RelationType));
	}

public void setRelationType(Character relationType) {
		 _setParamBufferColumnValue(IDX_RelationType, relationType);
	}
@JSONField(serialize=false)
@JsonIgnore()
public String getRelationDetails(){
		return (String)_getParamBufferColumnValue(IDX_RelationDetails);
	}

public void setRelationDetails(String relationDetails) {
		 _setParamBufferColumnValue(IDX_RelationDetails, relationDetails);
	}


}
