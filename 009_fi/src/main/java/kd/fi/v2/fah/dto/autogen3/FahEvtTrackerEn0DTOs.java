/*
 * Gives typed access to eleven columns of table t_fah_evt_tracker_en, stored in a buffer inherited
 * from AbstractBaseDTOCollection and addressed by column index. A single static SimpleBaseDTOMeta
 * pairs each column name with a value type, and getDtoMeta returns it to the inherited code. Each
 * getter reads the slot for its IDX constant and then casts it, or for reverseFlag converts it,
 * and each setter writes the value unchanged. The getters and the name accessors carry fastjson
 * and Jackson ignore annotations, so they are left out of serialized JSON. The same table, entity
 * and column layout appear in FahEvtTrackerEn10DTOs and FahEvtTrackerEn11DTOs.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * All column state lives in the inherited buffer; the only fields declared here are static
 * constants shared by every instance.
 */
public class FahEvtTrackerEn0DTOs extends AbstractBaseDTOCollection {

    /**
     * Also the first argument to buildSimpleBaseDTOMeta, so the metadata and getTableName report
     * the same table.
     */
    public static final String DTO_TableName = "t_fah_evt_tracker_en";

    public static final String DTO_EntityName = "fah_evt_tracker_en";


    /**
     * Each index is a position in both dtoMeta arrays, and the getter and setter pass it. A
     * change to column order must touch the constants and both arrays. Example: gl_Line_Id is
     * the ninth name, so it is index 8, and requestId is last at 10.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_Src_BillType = 1;
    public static final int IDX_Src_BillId = 2;
    public static final int IDX_SourceEntry = 3;
    public static final int IDX_Src_BillEntryId = 4;
    public static final int IDX_XLA_Header_Id = 5;
    public static final int IDX_XLA_Line_Id = 6;
    public static final int IDX_GL_Header_Id = 7;
    public static final int IDX_GL_Line_Id = 8;
    public static final int IDX_ReverseFlag = 9;
    public static final int IDX_RequestId = 10;


    /**
     * Evaluated once at class load. The two arrays hold eleven entries each and must stay aligned
     * with each other and with the IDX constants. The id and reference columns are BaseProp, while
     * src_BillType, sourceEntry and reverseFlag are String.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
                                                                                             new String[] {"id", "src_BillType", "src_BillId", "sourceEntry", "src_BillEntryId", "xla_Header_Id", "xla_Line_Id", "gl_Header_Id", "gl_Line_Id", "reverseFlag", "requestId"},
                                                                                             new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp});

    public FahEvtTrackerEn0DTOs() {
        super();
    }

    /**
     * initialSize is passed on to the base constructor unchecked.
     */
    public FahEvtTrackerEn0DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Every instance returns the same static object, so changing it would affect all instances.
     */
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
       // The cast needs the slot to hold a Long or null; an Integer or String stored there would
       // throw ClassCastException at this line.
       return (Long)_getParamBufferColumnValue(IDX_Id);
	}

	/**
	 * Stores the value as given, null included; nothing converts it to the BaseProp type.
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
	public String getSourceEntry (){
       // sourceEntry is typed String in dtoMeta and read with a plain cast, unlike reverseFlag,
       // which goes through the converter.
       return (String)_getParamBufferColumnValue(IDX_SourceEntry);
	}

	public void setSourceEntry (String sourceEntry){
        _setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
	}
   
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_BillEntryId (){
       return (Long)_getParamBufferColumnValue(IDX_Src_BillEntryId);
	}

	public void setSrc_BillEntryId (Long src_BillEntryId){
        _setParamBufferColumnValue(IDX_Src_BillEntryId, src_BillEntryId);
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
	public Long getXLA_Line_Id (){
       return (Long)_getParamBufferColumnValue(IDX_XLA_Line_Id);
	}

	public void setXLA_Line_Id (Long xla_Line_Id){
        _setParamBufferColumnValue(IDX_XLA_Line_Id, xla_Line_Id);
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
	public Long getGL_Line_Id (){
       return (Long)_getParamBufferColumnValue(IDX_GL_Line_Id);
	}

	public void setGL_Line_Id (Long gl_Line_Id){
        _setParamBufferColumnValue(IDX_GL_Line_Id, gl_Line_Id);
	}
   
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getReverseFlag (){
       // reverseFlag is listed as String in dtoMeta but returned as Character, so the raw slot
       // value goes through ObjectConverterFactory.getCharacter instead of a cast.
       return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseFlag));
	}

	/**
	 * Writes a Character into a column that the metadata types as String; getReverseFlag reads it
	 * back through the converter.
	 */
	public void setReverseFlag (Character reverseFlag){
        _setParamBufferColumnValue(IDX_ReverseFlag, reverseFlag);
	}
   
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRequestId (){
       // requestId is the last slot, index 10; reading it relies on the buffer being sized from
       // the eleven-entry dtoMeta.
       return (Long)_getParamBufferColumnValue(IDX_RequestId);
	}

	public void setRequestId (Long requestId){
        _setParamBufferColumnValue(IDX_RequestId, requestId);
	}
   
}
