// Stand-in for the host platform's kd.bos.coderule.api.CodeRuleInfo: a numbering rule of an entity.
package kd.bos.coderule.api;

import java.io.Serializable;
import java.util.List;

public class CodeRuleInfo implements Serializable {
    private final String id;
    private final String bizObjectId;
    private final String enableCondition;
    private final List<CodeRuleEntryInfo> ruleEntry;

    public CodeRuleInfo(String id, String bizObjectId, String enableCondition, List<CodeRuleEntryInfo> ruleEntry) {
        this.id = id;
        this.bizObjectId = bizObjectId;
        this.enableCondition = enableCondition;
        this.ruleEntry = ruleEntry;
    }

    public String getId() { return id; }
    public String getBizObjectId() { return bizObjectId; }
    /** A serialised filter that selects the bills the rule applies to; null for all. */
    public String getEnableCondition() { return enableCondition; }
    public List<CodeRuleEntryInfo> getRuleEntry() { return ruleEntry; }

    @Override
    public String toString() { return "CodeRuleInfo{" + id + ", " + ruleEntry.size() + " parts}"; }
}
