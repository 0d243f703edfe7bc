/*
 * Wraps rows of t_fah_bgtask_log in a typed collection backed by AbstractBaseDTOCollection. Each
 * row holds a task type, name, instance string, completion time, two Integer progress counts,
 * creator and modifier ids with times, and a status string. Every accessor takes its column index
 * from a FahBgTaskLogEnum constant and reads or writes through the base class with it, so the enum
 * alone fixes column positions. Metadata, table and entity names, the key index and the default
 * row let the base class map the table, and createViewDTO gives another instance over this one's
 * storage object.
 */
package kd.fi.v2.fah.autogen.dtos.log;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.autogen.enums.log.FahBgTaskLogEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

public class FahBgTaskLogDTOs extends AbstractBaseDTOCollection {

    /**
     * Created once when the class loads and shared by every instance through getDtoMeta; its table
     * name must match getTableName.
     */
    public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_bgtask_log", FahBgTaskLogEnum.class);

    public FahBgTaskLogDTOs(){
        super();
    }

    /**
     * The size is handed to the base class as is.
     */
    public FahBgTaskLogDTOs(int initialSize){
        super(initialSize);
    }

    /**
     * Private and reached only through createViewDTO, so a storage object can be attached only by
     * copying it from an existing instance.
     */
    private FahBgTaskLogDTOs(IDataTableStorage srcSqlParamStorage){
        super(srcSqlParamStorage);
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public FahBgTaskLogDTOs createViewDTO(){
        // The new instance is bound to the storage object returned by __getSqlParmaTableStorage,
        // not to an empty one.
        return new FahBgTaskLogDTOs(__getSqlParmaTableStorage());
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public SimpleBaseDTOMeta getDtoMeta(){
        return dtoMeta;
    }
 
    @JSONField(serialize = false)
    @JsonIgnore    
    public String getEntityName(){
        // Matches the table name minus its t_ prefix; keep both in step.
        return "fah_bgtask_log";
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName(){
        return "t_fah_bgtask_log";
    }

    public  int[] getPKColumn(){
        // Builds a fresh single-element array per call, so callers cannot change what later calls
        // return.
        return new int[]{0};
    }

    @JSONField(serialize = false)
    @JsonIgnore
    protected Object[] createNewRowWithDefaultValue(){
        // Default values come from the enum, the same place that defines the column indexes.
        return FahBgTaskLogEnum.createNewRowWithDefaultValue();
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getid(){
        // Named getid and setid, in lower case to match the enum constant id; renaming either side
        // breaks code that uses these exact names.
        return (Long)_getParamBufferColumnValue(FahBgTaskLogEnum.id.getDBFieldIndex());
    }

    public void setid(Long _id){
        _setParamBufferColumnValue(FahBgTaskLogEnum.id.getDBFieldIndex(), _id);
    }

    /**
     *
    后台任务的类型，用于区分不同的后台任务
     * @return String
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTaskType(){
        return (String)_getParamBufferColumnValue(FahBgTaskLogEnum.TaskType.getDBFieldIndex());
    }

    /**
     *
    后台任务的类型，用于区分不同的后台任务
     * @param _taskType String
     */    
    public void setTaskType(String _taskType){
        _setParamBufferColumnValue(FahBgTaskLogEnum.TaskType.getDBFieldIndex(), _taskType);
    }

    /**
     *
    任务名称
     * @return String
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTaskName(){
        return (String)_getParamBufferColumnValue(FahBgTaskLogEnum.TaskName.getDBFieldIndex());
    }

    /**
     *
    任务名称
     * @param _taskName String
     */    
    public void setTaskName(String _taskName){
        _setParamBufferColumnValue(FahBgTaskLogEnum.TaskName.getDBFieldIndex(), _taskName);
    }

    /**
     *
    后台任务完成时间
     * @return Date
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCompTime(){
        // A stored value that is not a Date throws ClassCastException here; null is returned as
        // null.
        return (Date)_getParamBufferColumnValue(FahBgTaskLogEnum.CompTime.getDBFieldIndex());
    }

    /**
     *
    后台任务完成时间
     * @param _compTime Date
     */    
    public void setCompTime(Date _compTime){
        _setParamBufferColumnValue(FahBgTaskLogEnum.CompTime.getDBFieldIndex(), _compTime);
    }

    /**
     *
    任务实例标识
     * @return String
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getInstanceId(){
        return (String)_getParamBufferColumnValue(FahBgTaskLogEnum.InstanceId.getDBFieldIndex());
    }

    /**
     *
    任务实例标识
     * @param _instanceId String
     */    
    public void setInstanceId(String _instanceId){
        _setParamBufferColumnValue(FahBgTaskLogEnum.InstanceId.getDBFieldIndex(), _instanceId);
    }

    /**
     *
    总工作点：即任务总数
     * @return Integer
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getTotalWorkPoint(){
        // Integer rather than int, so a null stored count comes back as null. When working out
        // progress, check both counts first and convert before dividing: with total 10 and
        // completed 4, 4 / 10 in integer arithmetic gives 0, while 4 * 100 / 10 gives 40.
        return (Integer)_getParamBufferColumnValue(FahBgTaskLogEnum.TotalWorkPoint.getDBFieldIndex());
    }

    /**
     *
    总工作点：即任务总数
     * @param _totalWorkPoint Integer
     */    
    public void setTotalWorkPoint(Integer _totalWorkPoint){
        _setParamBufferColumnValue(FahBgTaskLogEnum.TotalWorkPoint.getDBFieldIndex(), _totalWorkPoint);
    }

    /**
     *
    已完成工作点：即已完成任务数量
     * @return Integer
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getCmpWorkPoint(){
        // Read with the same null and cast rules as getTotalWorkPoint; nothing here keeps it at or
        // below the total.
        return (Integer)_getParamBufferColumnValue(FahBgTaskLogEnum.CmpWorkPoint.getDBFieldIndex());
    }

    /**
     *
    已完成工作点：即已完成任务数量
     * @param _cmpWorkPoint Integer
     */    
    public void setCmpWorkPoint(Integer _cmpWorkPoint){
        _setParamBufferColumnValue(FahBgTaskLogEnum.CmpWorkPoint.getDBFieldIndex(), _cmpWorkPoint);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId(){
        // Audit fields follow the same pattern: ids are Long, times are Date, and none is filled
        // in automatically by this class.
        return (Long)_getParamBufferColumnValue(FahBgTaskLogEnum.CreatorId.getDBFieldIndex());
    }

    public void setCreatorId(Long _creatorId){
        _setParamBufferColumnValue(FahBgTaskLogEnum.CreatorId.getDBFieldIndex(), _creatorId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime(){
        return (Date)_getParamBufferColumnValue(FahBgTaskLogEnum.CreateTime.getDBFieldIndex());
    }

    public void setCreateTime(Date _createTime){
        _setParamBufferColumnValue(FahBgTaskLogEnum.CreateTime.getDBFieldIndex(), _createTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getModifierId(){
        return (Long)_getParamBufferColumnValue(FahBgTaskLogEnum.ModifierId.getDBFieldIndex());
    }

    public void setModifierId(Long _modifierId){
        _setParamBufferColumnValue(FahBgTaskLogEnum.ModifierId.getDBFieldIndex(), _modifierId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime(){
        return (Date)_getParamBufferColumnValue(FahBgTaskLogEnum.ModifyTime.getDBFieldIndex());
    }

    public void setModifyTime(Date _modifyTime){
        _setParamBufferColumnValue(FahBgTaskLogEnum.ModifyTime.getDBFieldIndex(), _modifyTime);
    }

    /**
     *
任务执行状态
     * @return String
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTaskStatus(){
        // The status is a free string, and this class checks no allowed set of values.
        return (String)_getParamBufferColumnValue(FahBgTaskLogEnum.TaskStatus.getDBFieldIndex());
    }

    /**
     *
任务执行状态
     * @param _taskStatus String
     */    
    public void setTaskStatus(String _taskStatus){
        // Stores any string, including null, without validation.
        _setParamBufferColumnValue(FahBgTaskLogEnum.TaskStatus.getDBFieldIndex(), _taskStatus);
    }


}
