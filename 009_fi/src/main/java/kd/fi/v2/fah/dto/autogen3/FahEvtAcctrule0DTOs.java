/*
 * Represents rows of the t_fah_evt_acctrule table as a collection with a single Long id column.
 * The static meta maps index 0 to "id", and getId and setId go through the inherited buffer
 * accessors at that index.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

@SuppressWarnings("unused")
public class FahEvtAcctrule0DTOs extends AbstractBaseDTOCollection {

  public static final String DTO_TableName = "t_fah_evt_acctrule";
  public static final String DTO_EntityName = "fah_evt_acctrule";
  
  public final static int IDX_Id = 0;

  /**
   * The name and type arrays each hold one entry, matching IDX_Id 0. A second column would need
   * index 1 and an entry appended to both arrays.
   */
  public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
      DTO_TableName,
      new String[] {
          "id",
      },
      new DataValueTypeEnum[] {
          DataValueTypeEnum.BaseProp,
      });

  @Override
  protected SimpleBaseDTOMeta getDtoMeta() {
    return dtoMeta;
  }

  public FahEvtAcctrule0DTOs() {
    super();
  }

  public FahEvtAcctrule0DTOs(int initSize) {
    super(initSize);
  }

  @JsonIgnore @JSONField(serialize = false)
  public String getEntityName() {
    return DTO_EntityName;
  }

  @JsonIgnore @JSONField(serialize = false)
  public String getTableName() {
    return DTO_TableName;
  }


  /**
   * The stored value is cast to Long. A null passes through as null, while a value of another type
   * throws ClassCastException.
   */
  @JsonIgnore @JSONField(serialize = false)
  public Long getId() {
    return (Long) _getParamBufferColumnValue(IDX_Id);
  }

  public void setId(Long value) {
    _setParamBufferColumnValue(IDX_Id, value);
  }


}
