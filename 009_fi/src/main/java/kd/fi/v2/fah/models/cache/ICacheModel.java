/*
 * Marker for cache models, adding only a typed item key from IDataItemKey.
 */
package kd.fi.v2.fah.models.cache;

import kd.fi.v2.fah.storage.IDataItemKey;

public interface ICacheModel<K> extends IDataItemKey<K> {
}
