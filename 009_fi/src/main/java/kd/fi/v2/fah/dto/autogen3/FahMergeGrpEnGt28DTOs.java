/*
 * Stores rows of five-column records for the t_fah_merge_grp_en_GT table in the buffer that
 * AbstractBaseDTOCollection keeps, and exposes typed getters and setters over that buffer. A
 * single static dtoMeta is built once from the table name and from parallel arrays of property
 * names and value types. Every instance shares it and hands it to the base class through
 * getDtoMeta. Each accessor passes a fixed IDX constant to the base buffer methods, so a read or
 * write reaches the column at that position.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahMergeGrpEnGt28DTOs extends AbstractBaseDTOCollection {

    public static final String DTO_TableName        = "t_fah_merge_grp_en_GT";
    public static final String DTO_EntityName       = "fah_merge_grp_en_GT";

    /**
     * Each IDX value equals the position of its property in the name and type arrays of dtoMeta.
     * For example, IDX_RefLineId 4 pairs with "refLineId" and DataValueTypeEnum.BaseProp. Adding
     * or moving a column means changing the constants and both arrays together.
     */
    public static final int IDX_id                  = 0; // id(id)
    public static final int IDX_MergeGrpId          = 1; // 合并分组 id(merge_grp_id)
    public static final int IDX_MergeMode           = 2; // 合并类型(merge_mode)
    public static final int IDX_RefHeaderId         = 3; // 合并引用单据头(ref_header_id)
    public static final int IDX_RefLineId           = 4; // 合并引用单据行(ref_line_id)

    /**
     * Built when the class loads and shared by every instance. The name array and the type array
     * are read as pairs, so they must keep the same length and order.
     */
    public final static SimpleBaseDTOMeta                  dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
                                                                   DTO_TableName,
                                                                   new String[]{
       "id","mergeGrpId","mergeMode","refHeaderId","refLineId"
                                                                    },
                                                                    new DataValueTypeEnum[]{
       DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp
                                                                    });

    public FahMergeGrpEnGt28DTOs() {
        super();
    } 

    public FahMergeGrpEnGt28DTOs(int preCapacity) {
        super(preCapacity);
    }

    protected SimpleBaseDTOMeta getDtoMeta() {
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
    public Long getid() {
        return (Long)_getParamBufferColumnValue(IDX_id);
    }
    public void setid(Long value) {
        _setParamBufferColumnValue( IDX_id , value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeGrpId() {
        return (Long)_getParamBufferColumnValue(IDX_MergeGrpId);
    }
    public void setMergeGrpId(Long value) {
        _setParamBufferColumnValue( IDX_MergeGrpId , value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getMergeMode() {
        // dtoMeta types this column as String, while setMergeMode stores a Character. The read
        // goes through ObjectConverterFactory.getCharacter rather than a plain cast like the Long
        // columns use.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_MergeMode));
    }
    public void setMergeMode(Character value) {
        _setParamBufferColumnValue( IDX_MergeMode , value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRefHeaderId() {
        // The buffer value is cast straight to Long, so this column must hold a Long or null. A
        // null comes back as null, and any other type throws ClassCastException.
        return (Long)_getParamBufferColumnValue(IDX_RefHeaderId);
    }
    public void setRefHeaderId(Long value) {
        _setParamBufferColumnValue( IDX_RefHeaderId , value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRefLineId() {
        return (Long)_getParamBufferColumnValue(IDX_RefLineId);
    }
    public void setRefLineId(Long value) {
        _setParamBufferColumnValue( IDX_RefLineId , value);
    }
}
