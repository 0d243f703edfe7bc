/*
 * Holds one segment of a field path: its text, its segment type and transient metadata, which
 * FieldPathInfo casts to EntityType for root-entity and entry segments. Equality and hashing use
 * text and type, so a LinkedHashSet drops a repeated text-and-type pair. Ordering uses only the
 * type, through FieldPathSegmentTypeEnum.compare, so two segments of the same type compare as
 * equal even when their text differs. The item key is the segment text.
 */
package kd.fi.v2.fah.meta;

import java.io.Serializable;
import java.util.Objects;

import kd.bos.dataentity.metadata.IMetadata;
import kd.fi.v2.fah.meta.enums.FieldPathSegmentTypeEnum;
import kd.fi.v2.fah.storage.IDataItemKey;

import org.jetbrains.annotations.NotNull;

/**
 * @Classname FieldPathSegInfo
 * @Description 字段路径中包含的分段
 */
public class FieldPathSegInfo implements Serializable, Comparable<FieldPathSegInfo>, IDataItemKey<String> {

    private String seg;
    private FieldPathSegmentTypeEnum segType;

    /**
     * Not serialized, and the two-argument constructor leaves it null, so it has to be set through
     * the setter before callers that read metadata use this segment.
     */
    private transient IMetadata _ref_meta_cache;


    public FieldPathSegInfo() {
    }

    public FieldPathSegInfo(String pathSegment, FieldPathSegmentTypeEnum segType) {
        this(pathSegment, segType, null);
    }

    public FieldPathSegInfo(String pathSegment, FieldPathSegmentTypeEnum segType
            , IMetadata _ref_meta_cache) {
        this();
        this.seg = pathSegment;
        this.segType = segType;
        this._ref_meta_cache = _ref_meta_cache;
    }



    @Override
    public String toString() {
        return "FieldPathSegInfo{" +
                "pathSegment='" + seg + '\'' +
                ", segmentType=" + segType +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FieldPathSegInfo)) return false;
        FieldPathSegInfo that = (FieldPathSegInfo) o;
        return Objects.equals(this.seg, that.seg) && this.segType == that.segType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.seg, this.segType);
    }

    @Override
    public String getItemKey() {
        return this.seg;
    }

    @Override
    public int compareTo(@NotNull FieldPathSegInfo o) {
        return FieldPathSegmentTypeEnum.compare(this.segType, o.segType);
    }

    public String getSeg() {
        return seg;
    }

    public void setSeg(String seg) {
        this.seg = seg;
    }

    public FieldPathSegmentTypeEnum getSegType() {
        return segType;
    }

    public void setSegType(FieldPathSegmentTypeEnum segType) {
        this.segType = segType;
    }

    public IMetadata get_ref_meta_cache() {
        return _ref_meta_cache;
    }

    public void set_ref_meta_cache(IMetadata _ref_meta_cache) {
        this._ref_meta_cache = _ref_meta_cache;
    }
}
