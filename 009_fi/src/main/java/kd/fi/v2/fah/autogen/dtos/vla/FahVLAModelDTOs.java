/*
 * Wraps rows of the t_fah_vla_model table as a typed collection on top of
 * AbstractBaseDTOCollection, which holds the data, while this class adds only table metadata and
 * named accessors. Every getter and setter turns a FahVLAModelEnum constant into a field index
 * with getDBFieldIndex and reads or writes that slot through the base class's parameter buffer.
 * Reads are cast to the column's Java type. Getters and metadata methods carry both the fastjson
 * and the Jackson ignore annotations, so those libraries skip them when serializing. createViewDTO
 * builds a second instance of this class over the storage this one reports.
 */
package kd.fi.v2.fah.autogen.dtos.vla;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.autogen.enums.vla.FahVLAModelEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

/**
 *<p>
 *table t_fah_vla_model</br>
 *</p>
 */
public class FahVLAModelDTOs extends AbstractBaseDTOCollection{
	/**
	 * Built once when the class is loaded, from the same table name that getTableName returns and
	 * from the column enum. getDtoMeta returns this one shared object, so every collection of this
	 * type uses the same metadata.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_vla_model", FahVLAModelEnum.class);

	/**
	 * construct a empty FahVLAModelDTOs 
	 */
	public FahVLAModelDTOs() {
		super();
	}

	/**
	 * Passes the size hint unchanged to the base constructor, which decides what it sizes and how
	 * zero or negative values are handled.
	 */
	public FahVLAModelDTOs(int initialSzie) {
		super(initialSzie);
	}

	/**
	 * Private, so only createViewDTO can build an instance over existing storage instead of
	 * starting empty.
	 */
	private FahVLAModelDTOs(IDataTableStorage srcSqlParamStorage) {
		super(srcSqlParamStorage);
	}

