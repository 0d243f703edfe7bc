/*
 * Groups the field configurations of a data model into possibly nested groups. Each group links up
 * to a sibling group through parentId and to the owning DataModelCfg through a back-reference.
 * buildJson turns the group's fields into a JSON object keyed by each field's API field name,
 * using either a caller-supplied value generator or the fields' sample defaults. forEachField
 * walks the fields with early exit. The migration hook fills in missing API field names for the
 * new app version, so those fields then appear in built JSON.
 */
package kd.fi.v2.fah.models.modeling.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.function.BiFunction;

import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.fi.ai.util.MultiLangUtil;
import kd.fi.v2.fah.constant.enums.AppVersionEnum;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.DefaultDataFieldGroupEnum;
import kd.fi.v2.fah.migration.common.ICustomDataMigration;
import kd.fi.v2.fah.models.modeling.IHasParentHierarchy;
import kd.fi.v2.fah.models.modeling.base.BaseModelCollection;
import kd.fi.v2.fah.serializer.LongJsonDeserializer;
import kd.fi.v2.fah.serializer.OrmLocaleValueJsonSerializer;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 表示实体建模中的分组，
 * 可存在多层级分组
 */
public class DataModelFieldCollection
        extends BaseModelCollection<String, DataModelFieldCfg>
        implements IHasParentHierarchy<DataModelCfg>,
        ICustomDataMigration {

    /**
     * Back-reference to the owning model, set through setParent; getParentGroup searches that
     * model's groups.
     */
    protected transient DataModelCfg __parent;

    /**
     * 分组序号
     */
    protected int groupSeq;

    /**
     * 分组类型
     */
    @JSONField(name = "groupType")
    protected DefaultDataFieldGroupEnum groupType;

    /**
     * 存储的物理表名称
     */
    protected String tableName;

    /**
     * 父分组ID
     */
    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    private long parentId;

    /**
     * 分组层级
     */
    protected int groupLevel;

    @JSONField(serializeUsing = OrmLocaleValueJsonSerializer.class,
            deserializeUsing = OrmLocaleValueJsonSerializer.class)
    private OrmLocaleValue multiLangName;

    public DataModelFieldCollection() {
        super();
    }

    public DataModelFieldCollection(Long id, String number, String name) {
        super(id, number, name);
    }


    public int getGroupSeq() {
        return groupSeq;
    }

    public void setGroupSeq(int groupSeq) {
        this.groupSeq = groupSeq;
    }

    public DefaultDataFieldGroupEnum getGroupType() {
        return groupType;
    }

    public void setGroupType(final DefaultDataFieldGroupEnum groupType) {
        this.groupType = groupType;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public int getGroupLevel() {
        return groupLevel;
    }

    public void setGroupLevel(int groupLevel) {
        this.groupLevel = groupLevel;
    }

    public OrmLocaleValue getMultiLangName() {
        return multiLangName;
    }

    public void setMultiLangName(final OrmLocaleValue multiLangName) {
        this.name = MultiLangUtil.getStringFromLocaleString(multiLangName, getName());
        this.multiLangName = multiLangName;
    }

    // 转json
    protected JSONObject buildJson(JSONObject outputTargetJson,
                                   int seq, boolean hasValueOnly, BiFunction<Integer, DataModelFieldCfg, Object> dataGenFunc) {
        // An empty group returns a new empty object instead of the caller's target, so anything
        // already in the target is not returned.
        if (isEmpty()) {
            return new JSONObject();
        }

        // Without a generator, each value comes from getFormattedDefaultValue; with one, the
        // generator receives the row sequence and the field.
        boolean useDataGenFunc = dataGenFunc != null;
        if (collections != null && !collections.isEmpty()) {
            for (DataModelFieldCfg fieldCfg : collections) {
                Object fieldValue;

                // 跳过无值项
                if (null == (fieldValue = useDataGenFunc ? dataGenFunc.apply(seq, fieldCfg) : fieldCfg.getFormattedDefaultValue())
                        && hasValueOnly) {
                    // Null values are skipped only when hasValueOnly is set; otherwise they go on
                    // to be written.
                    continue;
                } else {
                    // Fields without an API field name are left out. The others are written under
                    // that name, so a later field with the same name overwrites an earlier one.
                    String apifield = fieldCfg.getApifield();
                    if (StringUtils.isNotEmpty(apifield)) {
                        if (fieldCfg.getDataType() == DataValueTypeEnum.String || fieldCfg.getDataType() == DataValueTypeEnum.BaseProp || fieldCfg.getDataType() == DataValueTypeEnum.AssistProp) {
                            String localName = MultiLangUtil.getStringFromLocaleString(fieldCfg.getMultiLangName(), fieldCfg.getName());
                            // String, BaseProp and AssistProp fields get the display name as a
                            // prefix: name "Customer" with value "C001" gives "【Customer】--C001",
                            // and an unskipped null gives "【Customer】--null".
                            fieldValue = String.format("【%s】--%s", localName, fieldValue);
                        }
                        outputTargetJson.put(apifield, fieldValue);
                    }
                }
            }
        }
        return outputTargetJson;
    }

    /**
     * Uses an insertion-ordered map so the keys follow field order. The lambda it passes ignores
     * seq and returns each field's sample default, the same value the no-generator path would use.
     */
    public JSONObject buildJson(int seq, boolean hasValueOnly) {
        JSONObject outputJson = new JSONObject(new LinkedHashMap<>(this.size()));
        return buildJson(outputJson, seq, hasValueOnly, (idx, field) -> {
            return field.getFormattedDefaultValue();
        });
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public void forEachField(BiFunction<Integer, DataModelFieldCfg, Boolean> fieldProcessFunc) {
        // Null fields are skipped without using up an index, so indexes count only non-null
        // fields; the walk stops at the first false returned by the callback.
        if (collections != null && !collections.isEmpty() && fieldProcessFunc != null) {
            int index = 0;
            for (DataModelFieldCfg fieldCfg : collections) {
                if (fieldCfg == null) continue;
                if (!fieldProcessFunc.apply(index++, fieldCfg)) {
                    break;
                }
            }
        }
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public DataModelCfg getParent() {
        return this.__parent;
    }

    @Override
    public void setParent(final DataModelCfg parent) {
        this.__parent = parent;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public DataModelFieldCollection getParentGroup() {
        // Requires the owning model to be set, since its group list is what gets searched. Returns
        // the group whose id equals parentId, or null when none matches.
        for (DataModelFieldCollection group : getParent().getCollections()) {
            if (getParentId() == group.getId()) {
                return group;
            }
        }
        return null;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final DataModelFieldCollection that = (DataModelFieldCollection) o;
        // The owning model takes part too, so two groups with identical content but different
        // parents are unequal; hashCode uses the same fields to stay consistent with this.
        return this.groupSeq == that.groupSeq
                && this.parentId == that.parentId
                && this.groupLevel == that.groupLevel
                && Objects.equals(this.__parent, that.__parent)
                && this.groupType == that.groupType
                && Objects.equals(this.tableName, that.tableName)
                && Objects.equals(this.multiLangName, that.multiLangName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), this.__parent, this.groupSeq, this.groupType, this.tableName,
                this.parentId, this.groupLevel, this.multiLangName);
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public void onAfterLoadMigrationDataModel(Object dataVersion) {
        // Only the NEW_APP version changes anything. There, each non-null field with an empty API
        // field name gets its number copied in, so buildJson will then emit that field under its
        // number.
        if (null == collections) {
            return;
        }
        for (DataModelFieldCfg cfg : collections) {
            if (null == cfg) {
                continue;
            }
            switch (AppVersionEnum.parserAppVersionEnum(dataVersion)) {
                case NEW_APP:
                    if (StringUtils.isEmpty(cfg.getApifield())) {
                        cfg.setApifield(cfg.getNumber());
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
