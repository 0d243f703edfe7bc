/*
 * Holds the single instance in a static field created when the class loads; the private
 * constructor prevents any other instance.
 */
package kd.fi.v2.fah.cache.common.impl;

/**
 * The JVM-wide pool of reference-data caches that the data-processing tasks of all requests
 * share. One instance per JVM.
 */
public final class FahJVMRefDataCachePoolMgrImpl {

    public static final FahJVMRefDataCachePoolMgrImpl instance = new FahJVMRefDataCachePoolMgrImpl();

    private FahJVMRefDataCachePoolMgrImpl() {
    }
}
