/*
 * Typed accessors for rows of table t_fah_evt_disp_paramCfg, stored positionally in the parameter
 * buffer of AbstractBaseDTOCollection. Each property pairs a getter that reads one IDX_ column and
 * casts it with a setter that writes the same column. The static dtoMeta lists the column names
 * and value types in IDX order and is returned by getDtoMeta, which is how the base class learns
 * the layout. Apart from the two middle columns, the layout matches the neighbouring dispatch
 * entry DTO, with dispatchId first.
 */
package kd.fi.v2.fah.dto.autogen2;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

@SuppressWarnings("all")
public class FahEvtDispParamcfgDTOs extends AbstractBaseDTOCollection {

    /**
     * The mixed-case name is used as is by buildSimpleBaseDTOMeta and duplicated as a literal in
     * getTableName.
     */
    public static final String DTO_TableName = "t_fah_evt_disp_paramCfg";
    public static final String DTO_EntityName = "fah_evt_disp_paramCfg";

    public FahEvtDispParamcfgDTOs()
    {
    }

    /**
     * Passes the requested capacity to the base collection; the no-argument form relies on the
     * base default.
     */
    public FahEvtDispParamcfgDTOs( int lstCapacity)
    {
        super(lstCapacity);
    }

    /**
     * Returns the static metadata, so the name and type arrays are built once per class, not per
     * instance.
     */
    protected SimpleBaseDTOMeta getDtoMeta()
    {
        return kd.fi.v2.fah.dto.autogen2.FahEvtDispParamcfgDTOs.dtoMeta;
    }

    @JSONField( serialize =  false )
    @JsonIgnore
    public String getEntityName()
    {
        // Must stay equal to DTO_EntityName, which this method does not read.
        return "fah_evt_disp_paramCfg" ;
    }

    @Override
    @JSONField( serialize =  false )
    @JsonIgnore
    public String getTableName()
    {
        return "t_fah_evt_disp_paramCfg" ;
    }

    // Column positions in the parameter buffer
    public static final int IDX_DispatchId = 0;
    public static final int IDX_Id = 1;
    public static final int IDX_ParamField = 2;
    public static final int IDX_ParamValueSource = 3;
    public static final int IDX_OrgId = 4;
    public static final int IDX_ValueZone = 5;
    /**
     * Arrays are matched by position to the IDX constants. paramField at index 2 and
     * paramValueSource at index 3 are both String, so their getters cast to String. Reordering one
     * array without the other silently pairs names with the wrong types.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[] {"dispatchId","id","paramField","paramValueSource","orgId","valueZone" }, new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String });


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
    public String getParamField()
    {
        // Cast to String matches the String type declared at index 2 in dtoMeta.
        return (String)_getParamBufferColumnValue(IDX_ParamField);
    }

    public void setParamField(String fparamField)
    {
        _setParamBufferColumnValue( IDX_ParamField, fparamField);
    }

    @JSONField( serialize =  false )
    @JsonIgnore
    public String getParamValueSource()
    {
        // Reads index 3; swapping IDX_ParamField and IDX_ParamValueSource would exchange the two
        // values without any error, since both are Strings.
        return (String)_getParamBufferColumnValue(IDX_ParamValueSource);
    }

    public void setParamValueSource(String fparamValueSource)
    {
        _setParamBufferColumnValue( IDX_ParamValueSource, fparamValueSource);
    }

    @JSONField( serialize =  false )
    @JsonIgnore
    public Long getOrgId()
    {
        return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }

    /**
     * Column 4 is declared BaseProp and read back with a Long cast, as are dispatchId and id.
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

    /**
     * valueZone is the last column, at index 5; a new column would take index 6 and need a seventh
     * entry in both dtoMeta arrays.
     */
    public void setValueZone(String fvalueZone)
    {
        _setParamBufferColumnValue( IDX_ValueZone, fvalueZone);
    }

}
