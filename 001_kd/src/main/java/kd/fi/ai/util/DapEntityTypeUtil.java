/*
 * Builds filter-column descriptions from the fields of a main entity. getFilterFields walks every
 * field and keeps those that are field handles with a non-blank alias. It can also restrict them
 * to fields allowed for voucher generation and can leave out fields that sit on entries. Each kept
 * field then supplies its own filter fields. getFilterColumns turns those filter fields into
 * column maps, and it retries without the voucher restriction when the first pass finds nothing.
 * Both methods cast the given type to MainEntityType, so any other entity type fails with a
 * ClassCastException.
 */
package kd.fi.ai.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.filter.FilterField;
import kd.bos.entity.property.IFieldHandle;
import kd.fi.v2.fah.utils.StringUtils;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 实体的取数相关工具类
 */
public class DapEntityTypeUtil {
    /**
     * 获取允许生成凭证的字段的过滤列信息，没有此类字段时取全部字段
     *
     * @param dataEntityType 实体类型
     * @return 过滤列信息
     */
    public static List<Map<String, Object>> getFilterColumns(IDataEntityType dataEntityType) {
        return getFilterColumns(dataEntityType, true, true);
    }

    /**
     * 获取所有字段的过滤列信息
     *
     * @param dataEntityType 实体类型
     * @return 过滤列信息
     */
    @SdkDeprecated
    public static List<Map<String, Object>> getFilterColumnsAll(IDataEntityType dataEntityType) {
        return getFilterColumns(dataEntityType, false, true);
    }

    /**
     * onlyDapField limits the result to fields allowed for voucher generation, and isReadEntry
     * decides whether fields on entries are included.
     */
    public static List<Map<String, Object>> getFilterColumns(IDataEntityType dataEntityType, boolean onlyDapField, boolean isReadEntry) {
        MainEntityType mainType = (MainEntityType) dataEntityType;
        List<FilterField> filterFields = getFilterFields(mainType, onlyDapField, isReadEntry);
        // The capacity is only a sizing hint taken from the first pass; it does not limit the list
        // if the fallback returns more fields.
        List<Map<String, Object>> filterColumns = new ArrayList<>(filterFields.size());
        // When no field is allowed for vouchers, the second pass drops that restriction. An entity
        // with no qualifying field at all still returns an empty list.
        if (filterFields.size() == 0) {
            filterFields = getFilterFields(mainType, false, isReadEntry);
        }
        for (FilterField filterField : filterFields) {
            Map<String, Object> filterColumn = filterField.createFilterColumn();
            filterColumns.add(filterColumn);
        }
        return filterColumns;
    }

    public static List<FilterField> getFilterFields(IDataEntityType dataEntityType, boolean onlyDapField) {
        return getFilterFields(dataEntityType, onlyDapField, true);
    }

    public static List<FilterField> getFilterFields(IDataEntityType dataEntityType, boolean onlyDapField, boolean isReadEntry) {
        List<FilterField> filterFields = new ArrayList<>();
        MainEntityType mainType = (MainEntityType) dataEntityType;
        for (IDataEntityProperty fieldProp : mainType.getAllFields().values()) {
            if (!(fieldProp instanceof IFieldHandle)) {
                continue;
            }
            // Fields without an alias are skipped whatever the flags say.
            if (StringUtils.isBlank(fieldProp.getAlias())) {
                continue;
            }

            boolean bl;
            IFieldHandle iFieldHandle = (IFieldHandle) fieldProp;
            // With onlyDapField false every remaining field passes this test. With true, the
            // field's allowvoucher flag must also be set.
            bl = !onlyDapField || (iFieldHandle.isAllowvoucher() && StringUtils.isNotEmptyEx(fieldProp.getAlias()));

            // A field whose parent is an EntryType is kept only when isReadEntry is true, so false
            // keeps just the bill-head fields.
            boolean readField = isReadEntry || !(fieldProp.getParent() instanceof EntryType);
            if (!bl || !readField) {
                continue;
            }

            // One field may produce several filter fields, so the list can be longer than the
            // number of fields accepted.
            List<FilterField> list = iFieldHandle.createFilterFields(mainType);
            filterFields.addAll(list);
        }
        return filterFields;
    }
}
