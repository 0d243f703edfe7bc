/*
 * Groups the merge rule ids of one batch in two ways: a map from rule id to a pair of summary type
 * and XLA primary keys, and two lists of rule ids filled by summary type index. Callers fill the
 * lists through add and install the map through setMergeRuleGrps, after which getXlaPks reads the
 * key list for a rule.
 */
package kd.fi.v2.fah.models.groupmerge;

import java.io.Serializable;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.constant.enums.event.VchSummaryTypeEnum;

public class DataMergeRuleBatchGrp implements Serializable {
  private Map<Long, PairTuple<VchSummaryTypeEnum, List<Long>>> mergeRuleGrps;

  /**
   * Fixed at two lists, so add and getSummaryTypeGrp(int) accept only index 0 or 1, and any other
   * index throws ArrayIndexOutOfBoundsException.
   */
  private List<Long>[] summaryTypeGrp = new List[]{new LinkedList<>(), new LinkedList<>()};

  public DataMergeRuleBatchGrp() {

  }

  public boolean isEmpty() {
    return mergeRuleGrps == null ? false : mergeRuleGrps.isEmpty();
  }

  @Override
  public String toString() {
    return "DataMergeRuleBatchGrp{" +
        "mergeRuleGrps=" + mergeRuleGrps +
        ", summaryTypeGrp=" + Arrays.toString(summaryTypeGrp) +
        '}';
  }

  public List<Long> getXlaPks(long mergeRuleId) {
    if (mergeRuleGrps == null){
      return null;
    }
    PairTuple<VchSummaryTypeEnum, List<Long>> buf = this.mergeRuleGrps.get(mergeRuleId);
    // Returns null both when no map has been set and when the rule id has no entry, so a caller
    // cannot tell these cases apart.
    return buf == null ? null : buf.getValue();
  }

  public boolean add(int sumTypeIndex, long mergeRuleId) {
    return summaryTypeGrp[sumTypeIndex].add(mergeRuleId);
  }

  public Map<Long, PairTuple<VchSummaryTypeEnum, List<Long>>> getMergeRuleGrps() {
    return mergeRuleGrps;
  }

  public List<Long>[] getSummaryTypeGrp() {
    return summaryTypeGrp;
  }

  public List<Long> getSummaryTypeGrp(int index) {
    return summaryTypeGrp[index];
  }
  public int getSummaryTypeGrpCnt() {
    return summaryTypeGrp != null ? summaryTypeGrp.length : 0;
  }
  public void setMergeRuleGrps(Map<Long, PairTuple<VchSummaryTypeEnum, List<Long>>> mergeRuleGrps) {
    this.mergeRuleGrps = mergeRuleGrps;
  }
}
