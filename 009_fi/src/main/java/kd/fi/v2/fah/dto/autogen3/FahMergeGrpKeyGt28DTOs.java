package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Typed accessors over a column buffer for rows of t_fah_merge_grp_key_GT. The Gt26 and Gt27
 * classes declare the same table, entity, columns and types, so rows built with any of the three
 * target one table.
 */
public class FahMergeGrpKeyGt28DTOs extends AbstractBaseDTOCollection{
	public static final String DTO_TableName = "t_fah_merge_grp_key_GT";
	public static final String DTO_EntityName = "fah_merge_grp_key_GT";
    /**
     * Each IDX value is the column's position in both arrays of dtoMeta and in the buffer. Moving
     * one means changing both arrays and the literal index in that column's getter and setter.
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
	 * Built once per class and shared by every instance. The name and type arrays must stay the
	 * same length and order, twelve entries here.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta( DTO_TableName,
	              new String[]{ "id","grpKeyType","requestId","partitionGrpCode","mergeRuleId","mergeRuleVerNo","grpKeyHash","grpKeyHashFix","grpKeyValue","parentGrpKeyHash","parentGrpId","parentGrpKeyValue" } ,
	              new DataValueTypeEnum[]{ DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String }
    );
    
   	public FahMergeGrpKeyGt28DTOs() { }
   	
	/**
	 * initialSize is passed unchanged to the base collection.
	 */
	public FahMergeGrpKeyGt28DTOs( int initialSize ) { super(initialSize); }
	
	protected SimpleBaseDTOMeta getDtoMeta() { return dtoMeta;   }

	/**
	 * Like every typed getter below, this is kept out of fastjson and Jackson output.
	 */
	@JSONField(serialize = false)  @JsonIgnore
	public String getEntityName() { return DTO_EntityName;  }

	@Override
	@JSONField(serialize = false)  @JsonIgnore
	public String getTableName() { return DTO_TableName;  }

	/**
	 * Getters cast whatever object sits at the index. A value of another type stored there by
	 * other means fails here with ClassCastException.
	 */
	@JSONField(serialize = false)  @JsonIgnore
	public Long getid() { return (Long)_getParamBufferColumnValue(0);  }
	public void setid(Long id) { 	_setParamBufferColumnValue(0, id);	}

	@JSONField(serialize = false)  @JsonIgnore
	public Character getGrpKeyType() { return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(1));  }
	public void setGrpKeyType(Character grpKeyType) { 	_setParamBufferColumnValue(1, grpKeyType);	}

	@JSONField(serialize = false)  @JsonIgnore
	public Long getRequestId() { return (Long)_getParamBufferColumnValue(2);  }
	public void setRequestId(Long requestId) { 	_setParamBufferColumnValue(2, requestId);	}

	@JSONField(serialize = false)  @JsonIgnore
	public Long getPartitionGrpCode() { return (Long)_getParamBufferColumnValue(3);  }
	public void setPartitionGrpCode(Long partitionGrpCode) { 	_setParamBufferColumnValue(3, partitionGrpCode);	}

	@JSONField(serialize = false)  @JsonIgnore
	public Long getMergeRuleId() { return (Long)_getParamBufferColumnValue(4);  }
	public void setMergeRuleId(Long mergeRuleId) { 	_setParamBufferColumnValue(4, mergeRuleId);	}

	/**
	 * The version number and the hash fix are Integer, while ids and hashes are Long. Setters take
	 * boxed types, so null can be stored.
	 */
	@JSONField(serialize = false)  @JsonIgnore
	public Integer getMergeRuleVerNo() { return (Integer)_getParamBufferColumnValue(5);  }
	public void setMergeRuleVerNo(Integer mergeRuleVerNo) { 	_setParamBufferColumnValue(5, mergeRuleVerNo);	}

	@JSONField(serialize = false)  @JsonIgnore
	public Long getGrpKeyHash() { return (Long)_getParamBufferColumnValue(6);  }
	public void setGrpKeyHash(Long grpKeyHash) { 	_setParamBufferColumnValue(6, grpKeyHash);	}

	@JSONField(serialize = false)  @JsonIgnore
	public Integer getGrpKeyHashFix() { return (Integer)_getParamBufferColumnValue(7);  }
	public void setGrpKeyHashFix(Integer grpKeyHashFix) { 	_setParamBufferColumnValue(7, grpKeyHashFix);	}

	@JSONField(serialize = false)  @JsonIgnore
	public String getGrpKeyValue() { return (String)_getParamBufferColumnValue(8);  }
	public void setGrpKeyValue(String grpKeyValue) { 	_setParamBufferColumnValue(8, grpKeyValue);	}

	@JSONField(serialize = false)  @JsonIgnore
	public Long getParentGrpKeyHash() { return (Long)_getParamBufferColumnValue(9);  }
	public void setParentGrpKeyHash(Long parentGrpKeyHash) { 	_setParamBufferColumnValue(9, parentGrpKeyHash);	}

	@JSONField(serialize = false)  @JsonIgnore
	public Long getParentGrpId() { return (Long)_getParamBufferColumnValue(10);  }
	public void setParentGrpId(Long parentGrpId) { 	_setParamBufferColumnValue(10, parentGrpId);	}

	@JSONField(serialize = false)  @JsonIgnore
	public String getParentGrpKeyValue() { return (String)_getParamBufferColumnValue(11);  }
	public void setParentGrpKeyValue(String parentGrpKeyValue) { 	_setParamBufferColumnValue(11, parentGrpKeyValue);	}

	

}
