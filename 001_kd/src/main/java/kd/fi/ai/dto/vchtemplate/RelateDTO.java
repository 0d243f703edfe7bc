/*
 * Holds four strings that pair an amount entry with a related entry, a query type and a relation.
 * Equality and hashing use all four fields, and toString emits them as JSON in the order fixed by
 * the ordinals.
 */
package kd.fi.ai.dto.vchtemplate;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.Objects;

public class RelateDTO {
    /**
     * The ordinals set the JSON key order: amtEntry, relateEntry, queryType, relation.
     */
    @JSONField(ordinal = 1)
    private String amtEntry;

    @JSONField(ordinal = 2)
    private String relateEntry;

    @JSONField(ordinal = 3)
    private String queryType;

    @JSONField(ordinal = 4)
    private String relation;

    public String getAmtEntry() {
        return amtEntry;
    }

    public void setAmtEntry(String amtEntry) {
        this.amtEntry = amtEntry;
    }

    public String getRelateEntry() {
        return relateEntry;
    }

    public void setRelateEntry(String relateEntry) {
        this.relateEntry = relateEntry;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RelateDTO relateDTO = (RelateDTO) o;
        // Objects.equals makes each comparison null-safe, so two instances whose fields are all
        // null are equal.
        return Objects.equals(amtEntry, relateDTO.amtEntry) && Objects.equals(relateEntry, relateDTO.relateEntry) && Objects.equals(queryType, relateDTO.queryType) && Objects.equals(relation, relateDTO.relation);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal instances behave alike in
        // hash sets and maps.
        return Objects.hash(amtEntry, relateEntry, queryType, relation);
    }

    @Override
    public String toString() {
        // Fastjson omits null fields by default, so unset fields do not appear in this output.
        return JSON.toJSONString(this);
    }
}
