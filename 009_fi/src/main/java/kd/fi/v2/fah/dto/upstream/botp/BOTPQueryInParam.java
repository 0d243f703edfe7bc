/*
 * Carries the inputs for a batch upstream lookup: which entity to query, the target bill type and
 * entity types to look for, and the bill ids to start from. A recursion limit and a flag for
 * continuing past a found target are also carried. Constructors fill the ids and ids array; the
 * other fields come through setters. Arrays and maps are stored and returned by reference, so
 * later changes by the caller show through.
 */
package kd.fi.v2.fah.dto.upstream.botp;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Map;

import kd.fi.v2.fah.dto.upstream.service.QueryUpStreamXlaInfo;

/**
 * <pre>
 * 通过botp工具类批量查询的入参
 * 查询单据类型固定为同一个类型
 * 可支持的目标单据类型在map中配置
 * </pre>
 */
public class BOTPQueryInParam implements Serializable
{
    protected QueryUpStreamXlaInfo sourceQueryInfo;

    /**
     * Metadata table id of the entity being queried; left at 0 by the no-argument constructor.
     */
    protected long queryEntityMetaTableId;

    /**
     * Metadata table id of the bill type being searched for; 0 until set.
     */
    protected long lookupTargetBillMetaTableId;

    /**
     * Kept as the same array object that was passed in; no copy is made.
     */
    protected Long[] queryBillIds;

    /**
     * Filled only by the four-argument constructor or the setter; the other constructors leave it
     * null.
     */
    protected Map<Long/*entity_num*/,String/*druleid*/> lookupTargetEntityTypes;

    /**
     * Defaults to false when never set.
     */
    protected boolean continueOnFoundLookupTarget;

    /**
     * Starts at 100; the setter accepts any int, including zero or negative values, without
     * checking.
     */
    protected int maxRecursiveLayerCnt = 100;

    public BOTPQueryInParam()
    {

    }

    /**
     * Stores the map as passed; only setLookupTargetEntityTypes rejects a null or empty map.
     */
    public BOTPQueryInParam(long queryEntityMetaTableId,
                            long lookupTargetBillMetaTableId,
                            Map<Long, String> lookupTargetEntityTypes,
                            Long[] queryBillIds)
    {
        this.queryEntityMetaTableId = queryEntityMetaTableId;
        this.lookupTargetBillMetaTableId = lookupTargetBillMetaTableId;
        this.lookupTargetEntityTypes = lookupTargetEntityTypes;
        this.queryBillIds = queryBillIds;
    }

    public BOTPQueryInParam(long queryEntityMetaTableId,
                            long lookupTargetBillMetaTableId,
                            Long[] queryBillIds)
    {
        this.queryEntityMetaTableId = queryEntityMetaTableId;
        this.lookupTargetBillMetaTableId = lookupTargetBillMetaTableId;
        this.queryBillIds = queryBillIds;
    }

    @Override
    public String toString()
    {
        // Arrays.toString prints the id values; plain concatenation of the array would print only
        // its type and identity hash.
        return "BOTPQueryInParam{" +
                "sourceQueryInfo=" + sourceQueryInfo +
                ", queryEntityMetaTableId=" + queryEntityMetaTableId +
                ", lookupTargetBillMetaTableId=" + lookupTargetBillMetaTableId +
                ", queryBillIds=" + Arrays.toString(queryBillIds) +
                ", lookupTargetEntityTypes=" + lookupTargetEntityTypes +
                ", continueOnFoundLookupTarget=" + continueOnFoundLookupTarget +
                ", maxRecursiveLayerCnt=" + maxRecursiveLayerCnt +
                '}';
    }

    public Map<Long, String> getLookupTargetEntityTypes()
    {
        return lookupTargetEntityTypes;
    }

    /**
     * Throws IllegalArgumentException for an empty map as well as for null.
     */
    public void setLookupTargetEntityTypes(Map<Long, String> lookupTargetEntityTypes)
    {
        this.lookupTargetEntityTypes = lookupTargetEntityTypes;
        if (lookupTargetEntityTypes == null || lookupTargetEntityTypes.isEmpty())
        {
            throw new IllegalArgumentException("Lookup Target Entity Types cannot be null!");
        }
    }

    public Long[] getQueryBillIds()
    {
        return queryBillIds;
    }

    public void setQueryBillIds(Long[] queryBillIds)
    {
        this.queryBillIds = queryBillIds;
    }

    public boolean isContinueOnFoundLookupTarget()
    {
        return continueOnFoundLookupTarget;
    }

    public void setContinueOnFoundLookupTarget(boolean continueOnFoundLookupTarget)
    {
        this.continueOnFoundLookupTarget = continueOnFoundLookupTarget;
    }

    public int getMaxRecursiveLayerCnt()
    {
        return maxRecursiveLayerCnt;
    }

    public void setMaxRecursiveLayerCnt(int maxRecursiveLayerCnt)
    {
        this.maxRecursiveLayerCnt = maxRecursiveLayerCnt;
    }

    public long getQueryEntityMetaTableId()
    {
        return queryEntityMetaTableId;
    }

    public void setQueryEntityMetaTableId(long queryEntityMetaTableId)
    {
        this.queryEntityMetaTableId = queryEntityMetaTableId;
    }

    public long getLookupTargetBillMetaTableId()
    {
        return lookupTargetBillMetaTableId;
    }

    public void setLookupTargetBillMetaTableId(long lookupTargetBillMetaTableId)
    {
        this.lookupTargetBillMetaTableId = lookupTargetBillMetaTableId;
    }

    public QueryUpStreamXlaInfo getSourceQueryInfo()
    {
        return sourceQueryInfo;
    }

    public void setSourceQueryInfo(QueryUpStreamXlaInfo sourceQueryInfo)
    {
        this.sourceQueryInfo = sourceQueryInfo;
    }
}
