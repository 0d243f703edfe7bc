/*
 * Maps the t_fah_evt_disp_rule columns onto a value buffer inherited from
 * AbstractBaseDTOCollection, where each column sits at a fixed integer index. The static dtoMeta
 * pairs each index with a field name and a DataValueTypeEnum, and getDtoMeta supplies that layout
 * to the base class. Each typed getter and setter reads or writes one index through
 * _getParamBufferColumnValue and _setParamBufferColumnValue. Getters cast the value on the way
 * out, except the two Character fields, which go through ObjectConverterFactory. Every getter is
 * annotated so that fastjson and Jackson serialization skip it.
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
 *
 * <pre>
 * 表名：t_fah_evt_disp_rule
 * 实体：fah_evt_disp_rule 事件分派规则
 *
 * </pre>
 *
 */

public class FahEvtDispRule44DTOs  extends AbstractBaseDTOCollection {

	public FahEvtDispRule44DTOs() {
		super();
	}
	
	/**
	 * Hands initSize unchanged to the base constructor, which decides what the size governs and
	 * how zero or negative values are handled.
	 */
	public FahEvtDispRule44DTOs(int initSize) {
		super(initSize);
	}

    
	/**
	 * Supplies the single static dtoMeta rather than a fresh layout, so all instances share the
	 * same names, types and index positions.
	 */
	@Override
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}



    /**
     * Used as the first argument to buildSimpleBaseDTOMeta and returned by getTableName, so both
     * name the same table.
     */
    public static final String DTO_TableName = "t_fah_evt_disp_rule";
    /**
     * Within this class only getEntityName reads this value; dtoMeta is built without it.
     */
    public static final String DTO_EntityName = "fah_evt_disp_rule"; 

    // 属性位置索引
    public static final int IDX_Id = 0;       //ID
    /**
     * Each index must equal its field's position in both dtoMeta arrays; for example
     * IDX_DispatchId is 1, which picks "dispatchId" and BaseProp, the second entry of each array.
     */
    public static final int IDX_DispatchId = 1;       //事件分派方案
    public static final int IDX_OrgId = 2;       //核算组织ID
    public static final int IDX_ValueZone = 3;       //有效期段
    public static final int IDX_DispGrp = 4;       //分派组
    public static final int IDX_HashCode = 5;       //关键字HASH编码
    /**
     * Position 6 is declared String in dtoMeta, but the accessors expose it as Character, and
     * getEnable converts the stored value through ObjectConverterFactory.
     */
    public static final int IDX_Enable = 6;       //是否启用
    public static final int IDX_EffectDate = 7;       //生效日期
    public static final int IDX_ExpireDate = 8;       //失效日期
    public static final int IDX_SerialNumber = 9;       //序号
    public static final int IDX_Status = 10;       //有效标记
    public static final int IDX_txtattr1 = 11;       //文本属性1
    public static final int IDX_txtattr2 = 12;       //文本属性2
    public static final int IDX_txtattr3 = 13;       //文本属性3
    public static final int IDX_txtattr4 = 14;       //文本属性4
    public static final int IDX_txtattr5 = 15;       //文本属性5
    public static final int IDX_txtattr6 = 16;       //文本属性6
    public static final int IDX_txtattr7 = 17;       //文本属性7
    public static final int IDX_txtattr8 = 18;       //文本属性8
    public static final int IDX_txtattr9 = 19;       //文本属性9
    /**
     * Indices run without gaps from 0 to 20, matching the 21 names and 21 types in dtoMeta. A new
     * column needs index 21 with its name and type appended at that same position. Inserting an
     * entry mid-array would shift the later entries away from their fixed indices.
     */
    public static final int IDX_txtattr10 = 20;       //文本属性10

    // 属性构建器
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta (DTO_TableName
    						,new String[]  {"id","dispatchId","orgId","valueZone","dispGrp","hashCode","enable","effectDate","expireDate","serialNumber","status","txtattr1","txtattr2","txtattr3","txtattr4","txtattr5","txtattr6","txtattr7","txtattr8","txtattr9","txtattr10"}
                            ,  new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String});

    
    /**
     * The annotations keep this value out of fastjson and Jackson output, as they do for every
     * getter here.
     */
    @JSONField (serialize =false) @JsonIgnore
    public String getEntityName() { return DTO_EntityName; }

    @JSONField (serialize =false) @JsonIgnore
    public String getTableName() { return DTO_TableName; }

	//ID
    @JSONField (serialize =false) @JsonIgnore
    public Long getId() { return (Long) _getParamBufferColumnValue(IDX_Id ); } 
    /**
     * Both accessors address slot 0 of the inherited buffer. The getter casts to Long, so an empty
     * (null) slot returns null, and a stored object of another type raises ClassCastException.
     */
    public void setId(Long value) {  _setParamBufferColumnValue(IDX_Id , value); }

    
	//事件分派方案
    @JSONField (serialize =false) @JsonIgnore
    public Long getDispatchId() { return (Long) _getParamBufferColumnValue(IDX_DispatchId ); } 
    /**
     * Slot 1 is stored and cast as Long, matching its BaseProp entry in dtoMeta; slots 2, 4 and 5
     * use the same pattern.
     */
    public void setDispatchId(Long value) {  _setParamBufferColumnValue(IDX_DispatchId , value); }

    
	//核算组织ID
    @JSONField (serialize =false) @JsonIgnore
    public Long getOrgId() { return (Long) _getParamBufferColumnValue(IDX_OrgId ); } 
    public void setOrgId(Long value) {  _setParamBufferColumnValue(IDX_OrgId , value); }

    
	//有效期段
    @JSONField (serialize =false) @JsonIgnore
    public String getValueZone() { return (String) _getParamBufferColumnValue(IDX_ValueZone ); } 
    public void setValueZone(String value) {  _setParamBufferColumnValue(IDX_ValueZone , value); }

    
	//分派组
    @JSONField (serialize =false) @JsonIgnore
    public Long getDispGrp() { return (Long) _getParamBufferColumnValue(IDX_DispGrp ); } 
    public void setDispGrp(Long value) {  _setParamBufferColumnValue(IDX_DispGrp , value); }

    
	//关键字HASH编码
    @JSONField (serialize =false) @JsonIgnore
    public Long getHashCode() { return (Long) _getParamBufferColumnValue(IDX_HashCode ); } 
    /**
     * Slot 5: getHashCode returns the stored Long and is unrelated to Object.hashCode, which keeps
     * its own name and signature.
     */
    public void setHashCode(Long value) {  _setParamBufferColumnValue(IDX_HashCode , value); }

    
	//是否启用
    @JSONField (serialize =false) @JsonIgnore
    public Character getEnable() { return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable )); } 
    /**
     * Instead of casting, getEnable passes the raw slot 6 object to
     * ObjectConverterFactory.getCharacter, while the setter stores the Character as given.
     */
    public void setEnable(Character value) {  _setParamBufferColumnValue(IDX_Enable , value); }

    
	//生效日期
    @JSONField (serialize =false) @JsonIgnore
    public Date getEffectDate() { return (Date) _getParamBufferColumnValue(IDX_EffectDate ); } 
    /**
     * Slots 7 and 8 hold the two Date entries of dtoMeta and are read back with a plain Date cast.
     */
    public void setEffectDate(Date value) {  _setParamBufferColumnValue(IDX_EffectDate , value); }

    
	//失效日期
    @JSONField (serialize =false) @JsonIgnore
    public Date getExpireDate() { return (Date) _getParamBufferColumnValue(IDX_ExpireDate ); } 
    public void setExpireDate(Date value) {  _setParamBufferColumnValue(IDX_ExpireDate , value); }

    
	//序号
    @JSONField (serialize =false) @JsonIgnore
    public Integer getSerialNumber() { return (Integer) _getParamBufferColumnValue(IDX_SerialNumber ); } 
    /**
     * Slot 9 is the only Int entry in dtoMeta and is stored and cast back as Integer.
     */
    public void setSerialNumber(Integer value) {  _setParamBufferColumnValue(IDX_SerialNumber , value); }

    
	//有效标记
    @JSONField (serialize =false) @JsonIgnore
    public Character getStatus() { return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status )); } 
    /**
     * Position 10 is String in dtoMeta but Character here, and it is converted through
     * ObjectConverterFactory.getCharacter just like getEnable.
     */
    public void setStatus(Character value) {  _setParamBufferColumnValue(IDX_Status , value); }

    
	//文本属性1
    @JSONField (serialize =false) @JsonIgnore
    public String gettxtattr1() { return (String) _getParamBufferColumnValue(IDX_txtattr1 ); } 
    /**
     * The ten text attributes fill slots 11 to 20 in order, and each is a String both in dtoMeta
     * and in its accessors.
     */
    public void settxtattr1(String value) {  _setParamBufferColumnValue(IDX_txtattr1 , value); }

    
	//文本属性2
    @JSONField (serialize =false) @JsonIgnore
    public String gettxtattr2() { return (String) _getParamBufferColumnValue(IDX_txtattr2 ); } 
    public void settxtattr2(String value) {  _setParamBufferColumnValue(IDX_txtattr2 , value); }

    
	//文本属性3
    @JSONField (serialize =false) @JsonIgnore
    public String gettxtattr3() { return (String) _getParamBufferColumnValue(IDX_txtattr3 ); } 
    public void settxtattr3(String value) {  _setParamBufferColumnValue(IDX_txtattr3 , value); }

    
	//文本属性4
    @JSONField (serialize =false) @JsonIgnore
    public String gettxtattr4() { return (String) _getParamBufferColumnValue(IDX_txtattr4 ); } 
    public void settxtattr4(String value) {  _setParamBufferColumnValue(IDX_txtattr4 , value); }

    
	//文本属性5
    @JSONField (serialize =false) @JsonIgnore
    public String gettxtattr5() { return (String) _getParamBufferColumnValue(IDX_txtattr5 ); } 
    public void settxtattr5(String value) {  _setParamBufferColumnValue(IDX_txtattr5 , value); }

    
	//文本属性6
    @JSONField (serialize =false) @JsonIgnore
    public String gettxtattr6() { return (String) _getParamBufferColumnValue(IDX_txtattr6 ); } 
    public void settxtattr6(String value) {  _setParamBufferColumnValue(IDX_txtattr6 , value); }

    
	//文本属性7
    @JSONField (serialize =false) @JsonIgnore
    public String gettxtattr7() { return (String) _getParamBufferColumnValue(IDX_txtattr7 ); } 
    public void settxtattr7(String value) {  _setParamBufferColumnValue(IDX_txtattr7 , value); }

    
	//文本属性8
    @JSONField (serialize =false) @JsonIgnore
    public String gettxtattr8() { return (String) _getParamBufferColumnValue(IDX_txtattr8 ); } 
    public void settxtattr8(String value) {  _setParamBufferColumnValue(IDX_txtattr8 , value); }

    
	//文本属性9
    @JSONField (serialize =false) @JsonIgnore
    public String gettxtattr9() { return (String) _getParamBufferColumnValue(IDX_txtattr9 ); } 
    public void settxtattr9(String value) {  _setParamBufferColumnValue(IDX_txtattr9 , value); }

    
	//文本属性10
    @JSONField (serialize =false) @JsonIgnore
    public String gettxtattr10() { return (String) _getParamBufferColumnValue(IDX_txtattr10 ); } 
    /**
     * Slot 20 is the final index in dtoMeta, so the tenth text attribute ends the layout.
     */
    public void settxtattr10(String value) {  _setParamBufferColumnValue(IDX_txtattr10 , value); }

    
}
