/*
 * Table metadata as a string-keyed collection of columns that can also be read as multiple values
 * and carries its own key; the hierarchy level defaults to 0.
 */
package kd.fi.v2.fah.models.table.meta;

import kd.bos.dataentity.collections.IKeyedCollectionBase;
import kd.fi.v2.fah.storage.IDataItemKey;
import kd.fi.v2.fah.storage.IReadMultiValue;

public interface ISimpleTableMeta<META_KEY, COL extends ISimpleTableColumnMeta> extends IReadMultiValue<COL>, IKeyedCollectionBase<String /*numOrAliasKey*/, COL>, IDataItemKey<META_KEY> {
    META_KEY getTableKey();

    default int getHierarchyLevel() {
        return 0;
    }
}
