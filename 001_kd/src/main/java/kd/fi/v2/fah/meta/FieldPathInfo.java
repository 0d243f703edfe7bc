/*
 * Models a field path as a main entity name plus an ordered, duplicate-free set of typed segments,
 * with an optional chained path appended after it. Segments are added through addPathSegment. It
 * also records each segment type's code in a bit set, so containPathType can answer without
 * walking the segments, and it caches the last added segment for parseValueFieldSegment.
 * getFullPath joins the segments with the delimiter and recurses into the chained path.
 * getAllParentQueryFields needs the referenced EntityType and the metadata cached on root-entity
 * and entry segments, and neither survives serialization.
 */
package kd.fi.v2.fah.meta;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;

import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.IMetadata;
import kd.bos.entity.EntityType;
import kd.bos.entity.MainEntityType;
import kd.fi.v2.fah.meta.enums.FieldPathSegmentTypeEnum;
import kd.fi.v2.fah.meta.enums.FieldPathTypeEnum;
import kd.fi.v2.fah.models.common.impl.IntSizeBitSet;
import kd.fi.v2.fah.serializer.BitSetJsonDeserializer;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 字段路径
 * 解析后需要能够唯一表达出字段从哪里来、本实体从哪里来、如何关联得到的对应字段值
 * 字段路径又可再次细分为以下几类：
 *      主实体类型
 *      基础属性字段路径 - 单据头字段路径 | 单据体字段路径
 *      单据头实体属性字段路径
 *      单据体实体属性字段路径
 *
 * 某些情况下,字段路径也可作为其他对象的前缀适用, 此时路径之间未完全区分开时,主要通过 字段值类型 来区分
 *      如下情况 串联单据头和单据头体
 *      head_xxx
 *      head_name
 *      head.entry.nano  => 可以串联出一条路径，但实际可能仅是单据分录， 通过字段是否为 分录实体 或 字段名称是否包含逗号 进行区分
 *      head.entry.name  => 可以作为链接,其实和分录前缀类似
 *
 * @Classname FieldPathInfo
 * @Description 字段路径
 */
public class FieldPathInfo implements Serializable {
    public final static char Default_FieldPath_Delimer = '.';

    // 字段路径中的主实体类型
    private String mainEntityType;
    /**
     * Set only by the EntityType constructor and not serialized; getAllParentQueryFields reads its
     * primary key, so a path built from a name or deserialized does not have it.
     */
    private transient EntityType _ref_mainEntityType;

    // 字段路径切分包含的分段
    private LinkedHashSet<FieldPathSegInfo> segments;
    /**
     * The segment most recently added through addPathSegment; sort and setSegments leave it
     * unchanged, and it is not serialized.
     */
    private transient FieldPathSegInfo _last_segCache;

    // 关联字段路径
    private FieldPathInfo externalFieldPath;

    // 字段路径包含的分段类型标记
    @JSONField(serializeUsing = BitSetJsonDeserializer.class
            , deserializeUsing = BitSetJsonDeserializer.class)
    private IntSizeBitSet containSegmentTypeFlags;

    // 设置属性
    {
        // Runs before each constructor body, so every instance, including ones made by the no-arg
        // constructor, starts with an empty flag set.
        containSegmentTypeFlags = new IntSizeBitSet();
    }

    public FieldPathInfo() {
        segments = new LinkedHashSet<>(4);
    }

    public FieldPathInfo(String mainEntityType) {
        this();
        this.mainEntityType = mainEntityType;
    }

    public FieldPathInfo(EntityType _ref_mainEntityType) {
        this();
        this._ref_mainEntityType = _ref_mainEntityType;
        if (_ref_mainEntityType != null) {
            this.mainEntityType = _ref_mainEntityType.getName();
        }
    }

    @Override
    public String toString() {
        return "FieldPathInfo{" +
                "mainEntityType='" + mainEntityType + '\'' +
                ", segments=" + segments +
                ", containSegmentTypeFlags=" + containSegmentTypeFlags +
                ", externalFieldPath=" + externalFieldPath +
                '}';
    }

