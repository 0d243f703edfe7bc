/*
 * Holds one row of mapping output values along with a bit map that marks which output columns are
 * reprocess parameters rather than fixed values, and an optional list of positions that chooses
 * and orders the values callers read. The values sit in the inherited values array, and the bit
 * map is either built from an int mask or set directly. The reprocess walkers take set bits,
 * either all of them or those in a caller's position list, skip null values, and pass each value
 * to a consumer together with its column position and the column meta from meta.getColumnBySeq.
 * getRequiredReprocessField gathers those callbacks into tuples, optionally filtered by bill type.
 */
package kd.fi.v2.fah.models.mapping;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.function.BiConsumer;

import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.models.common.ThreeValueTuple;
import kd.fi.v2.fah.models.common.impl.IntSizeBitSet;
import kd.fi.v2.fah.models.flex.IFlexFieldMeta;
import kd.fi.v2.fah.serializer.BitSetJsonDeserializer;
import kd.fi.v2.fah.utils.ArrayUtils;
import kd.fi.v2.fah.utils.StringUtils;

public class MappingOutputValueSet extends SimpleSingleValueSet {
    protected Long orgGroupId;

    /***
     * 原值集的orgId
     */
    protected Long ownOrgId;

    /**
     * A set bit at index i marks column i as a reprocess output parameter; a clear bit, or a null
     * map, means a fixed value. JSON reads and writes it through BitSetJsonDeserializer.
     */
    @JSONField(serializeUsing = BitSetJsonDeserializer.class, deserializeUsing = BitSetJsonDeserializer.class)
    protected IntSizeBitSet outParamTypeBitMap;

    /**
     * Indexes into values used by getFirstOutputParamValue and getRequiredOutputParamValue; null
     * or empty means all values in stored order.
     */
    protected int[] outputParamFetchPos;

    public MappingOutputValueSet() {

    }

    /**
     * Meta is passed to the parent as null, so the reprocess walkers, which read meta, need a meta
     * set before they run.
     */
    public MappingOutputValueSet(Object[] values, int outParamTypeBitMap, int[] outputParamFetchPos) {
        super(null, values);
        setOutParamTypeBitMap(outParamTypeBitMap);
        this.outputParamFetchPos = outputParamFetchPos;
    }

    public MappingOutputValueSet(Object[] values, int outParamTypeBitMap) {
        this(values, outParamTypeBitMap, null);
    }

    @Override
    public String toString() {
        return "MappingOutputValueSet{" +
                "values=" + Arrays.toString(super.getValues()) +
                "orgGroupId=" + orgGroupId +
                "ownOrgId=" + ownOrgId +
                "outputParamFetchPos=" + Arrays.deepToString(ArrayUtils.convertIntegerArray(outputParamFetchPos)) +
                "outParamTypeBitMap=" + outParamTypeBitMap +
                '}';
    }

