/*
 * Wraps the AbstractBaseDTOCollection parameter buffer with typed getters and setters for five
 * columns: id, merge group id, merge mode, header id and line id. Each column is addressed through
 * an IDX_ constant. The static dtoMeta gives names and value types in index order, and getDtoMeta
 * hands it to the base class. The getters and the entity-name accessors are marked so that
 * fastjson and Jackson leave them out of serialized output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahMergeGrpEnGt40DTOs extends AbstractBaseDTOCollection {

	public static final String DTO_TableName = "t_fah_merge_grp_en_GT";
	public static final String DTO_EntityName = "fah_merge_grp_en_GT";

	/**
	 * Buffer indexes that must mirror the dtoMeta order, e.g. "refHeaderId" is fourth there, so
	 * IDX_RefHeaderId is 3.
	 */
	public static final int IDX_id = 0;
	public static final int IDX_MergeGrpId = 1;
	public static final int IDX_MergeMode = 2;
	public static final int IDX_RefHeaderId = 3;
	public static final int IDX_RefLineId = 4;

	/**
	 * Static metadata reused by all instances; mergeMode is registered as String while its
	 * accessors use Character.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_merge_grp_en_GT", new String[]{"id", "mergeGrpId", "mergeMode", "refHeaderId", "refLineId"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp});

	public FahMergeGrpEnGt40DTOs() {
	}

	public FahMergeGrpEnGt40DTOs(int initSize) {
		super(initSize);
	}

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
	public Long getid() {
		// Cast without conversion; a non-null value here that is not a Long throws
		// ClassCastException.
		return (Long) _getParamBufferColumnValue(IDX_id);
	}

	public void setid(Long id) {
		_setParamBufferColumnValue(IDX_id, id);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMergeGrpId() {
		return (Long) _getParamBufferColumnValue(IDX_MergeGrpId);
	}

	public void setMergeGrpId(Long MergeGrpId) {
		_setParamBufferColumnValue(IDX_MergeGrpId, MergeGrpId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Character getMergeMode() {
		// Converts through ObjectConverterFactory rather than casting as the Long getters do.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_MergeMode));
	}

	public void setMergeMode(Character MergeMode) {
		_setParamBufferColumnValue(IDX_MergeMode, MergeMode);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRefHeaderId() {
		return (Long) _getParamBufferColumnValue(IDX_RefHeaderId);
	}

	public void setRefHeaderId(Long RefHeaderId) {
		_setParamBufferColumnValue(IDX_RefHeaderId, RefHeaderId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRefLineId() {
		return (Long) _getParamBufferColumnValue(IDX_RefLineId);
	}

	public void setRefLineId(Long RefLineId) {
		_setParamBufferColumnValue(IDX_RefLineId, RefLineId);
	}


}
