/*
 * Loads voucher templates by id, building each template model from the stored XML.
 */
package kd.fi.ai.mservice.builder.helper;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.VCHTemplate;
import kd.fi.ai.dap.DapCache;

/**
 * Loads voucher templates (ai_vchtemplate) as template models, by id.
 */
public class TplHelper {

    public Map<Long, VCHTemplate> loadVchTemplates(Collection<Long> templateIds) {
        Map<Long, VCHTemplate> templates = new HashMap<>(templateIds.size());
        // An empty id collection returns an empty map without querying.
        if (templateIds.isEmpty()) {
            return templates;
        }
        for (DynamicObject row : QueryServiceHelper.query("ai_vchtemplate", "id,fxml", new QFilter("id", "in", templateIds).toArray())) {
            // Ids that match no template row are absent from the returned map.
            templates.put(row.getLong("id"), DapCache.getTemplate(row.getLong("id"), row.getString("fxml")));
        }
        return templates;
    }
}
