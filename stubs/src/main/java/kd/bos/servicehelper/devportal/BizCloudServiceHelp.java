// Stand-in for the host platform's kd.bos.servicehelper.devportal.BizCloudServiceHelp: business clouds from the
// bos_devportal_bizcloud entity (none when it is not described).
package kd.bos.servicehelper.devportal;

import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.servicehelper.QueryServiceHelper;

public class BizCloudServiceHelp {
    public static DynamicObjectCollection getAllBizClouds() {
        if (!EntityMetadataCache.exists("bos_devportal_bizcloud")) return new DynamicObjectCollection();
        return QueryServiceHelper.query("bos_devportal_bizcloud", "id, number, name", null, "number");
    }
}
