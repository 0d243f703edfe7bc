/*
 * Adapts a kd.bos.algo RowMeta to IQueryResultMeta, delegating every field query to it, and can
 * build one from an ordered name-to-type map. It also converts a raw Row value through the
 * DataType of that value's column.
 */
package kd.fi.v2.fah.ds.query.impl.algo;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kd.bos.algo.DataType;
import kd.bos.algo.Field;
import kd.bos.algo.Row;
import kd.bos.algo.RowMeta;
import kd.fi.v2.fah.ds.query.IQueryResultMeta;

/***
 * 二维数据源 Meta信息
 */
public class AlgoSetQueryResultMeta implements IQueryResultMeta {

    protected RowMeta sourceRowMeta;

    public AlgoSetQueryResultMeta(RowMeta datasetRowMeta) {
        sourceRowMeta = datasetRowMeta;
        // The field is assigned before the check, but a null RowMeta still fails construction with
        // IllegalArgumentException.
        if (datasetRowMeta == null) {
            throw new IllegalArgumentException("Invalid AlgoDataSet RowMeta!");
        }
    }

    /**
     * Column order follows the LinkedHashMap's insertion order, so entries a: Long then b: String
     * put a at index 0 and b at 1.
     */
    public static AlgoSetQueryResultMeta createAlgoDataSetQueryResultMeta(LinkedHashMap<String, DataType> fieldInfos) {

        List<Field> fieldList = new LinkedList<>();
        for (Map.Entry<String, DataType> en : fieldInfos.entrySet()) {
            fieldList.add(new Field(en.getKey(), en.getValue()));
        }

        return new AlgoSetQueryResultMeta(new RowMeta(fieldList.toArray(new Field[0])));
    }

    public Object __getRowValue(int columnIndex, Row srcRow) {
        DataType dataType = sourceRowMeta.getField(columnIndex).getDataType();
        return dataType.convertValue(srcRow.get(columnIndex));
    }

    @Override
    public int getFieldCount() {
        return sourceRowMeta.getFieldCount();
    }

    @Override
    public Field[] getFields() {
        return sourceRowMeta.getFields();
    }

    @Override
    public Field getField(int columnIndex) {
        return sourceRowMeta.getField(columnIndex);
    }

    @Override
    public int getFieldIndex(String columnName, boolean throwException) {
        // A null name gives -1 without asking RowMeta, whatever throwException says.
        return columnName == null ? -1 : sourceRowMeta.getFieldIndex(columnName, throwException);
    }
}
