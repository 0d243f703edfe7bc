/*
 * Holds VLA data rules grouped by rule type, together with the structure id, structure version,
 * scheme id and registration table they belong to. Rules sit in an array with one slot per
 * rule-type enum constant, indexed by ordinal. Each slot is a map from rule id to rule and is
 * created only when the first rule of that type is added. addRule files a rule into its slot, and
 * getRule reads a slot back by type.
 */
package kd.fi.vla.fah.models.vla;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.models.modeling.base.BasePropModelCfg;
import kd.fi.vla.fah.constant.enums.vla.VLADataRuleTypeEnum;

/**
 * 按规则类型分组保存VLA数据规则
 */
public class FahVLADataRules extends BasePropModelCfg {

    protected Long structureId;
    protected String regCKTable;
    protected int refStructureVerNum;
    protected long schemeId;

    //下标为规则类型序号, value: key= 规则id value = VLADataRule
    protected Map<Long, BaseVLADataRule>[] dataRules;

    /**
     * Falls back to a null id and structure, version 0, and the default universal journal scheme
     * id from FAHCommonConstant.
     */
    public FahVLADataRules() {
        this(null, null, 0, FAHCommonConstant.getDefault_Universal_Journal_SchemeId());
    }

    public FahVLADataRules(Long id, Long structureId, int refStructureVerNum, long schemeId) {
        super(id, null, null);
        this.schemeId = schemeId;
        this.structureId = structureId;
        this.refStructureVerNum = refStructureVerNum;
        // The array is sized to the enum so every ordinal has a slot, but all slots start null.
        dataRules = new Map[VLADataRuleTypeEnum.values().length];
    }

    @Override
    public String toString() {
        return "FahVLADataRules{" +
                "structureId=" + structureId +
                ", schemeId='" + schemeId + '\'' +
                ", refStructureVerNum='" + refStructureVerNum + '\'' +
                ", regCKTable='" + regCKTable + '\'' +
                ", dataRules=" + Arrays.toString(dataRules) +
                ", id=" + id +
                ", number='" + number + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                '}';
    }

    /**
     * A rule with a null type or null id is skipped yet still returned. A later rule with the same
     * id and type replaces the earlier one. For example, a rule of id 7 lands under key 7 in the
     * slot at its type's ordinal.
     */
    public <T extends BaseVLADataRule> T addRule(T srcRule) {
        if (srcRule != null && srcRule.getRuleType() != null && srcRule.getId() != null) {
            int grpIdx = srcRule.getRuleType().ordinal();
            Map<Long, BaseVLADataRule> mapBuf;
            if ((mapBuf = dataRules[grpIdx]) == null) {
                dataRules[grpIdx] = mapBuf = new HashMap<>(4);
            }
            mapBuf.put(srcRule.getId(), srcRule);
        }
        return srcRule;
    }

    public Map<Long, BaseVLADataRule> getRule(VLADataRuleTypeEnum ruleType) {
        // An empty map comes back only for a null type or a null or empty array. A type whose slot
        // was never filled yields null, so callers must check.
        return ruleType == null || dataRules == null || dataRules.length == 0 ? Collections.emptyMap() : dataRules[ruleType.ordinal()];
    }

    public Long getStructureId() {
        return structureId;
    }

    public void setStructureId(Long structureId) {
        this.structureId = structureId;
    }

    public Map<Long, BaseVLADataRule>[] getDataRules() {
        return dataRules;
    }

    /**
     * getRule indexes this array by enum ordinal, so a replacement needs a slot for every rule
     * type.
     */
    public void setDataRules(Map<Long, BaseVLADataRule>[] dataRules) {
        this.dataRules = dataRules;
    }

    public String getRegCKTable() {
        return regCKTable;
    }

    public void setRegCKTable(String regCKTable) {
        this.regCKTable = regCKTable;
    }

    public int getRefStructureVerNum() {
        return refStructureVerNum;
    }

    public void setRefStructureVerNum(int refStructureVerNum) {
        this.refStructureVerNum = refStructureVerNum;
    }

    public long getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(long schemeId) {
        this.schemeId = schemeId;
    }
}
