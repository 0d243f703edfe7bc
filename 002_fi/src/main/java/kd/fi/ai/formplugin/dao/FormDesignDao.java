/*
 * Builds an ordered map from the operation keys of an entity's form metadata to their display
 * names, with the key standing in for a missing name.
 */
package kd.fi.ai.formplugin.dao;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.entity.EntityMetadataCache;

/**
 * 表单设计信息: the operations a bill's form offers.
 */
public class FormDesignDao {

    private FormDesignDao() {
    }

    /** Operation key -> operation name (the key when the operation has no name), in design order. */
    public static Map<String, String> getFormOperMap(String entityNumber) {
        Map<String, String> opers = new LinkedHashMap<>();
        List<Map<String, Object>> operations = EntityMetadataCache.getDataEntityOperate(entityNumber);
        for (Map<String, Object> operation : operations) {
            String key = (String) operation.get("key");
            Object name = operation.get("name");
            opers.put(key, name == null ? key : name.toString());
        }
        return opers;
    }
}
