/*
 * Gives typed access to rows of the t_fah_cdc_grptask table. It has the most columns of these
 * collections: Long ids and source record bounds, Integer counts and sequence numbers, Date
 * timestamps, and String type, status and message fields. Every accessor resolves its column
 * through FahCDCGrpTaskEnum.getDBFieldIndex and goes through the base class's
 * _getParamBufferColumnValue or _setParamBufferColumnValue. Column position 0 is declared as the
 * sole primary-key column. The static dtoMeta and createNewRowWithDefaultValue tie the column
 * layout to the enum, so adding a column means changing the enum as well as these accessors.
 */
package kd.fi.v2.fah.autogen.dtos.cdc;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.autogen.enums.cdc.FahCDCGrpTaskEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

public class FahCDCGrpTaskDTOs extends AbstractBaseDTOCollection {

    /**
     * Uses the same literal as getTableName. Both strings must change together if the table is
     * renamed.
     */
    public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_cdc_grptask", FahCDCGrpTaskEnum.class);

    public FahCDCGrpTaskDTOs(){
    	super();
    }
    
    /**
     * initialSize goes to the base constructor unchanged, and this class applies no check or
     * meaning of its own to it.
     */
    public FahCDCGrpTaskDTOs(int initialSize){
    	super(initialSize);
    }
    
    private FahCDCGrpTaskDTOs(IDataTableStorage srcSqlParamStorage){
    	super(srcSqlParamStorage);
    }
    
    @Override
    @JsonIgnore
    @JSONField(serialize=false)
    public FahCDCGrpTaskDTOs createViewDTO(){
    	// Only this method reaches the private storage constructor. It passes in the object that
    	// __getSqlParmaTableStorage returns for this collection.
    	return new FahCDCGrpTaskDTOs(__getSqlParmaTableStorage());
    }
    
    @JsonIgnore
    @JSONField(serialize=false)
    public SimpleBaseDTOMeta getDtoMeta(){
    	return dtoMeta;
    }
    
    @JsonIgnore
    @JSONField(serialize=false)
    public String getEntityName(){
    	return "fah_cdc_grptask";
    }
    
    @Override
    @JsonIgnore
    @JSONField(serialize=false)
    public String getTableName(){
    	// The table name is the entity name with a t_ prefix, and it repeats the literal passed to
    	// buildDtoMeta.
    	return "t_fah_cdc_grptask";
    }
    
    public int[] getPKColumn(){
    	// A one-column key at position 0 of the row arrays. Which column sits at that position is
    	// decided by FahCDCGrpTaskEnum's field indexes, not here.
    	return new int[] { 0 };
    }
    
    @JsonIgnore
    @JSONField(serialize=false)
    protected Object[] createNewRowWithDefaultValue(){
		// Column defaults come from the enum's static factory, so a default is changed there and
		// not in this class.
		return FahCDCGrpTaskEnum.createNewRowWithDefaultValue();
	}
    
	@JsonIgnore
	@JSONField(serialize=false)
    public Long getid(){
    	// A null slot comes back as null. A slot holding a non-Long value makes the cast throw
    	// ClassCastException.
    	return (Long)_getParamBufferColumnValue(FahCDCGrpTaskEnum.id.getDBFieldIndex());
    }
	
    public void setid(Long _id){
    	// The value is handed over exactly as passed, including null. No type or range check
    	// happens in this class.
    	_setParamBufferColumnValue(FahCDCGrpTaskEnum.id.getDBFieldIndex(),_id);
    }
	@JsonIgnore
	@JSONField(serialize=false)
    public Long getSchemeId(){
    	return (Long)_getParamBufferColumnValue(FahCDCGrpTaskEnum.SchemeId.getDBFieldIndex());
    }
	
    public void setSchemeId(Long _schemeId){
    	_setParamBufferColumnValue(FahCDCGrpTaskEnum.SchemeId.getDBFieldIndex(),_schemeId);
    }
	@JsonIgnore
	@JSONField(serialize=false)
    public Long getRequestId(){
    	return (Long)_getParamBufferColumnValue(FahCDCGrpTaskEnum.RequestId.getDBFieldIndex());
    }
	
