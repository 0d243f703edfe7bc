/*
 * Wraps rows of t_fah_bgtask_log_detail in a typed collection backed by AbstractBaseDTOCollection.
 * Each row carries two Long ids, an Integer sequence number, and log level, step status, message
 * and message tag strings. Every accessor resolves its column through a FahBgTaskLogDetailEnum
 * constant and reads or writes through the base class, so column positions are fixed by that enum.
 * Metadata, names, the key index and default rows let the base class map the table, and
 * createViewDTO yields another instance over this one's storage object.
 */
package kd.fi.v2.fah.autogen.dtos.log;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.autogen.enums.log.FahBgTaskLogDetailEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

public class FahBgTaskLogDetailDTOs extends AbstractBaseDTOCollection {

    /**
     * Built once at class load and returned by getDtoMeta; its table name must match getTableName.
     */
    public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_bgtask_log_detail", FahBgTaskLogDetailEnum.class);

    public FahBgTaskLogDetailDTOs(){
        super();
    }

    public FahBgTaskLogDetailDTOs(int initialSize){
        super(initialSize);
    }

    /**
     * Private and used only by createViewDTO.
     */
    private FahBgTaskLogDetailDTOs(IDataTableStorage srcSqlParamStorage){
        super(srcSqlParamStorage);
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public FahBgTaskLogDetailDTOs createViewDTO(){
        // Binds the new instance to the storage object this one reports, rather than creating
        // fresh storage.
        return new FahBgTaskLogDetailDTOs(__getSqlParmaTableStorage());
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public SimpleBaseDTOMeta getDtoMeta(){
        return dtoMeta;
    }
 
    @JSONField(serialize = false)
    @JsonIgnore    
    public String getEntityName(){
        // The table name without its t_ prefix; change both together.
        return "fah_bgtask_log_detail";
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName(){
        return "t_fah_bgtask_log_detail";
    }

    public  int[] getPKColumn(){
        // Which of the two id columns sits at index 0 is decided by the enum's indexes, not here;
        // the array is rebuilt on each call.
        return new int[]{0};
    }

    @JSONField(serialize = false)
    @JsonIgnore
    protected Object[] createNewRowWithDefaultValue(){
        // The enum supplies the default row, so its layout stays in step with the column indexes.
        return FahBgTaskLogDetailEnum.createNewRowWithDefaultValue();
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId(){
        // Both EntryId and id are Long; a stored value of another type throws ClassCastException,
        // and null returns null.
        return (Long)_getParamBufferColumnValue(FahBgTaskLogDetailEnum.EntryId.getDBFieldIndex());
    }

    public void setEntryId(Long _entryId){
        _setParamBufferColumnValue(FahBgTaskLogDetailEnum.EntryId.getDBFieldIndex(), _entryId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getid(){
        return (Long)_getParamBufferColumnValue(FahBgTaskLogDetailEnum.id.getDBFieldIndex());
    }

    public void setid(Long _id){
        _setParamBufferColumnValue(FahBgTaskLogDetailEnum.id.getDBFieldIndex(), _id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq(){
        // Integer, so an unset sequence can come back as null; check before unboxing it for
        // ordering.
        return (Integer)_getParamBufferColumnValue(FahBgTaskLogDetailEnum.Seq.getDBFieldIndex());
    }

    public void setSeq(Integer _seq){
        _setParamBufferColumnValue(FahBgTaskLogDetailEnum.Seq.getDBFieldIndex(), _seq);
    }

    /**
     *
日志级别
     * @return String
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getLogLevel(){
        return (String)_getParamBufferColumnValue(FahBgTaskLogDetailEnum.LogLevel.getDBFieldIndex());
    }

    /**
     *
日志级别
     * @param _logLevel String
     */    
    public void setLogLevel(String _logLevel){
        _setParamBufferColumnValue(FahBgTaskLogDetailEnum.LogLevel.getDBFieldIndex(), _logLevel);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getTaskStepStatus(){
        // Plain string with no validation of its values in this class.
        return (String)_getParamBufferColumnValue(FahBgTaskLogDetailEnum.TaskStepStatus.getDBFieldIndex());
    }

    public void setTaskStepStatus(String _taskStepStatus){
        _setParamBufferColumnValue(FahBgTaskLogDetailEnum.TaskStepStatus.getDBFieldIndex(), _taskStepStatus);
    }

    /**
     *
后台任务的执行过程信息
     * @return String
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getMsg(){
        return (String)_getParamBufferColumnValue(FahBgTaskLogDetailEnum.Msg.getDBFieldIndex());
    }

    /**
     *
后台任务的执行过程信息
     * @param _msg String
     */    
    public void setMsg(String _msg){
        _setParamBufferColumnValue(FahBgTaskLogDetailEnum.Msg.getDBFieldIndex(), _msg);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getMsg_tag(){
        // Read and written like Msg, as its own separate column.
        return (String)_getParamBufferColumnValue(FahBgTaskLogDetailEnum.Msg_tag.getDBFieldIndex());
    }

    public void setMsg_tag(String _msg_tag){
        _setParamBufferColumnValue(FahBgTaskLogDetailEnum.Msg_tag.getDBFieldIndex(), _msg_tag);
    }


}
