/*
 * Gives typed, per-column access to the rows that the AbstractBaseDTOCollection base holds for
 * table t_fah_merge_grp_en_GT. Each column getter and setter passes a fixed index to the inherited
 * _getParamBufferColumnValue or _setParamBufferColumnValue. The static dtoMeta lists column names
 * and value types in that same index order, and the base reaches it through getDtoMeta. Every
 * getter carries both the fastjson and the Jackson annotation that leave it out of serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahMergeGrpEnGt34DTOs extends AbstractBaseDTOCollection {
	public static final String DTO_TableName = "t_fah_merge_grp_en_GT";
	public static final String DTO_EntityName = "fah_merge_grp_en_GT";
	/**
	 * Indexes 0 to 4 must match the positions in both dtoMeta arrays. Inserting a column means
	 * renumbering the later constants and both arrays together, or getters will read the wrong
	 * column.
	 */
	public static final int IDX_id = 0;
	public static final int IDX_MergeGrpId = 1;
	public static final int IDX_MergeMode = 2;
	public static final int IDX_RefHeaderId = 3;
	public static final int IDX_RefLineId = 4;
	/**
	 * Position k in the name array and in the type array describes the column at index k. For
	 * example, index 2 pairs mergeMode with DataValueTypeEnum.String, while the four id columns
	 * are BaseProp.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, 
  		  new String [] { "id", "mergeGrpId", "mergeMode", "refHeaderId", "refLineId" },
  		new DataValueTypeEnum [] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp });
	public FahMergeGrpEnGt34DTOs() {
		super();
	}

	/**
	 * initLines goes to the base constructor unchanged.
	 */
	public FahMergeGrpEnGt34DTOs(int initLines) {
		super(initLines);
	}
	
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}
	 
	@JSONField(serialize=false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}
	/**
	 * getEntityName returns the same text as this method without the leading t_.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	@Override
	public String getTableName() {
		return DTO_TableName;
	}
	 
	/*** 
	 * Field: id
	 * Type:base_dto_property 
	 **/
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getid() {
		// A null stored value casts to null. A stored value that is not a Long throws
		// ClassCastException here.
		return (Long)this._getParamBufferColumnValue(IDX_id);
	}
	
	/*** 
	 * Field: id
	 * Type:base_dto_property 
	 **/
	public void setid (Long id) {
		this._setParamBufferColumnValue(IDX_id, id);
	}
	 	 
	/*** 
	 * Field: mergeGrpId
	 * Type:base_dto_property 
	 **/
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getMergeGrpId() {
		return (Long)this._getParamBufferColumnValue(IDX_MergeGrpId);
	}
	
	/*** 
	 * Field: mergeGrpId
	 * Type:base_dto_property 
	 **/
	public void setMergeGrpId (Long MergeGrpId) {
		this._setParamBufferColumnValue(IDX_MergeGrpId, MergeGrpId);
	}
	 	 
	/*** 
	 * Field: mergeMode
	 * Type:String 
	 **/
	@JSONField(serialize=false)
	@JsonIgnore
	public Character getMergeMode() {
		// This getter converts through ObjectConverterFactory.getCharacter instead of casting, so
		// what comes back depends on that converter's handling of the stored object.
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_MergeMode));
	}
	
	/*** 
	 * Field: mergeMode
	 * Type:String 
	 **/
	public void setMergeMode (Character MergeMode) {
		// The Character is stored as given at index 2, and the getter converts it again on every
		// read.
		this._setParamBufferColumnValue(IDX_MergeMode, MergeMode);
	}
	 	 
	/*** 
	 * Field: refHeaderId
	 * Type:base_dto_property 
	 **/
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getRefHeaderId() {
		return (Long)this._getParamBufferColumnValue(IDX_RefHeaderId);
	}
	
	/*** 
	 * Field: refHeaderId
	 * Type:base_dto_property 
	 **/
	public void setRefHeaderId (Long RefHeaderId) {
		this._setParamBufferColumnValue(IDX_RefHeaderId, RefHeaderId);
	}
	 	 
	/*** 
	 * Field: refLineId
	 * Type:base_dto_property 
	 **/
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getRefLineId() {
		// As with the other id getters, an Integer or other non-Long number stored here fails the
		// cast instead of being widened.
		return (Long)this._getParamBufferColumnValue(IDX_RefLineId);
	}
	
	/*** 
	 * Field: refLineId
	 * Type:base_dto_property 
	 **/
	public void setRefLineId (Long RefLineId) {
		this._setParamBufferColumnValue(IDX_RefLineId, RefLineId);
	}
	 	 
	
}
