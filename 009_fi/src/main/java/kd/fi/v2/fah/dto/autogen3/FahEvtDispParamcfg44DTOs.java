/*
 * Maps six columns of t_fah_evt_disp_paramCfg onto the column buffer inherited from
 * AbstractBaseDTOCollection. Each accessor pair shares one IDX constant, so a set followed by a
 * get on the same property goes through the same slot. dtoMeta supplies the base class with the
 * column names and value types in that same index order.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispParamcfg44DTOs extends AbstractBaseDTOCollection {
        
  public FahEvtDispParamcfg44DTOs(){
  }

  public FahEvtDispParamcfg44DTOs(int initialSize) {
    super(initialSize);
  }

  public final static String DTO_TableName = "t_fah_evt_disp_paramCfg";

  public final static String DTO_EntityName = "fah_evt_disp_paramCfg";


    
  /**
   * Fixed slot numbers 0 to 5. They must stay aligned with the order of the dtoMeta name and type
   * arrays.
   */
  public static final int IDX_DispatchId = 0;
    
  public static final int IDX_Id = 1;
    
  public static final int IDX_ParamField = 2;
    
  public static final int IDX_ParamValueSource = 3;
    
  public static final int IDX_OrgId = 4;
    
  public static final int IDX_ValueZone = 5;
    

    /**
     * Parallel arrays: entry 0 is "dispatchId" with BaseProp, which getDispatchId reads from index
     * 0 as a Long.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
      new String[]{
        "dispatchId",
        "id",
        "paramField",
        "paramValueSource",
        "orgId",
        "valueZone",
      },
      new DataValueTypeEnum[]{
        DataValueTypeEnum.BaseProp,
        DataValueTypeEnum.BaseProp,
        DataValueTypeEnum.String,
        DataValueTypeEnum.String,
        DataValueTypeEnum.BaseProp,
        DataValueTypeEnum.String,
      });

  /**
   * The base class gets its column description from this method; all instances share the one
   * static meta.
   */
  protected SimpleBaseDTOMeta getDtoMeta(){
    return dtoMeta;
  }


  /**
   * Not serialized by fastjson or Jackson. The same holds for every annotated getter in the class.
   */
  @JSONField(serialize = false)
  @JsonIgnore
  public String getEntityName() {
    return  DTO_EntityName;
  }

  @Override
  @JSONField(serialize = false)
  @JsonIgnore
  public String getTableName() {
    return  DTO_TableName;
  }


  @JSONField(serialize = false)
  @JsonIgnore
  public java.lang.Long getDispatchId(){
    return (java.lang.Long)_getParamBufferColumnValue(IDX_DispatchId);

  }

  public void setDispatchId(java.lang.Long value){
    _setParamBufferColumnValue(IDX_DispatchId,value);
  }

    
  @JSONField(serialize = false)
  @JsonIgnore
  public java.lang.Long getId(){
    return (java.lang.Long)_getParamBufferColumnValue(IDX_Id);

  }

  public void setId(java.lang.Long value){
    _setParamBufferColumnValue(IDX_Id,value);
  }

    
  @JSONField(serialize = false)
  @JsonIgnore
  public java.lang.String getParamField(){
    return (java.lang.String)_getParamBufferColumnValue(IDX_ParamField);

  }

  public void setParamField(java.lang.String value){
    _setParamBufferColumnValue(IDX_ParamField,value);
  }

    
  @JSONField(serialize = false)
  @JsonIgnore
  public java.lang.String getParamValueSource(){
    return (java.lang.String)_getParamBufferColumnValue(IDX_ParamValueSource);

  }

  public void setParamValueSource(java.lang.String value){
    _setParamBufferColumnValue(IDX_ParamValueSource,value);
  }

    
  @JSONField(serialize = false)
  @JsonIgnore
  public java.lang.Long getOrgId(){
    // Reads slot 4 and casts it to Long. An empty slot gives null, and any other type fails with
    // ClassCastException.
    return (java.lang.Long)_getParamBufferColumnValue(IDX_OrgId);

  }

  public void setOrgId(java.lang.Long value){
    // Writes slot 4, the slot getOrgId reads, without checking the value's type.
    _setParamBufferColumnValue(IDX_OrgId,value);
  }

    
  @JSONField(serialize = false)
  @JsonIgnore
  public java.lang.String getValueZone(){
    return (java.lang.String)_getParamBufferColumnValue(IDX_ValueZone);

  }

  public void setValueZone(java.lang.String value){
    _setParamBufferColumnValue(IDX_ValueZone,value);
  }

    
}
