/*
 * Collects reversal parameters grouped by ReverseParamGroupKey, with a second map of the same
 * shape for the missing-period case, plus sets of the organization and book type ids involved. All
 * four containers start empty, and the setters replace them by reference.
 */
package kd.fi.v2.fah.dto;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ReverseGroupCollection {

    /**
     * Grouping depends on ReverseParamGroupKey's equals and hashCode; both maps are
     * package-private, so code in the same package can reach them without the accessors.
     */
    Map<ReverseParamGroupKey, List<ReverseDTO>> paramGroupKeyMap = new HashMap<>();

    /**
     * 正向找不到对应反向期间的，要记录再反向过来
     */
    Map<ReverseParamGroupKey, List<ReverseDTO>> notExistPeriodMap = new HashMap<>();

    public Set<Long> getOrgIdSet() {
        return orgIdSet;
    }

    public void setOrgIdSet(Set<Long> orgIdSet) {
        this.orgIdSet = orgIdSet;
    }

    public Set<Long> getBookTypeIdSet() {
        return bookTypeIdSet;
    }

    public void setBookTypeIdSet(Set<Long> bookTypeIdSet) {
        this.bookTypeIdSet = bookTypeIdSet;
    }

    /**
     * HashSet keeps each id once, so adding the same org or book type id again changes nothing.
     */
    private Set<Long> orgIdSet = new HashSet<>();
    private Set<Long> bookTypeIdSet = new HashSet<>();

    public Map<ReverseParamGroupKey, List<ReverseDTO>> getParamGroupKeyMap() {
        return paramGroupKeyMap;
    }

    public void setParamGroupKeyMap(Map<ReverseParamGroupKey, List<ReverseDTO>> paramGroupKeyMap) {
        this.paramGroupKeyMap = paramGroupKeyMap;
    }

    public Map<ReverseParamGroupKey, List<ReverseDTO>> getNotExistPeriodMap() {
        return notExistPeriodMap;
    }

    public void setNotExistPeriodMap(Map<ReverseParamGroupKey, List<ReverseDTO>> notExistPeriodMap) {
        this.notExistPeriodMap = notExistPeriodMap;
    }
}
