/*
 * Gives typed access to the column values of the t_fah_merge_grp_key_GT table that the superclass
 * holds. A static dtoMeta lists twelve column names and their value types in matching positions,
 * and getDtoMeta hands that layout to the superclass. Each getter reads the buffer slot named by
 * an IDX constant and casts it; grpKeyType is converted instead of cast. Each setter writes its
 * argument into the same slot. The getters carry fastjson and Jackson ignore annotations, so none
 * of them becomes a JSON property.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Declares no instance fields, so all column data lives behind the inherited buffer methods; this
 * class supplies only the layout and the typed accessors.
 */
public class FahMergeGrpKeyGt30DTOs extends AbstractBaseDTOCollection {

	/**
	 * Used both to build dtoMeta and as the result of getTableName, so the metadata and the
	 * reported table name always agree.
	 */
	public static final String DTO_TableName = "t_fah_merge_grp_key_GT";
	/**
	 * Returned only by getEntityName; nothing else here uses it.
	 */
	public static final String DTO_EntityName = "fah_merge_grp_key_GT";

	/**
	 * Each IDX value must equal its column's position in both dtoMeta arrays; its getter and
	 * setter pass the constant. Changing only one of these makes an accessor read another column.
	 */
	public static final int IDX_id = 0;
	public static final int IDX_GrpKeyType = 1;
	public static final int IDX_RequestId = 2;
	public static final int IDX_PartitionGrpCode = 3;
	public static final int IDX_MergeRuleId = 4;
	public static final int IDX_MergeRuleVerNo = 5;
	public static final int IDX_GrpKeyHash = 6;
	public static final int IDX_GrpKeyHashFix = 7;
	public static final int IDX_GrpKeyValue = 8;
	public static final int IDX_ParentGrpKeyHash = 9;
	public static final int IDX_ParentGrpId = 10;
	public static final int IDX_ParentGrpKeyValue = 11;

	/**
	 * The names array and the types array both hold twelve entries, matched by position. For
	 * example, position 5 is "mergeRuleVerNo" with type Int, and getMergeRuleVerNo reads it as
	 * Integer. BaseProp columns are read as Long, and String columns as String, except grpKeyType.
	 * The field is static final, so every instance shares this one layout object.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[] { "id", "grpKeyType", "requestId", "partitionGrpCode", "mergeRuleId", "mergeRuleVerNo",
					"grpKeyHash", "grpKeyHashFix", "grpKeyValue", "parentGrpKeyHash", "parentGrpId",
					"parentGrpKeyValue" },
			new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.String,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String });

	/**
	 * Leaves all setup to the superclass's no-argument constructor.
	 */
	public FahMergeGrpKeyGt30DTOs() {

	}

	public FahMergeGrpKeyGt30DTOs(int initialSize) {
		super(initialSize);
	}

	/**
	 * Returns the shared static layout, so each instance reports the same column layout.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * The same two annotations appear on every getter below; they keep the getter out of both
	 * fastjson and Jackson serialization.
	 */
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

	/** get id value **/
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getid() {
		// Direct cast: if the slot holds a non-Long object such as an Integer, the cast throws
		// ClassCastException; if the slot holds null, the getter returns null.
		return (java.lang.Long) _getParamBufferColumnValue(IDX_id);
	}

	/** set id value **/
	public void setid(java.lang.Long id) {
		_setParamBufferColumnValue(IDX_id, id);
	}

	/** get GrpKeyType value **/
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Character getGrpKeyType() {
		// dtoMeta declares this column as String, but it is exposed as Character. It is the only
		// getter here that passes the stored value through ObjectConverterFactory.getCharacter
		// instead of casting it.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_GrpKeyType));
	}

	/** set GrpKeyType value **/
	public void setGrpKeyType(java.lang.Character GrpKeyType) {
		// Stores the Character object itself, so the slot holds a Character until something else
		// writes the column.
		_setParamBufferColumnValue(IDX_GrpKeyType, GrpKeyType);
	}

