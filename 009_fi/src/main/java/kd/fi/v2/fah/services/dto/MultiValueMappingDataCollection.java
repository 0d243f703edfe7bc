/*
 * Reads the whole data set in the constructor, grouping rows by fid into MappingData objects kept
 * in first-seen order. Iteration then only walks the grouped results, so the data set is consumed
 * once, at construction.
 */
package kd.fi.v2.fah.services.dto;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.fi.v2.fah.models.valueset.IValueSetMeta;

/**
 * Multi-value mapping rows read from a data set, one row per value (fid, fserialnumber,
 * feffectdate, fexpiredate, fstatus, fseq = input column index, fvalue), joined into one
 * MappingData per fid.
 */
public class MultiValueMappingDataCollection implements Iterable<MappingData> {
    private final Map<Long, MappingData> mappings = new LinkedHashMap<>();

    public MultiValueMappingDataCollection(IValueSetMeta inputMeta, DataSet dataSet) {
        int colCount = inputMeta.columnCnt();
        while (dataSet.hasNext()) {
            Row row = dataSet.next();
            long id = row.getLong("fid");
            // Header fields come from the first row seen for each fid. Later rows with the same
            // fid only add values, so any differing header columns in them are ignored.
            MappingData mapping = mappings.computeIfAbsent(id, k -> {
                MappingData data = new MappingData(colCount);
                data.setMappingId(id);
                Integer serialNumber = row.getInteger("fserialnumber");
                // A null serial number becomes 0.
                data.setSerialNumber(serialNumber == null ? 0 : serialNumber);
                data.setEffectDate(row.getDate("feffectdate"));
                data.setExpireDate(row.getDate("fexpiredate"));
                data.setStatus(row.getString("fstatus"));
                return data;
            });
            // fseq picks the input column for the value. Two rows (fid 7, fseq 0, "A") and (fid 7,
            // fseq 0, "B") both go to column 0 of mapping 7, and addFieldValue decides how the two
            // values are kept.
            mapping.addFieldValue(row.getInteger("fseq"), row.get("fvalue"));
        }
    }

    @Override
    public Iterator<MappingData> iterator() {
        return mappings.values().iterator();
    }
}
