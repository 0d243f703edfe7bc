/*
 * Stores rows of the t_fah_merge_grp_en_GT table column-wise through AbstractBaseDTOCollection. A
 * single static metadata object fixes the column names and value types, and each typed accessor
 * passes a fixed index to the base class's parameter buffer methods. The IDX constants, name array
 * and type array must change together, or accessors would read the wrong column.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

//当前表处于自动维护状态：请勿修改
@SuppressWarnings("unused")
public class FahMergeGrpEnGt15DTOs extends AbstractBaseDTOCollection {
    public static final String DTO_TableName = "t_fah_merge_grp_en_GT";
    public static final String DTO_EntityName = "fah_merge_grp_en_GT";

    /**
     * Each constant is a position in the dtoMeta arrays: IDX_RefLineId = 4 is the fifth name,
     * refLineId, typed BaseProp.
     */
    public static final int IDX_id = 0;
    public static final int IDX_MergeGrpId = 1;
    public static final int IDX_MergeMode = 2;
    public static final int IDX_RefHeaderId = 3;
    public static final int IDX_RefLineId = 4;


    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
            new String[]{
                    "id",
                    "mergeGrpId",
                    "mergeMode",
                    "refHeaderId",
                    "refLineId",
            },
            new DataValueTypeEnum[]{
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
            });


    public FahMergeGrpEnGt15DTOs() {
    }

    /**
     * The capacity reaches the base constructor unchanged; no check happens in this class.
     */
    public FahMergeGrpEnGt15DTOs(int capacity) {
        super(capacity);
    }

    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Both annotations keep the entity name out of fastjson and Jackson output.
     */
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
        // A null slot yields null; a value that is not a Long throws ClassCastException on the
        // cast.
        return (Long) _getParamBufferColumnValue(IDX_id);
    }

    public void setid(Long id) {
        this._setParamBufferColumnValue(IDX_id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeGrpId() {
        return (Long) _getParamBufferColumnValue(IDX_MergeGrpId);
    }

    public void setMergeGrpId(Long mergeGrpId) {
        this._setParamBufferColumnValue(IDX_MergeGrpId, mergeGrpId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getMergeMode() {
        // Converts rather than casts: the metadata types this column as String while setMergeMode
        // stores a Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_MergeMode));
    }

    public void setMergeMode(Character mergeMode) {
        this._setParamBufferColumnValue(IDX_MergeMode, mergeMode);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRefHeaderId() {
        return (Long) _getParamBufferColumnValue(IDX_RefHeaderId);
    }

    public void setRefHeaderId(Long refHeaderId) {
        this._setParamBufferColumnValue(IDX_RefHeaderId, refHeaderId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRefLineId() {
        return (Long) _getParamBufferColumnValue(IDX_RefLineId);
    }

    public void setRefLineId(Long refLineId) {
        // Passes the value to the buffer at index 4 as given, null included.
        this._setParamBufferColumnValue(IDX_RefLineId, refLineId);
    }

}
