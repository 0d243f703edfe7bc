/*
 * Maps the four columns of t_fah_evt_acctgroup onto typed getters and setters over values that the
 * AbstractBaseDTOCollection base class stores. The column names and value types are declared once
 * in the static dtoMeta, in slot order, and getDtoMeta hands that shared object to the base class.
 * Every accessor calls _getParamBufferColumnValue or _setParamBufferColumnValue with an IDX_
 * constant, so slot numbers and dtoMeta array positions must match.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 事件规则分录组信息
 * 数据对象 t_fah_evt_acctgroup。
 */
public class FahEvtAcctgroup23DTOs extends AbstractBaseDTOCollection {

    public static final String DTO_TableName = "t_fah_evt_acctgroup" ;
    public static final String DTO_EntityName = "fah_evt_acctgroup" ;

    /**
     * The four slots, 0 to 3, line up with the four entries in each dtoMeta array; adding a column
     * means extending both arrays and adding a new constant.
     */
    public static final int IDX_Id = 0 ;
    public static final int IDX_AcctRuleId = 1 ;
    public static final int IDX_Seq = 2 ;
    public static final int IDX_AcctPurposeId = 3 ;

    /**
     * One static instance for the class; seq is declared Int and the other three columns BaseProp,
     * which agrees with the Integer and Long casts in the getters.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
    	 DTO_TableName
    	 ,new String[] {"id" , "acctRuleId" , "seq" , "acctPurposeId"}
    	 ,new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp , DataValueTypeEnum.BaseProp , DataValueTypeEnum.Int , DataValueTypeEnum.BaseProp}
    	) ;

    protected SimpleBaseDTOMeta getDtoMeta() {
            return dtoMeta ;
    }

    public FahEvtAcctgroup23DTOs() {
        super() ;
    }

    /**
     * Hands initialSize straight to the base class without checking it.
     */
    public FahEvtAcctgroup23DTOs(int initialSize) {
        super(initialSize) ;
    }


    // 直接获取实体名称
    @JSONField(serialize=false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName ;
    }

    // 直接获取表名
    @Override
    @JSONField(serialize=false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName ;
    }

    /** 获取id。主键**/
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getId() {
        return (Long)_getParamBufferColumnValue(IDX_Id) ;
    }

    /** 设置id。主键**/
    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id) ;
    }
    /** 获取acctRuleId。记账规则**/
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getAcctRuleId() {
        return (Long)_getParamBufferColumnValue(IDX_AcctRuleId) ;
    }

    /** 设置acctRuleId。记账规则**/
    public void setAcctRuleId(Long acctRuleId) {
        _setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId) ;
    }
    /** 获取seq。**/
    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getSeq() {
        // Example: setSeq(7) writes to slot 2 and getSeq then returns Integer 7; if slot 2 held a
        // Long instead, the cast here would throw ClassCastException.
        return (Integer)_getParamBufferColumnValue(IDX_Seq) ;
    }

    /** 设置seq。**/
    public void setSeq(Integer seq) {
        _setParamBufferColumnValue(IDX_Seq, seq) ;
    }
    /** 获取acctPurposeId。账务核算场景**/
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getAcctPurposeId() {
        return (Long)_getParamBufferColumnValue(IDX_AcctPurposeId) ;
    }

    /** 设置acctPurposeId。账务核算场景**/
    public void setAcctPurposeId(Long acctPurposeId) {
        _setParamBufferColumnValue(IDX_AcctPurposeId, acctPurposeId) ;
    }

}
