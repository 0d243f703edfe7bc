/*
 * Gives typed, per-column access to rows of t_fah_evt_disp_rule_tmp, the same table and the same
 * 23-column layout that FahEvtDispRuleTmp18DTOs uses, on top of AbstractBaseDTOCollection. A
 * static SimpleBaseDTOMeta holds the parallel arrays of column names and value types, and the IDX_
 * constants are positions in those arrays. Each accessor hands its index to the inherited
 * _getParamBufferColumnValue or _setParamBufferColumnValue, so any change to one array must be
 * mirrored in the other and in the constants. Columns exposed as Character are converted with
 * ObjectConverterFactory.getCharacter when read.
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
 * Adds no instance fields; column values are kept through the parent collection, and this class
 * contributes only the layout and typed accessors.
 */
public class FahEvtDispRuleTmp19DTOs extends AbstractBaseDTOCollection {
    /**
     * Table name used both to build dtoMeta and as the getTableName result.
     */
    public final static String DTO_TableName = "t_fah_evt_disp_rule_tmp";
    /**
     * Entity key that only getEntityName returns; it is not part of dtoMeta.
     */
    public final static String DTO_EntityName = "fah_evt_disp_rule_tmp";

    /**
     * Indexes 0 through 22 are contiguous and must match each column's slot in the name and type
     * arrays; IDX_SerialNumber is 9, which picks "serialNumber" and the Int type code at position
     * 9.
     */
    public final static int IDX_Id = 0;
    public final static int IDX_DispatchId = 1;
    public final static int IDX_OrgId = 2;
    public final static int IDX_ValueZone = 3;
    public final static int IDX_DispGrp = 4;
    public final static int IDX_HashCode = 5;
    public final static int IDX_Enable = 6;
    public final static int IDX_EffectDate = 7;
    public final static int IDX_ExpireDate = 8;
    public final static int IDX_SerialNumber = 9;
    /**
     * Index 10 matches the "status" name entry, which is typed String in dtoMeta although the
     * accessors use Character.
     */
    public final static int IDX_status = 10;
    public final static int IDX_txtattr1 = 11;
    public final static int IDX_txtattr2 = 12;
    public final static int IDX_txtattr3 = 13;
    public final static int IDX_txtattr4 = 14;
    public final static int IDX_txtattr5 = 15;
    public final static int IDX_txtattr6 = 16;
    public final static int IDX_txtattr7 = 17;
    public final static int IDX_txtattr8 = 18;
    public final static int IDX_txtattr9 = 19;
    public final static int IDX_txtattr10 = 20;
    public final static int IDX_BatchId = 21;
    public final static int IDX_ChangeType = 22;

    /**
     * Created once at class initialization and shared by all instances; the two arrays each hold
     * 23 entries in the same order, so reordering or inserting a column requires updating both
     * arrays and every IDX_ constant from that point on. Entries 0, 1, 2, 4 and 5 use BaseProp and
     * are exposed as Long.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName ,
	        new String[]{
	            "id",
	            "dispatchId",
	            "orgId",
	            "valueZone",
	            "dispGrp",
	            "hashCode",
	            "enable",
	            "effectDate",
	            "expireDate",
	            "serialNumber",
	            "status",
	            "txtattr1",
	            "txtattr2",
	            "txtattr3",
	            "txtattr4",
	            "txtattr5",
	            "txtattr6",
	            "txtattr7",
	            "txtattr8",
	            "txtattr9",
	            "txtattr10",
	            "batchId",
	            "changeType"},
	        new DataValueTypeEnum[]{
	            DataValueTypeEnum.BaseProp,
	            DataValueTypeEnum.BaseProp,
	            DataValueTypeEnum.BaseProp,
	            DataValueTypeEnum.String,
	            DataValueTypeEnum.BaseProp,
	            DataValueTypeEnum.BaseProp,
	            DataValueTypeEnum.String,
	            DataValueTypeEnum.Date,
	            DataValueTypeEnum.Date,
	            DataValueTypeEnum.Int,
	            DataValueTypeEnum.String,
	            DataValueTypeEnum.String,
	            DataValueTypeEnum.String,
	            DataValueTypeEnum.String,
	            DataValueTypeEnum.String,
	            DataValueTypeEnum.String,
	            DataValueTypeEnum.String,
	            DataValueTypeEnum.String,
	            DataValueTypeEnum.String,
	            DataValueTypeEnum.String,
	            DataValueTypeEnum.String,
	            DataValueTypeEnum.String,
	            DataValueTypeEnum.String});

    /**
     * Empty collection with the parent's default sizing.
     */
    public FahEvtDispRuleTmp19DTOs() {
        super();
    }

