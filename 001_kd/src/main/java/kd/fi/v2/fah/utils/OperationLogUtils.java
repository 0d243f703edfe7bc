/*
 * Writes one application operation-log record per call. It fills an AppLogInfo with the current
 * request's user, org, client type and login IP, the server's current time, and the caller's
 * entity number, bill id and number, and operation text, then hands it to LogServiceHelper. The
 * three-argument overload logs with no bill id or number. Any exception is caught and only its
 * message is logged, so a logging failure does not reach the caller.
 */
package kd.fi.v2.fah.utils;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.log.api.AppLogInfo;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.TimeServiceHelper;
import kd.bos.servicehelper.log.LogServiceHelper;

public class OperationLogUtils {
    private static final Log logger = LogFactory.getLog(OperationLogUtils.class);

    public static void addLog(String entityType,String opName,String opDescription) {
        addLog(entityType, null, null, opName, opDescription);
    }

    public static void addLog(String entityType,String billId,String billNo,String opName,String opDescription) {
        try {
            AppLogInfo info = new AppLogInfo();
            info.setUserID(Long.valueOf(RequestContext.get().getUserId()));
            // The business application id comes from the cached entity metadata row whose number
            // equals entityType; when no such row exists, the record is saved without it.
            DynamicObject obj = BusinessDataServiceHelper.loadSingleFromCache("bos_entityobject", new QFilter[]{new QFilter("number", "=", entityType)});
            if (obj != null) {
                info.setBizAppID(obj.getString("bizappid.id"));
            }
            info.setBizObjID(entityType);
            info.setOrgID(RequestContext.get().getOrgId());
            info.setOpTime(TimeServiceHelper.now());
            info.setClientType(RequestContext.get().getClient());
            info.setClientIP(RequestContext.get().getLoginIP());
            info.setModifyBillID(billId);
            info.setModifyBillNo(billNo);
            info.setOpName(opName);
            info.setOpDescription(opDescription);
            LogServiceHelper.addLog(info);
        }catch (Exception e){
            logger.error(e.getMessage());
        }
    }
}
