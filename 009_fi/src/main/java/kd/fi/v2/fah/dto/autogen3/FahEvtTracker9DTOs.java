/*
 * Gives typed access to eight columns of table t_fah_evt_tracker, held in a buffer inherited from
 * AbstractBaseDTOCollection and addressed by column index. One static SimpleBaseDTOMeta, built
 * from the table name, a column-name array and a matching value-type array, describes the layout,
 * and getDtoMeta hands it to the inherited code. Each getter reads the slot named by its IDX
 * constant and casts or converts it, and each setter writes its slot as given. Getters and the
 * table and entity names are kept out of fastjson and Jackson output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Instances differ only in buffer contents; the metadata and the table and entity names are static
 * and shared by every instance.
 */
public class FahEvtTracker9DTOs extends AbstractBaseDTOCollection {

    public static final String DTO_TableName = "t_fah_evt_tracker";

    public static final String DTO_EntityName = "fah_evt_tracker";


    /**
     * Each index is a position in both dtoMeta arrays, and the accessors below pass it.
     * Reordering or inserting a column means changing the constant and the arrays together.
     * Example: requestId is the eighth name, so it is index 7.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_Src_BillType = 1;
    public static final int IDX_Src_BillId = 2;
    public static final int IDX_XLA_Header_Id = 3;
    public static final int IDX_GL_Header_Id = 4;
    public static final int IDX_ReverseFlag = 5;
    public static final int IDX_Src_SysType = 6;
    public static final int IDX_RequestId = 7;


    /**
     * Built once at class load. Names and types line up by position with the IDX constants, eight
     * entries each: the Long columns are typed BaseProp, and src_BillType, reverseFlag and
     * src_SysType are typed String.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
                                                                                             new String[] {"id", "src_BillType", "src_BillId", "xla_Header_Id", "gl_Header_Id", "reverseFlag", "src_SysType", "requestId"},
                                                                                             new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp});

    public FahEvtTracker9DTOs() {
        super();
    }

    /**
     * initialSize goes straight to the base constructor with no check here.
     */
    public FahEvtTracker9DTOs(int initialSize) {
        super(initialSize);
    }

    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }


   
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId (){
       // The slot must hold a Long or null, since a stored value of any other type makes this cast
       // throw ClassCastException; a null slot returns null.
       return (Long)_getParamBufferColumnValue(IDX_Id);
	}

	/**
	 * Stores the value as given, null included, with no conversion.
	 */
	public void setId (Long id){
        _setParamBufferColumnValue(IDX_Id, id);
	}
   
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSrc_BillType (){
       return (String)_getParamBufferColumnValue(IDX_Src_BillType);
	}

	public void setSrc_BillType (String src_BillType){
        _setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
	}
   
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_BillId (){
       return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
	}

	public void setSrc_BillId (Long src_BillId){
        _setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
	}
   
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getXLA_Header_Id (){
       return (Long)_getParamBufferColumnValue(IDX_XLA_Header_Id);
	}

	public void setXLA_Header_Id (Long xla_Header_Id){
        _setParamBufferColumnValue(IDX_XLA_Header_Id, xla_Header_Id);
	}
   
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getGL_Header_Id (){
       return (Long)_getParamBufferColumnValue(IDX_GL_Header_Id);
	}

	public void setGL_Header_Id (Long gl_Header_Id){
        _setParamBufferColumnValue(IDX_GL_Header_Id, gl_Header_Id);
	}
   
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getReverseFlag (){
       // reverseFlag is typed String in dtoMeta but exposed as Character, so the raw slot value
       // goes through ObjectConverterFactory.getCharacter instead of a cast like the Long and
       // String getters use.
       return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseFlag));
	}

	public void setReverseFlag (Character reverseFlag){
        _setParamBufferColumnValue(IDX_ReverseFlag, reverseFlag);
	}
   
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getSrc_SysType (){
       // Uses the same converter path as getReverseFlag, because src_SysType is also typed String
       // in dtoMeta.
       return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Src_SysType));
	}

	/**
	 * Writes a Character into a column that the metadata lists as String; getSrc_SysType reads it
	 * back through the converter.
	 */
	public void setSrc_SysType (Character src_SysType){
        _setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
	}
   
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRequestId (){
       return (Long)_getParamBufferColumnValue(IDX_RequestId);
	}

	public void setRequestId (Long requestId){
        _setParamBufferColumnValue(IDX_RequestId, requestId);
	}
   
}
