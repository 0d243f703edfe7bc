/*
 * Gives typed access to rows of the fah_task_fail_bills_en entity, stored in table
 * t_fah_task_fail_bills_en, through three columns: id, entryId and msg. The static dtoMeta
 * describes these columns to the inherited collection through getDtoMeta. Each getter and setter
 * passes its IDX_ constant to the inherited column accessors, so the constants and the metadata
 * arrays must keep one column order.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahTaskFailBillsEn12DTOs extends AbstractBaseDTOCollection {

    public static final String DTO_TableName = "t_fah_task_fail_bills_en";
    public static final String DTO_EntityName = "fah_task_fail_bills_en";
    /**
     * Column positions: each value must equal the index of the same column in the name and type
     * arrays of dtoMeta below, or reads and writes land on the wrong column.
     */
    public static final int IDX_id	= 0;
    public static final int IDX_EntryId	= 1;
    public static final int IDX_Msg	= 2;

    /**
     * Built once per class and shared by every instance; id and entryId are typed BaseProp and msg
     * String, which matches the Long and String casts in the getters.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
        new String[] {"id","entryId","msg",	},
        new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp	, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String	, }
    );
    @Override
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    public FahTaskFailBillsEn12DTOs() {
        super();
    }
    public FahTaskFailBillsEn12DTOs(int initialSize) {
        super(initialSize);
    }


    /**
     * Like every getter in this class, it is excluded from fastjson and Jackson output, so
     * serializing the collection does not emit these values as bean properties.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
        return DTO_TableName;
    }

    ///////////////////////////////////////////////////////////////////////////////
    // 明细属性列
    ///////////////////////////////////////////////////////////////////////////////

   /**
    * id
    * 
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getid() {
        // A null column value is returned as null; a stored value of any other type makes this
        // cast throw ClassCastException.
        return (Long) _getParamBufferColumnValue(IDX_id);
    }
    /**
    * void setid(Long id)
    * id
    */
    public void setid(Long id) {
        _setParamBufferColumnValue(IDX_id, id);
    }

   /**
    * 属性id
    * 
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        return (Long) _getParamBufferColumnValue(IDX_EntryId);
    }
    /**
    * void setEntryId(Long entryId)
    * 属性id
    */
    public void setEntryId(Long entryId) {
        _setParamBufferColumnValue(IDX_EntryId, entryId);
    }

   /**
    * msg
    * 
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getMsg() {
        return (String) _getParamBufferColumnValue(IDX_Msg);
    }
    /**
    * void setMsg(String msg)
    * msg
    */
    public void setMsg(String msg) {
        _setParamBufferColumnValue(IDX_Msg, msg);
    }

}
