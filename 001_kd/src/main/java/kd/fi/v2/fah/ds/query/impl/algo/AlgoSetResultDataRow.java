/*
 * Reads column values from a kd.bos.algo Row by index for the shared row view, and can expose the
 * raw value array when the Row is a SettableArrayRow. An optional row-id column, -1 when unset,
 * backs getRowId.
 */
package kd.fi.v2.fah.ds.query.impl.algo;

import kd.bos.algo.Row;
import kd.bos.algo.dataset.SettableArrayRow;
import kd.fi.v2.fah.ds.query.impl.common.AbstractQueryResultDataRow;
import kd.fi.v2.fah.exception.FahNotSupportedException;

public class AlgoSetResultDataRow extends AbstractQueryResultDataRow<Row, AlgoSetQueryResultMeta> {

	protected int rowIdColumnIndex = -1;

	protected AlgoSetResultDataRow(AlgoSetQueryResultMeta meta) {
		super(meta);
	}

	public AlgoSetResultDataRow(Row sourceDataRow, AlgoSetQueryResultMeta meta) {
		super(sourceDataRow, meta);
	}

	protected AlgoSetResultDataRow(AlgoSetQueryResultMeta meta, int rowIdColumnIndex) {
		super(meta);
		this.rowIdColumnIndex = rowIdColumnIndex;
	}

	public AlgoSetResultDataRow(Row sourceDataRow, AlgoSetQueryResultMeta meta, int rowIdColumnIndex) {
		super(sourceDataRow, meta);
		this.rowIdColumnIndex = rowIdColumnIndex;
	}

	@Override
	protected Object __directGetColumnValue(int columnIndex) {
		return sourceRow.get(columnIndex);
	}

	public int getRowIdColumnIndex() {
		return rowIdColumnIndex;
	}

	@Override
	public Object getRowId() {
		// Reads the raw, unconverted value; with no row-id column set, the call throws
		// IllegalArgumentException.
		if (rowIdColumnIndex >= 0) {
			return sourceRow.get(rowIdColumnIndex);
		} else {
			throw new IllegalArgumentException("Row ID Column Index is null!");
		}
	}

	@Override
	public boolean isArrayRow() {
		return sourceRow instanceof SettableArrayRow;
	}

	@Override
	public Object[] values() {
		if (sourceRow instanceof SettableArrayRow) {
			Object[] result = ((SettableArrayRow) sourceRow).values();
			// Conversion rewrites the array returned by values() in place, one slot per converter
			// starting at index 0, and that same array is returned.
			if (enableForceDataConvert) {
				// 将result每一列值按照column value convert转换
				for (int i = 0; i < columnDataConvertors.length; i++) {
					result[i] = columnDataConvertors[i].convert(result[i]);
				}
			}
			return result;
		}
		// Any other Row type fails, and the message names its class.
		throw new FahNotSupportedException(String.format("%s Not Support get Array Values", sourceRow.getClass()));
	}

}
