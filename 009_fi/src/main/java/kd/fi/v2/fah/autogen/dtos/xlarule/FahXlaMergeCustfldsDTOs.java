/*
 * Gives typed, column-by-column access to rows of t_fah_xla_merge_custflds on top of
 * AbstractBaseDTOCollection. A static metadata object is built from that table name and
 * FahXlaMergeCustfldsEnum. Each getter or setter reads or writes one column of the collection's
 * parameter buffer, at the index that enum constant reports through getDBFieldIndex. New rows take
 * their initial values from the enum. createViewDTO wraps this instance's storage in a second
 * instance through a private constructor.
 */
package kd.fi.v2.fah.autogen.dtos.xlarule;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.autogen.enums.xlarule.FahXlaMergeCustfldsEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

public class FahXlaMergeCustfldsDTOs extends AbstractBaseDTOCollection {

/**
 * Built once when the class loads and returned by getDtoMeta for every instance; its table name
 * literal must stay equal to the one getTableName returns.
 */
public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_xla_merge_custflds", FahXlaMergeCustfldsEnum.class);

public FahXlaMergeCustfldsDTOs() {
}

public FahXlaMergeCustfldsDTOs(int initialSize) {
super(initialSize);
}

/**
 * Private, so the only way to build an instance around existing storage is createViewDTO.
 */
private FahXlaMergeCustfldsDTOs(IDataTableStorage srcSqlParamStorage) {
super(srcSqlParamStorage);
}

@Override
@JSONField(serialize = false)
@JsonIgnore
public FahXlaMergeCustfldsDTOs createViewDTO() {
// Passes the storage returned by __getSqlParmaTableStorage to the private constructor, so the
// result is typed as this class and holds that same storage reference instead of an empty
// collection.
return new FahXlaMergeCustfldsDTOs(__getSqlParmaTableStorage());
}

@JSONField(serialize = false)
@JsonIgnore
public SimpleBaseDTOMeta getDtoMeta() {
    return dtoMeta;
}

@JSONField(serialize = false)
@JsonIgnore
public String getEntityName(){
    return "fah_xla_merge_custflds";
}

@Override
@JSONField(serialize = false)
@JsonIgnore
public String getTableName(){
    return "t_fah_xla_merge_custflds";
}

public int[] getPKColumn(){
    // Builds a new array on each call, so a caller that changes it does not alter the key others
    // see; the key is the single column at buffer index 0.
    return new int[]{0};
}

@JSONField(serialize = false)
@JsonIgnore
protected Object[] createNewRowWithDefaultValue(){return FahXlaMergeCustfldsEnum.createNewRowWithDefaultValue();}

@JSONField(serialize = false)
@JsonIgnore
public Long getEntryId(){
    // A stored null comes back as null, while a non-Long at this index makes the cast throw
    // ClassCastException.
    return (Long)this._getParamBufferColumnValue(FahXlaMergeCustfldsEnum.EntryId.getDBFieldIndex());
}

public void setEntryId(Long _entryId){
    this._setParamBufferColumnValue(FahXlaMergeCustfldsEnum.EntryId.getDBFieldIndex(), _entryId);
}

@JSONField(serialize = false)
@JsonIgnore
public Long getId(){
    return (Long)this._getParamBufferColumnValue(FahXlaMergeCustfldsEnum.Id.getDBFieldIndex());
}

public void setId(Long _id){
    this._setParamBufferColumnValue(FahXlaMergeCustfldsEnum.Id.getDBFieldIndex(), _id);
}

@JSONField(serialize = false)
@JsonIgnore
public Integer getSeq(){
    return (Integer)this._getParamBufferColumnValue(FahXlaMergeCustfldsEnum.Seq.getDBFieldIndex());
}

public void setSeq(Integer _seq){
    this._setParamBufferColumnValue(FahXlaMergeCustfldsEnum.Seq.getDBFieldIndex(), _seq);
}

@JSONField(serialize = false)
@JsonIgnore
public String getSrcBillType(){
    return (String)this._getParamBufferColumnValue(FahXlaMergeCustfldsEnum.SrcBillType.getDBFieldIndex());
}

public void setSrcBillType(String _srcBillType){
    this._setParamBufferColumnValue(FahXlaMergeCustfldsEnum.SrcBillType.getDBFieldIndex(), _srcBillType);
}

@JSONField(serialize = false)
@JsonIgnore
public String getCustomField(){
    return (String)this._getParamBufferColumnValue(FahXlaMergeCustfldsEnum.CustomField.getDBFieldIndex());
}

public void setCustomField(String _customField){
    this._setParamBufferColumnValue(FahXlaMergeCustfldsEnum.CustomField.getDBFieldIndex(), _customField);
}

@JSONField(serialize = false)
@JsonIgnore
public String getCustomFieldDesc(){
    return (String)this._getParamBufferColumnValue(FahXlaMergeCustfldsEnum.CustomFieldDesc.getDBFieldIndex());
}

public void setCustomFieldDesc(String _customFieldDesc){
    this._setParamBufferColumnValue(FahXlaMergeCustfldsEnum.CustomFieldDesc.getDBFieldIndex(), _customFieldDesc);
}

}
