package kd.fi.v2.fah.resource;

import kd.fi.v2.fah.storage.IDataItemKey;
import kd.fi.v2.fah.storage.IGrpDataItemKey;

/**
 * Gives the data of the resources of one or more categories; keyed by getItemKey when registered.
 */
public interface IResourceDataProvider extends IDataItemKey<String> {

    /** The resource item of the given key, as returnType; null when not found. */
    <T> T getDataResource(ValueSourceCategoryEnum resourceCategory, Object resourceType, IGrpDataItemKey resourceKey,
                          Class<T> returnType);

    /** The resource item at the given index, as returnType; null when not found. */
    <T> T getDataResource(ValueSourceCategoryEnum resourceCategory, Object resourceType, int resourceIndex,
                          Class<T> returnType);

    /** Removes one resource item; returns it, or null when not found. */
    Object removeDataResource(ValueSourceCategoryEnum resourceCategory, Object resourceType, IGrpDataItemKey resourceKey);
}
