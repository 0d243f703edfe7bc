/*
 * Groups the line-level configurations of one event rule that share the same bill entity and entry
 * entity, and builds from them the field list, aliases and ordering for a single query over that
 * bill. The constructor seeds the select map with the bill primary key and, when the entry is a
 * different entity, with the entry primary key. Each addLineCfg call stores a line config, builds
 * one value handler per business dimension and adds the fields those handlers read to the select
 * map. Once every line has been added, setFieldAliasInfoByAuto, getSelect and getOrderBy turn the
 * collected fields into positional aliases and query text. getSelect and getOrderBy cache their
 * first result, so they must run after the last addLineCfg.
 */
package kd.fi.v2.fah.models.bizdims;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.MainEntityType;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.getvaluehandle.datainterface.IGetValueHandle;
import kd.fi.v2.fah.getvaluehandle.factory.GetValueHandleFactory;
import kd.fi.v2.fah.models.event.eventrule.BizDimGetValueCfgDTO;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.models.event.eventrule.EventRuleLineCfg;
import kd.fi.v2.fah.models.event.eventrule.FieldAliasInfo;
import kd.fi.v2.fah.models.xla.AutoSetValueHandle;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.utils.EventRuleUtils;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 事件规则内的行级配置分组(会根据业务实体和分录实体分组)
 */
public class EventRuleLineCfgGroup {
    // 单据编号
    private final String entityName;
     // entryEntityName 是业务事件行配置行对应的生成来源单据体,
     // 头部的主键字段也会包含在查询字段中
    private final String entryEntityName;
    // 需要查询的字段编号(key = 字段真实编号，val = tuple 1可能是系统字段编号、数据包字段编号或者动态字段编号，tuple2是别名)
    private final Map<String, PairTuple<String, String>> selectFieldNumMap;
    /**
     * Name of the bill's primary key property, and always the first key of selectFieldNumMap,
     * because the constructor inserts it first and nothing removes it.
     */
    private final String pkField;
    // 生成来源单据体的主键也作为默认查询字段
    private final String entryPkField;
    /**
     * Alias of the entry primary key, with dots replaced by underscores; when bill and entry are
     * the same entity it is the bill key itself.
     */
    private final String entryPkFieldAlias;
    /**
     * Both strings are built lazily by their getters and stay null until the first call.
     */
    private String select;
    private String orderBy;

    /**
     * Filled only by setFieldAliasInfoByAuto; it stays empty until then, so getSqlPrefix depends
     * on that call.
     */
    private final BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos;
     // 字段表达式兑现器,二级map缓存key是维度内部Id
    private final Map<Long,Map<Long, AutoSetValueHandle>> fieldHandle;
    // 行级配置数据
    private final Map<Long, EventRuleLineCfg> eventRuleLineCfgMap = new HashMap<>(8);

    /**
     * @param entityName 单据编号
     * @param entryEntityName 分录编号
     */
    public EventRuleLineCfgGroup(String entityName, String entryEntityName) {
        // Outer key is the line config id and inner key the dimension inner id; LinkedHashMap
        // keeps line configs in the order they were added.
        this.fieldHandle = new LinkedHashMap<>();
        this.entityName = entityName;
        this.entryEntityName = entryEntityName;
        selectFieldNumMap = new LinkedHashMap<>(16);
        fieldAliasInfos = new BaseMutableArrayMapStorage<>();

        // Metadata is looked up by the bill name, and the entry entity below is resolved from the
        // same metadata.
        MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(entityName);
        // 单据主键加入到查询字段
        this.pkField = mainEntityType.getPrimaryKey().getName();
        selectFieldNumMap.put(pkField, new PairTuple<>(pkField, pkField));
        // 如果分录和单据的编号相等,如一些记账的视图单据,那么分录主键编号设置与单据主键编号一致
        if (Objects.equals(entityName, entryEntityName)) {
            entryPkField = pkField;
            entryPkFieldAlias = pkField;
            // The early return leaves the select map with the single primary key entry and skips
            // the entry metadata lookup.
            return;
        }
        // 普通单据需要将分录主键编号详细编号设置,默认与主键的查询字段一样
        EntityType entityType = mainEntityType.getAllEntities().get(entryEntityName);
        // 分录主键编号
        String tmpEntryPkField = entityType.getPrimaryKey().getName();
        // 分录主键的详细字段编号
        tmpEntryPkField = EventRuleUtils.getFieldFullNum(entityType, tmpEntryPkField);
        this.entryPkField = tmpEntryPkField;
        // For example a full number "a.b" gets the alias "a_b", which is then usable as a plain
        // column alias.
        this.entryPkFieldAlias = entryPkField.replace(".", "_");
        // 如果主键和分录主键编号一样,那么上面tmpEntryPkField和pkField相同,
        // hashMap的put会覆盖重复键,所以map只有1个元素
        selectFieldNumMap.put(entryPkField, new PairTuple<>(tmpEntryPkField, entryPkFieldAlias));
    }

    public String getEntityName() {
        return entityName;
    }

    public String getEntryEntityName() {
        return entryEntityName;
    }

    /**
     * Returns null for an id that was never passed in through addLineCfg.
     */
    public EventRuleLineCfg getEventRuleLineCfg(Long genEvtLineRuleId) {
        return eventRuleLineCfgMap.get(genEvtLineRuleId);
    }

    public Set<Long> getEventRuleLineCfgIds() {
        return eventRuleLineCfgMap.keySet();
    }

