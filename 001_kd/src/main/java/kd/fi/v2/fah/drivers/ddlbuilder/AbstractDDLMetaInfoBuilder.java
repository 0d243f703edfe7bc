/*
 * Collects primary keys and field definitions grouped by a (source type, dimension type) pair, and
 * merges the groups into an existing table's field list. Every addTableField overload ends in one
 * path that stores the field under its group and registers a new group in appendFieldGrpOrders
 * with a null anchor. A caller may replace that anchor with the number of an existing field so the
 * group is placed just before it. buildDDLMetaInfo walks the groups in that map's order, copying
 * existing fields up to each anchor, and writes the merged list back into the given metadata.
 */
package kd.fi.v2.fah.drivers.ddlbuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.drivers.clickhouse.ClickhouseDataTypeEnum;
import kd.fi.v2.fah.tools.models.table.DDLTableFieldInfo;
import kd.fi.v2.fah.tools.models.table.DDLTableInfo;
import kd.fi.v2.fah.utils.StringUtils;

public class AbstractDDLMetaInfoBuilder<T extends DDLTableInfo> implements IFahDatabaseDDLMetaBuilder<T> {
    /**
     * Lower-cased primary key names in insertion order; duplicates are kept, and the merge does
     * not read them.
     */
    protected List<String> primaryKey = new LinkedList<>();

    /**
     * 字段组: 按(字段来源类型, 字段维度类型)分组的字段定义;
     */
    protected Map<PairTuple<String, String>, Map<String, DDLTableFieldInfo>> fields = new HashMap<>(4);

    /**
     * 1. 字段组;
     * 2. 字段组的定义顺序, 在需要保序的场景下, 指定该字段组的位置; 在指定存量表字段标识的情况下, 插入到该字段的前面;
     */
    protected Map<PairTuple<String, String>, String> appendFieldGrpOrders = new LinkedHashMap<>();

    public AbstractDDLMetaInfoBuilder() {
    }

    public boolean addPrimaryKey(String key) {
        // Blank keys return false; others are lower-cased with Locale.ROOT, so "FID" is stored as
        // "fid".
        if (StringUtils.isNotBlank(key)) {
            return primaryKey.add(key.toLowerCase(Locale.ROOT));
        }

        return Boolean.FALSE;
    }

    public void addPrimaryKeys(Collection<String> keys) {
        if (keys != null && !keys.isEmpty()) {
            keys.forEach(key -> {
                addPrimaryKey(key);
            });
        }
    }

    /**
     * 添加字段;
     * 如果fieldSrcType不存在, 则创建一个;
     */
    public DDLTableFieldInfo addTableField(@NotNull DDLTableFieldInfo fieldInfo) {
        if (fieldInfo == null) {
            return null;
        }

        // A group's first field creates an insertion-ordered map and registers the group with a
        // null anchor, which means append after all existing fields.
        PairTuple<String, String> grpKey = new PairTuple<>(fieldInfo.getFieldSrcType(), fieldInfo.getFieldDimType());
        Map<String, DDLTableFieldInfo> grpMap;
        if ((grpMap = fields.get(grpKey)) == null) {
            fields.put(grpKey, grpMap = new LinkedHashMap<>(4));
            appendFieldGrpOrders.put(grpKey, null);
        }

        // Within a group fields are keyed by number: a repeated number replaces the earlier
        // definition in its original slot and the old one is returned, otherwise null.
        return grpMap.put(fieldInfo.getNumber(), fieldInfo);
    }

    /**
     * 添加字段, 并验证配置;
     */
    public DDLTableFieldInfo validAndAddTableField(@NotNull DDLTableFieldInfo fieldInfo) {
        // Added only when isValidConfig reports no problems; null comes back both for a rejected
        // field and for one added under a new number.
        if (fieldInfo != null && fieldInfo.isValidConfig().isEmpty()) {
            return addTableField(fieldInfo);
        }
        return null;
    }

    public DDLTableFieldInfo addTableField(String number, ClickhouseDataTypeEnum dataType, int length) {
        return validAndAddTableField(new DDLTableFieldInfo(number, dataType.getDDLDataTypeStr(), length));
    }

    public void batchAddTableFields(Map<PairTuple<String, String>, Map<String, DDLTableFieldInfo>> modelFieldGrps) {
    }

    public DDLTableFieldInfo addTableField(String number, ClickhouseDataTypeEnum dataType, String lengthStr,
                                           String defaultValue, boolean nullable, String description) {

        DDLTableFieldInfo fieldInfo = new DDLTableFieldInfo(number, number, dataType.getDDLDataTypeStr(),
                lengthStr, defaultValue, nullable, description);
        return this.validAndAddTableField(fieldInfo);
    }

    public DDLTableFieldInfo addTableField(String number, DataValueTypeEnum dataType, String lengthStr,
                                           String defaultValue, boolean nullable, String description) {
        return this.addTableField(number, ClickhouseDataTypeEnum.convertFromDataValueTypeEx(dataType), lengthStr,
                defaultValue, nullable, description);
    }

