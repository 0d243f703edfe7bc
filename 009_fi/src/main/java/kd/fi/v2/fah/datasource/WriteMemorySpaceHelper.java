/*
 * Copies one data row into an array laid out by field alias positions.
 */
package kd.fi.v2.fah.datasource;

import java.util.Iterator;

import kd.bos.algo.Row;
import kd.fi.v2.fah.models.event.eventrule.FieldAliasInfo;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;

public class WriteMemorySpaceHelper {
    public static Object[] writeDataToSpace(Row row, BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos) {
        Object[] result = new Object[fieldAliasInfos.size()];
        Iterator<FieldAliasInfo> iterator = fieldAliasInfos.iterator();
        while (iterator.hasNext()) {
            FieldAliasInfo alias = iterator.next();
            String fieldAlias = alias.getAlias();
            int writePos = alias.getWritePos();
            // Each alias writes its row value to its own slot; a write position outside 0 to size
            // minus one throws, and slots that no alias names stay null.
            result[writePos] = row.get(fieldAlias);
        }
        return result;
    }
}
