/*
 * Shows the book-date configuration list with readable text in place of raw keys and expression
 * JSON. It installs an anonymous ListDataProvider whose getData first fetches a page as usual and
 * then rewrites each row in place. For each row, the rewrite field key becomes that field's
 * display name in the source bill's metadata. The stored date expression becomes a description,
 * using the same BuildTree translation as the edit form.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.form.events.BeforeCreateListDataProviderArgs;
import kd.bos.list.plugin.AbstractListPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.mvc.list.ListDataProvider;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.util.BuildTree;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 入账日期取值配置列表插件
 */

public class FahBookDateListPlugin extends AbstractListPlugin {
    private static final Log logger = LogFactory.getLog(FahBookDateListPlugin.class);

    @Override
    public void beforeCreateListDataProvider(BeforeCreateListDataProviderArgs args) {
        super.beforeCreateListDataProvider(args);
        // The rows returned by super.getData are changed in place, so any paging or filtering done
        // by the base provider is kept.
        args.setListDataProvider(new ListDataProvider() {
            @Override
            public DynamicObjectCollection getData(int start, int limit) {
                DynamicObjectCollection rows = super.getData(start, limit);
                if (rows.isEmpty()) {
                    return rows;
                }
                for (DynamicObject row : rows) {
                    resetFields(row);
                }
                return rows;
            }
        });
    }

    /**
     * Both outputs start as null and are always written back, so a row without a source bill
     * number shows empty cells rather than raw keys or JSON.
     */
    private static void resetFields(DynamicObject row) {
        String reWriteFieldName = null;
        String dateValueDesc = null;
        String billTypeNum = row.getString("srcbilltype.number");
        if (null != billTypeNum) {
            // An exception at any step is logged, and whatever has not been computed yet stays
            // null. Because the display name is resolved first, a failure there also empties the
            // expression column.
            try {
                MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(billTypeNum);
                String rewriteField = row.getString("rewritefield");
                reWriteFieldName = mainEntityType.getProperty(rewriteField).getDisplayName().getLocaleValue();
                String dateValue = row.getString("entity.bookdatevalue");
                if (StringUtils.isNotBlank(dateValue)) {
                    VchTplExpression filterObj = SerializationUtils.fromJsonString(dateValue, VchTplExpression.class);
                    // The translation is passed as a supplier, so multiLangDesc decides whether it
                    // runs.
                    dateValueDesc = BuildTree.multiLangDesc(filterObj.getDescription().toString(), () -> BuildTree.tranExpression(filterObj.getExpression(), mainEntityType));
                }
            } catch (Exception e) {
                logger.error(e);
            }
        }
        row.set("rewritefield", reWriteFieldName);
        row.set("entity.bookdatevalue", dateValueDesc);
    }
}
