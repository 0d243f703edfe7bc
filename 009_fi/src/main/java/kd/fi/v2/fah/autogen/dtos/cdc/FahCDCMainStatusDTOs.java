/*
 * Gives typed access to rows of the t_fah_cdc_main_status table. Each row holds a CDC type, a
 * scheme id, the end time and maximum id of the last check, a last-modified time and a processed
 * count. Every getter and setter turns its FahCDCMainStatusEnum constant into a column position
 * and reads or writes the base class's parameter buffer at that position, casting on read. Column
 * position 0 is the declared primary key. createViewDTO builds another instance over the same
 * storage object through the private constructor.
 */
package kd.fi.v2.fah.autogen.dtos.cdc;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.autogen.enums.cdc.FahCDCMainStatusEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

public class FahCDCMainStatusDTOs extends AbstractBaseDTOCollection {

    /**
     * Shares its literal with getTableName, so the two must change together.
     */
    public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_cdc_main_status", FahCDCMainStatusEnum.class);

    public FahCDCMainStatusDTOs(){
    	super();
    }
    
    public FahCDCMainStatusDTOs(int initialSize){
    	super(initialSize);
    }
    
    private FahCDCMainStatusDTOs(IDataTableStorage srcSqlParamStorage){
    	super(srcSqlParamStorage);
    }
    
    @Override
    @JsonIgnore
    @JSONField(serialize=false)
    public FahCDCMainStatusDTOs createViewDTO(){
    	// Outside code cannot call the storage constructor, so an instance over existing storage
    	// is obtained only through this method.
    	return new FahCDCMainStatusDTOs(__getSqlParmaTableStorage());
    }
    
    @JsonIgnore
    @JSONField(serialize=false)
    public SimpleBaseDTOMeta getDtoMeta(){
    	return dtoMeta;
    }
    
    @JsonIgnore
    @JSONField(serialize=false)
    public String getEntityName(){
    	return "fah_cdc_main_status";
    }
    
    @Override
    @JsonIgnore
    @JSONField(serialize=false)
    public String getTableName(){
    	return "t_fah_cdc_main_status";
    }
    
    public int[] getPKColumn(){
    	// A single-column key at row position 0. Which column that is follows from
    	// FahCDCMainStatusEnum's field indexes.
    	return new int[] { 0 };
    }
    
    @JsonIgnore
    @JSONField(serialize=false)
    protected Object[] createNewRowWithDefaultValue(){
		return FahCDCMainStatusEnum.createNewRowWithDefaultValue();
	}
    
	@JsonIgnore
	@JSONField(serialize=false)
    public Long getid(){
    	return (Long)_getParamBufferColumnValue(FahCDCMainStatusEnum.id.getDBFieldIndex());
    }
	
    public void setid(Long _id){
    	_setParamBufferColumnValue(FahCDCMainStatusEnum.id.getDBFieldIndex(),_id);
    }
	@JsonIgnore
	@JSONField(serialize=false)
    public String getCDCType(){
    	return (String)_getParamBufferColumnValue(FahCDCMainStatusEnum.CDCType.getDBFieldIndex());
    }
	
    public void setCDCType(String _cdcType){
    	_setParamBufferColumnValue(FahCDCMainStatusEnum.CDCType.getDBFieldIndex(),_cdcType);
    }
	@JsonIgnore
	@JSONField(serialize=false)
    public Date getLast_Check_EndTime(){
    	// Returns a Date or null. The value is not copied here, so changing the returned object
    	// may change what the buffer holds.
    	return (Date)_getParamBufferColumnValue(FahCDCMainStatusEnum.Last_Check_EndTime.getDBFieldIndex());
    }
	
    public void setLast_Check_EndTime(Date _last_Check_EndTime){
    	_setParamBufferColumnValue(FahCDCMainStatusEnum.Last_Check_EndTime.getDBFieldIndex(),_last_Check_EndTime);
    }
	@JsonIgnore
	@JSONField(serialize=false)
    public Long getLast_Check_MaxID(){
    	// Last_Check_MaxID and Last_Check_EndTime are written by separate setters. Nothing here
    	// updates them together, so the caller keeps the pair consistent.
    	return (Long)_getParamBufferColumnValue(FahCDCMainStatusEnum.Last_Check_MaxID.getDBFieldIndex());
    }
	
    public void setLast_Check_MaxID(Long _last_Check_MaxID){
    	_setParamBufferColumnValue(FahCDCMainStatusEnum.Last_Check_MaxID.getDBFieldIndex(),_last_Check_MaxID);
    }
	@JsonIgnore
	@JSONField(serialize=false)
    public Date getLastModifyTime(){
    	return (Date)_getParamBufferColumnValue(FahCDCMainStatusEnum.LastModifyTime.getDBFieldIndex());
    }
	
    public void setLastModifyTime(Date _lastModifyTime){
    	_setParamBufferColumnValue(FahCDCMainStatusEnum.LastModifyTime.getDBFieldIndex(),_lastModifyTime);
    }
	@JsonIgnore
	@JSONField(serialize=false)
    public Long getCDCProcessCnt(){
    	// The count is a Long, while the grouped-task record count is an Integer. Moving a value
    	// between them needs an explicit conversion, or the cast throws ClassCastException.
    	return (Long)_getParamBufferColumnValue(FahCDCMainStatusEnum.CDCProcessCnt.getDBFieldIndex());
    }
	
    public void setCDCProcessCnt(Long _cdcProcessCnt){
    	_setParamBufferColumnValue(FahCDCMainStatusEnum.CDCProcessCnt.getDBFieldIndex(),_cdcProcessCnt);
    }
	@JsonIgnore
	@JSONField(serialize=false)
    public Long getSchemeId(){
    	return (Long)_getParamBufferColumnValue(FahCDCMainStatusEnum.SchemeId.getDBFieldIndex());
    }
	
    public void setSchemeId(Long _schemeId){
    	// Stores the scheme id as passed, null included, with no lookup or validation in this
    	// class.
    	_setParamBufferColumnValue(FahCDCMainStatusEnum.SchemeId.getDBFieldIndex(),_schemeId);
    }

}
