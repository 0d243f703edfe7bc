/*
 * Wraps a data set and converts each row into a MapInput only as it is iterated, reading no rows
 * up front. Every iterator shares the one data set, so rows taken by one iterator are gone for any
 * other, and a second pass yields nothing.
 */
package kd.fi.v2.fah.services.dto;

import java.util.Iterator;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.fi.v2.fah.models.mapping.IMapInput;
import kd.fi.v2.fah.models.mapping.impl.MapInput;
import kd.fi.v2.fah.models.valueset.IValueSetMeta;

/**
 * Single-value mapping rows read from a data set: one input per row (fid, fserialnumber,
 * feffectdate, fexpiredate, fstatus and the input columns by their db field). Iterates the data
 * set once.
 */
public class SingleValueMappingDataCollection implements Iterable<IMapInput> {
    protected final IValueSetMeta inputMeta;
    protected final DataSet dataSet;

    public SingleValueMappingDataCollection(IValueSetMeta inputMeta, DataSet dataSet) {
        this.inputMeta = inputMeta;
        this.dataSet = dataSet;
    }

    public IValueSetMeta getInputMeta() {
        return inputMeta;
    }

    @Override
    public Iterator<IMapInput> iterator() {
        return new Iterator<IMapInput>() {
            @Override
            public boolean hasNext() {
                // hasNext and next pass straight through to the data set, so stepping past the end
                // behaves as the data set does.
                return dataSet.hasNext();
            }

            @Override
            public IMapInput next() {
                return toMapInput(dataSet.next());
            }
        };
    }

    protected IMapInput toMapInput(Row row) {
        MapInput<Object> input = new MapInput<>();
        input.setMeta(inputMeta);
        // One slot per input column; slot i is read from the db field the meta gives for sequence
        // i, so values follow the meta's column order, not the data set's. Example: seq 0 -> "f1"
        // and seq 1 -> "f2" give {row.f1, row.f2}.
        Object[] values = new Object[inputMeta.columnCnt()];
        for (int i = 0; i < values.length; i++) {
            values[i] = row.get(inputMeta.getColumnBySeq(i).getDbFieldNum());
        }
        input.setValues(values);
        input.setId(row.getLong("fid"));
        Integer serialNumber = row.getInteger("fserialnumber");
        // A null serial number becomes 0, the same as in the multi-value reader.
        input.setSerialNumber(serialNumber == null ? 0 : serialNumber);
        input.setEffectDate(row.getDate("feffectdate"));
        input.setExpireDate(row.getDate("fexpiredate"));
        input.setStatus(row.getString("fstatus"));
        return input;
    }
}
