/*
 * Keeps event generation rule rows in the column buffer of AbstractBaseDTOCollection and exposes
 * each of the 22 columns through a typed getter and setter keyed by an IDX constant. The static
 * dtoMeta lists column names and DataValueTypeEnum types in IDX order and reaches the base class
 * through getDtoMeta. Getters return the buffered value directly, except Status, Enable and
 * NeedAcct, which pass it through ObjectConverterFactory.getCharacter. The table and entity name
 * constants are exposed through getters hidden from both JSON serializers.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * <p>表`t_fah_evt_gen_rule`对应的多行集合.</p>
 * <p>实体: 事件生成规则(fah_evt_gen_rule).</p>
 */
public class FahEvtGenRule33DTOs extends AbstractBaseDTOCollection {


    /**
     * Feeds both dtoMeta and getTableName. Because it is a compile-time constant, it is usable
     * inside the static dtoMeta initializer.
     */
    public static final String DTO_TableName = "t_fah_evt_gen_rule";

    /**
     * Returned by getEntityName. Its text is the table name minus the t_ prefix, but the code
     * holds the two values separately.
     */
    public static final String DTO_EntityName = "fah_evt_gen_rule";

    /**
     * Positions 0 through 21 are shared with the dtoMeta name and type arrays, which are the only
     * link between an accessor and its metadata. For instance, IDX_Enable is 5, so entry 5 of the
     * names is enable and entry 5 of the types is String.
     */
    public static final int IDX_Id = 0;
    
    public static final int IDX_MasterId = 1;
    
    public static final int IDX_Number = 2;
    
    public static final int IDX_Name = 3;
    
    public static final int IDX_Status = 4;
    
    public static final int IDX_Enable = 5;
    
    public static final int IDX_BizClassId = 6;
    
    public static final int IDX_BizTypeId = 7;
    
    /**
     * Slots 8 to 12, from SourceBill to BookedDate, are all String-typed in metadata and in the
     * accessors.
     */
    public static final int IDX_SourceBill = 8;
    
    public static final int IDX_SourceEntry = 9;
    
    public static final int IDX_BizOrg = 10;
    
    public static final int IDX_BizDate = 11;
    
    public static final int IDX_BookedDate = 12;
    
    /**
     * NeedAcct at 13 joins Status and Enable as the columns whose getters return Character.
     */
    public static final int IDX_NeedAcct = 13;
    
    public static final int IDX_CreatorId = 14;
    
    public static final int IDX_ModifierId = 15;
    
    /**
     * The four time columns at 16, 17, 20 and 21 are the only ones typed Date.
     */
    public static final int IDX_CreateTime = 16;
    
    public static final int IDX_ModifyTime = 17;
    
    public static final int IDX_EnabledById = 18;
    
    public static final int IDX_DisabledById = 19;
    
    public static final int IDX_EnabledTime = 20;
    
    public static final int IDX_DisabledTime = 21;
    

    public FahEvtGenRule33DTOs() {
        super();
    }

