/*
 * Exposes the 23 columns of table t_fah_evt_disp_rule_tmp as typed properties over the value
 * buffer held by AbstractBaseDTOCollection. Slot numbers come from the IDX_ constants, and dtoMeta
 * records column names and value types in exactly that order. getDtoMeta returns the shared static
 * metadata. Getters read a slot and cast or convert its value, and setters write the value
 * straight back. Getters are marked so that fastjson and Jackson skip them.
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
 * @see "对应表 : t_fah_evt_disp_rule_tmp ;  对应的领域实体 : fah_evt_disp_rule_tmp"
 * @see AbstractBaseDTOCollection
 */
public class FahEvtDispRuleTmp28DTOs extends AbstractBaseDTOCollection
{

	/**
	 * dto对应表名称.
	 */
	public static final String DTO_TableName = "t_fah_evt_disp_rule_tmp";
	/**
	 * dto对应领域实体名称.
	 */
	public static final String DTO_EntityName = "fah_evt_disp_rule_tmp";
	
	//元数据字段在值序列中的IDX
	public static final int IDX_Id = 0 ;
	/**
	 * Every IDX_ constant must equal the index of its column name in dtoMeta's names array and of
	 * its type in the types array. Slots run contiguously from 0 to 22, so a new column shifts
	 * every constant after it.
	 */
	public static final int IDX_DispatchId = 1 ;
	public static final int IDX_OrgId = 2 ;
	public static final int IDX_ValueZone = 3 ;
	public static final int IDX_DispGrp = 4 ;
	public static final int IDX_HashCode = 5 ;
	public static final int IDX_Enable = 6 ;
	public static final int IDX_EffectDate = 7 ;
	public static final int IDX_ExpireDate = 8 ;
	public static final int IDX_SerialNumber = 9 ;
	/**
	 * Kept in lowercase to match getstatus and setstatus. dtoMeta declares slot 10 as String,
	 * while the accessor exposes a Character.
	 */
	public static final int IDX_status = 10 ;
	/**
	 * Slots 11 to 20 hold txtattr1 to txtattr10 in order, each declared String.
	 */
	public static final int IDX_txtattr1 = 11 ;
	public static final int IDX_txtattr2 = 12 ;
	public static final int IDX_txtattr3 = 13 ;
	public static final int IDX_txtattr4 = 14 ;
	public static final int IDX_txtattr5 = 15 ;
	public static final int IDX_txtattr6 = 16 ;
	public static final int IDX_txtattr7 = 17 ;
	public static final int IDX_txtattr8 = 18 ;
	public static final int IDX_txtattr9 = 19 ;
	public static final int IDX_txtattr10 = 20 ;
	/**
	 * batchId sits at slot 21 as a String column.
	 */
	public static final int IDX_BatchId = 21 ;
	public static final int IDX_ChangeType = 22 ;

	
	/**
	 * Created once in static initialisation and shared across instances. Names and types line up
	 * by index: "serialNumber" is name 9, paired with Int at type 9 and with IDX_SerialNumber = 9.
	 * Reordering one array without the other, or without the constants, attaches the wrong
	 * metadata to a column.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_evt_disp_rule_tmp"
			 , new String[]{"id","dispatchId","orgId","valueZone","dispGrp","hashCode","enable","effectDate","expireDate","serialNumber","status","txtattr1","txtattr2","txtattr3","txtattr4","txtattr5","txtattr6","txtattr7","txtattr8","txtattr9","txtattr10","batchId","changeType"}
			, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String});

	/**
	 * Uses the base class's default buffer sizing.
	 */
	public FahEvtDispRuleTmp28DTOs() {}
	/**
	 * Forwards initialSize to the base class unchanged, to presize the buffer.
	 */
	public FahEvtDispRuleTmp28DTOs(int initialSize) { super(initialSize);}

