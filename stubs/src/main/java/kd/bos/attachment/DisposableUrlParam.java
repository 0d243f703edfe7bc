// Stand-in for the host platform's kd.bos.attachment.DisposableUrlParam: a one-time download URL of a file.
package kd.bos.attachment;

import java.io.Serializable;

public class DisposableUrlParam implements Serializable {
    private final String url, formId, entityNum;
    private final Object pkId;
    public DisposableUrlParam(String url, String formId, Object pkId, String entityNum) { this.url = url; this.formId = formId; this.pkId = pkId; this.entityNum = entityNum; }
    public String getUrl() { return url; }
    public String getFormId() { return formId; }
    public Object getPkId() { return pkId; }
    public String getEntityNum() { return entityNum; }
}
