// Stand-in for the host platform's kd.bos.context.RequestContext: per-thread request data (user, org, tenant from system properties).
package kd.bos.context;

import java.io.Serializable;
import java.util.UUID;

public class RequestContext implements Serializable {
    private static final ThreadLocal<RequestContext> CURRENT = new ThreadLocal<>();

    /**
     * These defaults take the place of the signed-in session that the platform uses to fill the
     * context.
     */
    private String userId = System.getProperty("kd.user.id", "1");
    private String userName = System.getProperty("kd.user.name", "administrator");
    private long orgId = Long.getLong("kd.org.id", 100000L);
    private String tenantId = System.getProperty("kd.tenant.id", "default");
    private String accountId = System.getProperty("kd.account.id", "default");
    private String client = System.getProperty("kd.client", "web");
    private String loginIP = System.getProperty("kd.login.ip", "127.0.0.1");
    private String traceId = UUID.randomUUID().toString().replace("-", "");
    private RequestTimeoutContext requestTimeoutContext;

    /** The current thread's context; one made from the settings when none is set. */
    public static RequestContext get() { return getOrCreate(); }

    public static RequestContext getOrCreate() {
        RequestContext rc = CURRENT.get();
        if (rc == null) {
            rc = new RequestContext();
            CURRENT.set(rc);
        }
        return rc;
    }

    /** Sets a copy of the given context as the current thread's context and returns the copy. */
    public static RequestContext copyAndSet(RequestContext source) {
        RequestContext rc = new RequestContext();
        if (source != null) {
            rc.userId = source.userId;
            rc.userName = source.userName;
            rc.orgId = source.orgId;
            rc.tenantId = source.tenantId;
            rc.accountId = source.accountId;
            rc.client = source.client;
            rc.loginIP = source.loginIP;
            rc.traceId = source.traceId;
            rc.requestTimeoutContext = source.requestTimeoutContext;
        }
        CURRENT.set(rc);
        return rc;
    }

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public long getCurrUserId() { return Long.parseLong(userId); }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public long getOrgId() { return orgId; }
    public void setOrgId(long orgId) { this.orgId = orgId; }
    public String getTenantId() { return tenantId; }
    public void setTenantId(String tenantId) { this.tenantId = tenantId; }
    public String getAccountId() { return accountId; }
    public void setAccountId(String accountId) { this.accountId = accountId; }
    public String getClient() { return client; }
    public String getLoginIP() { return loginIP; }
    public kd.bos.lang.Lang getLang() { return kd.bos.lang.Lang.get(); }
    public String getTraceId() { return traceId; }
    public void setTraceId(String traceId) { this.traceId = traceId; }
    public RequestTimeoutContext getRequestTimeoutContext() { return requestTimeoutContext; }
    public void setRequestTimeoutContext(RequestTimeoutContext ctx) { this.requestTimeoutContext = ctx; }

    /** When the current request started, for callers that watch the time they have left. */
    public static class RequestTimeoutContext implements Serializable {
        private final long startTime;

        public RequestTimeoutContext(long startTime) { this.startTime = startTime; }

        public long getStartTime() { return startTime; }
    }
}
