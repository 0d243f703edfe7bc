/*
 * Gives typed, column-by-column access to rows of t_fah_xla_merge_rule on top of
 * AbstractBaseDTOCollection. A static metadata object is built from that table name and
 * FahXlaMergeRuleEnum. Each accessor pair maps one enum constant to a position in the collection's
 * parameter buffer through getDBFieldIndex, so the enum, not this class, defines the column order.
 * Reads cast the stored Object to Long, String or java.util.Date, and writes store the argument
 * unchanged. createViewDTO yields another instance over the same storage reference. Getters carry
 * fastjson and Jackson ignore annotations, while the setters carry none.
 */
package kd.fi.v2.fah.autogen.dtos.xlarule;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.autogen.enums.xlarule.FahXlaMergeRuleEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

public class FahXlaMergeRuleDTOs extends AbstractBaseDTOCollection {

/**
 * Every instance shares this through getDtoMeta. It is built from the same table name literal that
 * getTableName returns, so renaming the table means changing both.
 */
public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_xla_merge_rule", FahXlaMergeRuleEnum.class);

public FahXlaMergeRuleDTOs() {
}

public FahXlaMergeRuleDTOs(int initialSize) {
super(initialSize);
}

/**
 * Private and called only by createViewDTO, which supplies the storage of an existing instance.
 */
private FahXlaMergeRuleDTOs(IDataTableStorage srcSqlParamStorage) {
super(srcSqlParamStorage);
}

@Override
@JSONField(serialize = false)
@JsonIgnore
public FahXlaMergeRuleDTOs createViewDTO() {
// Wraps the storage returned by __getSqlParmaTableStorage in a new instance instead of allocating
// an empty buffer, so the result is typed as FahXlaMergeRuleDTOs and holds the same storage
// reference.
return new FahXlaMergeRuleDTOs(__getSqlParmaTableStorage());
}

@JSONField(serialize = false)
@JsonIgnore
public SimpleBaseDTOMeta getDtoMeta() {
    return dtoMeta;
}

@JSONField(serialize = false)
@JsonIgnore
public String getEntityName(){
    // The entity name is the table name without its t_ prefix; both are fixed literals here and
    // are not read from dtoMeta.
    return "fah_xla_merge_rule";
}

@Override
@JSONField(serialize = false)
@JsonIgnore
public String getTableName(){
    return "t_fah_xla_merge_rule";
}

public int[] getPKColumn(){
    // Returns a fresh one-element array on each call, so callers may modify it; the key is the
    // column at buffer index 0, whichever enum constant maps there.
    return new int[]{0};
}

@JSONField(serialize = false)
@JsonIgnore
protected Object[] createNewRowWithDefaultValue(){return FahXlaMergeRuleEnum.createNewRowWithDefaultValue();}

@JSONField(serialize = false)
@JsonIgnore
public Long getId(){
    // A null column value comes back as null, while a value of another type stored here, such as
    // an Integer, makes the cast throw ClassCastException.
    return (Long)this._getParamBufferColumnValue(FahXlaMergeRuleEnum.Id.getDBFieldIndex());
}

public void setId(Long _id){
    // Stores the argument as given, with no null or range check.
    this._setParamBufferColumnValue(FahXlaMergeRuleEnum.Id.getDBFieldIndex(), _id);
}

@JSONField(serialize = false)
@JsonIgnore
public String getNumber(){
    return (String)this._getParamBufferColumnValue(FahXlaMergeRuleEnum.Number.getDBFieldIndex());
}

public void setNumber(String _number){
    this._setParamBufferColumnValue(FahXlaMergeRuleEnum.Number.getDBFieldIndex(), _number);
}

@JSONField(serialize = false)
@JsonIgnore
public String getName(){
    return (String)this._getParamBufferColumnValue(FahXlaMergeRuleEnum.Name.getDBFieldIndex());
}

public void setName(String _name){
    this._setParamBufferColumnValue(FahXlaMergeRuleEnum.Name.getDBFieldIndex(), _name);
}

@JSONField(serialize = false)
@JsonIgnore
public String getStatus(){
    // Status is held as a String, like Enable and the GrpSame_ and GrpDiff_ columns, so any
    // comparison against it must use string values.
    return (String)this._getParamBufferColumnValue(FahXlaMergeRuleEnum.Status.getDBFieldIndex());
}

public void setStatus(String _status){
    this._setParamBufferColumnValue(FahXlaMergeRuleEnum.Status.getDBFieldIndex(), _status);
}

@JSONField(serialize = false)
@JsonIgnore
public Long getCreatorId(){
    return (Long)this._getParamBufferColumnValue(FahXlaMergeRuleEnum.CreatorId.getDBFieldIndex());
}

public void setCreatorId(Long _creatorId){
    this._setParamBufferColumnValue(FahXlaMergeRuleEnum.CreatorId.getDBFieldIndex(), _creatorId);
}

@JSONField(serialize = false)
@JsonIgnore
public Long getModifierId(){
    return (Long)this._getParamBufferColumnValue(FahXlaMergeRuleEnum.ModifierId.getDBFieldIndex());
}

public void setModifierId(Long _modifierId){
    this._setParamBufferColumnValue(FahXlaMergeRuleEnum.ModifierId.getDBFieldIndex(), _modifierId);
}

@JSONField(serialize = false)
@JsonIgnore
public String getEnable(){
    return (String)this._getParamBufferColumnValue(FahXlaMergeRuleEnum.Enable.getDBFieldIndex());
}

public void setEnable(String _enable){
    this._setParamBufferColumnValue(FahXlaMergeRuleEnum.Enable.getDBFieldIndex(), _enable);
}

@JSONField(serialize = false)
@JsonIgnore
public Date getCreateTime(){
    // The value is cast to java.util.Date. A java.sql.Timestamp stored here is accepted because it
    // is a Date subclass, while a Long epoch value would throw ClassCastException.
    return (Date)this._getParamBufferColumnValue(FahXlaMergeRuleEnum.CreateTime.getDBFieldIndex());
}

public void setCreateTime(Date _createTime){
    this._setParamBufferColumnValue(FahXlaMergeRuleEnum.CreateTime.getDBFieldIndex(), _createTime);
}

@JSONField(serialize = false)
@JsonIgnore
public Date getModifyTime(){
    return (Date)this._getParamBufferColumnValue(FahXlaMergeRuleEnum.ModifyTime.getDBFieldIndex());
}

public void setModifyTime(Date _modifyTime){
    this._setParamBufferColumnValue(FahXlaMergeRuleEnum.ModifyTime.getDBFieldIndex(), _modifyTime);
}

@JSONField(serialize = false)
@JsonIgnore
public Long getAcctPurposeId(){
    return (Long)this._getParamBufferColumnValue(FahXlaMergeRuleEnum.AcctPurposeId.getDBFieldIndex());
}

public void setAcctPurposeId(Long _acctPurposeId){
    this._setParamBufferColumnValue(FahXlaMergeRuleEnum.AcctPurposeId.getDBFieldIndex(), _acctPurposeId);
}

@JSONField(serialize = false)
@JsonIgnore
public String getDescription(){
    return (String)this._getParamBufferColumnValue(FahXlaMergeRuleEnum.Description.getDBFieldIndex());
}

public void setDescription(String _description){
    this._setParamBufferColumnValue(FahXlaMergeRuleEnum.Description.getDBFieldIndex(), _description);
}

@JSONField(serialize = false)
@JsonIgnore
public String getGrpSame_BookDate(){
    return (String)this._getParamBufferColumnValue(FahXlaMergeRuleEnum.GrpSame_BookDate.getDBFieldIndex());
}

public void setGrpSame_BookDate(String _grpSame_BookDate){
    this._setParamBufferColumnValue(FahXlaMergeRuleEnum.GrpSame_BookDate.getDBFieldIndex(), _grpSame_BookDate);
}

@JSONField(serialize = false)
@JsonIgnore
public String getGrpSame_BizDate(){
    return (String)this._getParamBufferColumnValue(FahXlaMergeRuleEnum.GrpSame_BizDate.getDBFieldIndex());
}

public void setGrpSame_BizDate(String _grpSame_BizDate){
    this._setParamBufferColumnValue(FahXlaMergeRuleEnum.GrpSame_BizDate.getDBFieldIndex(), _grpSame_BizDate);
}

@JSONField(serialize = false)
@JsonIgnore
public String getGrpSame_Creator(){
    return (String)this._getParamBufferColumnValue(FahXlaMergeRuleEnum.GrpSame_Creator.getDBFieldIndex());
}

public void setGrpSame_Creator(String _grpSame_Creator){
    this._setParamBufferColumnValue(FahXlaMergeRuleEnum.GrpSame_Creator.getDBFieldIndex(), _grpSame_Creator);
}

@JSONField(serialize = false)
@JsonIgnore
public String getGrpSame_BillNum(){
    return (String)this._getParamBufferColumnValue(FahXlaMergeRuleEnum.GrpSame_BillNum.getDBFieldIndex());
}

public void setGrpSame_BillNum(String _grpSame_BillNum){
    this._setParamBufferColumnValue(FahXlaMergeRuleEnum.GrpSame_BillNum.getDBFieldIndex(), _grpSame_BillNum);
}

@JSONField(serialize = false)
@JsonIgnore
public String getGrpSame_CustomField(){
    return (String)this._getParamBufferColumnValue(FahXlaMergeRuleEnum.GrpSame_CustomField.getDBFieldIndex());
}

public void setGrpSame_CustomField(String _grpSame_CustomField){
    this._setParamBufferColumnValue(FahXlaMergeRuleEnum.GrpSame_CustomField.getDBFieldIndex(), _grpSame_CustomField);
}

@JSONField(serialize = false)
@JsonIgnore
public String getGrpDiff_ExchangeRate(){
    return (String)this._getParamBufferColumnValue(FahXlaMergeRuleEnum.GrpDiff_ExchangeRate.getDBFieldIndex());
}

public void setGrpDiff_ExchangeRate(String _grpDiff_ExchangeRate){
    this._setParamBufferColumnValue(FahXlaMergeRuleEnum.GrpDiff_ExchangeRate.getDBFieldIndex(), _grpDiff_ExchangeRate);
}

@JSONField(serialize = false)
@JsonIgnore
public String getGrpDiff_UnitPrice(){
    return (String)this._getParamBufferColumnValue(FahXlaMergeRuleEnum.GrpDiff_UnitPrice.getDBFieldIndex());
}

public void setGrpDiff_UnitPrice(String _grpDiff_UnitPrice){
    this._setParamBufferColumnValue(FahXlaMergeRuleEnum.GrpDiff_UnitPrice.getDBFieldIndex(), _grpDiff_UnitPrice);
}

@JSONField(serialize = false)
@JsonIgnore
public String getGrpDiff_DC(){
    return (String)this._getParamBufferColumnValue(FahXlaMergeRuleEnum.GrpDiff_DC.getDBFieldIndex());
}

public void setGrpDiff_DC(String _grpDiff_DC){
    this._setParamBufferColumnValue(FahXlaMergeRuleEnum.GrpDiff_DC.getDBFieldIndex(), _grpDiff_DC);
}

@JSONField(serialize = false)
@JsonIgnore
public String getGrpDiff_Customfield(){
    // GrpDiff_Customfield, with a lower-case f, is a different enum constant and column from
    // GrpSame_CustomField above, so the two must not be swapped when wiring callers.
    return (String)this._getParamBufferColumnValue(FahXlaMergeRuleEnum.GrpDiff_Customfield.getDBFieldIndex());
}

public void setGrpDiff_Customfield(String _grpDiff_Customfield){
    this._setParamBufferColumnValue(FahXlaMergeRuleEnum.GrpDiff_Customfield.getDBFieldIndex(), _grpDiff_Customfield);
}

@JSONField(serialize = false)
@JsonIgnore
public String getCustom_GrpField(){
    // Custom_GrpField reads through its own enum index and does not depend on the
    // GrpSame_CustomField or GrpDiff_Customfield columns.
    return (String)this._getParamBufferColumnValue(FahXlaMergeRuleEnum.Custom_GrpField.getDBFieldIndex());
}

public void setCustom_GrpField(String _custom_GrpField){
    this._setParamBufferColumnValue(FahXlaMergeRuleEnum.Custom_GrpField.getDBFieldIndex(), _custom_GrpField);
}

@JSONField(serialize = false)
@JsonIgnore
public String getPostZeroAmtLineToGL(){
    return (String)this._getParamBufferColumnValue(FahXlaMergeRuleEnum.PostZeroAmtLineToGL.getDBFieldIndex());
}

public void setPostZeroAmtLineToGL(String _postZeroAmtLineToGL){
    this._setParamBufferColumnValue(FahXlaMergeRuleEnum.PostZeroAmtLineToGL.getDBFieldIndex(), _postZeroAmtLineToGL);
}

@JSONField(serialize = false)
@JsonIgnore
public String getSummaryType(){
    return (String)this._getParamBufferColumnValue(FahXlaMergeRuleEnum.SummaryType.getDBFieldIndex());
}

public void setSummaryType(String _summaryType){
    this._setParamBufferColumnValue(FahXlaMergeRuleEnum.SummaryType.getDBFieldIndex(), _summaryType);
}

@JSONField(serialize = false)
@JsonIgnore
public String getGrpSame_ExtFields(){
    // GrpSame_ExtFields (plural) and GrpDiff_ExtField (singular) below map to separate enum
    // constants, so each setter updates only its own column.
    return (String)this._getParamBufferColumnValue(FahXlaMergeRuleEnum.GrpSame_ExtFields.getDBFieldIndex());
}

public void setGrpSame_ExtFields(String _grpSame_ExtFields){
    this._setParamBufferColumnValue(FahXlaMergeRuleEnum.GrpSame_ExtFields.getDBFieldIndex(), _grpSame_ExtFields);
}

@JSONField(serialize = false)
@JsonIgnore
public String getExtendField(){
    // Another String column with its own enum index; this class does no parsing of its content.
    return (String)this._getParamBufferColumnValue(FahXlaMergeRuleEnum.ExtendField.getDBFieldIndex());
}

public void setExtendField(String _extendField){
    this._setParamBufferColumnValue(FahXlaMergeRuleEnum.ExtendField.getDBFieldIndex(), _extendField);
}

@JSONField(serialize = false)
@JsonIgnore
public String getGrpDiff_ExtField(){
    return (String)this._getParamBufferColumnValue(FahXlaMergeRuleEnum.GrpDiff_ExtField.getDBFieldIndex());
}

public void setGrpDiff_ExtField(String _grpDiff_ExtField){
    this._setParamBufferColumnValue(FahXlaMergeRuleEnum.GrpDiff_ExtField.getDBFieldIndex(), _grpDiff_ExtField);
}

}
