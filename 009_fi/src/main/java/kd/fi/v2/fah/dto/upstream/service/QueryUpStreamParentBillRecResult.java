/*
 * Collects the outcome of an upstream parent bill lookup: one parent id per child id, child ids
 * with no parent, and extra child-parent pairs when a child matches more than one parent.
 * addMatchResult splits incoming matches between the map and the multi-match list. The unmatched
 * list is reached only through its getter and setter.
 */
package kd.fi.v2.fah.dto.upstream.service;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import kd.fi.bd.model.common.PairTuple;

/**
 * 查找上游单据查询结果
 */
public class QueryUpStreamParentBillRecResult {

    protected QueryUpStreamXlaInfo<?> queryCommonInfo;

    /**
     * 匹配结果(源子单据ID --> 上游父单据ID)
     */
    protected Map<Long, Long> matchedResult;

    /**
     * 未匹配到上游单据的下游单据ID
     */
    protected Collection<Long> unmatchedResultIds;

    /**
     * 匹配到多张单据的下游单据ID(转换父单据ID)
     */
    protected Collection<PairTuple<Long, Long>> foundMultiResultIds;

    public QueryUpStreamParentBillRecResult(){
        // Uses a starting capacity of 4 for the match map.
        this(4);
    }

    public QueryUpStreamParentBillRecResult(int initialSize){
        matchedResult = new HashMap<>(initialSize);
        unmatchedResultIds = new LinkedList<>();
        foundMultiResultIds = new LinkedList<>();
    }

    @Override
    public String toString() {
        return "QueryUpStreamParentBillRecResult{" +
            "queryCommonInfo=" + queryCommonInfo +
            ", matchedResult=" + matchedResult +
            ", unmatchedResultIds=" + unmatchedResultIds +
            ", foundMultiResultIds=" + foundMultiResultIds +
            '}';
    }

    public void addMatchResult(Long srcChildRecId, Long foundParentRecId) {
        // Recreates the map if a setter has left it null.
        if(matchedResult == null){
            matchedResult = new HashMap<>(4);
        }

        // The first parent found for a child stays in the map, and each later one goes to the
        // multi list. Example: adding (1, 10) then (1, 11) leaves matchedResult {1=10} and
        // foundMultiResultIds [(1, 11)].
        if (matchedResult.containsKey(srcChildRecId)) {
            foundMultiResultIds.add(new PairTuple<>(srcChildRecId, foundParentRecId));
        }
        else {
            matchedResult.put(srcChildRecId, foundParentRecId);
        }
    }

    public Map<Long, Long> getMatchedResult() {
        return matchedResult;
    }

    public Collection<Long> getUnmatchedResultIds() {
        return unmatchedResultIds;
    }

    public void setUnmatchedResultIds(Collection<Long> unmatchedResultIds) {
        this.unmatchedResultIds = unmatchedResultIds;
    }

    public QueryUpStreamXlaInfo<?> getQueryCommonInfo() {
        return queryCommonInfo;
    }

    public void setQueryCommonInfo(QueryUpStreamXlaInfo<?> queryCommonInfo) {
        this.queryCommonInfo = queryCommonInfo;
    }

    public Collection<PairTuple<Long, Long>> getFoundMultiResultIds() {
        return foundMultiResultIds;
    }

    public void setMatchedResult(Map<Long, Long> matchedResult) {
        this.matchedResult = matchedResult;
    }

    public void setFoundMultiResultIds(
        Collection<PairTuple<Long, Long>> foundMultiResultIds) {
        this.foundMultiResultIds = foundMultiResultIds;
    }
}
