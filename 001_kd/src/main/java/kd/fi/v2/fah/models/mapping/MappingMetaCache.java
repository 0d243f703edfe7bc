/*
 * Looks up value mapping structure metas through MappingFlexFieldSearchDao and keeps each result
 * in a map held by ThreadCache under a fixed key, so repeat lookups for the same key reuse the
 * earlier result.
 */
package kd.fi.v2.fah.models.mapping;

import java.util.HashMap;
import java.util.Map;

import kd.bos.cache.ThreadCache;
import kd.fi.v2.fah.dao.flex.MappingFlexFieldSearchDao;
import kd.fi.v2.fah.models.mapping.impl.MappingStructureMeta;

/**
 * Per-thread cache of mapping structure metas.
 */
public final class MappingMetaCache {

    private MappingMetaCache() {
    }

    /**
     * The structure meta of a value mapping. params[0] (Boolean) says whether pk is a mapping
     * type id (the default, TRUE) or a structure id (FALSE). Null when the type or structure does
     * not exist; a null result is not cached.
     */
    public static MappingStructureMeta getMappingMetaCached(Long pk, Object... params) {
        if (pk == null) {
            return null;
        }
        // Only a Boolean first param counts; a missing, null or non-Boolean one means TRUE.
        Boolean isTypeId = params != null && params.length > 0 && params[0] instanceof Boolean ? (Boolean) params[0] : Boolean.TRUE;
        Map<String, MappingStructureMeta> cache = (Map) ThreadCache.get("MappingMetaCache.getMappingMetaCached", HashMap::new);
        // Example: pk 100 as a type id gives the key "100:type" and as a structure id gives
        // "100:struc", so the two never share an entry. HashMap.computeIfAbsent stores nothing
        // when the query returns null, so a missing meta is queried again on every call.
        return cache.computeIfAbsent(pk + (isTypeId ? ":type" : ":struc"),
                k -> MappingFlexFieldSearchDao.queryValueMapStructure(pk, isTypeId));
    }
}
