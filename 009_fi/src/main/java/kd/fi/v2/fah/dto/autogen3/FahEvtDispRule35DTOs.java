/*
 * Wraps the same event dispatch rule table as a buffer-backed collection from
 * AbstractBaseDTOCollection, addressing each of its 21 columns by an integer position. Every
 * getter and setter passes its IDX constant to _getParamBufferColumnValue or
 * _setParamBufferColumnValue. The position in dtoMeta's name and type arrays must therefore equal
 * that constant. Reads cast the buffered object, or convert it for the two Character columns, and
 * are marked to be skipped by fastjson and Jackson, while writes carry no such marks.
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
* 事件传播规则表
*/
public class FahEvtDispRule35DTOs extends AbstractBaseDTOCollection {
/**
 * Duplicated as a literal inside the dtoMeta call, so the two must be kept equal by hand.
 */
public static final String DTO_TableName = "t_fah_evt_disp_rule";
public static final String DTO_EntityName = "fah_evt_disp_rule";
/**
 * Index constants start at 0 and run without gaps to 20, matching array positions in dtoMeta; for
 * example, IDX_Status is 10, and the eleventh name is "status".
 */
public static final int IDX_Id = 0;
public static final int IDX_DispatchId = 1;
public static final int IDX_OrgId = 2;
public static final int IDX_ValueZone = 3;
public static final int IDX_DispGrp = 4;
public static final int IDX_HashCode = 5;
public static final int IDX_Enable = 6;
public static final int IDX_EffectDate = 7;
public static final int IDX_ExpireDate = 8;
public static final int IDX_SerialNumber = 9;
public static final int IDX_Status = 10;
public static final int IDX_txtattr1 = 11;
public static final int IDX_txtattr2 = 12;
public static final int IDX_txtattr3 = 13;
public static final int IDX_txtattr4 = 14;
public static final int IDX_txtattr5 = 15;
public static final int IDX_txtattr6 = 16;
public static final int IDX_txtattr7 = 17;
public static final int IDX_txtattr8 = 18;
public static final int IDX_txtattr9 = 19;
public static final int IDX_txtattr10 = 20;


/**
 * A single static instance serves every collection of this class. The order of names and types
 * here defines the layout, so inserting an entry in the middle shifts every later IDX constant.
 * Three columns, id, dispatchId and orgId, are typed BaseProp while their getters return Long.
 */
public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_evt_disp_rule", new String[]{"id", "dispatchId", "orgId", "valueZone", "dispGrp", "hashCode", "enable", "effectDate", "expireDate", "serialNumber", "status", "txtattr1", "txtattr2", "txtattr3", "txtattr4", "txtattr5", "txtattr6", "txtattr7", "txtattr8", "txtattr9", "txtattr10"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String} );

/**
 * Relies on the base class for the starting buffer size.
 */
public FahEvtDispRule35DTOs() {}

/**
 * Forwards initialSize unchanged; the base constructor decides what it means and how zero or
 * negative sizes are treated.
 */
public FahEvtDispRule35DTOs(int initialSize) {
super(initialSize);
}
/**
 * Returns the static dtoMeta, so all instances report one shared column layout to the base class.
 */
@Override
protected SimpleBaseDTOMeta getDtoMeta(){
return dtoMeta;
}


/**
 * Kept out of fastjson and Jackson serialization, so the entity name does not appear as a JSON
 * field.
 */
@JSONField(serialize = false)
@JsonIgnore
public String getEntityName() {
return DTO_EntityName;
}
/**
 * Supplies the table name the base class asks for and is also hidden from JSON output.
 */
@JSONField(serialize = false)
@JsonIgnore
@Override
public String getTableName(){
return DTO_TableName;
}

/**
* ID
*/
@JSONField(serialize = false)
@JsonIgnore
public Long getId(){
// Null in the slot yields null through the cast; a value of another type would throw
// ClassCastException here.
return (Long)_getParamBufferColumnValue(IDX_Id);
}
/**
* ID
*/
public void setId(Long id){
// Shares index 0 with getId, so whatever is written here is what getId reads back.
_setParamBufferColumnValue(IDX_Id, id);
}

/**
* 事件传播单
*/
@JSONField(serialize = false)
@JsonIgnore
public Long getDispatchId(){
return (Long)_getParamBufferColumnValue(IDX_DispatchId);
}
/**
* 事件传播单
*/
public void setDispatchId(Long dispatchId){
_setParamBufferColumnValue(IDX_DispatchId, dispatchId);
}

/**
* 事件传播单组织
*/
@JSONField(serialize = false)
@JsonIgnore
public Long getOrgId(){
return (Long)_getParamBufferColumnValue(IDX_OrgId);
}
/**
* 事件传播单组织
*/
public void setOrgId(Long orgId){
_setParamBufferColumnValue(IDX_OrgId, orgId);
}

/**
* 规则取值对象
*/
@JSONField(serialize = false)
@JsonIgnore
public String getValueZone(){
return (String)_getParamBufferColumnValue(IDX_ValueZone);
}
/**
* 规则取值对象
*/
public void setValueZone(String valueZone){
_setParamBufferColumnValue(IDX_ValueZone, valueZone);
}

/**
* 规则组
*/
@JSONField(serialize = false)
@JsonIgnore
public Long getDispGrp(){
return (Long)_getParamBufferColumnValue(IDX_DispGrp);
}
/**
* 规则组
*/
public void setDispGrp(Long dispGrp){
_setParamBufferColumnValue(IDX_DispGrp, dispGrp);
}

/**
* 规则条件值的哈希码
*/
@JSONField(serialize = false)
@JsonIgnore
public Long getHashCode(){
// Reads the Long at index 5; the getter name differs from hashCode, so Object.hashCode is not
// replaced.
return (Long)_getParamBufferColumnValue(IDX_HashCode);
}
/**
* 规则条件值的哈希码
*/
public void setHashCode(Long hashCode){
_setParamBufferColumnValue(IDX_HashCode, hashCode);
}

/**
* 启用
*/
@JSONField(serialize = false)
@JsonIgnore
public Character getEnable(){
// Converted instead of cast: the metadata declares this column String, but the accessor exposes
// Character.
return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
}
/**
* 启用
*/
public void setEnable(Character enable){
// The setter stores the Character directly, so the conversion happens only on the read side.
_setParamBufferColumnValue(IDX_Enable, enable);
}

/**
* 生效日期
*/
@JSONField(serialize = false)
@JsonIgnore
public Date getEffectDate(){
// Plain Date cast for the Date column at index 7, as with the expire date at index 8.
return (Date)_getParamBufferColumnValue(IDX_EffectDate);
}
/**
* 生效日期
*/
public void setEffectDate(Date effectDate){
_setParamBufferColumnValue(IDX_EffectDate, effectDate);
}

/**
* 失效日期
*/
@JSONField(serialize = false)
@JsonIgnore
public Date getExpireDate(){
return (Date)_getParamBufferColumnValue(IDX_ExpireDate);
}
/**
* 失效日期
*/
public void setExpireDate(Date expireDate){
_setParamBufferColumnValue(IDX_ExpireDate, expireDate);
}

/**
* 规则序号
*/
@JSONField(serialize = false)
@JsonIgnore
public Integer getSerialNumber(){
// Integer cast matching the Int type given at position 9 in dtoMeta.
return (Integer)_getParamBufferColumnValue(IDX_SerialNumber);
}
/**
* 规则序号
*/
public void setSerialNumber(Integer serialNumber){
_setParamBufferColumnValue(IDX_SerialNumber, serialNumber);
}

/**
* 规则状态
*/
@JSONField(serialize = false)
@JsonIgnore
public Character getStatus(){
// Goes through the same Character conversion as getEnable, for the status column at index 10.
return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
}
/**
* 规则状态
*/
public void setStatus(Character status){
_setParamBufferColumnValue(IDX_Status, status);
}

/**
* 备用属性1
*/
@JSONField(serialize = false)
@JsonIgnore
public String gettxtattr1(){
// Spare text columns at indexes 11 to 20 are all String-typed and read with a direct cast.
return (String)_getParamBufferColumnValue(IDX_txtattr1);
}
/**
* 备用属性1
*/
public void settxtattr1(String txtattr1){
_setParamBufferColumnValue(IDX_txtattr1, txtattr1);
}

/**
* 备用属性2
*/
@JSONField(serialize = false)
@JsonIgnore
public String gettxtattr2(){
return (String)_getParamBufferColumnValue(IDX_txtattr2);
}
/**
* 备用属性2
*/
public void settxtattr2(String txtattr2){
_setParamBufferColumnValue(IDX_txtattr2, txtattr2);
}

/**
* 备用属性3
*/
@JSONField(serialize = false)
@JsonIgnore
public String gettxtattr3(){
return (String)_getParamBufferColumnValue(IDX_txtattr3);
}
/**
* 备用属性3
*/
public void settxtattr3(String txtattr3){
_setParamBufferColumnValue(IDX_txtattr3, txtattr3);
}

/**
* 备用属性4
*/
@JSONField(serialize = false)
@JsonIgnore
public String gettxtattr4(){
return (String)_getParamBufferColumnValue(IDX_txtattr4);
}
/**
* 备用属性4
*/
public void settxtattr4(String txtattr4){
_setParamBufferColumnValue(IDX_txtattr4, txtattr4);
}

/**
* 备用属性5
*/
@JSONField(serialize = false)
@JsonIgnore
public String gettxtattr5(){
return (String)_getParamBufferColumnValue(IDX_txtattr5);
}
/**
* 备用属性5
*/
public void settxtattr5(String txtattr5){
_setParamBufferColumnValue(IDX_txtattr5, txtattr5);
}

/**
* 备用属性6
*/
@JSONField(serialize = false)
@JsonIgnore
public String gettxtattr6(){
return (String)_getParamBufferColumnValue(IDX_txtattr6);
}
/**
* 备用属性6
*/
public void settxtattr6(String txtattr6){
_setParamBufferColumnValue(IDX_txtattr6, txtattr6);
}

/**
* 备用属性7
*/
@JSONField(serialize = false)
@JsonIgnore
public String gettxtattr7(){
return (String)_getParamBufferColumnValue(IDX_txtattr7);
}
/**
* 备用属性7
*/
public void settxtattr7(String txtattr7){
_setParamBufferColumnValue(IDX_txtattr7, txtattr7);
}

/**
* 备用属性8
*/
@JSONField(serialize = false)
@JsonIgnore
public String gettxtattr8(){
return (String)_getParamBufferColumnValue(IDX_txtattr8);
}
/**
* 备用属性8
*/
public void settxtattr8(String txtattr8){
_setParamBufferColumnValue(IDX_txtattr8, txtattr8);
}

/**
* 备用属性9
*/
@JSONField(serialize = false)
@JsonIgnore
public String gettxtattr9(){
return (String)_getParamBufferColumnValue(IDX_txtattr9);
}
/**
* 备用属性9
*/
public void settxtattr9(String txtattr9){
_setParamBufferColumnValue(IDX_txtattr9, txtattr9);
}

/**
* 备用属性10
*/
@JSONField(serialize = false)
@JsonIgnore
public String gettxtattr10(){
return (String)_getParamBufferColumnValue(IDX_txtattr10);
}
/**
* 备用属性10
*/
public void settxtattr10(String txtattr10){
// Writes the final column at index 20; a further column would take index 21 and need an entry
// appended to both dtoMeta arrays.
_setParamBufferColumnValue(IDX_txtattr10, txtattr10);
}


}
