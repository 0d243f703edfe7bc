/*
 * Carries one mapping lookup request: the org id, the query date and the search values, plus where
 * the result goes, which is the source row key, the output row reference and field key, the output
 * columns to read and the target columns to write back. Many requests can share one writeback
 * context. copy() builds an independent request from an existing one, and isValid checks the
 * request against the mapping type meta before it is used.
 */
package kd.fi.v2.fah.models.mapping;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;

import kd.fi.v2.fah.models.mapping.context.DataMappingWritebackContext;
import kd.fi.v2.fah.models.mapping.impl.MappingStructureMeta;
import kd.fi.v2.fah.models.valueset.IValueSetMeta;
import kd.fi.v2.fah.storage.IReadWritableMulValue;
import kd.fi.v2.fah.storage.tables.common.MultiDimValueKey;

public class MappingSearchParam extends SimpleSingleValueSet implements ISearchParamValueSet {

    private Long orgId;

    private Date queryDate;

    /**
     * Transient, so Java serialization skips it; only the constructors set it.
     */
    protected transient int refRowId;

    /***
     * M:1关系，可以很多MappingSearchParam对应一个DataMappingWritebackContext
     */
    protected DataMappingWritebackContext writebackContext;

    protected MultiDimValueKey sourceDataRefKey;

    /**
     * Row that results are written into; isValid requires it whenever writebackTargetColPos is
     * set.
     */
    protected IReadWritableMulValue<?> outputDataRowRef;

    protected Serializable outputFieldKey;

    /**
     * Exposed as getRequiredOutputParamColIndex.
     */
    protected int[] outputParamFetchPos;

    /**
     * Target columns for writeback; when set, validity needs outputDataRowRef, and for reprocess
     * mappings also a writeback context.
     */
    protected int[] writebackTargetColPos;

    protected MappingSearchParam() {
    }

    public MappingSearchParam(IValueSetMeta<?> meta) {
        super(meta);
    }

    /**
     * The values array is stored as given, without a copy.
     */
    public MappingSearchParam(Long orgId, Date queryDate, Object[] values, int refRowId) {
        this.orgId = orgId;
        this.queryDate = queryDate;
        this.values = values;
        this.refRowId = refRowId;
    }

    public MappingSearchParam(Long orgId, Object[] values, int refRowId) {
        // Stamps the current time as the query date.
        this(orgId, new Date(System.currentTimeMillis()), values, refRowId);
    }

    /**
     * Arrays are copied with Arrays.copyOf, which is shallow, so element objects are shared, and
     * the source key is copied through its own copy(). The row reference, field key, writeback
     * context and meta are shared with the original.
     */
    protected MappingSearchParam copy() {
        MappingSearchParam newCopy = new MappingSearchParam(this.orgId, this.queryDate,
                this.values != null ? Arrays.copyOf(this.values, this.values.length) : null,
                this.refRowId);
        newCopy.setOutputDataRowRef(this.outputDataRowRef);
        newCopy.setOutputFieldKey(this.outputFieldKey);
        newCopy.setWritebackContext(this.writebackContext);
        newCopy.setMeta(this.meta);
        // Null arrays and a null key stay null in the copy.
        if (this.writebackTargetColPos != null) {
            newCopy.setWritebackTargetColPos(Arrays.copyOf(this.writebackTargetColPos, this.writebackTargetColPos.length));
        }
        if (this.sourceDataRefKey != null) {
            newCopy.setSourceDataRefKey(sourceDataRefKey.copy());
        }
        if (this.outputParamFetchPos != null) {
            newCopy.setOutputParamFetchPos(Arrays.copyOf(this.outputParamFetchPos, this.outputParamFetchPos.length));
        }
        return newCopy;
    }

    @Override
    public String toString() {
        return "MappingSearchParam{" +
                " orgId=" + orgId +
                ", queryDate=" + queryDate +
                ", refRowId=" + refRowId +
                ", sourceDataRefKey=" + sourceDataRefKey +
                ", outputDataRowRef=" + outputDataRowRef +
                ", outputFieldKey=" + outputFieldKey +
                ", outputParamFetchPos=" + Arrays.toString(outputParamFetchPos) +
                ", writebackContext=" + writebackContext +
                '}';
    }

    @Override
    public DataMappingWritebackContext getWritebackContext() {
        return writebackContext;
    }

    public void setWritebackContext(DataMappingWritebackContext writebackContext) {
        this.writebackContext = writebackContext;
    }

    @Override
    public MultiDimValueKey getSourceDataRefKey() {
        return sourceDataRefKey;
    }

    public void setOutputFieldKey(Serializable outputFieldKey) {
        this.outputFieldKey = outputFieldKey;
    }

    public void setSourceDataRefKey(MultiDimValueKey sourceDataRefKey) {
        this.sourceDataRefKey = sourceDataRefKey;
    }

    public void setOutputDataRowRef(IReadWritableMulValue<?> outputDataRowRef) {
        this.outputDataRowRef = outputDataRowRef;
    }

    @Override
    public IReadWritableMulValue<?> getWritebackDataRowRef() {
        return outputDataRowRef;
    }

    @Override
    public Serializable getOutputFieldKey() {
        return outputFieldKey;
    }

    public void setQueryDate(Date queryDate) {
        this.queryDate = queryDate;
    }

    @Override
    public Date getQueryDate() {
        return queryDate;
    }

    @Override
    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    @Override
    public int getRefRowId() {
        return refRowId;
    }

    @Override
    public int[] getRequiredOutputParamColIndex() {
        return outputParamFetchPos;
    }

    public void setOutputParamFetchPos(int[] outputParamFetchPos) {
        this.outputParamFetchPos = outputParamFetchPos;
    }

    @Override
    public int[] getWritebackTargetColPos() {
        return writebackTargetColPos;
    }

    public void setWritebackTargetColPos(int[] writebackTargetColPos) {
        this.writebackTargetColPos = writebackTargetColPos;
    }

    @Override
    public boolean isValid() {
        MappingStructureMeta meta = getMappingTypeMeta();
        // Write targets without a row to write into fail, whether or not there is a meta.
        if (writebackTargetColPos != null && outputDataRowRef == null) {
            return false;
        }
        // Without a meta only the row rule above applies.
        if (meta != null) {
            // The request's org must be among the orgs enabled for this mapping.
            if (!meta.getEnabledOrgIdList().contains(orgId)) {
                return false;
            }
            // For a reprocess mapping both a context and target columns are needed; with a context
            // but null targets this returns false.
            if (meta.isNeedReprocessMapResult()) {
                return writebackContext != null && writebackTargetColPos != null;
            }
        }
        return true;
    }
}
