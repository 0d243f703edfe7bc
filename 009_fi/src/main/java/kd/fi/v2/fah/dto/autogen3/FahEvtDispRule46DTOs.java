/*
 * Index-addressed DTO for rows of t_fah_evt_disp_rule, extending AbstractBaseDTOCollection. Column
 * layout comes from one static SimpleBaseDTOMeta holding 21 names and 21 DataValueTypeEnum entries
 * in matching order. Accessors address the inherited buffer through the IDX_ constants: getters
 * cast or convert, and setters store the argument at that position. Because everything is
 * positional, reordering any constant or array entry silently changes which column each accessor
 * touches. Getters carry @JsonIgnore and @JSONField(serialize=false) and are left out of JSON
 * output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispRule46DTOs extends AbstractBaseDTOCollection {

    /**
     * Feeds both buildSimpleBaseDTOMeta and getTableName, while DTO_EntityName is what
     * getEntityName returns.
     */
    public static final String DTO_TableName = "t_fah_evt_disp_rule";
    public static final String DTO_EntityName = "fah_evt_disp_rule";

    //region 下标常量
    public static final int IDX_Id = 0;
    /**
     * Positions match the dtoMeta arrays one for one: IDX_ValueZone = 3 lines up with "valueZone"
     * and String, and IDX_SerialNumber = 9 with "serialNumber" and Int.
     */
    public static final int IDX_DispatchId = 1;
    public static final int IDX_OrgId = 2;
    public static final int IDX_ValueZone = 3;
    public static final int IDX_DispGrp = 4;
    public static final int IDX_HashCode = 5;
    public static final int IDX_Enable = 6;
    public static final int IDX_EffectDate = 7;
    public static final int IDX_ExpireDate = 8;
    public static final int IDX_SerialNumber = 9;
    public static final int IDX_Status = 10;
    /**
     * Slots 11 through 20 hold txtattr1 to txtattr10, all declared String.
     */
    public static final int IDX_txtattr1 = 11;
    public static final int IDX_txtattr2 = 12;
    public static final int IDX_txtattr3 = 13;
    public static final int IDX_txtattr4 = 14;
    public static final int IDX_txtattr5 = 15;
    public static final int IDX_txtattr6 = 16;
    public static final int IDX_txtattr7 = 17;
    public static final int IDX_txtattr8 = 18;
    public static final int IDX_txtattr9 = 19;
    public static final int IDX_txtattr10 = 20;
    //endregion

    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{"id","dispatchId","orgId","valueZone","dispGrp","hashCode","enable","effectDate","expireDate","serialNumber","status","txtattr1","txtattr2","txtattr3","txtattr4","txtattr5","txtattr6","txtattr7","txtattr8","txtattr9","txtattr10"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String});

    /**
     * No-argument constructor; any default capacity is left to the base class.
     */
    public FahEvtDispRule46DTOs() {
    }
    /**
     * Forwards initialSize to the superclass constructor.
     */
    public FahEvtDispRule46DTOs(int initialSize){
        super(initialSize);
    }

    //region 基础服务
    protected SimpleBaseDTOMeta getDtoMeta(){
        // Hands the base class the shared static layout rather than building one per instance.
        return dtoMeta;
    }
    /**
     * Marked for both fastjson and Jackson so the entity name is not written out with the data.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }
    @JsonIgnore
    @JSONField(serialize=false)
    @Override
    public String getTableName() {
        // Overrides the base method and returns the same table name dtoMeta was built from; also
        // hidden from serialization.
        return DTO_TableName;
    }
    //endregion

    //region 属性读写: 使用下标常量
    @JsonIgnore
    @JSONField(serialize=false)
    public Long getId(){
        // A plain Long cast on slot 0: null stays null, and any non-Long object there fails with
        // ClassCastException.
        return (Long) this._getParamBufferColumnValue(IDX_Id);
    }
    public void setId(Long Id){
        this._setParamBufferColumnValue(IDX_Id, Id);
    }

    @JsonIgnore
    @JSONField(serialize=false)
    public Long getDispatchId(){
        // Slot 1 is a BaseProp column returned as Long, as are orgId, dispGrp and hashCode.
        return (Long) this._getParamBufferColumnValue(IDX_DispatchId);
    }
    public void setDispatchId(Long DispatchId){
        this._setParamBufferColumnValue(IDX_DispatchId, DispatchId);
    }

    @JsonIgnore
    @JSONField(serialize=false)
    public Long getOrgId(){
        return (Long) this._getParamBufferColumnValue(IDX_OrgId);
    }
    public void setOrgId(Long OrgId){
        this._setParamBufferColumnValue(IDX_OrgId, OrgId);
    }

    @JsonIgnore
    @JSONField(serialize=false)
    public String getValueZone(){
        // Slot 3 is typed String in the metadata and cast straight to String.
        return (String) this._getParamBufferColumnValue(IDX_ValueZone);
    }
    public void setValueZone(String ValueZone){
        this._setParamBufferColumnValue(IDX_ValueZone, ValueZone);
    }

    @JsonIgnore
    @JSONField(serialize=false)
    public Long getDispGrp(){
        return (Long) this._getParamBufferColumnValue(IDX_DispGrp);
    }
    public void setDispGrp(Long DispGrp){
        this._setParamBufferColumnValue(IDX_DispGrp, DispGrp);
    }

    @JsonIgnore
    @JSONField(serialize=false)
    public Long getHashCode(){
        // A column accessor for slot 5 returning Long, not an override of Object.hashCode.
        return (Long) this._getParamBufferColumnValue(IDX_HashCode);
    }
    public void setHashCode(Long HashCode){
        this._setParamBufferColumnValue(IDX_HashCode, HashCode);
    }

    @JsonIgnore
    @JSONField(serialize=false)
    public Character getEnable(){
        // Slot 6 is declared String in dtoMeta but exposed as Character, so the value passes
        // through ObjectConverterFactory.getCharacter rather than a cast.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Enable));
    }
    public void setEnable(Character Enable){
        this._setParamBufferColumnValue(IDX_Enable, Enable);
    }

    @JsonIgnore
    @JSONField(serialize=false)
    public Date getEffectDate(){
        // Slots 7 and 8 are both Date columns and are cast to java.util.Date.
        return (Date) this._getParamBufferColumnValue(IDX_EffectDate);
    }
    public void setEffectDate(Date EffectDate){
        this._setParamBufferColumnValue(IDX_EffectDate, EffectDate);
    }

    @JsonIgnore
    @JSONField(serialize=false)
    public Date getExpireDate(){
        return (Date) this._getParamBufferColumnValue(IDX_ExpireDate);
    }
    public void setExpireDate(Date ExpireDate){
        this._setParamBufferColumnValue(IDX_ExpireDate, ExpireDate);
    }

    @JsonIgnore
    @JSONField(serialize=false)
    public Integer getSerialNumber(){
        // Returns a boxed Integer for the Int column, so absence shows as null rather than 0.
        return (Integer) this._getParamBufferColumnValue(IDX_SerialNumber);
    }
    public void setSerialNumber(Integer SerialNumber){
        this._setParamBufferColumnValue(IDX_SerialNumber, SerialNumber);
    }

    @JsonIgnore
    @JSONField(serialize=false)
    public Character getStatus(){
        // Slot 10 uses the same Character conversion as enable, although the metadata declares it
        // String.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Status));
    }
    public void setStatus(Character Status){
        this._setParamBufferColumnValue(IDX_Status, Status);
    }


    @JsonIgnore
    @JSONField(serialize=false)
    public String gettxtattr1(){
        // The txtattr getters differ only in index, from 11 for txtattr1 up to 20 for txtattr10.
        return (String) this._getParamBufferColumnValue(IDX_txtattr1);
    }
    public void settxtattr1(String txtattr1){
        this._setParamBufferColumnValue(IDX_txtattr1, txtattr1);
    }

    @JsonIgnore
    @JSONField(serialize=false)
    public String gettxtattr2(){
        return (String) this._getParamBufferColumnValue(IDX_txtattr2);
    }
    public void settxtattr2(String txtattr2){
        this._setParamBufferColumnValue(IDX_txtattr2, txtattr2);
    }

    @JsonIgnore
    @JSONField(serialize=false)
    public String gettxtattr3(){
        return (String) this._getParamBufferColumnValue(IDX_txtattr3);
    }
    public void settxtattr3(String txtattr3){
        this._setParamBufferColumnValue(IDX_txtattr3, txtattr3);
    }

    @JsonIgnore
    @JSONField(serialize=false)
    public String gettxtattr4(){
        return (String) this._getParamBufferColumnValue(IDX_txtattr4);
    }
    public void settxtattr4(String txtattr4){
        this._setParamBufferColumnValue(IDX_txtattr4, txtattr4);
    }

    @JsonIgnore
    @JSONField(serialize=false)
    public String gettxtattr5(){
        return (String) this._getParamBufferColumnValue(IDX_txtattr5);
    }
    public void settxtattr5(String txtattr5){
        this._setParamBufferColumnValue(IDX_txtattr5, txtattr5);
    }

    @JsonIgnore
    @JSONField(serialize=false)
    public String gettxtattr6(){
        return (String) this._getParamBufferColumnValue(IDX_txtattr6);
    }
    public void settxtattr6(String txtattr6){
        this._setParamBufferColumnValue(IDX_txtattr6, txtattr6);
    }

    @JsonIgnore
    @JSONField(serialize=false)
    public String gettxtattr7(){
        return (String) this._getParamBufferColumnValue(IDX_txtattr7);
    }
    public void settxtattr7(String txtattr7){
        this._setParamBufferColumnValue(IDX_txtattr7, txtattr7);
    }

    @JsonIgnore
    @JSONField(serialize=false)
    public String gettxtattr8(){
        return (String) this._getParamBufferColumnValue(IDX_txtattr8);
    }
    public void settxtattr8(String txtattr8){
        this._setParamBufferColumnValue(IDX_txtattr8, txtattr8);
    }

    @JsonIgnore
    @JSONField(serialize=false)
    public String gettxtattr9(){
        return (String) this._getParamBufferColumnValue(IDX_txtattr9);
    }
    public void settxtattr9(String txtattr9){
        this._setParamBufferColumnValue(IDX_txtattr9, txtattr9);
    }

    @JsonIgnore
    @JSONField(serialize=false)
    public String gettxtattr10(){
        return (String) this._getParamBufferColumnValue(IDX_txtattr10);
    }
    public void settxtattr10(String txtattr10){
        // Fills slot 20, the final entry of the 21-column layout.
        this._setParamBufferColumnValue(IDX_txtattr10, txtattr10);
    }

    //endregion

}
