/*
 * Returns the entity type to use when loading an entity by reference. Basedata types are trimmed
 * to their name and number properties plus a few entity-specific fields, and any other type is
 * returned unchanged.
 */
package kd.fi.v2.fah.utils;

import java.util.HashSet;
import java.util.Set;

import kd.bos.entity.BasedataEntityType;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.MainEntityType;

public class FahBaseDataUtils {

    public static EntityType getSubEntityTypeWithDefaultRefProps(String entityName) {
        MainEntityType entityType = EntityMetadataCache.getDataEntityType(entityName);
        EntityType subEntityType;
        if(entityType instanceof BasedataEntityType) {
            BasedataEntityType basedataEntityType = (BasedataEntityType)entityType;

            // 基础资料只引用名称、编码及按实体补充的属性
            Set<String> props = new HashSet<>(2);
            props.add(basedataEntityType.getNameProperty());
            props.add(basedataEntityType.getNumberProperty());

            // Each listed entity adds "number" explicitly plus, for the first three, one field of
            // its own (accounttable, valuesettypeid or group). Other basedata entities keep only
            // their declared name and number properties, and the set drops a repeat when the
            // number property is already "number".
            switch (entityName) {
                case "bd_accountview":
                    props.add("number");
                    props.add("accounttable");
                    break;
                case "fah_flex_valueset":
                    props.add("number");
                    props.add("valuesettypeid");
                    break;
                case "bos_assistantdata_detail":
                    props.add("number");
                    props.add("group");
                    break;
                case "gl_cashflowitem":
                    props.add("number");
                    break;
            }
            subEntityType = entityType.getSubEntityType(props);
        }
        else {
            subEntityType = entityType;
        }
        return subEntityType;
    }

}
