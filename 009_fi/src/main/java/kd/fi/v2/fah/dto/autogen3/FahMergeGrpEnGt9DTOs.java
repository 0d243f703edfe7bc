/*
 * Wraps rows of the t_fah_merge_grp_en_GT table as a collection addressed by column index. dtoMeta
 * lists the five column names and their value types in parallel arrays. Each typed getter or
 * setter hands its IDX_ constant to the base class's _getParamBufferColumnValue or
 * _setParamBufferColumnValue. Getters cast the stored object to their Java type, except merge
 * mode, which is converted instead.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 合并组件数据封装 对象DTOs
 */
public class FahMergeGrpEnGt9DTOs extends AbstractBaseDTOCollection
{
	/** 表名(规则是t_实体名) */
	public static final String DTO_TableName = "t_fah_merge_grp_en_GT";
	/** 数据实体名 */
	public static final String DTO_EntityName = "fah_merge_grp_en_GT";
	/** --- id idx = 0 --- */
	public static final int IDX_id = 0;
	/** --- 组编码 idx = 1 --- */
	public static final int IDX_MergeGrpId = 1;
	/** --- 合并模式 idx = 2 --- */
	public static final int IDX_MergeMode = 2;
	/** --- 源单单头id idx = 3 --- */
	public static final int IDX_RefHeaderId = 3;
	/** --- 源单分录id idx = 4 --- */
	public static final int IDX_RefLineId = 4;
	/** --- 表元数据结构 meta of table: t_fah_merge_grp_en_GT--- */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
		new String[]{ "id", "mergeGrpId", "mergeMode", "refHeaderId", "refLineId"},
		new DataValueTypeEnum []{	
		DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp});

	public FahMergeGrpEnGt9DTOs() {
		super();
    }
	public FahMergeGrpEnGt9DTOs(int initSize) {
		super(initSize);
    }
    
   /**
    * Every instance returns the same static meta, so names and types are fixed per class. Position
    * i in both arrays must match the IDX_ constant for that value. For example, IDX_MergeMode = 2
    * pairs with "mergeMode" and String.
    */
   @Override
   protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
    }

    /**
     * The two annotations keep this getter out of fastjson and Jackson output, so no entityName
     * property is written.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName(){
        return DTO_EntityName;
    }
    
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }
    
	/** --- id idx = 0 --- */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getid() {
		// Getters and setters pass the IDX_ constants as column indices. Reordering the meta
		// arrays means updating the constants together with them.
		return (Long) this._getParamBufferColumnValue(IDX_id);
	}
	
	public void setid(Long id) {
		_setParamBufferColumnValue(IDX_id, id);
	}
	/** --- 组编码 idx = 1 --- */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMergeGrpId() {
		return (Long) this._getParamBufferColumnValue(IDX_MergeGrpId);
	}
	
	public void setMergeGrpId(Long mergeGrpId) {
		_setParamBufferColumnValue(IDX_MergeGrpId, mergeGrpId);
	}
	/** --- 合并模式 idx = 2 --- */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getMergeMode() {
		// This uses ObjectConverterFactory.getCharacter instead of a cast, because dtoMeta types
		// this column as String while the setter stores a Character, so the buffered object need
		// not be a Character.
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_MergeMode));
	}
	
	public void setMergeMode(Character mergeMode) {
		_setParamBufferColumnValue(IDX_MergeMode, mergeMode);
	}
	/** --- 源单单头id idx = 3 --- */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRefHeaderId() {
		// This is a plain cast: a buffered value of any type other than Long throws
		// ClassCastException, and null comes back as null.
		return (Long) this._getParamBufferColumnValue(IDX_RefHeaderId);
	}
	
	public void setRefHeaderId(Long refHeaderId) {
		_setParamBufferColumnValue(IDX_RefHeaderId, refHeaderId);
	}
	/** --- 源单分录id idx = 4 --- */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRefLineId() {
		return (Long) this._getParamBufferColumnValue(IDX_RefLineId);
	}
	
	public void setRefLineId(Long refLineId) {
		_setParamBufferColumnValue(IDX_RefLineId, refLineId);
	}


}
