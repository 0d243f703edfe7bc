/*
 * Offers typed getters and setters for the five columns of table t_fah_merge_grp_en_GT, each bound
 * to one slot of the row buffer held by AbstractBaseDTOCollection. A single static
 * SimpleBaseDTOMeta, built from the column names and value types when the class loads, is returned
 * to the base class by getDtoMeta. Slots are chosen by IDX constant. Four columns hold Long
 * values, and mergeMode is typed String in the meta but read as a Character.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * DTO的每个属性，在自己的DTO类型里，有固定的索引号。
 * DTO属性的索引号是0开始的。
 */
public class FahMergeGrpEnGt8DTOs extends AbstractBaseDTOCollection {

    /**
     * Every instance hands back this same static meta, so the column layout is shared by all of
     * them.
     */
    protected SimpleBaseDTOMeta getDtoMeta(){
        return dtoMeta;
    }

    /*DTO基本信息----------------------------------------------------------------*/
    public final static String DTO_TableName = "t_fah_merge_grp_en_GT";
    public final static String DTO_EntityName = "fah_merge_grp_en_GT";
    /**
     * The table name is the entity name with a t_ prefix added. The annotations on both getters
     * stop fastjson and Jackson from serializing them.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {return DTO_EntityName;}
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {return DTO_TableName;}


    /*属性值列表----------------------------------------------------------------*/
    public FahMergeGrpEnGt8DTOs() {
        super();
    }

    /**
     * The size passes unchanged to the base collection; no instance fields exist in this class.
     */
    public FahMergeGrpEnGt8DTOs(int sz) {
        super(sz);
    }

    /*DTO属性索引号定义----------------------------------------------------------------*/
    public final static int IDX_id = 0;
    /**
     * Indexes must follow the order of the name list and type array below; the accessors pass
     * these constants. Change the arrays and the constants together or columns get mixed.
     */
    public final static int IDX_MergeGrpId = 1;
    public final static int IDX_MergeMode = 2;
    public final static int IDX_RefHeaderId = 3;
    public final static int IDX_RefLineId = 4;

    /*通过查找表，获得对应的属性的列类型。
     */
    public final static SimpleBaseDTOMeta dtoMeta
            = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
                "id,mergeGrpId,mergeMode,refHeaderId,refLineId".split(","),
                new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
                        DataValueTypeEnum.String,
                        DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp});

    /*为每一个列字段，定义自己的get/set方法。*/
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getid() { return (Long) _getParamBufferColumnValue(IDX_id);}
    public void setid(Long val) {_setParamBufferColumnValue(IDX_id, val);}
    /**
     * The Long getters return a direct cast of the slot. A null slot yields null, while a value of
     * another type, such as Integer, throws ClassCastException, so each slot must hold a Long or
     * null.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeGrpId() { return (Long) _getParamBufferColumnValue(IDX_MergeGrpId);}
    public void setMergeGrpId(Long val) {_setParamBufferColumnValue(IDX_MergeGrpId, val);}
    /**
     * The raw slot value is converted with ObjectConverterFactory.getCharacter here instead of
     * being cast. The setter stores the Character unchanged, though the meta lists this column as
     * String.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getMergeMode() { return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_MergeMode));}
    public void setMergeMode(Character val) {_setParamBufferColumnValue(IDX_MergeMode, val);}
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRefHeaderId() { return (Long) _getParamBufferColumnValue(IDX_RefHeaderId);}
    public void setRefHeaderId(Long val) {_setParamBufferColumnValue(IDX_RefHeaderId, val);}
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRefLineId() { return (Long) _getParamBufferColumnValue(IDX_RefLineId);}
    public void setRefLineId(Long val) {_setParamBufferColumnValue(IDX_RefLineId, val);}

}
