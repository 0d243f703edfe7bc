/*
 * Maps the 23 columns of t_fah_evt_disp_rule_tmp onto fixed slots of the parameter buffer
 * inherited from AbstractBaseDTOCollection. It uses the same table, entity name and column layout
 * as FahEvtDispRuleTmp21DTOs. Getters fetch a slot with _getParamBufferColumnValue and either cast
 * it or pass it through ObjectConverterFactory.getCharacter, and setters store values unchanged
 * with _setParamBufferColumnValue. The IDX_ numbers must stay aligned with both arrays in dtoMeta.
 * All getters are hidden from fastjson and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Holds no instance fields, so the static IDX_ constants and dtoMeta alone define which buffer
 * slot holds which column.
 */
public class FahEvtDispRuleTmp22DTOs extends AbstractBaseDTOCollection {

	public FahEvtDispRuleTmp22DTOs(){
		super();
	}

	public FahEvtDispRuleTmp22DTOs(int initialCapacity){
		super(initialCapacity);
	}

	/**
	 * Returned by getTableName and also given to buildSimpleBaseDTOMeta as the table name, so both
	 * uses stay in step.
	 */
	public static final String DTO_TableName = "t_fah_evt_disp_rule_tmp";

	/**
	 * Returned only by getEntityName and kept out of the column metadata.
	 */
	public static final String DTO_EntityName = "fah_evt_disp_rule_tmp";

	/**
	 * The slots are zero-based and run from 0 to 22. Each IDX_ value must match the position of
	 * its entry in both dtoMeta arrays, so IDX_EffectDate = 7 lines up with the eighth name,
	 * "effectDate", and the eighth type, Date.
	 */
	public static final int IDX_Id = 0;	// id

	public static final int IDX_DispatchId = 1;	// dispatchid

	public static final int IDX_OrgId = 2;	// orgid

	public static final int IDX_ValueZone = 3;	// valuezone

	public static final int IDX_DispGrp = 4;	// dispgrp

	public static final int IDX_HashCode = 5;	// hashcode

	public static final int IDX_Enable = 6;	// enable

	public static final int IDX_EffectDate = 7;	// effectdate

	public static final int IDX_ExpireDate = 8;	// expiredate

	public static final int IDX_SerialNumber = 9;	// serialnumber

	public static final int IDX_status = 10;	// status

	public static final int IDX_txtattr1 = 11;	// txtattr1

	public static final int IDX_txtattr2 = 12;	// txtattr2

	public static final int IDX_txtattr3 = 13;	// txtattr3

	public static final int IDX_txtattr4 = 14;	// txtattr4

	public static final int IDX_txtattr5 = 15;	// txtattr5

	public static final int IDX_txtattr6 = 16;	// txtattr6

	public static final int IDX_txtattr7 = 17;	// txtattr7

	public static final int IDX_txtattr8 = 18;	// txtattr8

	public static final int IDX_txtattr9 = 19;	// txtattr9

	public static final int IDX_txtattr10 = 20;	// txtattr10

	/**
	 * The text slots end at 20, and slots 21 and 22 follow. A new column must be appended at the
	 * same position here and in both dtoMeta arrays.
	 */
	public static final int IDX_BatchId = 21;	// batchid

	public static final int IDX_ChangeType = 22;	// changetype

