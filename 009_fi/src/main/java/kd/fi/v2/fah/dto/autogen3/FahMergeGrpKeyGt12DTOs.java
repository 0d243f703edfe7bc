package kd.fi.v2.fah.dto.autogen3;

/*
 * 聚合中间过程-分组主键 GT
 */
public class FahMergeGrpKeyGt12DTOs extends kd.fi.v2.fah.dto.AbstractBaseDTOCollection {

    /**
     * Holds rows of t_fah_merge_grp_key_GT in a column buffer kept by the base collection. Every
     * accessor below reaches its column only through a fixed slot index, so that index is the sole
     * link between a property and its column.
     */
    public FahMergeGrpKeyGt12DTOs() {
        super();
    }

    /**
     * initialCapacity goes straight to the base collection; this class does no check, so zero or
     * negative values are left to the base class.
     */
    public FahMergeGrpKeyGt12DTOs(int initialCapacity) {
        super(initialCapacity);
    }

    /**  
     *  数据库表名   
     */
    public static final String 
            DTO_TableName = "t_fah_merge_grp_key_GT";

    /**  
     *  DTO对应的实体名  聚合中间过程-分组主键 GT
     */
    public static final String 
            DTO_EntityName = "fah_merge_grp_key_GT";

    /**  Column id
     *  数据库映射: id
     */
    public static final int IDX_id = 0;

    /**  Column grpKeyType
     *  数据库映射: GrpKeyType --- 分组标识
     */
    public static final int IDX_GrpKeyType = 1;

    /**  Column requestId
     *  数据库映射: RequestId --- 请求Id
     */
    public static final int IDX_RequestId = 2;

    /**  Column partitionGrpCode
     *  数据库映射: PartitionGrpCode --- 分区分组编号
     */
    public static final int IDX_PartitionGrpCode = 3;

    /**  Column mergeRuleId
     *  数据库映射: MergeRuleId --- 合并规则Id
     */
    public static final int IDX_MergeRuleId = 4;

    /**  Column mergeRuleVerNo
     *  数据库映射: MergeRuleVerNo --- 合并规则版本号
     */
    public static final int IDX_MergeRuleVerNo = 5;

    /**  Column grpKeyHash
     *  数据库映射: GrpKeyHash --- 分组主键Hash
     */
    public static final int IDX_GrpKeyHash = 6;

    /**  Column grpKeyHashFix
     *  数据库映射: GrpKeyHashFix --- 分组主键Hash固定
     */
    public static final int IDX_GrpKeyHashFix = 7;

    /**  Column grpKeyValue
     *  数据库映射: GrpKeyValue --- 分组主键
     */
    public static final int IDX_GrpKeyValue = 8;

    /**  Column parentGrpKeyHash
     *  数据库映射: ParentGrpKeyHash --- 父级GrpKeyHash
     */
    public static final int IDX_ParentGrpKeyHash = 9;

    /**  Column parentGrpId
     *  数据库映射: ParentGrpId --- 父级GrpId
     */
    public static final int IDX_ParentGrpId = 10;

    /**  Column parentGrpKeyValue
     *  数据库映射: ParentGrpKeyValue --- 父级GrpKey
     */
    public static final int IDX_ParentGrpKeyValue = 11;

