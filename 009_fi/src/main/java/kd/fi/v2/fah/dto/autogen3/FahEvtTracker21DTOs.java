/*
 * Carries rows of the t_fah_evt_tracker table as an eight-column typed collection, with each
 * column at a fixed slot of the buffer maintained by AbstractBaseDTOCollection. Each accessor
 * reads or writes one slot by passing its IDX constant to _getParamBufferColumnValue or
 * _setParamBufferColumnValue. The static dtoMeta records column names and value types in the same
 * order, and the base class retrieves it through getDtoMeta. The index constants and both metadata
 * arrays therefore have to stay in the same order.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtTracker21DTOs extends AbstractBaseDTOCollection { 

    public static final String DTO_TableName = "t_fah_evt_tracker";
    public static final String DTO_EntityName = "fah_evt_tracker";
    public  FahEvtTracker21DTOs(){} 
    /**
     * Hands size straight to the base constructor. The no-argument form calls the base no-argument
     * constructor implicitly.
     */
    public  FahEvtTracker21DTOs(int size){ super(size);} 

    /**
     * Returns the static dtoMeta, so every instance uses one shared column description.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }
    /**
     * The annotations keep the entity name out of fastjson and Jackson serialization, so the JSON
     * form carries row data only.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName(){
        return DTO_EntityName;
    }
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName(){
        return DTO_TableName;
    }
    /**
     * Indexes 0 to 7 must track dtoMeta's array positions. For example, index 7 pairs with the
     * eighth name, requestId, and the eighth type, BaseProp.
     */
    public static final int IDX_Id = 0;
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId(){
        return  (Long) _getParamBufferColumnValue(IDX_Id );
    }
    public void setId(Long id){
        _setParamBufferColumnValue(IDX_Id,id);
    }
    public static final int IDX_Src_BillType = 1;
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType(){
        return  (String) _getParamBufferColumnValue(IDX_Src_BillType );
    }
    public void setSrc_BillType(String src_BillType){
        _setParamBufferColumnValue(IDX_Src_BillType,src_BillType);
    }
    public static final int IDX_Src_BillId = 2;
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId(){
        return  (Long) _getParamBufferColumnValue(IDX_Src_BillId );
    }
    public void setSrc_BillId(Long src_BillId){
        _setParamBufferColumnValue(IDX_Src_BillId,src_BillId);
    }
    public static final int IDX_XLA_Header_Id = 3;
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getXLA_Header_Id(){
        return  (Long) _getParamBufferColumnValue(IDX_XLA_Header_Id );
    }
    public void setXLA_Header_Id(Long xla_Header_Id){
        _setParamBufferColumnValue(IDX_XLA_Header_Id,xla_Header_Id);
    }
    public static final int IDX_GL_Header_Id = 4;
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGL_Header_Id(){
        // The cast requires slot 4 to hold a Long or null. Any other stored class throws
        // ClassCastException here.
        return  (Long) _getParamBufferColumnValue(IDX_GL_Header_Id );
    }
    public void setGL_Header_Id(Long gl_Header_Id){
        _setParamBufferColumnValue(IDX_GL_Header_Id,gl_Header_Id);
    }
    public static final int IDX_ReverseFlag = 5;
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseFlag(){
        // Instead of casting, this getter passes the raw slot 5 value to
        // ObjectConverterFactory.getCharacter, while dtoMeta types the column as String.
        return  ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseFlag ));
    }
    public void setReverseFlag(Character reverseFlag){
        // Stores the Character directly. setReverseFlag('0') writes slot 5, and getReverseFlag()
        // reads that slot back through the converter.
        _setParamBufferColumnValue(IDX_ReverseFlag,reverseFlag);
    }
    public static final int IDX_Src_SysType = 6;
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getSrc_SysType(){
        return  ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Src_SysType ));
    }
    public void setSrc_SysType(Character src_SysType){
        _setParamBufferColumnValue(IDX_Src_SysType,src_SysType);
    }
    public static final int IDX_RequestId = 7;
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId(){
        return  (Long) _getParamBufferColumnValue(IDX_RequestId );
    }
    public void setRequestId(Long requestId){
        _setParamBufferColumnValue(IDX_RequestId,requestId);
    }
    /**
     * Eight names and eight types appear in IDX order. Because DTO_TableName is a compile-time
     * constant, this field still gets the table name although it is declared last.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
            new String[]{
                    "id",
                    "src_BillType",
                    "src_BillId",
                    "xla_Header_Id",
                    "gl_Header_Id",
                    "reverseFlag",
                    "src_SysType",
                    "requestId"
            }
            ,new DataValueTypeEnum[]{
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp
            }
    );
}
