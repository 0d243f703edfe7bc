/*
 * Holds rows of the t_fah_task_batch table as numbered slots in a buffer inherited from
 * AbstractBaseDTOCollection, with typed getters and setters over nine columns. A static block
 * builds one SimpleBaseDTOMeta from the table name and two parallel arrays: column names and value
 * types. Every instance hands that same object to the base class through getDtoMeta. Each accessor
 * passes its IDX_ constant to the inherited buffer read or write, so the constants and both arrays
 * must stay aligned by position.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahTaskBatch19DTOs extends AbstractBaseDTOCollection {




public FahTaskBatch19DTOs() {
}


/**
 * Forwards initialSize unchanged to the base constructor, while the no-argument constructor leaves
 * sizing to the base class.
 */
public FahTaskBatch19DTOs(int initialSize) {
    super(initialSize); 
}
        /**
         * Used both to build dtoMeta and as the return of getTableName, so the two always report
         * the same table.
         */
        public static final String DTO_TableName = "t_fah_task_batch";
        public static final String DTO_EntityName = "fah_task_batch";

        /**
         * These positions must match the order of the names and types in dtoMeta; the
         * accessors below pass them as slots. Reordering one without the other makes a
         * getter read a different column.
         */
        public static final int IDX_id = 0;
        public static final int IDX_RequestId = 1;
        public static final int IDX_SeqNo = 2;
        public static final int IDX_BillType = 3;
        public static final int IDX_ExcuteStartTime = 4;
        public static final int IDX_ExcuteEndTime = 5;
        public static final int IDX_RecCnt = 6;
        public static final int IDX_LockInstanceId = 7;
        public static final int IDX_Status = 8;
        /**
         * Static and final, so it is assigned once during class initialization, before any
         * constructor runs, and is shared by every instance.
         */
        public static final SimpleBaseDTOMeta dtoMeta;
        /**
         * 初始化静态DTO Meta
        */
        static {
            // Slot i is described by names[i] and types[i]. For example, IDX_RecCnt is 6, names[6]
            // is "recCnt" and types[6] is Int. Likewise IDX_ExcuteStartTime is 4, matching
            // "excuteStartTime" and Date. Both arrays hold nine entries, one for each constant
            // from 0 to 8.
            dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
                    new String[]{"id", "requestId", "seqNo", "billType", "excuteStartTime", "excuteEndTime",
                                "recCnt", "lockInstanceId", "status"}, 
                    new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date,
                                DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String}
                    );

        }




    /**
     * Returns the shared static meta instead of building one per object, so all instances expose
     * the same column layout to the base class.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

        /**
         * The annotations keep fastjson and Jackson from writing this constant into serialized
         * output. The same holds for every getter below.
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
        /**
         * Casts the raw slot value to Long. A null from the buffer passes through as null, but any
         * non-Long object stored in slot 0 makes the cast throw ClassCastException.
         */
        @JSONField(serialize = false)
        @JsonIgnore
        public Long getid(){
            return (Long)(_getParamBufferColumnValue(IDX_id));
        }

        public void setid(Long id){
            // Passes IDX_id, so changing the constant moves
            // this write with it.
            _setParamBufferColumnValue(IDX_id,id);
        }
        @JSONField(serialize = false)
        @JsonIgnore
        public Long getRequestId(){
            return (Long)(_getParamBufferColumnValue(IDX_RequestId));
        }

        public void setRequestId(Long requestId){
            _setParamBufferColumnValue(IDX_RequestId,requestId);
        }
        @JSONField(serialize = false)
        @JsonIgnore
        public Integer getSeqNo(){
            return (Integer)(_getParamBufferColumnValue(IDX_SeqNo));
        }

        public void setSeqNo(Integer seqNo){
            _setParamBufferColumnValue(IDX_SeqNo,seqNo);
        }
        @JSONField(serialize = false)
        @JsonIgnore
        public String getBillType(){
            return (String)(_getParamBufferColumnValue(IDX_BillType));
        }

        public void setBillType(String billType){
            _setParamBufferColumnValue(IDX_BillType,billType);
        }
        @JSONField(serialize = false)
        @JsonIgnore
        public Date getExcuteStartTime(){
            return (Date)(_getParamBufferColumnValue(IDX_ExcuteStartTime));
        }

        public void setExcuteStartTime(Date excuteStartTime){
            _setParamBufferColumnValue(IDX_ExcuteStartTime,excuteStartTime);
        }
        @JSONField(serialize = false)
        @JsonIgnore
        public Date getExcuteEndTime(){
            return (Date)(_getParamBufferColumnValue(IDX_ExcuteEndTime));
        }

        public void setExcuteEndTime(Date excuteEndTime){
            _setParamBufferColumnValue(IDX_ExcuteEndTime,excuteEndTime);
        }
        @JSONField(serialize = false)
        @JsonIgnore
        public Integer getRecCnt(){
            return (Integer)(_getParamBufferColumnValue(IDX_RecCnt));
        }

        public void setRecCnt(Integer recCnt){
            _setParamBufferColumnValue(IDX_RecCnt,recCnt);
        }
        @JSONField(serialize = false)
        @JsonIgnore
        public String getLockInstanceId(){
            return (String)(_getParamBufferColumnValue(IDX_LockInstanceId));
        }

        public void setLockInstanceId(String lockInstanceId){
            _setParamBufferColumnValue(IDX_LockInstanceId,lockInstanceId);
        }
        @JSONField(serialize = false)
        @JsonIgnore
        public Character getStatus(){
            // Unlike the other getters, this one does not cast. It hands the raw slot value to
            // ObjectConverterFactory.getCharacter, so the result depends on that converter rather
            // than on the stored type.
            return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
        }

        public void setStatus(Character status){
            _setParamBufferColumnValue(IDX_Status,status);
        }

}
