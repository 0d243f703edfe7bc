// Stand-in for the host platform's kd.bos.mvc.SessionManager: finds open views by page id.
package kd.bos.mvc;

import kd.bos.form.IFormView;
import kd.bos.mvc.form.FormView;

public class SessionManager {
    private static final SessionManager CURRENT = new SessionManager();
    public static SessionManager getCurrent() { return CURRENT; }
    /**
     * This gives the same view as getView, plug-ins included, unlike the host, which gives the
     * view without its plug-ins.
     */
    public IFormView getView(String pageId) { return FormView.find(pageId); }
    public IFormView getViewNoPlugin(String pageId) { return FormView.find(pageId); }
}