	/**
	 * Hands back the static dtoMeta rather than a copy, so metadata is shared by every instance.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {return dtoMeta;}

	/**
	 * A constant entity name that both annotations keep out of serialized JSON.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {return DTO_EntityName;}

	/**
	 * Overrides the base table name with the same string used to build dtoMeta.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	@Override
	public String getTableName() { return DTO_TableName;}

	
	                         
	/**
	 * Reads slot IDX_Id and casts it to Long. A null slot yields null. A non-Long value throws
	 * ClassCastException at read time, however long ago it was stored.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId(){ return (Long)_getParamBufferColumnValue(IDX_Id); }
	/**
	 * Writes the argument into its slot without checking or converting it. Setters have no
	 * serialization annotations.
	 */
	public void setId(Long id){ _setParamBufferColumnValue(IDX_Id, id);}

                         
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getDispatchId(){ return (Long)_getParamBufferColumnValue(IDX_DispatchId); }
	public void setDispatchId(Long dispatchId){ _setParamBufferColumnValue(IDX_DispatchId, dispatchId);}

                         
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getOrgId(){ return (Long)_getParamBufferColumnValue(IDX_OrgId); }
	public void setOrgId(Long orgId){ _setParamBufferColumnValue(IDX_OrgId, orgId);}

                         
	/**
	 * The valueZone column is a String in dtoMeta and a String cast here.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getValueZone(){ return (String)_getParamBufferColumnValue(IDX_ValueZone); }
	public void setValueZone(String valueZone){ _setParamBufferColumnValue(IDX_ValueZone, valueZone);}

                         
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getDispGrp(){ return (Long)_getParamBufferColumnValue(IDX_DispGrp); }
	public void setDispGrp(Long dispGrp){ _setParamBufferColumnValue(IDX_DispGrp, dispGrp);}

                         
	/**
	 * A column getter returning Long. It has no link to Object.hashCode, which stays inherited.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getHashCode(){ return (Long)_getParamBufferColumnValue(IDX_HashCode); }
	public void setHashCode(Long hashCode){ _setParamBufferColumnValue(IDX_HashCode, hashCode);}

                         
	/**
	 * Uses ObjectConverterFactory.getCharacter instead of a cast, since dtoMeta declares enable as
	 * String.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getEnable(){ return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable)); }
	/**
	 * Stores the Character as passed, and reads convert it again through the factory.
	 */
	public void setEnable(Character enable){ _setParamBufferColumnValue(IDX_Enable, enable);}

                         
	/**
	 * effectDate and expireDate are declared Date and cast to java.util.Date.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getEffectDate(){ return (Date)_getParamBufferColumnValue(IDX_EffectDate); }
	public void setEffectDate(Date effectDate){ _setParamBufferColumnValue(IDX_EffectDate, effectDate);}

                         
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getExpireDate(){ return (Date)_getParamBufferColumnValue(IDX_ExpireDate); }
	public void setExpireDate(Date expireDate){ _setParamBufferColumnValue(IDX_ExpireDate, expireDate);}

                         
	/**
	 * The Int column is returned through an Integer cast, so the slot must hold an Integer.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSerialNumber(){ return (Integer)_getParamBufferColumnValue(IDX_SerialNumber); }
	public void setSerialNumber(Integer serialNumber){ _setParamBufferColumnValue(IDX_SerialNumber, serialNumber);}

                         
	/**
	 * Converts slot 10 to Character through the factory, as getEnable does for slot 6.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getstatus(){ return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_status)); }
	public void setstatus(Character status){ _setParamBufferColumnValue(IDX_status, status);}

                         
	/**
	 * The txtattr getters each cast their own slot, 11 through 20, to String.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr1(){ return (String)_getParamBufferColumnValue(IDX_txtattr1); }
	public void settxtattr1(String txtattr1){ _setParamBufferColumnValue(IDX_txtattr1, txtattr1);}

                         
	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr2(){ return (String)_getParamBufferColumnValue(IDX_txtattr2); }
	public void settxtattr2(String txtattr2){ _setParamBufferColumnValue(IDX_txtattr2, txtattr2);}

                         
	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr3(){ return (String)_getParamBufferColumnValue(IDX_txtattr3); }
	public void settxtattr3(String txtattr3){ _setParamBufferColumnValue(IDX_txtattr3, txtattr3);}

                         
	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr4(){ return (String)_getParamBufferColumnValue(IDX_txtattr4); }
	public void settxtattr4(String txtattr4){ _setParamBufferColumnValue(IDX_txtattr4, txtattr4);}

                         
	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr5(){ return (String)_getParamBufferColumnValue(IDX_txtattr5); }
	public void settxtattr5(String txtattr5){ _setParamBufferColumnValue(IDX_txtattr5, txtattr5);}

                         
	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr6(){ return (String)_getParamBufferColumnValue(IDX_txtattr6); }
	public void settxtattr6(String txtattr6){ _setParamBufferColumnValue(IDX_txtattr6, txtattr6);}

                         
	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr7(){ return (String)_getParamBufferColumnValue(IDX_txtattr7); }
	public void settxtattr7(String txtattr7){ _setParamBufferColumnValue(IDX_txtattr7, txtattr7);}

                         
	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr8(){ return (String)_getParamBufferColumnValue(IDX_txtattr8); }
	public void settxtattr8(String txtattr8){ _setParamBufferColumnValue(IDX_txtattr8, txtattr8);}

                         
	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr9(){ return (String)_getParamBufferColumnValue(IDX_txtattr9); }
	public void settxtattr9(String txtattr9){ _setParamBufferColumnValue(IDX_txtattr9, txtattr9);}

                         
	@JSONField(serialize = false)
	@JsonIgnore
	public String gettxtattr10(){ return (String)_getParamBufferColumnValue(IDX_txtattr10); }
	public void settxtattr10(String txtattr10){ _setParamBufferColumnValue(IDX_txtattr10, txtattr10);}

                         
	/**
	 * batchId comes back as a String, unlike the Long id columns.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getBatchId(){ return (String)_getParamBufferColumnValue(IDX_BatchId); }
	public void setBatchId(String batchId){ _setParamBufferColumnValue(IDX_BatchId, batchId);}

                         
	/**
	 * The final slot (22) is declared String and returned as a Character through the converter.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getChangeType(){ return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ChangeType)); }
	public void setChangeType(Character changeType){ _setParamBufferColumnValue(IDX_ChangeType, changeType);}


}
