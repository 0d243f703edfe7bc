/*
 * Gives typed access to rows of the t_fah_cdc_grptask_en table, which has three columns: a Long
 * id, a Long source record id and a String status. Each accessor maps its FahCDCGrpTaskEnEnum
 * constant to a column position and reads or writes the base class's parameter buffer there. Like
 * the changed-events collection, it declares no primary-key column.
 */
package kd.fi.v2.fah.autogen.dtos.cdc;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.autogen.enums.cdc.FahCDCGrpTaskEnEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

public class FahCDCGrpTaskEnDTOs extends AbstractBaseDTOCollection {

    /**
     * Must name the same table as getTableName, since both repeat this literal.
     */
    public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_cdc_grptask_en", FahCDCGrpTaskEnEnum.class);

    public FahCDCGrpTaskEnDTOs(){
    	super();
    }
    
    public FahCDCGrpTaskEnDTOs(int initialSize){
    	super(initialSize);
    }
    
    private FahCDCGrpTaskEnDTOs(IDataTableStorage srcSqlParamStorage){
    	super(srcSqlParamStorage);
    }
    
    @Override
    @JsonIgnore
    @JSONField(serialize=false)
    public FahCDCGrpTaskEnDTOs createViewDTO(){
    	// Only this method uses the private storage constructor. It passes this collection's
    	// storage object into the new instance.
    	return new FahCDCGrpTaskEnDTOs(__getSqlParmaTableStorage());
    }
    
    @JsonIgnore
    @JSONField(serialize=false)
    public SimpleBaseDTOMeta getDtoMeta(){
    	return dtoMeta;
    }
    
    @JsonIgnore
    @JSONField(serialize=false)
    public String getEntityName(){
    	return "fah_cdc_grptask_en";
    }
    
    @Override
    @JsonIgnore
    @JSONField(serialize=false)
    public String getTableName(){
    	return "t_fah_cdc_grptask_en";
    }
    
    public int[] getPKColumn(){
    	// An empty array, so no column is marked as the key.
    	return new int[] { };
    }
    
    @JsonIgnore
    @JSONField(serialize=false)
    protected Object[] createNewRowWithDefaultValue(){
		return FahCDCGrpTaskEnEnum.createNewRowWithDefaultValue();
	}
    
	@JsonIgnore
	@JSONField(serialize=false)
    public Long getid(){
    	// Returns null for an empty slot. It throws ClassCastException when the stored value is
    	// not a Long.
    	return (Long)_getParamBufferColumnValue(FahCDCGrpTaskEnEnum.id.getDBFieldIndex());
    }
	
    public void setid(Long _id){
    	_setParamBufferColumnValue(FahCDCGrpTaskEnEnum.id.getDBFieldIndex(),_id);
    }
	@JsonIgnore
	@JSONField(serialize=false)
    public Long getSrcRecId(){
    	return (Long)_getParamBufferColumnValue(FahCDCGrpTaskEnEnum.SrcRecId.getDBFieldIndex());
    }
	
    public void setSrcRecId(Long _srcRecId){
    	_setParamBufferColumnValue(FahCDCGrpTaskEnEnum.SrcRecId.getDBFieldIndex(),_srcRecId);
    }
	@JsonIgnore
	@JSONField(serialize=false)
    public String getStatus(){
    	return (String)_getParamBufferColumnValue(FahCDCGrpTaskEnEnum.Status.getDBFieldIndex());
    }
	
    public void setStatus(String _status){
    	// Accepts any String, including null, with no check against a set of status values.
    	_setParamBufferColumnValue(FahCDCGrpTaskEnEnum.Status.getDBFieldIndex(),_status);
    }

}
