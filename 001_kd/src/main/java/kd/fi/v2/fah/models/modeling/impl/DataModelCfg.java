/*
 * Describes an extended data model: its master id and version, owning group, main table, and the
 * field groups it holds, each a DataModelFieldCollection keyed by group number. The model itself
 * is keyed by its number. Its own properties carry JSON ordinals from 101 so they follow the base
 * ones. It can flatten all groups into one field map, and it passes post-migration loading on to
 * each group in storage order.
 */
package kd.fi.v2.fah.models.modeling.impl;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import kd.fi.v2.fah.migration.common.ICustomDataMigration;
import kd.fi.v2.fah.models.modeling.IDataModel;
import kd.fi.v2.fah.models.modeling.base.BaseModelCollection;

/**
 * 扩展数据模型：由字段分组（DataModelFieldCollection，按分组编码索引）组成
 */
public class DataModelCfg extends BaseModelCollection<String, DataModelFieldCollection> implements IDataModel, ICustomDataMigration, Serializable {

    /**
     * 模型主id（各版本共用）
     */
    @JSONField(ordinal = 101)
    protected Long masterId;
    /**
     * 模型版本
     */
    @JSONField(ordinal = 102)
    protected Integer version;
    /**
     * 模型所属分组id
     */
    @JSONField(ordinal = 103)
    protected Long group;
    /**
     * 模型所属分组编码
     */
    @JSONField(ordinal = 104)
    protected String groupNumber;
    /**
     * 模型数据存放的主实体（表）编码
     */
    @JSONField(ordinal = 105)
    protected String mainTableName;

    public DataModelCfg() {
        super();
    }

    public DataModelCfg(Long id, String number, String name) {
        super(id, number, name);
    }

    public Long getMasterId() {
        return masterId;
    }

    public void setMasterId(Long masterId) {
        this.masterId = masterId;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public Long getGroup() {
        return group;
    }

    public void setGroup(Long group) {
        this.group = group;
    }

    public String getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(String groupNumber) {
        this.groupNumber = groupNumber;
    }

    public String getMainTableName() {
        return mainTableName;
    }

    public void setMainTableName(String mainTableName) {
        this.mainTableName = mainTableName;
    }

    /**
     * 所有分组的字段：字段编码 -> 字段配置（按分组、字段顺序）
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Map<String, DataModelFieldCfg> allFieldCfgMap() {
        // A new map is returned each time, empty rather than null when there are no groups; null
        // groups are skipped.
        Map<String, DataModelFieldCfg> result = new LinkedHashMap<>(16);
        if (collections != null) {
            for (DataModelFieldCollection group : collections) {
                if (group == null) continue;
                group.forEachField((idx, fieldCfg) -> {
                    // Keys are field item keys, so a number used in two groups keeps one entry.
                    // For example, groups G1{amt} then G2{amt} leave amt mapped to G2's config,
                    // still in G1's position, because LinkedHashMap keeps the first insertion
                    // order when a value is replaced.
                    result.put(fieldCfg.getItemKey(), fieldCfg);
                    return true;
                });
            }
        }
        return result;
    }

    /**
     * 迁移数据加载后，交由各字段分组按数据版本处理
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public void onAfterLoadMigrationDataModel(Object dataVersion) {
        // Nothing happens while collections is null; each non-null group receives the same
        // dataVersion, in storage order.
        if (collections != null) {
            for (DataModelFieldCollection group : collections) {
                if (group != null) group.onAfterLoadMigrationDataModel(dataVersion);
            }
        }
    }

    @Override
    public String toString() {
        return "DataModelCfg{id=" + id + ", number='" + number + "', name='" + name + "', masterId=" + masterId
                + ", version=" + version + ", group=" + group + ", groupNumber='" + groupNumber
                + "', mainTableName='" + mainTableName + "', collections=" + collections + '}';
    }
}
