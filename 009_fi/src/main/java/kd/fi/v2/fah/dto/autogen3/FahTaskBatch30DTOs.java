/*
 * Wraps rows of t_fah_task_batch in a column-position buffer provided by
 * AbstractBaseDTOCollection. Accessors convert between typed Java values and buffer slots by
 * passing the matching IDX constant to the base get and set methods. The static dtoMeta holds the
 * table name and, position by position, column names and value types, and getDtoMeta supplies that
 * single instance to the base class. fastjson and Jackson leave the getters out of serialization,
 * while the setters remain unannotated.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahTaskBatch30DTOs extends AbstractBaseDTOCollection{

    /** 批次信息 */

    public static final String 	DTO_TableName = "t_fah_task_batch";
    public static final String	DTO_EntityName = "fah_task_batch";

    /**
     * Each constant must equal the position of its column in dtoMeta's name and type arrays.
     * IDX_Status is 8, the ninth entries being status and String. Any reordering must be applied
     * to both places together.
     */
    public static final int 	IDX_id =					0;
    public static final int 	IDX_RequestId =					1;
    public static final int 	IDX_SeqNo =					2;
    public static final int 	IDX_BillType =					3;
    public static final int 	IDX_ExcuteStartTime =					4;
    public static final int 	IDX_ExcuteEndTime =					5;
    public static final int 	IDX_RecCnt =					6;
    public static final int 	IDX_LockInstanceId =					7;
    public static final int 	IDX_Status =					8;

    /**
     * Built once at class load and shared by every instance of this class. The nine types pair
     * with the nine names by position; id and requestId use BaseProp but are exposed as Long, and
     * status uses String but is exposed as Character.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
            new String[]{
            "id",
            "requestId",
            "seqNo",
            "billType",
            "excuteStartTime",
            "excuteEndTime",
            "recCnt",
            "lockInstanceId",
            "status",
    },
            new DataValueTypeEnum[]{
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.Int,
            DataValueTypeEnum.String,
            DataValueTypeEnum.Date,
            DataValueTypeEnum.Date,
            DataValueTypeEnum.Int,
            DataValueTypeEnum.String,
            DataValueTypeEnum.String,
    });

    public FahTaskBatch30DTOs() {
        super();
    }

    /**
     * initialSize is handed directly to the base collection constructor.
     */
    public FahTaskBatch30DTOs(int initialSize) {
        super(initialSize);
    }

    protected SimpleBaseDTOMeta getDtoMeta(){
        return dtoMeta;
    }

    /**
     * serialize = false for fastjson and JsonIgnore for Jackson keep this getter out of JSON; the
     * same pair appears on each getter below.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName(){
        return DTO_EntityName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName(){
        return DTO_TableName;
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getid() {
        // Casts the stored Object to Long. Any other stored type throws ClassCastException, and
        // null is returned as null. The other getters that cast behave the same.
        return (Long) _getParamBufferColumnValue(IDX_id);
    }

    public void setid(Long object) {
        _setParamBufferColumnValue(IDX_id, object);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long) _getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long object) {
        _setParamBufferColumnValue(IDX_RequestId, object);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeqNo() {
        return (Integer) _getParamBufferColumnValue(IDX_SeqNo);
    }

    public void setSeqNo(Integer object) {
        _setParamBufferColumnValue(IDX_SeqNo, object);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBillType() {
        return (String) _getParamBufferColumnValue(IDX_BillType);
    }

    public void setBillType(String object) {
        _setParamBufferColumnValue(IDX_BillType, object);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExcuteStartTime() {
        return (Date) _getParamBufferColumnValue(IDX_ExcuteStartTime);
    }

    public void setExcuteStartTime(Date object) {
        _setParamBufferColumnValue(IDX_ExcuteStartTime, object);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExcuteEndTime() {
        return (Date) _getParamBufferColumnValue(IDX_ExcuteEndTime);
    }

    public void setExcuteEndTime(Date object) {
        _setParamBufferColumnValue(IDX_ExcuteEndTime, object);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getRecCnt() {
        return (Integer) _getParamBufferColumnValue(IDX_RecCnt);
    }

    public void setRecCnt(Integer object) {
        _setParamBufferColumnValue(IDX_RecCnt, object);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getLockInstanceId() {
        return (String) _getParamBufferColumnValue(IDX_LockInstanceId);
    }

    public void setLockInstanceId(String object) {
        _setParamBufferColumnValue(IDX_LockInstanceId, object);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getStatus() {
        // Instead of a cast, the raw slot value passes through
        // ObjectConverterFactory.getCharacter, which decides how the stored value becomes a
        // Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
    }

    public void setStatus(Character object) {
        _setParamBufferColumnValue(IDX_Status, object);
    }
}
