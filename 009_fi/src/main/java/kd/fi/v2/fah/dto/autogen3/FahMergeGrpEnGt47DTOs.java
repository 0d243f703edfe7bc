/*
 * Defines a column-buffered collection for the t_fah_merge_grp_en_GT table with five columns: id,
 * mergeGrpId, mergeMode, refHeaderId and refLineId. The static dtoMeta lists those columns in
 * order, and each IDX_ constant is a column's position in that list. Every typed getter and setter
 * passes its index to the inherited _getParamBufferColumnValue or _setParamBufferColumnValue. The
 * getters are kept out of fastjson and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahMergeGrpEnGt47DTOs extends AbstractBaseDTOCollection {

    // table and Entity Name

    public static final String DTO_TableName = "t_fah_merge_grp_en_GT";
    public static final String DTO_EntityName = "fah_merge_grp_en_GT";

    /**
     * Each index must equal the column's position in dtoMeta's name and type arrays. For example,
     * IDX_MergeMode = 2 selects "mergeMode" and DataValueTypeEnum.String, so reordering one side
     * alone makes the accessors read the wrong column.
     */
    public static final int IDX_id = 0;
    public static final int IDX_MergeGrpId = 1;
    public static final int IDX_MergeMode = 2;
    public static final int IDX_RefHeaderId = 3;
    public static final int IDX_RefLineId = 4;

    /**
     * Built once when the class loads and shared by every instance. The table literal here matches
     * DTO_TableName, so the two must change together.
     */
    public static final SimpleBaseDTOMeta dtoMeta =
            SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
                    "t_fah_merge_grp_en_GT",
                    new String[] {
                        "id", "mergeGrpId", "mergeMode", "refHeaderId", "refLineId"
                    },
                    new DataValueTypeEnum[] {
                        DataValueTypeEnum.BaseProp,
                        DataValueTypeEnum.BaseProp,
                        DataValueTypeEnum.String,
                        DataValueTypeEnum.BaseProp,
                        DataValueTypeEnum.BaseProp
                    });

    public FahMergeGrpEnGt47DTOs() {
        super();
    }

    public FahMergeGrpEnGt47DTOs(int initialCap) {
        super(initialCap);
    }

    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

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

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getid() {
        // A stored value that is not a Long makes this cast throw ClassCastException, while null
        // is returned as null.
        return (Long) _getParamBufferColumnValue(IDX_id);
    }

    public void setid(Long v) {
        _setParamBufferColumnValue(IDX_id, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeGrpId() {
        return (Long) _getParamBufferColumnValue(IDX_MergeGrpId);
    }

    public void setMergeGrpId(Long v) {
        _setParamBufferColumnValue(IDX_MergeGrpId, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getMergeMode() {
        // mergeMode is typed String in dtoMeta, so the value goes through
        // ObjectConverterFactory.getCharacter instead of a direct cast.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_MergeMode));
    }

    public void setMergeMode(Character v) {
        _setParamBufferColumnValue(IDX_MergeMode, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRefHeaderId() {
        return (Long) _getParamBufferColumnValue(IDX_RefHeaderId);
    }

    public void setRefHeaderId(Long v) {
        _setParamBufferColumnValue(IDX_RefHeaderId, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRefLineId() {
        return (Long) _getParamBufferColumnValue(IDX_RefLineId);
    }

    public void setRefLineId(Long v) {
        _setParamBufferColumnValue(IDX_RefLineId, v);
    }

}
