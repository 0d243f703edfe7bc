/*
 * Works in two steps. collectPkId gathers ids, and once setIdNumberMap has handed back the
 * looked-up numbers, convertNumber answers for each id.
 */
package kd.fi.v2.fah.converters.basedata;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * 基础资料主键转编码: collects the primary keys of one base-data entity, is given their numbers in
 * one batch query (see IDConverterHelper), then answers id to number.
 */
public class BaseDataNumberConverter {

    private final String entityName;

    /**
     * Drops null and duplicate ids and keeps the order in which they were first seen.
     */
    private final Set<Object> pkIdSet = new LinkedHashSet<>();

    /**
     * Empty until it is set, so convertNumber gives null for every id before setIdNumberMap is
     * called.
     */
    private Map<Object, String> idNumberMap = new HashMap<>();

    public BaseDataNumberConverter(String entityName) {
        this.entityName = entityName;
    }

    public void collectPkId(Object pkId) {
        if (pkId != null) {
            pkIdSet.add(pkId);
        }
    }

    public String getEntityName() {
        return entityName;
    }

    public Set<Object> getPkIdSet() {
        return pkIdSet;
    }

    public void setIdNumberMap(Map<Object, String> idNumberMap) {
        // A null map becomes an empty one, so every later lookup gives null.
        this.idNumberMap = idNumberMap == null ? Collections.emptyMap() : idNumberMap;
    }

    /**
     * The number of pkId, or null when it was not collected or not found.
     */
    public String convertNumber(Object pkId) {
        // The lookup uses equals, so the key type must match: Integer 1 does not find an entry
        // stored under Long 1.
        return pkId == null ? null : idNumberMap.get(pkId);
    }
}
