/*
 * Maps the twelve columns of t_fah_merge_grp_key_GT onto typed getters and setters backed by the
 * AbstractBaseDTOCollection buffer. Each accessor passes its IDX constant to
 * _getParamBufferColumnValue or _setParamBufferColumnValue. dtoMeta hands the superclass the table
 * name plus column names and value types in index order. Its layout matches FahMergeGrpKeyGt26DTOs
 * and FahMergeGrpKeyGt27DTOs, and every getter is excluded from fastjson and Jackson
 * serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Every value lives in the superclass buffer by index, so keeping the IDX constants aligned with
 * dtoMeta is the one rule that keeps reads and writes correct.
 */
public class FahMergeGrpKeyGt28DTOs extends AbstractBaseDTOCollection{
	/**
	 * Read both when dtoMeta is built and by getTableName.
	 */
	public static final String DTO_TableName = "t_fah_merge_grp_key_GT";
	public static final String DTO_EntityName = "fah_merge_grp_key_GT";
    /**
     * Each IDX value is the column's position in both arrays of dtoMeta and in the buffer. Moving
     * one means changing both arrays and the constant, which its getter and setter pass.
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
	 * Initialised once at class load, the names and types arrays align entry by entry for twelve
	 * columns. For example, IDX_GrpKeyHash is 6, names[6] is grpKeyHash, types[6] is BaseProp, and
	 * its getter casts to Long.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta( DTO_TableName,
	              new String[]{ "id","grpKeyType","requestId","partitionGrpCode","mergeRuleId","mergeRuleVerNo","grpKeyHash","grpKeyHashFix","grpKeyValue","parentGrpKeyHash","parentGrpId","parentGrpKeyValue" } ,
	              new DataValueTypeEnum[]{ DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String }
    );
    
   	public FahMergeGrpKeyGt28DTOs() { }
   	
	public FahMergeGrpKeyGt28DTOs( int initialSize ) { super(initialSize); }
	
	/**
	 * Each instance returns this same static object, so they all give the superclass one shared
	 * column layout.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() { return dtoMeta;   }

	/**
	 * serialize = false is read by fastjson and JsonIgnore by Jackson, so neither library writes
	 * this value out.
	 */
	@JSONField(serialize = false)  @JsonIgnore
	public String getEntityName() { return DTO_EntityName;  }

	@Override
	@JSONField(serialize = false)  @JsonIgnore
	public String getTableName() { return DTO_TableName;  }

	/**
	 * The getter uses a direct cast, so a null entry yields null and a non-Long entry throws
	 * ClassCastException.
	 */
	@JSONField(serialize = false)  @JsonIgnore
	public Long getid() { return (Long)_getParamBufferColumnValue(IDX_id);  }
	public void setid(Long id) { 	_setParamBufferColumnValue(IDX_id, id);	}

	/**
	 * This getter converts via ObjectConverterFactory.getCharacter, not a cast, while dtoMeta
	 * records the column as String.
	 */
	@JSONField(serialize = false)  @JsonIgnore
	public Character getGrpKeyType() { return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_GrpKeyType));  }
	public void setGrpKeyType(Character grpKeyType) { 	_setParamBufferColumnValue(IDX_GrpKeyType, grpKeyType);	}

	@JSONField(serialize = false)  @JsonIgnore
	public Long getRequestId() { return (Long)_getParamBufferColumnValue(IDX_RequestId);  }
	public void setRequestId(Long requestId) { 	_setParamBufferColumnValue(IDX_RequestId, requestId);	}

	@JSONField(serialize = false)  @JsonIgnore
	public Long getPartitionGrpCode() { return (Long)_getParamBufferColumnValue(IDX_PartitionGrpCode);  }
	public void setPartitionGrpCode(Long partitionGrpCode) { 	_setParamBufferColumnValue(IDX_PartitionGrpCode, partitionGrpCode);	}

	@JSONField(serialize = false)  @JsonIgnore
	public Long getMergeRuleId() { return (Long)_getParamBufferColumnValue(IDX_MergeRuleId);  }
	public void setMergeRuleId(Long mergeRuleId) { 	_setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId);	}

	@JSONField(serialize = false)  @JsonIgnore
	public Integer getMergeRuleVerNo() { return (Integer)_getParamBufferColumnValue(IDX_MergeRuleVerNo);  }
	public void setMergeRuleVerNo(Integer mergeRuleVerNo) { 	_setParamBufferColumnValue(IDX_MergeRuleVerNo, mergeRuleVerNo);	}

	@JSONField(serialize = false)  @JsonIgnore
	public Long getGrpKeyHash() { return (Long)_getParamBufferColumnValue(IDX_GrpKeyHash);  }
	public void setGrpKeyHash(Long grpKeyHash) { 	_setParamBufferColumnValue(IDX_GrpKeyHash, grpKeyHash);	}

	@JSONField(serialize = false)  @JsonIgnore
	public Integer getGrpKeyHashFix() { return (Integer)_getParamBufferColumnValue(IDX_GrpKeyHashFix);  }
	public void setGrpKeyHashFix(Integer grpKeyHashFix) { 	_setParamBufferColumnValue(IDX_GrpKeyHashFix, grpKeyHashFix);	}

	@JSONField(serialize = false)  @JsonIgnore
	public String getGrpKeyValue() { return (String)_getParamBufferColumnValue(IDX_GrpKeyValue);  }
	public void setGrpKeyValue(String grpKeyValue) { 	_setParamBufferColumnValue(IDX_GrpKeyValue, grpKeyValue);	}

	@JSONField(serialize = false)  @JsonIgnore
	public Long getParentGrpKeyHash() { return (Long)_getParamBufferColumnValue(IDX_ParentGrpKeyHash);  }
	public void setParentGrpKeyHash(Long parentGrpKeyHash) { 	_setParamBufferColumnValue(IDX_ParentGrpKeyHash, parentGrpKeyHash);	}

	@JSONField(serialize = false)  @JsonIgnore
	public Long getParentGrpId() { return (Long)_getParamBufferColumnValue(IDX_ParentGrpId);  }
	public void setParentGrpId(Long parentGrpId) { 	_setParamBufferColumnValue(IDX_ParentGrpId, parentGrpId);	}

	/**
	 * Uses a direct String cast, like grpKeyValue, in line with its String entry at position 11 of
	 * dtoMeta.
	 */
	@JSONField(serialize = false)  @JsonIgnore
	public String getParentGrpKeyValue() { return (String)_getParamBufferColumnValue(IDX_ParentGrpKeyValue);  }
	public void setParentGrpKeyValue(String parentGrpKeyValue) { 	_setParamBufferColumnValue(IDX_ParentGrpKeyValue, parentGrpKeyValue);	}

	

}
