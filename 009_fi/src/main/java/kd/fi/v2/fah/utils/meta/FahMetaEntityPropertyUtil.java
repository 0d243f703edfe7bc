/*
 * Returns the alias of the entity property named by the part of fieldName before the first dot. It
 * returns null for a blank name, a null entity, or an unknown property.
 */
package kd.fi.v2.fah.utils.meta;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.MainEntityType;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 取元数据辅助类
 */
public class FahMetaEntityPropertyUtil {
    /**
     * 取字段别名
     */
    public static String queryPropertyAlias(String fieldName, MainEntityType entityType) {
        if (StringUtils.isBlank(fieldName) || entityType == null)
            return null;

        String[] keyItems = StringUtils.split(fieldName, false, new char[]{'.'});
        // For example, "org.number" looks up "org".
        IDataEntityProperty property = entityType.findProperty(keyItems[0]);
        if (property == null)
            return null;
        return property.getAlias();
    }
}
