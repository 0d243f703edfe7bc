/*
 * Collection-style DTO for t_fah_evt_linetype whose layout has a single column, id, at index 0,
 * declared BaseProp. The shared static dtoMeta is handed to the base class through getDtoMeta.
 * getId and setId reach that slot through the inherited buffer accessors.
 */
package kd.fi.v2.fah.dto.autogen2;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * t_fah_evt_linetype 表的Collection型DTO
 */
public class FahEvtLinetypeDTOs extends AbstractBaseDTOCollection
{
    /**
     * DTO对应的表名
     */
    public static final String DTO_TableName = "t_fah_evt_linetype";

    public static final String DTO_EntityName = "fah_evt_linetype";

    /**
     * 主键ID
     */
    public static final int IDX_Id = 0;

    /**
     * DTO列表的Meta对象
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
            new String[] {
                "id"
            },
            new DataValueTypeEnum[] {
                DataValueTypeEnum.BaseProp
            }
    );

    public FahEvtLinetypeDTOs()
    {
    }

    public FahEvtLinetypeDTOs(int initialSize)
    {
        // The requested initial size goes straight to the base class.
        super(initialSize);
    }


    protected SimpleBaseDTOMeta getDtoMeta()
    {
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }


	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId()
    {
        // Casts slot 0 to Long, so a null slot yields null and a non-Long value throws
        // ClassCastException.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id)
    {
        _setParamBufferColumnValue(IDX_Id, id);
    }


}
