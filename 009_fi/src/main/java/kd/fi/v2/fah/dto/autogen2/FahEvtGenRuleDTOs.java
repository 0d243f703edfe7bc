/*
 * Describes the t_fah_evt_gen_rule table for a collection-style DTO and gives typed get/set access
 * to its 22 columns. The static dtoMeta pairs each column name with a DataValueTypeEnum, and each
 * IDX_ constant is that column's zero-based position in both arrays. The base class gets this
 * layout through getDtoMeta. Every accessor passes its IDX_ constant to the inherited
 * _getParamBufferColumnValue or _setParamBufferColumnValue. Adding, removing or reordering a
 * column therefore means changing the constant, the name array and the type array together, or
 * accessors will read the wrong slot.
 */
package kd.fi.v2.fah.dto.autogen2;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * t_fah_evt_gen_rule 表的Collection型DTO
 */
public class FahEvtGenRuleDTOs extends AbstractBaseDTOCollection
{
    /**
     * DTO对应的表名
     */
    public static final String DTO_TableName = "t_fah_evt_gen_rule";

    /**
     * Logical entity name, kept separate from the physical table name: getEntityName returns this
     * value, while getTableName returns DTO_TableName.
     */
    public static final String DTO_EntityName = "fah_evt_gen_rule";

    /**
     * 主键ID
     */
    public static final int IDX_Id = 0;

    /**
     * 版本ID
     */
    public static final int IDX_MasterId = 1;

    /**
     * 规则编码
     */
    public static final int IDX_Number = 2;

    /**
     * 规则名称
     */
    public static final int IDX_Name = 3;

    /**
     * 数据状态
     */
    public static final int IDX_Status = 4;

    /**
     * 启用状态
     */
    public static final int IDX_Enable = 5;

    /**
     * 业务类
     */
    public static final int IDX_BizClassId = 6;

    /**
     * 业务类型
     */
    public static final int IDX_BizTypeId = 7;

    /**
     * 来源单据
     */
    public static final int IDX_SourceBill = 8;

    /**
     * 来源单据分录
     */
    public static final int IDX_SourceEntry = 9;

    /**
     * 业务组织
     */
    public static final int IDX_BizOrg = 10;

    /**
     * 业务日期
     */
    public static final int IDX_BizDate = 11;

    /**
     * 入账日期
     */
    public static final int IDX_BookedDate = 12;

    /**
     * 记账
     */
    public static final int IDX_NeedAcct = 13;

    /**
     * 创建人
     */
    public static final int IDX_CreatorId = 14;

    /**
     * 最后修改人
     */
    public static final int IDX_ModifierId = 15;

    /**
     * 创建日期
     */
    public static final int IDX_CreateTime = 16;

    /**
     * 最后修改时间
     */
    public static final int IDX_ModifyTime = 17;

    /**
     * 启用人
     */
    public static final int IDX_EnabledById = 18;

    /**
     * 禁用人
     */
    public static final int IDX_DisabledById = 19;

    /**
     * 启用时间
     */
    public static final int IDX_EnabledTime = 20;

    /**
     * 禁用时间
     */
    public static final int IDX_DisabledTime = 21;

    /**
     * DTO列表的Meta对象
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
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
                "disabledTime"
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
                DataValueTypeEnum.Date
            }
    );

    /**
     * Does no work of its own, so all initial state comes from the AbstractBaseDTOCollection
     * default constructor.
     */
    public FahEvtGenRuleDTOs()
    {
    }

    public FahEvtGenRuleDTOs(int initialSize)
    {
        // initialSize is passed unchanged to the base class, which decides how it is used.
        super(initialSize);
    }


