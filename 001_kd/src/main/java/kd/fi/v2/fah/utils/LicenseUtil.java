/*
 * Answers license questions for the module whose id is ParamUtils.appId. It checks whether the
 * tenant licenses that module and whether the current user is also in license group 401.
 * checkFahLicenseWithTips shows a tip on a form view when the module license is missing.
 */
package kd.fi.v2.fah.utils;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.IFormView;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.license.LicenseServiceHelper;

public class LicenseUtil {
    private static final Log logger = LogFactory.getLog(LicenseUtil.class);
    private static final Long finGroupId = 401L;


    public static  boolean hasFahLicense() {
        return LicenseServiceHelper.getLicenseModules().contains(ParamUtils.appId);
    }

    public static boolean hasFahLicenseWithUser() {
        // The user-group check runs first, and && skips the module check when that check fails.
        return LicenseServiceHelper.checkUserInGroup(RequestContext.get().getCurrUserId(), finGroupId).getHasLicense() && hasFahLicense();
    }

    public static void checkFahLicenseWithTips(IFormView view){
        if (null != view && !hasFahLicense()) {
            try {
                view.showTipNotification(ResManager.loadKDString("没有购买许可，如果功能使用受限，请联系系统管理员。",
                        "LicenseUtil_0", "fi-ai-common", new Object[0]));
            } catch (Exception e) {
                // A failure to show the tip is logged, not thrown, so the view still opens.
                logger.error(e);
            }
        }
    }
}