    /**
     * 子项规则写到当前单据-分录的分组中，重复子项会覆盖
     */
    public void addLineCfg(EventRuleLineCfg eventRuleLineCfg) {
        // Adding a config with an existing id replaces the stored config and its handlers for each
        // dimension inner id, but fields contributed by the earlier version stay in the select
        // map.
        eventRuleLineCfgMap.put(eventRuleLineCfg.getId(), eventRuleLineCfg);
        for (BizDimGetValueCfgDTO bizDimGetValueCfgDTO : eventRuleLineCfg.getBizDimGrpGetValueCfgs()) {
            // 取DynamicExtractFieldValueSetData的途径只有这两种,优先从自定义配置取,其次从系统预制配置取
            DynamicExtractFieldValueSetData setData = Optional.ofNullable(bizDimGetValueCfgDTO.getCustomCfgGrp())
                    .orElseGet(bizDimGetValueCfgDTO::getSysPresetCfgGrp);
            if (null == setData) {
                continue;
            }
            // This local variable shadows the field of the same name, which is why the map below
            // is addressed as this.fieldHandle.
            IGetValueHandle fieldHandle = GetValueHandleFactory.getGetValueHandle(setData);
            if (null == fieldHandle) {
                // 找不到对应的处理器，直接略过
                continue;
            }
            // The DTO's index is carried into the handle together with the value handler.
            AutoSetValueHandle autoSetValueHandle = new AutoSetValueHandle(fieldHandle, bizDimGetValueCfgDTO.getIndex());
            // 维度内部主键id作为二级缓存的map集合key
            this.fieldHandle.computeIfAbsent(eventRuleLineCfg.getId(), k -> new HashMap<>())
                    .put(bizDimGetValueCfgDTO.getDimInnerId(), autoSetValueHandle);

            // 将表达式中的字段加入
            for (String field : fieldHandle.dataCompiler()) {
                // The key is the field as the handler reports it. Putting an existing key replaces
                // its value but keeps its first position in the LinkedHashMap, so alias order
                // follows the order in which fields first appear.
                String fullFieldNumber = EventRuleUtils.getFieldFullNumByBillType(this.entityName, field);
                String alias = fullFieldNumber.replace(".", "_");
                selectFieldNumMap.put(field, new PairTuple<>(fullFieldNumber, alias));
            }
        }
    }

    /**
     * The live nested map is returned, not a copy.
     */
    public Map<Long, Map<Long, AutoSetValueHandle>> getFieldHandle() {
        return fieldHandle;
    }

    public BaseMutableArrayMapStorage<String, FieldAliasInfo> getFieldAliasInfos() {
        return fieldAliasInfos;
    }

    /**
     * Joins the query number and alias of each alias info; for example "id f0" and "x.y f1" become
     * "id f0,x.y f1".
     */
    public String getSqlPrefix() {
        List<String> sqlPrefix = new LinkedList<>();
        for (FieldAliasInfo fieldAliasInfo : fieldAliasInfos) {
            sqlPrefix.add(fieldAliasInfo.getQueryFieldNumber() + " " + fieldAliasInfo.getAlias());
        }
        return StringUtils.join(sqlPrefix.toArray(), ",");
    }


    /**
     * 自动设置别名信息
     */
    public void setFieldAliasInfoByAuto() {
        // Aliases are positional: the n-th field in selectFieldNumMap insertion order gets alias
        // f<n> and read and write position n. For example the primary key becomes f0 and the entry
        // key f1.
        int index = 0;
        for (Map.Entry<String, PairTuple<String, String>> entry : this.selectFieldNumMap.entrySet()) {
            FieldAliasInfo info = new FieldAliasInfo(entry.getKey(), "f" + index);
            info.setReadPos(index);
            info.setWritePos(index);
            info.setQueryFieldNumber(entry.getValue().getKey());
            fieldAliasInfos.add(info);
            index++;
        }
    }

    /**
     * 获取查询的字段
     */
    public String getSelect() {
        // Built once. Fields added by addLineCfg after the first call are not reflected, so this
        // must be called after all line configs are added.
        if (null == select) {
            StringBuilder stringBuilder = new StringBuilder();
            boolean first = true;
            for (PairTuple<String, String> pairTuple : selectFieldNumMap.values()) {
                if (first) {
                    first = false;
                } else {
                    stringBuilder.append(",");
                }
                // Each pair is rendered as "fullNumber alias"; for example (id,id) and (x.y,x_y)
                // give "id id,x.y x_y".
                stringBuilder.append(pairTuple.getKey()).append(" ").append(pairTuple.getValue());
            }
            select = stringBuilder.toString();
        }
        return select;
    }

    public String getPkField() {
        return pkField;
    }

    public String getEntryPkField() {
        return entryPkField;
    }

    public String getEntryPkFieldAlias() {
        return entryPkFieldAlias;
    }

    public String getOrderBy() {
        if (orderBy == null) {
            // When bill and entry share a key, ordering uses that key only; otherwise it uses bill
            // key then entry key, for example "id,entry.id".
            if (Objects.equals(pkField, entryPkField)) {
                orderBy = pkField;
            } else {
                orderBy = String.join(",", pkField, entryPkField);
            }
        }
        return orderBy;
    }

    @Override
    public String toString() {
        return "EventRuleLineCfgGroup{" +
                "entityName='" + entityName + '\'' +
                ", entryEntityName='" + entryEntityName + '\'' +
                ", selectFieldNumMap=" + selectFieldNumMap +
                ", pkField='" + pkField + '\'' +
                ", entryPkField='" + entryPkField + '\'' +
                ", entryPkFieldAlias='" + entryPkFieldAlias + '\'' +
                ", select='" + select + '\'' +
                ", orderBy='" + orderBy + '\'' +
                ", eventRuleLineCfgMap=" + eventRuleLineCfgMap +
                '}';
    }
}