    /**
     * The size argument is handed straight to the base constructor, with no check in this class.
     */
    public FahEvtGenRule33DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Initialized once when the class loads and shared by all instances. The name and type arrays
     * each hold 22 entries aligned with the IDX constants; a column added later needs an entry at
     * index 22 in both. For status, enable and needAcct the recorded type is String, while the
     * getters expose Character.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[] {
				"id",
				"masterId",
				"number",
				"name",
				"status",
				"enable",
				"bizClassId",
				"bizTypeId",
				"sourceBill",
				"sourceEntry",
				"bizOrg",
				"bizDate",
				"bookedDate",
				"needAcct",
				"creatorId",
				"modifierId",
				"createTime",
				"modifyTime",
				"enabledById",
				"disabledById",
				"enabledTime",
				"disabledTime",
			},
			new DataValueTypeEnum[] {
				DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.String,
				DataValueTypeEnum.String,
				DataValueTypeEnum.String,
				DataValueTypeEnum.String,
				DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.String,
				DataValueTypeEnum.String,
				DataValueTypeEnum.String,
				DataValueTypeEnum.String,
				DataValueTypeEnum.String,
				DataValueTypeEnum.String,
				DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.Date,
				DataValueTypeEnum.Date,
				DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.BaseProp,
				DataValueTypeEnum.Date,
				DataValueTypeEnum.Date,
			});

    /**
     * Always returns the one static dtoMeta instance, not a per-object copy.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Hidden from Jackson and fastjson so serializing the collection does not emit the fixed
     * entity name as a field.
     */
    @JsonIgnore()
    @JSONField(serialize = false)
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Returns the same constant used to build dtoMeta, so the table name reported here agrees with
     * the metadata.
     */
    @Override
    @JsonIgnore()
    @JSONField(serialize = false)
    public String getTableName() {
        return DTO_TableName;
    }

	/**
	 * Accessors use the IDX constant as the slot number. A reordering has to touch the constant
	 * and both meta arrays; this getter and setter pair follows the constant. Getters are hidden
	 * from both serializers, but setters are not.
	 */
	@JsonIgnore()
	@JSONField(serialize = false)
	public Long getId() {
		// No conversion happens here, so the read succeeds only for a stored Long, such as one
		// written through setId.
		return _getParamBufferColumnValue(IDX_Id);
	}
	
	public void setId(Long id) {
		this._setParamBufferColumnValue(IDX_Id, id);
	}

	@JsonIgnore()
	@JSONField(serialize = false)
	public Long getMasterId() {
		return _getParamBufferColumnValue(IDX_MasterId);
	}
	
	public void setMasterId(Long masterId) {
		this._setParamBufferColumnValue(IDX_MasterId, masterId);
	}

	@JsonIgnore()
	@JSONField(serialize = false)
	public String getNumber() {
		return _getParamBufferColumnValue(IDX_Number);
	}
	
	public void setNumber(String number) {
		this._setParamBufferColumnValue(IDX_Number, number);
	}

	@JsonIgnore()
	@JSONField(serialize = false)
	public String getName() {
		return _getParamBufferColumnValue(IDX_Name);
	}
	
	public void setName(String name) {
		this._setParamBufferColumnValue(IDX_Name, name);
	}

	@JsonIgnore()
	@JSONField(serialize = false)
	public Character getStatus() {
		// The raw buffered object is converted by ObjectConverterFactory.getCharacter, while
		// setStatus writes the Character unchanged, so this getter's conversion is what handles
		// the stored form.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
	}
	
	public void setStatus(Character status) {
		this._setParamBufferColumnValue(IDX_Status, status);
	}

	@JsonIgnore()
	@JSONField(serialize = false)
	public Character getEnable() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
	}
	
	public void setEnable(Character enable) {
		this._setParamBufferColumnValue(IDX_Enable, enable);
	}

	@JsonIgnore()
	@JSONField(serialize = false)
	public Long getBizClassId() {
		return _getParamBufferColumnValue(IDX_BizClassId);
	}
	
	public void setBizClassId(Long bizClassId) {
		this._setParamBufferColumnValue(IDX_BizClassId, bizClassId);
	}

	@JsonIgnore()
	@JSONField(serialize = false)
	public Long getBizTypeId() {
		return _getParamBufferColumnValue(IDX_BizTypeId);
	}
	
	public void setBizTypeId(Long bizTypeId) {
		this._setParamBufferColumnValue(IDX_BizTypeId, bizTypeId);
	}

	@JsonIgnore()
	@JSONField(serialize = false)
	public String getSourceBill() {
		return _getParamBufferColumnValue(IDX_SourceBill);
	}
	
	public void setSourceBill(String sourceBill) {
		this._setParamBufferColumnValue(IDX_SourceBill, sourceBill);
	}

	@JsonIgnore()
	@JSONField(serialize = false)
	public String getSourceEntry() {
		return _getParamBufferColumnValue(IDX_SourceEntry);
	}
	
	public void setSourceEntry(String sourceEntry) {
		this._setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
	}

	@JsonIgnore()
	@JSONField(serialize = false)
	public String getBizOrg() {
		return _getParamBufferColumnValue(IDX_BizOrg);
	}
	
	public void setBizOrg(String bizOrg) {
		this._setParamBufferColumnValue(IDX_BizOrg, bizOrg);
	}

	@JsonIgnore()
	@JSONField(serialize = false)
	public String getBizDate() {
		// BizDate is handled as a String throughout, unlike the java.util.Date time columns.
		return _getParamBufferColumnValue(IDX_BizDate);
	}
	
	public void setBizDate(String bizDate) {
		this._setParamBufferColumnValue(IDX_BizDate, bizDate);
	}

	@JsonIgnore()
	@JSONField(serialize = false)
	public String getBookedDate() {
		return _getParamBufferColumnValue(IDX_BookedDate);
	}
	
	public void setBookedDate(String bookedDate) {
		this._setParamBufferColumnValue(IDX_BookedDate, bookedDate);
	}

	@JsonIgnore()
	@JSONField(serialize = false)
	public Character getNeedAcct() {
		// NeedAcct uses the same Character conversion as status and enable.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
	}
	
	public void setNeedAcct(Character needAcct) {
		this._setParamBufferColumnValue(IDX_NeedAcct, needAcct);
	}

	@JsonIgnore()
	@JSONField(serialize = false)
	public Long getCreatorId() {
		return _getParamBufferColumnValue(IDX_CreatorId);
	}
	
	public void setCreatorId(Long creatorId) {
		this._setParamBufferColumnValue(IDX_CreatorId, creatorId);
	}

	@JsonIgnore()
	@JSONField(serialize = false)
	public Long getModifierId() {
		return _getParamBufferColumnValue(IDX_ModifierId);
	}
	
	public void setModifierId(Long modifierId) {
		this._setParamBufferColumnValue(IDX_ModifierId, modifierId);
	}

	@JsonIgnore()
	@JSONField(serialize = false)
	public java.util.Date getCreateTime() {
		// The buffered object is returned as java.util.Date with no conversion.
		return _getParamBufferColumnValue(IDX_CreateTime);
	}
	
	public void setCreateTime(java.util.Date createTime) {
		this._setParamBufferColumnValue(IDX_CreateTime, createTime);
	}

	@JsonIgnore()
	@JSONField(serialize = false)
	public java.util.Date getModifyTime() {
		return _getParamBufferColumnValue(IDX_ModifyTime);
	}
	
	public void setModifyTime(java.util.Date modifyTime) {
		this._setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
	}

	@JsonIgnore()
	@JSONField(serialize = false)
	public Long getEnabledById() {
		return _getParamBufferColumnValue(IDX_EnabledById);
	}
	
	public void setEnabledById(Long enabledById) {
		this._setParamBufferColumnValue(IDX_EnabledById, enabledById);
	}

	@JsonIgnore()
	@JSONField(serialize = false)
	public Long getDisabledById() {
		return _getParamBufferColumnValue(IDX_DisabledById);
	}
	
	public void setDisabledById(Long disabledById) {
		this._setParamBufferColumnValue(IDX_DisabledById, disabledById);
	}

	@JsonIgnore()
	@JSONField(serialize = false)
	public java.util.Date getEnabledTime() {
		return _getParamBufferColumnValue(IDX_EnabledTime);
	}
	
	public void setEnabledTime(java.util.Date enabledTime) {
		this._setParamBufferColumnValue(IDX_EnabledTime, enabledTime);
	}

	@JsonIgnore()
	@JSONField(serialize = false)
	public java.util.Date getDisabledTime() {
		return _getParamBufferColumnValue(IDX_DisabledTime);
	}
	
	public void setDisabledTime(java.util.Date disabledTime) {
		// Writes the last slot, 21, which matches the final entry in each dtoMeta array.
		this._setParamBufferColumnValue(IDX_DisabledTime, disabledTime);
	}
}
