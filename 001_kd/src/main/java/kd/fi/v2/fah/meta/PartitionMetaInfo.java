/*
 * Describes one partition of a multi-partition table: its key, default values, column count, and
 * whether its values are held as an Object array, a typed array or a single object. The keyed
 * constructor derives this layout from the default values in _init_. The no-argument constructor
 * leaves everything unset, with seqNo -1, until MultiPartitionTableMeta.registerPartition assigns
 * the real position.
 */
package kd.fi.v2.fah.meta;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.lang.reflect.Array;
import java.util.List;

import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.serializer.ObjectArrayJsonSerializer;
import kd.fi.v2.fah.utils.ArrayUtils;

/**
 * 分区表中分区对应meta信息
 *
 * @Classname PartitionMetaInfo
 * @Description 分区表中分区对应meta信息
 */
public class PartitionMetaInfo<E> extends SimpleBaseDTOMeta {

    public static enum PartitionArrayType {
        Object_Array, Custom_Array, Single_Object
    }

    protected int seqNo;
    @JSONField(serializeUsing = ObjectArrayJsonSerializer.class
            , deserializeUsing = ObjectArrayJsonSerializer.class)
    protected E defaultValues;
    protected int totalColumnCnt;
    protected PartitionArrayType partitionArrayType;
    /**
     * Component type reported by ArrayUtils when defaults are given; Object when defaults are
     * null.
     */
    protected Class<?> arrayCompType;

    public PartitionMetaInfo() {
        seqNo = -1;
    }

    public PartitionMetaInfo(String partitionKey, E defaultValues, int totalColumnCnt) {
        super(partitionKey);
        // The partition key doubles as the description.
        this.description = partitionKey;
        _init_(defaultValues, totalColumnCnt);
    }

    protected void _init_(E defaultValues, int totalColumnCnt) {
        this.defaultValues = defaultValues;
        if(defaultValues != null) {
            arrayCompType = ArrayUtils.getArrayComponentType(defaultValues, false);
            // For an array the count comes from its length and the passed count is ignored. For
            // example, new Object[3] gives Object_Array with 3 columns, and any array whose
            // reported component type is not Object gives Custom_Array.
            if(defaultValues.getClass().isArray()) {
                partitionArrayType = arrayCompType == Object.class
                        ? PartitionArrayType.Object_Array
                        : PartitionArrayType.Custom_Array;
                this.totalColumnCnt = Array.getLength(defaultValues);
            } else {
                // A non-array default leaves totalColumnCnt at its field default of 0.
                partitionArrayType = PartitionArrayType.Single_Object;
            }
        } else {
            arrayCompType = Object.class;
            this.totalColumnCnt = totalColumnCnt;
            // Without defaults the passed count decides: 3 gives Object_Array, while 1 or 0 gives
            // Single_Object.
            if(totalColumnCnt > 1) {
                partitionArrayType = PartitionArrayType.Object_Array;
            } else {
                partitionArrayType = PartitionArrayType.Single_Object;
            }
            // An Object array of that length is created even for Single_Object; a negative count
            // throws NegativeArraySizeException here.
            this.defaultValues = (E) new Object[totalColumnCnt];
        }
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public List<PairTuple<String, Object>> isValidConfig() {
        // Adds partition checks to the parent's error list: a negative column count, and null
        // defaults, which only the no-argument constructor or setDefaultValues can leave.
        List<PairTuple<String, Object>> error = super.isValidConfig();
        if(totalColumnCnt < 0) {
            error.add(new PairTuple<>("Partition total Column Cnt is invalid!", this));
        }
        if(defaultValues == null) {
            error.add(new PairTuple<>("Partition Default Value is Null", this));
        }

        return error;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    public E getDefaultValues() {
        return defaultValues;
    }

    public void setDefaultValues(E defaultValues) {
        this.defaultValues = defaultValues;
    }

    public int getTotalColumnCnt() {
        return totalColumnCnt;
    }

    public void setTotalColumnCnt(int totalColumnCnt) {
        this.totalColumnCnt = totalColumnCnt;
    }

    public PartitionArrayType getPartitionArrayType() {
        return partitionArrayType;
    }

    public void setPartitionArrayType(PartitionArrayType partitionArrayType) {
        this.partitionArrayType = partitionArrayType;
    }

    public Class<?> getArrayCompType() {
        return arrayCompType;
    }

    public void setArrayCompType(Class<?> arrayCompType) {
        this.arrayCompType = arrayCompType;
    }
}
