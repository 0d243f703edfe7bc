/*
 * Pairs a value-fetching handle with the slot or slots of an ISqlParamBuffer that its result
 * fills. execute asks the handle for a value for the buffer's current row. It then writes that
 * value either to one index or, element by element, to an array of indexes. batchExecute and
 * beforeGetValue pass their arguments straight to the same handle. toString renders the whole
 * object, handle included, as JSON.
 */
package kd.fi.v2.fah.models.xla;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.Collection;

import kd.fi.v2.fah.getvaluehandle.GetValueContext;
import kd.fi.v2.fah.getvaluehandle.datainterface.IGetValueHandle;
import kd.fi.v2.fah.models.event.eventrule.FieldAliasInfo;
import kd.fi.v2.fah.sqlbuilder.ISqlParamBuffer;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.storage.impl.SupplementaryField;

public class AutoSetValueHandle {
	/**
	 * Ordinal -1 puts the handle first in the JSON, and WriteClassName records its concrete class
	 * alongside its fields.
	 */
	@JSONField(ordinal = -1, serialzeFeatures={SerializerFeature.WriteClassName})
	private IGetValueHandle getValueHandle;
	private int writeIndex;
	private int[] writeIndexCol;
	/**
	 * Chooses the write mode. The two argument constructors set it to true or false, but the
	 * no-arg constructor leaves it null, so it must be set before execute unboxes it.
	 */
	private Boolean singleValue;

	public AutoSetValueHandle() {}

	public AutoSetValueHandle(IGetValueHandle getValueHandle, int writeIndex) {
		this.getValueHandle = getValueHandle;
		this.singleValue = true;
		this.writeIndex = writeIndex;
	}

	public AutoSetValueHandle(IGetValueHandle getValueHandle, int[] writeIndexCol) {
		this.getValueHandle = getValueHandle;
		this.singleValue = false;
		this.writeIndexCol = writeIndexCol;
	}

	public void execute(Object[] value, BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos,
						ISqlParamBuffer sqlParamBuffer, SupplementaryField supplementaryField, GetValueContext getValueContext) {
		// writeIndex is passed in both modes; in the multi-index mode it keeps whatever value it
		// was given, 0 unless set.
		Object result = getValueHandle.getValue(value, fieldAliasInfos, supplementaryField, writeIndex,
				sqlParamBuffer.getCurrentRow(), getValueContext);
		if (singleValue) {
			sqlParamBuffer.set(writeIndex, result);
		} else {
			// A null result in multi-index mode writes nothing, whereas single mode writes null
			// into its slot.
			if(result == null) {
				return;
			}
			// The result must be an Object[] at least as long as writeIndexCol: with writeIndexCol
			// {4, 7} and result {a, b}, a goes to slot 4 and b to slot 7.
			Object[] newResult = (Object[]) result;
			for (int i = 0; i < writeIndexCol.length; ++i) {
				sqlParamBuffer.set(writeIndexCol[i], newResult[i]);
			}
		}
	}

	public void batchExecute(Collection<Object[]> values,
							 BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos) {
		getValueHandle.batchGetValue(values, fieldAliasInfos);
	}

	public IGetValueHandle getGetValueHandle() {
		return getValueHandle;
	}

	public void setGetValueHandle(IGetValueHandle getValueHandle) {
		this.getValueHandle = getValueHandle;
	}

	public int getWriteIndex() {
		return writeIndex;
	}

	public void setWriteIndex(int writeIndex) {
		this.writeIndex = writeIndex;
	}

	public int[] getWriteIndexCol() {
		return writeIndexCol;
	}

	public void setWriteIndexCol(int[] writeIndexCol) {
		this.writeIndexCol = writeIndexCol;
	}

	public Boolean getSingleValue() {
		return singleValue;
	}

	public void setSingleValue(Boolean singleValue) {
		this.singleValue = singleValue;
	}

	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}

	public void beforeGetValue(Object[] value, BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos,
							   SupplementaryField supplementaryField, GetValueContext getValueContext) {
		getValueHandle.beforeGetValue(value, fieldAliasInfos, supplementaryField, getValueContext);
	}
}
