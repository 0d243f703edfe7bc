/*
 * Gives typed access to rows of the t_fah_uj_initbalance table on top of
 * AbstractBaseDTOCollection. A class-wide SimpleBaseDTOMeta, built from the table name and
 * FahUjInitbalanceEnum, describes the columns. Each enum constant supplies the buffer index that
 * its getter passes to _getParamBufferColumnValue and its setter passes to
 * _setParamBufferColumnValue. New rows start from the enum's default-value array, and getters are
 * left out of both fastjson and Jackson serialization.
 */
package kd.fi.v2.fah.autogen.dtos.journal;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.autogen.enums.journal.FahUjInitbalanceEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

public class FahUjInitbalanceDTOs extends  AbstractBaseDTOCollection {

	/**
	 * Built once when the class loads and returned by getDtoMeta for every instance; its table
	 * name must match getTableName, because the two are written as separate literals.
	 */
	public final static SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_uj_initbalance", FahUjInitbalanceEnum.class);

	public FahUjInitbalanceDTOs() {
		super();
	}

	public FahUjInitbalanceDTOs(int initialSize) {
		super(initialSize);
	}

	private FahUjInitbalanceDTOs(IDataTableStorage srcSqlParamStorage) {
		super(srcSqlParamStorage);
	}

	@Override
	@JSONField(serialize = false)
	@JsonIgnore
    public FahUjInitbalanceDTOs createViewDTO() {
		// Only this method can reach the private constructor, so it is the one way to build an
		// instance from the storage that __getSqlParmaTableStorage returns.
		return new FahUjInitbalanceDTOs(this.__getSqlParmaTableStorage());
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		// This is the table name without its t_ prefix; the two strings are kept apart, so
		// changing one leaves the other as it was.
		return "fah_uj_initbalance";
	}

	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() {
		return "t_fah_uj_initbalance";
	}

	public int[] getPKColumn() {
		// A new array is built on each call, so a caller that changes it cannot alter what later
		// calls return; the single entry makes column 0 the whole primary key.
		return new int[]{0};
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	protected Object[] createNewRowWithDefaultValue() {
		// The default values come from FahUjInitbalanceEnum, not from this class.
		return FahUjInitbalanceEnum.createNewRowWithDefaultValue();
	}
	

	@JSONField(serialize = false)@JsonIgnore
	public Long getId(){
		// The cast works only if the buffer holds a Long at that index: null comes back as null,
		// while an Integer there throws ClassCastException. Each getter below follows this rule
		// for its own type.
		return (Long)_getParamBufferColumnValue(FahUjInitbalanceEnum.Id.getDBFieldIndex());
	}
	
	public void setId(Long _id){
		_setParamBufferColumnValue(FahUjInitbalanceEnum.Id.getDBFieldIndex(),_id);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public String getStatus(){
		return (String)_getParamBufferColumnValue(FahUjInitbalanceEnum.Status.getDBFieldIndex());
	}
	
	public void setStatus(String _status){
		_setParamBufferColumnValue(FahUjInitbalanceEnum.Status.getDBFieldIndex(),_status);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public String getError(){
		return (String)_getParamBufferColumnValue(FahUjInitbalanceEnum.Error.getDBFieldIndex());
	}
	
	public void setError(String _error){
		_setParamBufferColumnValue(FahUjInitbalanceEnum.Error.getDBFieldIndex(),_error);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public String getError_tag(){
		return (String)_getParamBufferColumnValue(FahUjInitbalanceEnum.Error_tag.getDBFieldIndex());
	}
	
	public void setError_tag(String _error_tag){
		_setParamBufferColumnValue(FahUjInitbalanceEnum.Error_tag.getDBFieldIndex(),_error_tag);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public Long getCreatorId(){
		return (Long)_getParamBufferColumnValue(FahUjInitbalanceEnum.CreatorId.getDBFieldIndex());
	}
	
	public void setCreatorId(Long _creatorId){
		_setParamBufferColumnValue(FahUjInitbalanceEnum.CreatorId.getDBFieldIndex(),_creatorId);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public Date getCreateDate(){
		return (Date)_getParamBufferColumnValue(FahUjInitbalanceEnum.CreateDate.getDBFieldIndex());
	}
	
	public void setCreateDate(Date _createDate){
		_setParamBufferColumnValue(FahUjInitbalanceEnum.CreateDate.getDBFieldIndex(),_createDate);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public String getIsException(){
		return (String)_getParamBufferColumnValue(FahUjInitbalanceEnum.IsException.getDBFieldIndex());
	}
	
	public void setIsException(String _isexception){
		_setParamBufferColumnValue(FahUjInitbalanceEnum.IsException.getDBFieldIndex(),_isexception);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public String getBillno(){
		return (String)_getParamBufferColumnValue(FahUjInitbalanceEnum.Billno.getDBFieldIndex());
	}
	
	public void setBillno(String _billno){
		_setParamBufferColumnValue(FahUjInitbalanceEnum.Billno.getDBFieldIndex(),_billno);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public Long getSchemeId(){
		return (Long)_getParamBufferColumnValue(FahUjInitbalanceEnum.SchemeId.getDBFieldIndex());
	}
	
	public void setSchemeId(Long _schemeId){
		_setParamBufferColumnValue(FahUjInitbalanceEnum.SchemeId.getDBFieldIndex(),_schemeId);
	}
	
	
	
}
