/*
 * Gives typed, per-column access to rows of the t_fah_evt_disp_rule table, with the values held in
 * a buffer reached through the inherited _getParamBufferColumnValue and _setParamBufferColumnValue
 * rather than in fields of this class. Every accessor addresses its column by one IDX_ constant.
 * The static dtoMeta records column names and value types in that same index order. Reads cast or
 * convert the stored object to the column's Java type, and writes store the argument unchanged.
 * Each public getter is annotated so that fastjson and Jackson skip it when serializing.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 表名：t_fah_evt_disp_rule 实体( fah_evt_disp_rule)
 */
public class FahEvtDispRule22DTOs extends AbstractBaseDTOCollection {
    /**
     * Returned by getTableName and also used as the table name when dtoMeta is built, so both
     * agree.
     */
    public static final String DTO_TableName = "t_fah_evt_disp_rule";
    /**
     * Returned only by getEntityName; dtoMeta does not receive it.
     */
    public static final String DTO_EntityName = "fah_evt_disp_rule";

    /**
     * Indexes 0 to 20 name slots in the inherited buffer. Each must equal the position of its
     * column in the name and type arrays of dtoMeta. Adding or reordering a column means moving
     * every later constant and both arrays in step, or accessors will hit the wrong slot.
     */
    public static final int IDX_Id = 0;//主键
    public static final int IDX_DispatchId = 1;//服务Id
    public static final int IDX_OrgId = 2;//组织
    public static final int IDX_ValueZone = 3;//取值区间
    public static final int IDX_DispGrp = 4;//路由组
    public static final int IDX_HashCode = 5;//哈希值
    public static final int IDX_Enable = 6;//启用
    public static final int IDX_EffectDate = 7;//生效日期
    public static final int IDX_ExpireDate = 8;//失效日期
    public static final int IDX_SerialNumber = 9;//序号
    public static final int IDX_Status = 10;//状态
    public static final int IDX_txtattr1 = 11;//自定义属性1
    public static final int IDX_txtattr2 = 12;//自定义属性2
    public static final int IDX_txtattr3 = 13;//自定义属性3
    public static final int IDX_txtattr4 = 14;//自定义属性4
    public static final int IDX_txtattr5 = 15;//自定义属性5
    public static final int IDX_txtattr6 = 16;//自定义属性6
    public static final int IDX_txtattr7 = 17;//自定义属性7
    public static final int IDX_txtattr8 = 18;//自定义属性8
    public static final int IDX_txtattr9 = 19;//自定义属性9
    public static final int IDX_txtattr10 = 20;//自定义属性10

