// Stand-in for the host platform's kd.bos.servicehelper.basedata.AssistantDataServiceHelper: assistant-data groups
// (bos_assistantdatagroup) with their control strategy and org view, when described in kdmeta.json.
package kd.bos.servicehelper.basedata;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class AssistantDataServiceHelper {
    private static final String GROUP = "bos_assistantdatagroup";

    private static String groupValue(Long typeId, String field) {
        if (typeId == null || !EntityMetadataCache.exists(GROUP) || EntityMetadataCache.getDataEntityType(GROUP).getProperty(field) == null) return null;
        DynamicObject row = QueryServiceHelper.queryOne(GROUP, field, new QFilter[]{new QFilter("id", "=", typeId)});
        return row == null ? null : row.getString(field);
    }

    public static String getAssistantDataCtrlstrategy(Long typeId) {
        return groupValue(typeId, "ctrlstrategy");
    }

    public static String getAssistantDataCtrlView(Long typeId) {
        return groupValue(typeId, "ctrlview");
    }

    /** The assistant data of the type visible to the org: every row of the type. */
    public static QFilter getAssistantDataFilter(Long typeId, Long orgId) {
        return new QFilter("group", "=", typeId);
    }
}
