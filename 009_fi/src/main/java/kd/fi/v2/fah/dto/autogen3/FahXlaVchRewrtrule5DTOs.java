/*
 * Same one-column shape as its sibling DTO collections: table and entity names are constants, and
 * the "id" column is described by a static dtoMeta. Reads and writes of id go through the base
 * class buffer at index IDX_Id. The annotations keep the table name, entity name and id getters
 * out of fastjson and Jackson output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

public class FahXlaVchRewrtrule5DTOs extends kd.fi.v2.fah.dto.AbstractBaseDTOCollection
{
    public static final String DTO_TableName = "t_fah_xla_vch_rewrtrule";
    public static final String DTO_EntityName = "fah_xla_vch_rewrtrule";

    /**
     * Index into the dtoMeta name and type arrays below; "id" is element 0.
     */
    public final static int IDX_Id     = 0;

    public FahXlaVchRewrtrule5DTOs()
    {
        super();
    }

    public FahXlaVchRewrtrule5DTOs(int initialSize)
    {
        super(initialSize);
    }

    /**
     * Shared by every instance. getDtoMeta returns this object so the base class knows the single
     * column and its BaseProp type.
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
     * Result is a cast of slot 0, so only Long or null may be stored there through setId.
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
