// Stand-in for the host platform's kd.bos.entity.AppMetadataCache: applications by number (the id is the number).
package kd.bos.entity;

public class AppMetadataCache {
    public static AppInfo getAppInfo(String appNumber) {
        return new AppInfo(appNumber, appNumber);
    }
}
