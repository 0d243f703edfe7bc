/*
 * Wraps rows of the fah_event_seq entity (table t_fah_event_seq) in an indexed column collection
 * inherited from AbstractBaseDTOCollection. The id, seq, createTime and modifyTime accessors read
 * and write slots 0 to 3 through the base class's buffer methods. The base class learns each
 * slot's name and value type from the shared static dtoMeta. Getters are excluded from fastjson
 * and Jackson output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Collection of 'fah_event_seq' DTO classes entity.
 */
public class FahEventSeq7DTOs extends AbstractBaseDTOCollection {
    public static final String DTO_TableName = "t_fah_event_seq";
    public static final String DTO_EntityName = "fah_event_seq";
    /**
     * Each constant is both the accessor's slot number and the position of that column in dtoMeta,
     * so the two must change together.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_Seq = 1;
    public static final int IDX_CreateTime = 2;
    public static final int IDX_ModifyTime = 3;

    /**
     * A single metadata object is created when the class loads. getDtoMeta hands the same one to
     * the base class for each instance.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, 
         new String[] { 
           "id",
           "seq",
           "createTime",
           "modifyTime"
         },
         new DataValueTypeEnum[] { 
           DataValueTypeEnum.BaseProp,
           DataValueTypeEnum.Int,
           DataValueTypeEnum.Date,
           DataValueTypeEnum.Date
         }
    );

    public FahEventSeq7DTOs() {
      super();
    }

    public FahEventSeq7DTOs(int capacity) {
      super(capacity);
    }

    protected SimpleBaseDTOMeta getDtoMeta() {
       return dtoMeta;
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String getEntityName () {
       return DTO_EntityName;
    }

    @Override
    @JSONField(serialize=false)
    @JsonIgnore
    public String getTableName () {
       // Returns the static table name, which is the same string passed as the first argument when
       // dtoMeta is built.
       return DTO_TableName;
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getId() {
          return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
          _setParamBufferColumnValue(IDX_Id, id);
	}

    // 当前序号
    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getSeq() {
          return (Integer)_getParamBufferColumnValue(IDX_Seq);
    }

    // 当前序号
    public void setSeq(Integer seq) {
          _setParamBufferColumnValue(IDX_Seq, seq);
	}

    // 创建时间
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getCreateTime() {
          // A non-Date value in slot 2 would throw ClassCastException here; null is returned
          // unchanged by the cast.
          return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }

    // 创建时间
    public void setCreateTime(Date createTime) {
          _setParamBufferColumnValue(IDX_CreateTime, createTime);
	}

    // 更新时间
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getModifyTime() {
          return (Date)_getParamBufferColumnValue(IDX_ModifyTime);
    }

    // 更新时间
    public void setModifyTime(Date modifyTime) {
          _setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
	}

}
