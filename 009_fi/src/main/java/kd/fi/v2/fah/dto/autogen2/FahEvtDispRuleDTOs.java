/*
 * Typed accessors for rows of table t_fah_evt_disp_rule, held positionally in the parameter buffer
 * of AbstractBaseDTOCollection. Twenty-one IDX_ constants fix each column's slot, and dtoMeta
 * lists names and value types in that order for the base class, reached through getDtoMeta. Most
 * getters cast the raw buffer value to Long, String, Date or Integer, while enable and status are
 * passed through ObjectConverterFactory.getCharacter instead. The ten txtattr columns are plain
 * String slots at the end of the layout.
 */
package kd.fi.v2.fah.dto.autogen2;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

@SuppressWarnings("all")
public class FahEvtDispRuleDTOs extends AbstractBaseDTOCollection {

    /**
     * Used both for dtoMeta and, as a repeated literal, by getTableName.
     */
    public static final String DTO_TableName = "t_fah_evt_disp_rule";
    public static final String DTO_EntityName = "fah_evt_disp_rule";

    public FahEvtDispRuleDTOs()
    {
    }

    /**
     * Forwards the capacity to the base collection; the default constructor relies on the base
     * class.
     */
    public FahEvtDispRuleDTOs( int lstCapacity)
    {
        super(lstCapacity);
    }

    /**
     * Supplies the static layout shared by all instances of this class.
     */
    protected SimpleBaseDTOMeta getDtoMeta()
    {
        return kd.fi.v2.fah.dto.autogen2.FahEvtDispRuleDTOs.dtoMeta;
    }

    @JSONField( serialize =  false )
    @JsonIgnore
    public String getEntityName()
    {
        // Kept as a literal; it must match DTO_EntityName by hand.
        return "fah_evt_disp_rule" ;
    }

    @Override
    @JSONField( serialize =  false )
    @JsonIgnore
    public String getTableName()
    {
        return "t_fah_evt_disp_rule" ;
    }

