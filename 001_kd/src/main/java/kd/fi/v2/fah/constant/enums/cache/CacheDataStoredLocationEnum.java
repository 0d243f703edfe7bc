package kd.fi.v2.fah.constant.enums.cache;

/**
 * Where a task's cached data item ended up.
 */
public enum CacheDataStoredLocationEnum {
    /** In the memory of the current node */
    Local_Memory,
    /** In the distributed cache, shared by all nodes */
    Distributed_Cache
}
