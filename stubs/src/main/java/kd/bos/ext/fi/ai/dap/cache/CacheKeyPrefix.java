// Stand-in for the host platform's kd.bos.ext.fi.ai.dap.cache.CacheKeyPrefix: the groups local cache keys belong to.
package kd.bos.ext.fi.ai.dap.cache;

public enum CacheKeyPrefix {
    SYS_PARAM, GL_ACCOUNT_BASEDATAFILED, GENERATE_VOUCHER_INFO, ACCOUNT_BOOK_VERSION
}