    public void setRequestId(Long _requestId){
    	_setParamBufferColumnValue(FahCDCGrpTaskEnum.RequestId.getDBFieldIndex(),_requestId);
    }
	@JsonIgnore
	@JSONField(serialize=false)
    public String getCDCType(){
    	return (String)_getParamBufferColumnValue(FahCDCGrpTaskEnum.CDCType.getDBFieldIndex());
    }
	
    public void setCDCType(String _cdcType){
    	_setParamBufferColumnValue(FahCDCGrpTaskEnum.CDCType.getDBFieldIndex(),_cdcType);
    }
	@JsonIgnore
	@JSONField(serialize=false)
    public Integer getRecCnt(){
    	// Returns the boxed Integer. If the slot is unset and a caller unboxes the result into an
    	// int, it throws NullPointerException.
    	return (Integer)_getParamBufferColumnValue(FahCDCGrpTaskEnum.RecCnt.getDBFieldIndex());
    }
	
    public void setRecCnt(Integer _recCnt){
    	_setParamBufferColumnValue(FahCDCGrpTaskEnum.RecCnt.getDBFieldIndex(),_recCnt);
    }
	@JsonIgnore
	@JSONField(serialize=false)
    public Integer getSeqNo(){
    	return (Integer)_getParamBufferColumnValue(FahCDCGrpTaskEnum.SeqNo.getDBFieldIndex());
    }
	
    public void setSeqNo(Integer _seqNo){
    	_setParamBufferColumnValue(FahCDCGrpTaskEnum.SeqNo.getDBFieldIndex(),_seqNo);
    }
	@JsonIgnore
	@JSONField(serialize=false)
    public Long getSrcRecId_Start(){
    	return (Long)_getParamBufferColumnValue(FahCDCGrpTaskEnum.SrcRecId_Start.getDBFieldIndex());
    }
	
    public void setSrcRecId_Start(Long _srcRecId_Start){
    	// The start and end bounds are written separately. Nothing in this class checks one
    	// against the other, so callers keep any ordering between them.
    	_setParamBufferColumnValue(FahCDCGrpTaskEnum.SrcRecId_Start.getDBFieldIndex(),_srcRecId_Start);
    }
	@JsonIgnore
	@JSONField(serialize=false)
    public Long getSrcRecId_End(){
    	return (Long)_getParamBufferColumnValue(FahCDCGrpTaskEnum.SrcRecId_End.getDBFieldIndex());
    }
	
    public void setSrcRecId_End(Long _srcRecId_End){
    	_setParamBufferColumnValue(FahCDCGrpTaskEnum.SrcRecId_End.getDBFieldIndex(),_srcRecId_End);
    }
	@JsonIgnore
	@JSONField(serialize=false)
    public Long getSrcRefID(){
    	// Casts to Long. A slot filled with an Integer or String through other code would throw
    	// ClassCastException here.
    	return (Long)_getParamBufferColumnValue(FahCDCGrpTaskEnum.SrcRefID.getDBFieldIndex());
    }
	
    public void setSrcRefID(Long _srcRefID){
    	_setParamBufferColumnValue(FahCDCGrpTaskEnum.SrcRefID.getDBFieldIndex(),_srcRefID);
    }
	@JsonIgnore
	@JSONField(serialize=false)
    public String getSrcRefKey(){
    	return (String)_getParamBufferColumnValue(FahCDCGrpTaskEnum.SrcRefKey.getDBFieldIndex());
    }
	
    public void setSrcRefKey(String _srcRefKey){
    	_setParamBufferColumnValue(FahCDCGrpTaskEnum.SrcRefKey.getDBFieldIndex(),_srcRefKey);
    }
	@JsonIgnore
	@JSONField(serialize=false)
    public Date getCreateTime(){
    	return (Date)_getParamBufferColumnValue(FahCDCGrpTaskEnum.CreateTime.getDBFieldIndex());
    }
	
    public void setCreateTime(Date _createTime){
    	_setParamBufferColumnValue(FahCDCGrpTaskEnum.CreateTime.getDBFieldIndex(),_createTime);
    }
	@JsonIgnore
	@JSONField(serialize=false)
    public Date getModifyTime(){
    	return (Date)_getParamBufferColumnValue(FahCDCGrpTaskEnum.ModifyTime.getDBFieldIndex());
    }
	
    public void setModifyTime(Date _modifyTime){
    	_setParamBufferColumnValue(FahCDCGrpTaskEnum.ModifyTime.getDBFieldIndex(),_modifyTime);
    }
	@JsonIgnore
	@JSONField(serialize=false)
    public Date getStartTime(){
    	return (Date)_getParamBufferColumnValue(FahCDCGrpTaskEnum.StartTime.getDBFieldIndex());
    }
	
