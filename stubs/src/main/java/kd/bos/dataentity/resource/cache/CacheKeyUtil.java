// Stand-in for the host platform's kd.bos.dataentity.resource.cache.CacheKeyUtil: the account (tenant data center) id used in cache keys.
package kd.bos.dataentity.resource.cache;

public final class CacheKeyUtil {
    private CacheKeyUtil() {
    }

    /** The account id of this instance: system property kd.acctId, else "default". */
    public static String getAcctId() {
        return System.getProperty("kd.acctId", "default");
    }
}