    /**
     * Built once when the class loads and shared by every instance. The twelve names and
     * twelve types pair up by position, and position N must equal that column's IDX_
     * constant, 0 to 11. Moving, adding or dropping an entry in one array without the
     * other and the IDX_ constants, which the accessors pass, shifts each later column
     * onto the wrong property and type.
     */
    public static final kd.fi.v2.fah.meta.SimpleBaseDTOMeta dtoMeta = kd.fi.v2.fah.meta.SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            /** TableName */
            DTO_TableName,
            /** PropertyNames */
		    new String[] {
		    		"id"	/* 
	                ====数据库映射====
	                      Column: id
				  */
				    ,
		    		"grpKeyType"	/* 
	                ====数据库映射====
	                      Column: GrpKeyType
	                     Comment: 分组标识
				  */
				    ,
		    		"requestId"	/* 
	                ====数据库映射====
	                      Column: RequestId
	                     Comment: 请求Id
				  */
				    ,
		    		"partitionGrpCode"	/* 
	                ====数据库映射====
	                      Column: PartitionGrpCode
	                     Comment: 分区分组编号
				  */
				    ,
		    		"mergeRuleId"	/* 
	                ====数据库映射====
	                      Column: MergeRuleId
	                     Comment: 合并规则Id
				  */
				    ,
		    		"mergeRuleVerNo"	/* 
	                ====数据库映射====
	                      Column: MergeRuleVerNo
	                     Comment: 合并规则版本号
				  */
				    ,
		    		"grpKeyHash"	/* 
	                ====数据库映射====
	                      Column: GrpKeyHash
	                     Comment: 分组主键Hash
				  */
				    ,
		    		"grpKeyHashFix"	/* 
	                ====数据库映射====
	                      Column: GrpKeyHashFix
	                     Comment: 分组主键Hash固定
				  */
				    ,
		    		"grpKeyValue"	/* 
	                ====数据库映射====
	                      Column: GrpKeyValue
	                     Comment: 分组主键
				  */
				    ,
		    		"parentGrpKeyHash"	/* 
	                ====数据库映射====
	                      Column: ParentGrpKeyHash
	                     Comment: 父级GrpKeyHash
				  */
				    ,
		    		"parentGrpId"	/* 
	                ====数据库映射====
	                      Column: ParentGrpId
	                     Comment: 父级GrpId
				  */
				    ,
		    		"parentGrpKeyValue"	/* 
	                ====数据库映射====
	                      Column: ParentGrpKeyValue
	                     Comment: 父级GrpKey
				  */
				    
		    },
            /** Java Types */
            new kd.fi.v2.fah.constant.enums.DataValueTypeEnum[] { 
            		kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp ,
            	kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String ,
            	kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp ,
            	kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp ,
            	kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp ,
            	kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Int ,
            	kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp ,
            	kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Int ,
            	kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String ,
            	kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp ,
            	kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp ,
            	kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String 
		    });

    /**
     * Returns the one static meta, not a per-instance copy.
     */
    protected kd.fi.v2.fah.meta.SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;	
    }

    /**
     * Hidden from both fastjson and Jackson so the entity name is not written out as a JSON
     * property beside the row data.
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }
    
    /**
     * Same exclusion as the entity name. FahMergeGrpKeyGt13DTOs and FahMergeGrpKeyGt14DTOs carry
     * the same table and entity names, so all three name one table.
     */
    @Override
    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getTableName() {
        return DTO_TableName;					
    }

    /**
	 * =====字段业务EntityKey: id =====
	 *      属性名:{@link #getid Long }
	 *      Column: id
	 */
    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getid(){
		// The slot is IDX_id, as in every accessor here, each of which passes its IDX_
		// constant; renumbering the IDX_ constants moves the accessors with them. An empty
        // slot returns null. A slot holding any type other than Long throws
        // ClassCastException here, not when the value was set.
        return (Long) this._getParamBufferColumnValue(
                    IDX_id
                );
    }

    /**
     * Stores the value as given, null included; nothing in this class checks it.
     */
    public void setid(Long value){		
        this._setParamBufferColumnValue(
                    IDX_id,
                    value
                );
    }

    /**
	 * =====字段业务EntityKey: GrpKeyType =====
	 *      属性名:{@link #getGrpKeyType Character }
	 *      Column: GrpKeyType
	 *     Comment: 分组标识
	 */
    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Character getGrpKeyType(){
        return kd.fi.v2.fah.converters.common.ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(
                    IDX_GrpKeyType
                ));
    }

    public void setGrpKeyType(Character value){		
        this._setParamBufferColumnValue(
                    IDX_GrpKeyType,
                    value
                );
    }

    /**
	 * =====字段业务EntityKey: RequestId =====
	 *      属性名:{@link #getRequestId Long }
	 *      Column: RequestId
	 *     Comment: 请求Id
	 */
    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getRequestId(){
        return (Long) this._getParamBufferColumnValue(
                    IDX_RequestId
                );
    }

    public void setRequestId(Long value){		
        this._setParamBufferColumnValue(
                    IDX_RequestId,
                    value
                );
    }

    /**
	 * =====字段业务EntityKey: PartitionGrpCode =====
	 *      属性名:{@link #getPartitionGrpCode Long }
	 *      Column: PartitionGrpCode
	 *     Comment: 分区分组编号
	 */
    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getPartitionGrpCode(){
        return (Long) this._getParamBufferColumnValue(
                    IDX_PartitionGrpCode
                );
    }

    public void setPartitionGrpCode(Long value){		
        this._setParamBufferColumnValue(
                    IDX_PartitionGrpCode,
                    value
                );
    }

    /**
	 * =====字段业务EntityKey: MergeRuleId =====
	 *      属性名:{@link #getMergeRuleId Long }
	 *      Column: MergeRuleId
	 *     Comment: 合并规则Id
	 */
    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getMergeRuleId(){
        return (Long) this._getParamBufferColumnValue(
                    IDX_MergeRuleId
                );
    }

    public void setMergeRuleId(Long value){		
        this._setParamBufferColumnValue(
                    IDX_MergeRuleId,
                    value
                );
    }

    /**
	 * =====字段业务EntityKey: MergeRuleVerNo =====
	 *      属性名:{@link #getMergeRuleVerNo Integer }
	 *      Column: MergeRuleVerNo
	 *     Comment: 合并规则版本号
	 */
    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Integer getMergeRuleVerNo(){
		// dtoMeta types this column as Int; slot 5 must hold an Integer, since a cast from Object
		// does not convert a Long or Short to Integer.
        return (Integer) this._getParamBufferColumnValue(
                    IDX_MergeRuleVerNo
                );
    }

    public void setMergeRuleVerNo(Integer value){		
        this._setParamBufferColumnValue(
                    IDX_MergeRuleVerNo,
                    value
                );
    }

    /**
	 * =====字段业务EntityKey: GrpKeyHash =====
	 *      属性名:{@link #getGrpKeyHash Long }
	 *      Column: GrpKeyHash
	 *     Comment: 分组主键Hash
	 */
    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getGrpKeyHash(){
        return (Long) this._getParamBufferColumnValue(
                    IDX_GrpKeyHash
                );
    }

    public void setGrpKeyHash(Long value){		
        this._setParamBufferColumnValue(
                    IDX_GrpKeyHash,
                    value
                );
    }

    /**
	 * =====字段业务EntityKey: GrpKeyHashFix =====
	 *      属性名:{@link #getGrpKeyHashFix Integer }
	 *      Column: GrpKeyHashFix
	 *     Comment: 分组主键Hash固定
	 */
    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Integer getGrpKeyHashFix(){
		// Typed Int in dtoMeta like the version number; slot 7 needs an Integer object, and a Long
		// there fails the cast.
        return (Integer) this._getParamBufferColumnValue(
                    IDX_GrpKeyHashFix
                );
    }

    public void setGrpKeyHashFix(Integer value){		
        this._setParamBufferColumnValue(
                    IDX_GrpKeyHashFix,
                    value
                );
    }

    /**
	 * =====字段业务EntityKey: GrpKeyValue =====
	 *      属性名:{@link #getGrpKeyValue String }
	 *      Column: GrpKeyValue
	 *     Comment: 分组主键
	 */
    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getGrpKeyValue(){
        return (String) this._getParamBufferColumnValue(
                    IDX_GrpKeyValue
                );
    }

    public void setGrpKeyValue(String value){		
        this._setParamBufferColumnValue(
                    IDX_GrpKeyValue,
                    value
                );
    }

    /**
	 * =====字段业务EntityKey: ParentGrpKeyHash =====
	 *      属性名:{@link #getParentGrpKeyHash Long }
	 *      Column: ParentGrpKeyHash
	 *     Comment: 父级GrpKeyHash
	 */
    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getParentGrpKeyHash(){
        return (Long) this._getParamBufferColumnValue(
                    IDX_ParentGrpKeyHash
                );
    }

    public void setParentGrpKeyHash(Long value){		
        this._setParamBufferColumnValue(
                    IDX_ParentGrpKeyHash,
                    value
                );
    }

    /**
	 * =====字段业务EntityKey: ParentGrpId =====
	 *      属性名:{@link #getParentGrpId Long }
	 *      Column: ParentGrpId
	 *     Comment: 父级GrpId
	 */
    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getParentGrpId(){
		// Slots 9 and 10 both hold Long, so swapping them would fail no cast; such a mix-up shows
		// only as wrong data.
        return (Long) this._getParamBufferColumnValue(
                    IDX_ParentGrpId
                );
    }

    public void setParentGrpId(Long value){		
        this._setParamBufferColumnValue(
                    IDX_ParentGrpId,
                    value
                );
    }

    /**
	 * =====字段业务EntityKey: ParentGrpKeyValue =====
	 *      属性名:{@link #getParentGrpKeyValue String }
	 *      Column: ParentGrpKeyValue
	 *     Comment: 父级GrpKey
	 */
    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getParentGrpKeyValue(){
		// Slot 11 is the last entry in both dtoMeta arrays; a column appended after it takes index
		// 12 in both arrays and needs its own IDX_ constant and accessors.
        return (String) this._getParamBufferColumnValue(
                    IDX_ParentGrpKeyValue
                );
    }

    public void setParentGrpKeyValue(String value){		
        this._setParamBufferColumnValue(
                    IDX_ParentGrpKeyValue,
                    value
                );
    }
}
