// Stand-in for the host platform's kd.bos.entity.param.AppParam: which application parameters (app, view, org, book).
package kd.bos.entity.param;

import java.io.Serializable;

public class AppParam implements Serializable {
    private static final long serialVersionUID = 1L;
    private String appId;
    private String viewType;
    private Long orgId;
    private Long actBookId;

    public AppParam() {
    }

    public AppParam(String appId, String viewType, Long orgId, Long actBookId) {
        this.appId = appId;
        this.viewType = viewType;
        this.orgId = orgId;
        this.actBookId = actBookId;
    }

    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getViewType() { return viewType; }
    public void setViewType(String viewType) { this.viewType = viewType; }
    public Long getOrgId() { return orgId; }
    public void setOrgId(Long orgId) { this.orgId = orgId; }
    public Long getActBookId() { return actBookId; }
    public void setActBookId(Long actBookId) { this.actBookId = actBookId; }

    /** Identity of the parameter set, used as a storage key. */
    public String key() {
        return appId + "|" + viewType + "|" + orgId + "|" + (actBookId == null ? 0L : actBookId);
    }
}
