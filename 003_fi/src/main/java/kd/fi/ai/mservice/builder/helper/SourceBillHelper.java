/*
 * Looks up a source bill's main entity type by entity number from the entity metadata cache.
 */
package kd.fi.ai.mservice.builder.helper;

import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;

/**
 * Metadata of source bills.
 */
public class SourceBillHelper {

    private SourceBillHelper() {
    }

    public static MainEntityType getMainEntityType(String entityNumber) {
        return EntityMetadataCache.getDataEntityType(entityNumber);
    }
}
