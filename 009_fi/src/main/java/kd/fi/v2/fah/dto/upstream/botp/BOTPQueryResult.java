/*
 * Holds the outcome of one batch lookup and keeps the BOTPQueryInParam that produced it. Found
 * bills map each bill id to its list of source bill id and row id pairs, and ids with no match are
 * listed separately. Fields are stored by reference.
 */
package kd.fi.v2.fah.dto.upstream.botp;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import kd.bos.entity.botp.runtime.BFRowId;
import kd.fi.bd.model.common.PairTuple;

public class BOTPQueryResult implements Serializable
{
    protected BOTPQueryInParam queryParam;

    // bill_id -> bill_pair
    protected Map<Long, List<PairTuple<Long/*src_bill_id*/, BFRowId/*src_bf_id*/>>> matchedResult;

    /**
     * Bill ids with no matched entry.
     */
    protected List<Long> unmatchedResultIds;

    public BOTPQueryResult()
    {

    }

    public BOTPQueryResult(BOTPQueryInParam queryParam,
                           Map<Long, List<PairTuple<Long, BFRowId>>> matchedResult,
                           List<Long> unmatchedResultIds)
    {
        this.queryParam = queryParam;
        this.matchedResult = matchedResult;
        this.unmatchedResultIds = unmatchedResultIds;
    }

    /**
     * Leaves matchedResult and unmatchedResultIds null until their setters are called.
     */
    public BOTPQueryResult(BOTPQueryInParam queryParam)
    {
        this.queryParam = queryParam;
    }

    @Override
    public String toString()
    {
        // Embeds the full toString of queryParam, including its bill id list.
        return "BOTPQueryResult{" +
                "queryParam=" + queryParam +
                ", matchedResult=" + matchedResult +
                ", unmatchedResultIds=" + unmatchedResultIds +
                '}';
    }

    public BOTPQueryInParam getQueryParam()
    {
        return queryParam;
    }

    public void setQueryParam(BOTPQueryInParam queryParam)
    {
        this.queryParam = queryParam;
    }

    public Map<Long, List<PairTuple<Long, BFRowId>>> getMatchedResult()
    {
        return matchedResult;
    }

    public void setMatchedResult(Map<Long, List<PairTuple<Long, BFRowId>>> matchedResult)
    {
        this.matchedResult = matchedResult;
    }

    public List<Long> getUnmatchedResultIds()
    {
        return unmatchedResultIds;
    }

    public void setUnmatchedResultIds(List<Long> unmatchedResultIds)
    {
        this.unmatchedResultIds = unmatchedResultIds;
    }
}
