/*
 * Gives typed access to rows of the t_fah_cdc_changed_evts table. Each getter and setter turns a
 * FahCDCChangedEvtsEnum constant into a column position with getDBFieldIndex. It then reads or
 * writes that slot through the base collection's parameter buffer, and the getters cast the stored
 * Object to the column's Java type. The static dtoMeta, the table and entity names and the
 * default-row factory supply what the base class needs to describe and create rows. createViewDTO
 * builds a second instance of this class over this collection's storage object.
 */
package kd.fi.v2.fah.autogen.dtos.cdc;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.autogen.enums.cdc.FahCDCChangedEvtsEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

public class FahCDCChangedEvtsDTOs extends AbstractBaseDTOCollection {

    /**
     * Built once when the class loads, from the same table-name literal that getTableName returns,
     * so renaming the table means editing both strings.
     */
    public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_cdc_changed_evts", FahCDCChangedEvtsEnum.class);

    public FahCDCChangedEvtsDTOs(){
    	super();
    }
    
    public FahCDCChangedEvtsDTOs(int initialSize){
    	super(initialSize);
    }
    
    private FahCDCChangedEvtsDTOs(IDataTableStorage srcSqlParamStorage){
    	super(srcSqlParamStorage);
    }
    
    @Override
    @JsonIgnore
    @JSONField(serialize=false)
    public FahCDCChangedEvtsDTOs createViewDTO(){
    	// The storage constructor is private and is called only here, so this is the only way
    	// outside code gets an instance built over this collection's storage.
    	return new FahCDCChangedEvtsDTOs(__getSqlParmaTableStorage());
    }
    
    @JsonIgnore
    @JSONField(serialize=false)
    public SimpleBaseDTOMeta getDtoMeta(){
    	return dtoMeta;
    }
    
    @JsonIgnore
    @JSONField(serialize=false)
    public String getEntityName(){
    	return "fah_cdc_changed_evts";
    }
    
    @Override
    @JsonIgnore
    @JSONField(serialize=false)
    public String getTableName(){
    	return "t_fah_cdc_changed_evts";
    }
    
    public int[] getPKColumn(){
    	// An empty array, so no column of this table is declared as a primary key, unlike the
    	// grouped-task and main-status collections.
    	return new int[] { };
    }
    
    @JsonIgnore
    @JSONField(serialize=false)
    protected Object[] createNewRowWithDefaultValue(){
		return FahCDCChangedEvtsEnum.createNewRowWithDefaultValue();
	}
    
	@JsonIgnore
	@JSONField(serialize=false)
    public Long getid(){
    	// The cast returns null when the slot holds null. It throws ClassCastException when the
    	// slot holds any value that is not a Long.
    	return (Long)_getParamBufferColumnValue(FahCDCChangedEvtsEnum.id.getDBFieldIndex());
    }
	
    public void setid(Long _id){
    	_setParamBufferColumnValue(FahCDCChangedEvtsEnum.id.getDBFieldIndex(),_id);
    }
	@JsonIgnore
	@JSONField(serialize=false)
    public Long getSrcRecId(){
    	return (Long)_getParamBufferColumnValue(FahCDCChangedEvtsEnum.SrcRecId.getDBFieldIndex());
    }
	
    public void setSrcRecId(Long _srcRecId){
    	_setParamBufferColumnValue(FahCDCChangedEvtsEnum.SrcRecId.getDBFieldIndex(),_srcRecId);
    }
	@JsonIgnore
	@JSONField(serialize=false)
    public Long getRequestId(){
    	return (Long)_getParamBufferColumnValue(FahCDCChangedEvtsEnum.RequestId.getDBFieldIndex());
    }
	
    public void setRequestId(Long _requestId){
    	_setParamBufferColumnValue(FahCDCChangedEvtsEnum.RequestId.getDBFieldIndex(),_requestId);
    }
	@JsonIgnore
	@JSONField(serialize=false)
    public Date getCreateTime(){
    	return (Date)_getParamBufferColumnValue(FahCDCChangedEvtsEnum.CreateTime.getDBFieldIndex());
    }
	
    public void setCreateTime(Date _createTime){
    	_setParamBufferColumnValue(FahCDCChangedEvtsEnum.CreateTime.getDBFieldIndex(),_createTime);
    }
	@JsonIgnore
	@JSONField(serialize=false)
    public String getOperType(){
    	return (String)_getParamBufferColumnValue(FahCDCChangedEvtsEnum.OperType.getDBFieldIndex());
    }
	
    public void setOperType(String _operType){
    	_setParamBufferColumnValue(FahCDCChangedEvtsEnum.OperType.getDBFieldIndex(),_operType);
    }
	@JsonIgnore
	@JSONField(serialize=false)
    public String getStatus(){
    	return (String)_getParamBufferColumnValue(FahCDCChangedEvtsEnum.Status.getDBFieldIndex());
    }
	
    public void setStatus(String _status){
    	_setParamBufferColumnValue(FahCDCChangedEvtsEnum.Status.getDBFieldIndex(),_status);
    }

}
