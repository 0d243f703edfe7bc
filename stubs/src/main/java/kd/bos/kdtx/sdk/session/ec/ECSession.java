// Stand-in for the host platform's kd.bos.kdtx.sdk.session.ec.ECSession: an eventual-consistency session that collects service calls to make after commit.
package kd.bos.kdtx.sdk.session.ec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kd.bos.db.DBRoute;

public class ECSession {
    private final String name;
    private DBRoute dbRoute;
    private String businessType;
    private List<String> businessInfo;
    private final List<Object[]> registered = new ArrayList<>();

    public ECSession(String name) { this.name = name; }

    public String getName() { return name; }
    public void setDbRoute(DBRoute dbRoute) { this.dbRoute = dbRoute; }
    public DBRoute getDbRoute() { return dbRoute; }
    public void setBusinessType(String businessType) { this.businessType = businessType; }
    public void setBusinessInfo(List<String> businessInfo) { this.businessInfo = businessInfo; }

    /** Records a call of service serviceName in app cloudId/appId with param, with the current business type and ids. */
    public void register(String cloudId, String appId, String serviceName, Object param) {
        registered.add(new Object[]{cloudId, appId, serviceName, param, businessType, businessInfo});
    }

    /** The recorded calls: cloud, app, service, param, business type, business ids. */
    public List<Object[]> getRegistered() { return Collections.unmodifiableList(registered); }

    /** Drops the recorded calls. */
    public void rollback() { registered.clear(); }
}
