/*
 * Holds rows of the t_fah_dyn_extfld_custrule table as a DTO collection that exposes only an id
 * column. The static meta object gives the inherited base class the column layout, and the typed
 * accessors read and write that column by index through the inherited buffer methods.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**returns t_fah_dyn_extfld_custrule table's JavaBean Collection*/
public class FahDynExtfldCustrule46DTOs extends AbstractBaseDTOCollection {
    public static final String DTO_TableName = "t_fah_dyn_extfld_custrule";
    public static final String DTO_EntityName = "fah_dyn_extfld_custrule";

    //column index const
    public static final int IDX_Id = 0;


    /**
     * Names and types are parallel arrays whose position 0 must match IDX_Id, so a new column
     * needs an entry in both arrays and a new index constant, in the same order.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[] { "id" },
            new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp});

    public FahDynExtfldCustrule46DTOs() { super(); }

    public FahDynExtfldCustrule46DTOs(int nSize) { super(nSize); }

    protected SimpleBaseDTOMeta getDtoMeta() { return dtoMeta; }

    @JSONField(serialize=false)
    @JsonIgnore
    public String getEntityName() { return DTO_EntityName; }
    @Override
    @JSONField(serialize=false)
    @JsonIgnore
    public String getTableName() { return DTO_TableName; }

    /**
     * Both annotations keep id out of fastjson and Jackson output, and the cast throws
     * ClassCastException if the buffer holds a non-Long value.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getId() {return (Long)_getParamBufferColumnValue(IDX_Id);}
    public void setId(Long value) {_setParamBufferColumnValue(IDX_Id, value);}
}
