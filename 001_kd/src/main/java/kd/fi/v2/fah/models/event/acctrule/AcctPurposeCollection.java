/*
 * Groups the AcctInfo lines of one accounting purpose, stored by the inherited
 * BaseMutableArrayMapStorage under each line's seq. Its own key, returned by getItemKey, is
 * acctPurposeId, not id. copy duplicates the group under a newly generated id and copies each
 * line, tying each line to the new group id and the given rule id.
 */
package kd.fi.v2.fah.models.event.acctrule;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import kd.bos.db.DB;
import kd.fi.v2.fah.serializer.LongJsonDeserializer;
import kd.fi.v2.fah.storage.IDataItemKey;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;

/**
 * 核算目的
 */
public class AcctPurposeCollection extends BaseMutableArrayMapStorage<Integer, AcctInfo> implements IDataItemKey<Long>
        , Serializable {
    @JSONField(ordinal = 110, deserializeUsing = LongJsonDeserializer.class)
    protected Long acctPurposeId;
    @JSONField(ordinal = 111, deserializeUsing = LongJsonDeserializer.class)
    protected Long id;
    /**
     * Not JSON-annotated; copy carries it over unchanged.
     */
    protected int seq;

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    protected String name;

    public AcctPurposeCollection(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public AcctPurposeCollection() {
    }

    public Long getAcctPurposeId() {
        return acctPurposeId;
    }

    public void setAcctPurposeId(Long acctPurposeId) {
        this.acctPurposeId = acctPurposeId;
    }

    /**
     * Returns acctPurposeId rather than id, so a collection and its copy share a key even though
     * their ids differ.
     */
    @Override
    public Long getItemKey() {
        return this.acctPurposeId;
    }

    public AcctPurposeCollection copy(Long acctRuleId) {
        AcctPurposeCollection copy = new AcctPurposeCollection();
        copy.id = DB.genLongId("t_fah_evt_acctgroup");
        copy.acctPurposeId = this.acctPurposeId;
        copy.seq = this.seq;
        copy.name = this.name;
        // values is the inherited line list, and a null list yields a copy with no lines. Each
        // line copy gets copy.id as its group id before it is added, so it refers to the new group
        // rather than the old one.
        if (null != this.values) {
            for (AcctInfo acctInfo : this.values) {
                AcctInfo acctInfo_copy = acctInfo.copy(acctRuleId);
                acctInfo_copy.setAcctGroupId(copy.id);
                copy.add(acctInfo_copy);
            }
        }
        return copy;
    }
}
