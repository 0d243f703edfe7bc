/*
 * Gives typed access to rows of t_fah_xla_vch_rewrtrule, following the same pattern as the other
 * AbstractBaseDTOCollection subclasses in this package. A static metadata object is built from the
 * table name and FahXlaVchRewrtruleEnum. Accessor pairs read and write parameter-buffer columns at
 * the index each enum constant gives, and default rows come from that enum. createViewDTO hands
 * this instance's storage to a private constructor to get a second typed instance over it. Getters
 * carry fastjson and Jackson ignore annotations.
 */
package kd.fi.v2.fah.autogen.dtos.xlarule;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.autogen.enums.xlarule.FahXlaVchRewrtruleEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

public class FahXlaVchRewrtruleDTOs extends AbstractBaseDTOCollection {

/**
 * Built once per class load from the same table literal that getTableName returns, so the two must
 * be kept in step.
 */
public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_xla_vch_rewrtrule", FahXlaVchRewrtruleEnum.class);

public FahXlaVchRewrtruleDTOs() {
}

public FahXlaVchRewrtruleDTOs(int initialSize) {
super(initialSize);
}

private FahXlaVchRewrtruleDTOs(IDataTableStorage srcSqlParamStorage) {
super(srcSqlParamStorage);
}

@Override
@JSONField(serialize = false)
@JsonIgnore
public FahXlaVchRewrtruleDTOs createViewDTO() {
// Reuses the storage from __getSqlParmaTableStorage rather than starting an empty collection.
return new FahXlaVchRewrtruleDTOs(__getSqlParmaTableStorage());
}

@JSONField(serialize = false)
@JsonIgnore
public SimpleBaseDTOMeta getDtoMeta() {
    return dtoMeta;
}

@JSONField(serialize = false)
@JsonIgnore
public String getEntityName(){
    return "fah_xla_vch_rewrtrule";
}

@Override
@JSONField(serialize = false)
@JsonIgnore
public String getTableName(){
    return "t_fah_xla_vch_rewrtrule";
}

public int[] getPKColumn(){
    // Returns a new array on each call; only buffer column 0 forms the key.
    return new int[]{0};
}

@JSONField(serialize = false)
@JsonIgnore
protected Object[] createNewRowWithDefaultValue(){return FahXlaVchRewrtruleEnum.createNewRowWithDefaultValue();}

@JSONField(serialize = false)
@JsonIgnore
public Long getEntryId(){
    return (Long)this._getParamBufferColumnValue(FahXlaVchRewrtruleEnum.EntryId.getDBFieldIndex());
}

public void setEntryId(Long _entryId){
    this._setParamBufferColumnValue(FahXlaVchRewrtruleEnum.EntryId.getDBFieldIndex(), _entryId);
}

@JSONField(serialize = false)
@JsonIgnore
public Long getid(){
    // The accessor names getid and setid follow the enum constant id, so a caller looking for
    // getId will not find it on this class.
    return (Long)this._getParamBufferColumnValue(FahXlaVchRewrtruleEnum.id.getDBFieldIndex());
}

public void setid(Long _id){
    this._setParamBufferColumnValue(FahXlaVchRewrtruleEnum.id.getDBFieldIndex(), _id);
}

@JSONField(serialize = false)
@JsonIgnore
public Integer getSeq(){
    // Seq is read as an Integer, unlike the Long ids, so a Long stored at this index would make
    // the cast throw ClassCastException.
    return (Integer)this._getParamBufferColumnValue(FahXlaVchRewrtruleEnum.Seq.getDBFieldIndex());
}

public void setSeq(Integer _seq){
    this._setParamBufferColumnValue(FahXlaVchRewrtruleEnum.Seq.getDBFieldIndex(), _seq);
}

@JSONField(serialize = false)
@JsonIgnore
public String getSrcField(){
    return (String)this._getParamBufferColumnValue(FahXlaVchRewrtruleEnum.SrcField.getDBFieldIndex());
}

public void setSrcField(String _srcField){
    this._setParamBufferColumnValue(FahXlaVchRewrtruleEnum.SrcField.getDBFieldIndex(), _srcField);
}

@JSONField(serialize = false)
@JsonIgnore
public String getSrcFieldKey(){
    return (String)this._getParamBufferColumnValue(FahXlaVchRewrtruleEnum.SrcFieldKey.getDBFieldIndex());
}

public void setSrcFieldKey(String _srcFieldKey){
    this._setParamBufferColumnValue(FahXlaVchRewrtruleEnum.SrcFieldKey.getDBFieldIndex(), _srcFieldKey);
}

@JSONField(serialize = false)
@JsonIgnore
public String getFieldSet(){
    return (String)this._getParamBufferColumnValue(FahXlaVchRewrtruleEnum.FieldSet.getDBFieldIndex());
}

public void setFieldSet(String _fieldSet){
    this._setParamBufferColumnValue(FahXlaVchRewrtruleEnum.FieldSet.getDBFieldIndex(), _fieldSet);
}

@JSONField(serialize = false)
@JsonIgnore
public String getFieldSetVal(){
    return (String)this._getParamBufferColumnValue(FahXlaVchRewrtruleEnum.FieldSetVal.getDBFieldIndex());
}

public void setFieldSetVal(String _fieldSetVal){
    this._setParamBufferColumnValue(FahXlaVchRewrtruleEnum.FieldSetVal.getDBFieldIndex(), _fieldSetVal);
}

@JSONField(serialize = false)
@JsonIgnore
public String getFieldSetType(){
    return (String)this._getParamBufferColumnValue(FahXlaVchRewrtruleEnum.FieldSetType.getDBFieldIndex());
}

public void setFieldSetType(String _fieldSetType){
    this._setParamBufferColumnValue(FahXlaVchRewrtruleEnum.FieldSetType.getDBFieldIndex(), _fieldSetType);
}

@JSONField(serialize = false)
@JsonIgnore
public String getSrcFieldEnable(){
    return (String)this._getParamBufferColumnValue(FahXlaVchRewrtruleEnum.SrcFieldEnable.getDBFieldIndex());
}

public void setSrcFieldEnable(String _srcFieldEnable){
    // Like every setter here, writes the argument at the enum's index with no validation.
    this._setParamBufferColumnValue(FahXlaVchRewrtruleEnum.SrcFieldEnable.getDBFieldIndex(), _srcFieldEnable);
}

@JSONField(serialize = false)
@JsonIgnore
public String getDatatype(){
    // Datatype is a plain String column; this class does not check its value against SrcField or
    // FieldSetType.
    return (String)this._getParamBufferColumnValue(FahXlaVchRewrtruleEnum.Datatype.getDBFieldIndex());
}

public void setDatatype(String _datatype){
    this._setParamBufferColumnValue(FahXlaVchRewrtruleEnum.Datatype.getDBFieldIndex(), _datatype);
}

}
