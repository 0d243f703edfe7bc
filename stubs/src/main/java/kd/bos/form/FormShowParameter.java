// Stand-in for the host platform's kd.bos.form.FormShowParameter: what to open (form id, parameters, callback, status).
package kd.bos.form;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import kd.bos.bill.OperationStatus;

public class FormShowParameter implements Serializable {
    private String formId;
    private String pageId = UUID.randomUUID().toString().replace("-", "");
    private String parentPageId;
    private String parentFormId;
    private String caption;
    private Map<String, Object> customParams = new LinkedHashMap<>();
    private CloseCallBack closeCallBack;
    private OperationStatus status = OperationStatus.ADDNEW;
    private final OpenStyle openStyle = new OpenStyle();
    private boolean hasRight;
    private String appId;
    private boolean showTitle = true;

    public String getFormId() { return formId; }
    public void setFormId(String formId) { this.formId = formId; }
    public String getPageId() { return pageId; }
    public void setPageId(String pageId) { this.pageId = pageId; }
    public String getParentPageId() { return parentPageId; }
    public void setParentPageId(String parentPageId) { this.parentPageId = parentPageId; }
    public String getParentFormId() { return parentFormId; }
    public void setParentFormId(String parentFormId) { this.parentFormId = parentFormId; }
    public String getCaption() { return caption; }
    public void setCaption(String caption) { this.caption = caption; }
    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    @SuppressWarnings("unchecked")
    public <T> T getCustomParam(String key) { return (T) customParams.get(key); }
    public void setCustomParam(String key, Object value) { customParams.put(key, value); }
    public Map<String, Object> getCustomParams() { return customParams; }
    public void setCustomParams(Map<String, ?> params) { if (params != null) customParams.putAll(params); }
    public CloseCallBack getCloseCallBack() { return closeCallBack; }
    public void setCloseCallBack(CloseCallBack closeCallBack) { this.closeCallBack = closeCallBack; }
    public OperationStatus getStatus() { return status; }
    public void setStatus(OperationStatus status) { this.status = status; }
    public OpenStyle getOpenStyle() { return openStyle; }
    public boolean isShowTitle() { return showTitle; }
    public void setShowTitle(boolean showTitle) { this.showTitle = showTitle; }
    public boolean isHasRight() { return hasRight; }
    public void setHasRight(boolean hasRight) { this.hasRight = hasRight; }
}
