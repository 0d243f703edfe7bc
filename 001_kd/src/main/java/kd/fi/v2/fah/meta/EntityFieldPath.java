/*
 * Pairs a field path string with the FieldMetaPos that marks where each of its segments lies, and
 * exposes the position-based parsing as methods on the path itself. Each parse and query method
 * passes srcPath into the matching FieldMetaPos method through _accessFieldMetaPos. With no segPos
 * set, those methods therefore return null, and containPathType returns false. parentSelectFields
 * is carried along for callers and appears in toString, but it takes no part in equality.
 */
package kd.fi.v2.fah.meta;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;
import java.util.function.Function;

import kd.fi.v2.fah.meta.enums.FieldPathIndexEnum;
import kd.fi.v2.fah.meta.enums.FieldPathTypeEnum;

public class EntityFieldPath implements Serializable {

    protected String srcPath;
    protected FieldMetaPos segPos;

    /**
     * 0. rootEntity
     * 1. L1 entry
     * 2. L2 entry
     * 3. L3 entry
     * 4. base Property
     * 5. base Property
     * 6. base Property
     * 7. base Property
     * 8. base Property
     * 9. base Property
     */
    protected String[] parentSelectFields;

    public EntityFieldPath() {
    }

    public EntityFieldPath(String path) {
        this(path, null);
    }

    public EntityFieldPath(String path, FieldMetaPos segPos) {
        this.srcPath = path;
        this.segPos = segPos;
    }

    @Override
    public String toString() {
        return "EntityFieldPath{" +
                "srcPath='" + srcPath + '\'' +
                ", segPos=" + segPos +
                ", parentSelectFields=" + Arrays.deepToString(parentSelectFields) +
                '}';
    }

    /**
     * Equality and hash use srcPath and segPos only. FieldMetaPos as shown does not override
     * equals, so two paths match only when both hold the same segPos instance or both hold none.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EntityFieldPath)) return false;
        EntityFieldPath that = (EntityFieldPath) o;
        return Objects.equals(srcPath, that.srcPath)
                && Objects.equals(segPos, that.segPos)
                ;
    }

    @Override
    public int hashCode() {
        return Objects.hash(srcPath, segPos
        );
    }

    /**
     * Shared null guard for every delegating method: the function runs only when segPos is set,
     * and otherwise the result is null.
     */
    protected <T> T _accessFieldMetaPos(Function<FieldMetaPos, T> consumer) {
        return segPos != null ? consumer.apply(segPos) : null;
    }

    public boolean containPathType(FieldPathIndexEnum pathType) {
        // A missing segPos yields null, which is read as false.
        Boolean contained = _accessFieldMetaPos(metaPos -> metaPos.containPathType(pathType));
        return contained != null && contained;
    }

    public boolean containPathType(FieldPathTypeEnum pathType) {
        Boolean contained = _accessFieldMetaPos(metaPos -> metaPos.containPathType(pathType));
        return contained != null && contained;
    }

    /**
     * The index is a FieldPathIndexEnum position into FieldMetaPos.pathPosInfo; out-of-range or
     * unset positions come back as null rather than throwing.
     */
    protected String parsePathSegment(int index) {
        return _accessFieldMetaPos(metaPos -> metaPos.parsePathSegment(srcPath, index));
    }

    /**
     * The derived accessors are marked out of both fastjson and Jackson output, so serializing
     * writes only the stored fields and never runs the parsing.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String parseRootEntityNumber() {
        return _accessFieldMetaPos(metaPos -> metaPos.parsePathSegment(srcPath, FieldPathIndexEnum.Root_Entity.getPos()));
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String parseValueFieldNumber() {
        return _accessFieldMetaPos(metaPos -> metaPos.parsePathSegment(srcPath, FieldPathIndexEnum.ValueField.getPos()));
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String[] parsePathSegments(FieldPathTypeEnum pathType) {
        return _accessFieldMetaPos(metaPos -> metaPos.parsePathSegments(srcPath, pathType));
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String[] parseEntryNumber() {
        // Returns null, not an empty array, when no entry level is set, just as when segPos is
        // missing.
        return _accessFieldMetaPos(metaPos -> metaPos.parseEntryNumber(srcPath));
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String[] parseBasePropNumber() {
        return _accessFieldMetaPos(metaPos -> metaPos.parseBasePropNumber(srcPath));
    }


    /**
     * Returns the part of the source path covering the given path types,
     * or null when no segment positions are set.
     *
     * @return EntityPath
     */
    public String getEntityQueryPath(FieldPathTypeEnum... containPathTypes) {
        return _accessFieldMetaPos(metaPos -> metaPos.getEntityQueryPath(srcPath, containPathTypes));
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getFullPathWithEntries() {
        // With no path types passed, FieldMetaPos returns srcPath unchanged, so this differs from
        // getSrcPath only by returning null when segPos is missing.
        return _accessFieldMetaPos(metaPos -> metaPos.getFullPathWithEntries(srcPath));
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getFullPathWithoutEntries() {
        // Keeps the base property and value field part only; a path with neither of those gives
        // null.
        return _accessFieldMetaPos(metaPos -> metaPos.getFullPathWithoutEntries(srcPath));
    }

    public String getSrcPath() {
        return srcPath;
    }

    /**
     * segPos is left as it is, so its stored positions are then read against the new string.
     */
    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }

    public FieldMetaPos getSegPos() {
        return segPos;
    }

    public void setSegPos(FieldMetaPos segPos) {
        this.segPos = segPos;
    }

    public String[] getParentSelectFields() {
        return parentSelectFields;
    }

    public void setParentSelectFields(String[] parentSelectFields) {
        this.parentSelectFields = parentSelectFields;
    }
}
