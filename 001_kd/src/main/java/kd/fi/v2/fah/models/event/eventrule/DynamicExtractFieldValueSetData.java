/*
 * Groups the value-set rows configured for one branch, keyed by branchId. Flags mark the branch as
 * auxiliary accounting, extension field, multi-branch, tracker, or needing values from a parent
 * branch. copy rebuilds the group under a new branch id and rule id by copying each row, then
 * stamps the branch id onto the first row and its mapping entries. replaceReferenceFieldCfgId
 * rewrites, in place, the field ids that REFERENCE_FIELD values in rows and entries store as text,
 * using a map from old ids to new ones.
 */
package kd.fi.v2.fah.models.event.eventrule;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.util.CollectionUtils;
import kd.fi.v2.fah.constant.enums.ExtractTypeEnum;
import kd.fi.v2.fah.serializer.LongJsonDeserializer;
import kd.fi.v2.fah.storage.IDataItemKey;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * FAH_事件总线-动态提取取值配置
 * */
public class DynamicExtractFieldValueSetData implements IDataItemKey<Long>, Serializable {

    /**
     * Also serves as the item key; fastjson reads it through LongJsonDeserializer.
     */
    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    private Long branchId;
    // 是否为辅助核算项目
    private boolean isAsstAct;
    // 是否为扩展属性
    private boolean isExtendField;
    // 是否为多分支
    private boolean isMultiBranch;
    // 是否为事件跟踪器
    private boolean isTracker;
    // 是否需要从父分支取值
    private boolean needRetrieveFromParent;

    /**
     * Rows in their configured order; copy treats the first row differently from the rest.
     */
    private List<DynamicExtractFieldValueSet> fieldValueSetList;

    @Override
    public Long getItemKey() {
        return branchId;
    }

    public Long getBranchId() {
        return branchId;
    }

    public void setBranchId(Long branchId) {
        this.branchId = branchId;
    }

    public boolean isMultiBranch() {
        return isMultiBranch;
    }

    public void setMultiBranch(boolean multiBranch) {
        isMultiBranch = multiBranch;
    }

    public List<DynamicExtractFieldValueSet> getFieldValueSetList() {
        return fieldValueSetList;
    }

    public void setFieldValueSetList(List<DynamicExtractFieldValueSet> fieldValueSetList) {
        this.fieldValueSetList = fieldValueSetList;
    }

    public boolean isAsstAct() {
        return isAsstAct;
    }

    public void setAsstAct(boolean asstAct) {
        isAsstAct = asstAct;
    }

    public boolean isExtendField() {
        return isExtendField;
    }

    public void setExtendField(boolean extendField) {
        isExtendField = extendField;
    }

    public boolean isTracker() {
        return isTracker;
    }

    public void setTracker(boolean tracker) {
        isTracker = tracker;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    public boolean isNeedRetrieveFromParent() {
        return needRetrieveFromParent;
    }

    public void setNeedRetrieveFromParent(boolean needRetrieveFromParent) {
        this.needRetrieveFromParent = needRetrieveFromParent;
    }

    /**
     * Copies the flags and rows, with the given branchId replacing the source's. A null row list
     * stays null in the result, and an empty list yields an empty list.
     */
    public DynamicExtractFieldValueSetData copy(Long branchId, Long ruleId) {
        DynamicExtractFieldValueSetData newData = new DynamicExtractFieldValueSetData();
        newData.branchId = branchId;
        newData.isAsstAct = this.isAsstAct;
        newData.isExtendField = this.isExtendField;
        newData.isMultiBranch = this.isMultiBranch;
        newData.isTracker = this.isTracker;
        newData.needRetrieveFromParent = this.needRetrieveFromParent;

        if (null == this.fieldValueSetList) {
            return newData;
        }

        List<DynamicExtractFieldValueSet> newValueSetList = new ArrayList<>(this.fieldValueSetList.size());
        for (DynamicExtractFieldValueSet fieldValueSet : this.fieldValueSetList) {
            // Each row copy gets a generated id that its entries point at, and its trackers take
            // ruleId.
            DynamicExtractFieldValueSet newFieldValueSet = fieldValueSet.copy(ruleId);
            newValueSetList.add(newFieldValueSet);
        }
        // Only the first row is re-identified: its id and its entries' id are both set to
        // branchId. For example, with branchId 5001 and three rows, row 0 and its entries end up
        // with id 5001, while rows 1 and 2 keep their generated ids.
        if (newValueSetList.size() > 0) {
            DynamicExtractFieldValueSet firstData = newValueSetList.get(0);
            firstData.setId(newData.branchId);

            if (CollectionUtils.isNotEmpty(firstData.fieldValueSetEntry)) {
                for (DynamicExtractFieldValueSetEntry entry : firstData.fieldValueSetEntry) {
                    entry.setId(newData.branchId);
                }
            }
        }
        newData.fieldValueSetList = newValueSetList;
        return newData;
    }

    //替换引用字段id
    public void replaceReferenceFieldCfgId(Map<Long, Long> referenceOldAndNewIdMap) {
        // A null or empty map, or a missing or empty row list, leaves everything untouched.
        if (null == referenceOldAndNewIdMap || referenceOldAndNewIdMap.isEmpty()) {
            return;
        }
        if (CollectionUtils.isEmpty(this.fieldValueSetList)) {
            return;
        }

        for (DynamicExtractFieldValueSet valueSet : this.fieldValueSetList) {
            // Only REFERENCE_FIELD values with non-blank text are rewritten; the text must parse
            // as a long, or Long.parseLong throws NumberFormatException.
            if (ExtractTypeEnum.REFERENCE_FIELD == valueSet.getGetValueType() &&
                    StringUtils.isNotBlank(valueSet.getTextValue())) {
                Long newId = referenceOldAndNewIdMap.get(Long.parseLong(valueSet.getTextValue()));
                // An id missing from the map becomes an empty string rather than keeping the old
                // id: text "100" with map {100=200} becomes "200", while text "300" becomes "".
                valueSet.setTextValue(null != newId ? newId.toString() : "");
            }

            if (CollectionUtils.isEmpty(valueSet.fieldValueSetEntry)) {
                continue;
            }
            // Each row's mapping entries follow the same rule, even when the row itself is not a
            // reference field.
            for (DynamicExtractFieldValueSetEntry mapEn : valueSet.fieldValueSetEntry) {
                if (ExtractTypeEnum.REFERENCE_FIELD == mapEn.getGetValueType() &&
                        StringUtils.isNotBlank(mapEn.getTextValue())) {
                    Long newId = referenceOldAndNewIdMap.get(Long.parseLong(mapEn.getTextValue()));
                    mapEn.setTextValue(null != newId ? newId.toString() : "");
                }
            }

        }
    }
}