    public DDLTableFieldInfo addNumberField(String number, ClickhouseDataTypeEnum dataType, int totalLength, int precision,
                                            String defaultValue, boolean nullable, String description) {
        // Length text is built as "(total, precision)", e.g. 18 and 2 give "(18, 2)".
        return this.addTableField(number, dataType, String.format("(%d, %d)", totalLength, precision), defaultValue,
                nullable, description);
    }

    public int getTotalFieldCnt() {
        int totalCnt = 0;
        if (this.fields != null) {
            for (Map<String, DDLTableFieldInfo> grpFields : this.fields.values()) {
                // A null group counts as zero; groups of 2 and 3 fields give 5, which sizes the
                // merged map.
                totalCnt += grpFields != null ? grpFields.size() : 0;
            }
        }

        return totalCnt;
    }

    @Override
    public T buildDDLMetaInfo(T baseMeta) {
        // 注意, 保证现有字段的位置信息, 按照现有字段的配置插入到分组的位置;
        if (baseMeta == null) {
            return null;
        }
        // With no fields or no group order the base metadata is returned untouched.
        if (!this.fields.isEmpty() && this.appendFieldGrpOrders != null && !this.appendFieldGrpOrders.isEmpty()) {
            // 初始化一个存量字段列表信息, 用于执行插入, 填充处理;
            int existingFieldCnt = baseMeta.getFields().size();
            DDLTableFieldInfo[] existingFields = baseMeta.getFields().toArray(new DDLTableFieldInfo[existingFieldCnt]);
            Map<String, Integer> existingFieldIdx = new HashMap<>(existingFields.length);
            int idx = 0;
            for (DDLTableFieldInfo field : existingFields) {
                if (field != null && field.getNumber() != null) {
                    // Fields with a null number are skipped and take no index, so an index counts
                    // only the fields that were indexed before it.
                    existingFieldIdx.put(field.getNumber(), idx++);
                }
            }

            // 处理合并;
            Map<String, DDLTableFieldInfo> mergedFields = new LinkedHashMap<>(this.getTotalFieldCnt() +
                    existingFieldCnt);

            // 依次加入指定的分组列表, 和填充的存量字段范围;
            int addStartPos = 0, endPos;
            for (Map.Entry<PairTuple<String, String>, String> grp : this.appendFieldGrpOrders.entrySet()) {
                Map<String, DDLTableFieldInfo> fieldInfoMap;
                // Groups listed in the order map without any fields are skipped.
                if ((fieldInfoMap = this.fields.get(grp.getKey())) == null) {
                    continue;
                }

                // 计算需要插入存量范围的结束位置；
                if ((endPos = existingFieldIdx.getOrDefault(grp.getValue(), existingFieldCnt)) >= addStartPos) {
                    DDLTableFieldInfo fieldBuf;
                    while (addStartPos < endPos) {
                        if ((fieldBuf = existingFields[addStartPos++]) == null) {
                            continue;
                        }
                        mergedFields.put(fieldBuf.getNumber(), fieldBuf);
                    }
                }

                // putAll over a number already copied keeps that column's position but takes the
                // group's definition.
                mergedFields.putAll(fieldInfoMap);
            }
            // Existing fields left after the last anchor are appended; putIfAbsent keeps a group
            // definition that already claimed the same number.
            while (addStartPos < existingFieldCnt) {
                DDLTableFieldInfo restField = existingFields[addStartPos++];
                if (restField != null) {
                    mergedFields.putIfAbsent(restField.getNumber(), restField);
                }
            }
            // 将构建的字段列表, 合并到基础参数中；
            baseMeta.setFields(new ArrayList<>(mergedFields.values()));
        }

        return baseMeta;
    }

    // ------------------------------------------------------------------------
    // Getter & Setter
    // ------------------------------------------------------------------------
    public List<String> getPrimaryKey() {
        return primaryKey;
    }

    public Map<PairTuple<String, String>, Map<String, DDLTableFieldInfo>> getFields() {
        return fields;
    }

    public void setFields(Map<PairTuple<String, String>, Map<String, DDLTableFieldInfo>> fields) {
        // Every key of the new map gets its anchor reset to null, while order entries for keys no
        // longer present stay and are skipped by the merge; set anchors after calling this.
        this.fields = fields;
        if (fields != null) {
            for (PairTuple<String, String> key : fields.keySet()) {
                appendFieldGrpOrders.put(key, null);
            }
        }
    }

    public Map<PairTuple<String, String>, String> getAppendFieldGrpOrders() {
        return appendFieldGrpOrders;
    }

    public void setAppendFieldGrpOrders(Map<PairTuple<String, String>, String> appendFieldGrpOrders) {
        // Groups whose key is missing from the new order map are left out of buildDDLMetaInfo's
        // result.
        this.appendFieldGrpOrders = appendFieldGrpOrders;
    }
}
