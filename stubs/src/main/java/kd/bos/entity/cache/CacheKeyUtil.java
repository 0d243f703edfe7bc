// Stand-in for the host platform's kd.bos.entity.cache.CacheKeyUtil: the account part of cache keys.
package kd.bos.entity.cache;

import kd.bos.context.RequestContext;

public class CacheKeyUtil {
    public static String getAcctId() {
        return RequestContext.get().getAccountId();
    }
}
