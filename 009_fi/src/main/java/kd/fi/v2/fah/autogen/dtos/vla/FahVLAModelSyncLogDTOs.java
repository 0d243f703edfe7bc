/*
 * Holds data for the t_fah_vla_model_sync_log table as a typed collection on
 * AbstractBaseDTOCollection, laid out like FahVLAModelRuleTmpDTOs. Each column accessor looks up
 * its slot through FahVLAModelSyncLogEnum and reads or writes the inherited parameter buffer. The
 * static dtoMeta, built from the table name and that enum, supplies the metadata. The columns hold
 * a model id, a source task id, start and end Date values, an error message, an instance id and a
 * status string.
 */
package kd.fi.v2.fah.autogen.dtos.vla;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.autogen.enums.vla.FahVLAModelSyncLogEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

/**
 * BTP模型同步日志-<b>t_fah_vla_model_sync_log</b>
 *
 * @ClassName: FahVLAModelSyncLogDTOs
 * @Description: 该文件是FAHBTP模型同步日志的Pojo; 直接映射为t_fah_vla_model_sync_log表
 */
public class FahVLAModelSyncLogDTOs extends AbstractBaseDTOCollection {

    /**
     * Static and final, so it is created once at class load, and getDtoMeta returns the same
     * object for every instance.
     */
    public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_vla_model_sync_log",
            FahVLAModelSyncLogEnum.class);

    public FahVLAModelSyncLogDTOs() {
        super();
    }

    public FahVLAModelSyncLogDTOs(int initialsize) {
        super(initialsize);
    }

    /**
     * Called only from createViewDTO, which supplies an existing IDataTableStorage.
     */
    private FahVLAModelSyncLogDTOs(IDataTableStorage srcSqlParamStorage) {
        super(srcSqlParamStorage);
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public FahVLAModelSyncLogDTOs createViewDTO() {
        // Builds the new instance over the storage reference from __getSqlParmaTableStorage() via
        // the private constructor. It is typed as FahVLAModelSyncLogDTOs so the log accessors can
        // be used without a cast.
        return new FahVLAModelSyncLogDTOs(__getSqlParmaTableStorage());
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;

    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        // The entity name and the table name differ only by the t_ prefix, and the two literals
        // must be kept in step if the table is renamed.
        return "fah_vla_model_sync_log";
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return "t_fah_vla_model_sync_log";
    }

    public int[] getPKColumn() {
        // Column position 0 is reported as the sole key column, and each call returns a new
        // one-element array.
        return new int[] { 0 };
    }

    @JSONField(serialize = false)
    @JsonIgnore
    protected Object[] createNewRowWithDefaultValue() {
        // Row defaults come from FahVLAModelSyncLogEnum, the same enum that supplies the column
        // indexes, so defaults and slots are defined in one place.
        return FahVLAModelSyncLogEnum.createNewRowWithDefaultValue();
    }

    //------------------------ <Id 主键>  ----------------------------------------
    /**
    * 主键-<b>Id</b>, 该字段映射了数据库字段<b>Id</b>的值
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Reads the slot at the enum's index for Id. The value comes back as a Long because
        // _getParamBufferColumnValue is called without a cast and takes the getter's return type.
        return _getParamBufferColumnValue(FahVLAModelSyncLogEnum.Id.getDBFieldIndex());
    }

    /**
    * 主键-<b>Id</b>, 该字段映射了数据库字段<b>Id</b>的值
    */
    public void setId(Long _id) {
        _setParamBufferColumnValue(FahVLAModelSyncLogEnum.Id.getDBFieldIndex(), _id);
    }

    //------------------------ <VLAModelId VLA模型主键>  ----------------------------------------
    /**
    * VLA模型主键-<b>VLAModelId</b>, 该字段映射了数据库字段<b>VLAModelId</b>的值
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getVlAModelId() {
        // Looks up FahVLAModelSyncLogEnum.VlAModelId. Its setter writes only this slot and leaves
        // the Id column untouched.
        return _getParamBufferColumnValue(FahVLAModelSyncLogEnum.VlAModelId.getDBFieldIndex());
    }

    /**
    * VLA模型主键-<b>VLAModelId</b>, 该字段映射了数据库字段<b>VLAModelId</b>的值
    */
    public void setVlAModelId(Long _vlamodelid) {
        _setParamBufferColumnValue(FahVLAModelSyncLogEnum.VlAModelId.getDBFieldIndex(), _vlamodelid);
    }

    //------------------------ <SrcCDCGrpTaskId 数据源对接更新任务主键>  ----------------------------------------
    /**
    * 数据源对接更新任务主键-<b>SrcCDCGrpTaskId</b>, 该字段映射了数据库字段<b>SrcCDCGrpTaskId</b>的值
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcCDCGrpTaskId() {
        return _getParamBufferColumnValue(FahVLAModelSyncLogEnum.SrcCDCGrpTaskId.getDBFieldIndex());
    }

    /**
    * 数据源对接更新任务主键-<b>SrcCDCGrpTaskId</b>, 该字段映射了数据库字段<b>SrcCDCGrpTaskId</b>的值
    */
    public void setSrcCDCGrpTaskId(Long _srccdcgrptaskid) {
        _setParamBufferColumnValue(FahVLAModelSyncLogEnum.SrcCDCGrpTaskId.getDBFieldIndex(), _srccdcgrptaskid);
    }

    //------------------------ <SyncStartTime 同步开始时间>  ----------------------------------------
    /**
    * 同步开始时间-<b>SyncStartTime</b>, 该字段映射了数据库字段<b>SyncStartTime</b>的值
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getSyncStartTime() {
        // Start and end times are java.util.Date values, and this getter returns whatever Date
        // object sits in the slot without copying it.
        return _getParamBufferColumnValue(FahVLAModelSyncLogEnum.SyncStartTime.getDBFieldIndex());
    }

    /**
    * 同步开始时间-<b>SyncStartTime</b>, 该字段映射了数据库字段<b>SyncStartTime</b>的值
    */
    public void setSyncStartTime(Date _syncstarttime) {
        // The given Date is stored without being checked against SyncEndTime, so this class does
        // not enforce the order of start and end.
        _setParamBufferColumnValue(FahVLAModelSyncLogEnum.SyncStartTime.getDBFieldIndex(), _syncstarttime);
    }

    //------------------------ <SyncEndTime 同步结束时间>  ----------------------------------------
    /**
    * 同步结束时间-<b>SyncEndTime</b>, 该字段映射了数据库字段<b>SyncEndTime</b>的值
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getSyncEndTime() {
        return _getParamBufferColumnValue(FahVLAModelSyncLogEnum.SyncEndTime.getDBFieldIndex());
    }

    /**
    * 同步结束时间-<b>SyncEndTime</b>, 该字段映射了数据库字段<b>SyncEndTime</b>的值
    */
    public void setSyncEndTime(Date _syncendtime) {
        _setParamBufferColumnValue(FahVLAModelSyncLogEnum.SyncEndTime.getDBFieldIndex(), _syncendtime);
    }

    //------------------------ <SyncErrorMsg 同步错误信息>  ----------------------------------------
    /**
    * 同步错误信息-<b>SyncErrorMsg</b>, 该字段映射了数据库字段<b>SyncErrorMsg</b>的值
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSyncErrorMsg() {
        return _getParamBufferColumnValue(FahVLAModelSyncLogEnum.SyncErrorMsg.getDBFieldIndex());
    }

    /**
    * 同步错误信息-<b>SyncErrorMsg</b>, 该字段映射了数据库字段<b>SyncErrorMsg</b>的值
    */
    public void setSyncErrorMsg(String _syncerrormsg) {
        // The error message is a plain String with no length check here. Whatever the caller
        // passes, including null, is forwarded to the buffer.
        _setParamBufferColumnValue(FahVLAModelSyncLogEnum.SyncErrorMsg.getDBFieldIndex(), _syncerrormsg);
    }

    //------------------------ <InstanceID BTP流程实例ID>  ----------------------------------------
    /**
    * BTP流程实例ID-<b>InstanceID</b>, 该字段映射了数据库字段<b>InstanceID</b>的值
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getInstanceID() {
        return _getParamBufferColumnValue(FahVLAModelSyncLogEnum.InstanceID.getDBFieldIndex());
    }

    /**
    * BTP流程实例ID-<b>InstanceID</b>, 该字段映射了数据库字段<b>InstanceID</b>的值
    */
    public void setInstanceID(String _instanceid) {
        _setParamBufferColumnValue(FahVLAModelSyncLogEnum.InstanceID.getDBFieldIndex(), _instanceid);
    }

    //------------------------ <SyncStatus 同步状态>  ----------------------------------------
    /**
    * 同步状态-<b>SyncStatus</b>, 该字段映射了数据库字段<b>SyncStatus</b>的值
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSyncStatus() {
        // SyncStatus is a free String, and this class does not restrict which status values may be
        // stored.
        return _getParamBufferColumnValue(FahVLAModelSyncLogEnum.SyncStatus.getDBFieldIndex());
    }

    /**
    * 同步状态-<b>SyncStatus</b>, 该字段映射了数据库字段<b>SyncStatus</b>的值
    */
    public void setSyncStatus(String _syncstatus) {
        // This is the last accessor in the class, and it writes through the same enum index that
        // getSyncStatus reads.
        _setParamBufferColumnValue(FahVLAModelSyncLogEnum.SyncStatus.getDBFieldIndex(), _syncstatus);
    }

}
