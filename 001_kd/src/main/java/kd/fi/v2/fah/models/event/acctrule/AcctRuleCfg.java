/*
 * Describes an accounting rule: its names, the event rule it belongs to, dynamic extract-field
 * settings, and its AcctPurposeCollection groups held in the inherited collections. copy builds a
 * new rule with a generated id, whose groups and lines are copies pointing at that id.
 * replaceEvtLineRuleIds rewrites each line's event line rule id through a lookup map.
 */
package kd.fi.v2.fah.models.event.acctrule;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Map;

import kd.bos.db.DB;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.models.modeling.IDataModel;
import kd.fi.v2.fah.models.modeling.base.BaseModelCollection;
import kd.fi.v2.fah.serializer.LongJsonDeserializer;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;

/**
 * 核算规则
 */
public class AcctRuleCfg extends BaseModelCollection<Long, AcctPurposeCollection> implements IDataModel, Serializable {

    //基础信息
    protected String multiLangName;
    @JSONField(ordinal = 110, deserializeUsing = LongJsonDeserializer.class)
    protected Long eventRuleId;

    protected BaseMutableArrayMapStorage<Long, DynamicExtractFieldValueSetData> dynamicExtractFieldCfgs;

    protected String enable;

    /**
     * Not carried over by copy, so the new rule starts with null here and in enable.
     */
    protected Map<String, Map<Long, String>> basePropNumberMap;

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public BaseMutableArrayMapStorage<Long, DynamicExtractFieldValueSetData> getDynamicExtractFieldCfgs() {
        return dynamicExtractFieldCfgs;
    }

    public void setDynamicExtractFieldCfgs(BaseMutableArrayMapStorage<Long, DynamicExtractFieldValueSetData> dynamicExtractFieldCfgs) {
        this.dynamicExtractFieldCfgs = dynamicExtractFieldCfgs;
    }

    public String getMultiLangName() {
        return multiLangName;
    }

    public void setMultiLangName(String multiLangName) {
        this.multiLangName = multiLangName;
    }

    public Long getEventRuleId() {
        return eventRuleId;
    }

    public void setEventRuleId(Long eventRuleId) {
        this.eventRuleId = eventRuleId;
    }

    public Map<String, Map<Long, String>> getBasePropNumberMap() {
        return basePropNumberMap;
    }

    public void setBasePropNumberMap(Map<String, Map<Long, String>> basePropNumberMap) {
        this.basePropNumberMap = basePropNumberMap;
    }

    public AcctRuleCfg copy() {
        AcctRuleCfg newAcctRuleCfg = new AcctRuleCfg();
        // The new id is generated before the groups are copied, because each group copy passes it
        // down as the acctRuleId of its lines.
        newAcctRuleCfg.id = DB.genLongId("t_fah_evt_acctrule");
        newAcctRuleCfg.eventRuleId = this.eventRuleId;
        newAcctRuleCfg.name = this.name;
        newAcctRuleCfg.number = this.number;
        newAcctRuleCfg.multiLangName = this.multiLangName;
        if (null != this.collections) {
            for (AcctPurposeCollection acctPurposeCollection : this.collections) {
                AcctPurposeCollection acctPurposeCollection_copy = acctPurposeCollection.copy(newAcctRuleCfg.id);
                newAcctRuleCfg.add(acctPurposeCollection_copy);
            }
        }
        // Only the reference is assigned, so the new rule shares this same storage object with the
        // source, and changes to its contents through one rule show in the other.
        newAcctRuleCfg.dynamicExtractFieldCfgs = this.dynamicExtractFieldCfgs;
        return newAcctRuleCfg;
    }

    /**
     * Sets each line's eventLineRuleId to the map's value for the old id, and a line whose id is
     * not a key becomes null. For example, the map {5→9} turns 5 into 9 but turns 7 into null.
     * Null collections or null line lists are skipped, but a null map throws on the first line
     * reached.
     */
    public void replaceEvtLineRuleIds(Map<Long, Long> oldAndNewEvtLineRuleIdMap) {
        if (null != this.collections) {
            for (AcctPurposeCollection acctPurposeCollection : this.collections) {
                if (null != acctPurposeCollection.getValues()) {
                    for (AcctInfo acctInfo : acctPurposeCollection.getValues()) {
                        Long newEvtLineRuleId = oldAndNewEvtLineRuleIdMap.get(acctInfo.eventLineRuleId);
                        acctInfo.eventLineRuleId = newEvtLineRuleId;
                    }
                }
            }
        }
    }
}
