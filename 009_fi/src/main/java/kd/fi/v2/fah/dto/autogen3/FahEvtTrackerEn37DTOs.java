/*
 * Typed accessors over the column buffer that AbstractBaseDTOCollection keeps for the
 * t_fah_evt_tracker_en table, where each getter and setter reads or writes one slot chosen by an
 * IDX_ constant. The static dtoMeta lists the same eleven columns in the same order, with their
 * value types, and getDtoMeta hands it to the base class. An index, its column name and its type
 * must therefore stay aligned. Every getter is hidden from fastjson and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 事件跟踪表
 * 
 * 代码由工具代码生成器生成
 */
public class FahEvtTrackerEn37DTOs extends AbstractBaseDTOCollection {

	public final static String DTO_TableName = "t_fah_evt_tracker_en";
	public final static String DTO_EntityName = "fah_evt_tracker_en";

	/**
	 * Both constructors only delegate; initialCount is passed unchanged to the base class.
	 */
	public FahEvtTrackerEn37DTOs() {
		super();
	}

	public FahEvtTrackerEn37DTOs(int initialCount) {
		super(initialCount);
	}

	/**
	 * Slot positions 0 to 10; each must equal the position of the matching name and type in
	 * dtoMeta, so adding a column in the middle means renumbering every later index.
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
	 * Built once at class load; the name and type arrays are parallel, so for example position 9
	 * pairs reverseFlag with DataValueTypeEnum.String.
	 */
	public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
					new String[]{"id",	"src_BillType",	"src_BillId",	"sourceEntry",	"src_BillEntryId",	"xla_Header_Id",	"xla_Line_Id",	"gl_Header_Id",	"gl_Line_Id",	"reverseFlag",	"requestId"},
					new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,	DataValueTypeEnum.String,	DataValueTypeEnum.BaseProp,	DataValueTypeEnum.String,	DataValueTypeEnum.BaseProp,	DataValueTypeEnum.BaseProp,	DataValueTypeEnum.BaseProp,	DataValueTypeEnum.BaseProp,	DataValueTypeEnum.BaseProp,	DataValueTypeEnum.String,	DataValueTypeEnum.BaseProp});



	/**
	 * Gives the base class this table's column layout; all instances share the one static meta.
	 */
	@Override
	protected SimpleBaseDTOMeta getDtoMeta() {
		return FahEvtTrackerEn37DTOs.dtoMeta;
	}
	
	/**
	 * Both name getters return constants and are kept out of JSON output.
	 */
	@JSONField(serialize=false)
    @JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}

	@JSONField(serialize=false)
	@JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}

	/**
	 * Direct cast of the stored slot: a null value yields null, but a value of another type throws
	 * ClassCastException, and the same holds for each Long and String getter below.
	 */
	@JSONField(serialize=false)
    @JsonIgnore
	public Long getId() {
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}

	/**
	 * Setters carry no serialization annotations; each writes its argument into its own slot
	 * through the base class.
	 */
	public void setId(Long value) {
	    _setParamBufferColumnValue(IDX_Id, value);
	}

	@JSONField(serialize=false)
    @JsonIgnore
	public String getSrc_BillType() {
		return (String)_getParamBufferColumnValue(IDX_Src_BillType);
	}

	public void setSrc_BillType(String value) {
	    _setParamBufferColumnValue(IDX_Src_BillType, value);
	}

	@JSONField(serialize=false)
    @JsonIgnore
	public Long getSrc_BillId() {
		return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
	}

	public void setSrc_BillId(Long value) {
	    _setParamBufferColumnValue(IDX_Src_BillId, value);
	}

	@JSONField(serialize=false)
    @JsonIgnore
	public String getSourceEntry() {
		return (String)_getParamBufferColumnValue(IDX_SourceEntry);
	}

	public void setSourceEntry(String value) {
	    _setParamBufferColumnValue(IDX_SourceEntry, value);
	}

	@JSONField(serialize=false)
    @JsonIgnore
	public Long getSrc_BillEntryId() {
		return (Long)_getParamBufferColumnValue(IDX_Src_BillEntryId);
	}

	public void setSrc_BillEntryId(Long value) {
	    _setParamBufferColumnValue(IDX_Src_BillEntryId, value);
	}

	@JSONField(serialize=false)
    @JsonIgnore
	public Long getXLA_Header_Id() {
		return (Long)_getParamBufferColumnValue(IDX_XLA_Header_Id);
	}

	public void setXLA_Header_Id(Long value) {
	    _setParamBufferColumnValue(IDX_XLA_Header_Id, value);
	}

	@JSONField(serialize=false)
    @JsonIgnore
	public Long getXLA_Line_Id() {
		return (Long)_getParamBufferColumnValue(IDX_XLA_Line_Id);
	}

	public void setXLA_Line_Id(Long value) {
	    _setParamBufferColumnValue(IDX_XLA_Line_Id, value);
	}

	@JSONField(serialize=false)
    @JsonIgnore
	public Long getGL_Header_Id() {
		return (Long)_getParamBufferColumnValue(IDX_GL_Header_Id);
	}

	public void setGL_Header_Id(Long value) {
	    _setParamBufferColumnValue(IDX_GL_Header_Id, value);
	}

	@JSONField(serialize=false)
    @JsonIgnore
	public Long getGL_Line_Id() {
		return (Long)_getParamBufferColumnValue(IDX_GL_Line_Id);
	}

	public void setGL_Line_Id(Long value) {
	    _setParamBufferColumnValue(IDX_GL_Line_Id, value);
	}

	/**
	 * Converts through ObjectConverterFactory.getCharacter instead of casting; the meta types slot
	 * 9 as String while the setter stores a Character.
	 */
	@JSONField(serialize=false)
    @JsonIgnore
	public Character getReverseFlag() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseFlag));
	}

	public void setReverseFlag(Character value) {
	    _setParamBufferColumnValue(IDX_ReverseFlag, value);
	}

	/**
	 * Slot 10 is the last index and matches the eleventh entry of both meta arrays.
	 */
	@JSONField(serialize=false)
    @JsonIgnore
	public Long getRequestId() {
		return (Long)_getParamBufferColumnValue(IDX_RequestId);
	}

	public void setRequestId(Long value) {
	    _setParamBufferColumnValue(IDX_RequestId, value);
	}
}
