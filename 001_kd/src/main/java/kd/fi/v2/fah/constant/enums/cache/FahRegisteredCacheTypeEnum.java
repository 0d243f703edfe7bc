package kd.fi.v2.fah.constant.enums.cache;

/**
 * Kind of a registered accounting-hub data cache service: which store keeps its entries.
 */
public enum FahRegisteredCacheTypeEnum {
    /** JVM memory of each node */
    JVM_Cache,
    /** Distributed cache shared by all nodes */
    Distributed_Cache
}
