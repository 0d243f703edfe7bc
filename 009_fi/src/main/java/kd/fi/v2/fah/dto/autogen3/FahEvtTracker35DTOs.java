/*
 * Wraps an AbstractBaseDTOCollection for t_fah_evt_tracker with one typed getter and setter for
 * each of its eight columns. The IDX numbers are positions in the dtoMeta arrays, so
 * IDX_Src_SysType 6 pairs with "src_SysType" and String. Editing the arrays without the constants
 * would misroute the accessors. dtoMeta is a static value created once at class load and shared
 * through getDtoMeta. Column reads cast the buffer value, except reverseFlag and src_SysType,
 * which use ObjectConverterFactory.getCharacter.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 凭证追踪表-批量操作的自动生成数据集声明
 *
 */
public class FahEvtTracker35DTOs extends AbstractBaseDTOCollection {

    //物理表
    public static final String DTO_TableName="t_fah_evt_tracker";
    //对应的基础资料(逻辑概念)
    public static final String DTO_EntityName="fah_evt_tracker";
    
    //领域属性的编号(每个属性一个唯一的数字)
    // 凭证追踪id
    public static final int IDX_Id = 0;
    // 来源单据类型
    public static final int IDX_Src_BillType = 1;
    // 来源单据id
    public static final int IDX_Src_BillId = 2;
    // xla表头id
    public static final int IDX_XLA_Header_Id = 3;
    // gl表头id
    public static final int IDX_GL_Header_Id = 4;
    // 是否是反向凭证
    public static final int IDX_ReverseFlag = 5;
    // 来源系统类型
    public static final int IDX_Src_SysType = 6;
    // 请求ID
    public static final int IDX_RequestId = 7;

    //Dto的元数据(定义那些属性项，以及相关的小领域值类型)
    public static final SimpleBaseDTOMeta dtoMeta= SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
    		DTO_TableName,
    		new String[]{"id","src_BillType","src_BillId","xla_Header_Id","gl_Header_Id","reverseFlag","src_SysType","requestId",},
    		new DataValueTypeEnum[]
            {DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,});

    /**
     * Uses the base class's default construction.
     */
    public FahEvtTracker35DTOs() {
        super();
    }
    /**
     * Forwards initialSize directly to the AbstractBaseDTOCollection constructor.
     */
    public FahEvtTracker35DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Gives every instance the same static metadata object.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    };

    /**
     * Returns fah_evt_tracker, the entity name rather than the table name. fastjson and Jackson
     * skip this getter.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Returns the constant also passed to buildSimpleBaseDTOMeta, so the table name here and in
     * the metadata stay the same.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    };
    /**
     * 获取 凭证追踪id 数据列
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getId(){
        // Null passes the Long cast; a stored Integer or any other type throws ClassCastException.
        return (java.lang.Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * 设置 凭证追踪id 数据列的值
     * @param idValue 凭证追踪id列的数据值
     */
    public void setId(java.lang.Long idValue){
        _setParamBufferColumnValue(IDX_Id, idValue);
    }
    /**
     * 获取 来源单据类型 数据列
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getSrc_BillType(){
        // The String cast fits the String type that dtoMeta gives index 1.
        return (java.lang.String) _getParamBufferColumnValue(IDX_Src_BillType);
    }

    /**
     * 设置 来源单据类型 数据列的值
     * @param src_BillTypeValue 来源单据类型列的数据值
     */
    public void setSrc_BillType(java.lang.String src_BillTypeValue){
        _setParamBufferColumnValue(IDX_Src_BillType, src_BillTypeValue);
    }
    /**
     * 获取 来源单据id 数据列
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getSrc_BillId(){
        // dtoMeta marks index 2 as BaseProp, but this cast accepts only a Long or null.
        return (java.lang.Long) _getParamBufferColumnValue(IDX_Src_BillId);
    }

    /**
     * 设置 来源单据id 数据列的值
     * @param src_BillIdValue 来源单据id列的数据值
     */
    public void setSrc_BillId(java.lang.Long src_BillIdValue){
        _setParamBufferColumnValue(IDX_Src_BillId, src_BillIdValue);
    }
    /**
     * 获取 xla表头id 数据列
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getXLA_Header_Id(){
        return (java.lang.Long) _getParamBufferColumnValue(IDX_XLA_Header_Id);
    }

    /**
     * 设置 xla表头id 数据列的值
     * @param xLA_Header_IdValue xla表头id列的数据值
     */
    public void setXLA_Header_Id(java.lang.Long xLA_Header_IdValue){
        _setParamBufferColumnValue(IDX_XLA_Header_Id, xLA_Header_IdValue);
    }
    /**
     * 获取 gl表头id 数据列
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getGL_Header_Id(){
        return (java.lang.Long) _getParamBufferColumnValue(IDX_GL_Header_Id);
    }

    /**
     * 设置 gl表头id 数据列的值
     * @param gL_Header_IdValue gl表头id列的数据值
     */
    public void setGL_Header_Id(java.lang.Long gL_Header_IdValue){
        _setParamBufferColumnValue(IDX_GL_Header_Id, gL_Header_IdValue);
    }
    /**
     * 获取 是否是反向凭证 数据列
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Character getReverseFlag(){
        // Converted with getCharacter instead of cast, since index 5 is declared String in dtoMeta
        // and the getter returns Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseFlag));
    }

    /**
     * 设置 是否是反向凭证 数据列的值
     * @param reverseFlagValue 是否是反向凭证列的数据值
     */
    public void setReverseFlag(java.lang.Character reverseFlagValue){
        // Stores the Character directly; only the read path converts.
        _setParamBufferColumnValue(IDX_ReverseFlag, reverseFlagValue);
    }
    /**
     * 获取 来源系统类型 数据列
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Character getSrc_SysType(){
        // Index 6 is also declared String, so it gets the same getCharacter read as reverseFlag.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Src_SysType));
    }

    /**
     * 设置 来源系统类型 数据列的值
     * @param src_SysTypeValue 来源系统类型列的数据值
     */
    public void setSrc_SysType(java.lang.Character src_SysTypeValue){
        _setParamBufferColumnValue(IDX_Src_SysType, src_SysTypeValue);
    }
    /**
     * 获取 请求ID 数据列
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getRequestId(){
        // Index 7 is the final slot of both dtoMeta arrays. A new column would need index 8 in the
        // constants and in both arrays together.
        return (java.lang.Long) _getParamBufferColumnValue(IDX_RequestId);
    }

    /**
     * 设置 请求ID 数据列的值
     * @param requestIdValue 请求ID列的数据值
     */
    public void setRequestId(java.lang.Long requestIdValue){
        _setParamBufferColumnValue(IDX_RequestId, requestIdValue);
    }

}