    /**
     * Forwards initialSize unchanged to the parent constructor.
     */
    public FahEvtDispRuleTmp19DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Always returns the same static dtoMeta, so all instances share one 23-column description.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
	 * 实体标识
	*/
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        // Excluded from fastjson and Jackson property output by its two annotations, as is every
        // column getter in this class.
        return DTO_EntityName;
    }

    /**
	 * 表名
	*/
    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
        return DTO_TableName;
    }

    /**
	 * 内码
	 * 
	 * @return Long
	*/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Returns the value at index 0 exactly as the inherited helper supplies it, with no
        // converter applied.
        return _getParamBufferColumnValue(IDX_Id);
    }

    /**
	 * 内码
	*/
    public void setId(Long id) {
        // Puts the argument at index 0; null is forwarded as is, and the parent determines how it
        // is kept.
        _setParamBufferColumnValue(IDX_Id, id);
    }

    /**
	 * 数据来源事件
	 * 
	 * @return Long
	*/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        return _getParamBufferColumnValue(IDX_DispatchId);
    }

    /**
	 * 数据来源事件
	*/
    public void setDispatchId(Long dispatchId) {
        _setParamBufferColumnValue(IDX_DispatchId, dispatchId);
    }

    /**
	 * 所属组织
	 * 
	 * @return Long
	*/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return _getParamBufferColumnValue(IDX_OrgId);
    }

    /**
	 * 所属组织
	*/
    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    /**
	 * 匹配值域
	 * 
	 * @return String
	*/
    @JSONField(serialize = false)
    @JsonIgnore
    public String getValueZone() {
        return _getParamBufferColumnValue(IDX_ValueZone);
    }

    /**
	 * 匹配值域
	*/
    public void setValueZone(String valueZone) {
        _setParamBufferColumnValue(IDX_ValueZone, valueZone);
    }

    /**
	 * 派发组
	 * 
	 * @return Long
	*/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispGrp() {
        // Index 4 has the BaseProp type code in dtoMeta, while this getter and its setter work
        // with Long.
        return _getParamBufferColumnValue(IDX_DispGrp);
    }

    /**
	 * 派发组
	*/
    public void setDispGrp(Long dispGrp) {
        _setParamBufferColumnValue(IDX_DispGrp, dispGrp);
    }

    /**
	 * 规则哈希码
	 * 
	 * @return Long
	*/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getHashCode() {
        // Reads the column at index 5; it is unrelated to Object.hashCode(), which is not
        // overridden, so changing this value does not change how the collection object hashes.
        return _getParamBufferColumnValue(IDX_HashCode);
    }

    /**
	 * 规则哈希码
	*/
    public void setHashCode(Long hashCode) {
        _setParamBufferColumnValue(IDX_HashCode, hashCode);
    }

    /**
	 * 是否启用
	 * 
	 * @return Character
	*/
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getEnable() {
        // Because index 6 is typed String in dtoMeta, the raw value is routed through
        // ObjectConverterFactory.getCharacter to build the returned Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }

    /**
	 * 是否启用
	*/
    public void setEnable(Character enable) {
        // Keeps the Character as passed; getEnable later feeds that stored object to getCharacter.
        _setParamBufferColumnValue(IDX_Enable, enable);
    }

    /**
	 * 开始生效日期
	 * 
	 * @return Date
	*/
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getEffectDate() {
        // Index 7 has the Date type code and comes back as java.util.Date unconverted.
        return _getParamBufferColumnValue(IDX_EffectDate);
    }

    /**
	 * 开始生效日期
	*/
    public void setEffectDate(Date effectDate) {
        _setParamBufferColumnValue(IDX_EffectDate, effectDate);
    }

    /**
	 * 失效日期
	 * 
	 * @return Date
	*/
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpireDate() {
        return _getParamBufferColumnValue(IDX_ExpireDate);
    }

    /**
	 * 失效日期
	*/
    public void setExpireDate(Date expireDate) {
        _setParamBufferColumnValue(IDX_ExpireDate, expireDate);
    }

    /**
	 * 序号
	 * 
	 * @return Integer
	*/
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSerialNumber() {
        // Index 9 has the Int type code and comes back as an Integer unconverted.
        return _getParamBufferColumnValue(IDX_SerialNumber);
    }

    /**
	 * 序号
	*/
    public void setSerialNumber(Integer serialNumber) {
        _setParamBufferColumnValue(IDX_SerialNumber, serialNumber);
    }

    /**
	 * 状态
	 * 
	 * @return Character
	*/
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getstatus() {
        // Same path as getEnable: the String-typed value at index 10 is turned into a Character by
        // getCharacter.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_status));
    }

    /**
	 * 状态
	*/
    public void setstatus(Character status) {
        _setParamBufferColumnValue(IDX_status, status);
    }

    /**
	 * 文本属性1
	 * 
	 * @return String
	*/
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr1() {
        // Indexes 11 to 20 hold the ten txtattr columns, all String-typed and passed through in
        // both directions without conversion.
        return _getParamBufferColumnValue(IDX_txtattr1);
    }

    /**
	 * 文本属性1
	*/
    public void settxtattr1(String txtattr1) {
        _setParamBufferColumnValue(IDX_txtattr1, txtattr1);
    }

    /**
	 * 文本属性2
	 * 
	 * @return String
	*/
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr2() {
        return _getParamBufferColumnValue(IDX_txtattr2);
    }

    /**
	 * 文本属性2
	*/
    public void settxtattr2(String txtattr2) {
        _setParamBufferColumnValue(IDX_txtattr2, txtattr2);
    }

    /**
	 * 文本属性3
	 * 
	 * @return String
	*/
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr3() {
        return _getParamBufferColumnValue(IDX_txtattr3);
    }

    /**
	 * 文本属性3
	*/
    public void settxtattr3(String txtattr3) {
        _setParamBufferColumnValue(IDX_txtattr3, txtattr3);
    }

    /**
	 * 文本属性4
	 * 
	 * @return String
	*/
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr4() {
        return _getParamBufferColumnValue(IDX_txtattr4);
    }

    /**
	 * 文本属性4
	*/
    public void settxtattr4(String txtattr4) {
        _setParamBufferColumnValue(IDX_txtattr4, txtattr4);
    }

    /**
	 * 文本属性5
	 * 
	 * @return String
	*/
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr5() {
        return _getParamBufferColumnValue(IDX_txtattr5);
    }

    /**
	 * 文本属性5
	*/
    public void settxtattr5(String txtattr5) {
        _setParamBufferColumnValue(IDX_txtattr5, txtattr5);
    }

    /**
	 * 文本属性6
	 * 
	 * @return String
	*/
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr6() {
        return _getParamBufferColumnValue(IDX_txtattr6);
    }

    /**
	 * 文本属性6
	*/
    public void settxtattr6(String txtattr6) {
        _setParamBufferColumnValue(IDX_txtattr6, txtattr6);
    }

    /**
	 * 文本属性7
	 * 
	 * @return String
	*/
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr7() {
        return _getParamBufferColumnValue(IDX_txtattr7);
    }

    /**
	 * 文本属性7
	*/
    public void settxtattr7(String txtattr7) {
        _setParamBufferColumnValue(IDX_txtattr7, txtattr7);
    }

    /**
	 * 文本属性8
	 * 
	 * @return String
	*/
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr8() {
        return _getParamBufferColumnValue(IDX_txtattr8);
    }

    /**
	 * 文本属性8
	*/
    public void settxtattr8(String txtattr8) {
        _setParamBufferColumnValue(IDX_txtattr8, txtattr8);
    }

    /**
	 * 文本属性9
	 * 
	 * @return String
	*/
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr9() {
        return _getParamBufferColumnValue(IDX_txtattr9);
    }

    /**
	 * 文本属性9
	*/
    public void settxtattr9(String txtattr9) {
        _setParamBufferColumnValue(IDX_txtattr9, txtattr9);
    }

    /**
	 * 文本属性10
	 * 
	 * @return String
	*/
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr10() {
        return _getParamBufferColumnValue(IDX_txtattr10);
    }

    /**
	 * 文本属性10
	*/
    public void settxtattr10(String txtattr10) {
        _setParamBufferColumnValue(IDX_txtattr10, txtattr10);
    }

    /**
	 * 批次号
	 * 
	 * @return String
	*/
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBatchId() {
        // Typed String at index 21, so this id is returned as a String rather than the Long used
        // by getId and getOrgId.
        return _getParamBufferColumnValue(IDX_BatchId);
    }

    /**
	 * 批次号
	*/
    public void setBatchId(String batchId) {
        _setParamBufferColumnValue(IDX_BatchId, batchId);
    }

    /**
	 * 编辑状态
	 * 
	 * @return Character
	*/
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getChangeType() {
        // Index 22 is the final column; it shares the String type code and the getCharacter
        // conversion with enable and status.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ChangeType));
    }

    /**
	 * 编辑状态
	*/
    public void setChangeType(Character changeType) {
        // Any added column would go at index 23, appended to both dtoMeta arrays after changeType.
        _setParamBufferColumnValue(IDX_ChangeType, changeType);
    }

	
}