    /**
     * Compares entity name, segments and type flags only; the chained external path and the
     * transient references play no part, and hashCode uses the same three fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FieldPathInfo)) return false;
        FieldPathInfo that = (FieldPathInfo) o;
        return Objects.equals(mainEntityType, that.mainEntityType)
                && Objects.equals(segments, that.segments)
                && Objects.equals(containSegmentTypeFlags, that.containSegmentTypeFlags);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mainEntityType, segments, containSegmentTypeFlags);
    }

    /**
     * 拼接出完整的字段路径 前面指定主实体类型拼接
     *
     * @param billType
     * @return
     */
    public String getFullPath(String billType) {
        // billType, when given, becomes the first element, and each later element is preceded by
        // the delimiter. Example: billType "bill" with segments "entry" and "amount" gives
        // "bill.entry.amount"; without billType it gives "entry.amount".
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        if (StringUtils.isNotEmpty(billType)) {
            first = false;
            builder.append(billType);
        }
        for(FieldPathSegInfo seg : segments) {
            if(first) {
                first = false;
            } else {
                builder.append(Default_FieldPath_Delimer);
            }
            builder.append(seg.getSeg());
        }
        if(externalFieldPath != null) {
            // The chained path is appended without its own main entity name, because the
            // no-argument form passes null.
            builder.append(".").append(externalFieldPath.getFullPath());
        }
        return builder.toString();
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getFullPath() {
        return getFullPath(null);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getFullPathWithMainEntity() {
        return getFullPath(mainEntityType);
    }

    /**
     * 获取该字段路径由所有分录父实体字段集合
     * 字段路径段中包含 【根实体】或【分录】才需查询
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public List<String> getAllParentQueryFields(Function<IMetadata, String> meteFetchFunc) {
        List<String> result = new LinkedList<>();
        // The main entity's primary key always comes first, so the result holds at least one
        // element.
        result.add(meteFetchFunc.apply(_ref_mainEntityType.getPrimaryKey()));
        for(FieldPathSegInfo seg : segments) {
            switch (seg.getSegType()) {
                case Root_Entity_Type:
                case Entry_Type: {
                    // Only root-entity and entry segments contribute, and their cached metadata
                    // must be an EntityType for this cast to succeed.
                    EntityType entityType = (EntityType) seg.get_ref_meta_cache();
                    StringBuilder buf = new StringBuilder();
                    IDataEntityType parent = entityType;

                    // Climbs the parent chain and prepends each ancestor that sits below the main
                    // entity. For an entry E2 under an entry E1 under the main entity, buf becomes
                    // "E1." and the final string is "E1.E2." followed by E2's primary key.
                    while((parent = parent.getParent()) != null
                            && !(parent instanceof MainEntityType)) {
                        buf.insert(0,'.').insert(0, meteFetchFunc.apply(parent));
                    }
                    // 将实体以及主键都进行拼接返回
                    buf.append(meteFetchFunc.apply(entityType)).append('.')
                            .append(meteFetchFunc.apply(entityType.getPrimaryKey()));
                    result.add(buf.toString());
                }
            }
        }
        return result;
    }

    /**
     * 获取用于查询需要的父实体字段集合
     * 【根实体】&【分录】
     * @param useAliasOrName
     * @return
     */
    public List<String> getAllParentQueryFields(boolean useAliasOrName) {
        // The function picks alias or name for each metadata object, so one flag decides the
        // naming of every element.
        return getAllParentQueryFields(meta->useAliasOrName ? meta.getAlias() : meta.getName());
    }

    /**
     * 默认采用字段name进行拼接
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public List<String> getAllParentQueryFields() {
        return getAllParentQueryFields(false);
    }

    public boolean containPathType(FieldPathTypeEnum pathType) {
        // Looks up the bit by the path type's code, which relies on path-type codes matching the
        // segment-type codes that addPathSegment sets; a null type yields false.
        return pathType != null ? containSegmentTypeFlags.get(pathType.getCode()) : false;
    }

    public boolean addPathSegment(String pathSegment, FieldPathSegmentTypeEnum segmentType) {
        if(StringUtils.isNotEmpty(pathSegment) && segmentType != null) {
            // The flag is set even when the set rejects a duplicate segment; add then returns
            // false, and the cache still moves to the new, equal segment.
            containSegmentTypeFlags.set(segmentType.getCode());
            return segments.add(_last_segCache = new FieldPathSegInfo(pathSegment, segmentType));
        }
        return false;
    }

    public String[] parsePathSegments(FieldPathTypeEnum pathType) {
        if(pathType == null) {
            return null;
        }
        List<String> result = new LinkedList<>();
        for(FieldPathSegInfo segInfo : segments) {
            // 过滤指定类型的分段
            if(pathType.getCode() == segInfo.getSegType().getCode()) {
                result.add(segInfo.getSeg());
            }
        }
        // Returns null rather than an empty array when nothing matches, so callers must check for
        // null.
        return result.isEmpty() ? null : result.toArray(new String[0]);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String[] parseEntryNumber() {
        return parsePathSegments(FieldPathTypeEnum.Entry_Type);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String[] parseBasePropNumber() {
        return parsePathSegments(FieldPathTypeEnum.BaseProp_Type);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String parseValueFieldSegment() {
        // Returns the text only when the last added segment is a value-field segment; any other
        // last segment, or none at all, gives null.
        return _last_segCache != null
                && _last_segCache.getSegType() == FieldPathSegmentTypeEnum.ValueField_Type ? _last_segCache.getSeg() : null;
    }

    /**
     * 遍历所有FieldSegment
     * 单独抽出来的好处在于， 想要枚举所有segment 参数只需要暴露segConsumer函数功能即可
     *
     * @param consumer
     * @return 迭代执行的数量
     */
    public int forEachPathSegment(Consumer<FieldPathSegInfo> consumer, FieldPathTypeEnum... containPathTypes) {
        if(consumer == null) {
            return 0;
        }
        int cnt;
        // 默认所有 path segment 单独执行提供的回调函数
        if(containPathTypes == null || containPathTypes.length == 0) {
            // With no filter every segment is visited, and the count is simply the set size.
            segments.forEach(consumer);
            cnt = segments.size();
        } else {
            cnt = 0;
            // 仅对指定类型的分段执行回调
            Set<FieldPathTypeEnum> filter = new HashSet<>(Arrays.asList(containPathTypes));
            for(FieldPathSegInfo segInfo : segments) {
                if(filter.contains(FieldPathTypeEnum.getByCode(segInfo.getSegType().getCode()))) {
                    cnt++;
                    consumer.accept(segInfo);
                }
            }
        }
        return cnt;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public void sort() {
        // List.sort is stable, so segments of equal type keep their insertion order; the set is
        // cleared and refilled because a LinkedHashSet cannot be reordered in place.
        List<FieldPathSegInfo> sortBuf = new ArrayList<>(segments);
        sortBuf.sort(FieldPathSegInfo::compareTo);
        segments.clear();
        segments.addAll(sortBuf);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public boolean hasExternalFields() {
        // A chained path counts only when it names a main entity.
        return externalFieldPath != null && externalFieldPath.isValidPath();
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public boolean isValidPath() {
        return StringUtils.isNotEmpty(mainEntityType);
    }

    public LinkedHashSet<FieldPathSegInfo> getSegments() {
        return segments;
    }

    public void setSegments(LinkedHashSet<FieldPathSegInfo> segments) {
        // Replaces the set without recomputing the type flags or the last-segment cache.
        this.segments = segments;
    }

    public IntSizeBitSet getContainSegmentTypeFlags() {
        return containSegmentTypeFlags;
    }

    public void setContainSegmentTypeFlags(IntSizeBitSet containSegmentTypeFlags) {
        this.containSegmentTypeFlags = containSegmentTypeFlags;
    }

    public String getMainEntityType() {
        return mainEntityType;
    }

    public void setMainEntityType(String mainEntityType) {
        this.mainEntityType = mainEntityType;
    }

    public FieldPathInfo getExternalFieldPath() {
        return externalFieldPath;
    }

    public void setExternalFieldPath(FieldPathInfo externalFieldPath) {
        this.externalFieldPath = externalFieldPath;
    }

}