    /**
     * Created once at class load and shared by all instances. The two arrays correspond by
     * position: index 4 (IDX_DispGrp) pairs "dispGrp" with BaseProp, and index 8 (IDX_ExpireDate)
     * pairs "expireDate" with Date, which matches the Date cast in getExpireDate. Each array has
     * 21 entries, one for each IDX_ constant.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{"id", "dispatchId", "orgId", "valueZone", "dispGrp", "hashCode", "enable", "effectDate", "expireDate", "serialNumber", "status", "txtattr1", "txtattr2", "txtattr3", "txtattr4", "txtattr5", "txtattr6", "txtattr7", "txtattr8", "txtattr9", "txtattr10"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String});

    public FahEvtDispRule22DTOs() {
        super();
    }

    /**
     * initialSize goes unchanged to the superclass constructor, which decides its effect.
     */
    public FahEvtDispRule22DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Hands out the single static dtoMeta, so every instance shares one column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Annotated so the constant entity name stays out of fastjson and Jackson output.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the superclass method to report DTO_TableName, the same name dtoMeta carries.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Casts slot IDX_Id to Long. The slot must hold a Long or null, since any other stored type
     * makes the cast throw ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Stores the given Long, null included, with no conversion.
     */
    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        return (Long) _getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long dispatchId) {
        _setParamBufferColumnValue(IDX_DispatchId, dispatchId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    /**
     * valueZone is stored and read as a String, matching the String entry at index 3 of dtoMeta.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getValueZone() {
        return (String) _getParamBufferColumnValue(IDX_ValueZone);
    }

    public void setValueZone(String valueZone) {
        _setParamBufferColumnValue(IDX_ValueZone, valueZone);
    }

    /**
     * dispGrp is read back as a Long while dtoMeta types it BaseProp, the same pairing used for
     * id, dispatchId and orgId.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispGrp() {
        return (Long) _getParamBufferColumnValue(IDX_DispGrp);
    }

    public void setDispGrp(Long dispGrp) {
        _setParamBufferColumnValue(IDX_DispGrp, dispGrp);
    }

    /**
     * getHashCode returns column 5 as a Long. It does not override Object.hashCode, whose return
     * type is int.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getHashCode() {
        return (Long) _getParamBufferColumnValue(IDX_HashCode);
    }

    public void setHashCode(Long hashCode) {
        _setParamBufferColumnValue(IDX_HashCode, hashCode);
    }

    /**
     * The stored value goes through ObjectConverterFactory.getCharacter instead of a direct cast,
     * which leaves the conversion to that factory. dtoMeta types this column String.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getEnable() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }

    /**
     * Stores the Character as given; conversion applies only when getEnable reads it back.
     */
    public void setEnable(Character enable) {
        _setParamBufferColumnValue(IDX_Enable, enable);
    }

    /**
     * Effect and expire dates are cast to java.util.Date, in line with the Date entries at indexes
     * 7 and 8.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getEffectDate() {
        return (Date) _getParamBufferColumnValue(IDX_EffectDate);
    }

    public void setEffectDate(Date effectDate) {
        _setParamBufferColumnValue(IDX_EffectDate, effectDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpireDate() {
        return (Date) _getParamBufferColumnValue(IDX_ExpireDate);
    }

    public void setExpireDate(Date expireDate) {
        _setParamBufferColumnValue(IDX_ExpireDate, expireDate);
    }

    /**
     * Cast to Integer, in line with the Int entry at index 9 of dtoMeta.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSerialNumber() {
        return (Integer) _getParamBufferColumnValue(IDX_SerialNumber);
    }

    public void setSerialNumber(Integer serialNumber) {
        _setParamBufferColumnValue(IDX_SerialNumber, serialNumber);
    }

    /**
     * Uses the same Character conversion as getEnable, and dtoMeta likewise types this column
     * String.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
    }

    public void setStatus(Character status) {
        _setParamBufferColumnValue(IDX_Status, status);
    }

    /**
     * The txtattr columns 1 to 10 sit at indexes 11 to 20, are String in dtoMeta, and all cast on
     * read and store as given. Their accessor names keep the lowercase txtattr spelling after get
     * and set.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr1() {
        return (String) _getParamBufferColumnValue(IDX_txtattr1);
    }

    public void settxtattr1(String txtattr1) {
        _setParamBufferColumnValue(IDX_txtattr1, txtattr1);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr2() {
        return (String) _getParamBufferColumnValue(IDX_txtattr2);
    }

    public void settxtattr2(String txtattr2) {
        _setParamBufferColumnValue(IDX_txtattr2, txtattr2);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr3() {
        return (String) _getParamBufferColumnValue(IDX_txtattr3);
    }

    public void settxtattr3(String txtattr3) {
        _setParamBufferColumnValue(IDX_txtattr3, txtattr3);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr4() {
        return (String) _getParamBufferColumnValue(IDX_txtattr4);
    }

    public void settxtattr4(String txtattr4) {
        _setParamBufferColumnValue(IDX_txtattr4, txtattr4);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr5() {
        return (String) _getParamBufferColumnValue(IDX_txtattr5);
    }

    public void settxtattr5(String txtattr5) {
        _setParamBufferColumnValue(IDX_txtattr5, txtattr5);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr6() {
        return (String) _getParamBufferColumnValue(IDX_txtattr6);
    }

    public void settxtattr6(String txtattr6) {
        _setParamBufferColumnValue(IDX_txtattr6, txtattr6);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr7() {
        return (String) _getParamBufferColumnValue(IDX_txtattr7);
    }

    public void settxtattr7(String txtattr7) {
        _setParamBufferColumnValue(IDX_txtattr7, txtattr7);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr8() {
        return (String) _getParamBufferColumnValue(IDX_txtattr8);
    }

    public void settxtattr8(String txtattr8) {
        _setParamBufferColumnValue(IDX_txtattr8, txtattr8);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr9() {
        return (String) _getParamBufferColumnValue(IDX_txtattr9);
    }

    public void settxtattr9(String txtattr9) {
        _setParamBufferColumnValue(IDX_txtattr9, txtattr9);
    }

    /**
     * Index 20 is the last slot, matching the final entry in both dtoMeta arrays.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr10() {
        return (String) _getParamBufferColumnValue(IDX_txtattr10);
    }

    public void settxtattr10(String txtattr10) {
        _setParamBufferColumnValue(IDX_txtattr10, txtattr10);
    }

}
