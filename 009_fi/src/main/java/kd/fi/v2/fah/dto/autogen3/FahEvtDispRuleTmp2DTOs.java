/*
 * Exposes the columns of the fah_evt_disp_rule_tmp entity as typed getters and setters over
 * numbered slots held by AbstractBaseDTOCollection. A static SimpleBaseDTOMeta, built from
 * parallel arrays of 23 names and value kinds, describes the layout, and getDtoMeta gives that
 * metadata to the base class. Setters write a slot with _setParamBufferColumnValue using an IDX
 * constant, and getters read the same slot with _getParamBufferColumnValue. Getters either cast
 * the slot or, for enable, status and changeType, convert it with ObjectConverterFactory. All
 * public getters are excluded from fastjson and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispRuleTmp2DTOs extends AbstractBaseDTOCollection
{
    /**
     * Table name, used both by getTableName and as the first argument to the metadata builder.
     */
    public static final String DTO_TableName = "t_fah_evt_disp_rule_tmp";
    /**
     * Entity name; only getEntityName returns it.
     */
    public static final String DTO_EntityName = "fah_evt_disp_rule_tmp";

    /**
     * Slot numbers: each constant must equal the position of its column in the name and kind
     * arrays below. For instance, IDX_ValueZone=3 selects "valueZone" and
     * DataValueTypeEnum.String, the fourth entries, so adding a column in the middle means
     * shifting every later constant.
     */
    public static final int IDX_Id=0;
    public static final int IDX_DispatchId=1;
    public static final int IDX_OrgId=2;
    public static final int IDX_ValueZone=3;
    public static final int IDX_DispGrp=4;
    public static final int IDX_HashCode=5;
    public static final int IDX_Enable=6;
    public static final int IDX_EffectDate=7;
    public static final int IDX_ExpireDate=8;
    public static final int IDX_SerialNumber=9;
    public static final int IDX_status=10;
    public static final int IDX_txtattr1=11;
    public static final int IDX_txtattr2=12;
    public static final int IDX_txtattr3=13;
    public static final int IDX_txtattr4=14;
    public static final int IDX_txtattr5=15;
    public static final int IDX_txtattr6=16;
    public static final int IDX_txtattr7=17;
    public static final int IDX_txtattr8=18;
    public static final int IDX_txtattr9=19;
    public static final int IDX_txtattr10=20;
    public static final int IDX_BatchId=21;
    /**
     * Final slot; 23 columns numbered from 0 end at 22.
     */
    public static final int IDX_ChangeType=22;

    /**
     * Initialized once with the class and returned to every instance. Both arrays hold 23 entries
     * in the same order, and the trailing commas add no element. The Java accessor types need not
     * match these kinds one for one: status and changeType are listed as String but read as
     * Character.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(FahEvtDispRuleTmp2DTOs.DTO_TableName
                                                                                            ,new String[]{"id","dispatchId","orgId","valueZone","dispGrp","hashCode","enable","effectDate","expireDate","serialNumber","status","txtattr1","txtattr2","txtattr3","txtattr4","txtattr5","txtattr6","txtattr7","txtattr8","txtattr9","txtattr10","batchId","changeType",}
                                                                                            ,new kd.fi.v2.fah.constant.enums.DataValueTypeEnum[]{kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Date,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Date,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Int,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,}
                                                                                            );


    /**
     * No layout arguments; the column set comes only from getDtoMeta.
     */
    public FahEvtDispRuleTmp2DTOs()
    {
      super();
    }
    /**
     * Forwards capacity to the base constructor unchanged and unchecked.
     */
    public FahEvtDispRuleTmp2DTOs(int capacity)
    {
      super(capacity);
    }

    /**
     * Returns the shared static metadata, so no per-instance copy is built here.
     */
    @Override
    protected SimpleBaseDTOMeta getDtoMeta()
    {
      return dtoMeta;
    }

    /**
     * Not an override; the annotations keep the entity constant out of fastjson and Jackson
     * output.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getEntityName()
    {
      return DTO_EntityName;
    }
    
    /**
     * Overrides the base accessor with the table constant and hides it from JSON output.
     */
    @Override
    @JSONField(serialize=false)
    @JsonIgnore
    public String getTableName()
    {
      return DTO_TableName;
    }
    
    /**
     * Casts slot 0 to Long. A null slot yields null, and a value of another type throws
     * ClassCastException here.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getId()
    {
      return (Long)this._getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Writes the given value, null included, with no checks in this class.
     */
    public void setId(Long value)
    {
      this._setParamBufferColumnValue(IDX_Id, value);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getDispatchId()
    {
      return (Long)this._getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long value)
    {
      this._setParamBufferColumnValue(IDX_DispatchId, value);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getOrgId()
    {
      return (Long)this._getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long value)
    {
      this._setParamBufferColumnValue(IDX_OrgId, value);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public String getValueZone()
    {
      return (String)this._getParamBufferColumnValue(IDX_ValueZone);
    }

    public void setValueZone(String value)
    {
      this._setParamBufferColumnValue(IDX_ValueZone, value);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getDispGrp()
    {
      return (Long)this._getParamBufferColumnValue(IDX_DispGrp);
    }

    public void setDispGrp(Long value)
    {
      this._setParamBufferColumnValue(IDX_DispGrp, value);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getHashCode()
    {
      return (Long)this._getParamBufferColumnValue(IDX_HashCode);
    }

    public void setHashCode(Long value)
    {
      this._setParamBufferColumnValue(IDX_HashCode, value);
    }
    /**
     * enable is read through ObjectConverterFactory.getCharacter rather than cast, so the
     * conversion rules belong to that factory.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getEnable()
    {
      return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Enable));
    }

    /**
     * Stores the Character as given; only the getter converts.
     */
    public void setEnable(Character value)
    {
      this._setParamBufferColumnValue(IDX_Enable, value);
    }
    /**
     * Date cast; the effect and expire dates at slots 7 and 8 are the only columns listed with the
     * Date kind.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getEffectDate()
    {
      return (Date)this._getParamBufferColumnValue(IDX_EffectDate);
    }

    public void setEffectDate(Date value)
    {
      this._setParamBufferColumnValue(IDX_EffectDate, value);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getExpireDate()
    {
      return (Date)this._getParamBufferColumnValue(IDX_ExpireDate);
    }

    public void setExpireDate(Date value)
    {
      this._setParamBufferColumnValue(IDX_ExpireDate, value);
    }
    /**
     * Integer cast that agrees with the Int kind at index 9; any other stored type fails this
     * cast.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getSerialNumber()
    {
      return (Integer)this._getParamBufferColumnValue(IDX_SerialNumber);
    }

    public void setSerialNumber(Integer value)
    {
      this._setParamBufferColumnValue(IDX_SerialNumber, value);
    }
    /**
     * Converted through ObjectConverterFactory, the same way as enable.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getstatus()
    {
      return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_status));
    }

    public void setstatus(Character value)
    {
      this._setParamBufferColumnValue(IDX_status, value);
    }
    /**
     * Slots 11 to 20 hold txtattr1 to txtattr10, and each is read with this same String cast.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String gettxtattr1()
    {
      return (String)this._getParamBufferColumnValue(IDX_txtattr1);
    }

    public void settxtattr1(String value)
    {
      this._setParamBufferColumnValue(IDX_txtattr1, value);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public String gettxtattr2()
    {
      return (String)this._getParamBufferColumnValue(IDX_txtattr2);
    }

    public void settxtattr2(String value)
    {
      this._setParamBufferColumnValue(IDX_txtattr2, value);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public String gettxtattr3()
    {
      return (String)this._getParamBufferColumnValue(IDX_txtattr3);
    }

    public void settxtattr3(String value)
    {
      this._setParamBufferColumnValue(IDX_txtattr3, value);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public String gettxtattr4()
    {
      return (String)this._getParamBufferColumnValue(IDX_txtattr4);
    }

    public void settxtattr4(String value)
    {
      this._setParamBufferColumnValue(IDX_txtattr4, value);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public String gettxtattr5()
    {
      return (String)this._getParamBufferColumnValue(IDX_txtattr5);
    }

    public void settxtattr5(String value)
    {
      this._setParamBufferColumnValue(IDX_txtattr5, value);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public String gettxtattr6()
    {
      return (String)this._getParamBufferColumnValue(IDX_txtattr6);
    }

    public void settxtattr6(String value)
    {
      this._setParamBufferColumnValue(IDX_txtattr6, value);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public String gettxtattr7()
    {
      return (String)this._getParamBufferColumnValue(IDX_txtattr7);
    }

    public void settxtattr7(String value)
    {
      this._setParamBufferColumnValue(IDX_txtattr7, value);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public String gettxtattr8()
    {
      return (String)this._getParamBufferColumnValue(IDX_txtattr8);
    }

    public void settxtattr8(String value)
    {
      this._setParamBufferColumnValue(IDX_txtattr8, value);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public String gettxtattr9()
    {
      return (String)this._getParamBufferColumnValue(IDX_txtattr9);
    }

    public void settxtattr9(String value)
    {
      this._setParamBufferColumnValue(IDX_txtattr9, value);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public String gettxtattr10()
    {
      return (String)this._getParamBufferColumnValue(IDX_txtattr10);
    }

    public void settxtattr10(String value)
    {
      this._setParamBufferColumnValue(IDX_txtattr10, value);
    }
    /**
     * batchId is read as a String, while the other identifier-style slots 0, 1, 2, 4 and 5 are
     * Long.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getBatchId()
    {
      return (String)this._getParamBufferColumnValue(IDX_BatchId);
    }

    public void setBatchId(String value)
    {
      this._setParamBufferColumnValue(IDX_BatchId, value);
    }
    /**
     * changeType is the third Character field; it is converted like enable and status.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getChangeType()
    {
      return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_ChangeType));
    }

    /**
     * Writes slot 22, the last index in the layout.
     */
    public void setChangeType(Character value)
    {
      this._setParamBufferColumnValue(IDX_ChangeType, value);
    }
}
