/*
 * Wraps rows of the t_fah_merge_grp_key_GT table as a collection addressed by column index. The
 * twelve columns describe a group key within a request and merge rule version, along with its
 * parent key's hash, id and identifier. dtoMeta pairs column names with value types in parallel
 * arrays. Each getter or setter sends its IDX_ constant to the base class's buffer accessors.
 * FahMergeGrpKeyGt0DTOs and FahMergeGrpKeyGt10DTOs in this package declare the same table, entity
 * name and layout, so layout changes should be repeated across all three.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 合并规则计算出的组粒度数据封装 对象DTOs
 */
public class FahMergeGrpKeyGt11DTOs extends AbstractBaseDTOCollection
{
	/** 表名(规则是t_实体名) */
	public static final String DTO_TableName = "t_fah_merge_grp_key_GT";
	/** 数据实体名 */
	public static final String DTO_EntityName = "fah_merge_grp_key_GT";
	/** --- id idx = 0 --- */
	public static final int IDX_id = 0;
	/** --- 组键类型 idx = 1 --- */
	public static final int IDX_GrpKeyType = 1;
	/** --- 请求id idx = 2 --- */
	public static final int IDX_RequestId = 2;
	/** --- 分区合并单元 idx = 3 --- */
	public static final int IDX_PartitionGrpCode = 3;
	/** --- 合并规则ID idx = 4 --- */
	public static final int IDX_MergeRuleId = 4;
	/** --- 规则版本号 idx = 5 --- */
	public static final int IDX_MergeRuleVerNo = 5;
	/** --- 当前组键哈希值 idx = 6 --- */
	public static final int IDX_GrpKeyHash = 6;
	/** --- 当前组键哈希值(扩展) idx = 7 --- */
	public static final int IDX_GrpKeyHashFix = 7;
	/** --- 当前组键标识 idx = 8 --- */
	public static final int IDX_GrpKeyValue = 8;
	/** --- 组键的父键哈希值 idx = 9 --- */
	public static final int IDX_ParentGrpKeyHash = 9;
	/** --- 父组ID idx = 10 --- */
	public static final int IDX_ParentGrpId = 10;
	/** --- 组键的父键标识 idx = 11 --- */
	public static final int IDX_ParentGrpKeyValue = 11;
	/** --- 表元数据结构 meta of table: t_fah_merge_grp_key_GT--- */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
		new String[]{ "id", "grpKeyType", "requestId", "partitionGrpCode", "mergeRuleId", "mergeRuleVerNo", "grpKeyHash", "grpKeyHashFix", "grpKeyValue", "parentGrpKeyHash", "parentGrpId", "parentGrpKeyValue"},
		new DataValueTypeEnum []{	
		DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String});

	public FahMergeGrpKeyGt11DTOs() {
		super();
    }
	/**
	 * initSize is forwarded as is to the base collection.
	 */
	public FahMergeGrpKeyGt11DTOs(int initSize) {
		super(initSize);
    }
    
   /**
    * One static meta serves every instance. Its arrays must match the IDX_ constants slot by slot.
    * For example, IDX_ParentGrpKeyValue = 11 maps to "parentGrpKeyValue" typed String, read back
    * with a String cast.
    */
   @Override
   protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
    }

    /**
     * The two annotations hide this getter from fastjson and Jackson serialization.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName(){
        return DTO_EntityName;
    }
    
    /**
     * This returns the table name also given to buildSimpleBaseDTOMeta, keeping the meta and this
     * getter consistent.
     */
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
		// Indices here are the IDX_ constants. A change to the meta arrays must update
		// the constants together with them.
		return (Long) this._getParamBufferColumnValue(IDX_id);
	}
	
	public void setid(Long id) {
		_setParamBufferColumnValue(IDX_id, id);
	}
	/** --- 组键类型 idx = 1 --- */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getGrpKeyType() {
		// The value passes through ObjectConverterFactory.getCharacter, not a cast, because
		// dtoMeta declares the column String while the setter stores a Character.
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_GrpKeyType));
	}
	
	public void setGrpKeyType(Character grpKeyType) {
		_setParamBufferColumnValue(IDX_GrpKeyType, grpKeyType);
	}
	/** --- 请求id idx = 2 --- */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRequestId() {
		return (Long) this._getParamBufferColumnValue(IDX_RequestId);
	}
	
	public void setRequestId(Long requestId) {
		_setParamBufferColumnValue(IDX_RequestId, requestId);
	}
	/** --- 分区合并单元 idx = 3 --- */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getPartitionGrpCode() {
		return (Long) this._getParamBufferColumnValue(IDX_PartitionGrpCode);
	}
	
	public void setPartitionGrpCode(Long partitionGrpCode) {
		_setParamBufferColumnValue(IDX_PartitionGrpCode, partitionGrpCode);
	}
	/** --- 合并规则ID idx = 4 --- */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMergeRuleId() {
		return (Long) this._getParamBufferColumnValue(IDX_MergeRuleId);
	}
	
	public void setMergeRuleId(Long mergeRuleId) {
		_setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId);
	}
	/** --- 规则版本号 idx = 5 --- */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getMergeRuleVerNo() {
		// This column is typed Int, so the stored value is cast to Integer, and anything else
		// throws ClassCastException.
		return (Integer) this._getParamBufferColumnValue(IDX_MergeRuleVerNo);
	}
	
	public void setMergeRuleVerNo(Integer mergeRuleVerNo) {
		_setParamBufferColumnValue(IDX_MergeRuleVerNo, mergeRuleVerNo);
	}
	/** --- 当前组键哈希值 idx = 6 --- */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getGrpKeyHash() {
		// BaseProp hashes use a Long cast, and an empty slot yields null.
		return (Long) this._getParamBufferColumnValue(IDX_GrpKeyHash);
	}
	
	public void setGrpKeyHash(Long grpKeyHash) {
		_setParamBufferColumnValue(IDX_GrpKeyHash, grpKeyHash);
	}
	/** --- 当前组键哈希值(扩展) idx = 7 --- */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getGrpKeyHashFix() {
		// The extended hash is typed Int, so it is read as Integer, unlike the Long getGrpKeyHash.
		return (Integer) this._getParamBufferColumnValue(IDX_GrpKeyHashFix);
	}
	
	public void setGrpKeyHashFix(Integer grpKeyHashFix) {
		_setParamBufferColumnValue(IDX_GrpKeyHashFix, grpKeyHashFix);
	}
	/** --- 当前组键标识 idx = 8 --- */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getGrpKeyValue() {
		// This reads a String column with a direct cast, so a non-String value stored here fails
		// on read.
		return (String) this._getParamBufferColumnValue(IDX_GrpKeyValue);
	}
	
	public void setGrpKeyValue(String grpKeyValue) {
		_setParamBufferColumnValue(IDX_GrpKeyValue, grpKeyValue);
	}
	/** --- 组键的父键哈希值 idx = 9 --- */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getParentGrpKeyHash() {
		return (Long) this._getParamBufferColumnValue(IDX_ParentGrpKeyHash);
	}
	
	public void setParentGrpKeyHash(Long parentGrpKeyHash) {
		_setParamBufferColumnValue(IDX_ParentGrpKeyHash, parentGrpKeyHash);
	}
	/** --- 父组ID idx = 10 --- */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getParentGrpId() {
		// The parent group id is a BaseProp column and is read with a Long cast.
		return (Long) this._getParamBufferColumnValue(IDX_ParentGrpId);
	}
	
	public void setParentGrpId(Long parentGrpId) {
		_setParamBufferColumnValue(IDX_ParentGrpId, parentGrpId);
	}
	/** --- 组键的父键标识 idx = 11 --- */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getParentGrpKeyValue() {
		// This is the last column, index 11. Extending the layout means appending to both meta
		// arrays and adding a matching IDX_ constant.
		return (String) this._getParamBufferColumnValue(IDX_ParentGrpKeyValue);
	}
	
	public void setParentGrpKeyValue(String parentGrpKeyValue) {
		_setParamBufferColumnValue(IDX_ParentGrpKeyValue, parentGrpKeyValue);
	}


}
