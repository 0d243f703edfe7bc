// Stand-in for the host platform's kd.bos.servicehelper.AttachmentServiceHelper: one-time download URLs are the file URLs themselves.
package kd.bos.servicehelper;

import kd.bos.attachment.DisposableUrlParam;

public class AttachmentServiceHelper {
    public static String genCustomAttachUrl(DisposableUrlParam param) {
        return param.getUrl();
    }
}
