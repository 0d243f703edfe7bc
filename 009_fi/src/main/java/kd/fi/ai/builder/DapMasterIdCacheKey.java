/*
 * Fields are filled by chained setters and nothing is computed until toString reads them, so a key
 * object reflects its latest setter calls.
 */
package kd.fi.ai.builder;

/**
 * Cache key of a base-data master id (or long number): entity, record id, org and, for
 * assistant data, the group. Setters chain; toString gives the key text, e.g.
 * "bos_assistantdata_detail|12|100|7" (the group part only when set).
 */
public class DapMasterIdCacheKey {

    private String entityKey;
    private long id;
    private long orgId;
    /**
     * Boxed so that null can mean no group, which leaves out the fourth part of the key.
     */
    private Long groupId;

    public DapMasterIdCacheKey setEntityKey(String entityKey) {
        this.entityKey = entityKey;
        return this;
    }

    public DapMasterIdCacheKey setId(long id) {
        this.id = id;
        return this;
    }

    public DapMasterIdCacheKey setOrgId(long orgId) {
        this.orgId = orgId;
        return this;
    }

    public DapMasterIdCacheKey setGroupId(Long groupId) {
        this.groupId = groupId;
        return this;
    }

    @Override
    public String toString() {
        // Unset fields still print: a missing entityKey as "null" and unset numbers as 0, as in
        // "null|0|0".
        StringBuilder key = new StringBuilder().append(entityKey).append('|').append(id).append('|').append(orgId);
        if (groupId != null) {
            key.append('|').append(groupId);
        }
        return key.toString();
    }
}
