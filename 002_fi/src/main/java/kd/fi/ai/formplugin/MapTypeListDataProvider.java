/*
 * Wraps the list read. getData delegates to ListDataProvider; on a runtime failure it logs the
 * error, keeps its text in errMsg and returns an empty collection of the list's entity type.
 */
package kd.fi.ai.formplugin;

import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.mvc.list.ListDataProvider;

/**
 * 科目匹配映射列表数据源: reads the rows of the account-mapping list; a failure to read them is
 * kept as a message for the list to show, and the page is then empty instead of broken.
 */
public class MapTypeListDataProvider extends ListDataProvider {

    private static final Log logger = LogFactory.getLog(MapTypeListDataProvider.class);

    private String errMsg;

    @Override
    public DynamicObjectCollection getData(int start, int limit) {
        // Cleared on every read, so a later success drops an earlier failure's message.
        errMsg = null;
        try {
            return super.getData(start, limit);
        } catch (RuntimeException e) {
            logger.error(e);
            // A failure with no message, such as a bare NullPointerException, is kept as its
            // toString.
            errMsg = e.getMessage() == null ? e.toString() : e.getMessage();
            return new DynamicObjectCollection(EntityMetadataCache.getDataEntityType(getEntityId()), null);
        }
    }

    /** The message of the last failed read; null when it succeeded. */
    public String getErrMsg() {
        return errMsg;
    }
}