	/** get RequestId value **/
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getRequestId() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_RequestId);
	}

	/** set RequestId value **/
	public void setRequestId(java.lang.Long RequestId) {
		_setParamBufferColumnValue(IDX_RequestId, RequestId);
	}

	/** get PartitionGrpCode value **/
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getPartitionGrpCode() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_PartitionGrpCode);
	}

	/** set PartitionGrpCode value **/
	public void setPartitionGrpCode(java.lang.Long PartitionGrpCode) {
		_setParamBufferColumnValue(IDX_PartitionGrpCode, PartitionGrpCode);
	}

	/** get MergeRuleId value **/
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getMergeRuleId() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_MergeRuleId);
	}

	/** set MergeRuleId value **/
	public void setMergeRuleId(java.lang.Long MergeRuleId) {
		_setParamBufferColumnValue(IDX_MergeRuleId, MergeRuleId);
	}

	/** get MergeRuleVerNo value **/
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Integer getMergeRuleVerNo() {
		// MergeRuleVerNo and GrpKeyHashFix, at positions 5 and 7, are the only Int columns, and
		// they are read as Integer rather than Long.
		return (java.lang.Integer) _getParamBufferColumnValue(IDX_MergeRuleVerNo);
	}

	/** set MergeRuleVerNo value **/
	public void setMergeRuleVerNo(java.lang.Integer MergeRuleVerNo) {
		_setParamBufferColumnValue(IDX_MergeRuleVerNo, MergeRuleVerNo);
	}

	/** get GrpKeyHash value **/
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getGrpKeyHash() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_GrpKeyHash);
	}

	/** set GrpKeyHash value **/
	public void setGrpKeyHash(java.lang.Long GrpKeyHash) {
		_setParamBufferColumnValue(IDX_GrpKeyHash, GrpKeyHash);
	}

	/** get GrpKeyHashFix value **/
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Integer getGrpKeyHashFix() {
		return (java.lang.Integer) _getParamBufferColumnValue(IDX_GrpKeyHashFix);
	}

	/** set GrpKeyHashFix value **/
	public void setGrpKeyHashFix(java.lang.Integer GrpKeyHashFix) {
		_setParamBufferColumnValue(IDX_GrpKeyHashFix, GrpKeyHashFix);
	}

	/** get GrpKeyValue value **/
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String getGrpKeyValue() {
		// GrpKeyValue is a String column read by direct cast; a non-String value in the slot
		// throws ClassCastException.
		return (java.lang.String) _getParamBufferColumnValue(IDX_GrpKeyValue);
	}

	/** set GrpKeyValue value **/
	public void setGrpKeyValue(java.lang.String GrpKeyValue) {
		_setParamBufferColumnValue(IDX_GrpKeyValue, GrpKeyValue);
	}

	/** get ParentGrpKeyHash value **/
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getParentGrpKeyHash() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_ParentGrpKeyHash);
	}

	/** set ParentGrpKeyHash value **/
	public void setParentGrpKeyHash(java.lang.Long ParentGrpKeyHash) {
		_setParamBufferColumnValue(IDX_ParentGrpKeyHash, ParentGrpKeyHash);
	}

	/** get ParentGrpId value **/
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.Long getParentGrpId() {
		return (java.lang.Long) _getParamBufferColumnValue(IDX_ParentGrpId);
	}

	/** set ParentGrpId value **/
	public void setParentGrpId(java.lang.Long ParentGrpId) {
		_setParamBufferColumnValue(IDX_ParentGrpId, ParentGrpId);
	}

	/** get ParentGrpKeyValue value **/
	@JSONField(serialize = false)
	@JsonIgnore
	public java.lang.String getParentGrpKeyValue() {
		return (java.lang.String) _getParamBufferColumnValue(IDX_ParentGrpKeyValue);
	}

	/** set ParentGrpKeyValue value **/
	public void setParentGrpKeyValue(java.lang.String ParentGrpKeyValue) {
		// Index 11 is the last entry in both dtoMeta arrays. A new column needs index 12 and
		// entries appended at the end of both arrays.
		_setParamBufferColumnValue(IDX_ParentGrpKeyValue, ParentGrpKeyValue);
	}

}
