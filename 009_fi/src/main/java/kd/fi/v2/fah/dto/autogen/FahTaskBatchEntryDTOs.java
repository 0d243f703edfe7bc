/*
 * Holds rows of the task batch entry table as columns in the buffer managed by
 * AbstractBaseDTOCollection, with typed getters and setters that each read or write one column by
 * a fixed index. The IDX_ constants, the column names and the value types in dtoMeta share one
 * order, so index 2 maps to seqNo and to DataValueTypeEnum.Int.
 */
package kd.fi.v2.fah.dto.autogen;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahTaskBatchEntryDTOs extends AbstractBaseDTOCollection {

	public static final String DTO_TableName = "t_fah_task_batch_en";

	public static final String DTO_EntityName = "fah_task_batch_en";


	public static final int IDX_id = 0;

	public static final int IDX_EntryId = 1;

	public static final int IDX_SeqNo = 2;

	public static final int IDX_SrcBillId = 3;

	public static final int IDX_Status = 4;

	/**
	 * Position in both arrays is the column index the accessors use; changing a name without its
	 * matching type and IDX_ constant would make the getters cast the wrong column.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
			DTO_TableName, 
			new String[] {"id","entryId","seqNo","srcBillId","status"}, 
			new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String});

	public FahTaskBatchEntryDTOs() {
		super();
	}

	public FahTaskBatchEntryDTOs(int initialSize) {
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
	public long getid() {
		// The cast to primitive long unboxes, so the column must hold a non-null Long before this
		// getter is called.
		return (long) _getParamBufferColumnValue(IDX_id);
	}

	public void setid(long id) {
		 _setParamBufferColumnValue(IDX_id, id);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public long getEntryId() {
		return (long) _getParamBufferColumnValue(IDX_EntryId);
	}

	public void setEntryId(long entryId) {
		 _setParamBufferColumnValue(IDX_EntryId, entryId);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public int getSeqNo() {
		// seqNo is the only Int column here and is cast to primitive int, so it must hold an
		// Integer; a stored Long would fail the cast.
		return (int) _getParamBufferColumnValue(IDX_SeqNo);
	}

	public void setSeqNo(int seqNo) {
		 _setParamBufferColumnValue(IDX_SeqNo, seqNo);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public long getSrcBillId() {
		return (long) _getParamBufferColumnValue(IDX_SrcBillId);
	}

	public void setSrcBillId(long srcBillId) {
		 _setParamBufferColumnValue(IDX_SrcBillId, srcBillId);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public char getStatus() {
		// Status is handed to the converter instead of being cast, and the setter stores the char
		// autoboxed as a Character.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
	}

	public void setStatus(char status) {
		 _setParamBufferColumnValue(IDX_Status, status);
	}
}