    // Column positions in the parameter buffer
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
     * Positions line up with the IDX constants. enable (6) and status (10) are declared String but
     * exposed as Character; effectDate (7) and expireDate (8) are Date; serialNumber (9) is Int
     * and read as Integer. The twenty-one entries in each array must match the twenty-one
     * constants.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[] {"id","dispatchId","orgId","valueZone","dispGrp","hashCode","enable","effectDate","expireDate","serialNumber","status","txtattr1","txtattr2","txtattr3","txtattr4","txtattr5","txtattr6","txtattr7","txtattr8","txtattr9","txtattr10" }, new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String });


    @JSONField( serialize =  false )
    @JsonIgnore
    public Long getId()
    {
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long fid)
    {
        _setParamBufferColumnValue( IDX_Id, fid);
    }

    @JSONField( serialize =  false )
    @JsonIgnore
    public Long getDispatchId()
    {
        return (Long)_getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long fdispatchId)
    {
        _setParamBufferColumnValue( IDX_DispatchId, fdispatchId);
    }

    @JSONField( serialize =  false )
    @JsonIgnore
    public Long getOrgId()
    {
        return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long forgId)
    {
        _setParamBufferColumnValue( IDX_OrgId, forgId);
    }

    @JSONField( serialize =  false )
    @JsonIgnore
    public String getValueZone()
    {
        return (String)_getParamBufferColumnValue(IDX_ValueZone);
    }

    public void setValueZone(String fvalueZone)
    {
        _setParamBufferColumnValue( IDX_ValueZone, fvalueZone);
    }

    @JSONField( serialize =  false )
    @JsonIgnore
    public Long getDispGrp()
    {
        // dispGrp is declared BaseProp and read back as a Long.
        return (Long)_getParamBufferColumnValue(IDX_DispGrp);
    }

    public void setDispGrp(Long fdispGrp)
    {
        _setParamBufferColumnValue( IDX_DispGrp, fdispGrp);
    }

    @JSONField( serialize =  false )
    @JsonIgnore
    public Long getHashCode()
    {
        // Reads the stored hashCode column; it has a different name from Object.hashCode and does
        // not override it.
        return (Long)_getParamBufferColumnValue(IDX_HashCode);
    }

    public void setHashCode(Long fhashCode)
    {
        _setParamBufferColumnValue( IDX_HashCode, fhashCode);
    }

    @JSONField( serialize =  false )
    @JsonIgnore
    public Character getEnable()
    {
        // The raw value is not cast here. ObjectConverterFactory.getCharacter turns whatever the
        // String-typed column holds into the returned Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }

    public void setEnable(Character fenable)
    {
        // Stores the Character as given; the conversion happens only when the value is read back.
        _setParamBufferColumnValue( IDX_Enable, fenable);
    }

    @JSONField( serialize =  false )
    @JsonIgnore
    public Date getEffectDate()
    {
        // Cast to java.util.Date, matching the Date type declared at index 7.
        return (Date)_getParamBufferColumnValue(IDX_EffectDate);
    }

    public void setEffectDate(Date feffectDate)
    {
        _setParamBufferColumnValue( IDX_EffectDate, feffectDate);
    }

    @JSONField( serialize =  false )
    @JsonIgnore
    public Date getExpireDate()
    {
        // Throws ClassCastException if column 8 holds a value that is not a java.util.Date.
        return (Date)_getParamBufferColumnValue(IDX_ExpireDate);
    }

    public void setExpireDate(Date fexpireDate)
    {
        _setParamBufferColumnValue( IDX_ExpireDate, fexpireDate);
    }

    @JSONField( serialize =  false )
    @JsonIgnore
    public Integer getSerialNumber()
    {
        // Column 9 is declared Int, so a Long or String stored here would make this cast fail.
        return (Integer)_getParamBufferColumnValue(IDX_SerialNumber);
    }

    public void setSerialNumber(Integer fserialNumber)
    {
        _setParamBufferColumnValue( IDX_SerialNumber, fserialNumber);
    }

    @JSONField( serialize =  false )
    @JsonIgnore
    public Character getStatus()
    {
        // Converted the same way as getEnable, via ObjectConverterFactory.getCharacter rather than
        // a cast.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
    }

    public void setStatus(Character fStatus)
    {
        // Writes index 10, which the metadata declares as String although this setter takes a
        // Character.
        _setParamBufferColumnValue( IDX_Status, fStatus);
    }

    @JSONField( serialize =  false )
    @JsonIgnore
    public String gettxtattr1()
    {
        // txtattr1 sits at index 11, and txtattr1 through txtattr10 run consecutively to index 20,
        // all String.
        return (String)_getParamBufferColumnValue(IDX_txtattr1);
    }

    public void settxtattr1(String ftxtattr1)
    {
        // Unlike the other properties, the txtattr accessors use a lower-case name after get and
        // set.
        _setParamBufferColumnValue( IDX_txtattr1, ftxtattr1);
    }

    @JSONField( serialize =  false )
    @JsonIgnore
    public String gettxtattr2()
    {
        return (String)_getParamBufferColumnValue(IDX_txtattr2);
    }

    public void settxtattr2(String ftxtattr2)
    {
        _setParamBufferColumnValue( IDX_txtattr2, ftxtattr2);
    }

    @JSONField( serialize =  false )
    @JsonIgnore
    public String gettxtattr3()
    {
        return (String)_getParamBufferColumnValue(IDX_txtattr3);
    }

    public void settxtattr3(String ftxtattr3)
    {
        _setParamBufferColumnValue( IDX_txtattr3, ftxtattr3);
    }

    @JSONField( serialize =  false )
    @JsonIgnore
    public String gettxtattr4()
    {
        return (String)_getParamBufferColumnValue(IDX_txtattr4);
    }

    public void settxtattr4(String ftxtattr4)
    {
        _setParamBufferColumnValue( IDX_txtattr4, ftxtattr4);
    }

    @JSONField( serialize =  false )
    @JsonIgnore
    public String gettxtattr5()
    {
        return (String)_getParamBufferColumnValue(IDX_txtattr5);
    }

    public void settxtattr5(String ftxtattr5)
    {
        _setParamBufferColumnValue( IDX_txtattr5, ftxtattr5);
    }

    @JSONField( serialize =  false )
    @JsonIgnore
    public String gettxtattr6()
    {
        // Index 16, the sixth of the consecutive String txtattr slots.
        return (String)_getParamBufferColumnValue(IDX_txtattr6);
    }

    public void settxtattr6(String ftxtattr6)
    {
        _setParamBufferColumnValue( IDX_txtattr6, ftxtattr6);
    }

    @JSONField( serialize =  false )
    @JsonIgnore
    public String gettxtattr7()
    {
        return (String)_getParamBufferColumnValue(IDX_txtattr7);
    }

    public void settxtattr7(String ftxtattr7)
    {
        _setParamBufferColumnValue( IDX_txtattr7, ftxtattr7);
    }

    @JSONField( serialize =  false )
    @JsonIgnore
    public String gettxtattr8()
    {
        return (String)_getParamBufferColumnValue(IDX_txtattr8);
    }

    public void settxtattr8(String ftxtattr8)
    {
        _setParamBufferColumnValue( IDX_txtattr8, ftxtattr8);
    }

    @JSONField( serialize =  false )
    @JsonIgnore
    public String gettxtattr9()
    {
        return (String)_getParamBufferColumnValue(IDX_txtattr9);
    }

    public void settxtattr9(String ftxtattr9)
    {
        _setParamBufferColumnValue( IDX_txtattr9, ftxtattr9);
    }

    @JSONField( serialize =  false )
    @JsonIgnore
    public String gettxtattr10()
    {
        // txtattr10 at index 20 is the last slot; dtoMeta arrays end at the same position.
        return (String)_getParamBufferColumnValue(IDX_txtattr10);
    }

    public void settxtattr10(String ftxtattr10)
    {
        // A new column here would take index 21 and need a matching entry appended to both dtoMeta
        // arrays.
        _setParamBufferColumnValue( IDX_txtattr10, ftxtattr10);
    }

}
