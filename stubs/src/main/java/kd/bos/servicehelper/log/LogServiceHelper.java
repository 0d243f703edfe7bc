// Stand-in for the host platform's kd.bos.servicehelper.log.LogServiceHelper: keeps the business operation log in memory.
package kd.bos.servicehelper.log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kd.bos.log.api.AppLogInfo;

public class LogServiceHelper {
    private static final List<AppLogInfo> LOGS = new CopyOnWriteArrayList<>();

    /**
     * Host persists entries; here nothing reads them.
     */
    public static void addLog(AppLogInfo info) {
        LOGS.add(info);
    }
}