    /**
     * Built once, statically, and shared by every instance. The name and type arrays are parallel
     * at 23 entries each, with BaseProp at slots 0-2, 4 and 5, Date at 7 and 8, Int at 9, and
     * String everywhere else.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
	new String[]{"id","dispatchId","orgId","valueZone","dispGrp","hashCode","enable","effectDate","expireDate","serialNumber","status","txtattr1","txtattr2","txtattr3","txtattr4","txtattr5","txtattr6","txtattr7","txtattr8","txtattr9","txtattr10","batchId","changeType"},
	new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String});

    /**
     * Hands back the shared static meta, so each instance exposes an identical column layout
     * without rebuilding it.
     */
    protected SimpleBaseDTOMeta getDtoMeta(){
        return dtoMeta;
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String getEntityName(){
        return DTO_EntityName;
    }

	/**
	 * Like every getter here, this is kept out of fastjson and Jackson output.
	 */
	@Override
    @JSONField(serialize=false)
    @JsonIgnore
	public String getTableName(){
		return DTO_TableName;
	}

	@JSONField(serialize=false)
    @JsonIgnore
	public Long getId(){
		return (Long) this._getParamBufferColumnValue(IDX_Id);
	}

	/**
	 * Writes the argument into slot 0 as given. Nothing checks its type until a getter casts it.
	 */
	public void setId(Long id){
		this._setParamBufferColumnValue(IDX_Id,id);
	}

	@JSONField(serialize=false)
    @JsonIgnore
	public Long getDispatchId(){
		return (Long) this._getParamBufferColumnValue(IDX_DispatchId);
	}

	public void setDispatchId(Long dispatchId){
		this._setParamBufferColumnValue(IDX_DispatchId,dispatchId);
	}

	@JSONField(serialize=false)
    @JsonIgnore
	public Long getOrgId(){
		return (Long) this._getParamBufferColumnValue(IDX_OrgId);
	}

	public void setOrgId(Long orgId){
		this._setParamBufferColumnValue(IDX_OrgId,orgId);
	}

	@JSONField(serialize=false)
    @JsonIgnore
	public String getValueZone(){
		return (String) this._getParamBufferColumnValue(IDX_ValueZone);
	}

	public void setValueZone(String valueZone){
		this._setParamBufferColumnValue(IDX_ValueZone,valueZone);
	}

	@JSONField(serialize=false)
    @JsonIgnore
	public Long getDispGrp(){
		return (Long) this._getParamBufferColumnValue(IDX_DispGrp);
	}

	public void setDispGrp(Long dispGrp){
		this._setParamBufferColumnValue(IDX_DispGrp,dispGrp);
	}

	@JSONField(serialize=false)
    @JsonIgnore
	public Long getHashCode(){
		return (Long) this._getParamBufferColumnValue(IDX_HashCode);
	}

	public void setHashCode(Long hashCode){
		this._setParamBufferColumnValue(IDX_HashCode,hashCode);
	}

	@JSONField(serialize=false)
    @JsonIgnore
	public Character getEnable(){
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Enable));
	}

	public void setEnable(Character enable){
		this._setParamBufferColumnValue(IDX_Enable,enable);
	}

	@JSONField(serialize=false)
    @JsonIgnore
	public Date getEffectDate(){
		return (Date) this._getParamBufferColumnValue(IDX_EffectDate);
	}

	public void setEffectDate(Date effectDate){
		this._setParamBufferColumnValue(IDX_EffectDate,effectDate);
	}

	@JSONField(serialize=false)
    @JsonIgnore
	public Date getExpireDate(){
		return (Date) this._getParamBufferColumnValue(IDX_ExpireDate);
	}

	public void setExpireDate(Date expireDate){
		this._setParamBufferColumnValue(IDX_ExpireDate,expireDate);
	}

	@JSONField(serialize=false)
    @JsonIgnore
	public Integer getSerialNumber(){
		return (Integer) this._getParamBufferColumnValue(IDX_SerialNumber);
	}

	public void setSerialNumber(Integer serialNumber){
		this._setParamBufferColumnValue(IDX_SerialNumber,serialNumber);
	}

	@JSONField(serialize=false)
    @JsonIgnore
	public Character getstatus(){
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_status));
	}

	public void setstatus(Character status){
		this._setParamBufferColumnValue(IDX_status,status);
	}

	@JSONField(serialize=false)
    @JsonIgnore
	public String gettxtattr1(){
		return (String) this._getParamBufferColumnValue(IDX_txtattr1);
	}

	public void settxtattr1(String txtattr1){
		this._setParamBufferColumnValue(IDX_txtattr1,txtattr1);
	}

	@JSONField(serialize=false)
    @JsonIgnore
	public String gettxtattr2(){
		return (String) this._getParamBufferColumnValue(IDX_txtattr2);
	}

	public void settxtattr2(String txtattr2){
		this._setParamBufferColumnValue(IDX_txtattr2,txtattr2);
	}

	@JSONField(serialize=false)
    @JsonIgnore
	public String gettxtattr3(){
		return (String) this._getParamBufferColumnValue(IDX_txtattr3);
	}

	public void settxtattr3(String txtattr3){
		this._setParamBufferColumnValue(IDX_txtattr3,txtattr3);
	}

	@JSONField(serialize=false)
    @JsonIgnore
	public String gettxtattr4(){
		return (String) this._getParamBufferColumnValue(IDX_txtattr4);
	}

	public void settxtattr4(String txtattr4){
		this._setParamBufferColumnValue(IDX_txtattr4,txtattr4);
	}

	@JSONField(serialize=false)
    @JsonIgnore
	public String gettxtattr5(){
		return (String) this._getParamBufferColumnValue(IDX_txtattr5);
	}

	public void settxtattr5(String txtattr5){
		this._setParamBufferColumnValue(IDX_txtattr5,txtattr5);
	}

	@JSONField(serialize=false)
    @JsonIgnore
	public String gettxtattr6(){
		return (String) this._getParamBufferColumnValue(IDX_txtattr6);
	}

	public void settxtattr6(String txtattr6){
		this._setParamBufferColumnValue(IDX_txtattr6,txtattr6);
	}

	@JSONField(serialize=false)
    @JsonIgnore
	public String gettxtattr7(){
		return (String) this._getParamBufferColumnValue(IDX_txtattr7);
	}

	public void settxtattr7(String txtattr7){
		this._setParamBufferColumnValue(IDX_txtattr7,txtattr7);
	}

	@JSONField(serialize=false)
    @JsonIgnore
	public String gettxtattr8(){
		return (String) this._getParamBufferColumnValue(IDX_txtattr8);
	}

	public void settxtattr8(String txtattr8){
		this._setParamBufferColumnValue(IDX_txtattr8,txtattr8);
	}

	@JSONField(serialize=false)
    @JsonIgnore
	public String gettxtattr9(){
		return (String) this._getParamBufferColumnValue(IDX_txtattr9);
	}

	public void settxtattr9(String txtattr9){
		this._setParamBufferColumnValue(IDX_txtattr9,txtattr9);
	}

	@JSONField(serialize=false)
    @JsonIgnore
	public String gettxtattr10(){
		return (String) this._getParamBufferColumnValue(IDX_txtattr10);
	}

	public void settxtattr10(String txtattr10){
		this._setParamBufferColumnValue(IDX_txtattr10,txtattr10);
	}

	@JSONField(serialize=false)
    @JsonIgnore
	public String getBatchId(){
		return (String) this._getParamBufferColumnValue(IDX_BatchId);
	}

	public void setBatchId(String batchId){
		this._setParamBufferColumnValue(IDX_BatchId,batchId);
	}

	@JSONField(serialize=false)
    @JsonIgnore
	public Character getChangeType(){
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_ChangeType));
	}

	public void setChangeType(Character changeType){
		this._setParamBufferColumnValue(IDX_ChangeType,changeType);
	}

}
