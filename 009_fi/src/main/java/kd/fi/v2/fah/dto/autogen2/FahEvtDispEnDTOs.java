/*
 * Typed accessors over the column-indexed parameter buffer inherited from
 * AbstractBaseDTOCollection, describing rows of table t_fah_evt_disp_en. Each getter and setter
 * passes a fixed IDX_ constant to _getParamBufferColumnValue or _setParamBufferColumnValue, and
 * the getters cast the returned Object to their declared type. The static dtoMeta lists the six
 * column names and value types in the same order as those constants and reaches the base class
 * through getDtoMeta, so constants, names and types must stay aligned.
 */
package kd.fi.v2.fah.dto.autogen2;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

@SuppressWarnings("all")
public class FahEvtDispEnDTOs extends AbstractBaseDTOCollection {

    /**
     * Passed to buildSimpleBaseDTOMeta below; getTableName returns the same text as a separate
     * literal, so renaming the table means changing both.
     */
    public static final String DTO_TableName = "t_fah_evt_disp_en";
    /**
     * getEntityName repeats this value as its own literal rather than reading this constant.
     */
    public static final String DTO_EntityName = "fah_evt_disp_en";

    public FahEvtDispEnDTOs()
    {
    }

    /**
     * Forwards the capacity to the base collection constructor; the no-argument constructor leaves
     * sizing to the base class.
     */
    public FahEvtDispEnDTOs( int lstCapacity)
    {
        super(lstCapacity);
    }

    /**
     * Hands the base class the one static metadata instance shared by all objects of this type.
     */
    protected SimpleBaseDTOMeta getDtoMeta()
    {
        return kd.fi.v2.fah.dto.autogen2.FahEvtDispEnDTOs.dtoMeta;
    }

    /**
     * The fastjson and Jackson annotations keep this getter out of serialized output, like every
     * getter in this class.
     */
    @JSONField( serialize =  false )
    @JsonIgnore
    public String getEntityName()
    {
        return "fah_evt_disp_en" ;
    }

    @Override
    @JSONField( serialize =  false )
    @JsonIgnore
    public String getTableName()
    {
        return "t_fah_evt_disp_en" ;
    }

    // Column positions in the parameter buffer
    public static final int IDX_DispatchId = 0;
    public static final int IDX_Id = 1;
    public static final int IDX_Number = 2;
    public static final int IDX_FullNumber = 3;
    public static final int IDX_OrgId = 4;
    public static final int IDX_ValueZone = 5;
    /**
     * Slot i of the name array and slot i of the type array describe the column at IDX value i.
     * For example, index 2 is number with type String. Inserting a column means renumbering each
     * later IDX constant.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[] {"dispatchId","id","number","fullNumber","orgId","valueZone" }, new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String });


    @JSONField( serialize =  false )
    @JsonIgnore
    public Long getDispatchId()
    {
        // The cast throws ClassCastException if column 0 holds something other than a Long; a null
        // passes through as null.
        return (Long)_getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long fdispatchId)
    {
        _setParamBufferColumnValue( IDX_DispatchId, fdispatchId);
    }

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
    public String getNumber()
    {
        return (String)_getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String fnumber)
    {
        _setParamBufferColumnValue( IDX_Number, fnumber);
    }

    @JSONField( serialize =  false )
    @JsonIgnore
    public String getFullNumber()
    {
        return (String)_getParamBufferColumnValue(IDX_FullNumber);
    }

    public void setFullNumber(String ffullNumber)
    {
        _setParamBufferColumnValue( IDX_FullNumber, ffullNumber);
    }

    @JSONField( serialize =  false )
    @JsonIgnore
    public Long getOrgId()
    {
        return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }

    /**
     * Writes column 4, the slot getOrgId reads back with a Long cast, so a value of another type
     * here makes that getter fail.
     */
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

}
