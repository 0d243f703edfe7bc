package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

//System auto generation class,please don't modify,modify is invalid
public class FahTaskBatch12DTOs extends AbstractBaseDTOCollection {


    public final static String DTO_TableName = "t_fah_task_batch";
    public final static String DTO_EntityName = "fah_task_batch";

    //Column index

    //Param name: id, var name is  id
    public final static int IDX_id = 0;
    //Param name: RequestId, var name is  requestId
    public final static int IDX_RequestId = 1;
    //Param name: SeqNo, var name is  seqNo
    public final static int IDX_SeqNo = 2;
    //Param name: BillType, var name is  billType
    public final static int IDX_BillType = 3;
    //Param name: ExcuteStartTime, var name is  excuteStartTime
    public final static int IDX_ExcuteStartTime = 4;
    //Param name: ExcuteEndTime, var name is  excuteEndTime
    public final static int IDX_ExcuteEndTime = 5;
    //Param name: RecCnt, var name is  recCnt
    public final static int IDX_RecCnt = 6;
    //Param name: LockInstanceId, var name is  lockInstanceId
    public final static int IDX_LockInstanceId = 7;
    //Param name: Status, var name is  status
    public final static int IDX_Status = 8;


    /**
     * The two arrays and the IDX_ constants are parallel. Position n names a column, gives its
     * value type and is the slot read by the accessor whose IDX_ value is n. For example,
     * IDX_RecCnt is 6, which picks the seventh name "recCnt" and the seventh type Int. Reordering
     * or inserting a column means renumbering every later index.
     */
    public final static SimpleBaseDTOMeta dtoMeta=SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{"id","requestId","seqNo","billType","excuteStartTime","excuteEndTime","recCnt","lockInstanceId","status"}, 
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.String}
    );

    public FahTaskBatch12DTOs(){
    }


    public FahTaskBatch12DTOs(int initSize){
        super(initSize);
    }


    /**
     * Returns the one static meta, so every instance of this class shares the same column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta(){
        return dtoMeta;
    }

    /**
     * Like every getter here, this is left out of both fastjson and Jackson output, so the table
     * and entity names are not written as JSON properties.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName(){
        return DTO_EntityName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName(){
        return DTO_TableName;
    }



    //Param id,varname id
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getid(){
        // The cast gives null when nothing is stored and throws ClassCastException when the stored
        // value is not a Long. The same holds for each getter below with its own type.
        return (Long)_getParamBufferColumnValue(IDX_id);
    }
    public void setid(Long id){
        _setParamBufferColumnValue(IDX_id, id);
    }



    //Param RequestId,varname requestId
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId(){
        return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }
    public void setRequestId(Long requestId){
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }



    //Param SeqNo,varname seqNo
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeqNo(){
        // Returns Integer, so unboxing it into an int throws NullPointerException when no value is
        // stored.
        return (Integer)_getParamBufferColumnValue(IDX_SeqNo);
    }
    public void setSeqNo(Integer seqNo){
        _setParamBufferColumnValue(IDX_SeqNo, seqNo);
    }



    //Param BillType,varname billType
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBillType(){
        return (String)_getParamBufferColumnValue(IDX_BillType);
    }
    public void setBillType(String billType){
        _setParamBufferColumnValue(IDX_BillType, billType);
    }



    //Param ExcuteStartTime,varname excuteStartTime
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExcuteStartTime(){
        return (Date)_getParamBufferColumnValue(IDX_ExcuteStartTime);
    }
    public void setExcuteStartTime(Date excuteStartTime){
        _setParamBufferColumnValue(IDX_ExcuteStartTime, excuteStartTime);
    }



    //Param ExcuteEndTime,varname excuteEndTime
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExcuteEndTime(){
        return (Date)_getParamBufferColumnValue(IDX_ExcuteEndTime);
    }
    public void setExcuteEndTime(Date excuteEndTime){
        _setParamBufferColumnValue(IDX_ExcuteEndTime, excuteEndTime);
    }



    //Param RecCnt,varname recCnt
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getRecCnt(){
        return (Integer)_getParamBufferColumnValue(IDX_RecCnt);
    }
    public void setRecCnt(Integer recCnt){
        _setParamBufferColumnValue(IDX_RecCnt, recCnt);
    }



    //Param LockInstanceId,varname lockInstanceId
    @JSONField(serialize = false)
    @JsonIgnore
    public String getLockInstanceId(){
        return (String)_getParamBufferColumnValue(IDX_LockInstanceId);
    }
    public void setLockInstanceId(String lockInstanceId){
        _setParamBufferColumnValue(IDX_LockInstanceId, lockInstanceId);
    }



    //Param Status,varname status
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getStatus(){
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
    }
    public void setStatus(Character status){
        _setParamBufferColumnValue(IDX_Status, status);
    }

}
