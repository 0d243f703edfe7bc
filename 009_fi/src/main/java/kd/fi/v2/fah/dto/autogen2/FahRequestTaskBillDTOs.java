/*
 * Represents fah_request_task_bill records as a column-buffer collection with one id column at
 * index 0. The static block builds metadata once, and getDtoMeta supplies it to the base class.
 * The id accessors go through the base buffer by that index.
 */
package kd.fi.v2.fah.dto.autogen2;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahRequestTaskBillDTOs extends AbstractBaseDTOCollection
{
    /**
     * 实体标识
     */
    public static final String DTO_EntityName = "fah_request_task_bill";

    /**
     * 基础表标识
     */
    public static final String DTO_TableName = "t_fah_request_task_bill";

    /**
     * 单据ID
     */
    public static final int IDX_Id = 0;

    public static final SimpleBaseDTOMeta dtoMeta;

    static
    {
        // The column names and value types are paired by position. IDX_Id must equal the position
        // of "id" in both arrays.
        dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]
            {
            "id",
            },
            new DataValueTypeEnum[]
            {
            DataValueTypeEnum.BaseProp,
            });
    }

    public FahRequestTaskBillDTOs() {
        super();
    }
    
    /**
     * Passes size straight to the base collection constructor.
     */
    public FahRequestTaskBillDTOs(int size) {
        super(size);
    }

    @Override
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

	/**
	 * fastjson and Jackson both skip this getter when serializing.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

	@JSONField(serialize=false)
	@JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getId() {
        // A null slot comes back as null. A stored value that is not a Long fails the cast with
        // ClassCastException.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long value) {
        _setParamBufferColumnValue(IDX_Id,value);
    }

}