	@Override
	@JSONField(serialize=false)
	@JsonIgnore
    public FahVLAModelDTOs createViewDTO() {
		// Passes the storage object reported by __getSqlParmaTableStorage to the private
		// constructor, so the caller gets a result typed as this class rather than the base type.
		return new FahVLAModelDTOs(__getSqlParmaTableStorage());
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	public SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	public String getEntityName() {
        // The entity name is the table name without its t_ prefix, so a table rename has to change
        // this literal, getTableName and dtoMeta together.
        return "fah_vla_model";
	}
	
	@Override
    @JSONField(serialize=false)
	@JsonIgnore
	public String getTableName() {
		// Written separately from the literal passed to buildDtoMeta above, so the two must be
		// kept equal by hand.
		return "t_fah_vla_model";
	}
	
	public int[] getPKColumn(){
	    // A new array is built on each call, so a caller that changes it affects no other caller.
	    // The single entry makes field index 0 the whole primary key.
	    return new int[]{0};
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
	protected Object[] createNewRowWithDefaultValue() {
		// Delegates to the enum, so the default values of a new row are defined beside the column
		// list and keep the same order and length.
		return FahVLAModelEnum.createNewRowWithDefaultValue();
	}
	
	/**
	 * getter of Id</br>
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getId(){
		// The cast is unchecked at compile time. An empty slot gives null, but a value of another
		// type in this slot throws ClassCastException here rather than in the setter.
		return ((Long) _getParamBufferColumnValue(FahVLAModelEnum.Id.getDBFieldIndex()));
	}
	
	/**
	 * setter of Id</br>
	 */		
	public void setId(Long _id){
		// Writes only this slot, with no check against existing ids or the key column.
		_setParamBufferColumnValue(FahVLAModelEnum.Id.getDBFieldIndex(), _id);
	}
	
	/**
	 * getter of Number</br>
	 * 编码
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getNumber(){
		return ((String) _getParamBufferColumnValue(FahVLAModelEnum.Number.getDBFieldIndex()));
	}
	
	/**
	 * setter of Number</br>
	 * 编码
	 */		
	public void setNumber(String _number){
		_setParamBufferColumnValue(FahVLAModelEnum.Number.getDBFieldIndex(), _number);
	}
	
	/**
	 * getter of Name</br>
	 * 名称
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getName(){
		return ((String) _getParamBufferColumnValue(FahVLAModelEnum.Name.getDBFieldIndex()));
	}
	
	/**
	 * setter of Name</br>
	 * 名称
	 */		
	public void setName(String _name){
		_setParamBufferColumnValue(FahVLAModelEnum.Name.getDBFieldIndex(), _name);
	}
	
	/**
	 * getter of Description</br>
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getDescription(){
		return ((String) _getParamBufferColumnValue(FahVLAModelEnum.Description.getDBFieldIndex()));
	}
	
	/**
	 * setter of Description</br>
	 */		
	public void setDescription(String _description){
		_setParamBufferColumnValue(FahVLAModelEnum.Description.getDBFieldIndex(), _description);
	}
	
	/**
	 * getter of Enable</br>
	 * 是否启用
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getEnable(){
		// The enable flag is held as a String, not a Boolean, so callers test it by comparing
		// text.
		return ((String) _getParamBufferColumnValue(FahVLAModelEnum.Enable.getDBFieldIndex()));
	}
	
	/**
	 * setter of Enable</br>
	 * 是否启用
	 */		
	public void setEnable(String _enable){
		_setParamBufferColumnValue(FahVLAModelEnum.Enable.getDBFieldIndex(), _enable);
	}
	
	/**
	 * getter of RefStructureId</br>
	 * 引用主体模型id
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getRefStructureId(){
		// Paired with RefStructureVerNum below, but the two slots are set independently and
		// nothing here keeps them consistent.
		return ((Long) _getParamBufferColumnValue(FahVLAModelEnum.RefStructureId.getDBFieldIndex()));
	}
	
	/**
	 * setter of RefStructureId</br>
	 * 引用主体模型id
	 */		
	public void setRefStructureId(Long _refStructureId){
		_setParamBufferColumnValue(FahVLAModelEnum.RefStructureId.getDBFieldIndex(), _refStructureId);
	}
	
	/**
	 * getter of RefStructureVerNum</br>
	 * 引用主体模型版本号
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getRefStructureVerNum(){
		// Returned as Integer, so an unset version comes back as null and throws
		// NullPointerException if it is unboxed to int without a check.
		return ((Integer) _getParamBufferColumnValue(FahVLAModelEnum.RefStructureVerNum.getDBFieldIndex()));
	}
	
	/**
	 * setter of RefStructureVerNum</br>
	 * 引用主体模型版本号
	 */		
	public void setRefStructureVerNum(Integer _refStructureVerNum){
		_setParamBufferColumnValue(FahVLAModelEnum.RefStructureVerNum.getDBFieldIndex(), _refStructureVerNum);
	}
	
	/**
	 * getter of RegCKTable</br>
	 * 注册的ck表
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getRegCKTable(){
		// The table name is kept as plain text and is not validated or escaped here.
		return ((String) _getParamBufferColumnValue(FahVLAModelEnum.RegCKTable.getDBFieldIndex()));
	}
	
	/**
	 * setter of RegCKTable</br>
	 * 注册的ck表
	 */		
	public void setRegCKTable(String _regCKTable){
		_setParamBufferColumnValue(FahVLAModelEnum.RegCKTable.getDBFieldIndex(), _regCKTable);
	}
	
	/**
	 * getter of ActiveVersion</br>
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getActiveVersion(){
		// Like RefStructureVerNum, this is an Integer that may be null when the slot was never
		// set.
		return ((Integer) _getParamBufferColumnValue(FahVLAModelEnum.ActiveVersion.getDBFieldIndex()));
	}
	
	/**
	 * setter of ActiveVersion</br>
	 */		
	public void setActiveVersion(Integer _activeVersion){
		_setParamBufferColumnValue(FahVLAModelEnum.ActiveVersion.getDBFieldIndex(), _activeVersion);
	}
	
	/**
	 * getter of Creatorid</br>
	 * 创建人
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getCreatorid(){
		// The accessor is spelled Creatorid while the later one is ModifierId, because each
		// follows its enum constant's name as written.
		return ((Long) _getParamBufferColumnValue(FahVLAModelEnum.Creatorid.getDBFieldIndex()));
	}
	
	/**
	 * setter of Creatorid</br>
	 * 创建人
	 */		
	public void setCreatorid(Long _creatorid){
		_setParamBufferColumnValue(FahVLAModelEnum.Creatorid.getDBFieldIndex(), _creatorid);
	}
	
	/**
	 * getter of CreateTime</br>
	 * 创建时间
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Date getCreateTime(){
		// Time columns use java.util.Date, and the cast fails if the buffer holds another time
		// type in this slot.
		return ((Date) _getParamBufferColumnValue(FahVLAModelEnum.CreateTime.getDBFieldIndex()));
	}
	
	/**
	 * setter of CreateTime</br>
	 * 创建时间
	 */		
	public void setCreateTime(Date _createTime){
		_setParamBufferColumnValue(FahVLAModelEnum.CreateTime.getDBFieldIndex(), _createTime);
	}
	
	/**
	 * getter of ModifierId</br>
	 * 修改人
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getModifierId(){
		return ((Long) _getParamBufferColumnValue(FahVLAModelEnum.ModifierId.getDBFieldIndex()));
	}
	
	/**
	 * setter of ModifierId</br>
	 * 修改人
	 */		
	public void setModifierId(Long _modifierId){
		_setParamBufferColumnValue(FahVLAModelEnum.ModifierId.getDBFieldIndex(), _modifierId);
	}
	
	/**
	 * getter of ModifyTime</br>
	 * 修改时间
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Date getModifyTime(){
		return ((Date) _getParamBufferColumnValue(FahVLAModelEnum.ModifyTime.getDBFieldIndex()));
	}
	
	/**
	 * setter of ModifyTime</br>
	 * 修改时间
	 */		
	public void setModifyTime(Date _modifyTime){
		_setParamBufferColumnValue(FahVLAModelEnum.ModifyTime.getDBFieldIndex(), _modifyTime);
	}
	
	/**
	 * getter of LastCDCGrpTaskId</br>
	 * 最后CDCGroup的task id
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getLastCDCGrpTaskId(){
		// A Long id that, like the other id columns, can be null if it was never set.
		return ((Long) _getParamBufferColumnValue(FahVLAModelEnum.LastCDCGrpTaskId.getDBFieldIndex()));
	}
	
	/**
	 * setter of LastCDCGrpTaskId</br>
	 * 最后CDCGroup的task id
	 */		
	public void setLastCDCGrpTaskId(Long _lastCDCGrpTaskId){
		_setParamBufferColumnValue(FahVLAModelEnum.LastCDCGrpTaskId.getDBFieldIndex(), _lastCDCGrpTaskId);
	}
	
	/**
	 * getter of Status</br>
	 * 状态
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getStatus(){
		// Status and the two Last...Status columns are separate String slots, and setting one does
		// not touch the others.
		return ((String) _getParamBufferColumnValue(FahVLAModelEnum.Status.getDBFieldIndex()));
	}
	
	/**
	 * setter of Status</br>
	 * 状态
	 */		
	public void setStatus(String _status){
		_setParamBufferColumnValue(FahVLAModelEnum.Status.getDBFieldIndex(), _status);
	}
	
	/**
	 * getter of MasterId</br>
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getMasterId(){
		// Read from its own enum index like every other column, with no link to the Id column
		// enforced here.
		return ((Long) _getParamBufferColumnValue(FahVLAModelEnum.MasterId.getDBFieldIndex()));
	}
	
	/**
	 * setter of MasterId</br>
	 */		
	public void setMasterId(Long _masterId){
		_setParamBufferColumnValue(FahVLAModelEnum.MasterId.getDBFieldIndex(), _masterId);
	}
	
	/**
	 * getter of LastReleaseStatus</br>
	 * 最后发布状态
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getLastReleaseStatus(){
		return ((String) _getParamBufferColumnValue(FahVLAModelEnum.LastReleaseStatus.getDBFieldIndex()));
	}
	
	/**
	 * setter of LastReleaseStatus</br>
	 * 最后发布状态
	 */		
	public void setLastReleaseStatus(String _lastReleaseStatus){
		_setParamBufferColumnValue(FahVLAModelEnum.LastReleaseStatus.getDBFieldIndex(), _lastReleaseStatus);
	}
	
	/**
	 * getter of LastDataSyncStatus</br>
	 * 最后数据同步状态
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getLastDataSyncStatus(){
		return ((String) _getParamBufferColumnValue(FahVLAModelEnum.LastDataSyncStatus.getDBFieldIndex()));
	}
	
	/**
	 * setter of LastDataSyncStatus</br>
	 * 最后数据同步状态
	 */		
	public void setLastDataSyncStatus(String _lastDataSyncStatus){
		_setParamBufferColumnValue(FahVLAModelEnum.LastDataSyncStatus.getDBFieldIndex(), _lastDataSyncStatus);
	}
	
	/**
	 * getter of LastErrorMsg</br>
	 * 最后错误信息
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getLastErrorMsg(){
		// Holds text of any length the storage accepts, and no truncation is done in this class.
		return ((String) _getParamBufferColumnValue(FahVLAModelEnum.LastErrorMsg.getDBFieldIndex()));
	}
	
	/**
	 * setter of LastErrorMsg</br>
	 * 最后错误信息
	 */		
	public void setLastErrorMsg(String _lastErrorMsg){
		_setParamBufferColumnValue(FahVLAModelEnum.LastErrorMsg.getDBFieldIndex(), _lastErrorMsg);
	}
	
	/**
	 * getter of DataSyncScripts</br>
	 * 数据同步脚本
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getDataSyncScripts(){
		// Each script is a single String per row, and so is the DataSumScripts value below.
		return ((String) _getParamBufferColumnValue(FahVLAModelEnum.DataSyncScripts.getDBFieldIndex()));
	}
	
	/**
	 * setter of DataSyncScripts</br>
	 * 数据同步脚本
	 */		
	public void setDataSyncScripts(String _dataSyncScripts){
		_setParamBufferColumnValue(FahVLAModelEnum.DataSyncScripts.getDBFieldIndex(), _dataSyncScripts);
	}
	
	/**
	 * getter of DataSumScripts</br>
	 * 数据汇总脚本
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getDataSumScripts(){
		return ((String) _getParamBufferColumnValue(FahVLAModelEnum.DataSumScripts.getDBFieldIndex()));
	}
	
	/**
	 * setter of DataSumScripts</br>
	 * 数据汇总脚本
	 */		
	public void setDataSumScripts(String _dataSumScripts){
		_setParamBufferColumnValue(FahVLAModelEnum.DataSumScripts.getDBFieldIndex(), _dataSumScripts);
	}
	
	/**
	 * getter of SchemeId</br>
	 * 引用方案
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSchemeId(){
		// SchemeId is the last column with an accessor. A new column needs an enum constant in
		// FahVLAModelEnum plus a getter and setter pair in this same pattern.
		return ((Long) _getParamBufferColumnValue(FahVLAModelEnum.SchemeId.getDBFieldIndex()));
	}
	
	/**
	 * setter of SchemeId</br>
	 * 引用方案
	 */		
	public void setSchemeId(Long _schemeId){
		// As with the other setters, the value is stored as given, including null.
		_setParamBufferColumnValue(FahVLAModelEnum.SchemeId.getDBFieldIndex(), _schemeId);
	}
	
}
