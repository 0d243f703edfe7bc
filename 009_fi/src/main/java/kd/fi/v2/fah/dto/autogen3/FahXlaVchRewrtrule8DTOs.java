/*
 * Holds id values for table t_fah_xla_vch_rewrtrule in the storage of AbstractBaseDTOCollection.
 * One static metadata object names the single "id" column and its BaseProp type. getDtoMeta
 * exposes it to the base class, and the id accessors address the column by index 0.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

public class FahXlaVchRewrtrule8DTOs extends kd.fi.v2.fah.dto.AbstractBaseDTOCollection
{
    public static final String DTO_TableName = "t_fah_xla_vch_rewrtrule";
    public static final String DTO_EntityName = "fah_xla_vch_rewrtrule";

    /**
     * Slot of the id column, tied to the order of names in dtoMeta.
     */
    public final static int IDX_Id     = 0;

    public FahXlaVchRewrtrule8DTOs()
    {
        super();
    }

    public FahXlaVchRewrtrule8DTOs(int initialSize)
    {
        super(initialSize);
    }

    /**
     * Parallel arrays: names[0] "id" pairs with types[0] BaseProp.
     */
    public final static kd.fi.v2.fah.meta.SimpleBaseDTOMeta dtoMeta =
        kd.fi.v2.fah.meta.SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]
            {
                "id"
            }, new kd.fi.v2.fah.constant.enums.DataValueTypeEnum[]
                {
                    kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp
                } );

    @Override
    protected kd.fi.v2.fah.meta.SimpleBaseDTOMeta getDtoMeta()
    {
        return dtoMeta;
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName()
    {
        return DTO_EntityName;
    }
    
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName()
    {
        return DTO_TableName;
    }
    
    /**
     * Hidden from JSON output; returns the raw slot-0 value cast to Long, failing with
     * ClassCastException on any other type.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId()
    {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }
    
    public void setId(Long value)
    {
        _setParamBufferColumnValue(IDX_Id, value);
    }
}