    public boolean isFixValueOutputParam(int paramIndex) {
        // With no bit map every column counts as fixed.
        return outParamTypeBitMap == null || !outParamTypeBitMap.get(paramIndex);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Object[] getReporcessOutputParam() {
        if (outParamTypeBitMap == null || outParamTypeBitMap.cardinality() <= 0) {
            // Returns an empty array, never null, when there is no map or no set bit.
            return new Object[0];
        }
        Object[] result = new Object[outParamTypeBitMap.cardinality()];
        int idx = 0;
        int pos = -1;
        // nextSetBit(pos + 1) visits set bits in ascending order until it returns a negative
        // value, and the array is sized by cardinality so idx stays in range; bits 1 and 3 over
        // values [a,b,c,d] give [b,d]. Every set bit must lie inside the values array.
        while ((pos = outParamTypeBitMap.nextSetBit(pos + 1)) >= 0) {
            result[idx++] = values[pos];
        }
        return result;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Object getFirstOutputParamValue() {
        // Uses the first fetch position if there is one, otherwise column 0.
        return outputParamFetchPos != null
                && outputParamFetchPos.length != 0
                // 隐式存储第一个Field的位置信息
                ? get(outputParamFetchPos[0]) : get(0);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Object[] getRequiredOutputParamValue() {
        if (outputParamFetchPos == null || outputParamFetchPos.length == 0) {
            // With no fetch positions the internal array itself is returned, so writes to the
            // result change this set; positions [2,0] over [a,b,c] give a new array [c,a].
            return this.values;
        }
        Object[] result = new Object[outputParamFetchPos.length];
        for (int i = 0; i < outputParamFetchPos.length; ++i) {
            result[i] = this.values[outputParamFetchPos[i]];
        }
        return result;
    }

    public Object getFirstMatchedOutputParamValue(Class requiredClassType) {
        // A null type falls back to the first output value; otherwise only an exact class match
        // counts, so subclasses are skipped, as are null entries, and null is returned when
        // nothing matches.
        if (requiredClassType == null) {
            return getFirstOutputParamValue();
        }
        Object[] result = getRequiredOutputParamValue();
        Object vBuf;
        for (int i = 0; i < result.length; ++i) {
            if ((vBuf = result[i]) != null
                    && requiredClassType.equals(vBuf.getClass())) {
                return vBuf;
            }
        }
        return null;
    }

    /***
     *
     * @param requiredOutputParamPos
     * @param consumer
     * @return Consumer result count
     */
    public int forEachReprocessField(final int[] requiredOutputParamPos, BiConsumer<Object, PairTuple<Integer, IFlexFieldMeta>> consumer) {
        // Only positions from the caller's list that are set in the map and hold a non-null value
        // reach the consumer, in list order, and a repeated position is passed again. The list
        // must be non-null once the map has set bits.
        if (outParamTypeBitMap == null || outParamTypeBitMap.cardinality() <= 0) {
            return 0;
        }
        // One pair is reset for every callback, so a consumer must copy its key and value instead
        // of keeping the pair.
        PairTuple<Integer, IFlexFieldMeta> metaBuf = new PairTuple(null, null);
        int cnt = 0;
        Object vBuf;
        for (int colPos : requiredOutputParamPos) {
            if (outParamTypeBitMap.get(colPos) && (vBuf = values[colPos]) != null) {
                consumer.accept(vBuf,
                        metaBuf.reset(colPos, (IFlexFieldMeta) meta.getColumnBySeq(colPos))
                );
                ++cnt;
            }
        }
        return cnt;
    }

    /**
     * Visits every set bit in ascending order, skipping null values, and reuses one pair buffer in
     * the same way as the list-based walker.
     */
    public int forEachReprocessField(BiConsumer<Object, PairTuple<Integer, IFlexFieldMeta>> consumer) {
        if (outParamTypeBitMap == null || outParamTypeBitMap.cardinality() <= 0) {
            return 0;
        }
        PairTuple<Integer, IFlexFieldMeta> metaBuf = new PairTuple(null, null);
        int cnt = 0;
        int pos = -1;
        while ((pos = outParamTypeBitMap.nextSetBit(pos + 1)) >= 0) {
            if (values[pos] == null) {
                continue;
            }
            metaBuf.reset(pos, (IFlexFieldMeta) meta.getColumnBySeq(pos));
            consumer.accept(values[pos], metaBuf);
            ++cnt;
        }
        return cnt;
    }

    public List<ThreeValueTuple<Integer, IFlexFieldMeta, Object>> getRequiredReprocessField(final int[] requiredOutputParamPos, final String requiredBillType) {
        List<ThreeValueTuple<Integer, IFlexFieldMeta, Object>> result = new LinkedList<>();
        // The filter applies only to a non-empty bill type; a column whose meta bill type differs,
        // ignoring case, is dropped.
        final boolean filterBillType = StringUtils.isNotEmpty(requiredBillType);
        forEachReprocessField(requiredOutputParamPos,
                (Object srcFieldValue, PairTuple<Integer, IFlexFieldMeta> meta) -> {
                    if (filterBillType && !requiredBillType.equalsIgnoreCase(meta.getValue().getRequeryBillType())) {
                        return;
                    }
                    // Key and meta are copied into a new tuple because the pair passed in is
                    // reused on the next callback.
                    result.add(new ThreeValueTuple<>(meta.getKey(), meta.getValue(), srcFieldValue));
                });
        return result;
    }

    public List<ThreeValueTuple<Integer, IFlexFieldMeta, Object>> getRequiredReprocessField(final int[] requiredOutputParamPos) {
        return getRequiredReprocessField(requiredOutputParamPos, null);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public int getReProcessOutputParamCnt() {
        return outParamTypeBitMap == null ? 0 : outParamTypeBitMap.cardinality();
    }

    public boolean containReProcessOutputParam(int requiredOutputColumnIndex) {
        return outParamTypeBitMap != null && outParamTypeBitMap.get(requiredOutputColumnIndex);
    }

    /**
     * False for an empty list or when there is no map; true as soon as any listed position is set.
     */
    public boolean containReProcessOutputParam(int[] requiredOutputColumnIndex) {
        for (int pos : requiredOutputColumnIndex) {
            if (outParamTypeBitMap != null && outParamTypeBitMap.get(pos)) {
                return true;
            }
        }
        return false;
    }

    public void setOutParamTypeBitMap(int outParamTypeBitMap) {
        this.outParamTypeBitMap = IntSizeBitSet.buildWithDefaultValue(outParamTypeBitMap);
    }

    public void setOutParamTypeBitMap(IntSizeBitSet outParamTypeBitMap) {
        this.outParamTypeBitMap = outParamTypeBitMap;
    }

    public IntSizeBitSet getOutParamTypeBitMap() {
        return outParamTypeBitMap;
    }

    public MappingOutputValueSet(Object[] values) {
        this(values, 0);
    }

    public Long getOrgGroupId() {
        return orgGroupId;
    }

    public void setOrgGroupId(Long orgGroupId) {
        this.orgGroupId = orgGroupId;
    }

    public Long getOwnOrgId() {
        return ownOrgId;
    }

    public void setOwnOrgId(Long ownOrgId) {
        this.ownOrgId = ownOrgId;
    }

    public int[] getOutputParamFetchPos() {
        return outputParamFetchPos;
    }

    /**
     * Returns this so calls can be chained.
     */
    public MappingOutputValueSet setOutputParamFetchPos(int[] outputParamFetchPos) {
        this.outputParamFetchPos = outputParamFetchPos;
        return this;
    }

}