    /**
     * Every instance returns the same static dtoMeta, so all FahEvtGenRuleDTOs objects share one
     * column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta()
    {
        return dtoMeta;
    }

    /**
     * The fastjson JSONField(serialize = false) annotation and the Jackson JsonIgnore annotation
     * keep this getter out of JSON output under both libraries. Every column getter below carries
     * the same pair, so its values are not emitted as JSON properties.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the base class and returns the same table name that dtoMeta was built with, so
     * both always agree.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }


	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId()
    {
        // Casts the raw value at index 0 to Long. An empty slot yields null, but a non-null value
        // of any other type stored here throws ClassCastException. This is why each setter takes
        // the same boxed type its getter returns.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id)
    {
        // Writes slot 0, which lines up with "id", the first entry in both dtoMeta arrays.
        _setParamBufferColumnValue(IDX_Id, id);
    }

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMasterId()
    {
        return (Long) _getParamBufferColumnValue(IDX_MasterId);
    }

    public void setMasterId(Long masterId)
    {
        _setParamBufferColumnValue(IDX_MasterId, masterId);
    }

	@JSONField(serialize = false)
	@JsonIgnore
	public String getNumber()
    {
        // Slot 2, declared String in dtoMeta, so a plain String cast is enough.
        return (String) _getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String number)
    {
        _setParamBufferColumnValue(IDX_Number, number);
    }

	@JSONField(serialize = false)
	@JsonIgnore
	public String getName()
    {
        return (String) _getParamBufferColumnValue(IDX_Name);
    }

    public void setName(String name)
    {
        _setParamBufferColumnValue(IDX_Name, name);
    }

	@JSONField(serialize = false)
	@JsonIgnore
	public Character getStatus()
    {
        // Uses ObjectConverterFactory.getCharacter instead of a cast, so the raw value in slot 4
        // does not need to be a Character instance, even though dtoMeta declares the column as
        // String.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
    }

    public void setStatus(Character status)
    {
        // Stores the Character exactly as given; any conversion happens only on the read side, in
        // getStatus.
        _setParamBufferColumnValue(IDX_Status, status);
    }

	@JSONField(serialize = false)
	@JsonIgnore
	public Character getEnable()
    {
        // Reads slot 5 through the same converter as getStatus, not with a cast.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }

    public void setEnable(Character enable)
    {
        _setParamBufferColumnValue(IDX_Enable, enable);
    }

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBizClassId()
    {
        // Slot 6 is declared BaseProp in dtoMeta but is read here with a Long cast, so callers
        // must store a Long.
        return (Long) _getParamBufferColumnValue(IDX_BizClassId);
    }

    public void setBizClassId(Long bizClassId)
    {
        _setParamBufferColumnValue(IDX_BizClassId, bizClassId);
    }

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getBizTypeId()
    {
        return (Long) _getParamBufferColumnValue(IDX_BizTypeId);
    }

    public void setBizTypeId(Long bizTypeId)
    {
        _setParamBufferColumnValue(IDX_BizTypeId, bizTypeId);
    }

	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourceBill()
    {
        // Slot 8 holds the source bill as a String, not a numeric id.
        return (String) _getParamBufferColumnValue(IDX_SourceBill);
    }

    public void setSourceBill(String sourceBill)
    {
        _setParamBufferColumnValue(IDX_SourceBill, sourceBill);
    }

	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourceEntry()
    {
        // Slot 9, also a String, sits next to the bill column it belongs with.
        return (String) _getParamBufferColumnValue(IDX_SourceEntry);
    }

    public void setSourceEntry(String sourceEntry)
    {
        _setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }

	@JSONField(serialize = false)
	@JsonIgnore
	public String getBizOrg()
    {
        // The business organization is kept as a String in slot 10.
        return (String) _getParamBufferColumnValue(IDX_BizOrg);
    }

    public void setBizOrg(String bizOrg)
    {
        _setParamBufferColumnValue(IDX_BizOrg, bizOrg);
    }

	@JSONField(serialize = false)
	@JsonIgnore
	public String getBizDate()
    {
        // The business date is typed String both here and in dtoMeta (slot 11), so this accessor
        // does no date parsing. Callers must store and read text.
        return (String) _getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(String bizDate)
    {
        _setParamBufferColumnValue(IDX_BizDate, bizDate);
    }

	@JSONField(serialize = false)
	@JsonIgnore
	public String getBookedDate()
    {
        // Like bizDate, the booked date in slot 12 is a String rather than java.util.Date.
        return (String) _getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(String bookedDate)
    {
        _setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }

	@JSONField(serialize = false)
	@JsonIgnore
	public Character getNeedAcct()
    {
        // Slot 13 is converted to Character through ObjectConverterFactory, like status and
        // enable.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
    }

    public void setNeedAcct(Character needAcct)
    {
        _setParamBufferColumnValue(IDX_NeedAcct, needAcct);
    }

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCreatorId()
    {
        // Slot 14, declared BaseProp and cast to Long.
        return (Long) _getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long creatorId)
    {
        _setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getModifierId()
    {
        // Slot 15 mirrors creatorId, one position later.
        return (Long) _getParamBufferColumnValue(IDX_ModifierId);
    }

    public void setModifierId(Long modifierId)
    {
        _setParamBufferColumnValue(IDX_ModifierId, modifierId);
    }

	@JSONField(serialize = false)
	@JsonIgnore
	public java.util.Date getCreateTime()
    {
        // Casts slot 16 to java.util.Date to match its Date type in dtoMeta. A subclass instance
        // such as java.sql.Timestamp also passes this cast.
        return (java.util.Date) _getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(java.util.Date createTime)
    {
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

	@JSONField(serialize = false)
	@JsonIgnore
	public java.util.Date getModifyTime()
    {
        // Slot 17, the second of the four Date columns.
        return (java.util.Date) _getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(java.util.Date modifyTime)
    {
        _setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
    }

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEnabledById()
    {
        // Slot 18 pairs with disabledById in slot 19; both are Long ids.
        return (Long) _getParamBufferColumnValue(IDX_EnabledById);
    }

    public void setEnabledById(Long enabledById)
    {
        _setParamBufferColumnValue(IDX_EnabledById, enabledById);
    }

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getDisabledById()
    {
        // Reads slot 19 with a Long cast.
        return (Long) _getParamBufferColumnValue(IDX_DisabledById);
    }

    public void setDisabledById(Long disabledById)
    {
        _setParamBufferColumnValue(IDX_DisabledById, disabledById);
    }

	@JSONField(serialize = false)
	@JsonIgnore
	public java.util.Date getEnabledTime()
    {
        // Slot 20, cast to java.util.Date.
        return (java.util.Date) _getParamBufferColumnValue(IDX_EnabledTime);
    }

    public void setEnabledTime(java.util.Date enabledTime)
    {
        _setParamBufferColumnValue(IDX_EnabledTime, enabledTime);
    }

	@JSONField(serialize = false)
	@JsonIgnore
	public java.util.Date getDisabledTime()
    {
        // Slot 21 is the last index, matching the 22nd entry in both dtoMeta arrays.
        return (java.util.Date) _getParamBufferColumnValue(IDX_DisabledTime);
    }

    public void setDisabledTime(java.util.Date disabledTime)
    {
        // Writing slot 21 completes the set. Any new column would need IDX 22 and matching entries
        // appended to both arrays.
        _setParamBufferColumnValue(IDX_DisabledTime, disabledTime);
    }


}