    public void setStartTime(Date _startTime){
    	_setParamBufferColumnValue(FahCDCGrpTaskEnum.StartTime.getDBFieldIndex(),_startTime);
    }
	@JsonIgnore
	@JSONField(serialize=false)
    public Date getEndTime(){
    	return (Date)_getParamBufferColumnValue(FahCDCGrpTaskEnum.EndTime.getDBFieldIndex());
    }
	
    public void setEndTime(Date _endTime){
    	_setParamBufferColumnValue(FahCDCGrpTaskEnum.EndTime.getDBFieldIndex(),_endTime);
    }
	@JsonIgnore
	@JSONField(serialize=false)
    public String getInstanceID(){
    	return (String)_getParamBufferColumnValue(FahCDCGrpTaskEnum.InstanceID.getDBFieldIndex());
    }
	
    public void setInstanceID(String _instanceID){
    	_setParamBufferColumnValue(FahCDCGrpTaskEnum.InstanceID.getDBFieldIndex(),_instanceID);
    }
	@JsonIgnore
	@JSONField(serialize=false)
    public String getStatus(){
    	// Status values are plain Strings. The setter accepts any text, and the getter returns
    	// whatever was stored without mapping it to a fixed set.
    	return (String)_getParamBufferColumnValue(FahCDCGrpTaskEnum.Status.getDBFieldIndex());
    }
	
    public void setStatus(String _status){
    	_setParamBufferColumnValue(FahCDCGrpTaskEnum.Status.getDBFieldIndex(),_status);
    }
	@JsonIgnore
	@JSONField(serialize=false)
    public Date getVLASyncEndTime(){
    	return (Date)_getParamBufferColumnValue(FahCDCGrpTaskEnum.VLASyncEndTime.getDBFieldIndex());
    }
	
    public void setVLASyncEndTime(Date _vlaSyncEndTime){
    	_setParamBufferColumnValue(FahCDCGrpTaskEnum.VLASyncEndTime.getDBFieldIndex(),_vlaSyncEndTime);
    }
	@JsonIgnore
	@JSONField(serialize=false)
    public String getVLASyncStatus(){
    	// VLASyncStatus is a String slot separate from Status, so writing one leaves the other
    	// unchanged.
    	return (String)_getParamBufferColumnValue(FahCDCGrpTaskEnum.VLASyncStatus.getDBFieldIndex());
    }
	
    public void setVLASyncStatus(String _vlaSyncStatus){
    	_setParamBufferColumnValue(FahCDCGrpTaskEnum.VLASyncStatus.getDBFieldIndex(),_vlaSyncStatus);
    }
	@JsonIgnore
	@JSONField(serialize=false)
    public String getErrorMsg(){
    	return (String)_getParamBufferColumnValue(FahCDCGrpTaskEnum.ErrorMsg.getDBFieldIndex());
    }
	
    public void setErrorMsg(String _errorMsg){
    	// The message is stored as given. Nothing here trims or limits its length before it
    	// reaches the buffer.
    	_setParamBufferColumnValue(FahCDCGrpTaskEnum.ErrorMsg.getDBFieldIndex(),_errorMsg);
    }
	@JsonIgnore
	@JSONField(serialize=false)
    public String getChildProcessStatus(){
    	return (String)_getParamBufferColumnValue(FahCDCGrpTaskEnum.ChildProcessStatus.getDBFieldIndex());
    }
	
    public void setChildProcessStatus(String _childProcessStatus){
    	_setParamBufferColumnValue(FahCDCGrpTaskEnum.ChildProcessStatus.getDBFieldIndex(),_childProcessStatus);
    }
	@JsonIgnore
	@JSONField(serialize=false)
    public String getDataChangeType(){
    	return (String)_getParamBufferColumnValue(FahCDCGrpTaskEnum.DataChangeType.getDBFieldIndex());
    }
	
    public void setDataChangeType(String _dataChangeType){
    	// DataChangeType is stored independently of CDCType. Setting one leaves the other
    	// unchanged.
    	_setParamBufferColumnValue(FahCDCGrpTaskEnum.DataChangeType.getDBFieldIndex(),_dataChangeType);
    }

}
