/*
 * Exposes t_fah_evtline_relation rows as typed properties backed by the base class's parameter
 * buffer. Each getter or setter touches one slot chosen by its IDX constant. The static dtoMeta
 * gives the base class each slot's column name and value type through getDtoMeta. Getters are
 * annotated so fastjson and Jackson do not serialize them, and setters are left unannotated.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtlineRelation47DTOs extends AbstractBaseDTOCollection {
 
  public static final String DTO_TableName = "t_fah_evtline_relation";
  public static final String DTO_EntityName = "fah_evtline_relation";
 
  /**
   * Each constant is a slot number that must match its name's place in dtoMeta. For example,
   * IDX_DetailId = 0 goes with "detailId" and BaseProp.
   */
  public final static int IDX_DetailId = 0;
  public final static int IDX_EntryId = 1;
  public final static int IDX_Seq = 2;
  public final static int IDX_Parent_EvtRuleId = 3;
  public final static int IDX_Parent_BillTypeId = 4;
  public final static int IDX_RelationType = 5;
  public final static int IDX_RelationDetails = 6;
 
  /**
   * Built once at class load. The seven-entry name and type arrays are parallel and follow the IDX
   * order 0 to 6.
   */
  public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
      DTO_TableName,
      new String[] {"detailId","entryId","seq","parent_EvtRuleId","parent_BillTypeId","relationType","relationDetails"},
      new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String}
  );

  public FahEvtlineRelation47DTOs() {
    super();
  }

  public FahEvtlineRelation47DTOs(int initialSize) {
    super(initialSize);
  }

 
  /**
   * Supplies the one shared static meta, so the column layout is identical across instances.
   */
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
  public Long getDetailId() {
    // Cast only: null returns as null, and a value of another type in this slot causes
    // ClassCastException.
    return (Long) _getParamBufferColumnValue(IDX_DetailId);
  }
 
  public void setDetailId(Long detailId) {
    _setParamBufferColumnValue(IDX_DetailId, detailId);
  }
 
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getEntryId() {
    return (Long) _getParamBufferColumnValue(IDX_EntryId);
  }
 
  public void setEntryId(Long entryId) {
    _setParamBufferColumnValue(IDX_EntryId, entryId);
  }
 
  @JSONField(serialize = false)
  @JsonIgnore
  public Integer getSeq() {
    return (Integer) _getParamBufferColumnValue(IDX_Seq);
  }
 
  public void setSeq(Integer seq) {
    _setParamBufferColumnValue(IDX_Seq, seq);
  }
 
  @JSONField(serialize = false)
  @JsonIgnore
  public Long getParent_EvtRuleId() {
    return (Long) _getParamBufferColumnValue(IDX_Parent_EvtRuleId);
  }
 
  public void setParent_EvtRuleId(Long parent_EvtRuleId) {
    _setParamBufferColumnValue(IDX_Parent_EvtRuleId, parent_EvtRuleId);
  }
 
  @JSONField(serialize = false)
  @JsonIgnore
  public String getParent_BillTypeId() {
    return (String) _getParamBufferColumnValue(IDX_Parent_BillTypeId);
  }
 
  public void setParent_BillTypeId(String parent_BillTypeId) {
    _setParamBufferColumnValue(IDX_Parent_BillTypeId, parent_BillTypeId);
  }
 
  @JSONField(serialize = false)
  @JsonIgnore
  public Character getRelationType() {
    // The slot value is passed to ObjectConverterFactory.getCharacter instead of being cast.
    // dtoMeta records this column as String, while the setter writes a Character.
    return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_RelationType));
  }
 
  public void setRelationType(Character relationType) {
    _setParamBufferColumnValue(IDX_RelationType, relationType);
  }
 
  @JSONField(serialize = false)
  @JsonIgnore
  public String getRelationDetails() {
    return (String) _getParamBufferColumnValue(IDX_RelationDetails);
  }
 
  public void setRelationDetails(String relationDetails) {
    _setParamBufferColumnValue(IDX_RelationDetails, relationDetails);
  }

}
