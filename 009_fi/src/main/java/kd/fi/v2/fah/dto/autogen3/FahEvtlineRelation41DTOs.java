/*
 * Typed accessors for the seven columns of t_fah_evtline_relation, built on the base DTO
 * collection. A static metadata object sets column names and value types in a fixed order, and
 * getDtoMeta exposes it to the base class. Getters and setters address columns by index through
 * the inherited buffer methods. Reordering the metadata arrays therefore requires renumbering the
 * IDX_ constants.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtlineRelation41DTOs extends AbstractBaseDTOCollection {
    public final static String DTO_TableName = "t_fah_evtline_relation";
    public final static String DTO_EntityName = "fah_evtline_relation";
    /**
     * Each constant selects the same position in the names and types arrays. For example,
     * IDX_DetailId = 0 selects "detailId" with BaseProp, which getDetailId casts to Long.
     */
    public final static int IDX_DetailId = 0;
    public final static int IDX_EntryId = 1;
    public final static int IDX_Seq = 2;
    public final static int IDX_Parent_EvtRuleId = 3;
    public final static int IDX_Parent_BillTypeId = 4;
    public final static int IDX_RelationType = 5;
    public final static int IDX_RelationDetails = 6;
    /**
     * Built once at class load and shared by all instances; it holds seven names and seven types
     * in IDX_ order.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
            new String[]{
                    "detailId",
                    "entryId",
                    "seq",
                    "parent_EvtRuleId",
                    "parent_BillTypeId",
                    "relationType",
                    "relationDetails",
            },
            new DataValueTypeEnum[]{
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.Int,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
            });

    public FahEvtlineRelation41DTOs() {
    }

    public FahEvtlineRelation41DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Provides the single static layout instead of a per-instance one.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * The two annotations hide this getter from fastjson and Jackson, as they do for every getter
     * here.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * --8单据体Id (DetailId)
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDetailId() {
        return (Long) _getParamBufferColumnValue(IDX_DetailId);
    }

    public void setDetailId(Long value) {
        _setParamBufferColumnValue(IDX_DetailId, value);
    }

    /**
     * --8明细Id (EntryId)
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        return (Long) _getParamBufferColumnValue(IDX_EntryId);
    }

    public void setEntryId(Long value) {
        _setParamBufferColumnValue(IDX_EntryId, value);
    }

    /**
     * --8序号 (Seq)
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        return (Integer) _getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer value) {
        _setParamBufferColumnValue(IDX_Seq, value);
    }

    /**
     * --8主表_事件规则 (Parent_EvtRuleId)
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getParent_EvtRuleId() {
        return (Long) _getParamBufferColumnValue(IDX_Parent_EvtRuleId);
    }

    public void setParent_EvtRuleId(Long value) {
        _setParamBufferColumnValue(IDX_Parent_EvtRuleId, value);
    }

    /**
     * --8主表_单据类型 (Parent_BillTypeId)
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getParent_BillTypeId() {
        return (String) _getParamBufferColumnValue(IDX_Parent_BillTypeId);
    }

    public void setParent_BillTypeId(String value) {
        _setParamBufferColumnValue(IDX_Parent_BillTypeId, value);
    }

    /**
     * --8关联类型 (RelationType)
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getRelationType() {
        // Runs the raw value through ObjectConverterFactory.getCharacter instead of casting, since
        // the metadata types this column as String while the accessor uses Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_RelationType));
    }

    /**
     * Stores the Character exactly as passed; the getter handles conversion on the way back out.
     */
    public void setRelationType(Character value) {
        _setParamBufferColumnValue(IDX_RelationType, value);
    }

    /**
     * --8关联详情 (RelationDetails)
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getRelationDetails() {
        // A String cast, so only a String or null stored at index 6 reads back without
        // ClassCastException.
        return (String) _getParamBufferColumnValue(IDX_RelationDetails);
    }

    public void setRelationDetails(String value) {
        _setParamBufferColumnValue(IDX_RelationDetails, value);
    }

}
