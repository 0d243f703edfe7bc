/*
 * Collects event rule line configs in insertion order, together with an ordering string and a
 * deprecated field-to-alias map. buildSqlPrefix turns that map into a comma-separated select list.
 * addCfgGroup merges another group's lines into this one.
 */
package kd.fi.v2.fah.models.event.eventrule;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import kd.fi.v2.fah.serializer.CustomJsonSerializer;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.utils.StringUtils;

public class EventRuleLineGroup implements Serializable {

    /**
     * 原来sql获取方式下，字段编码与别名的对应关系；该字段已废弃
     */
    @Deprecated
    @JSONField(name = "datas", serializeUsing = CustomJsonSerializer.class, deserializeUsing = CustomJsonSerializer.class)
    private BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos;

    /**
     * LinkedList keeps lines in the order they are added. It is initialized here so adds work on a
     * fresh group.
     */
    private List<EventRuleLineCfg> eventRuleLineCfgs = new LinkedList<>();

    private String orderBy;

    public BaseMutableArrayMapStorage<String, FieldAliasInfo> getFieldAliasInfos() {
        return fieldAliasInfos;
    }

    public void setFieldAliasInfos(BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos) {
        this.fieldAliasInfos = fieldAliasInfos;
    }

    public List<EventRuleLineCfg> getEventRuleLineCfgs() {
        return eventRuleLineCfgs;
    }

    public void setEventRuleLineCfgs(List<EventRuleLineCfg> eventRuleLineCfgs) {
        this.eventRuleLineCfgs = eventRuleLineCfgs;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    /**
     * Joins each entry as "number alias" with commas. For example, amount→a1 and currency→c1 give
     * "amount a1,currency c1", in the storage's iteration order.
     */
    public String buildSqlPrefix() {
        List<String> list = new LinkedList<>();

        for (FieldAliasInfo fieldAliasInfo : fieldAliasInfos) {
            list.add(fieldAliasInfo.getNumber() + " " + fieldAliasInfo.getAlias());
        }
        final String selector = StringUtils.join(list.toArray(), ",");
        return selector;
    }

    /**
     * Starts with an empty alias storage, so buildSqlPrefix can iterate it on a new group.
     */
    public EventRuleLineGroup() {
        fieldAliasInfos = new BaseMutableArrayMapStorage<>();
    }

    public void addEventRuleLineCfg(EventRuleLineCfg cfg) {
        eventRuleLineCfgs.add(cfg);
    }

    public void addCfgGroup(EventRuleLineGroup group) {
        // Appends the other group's config objects themselves, not copies, so changes to a config
        // through either group show in both.
        eventRuleLineCfgs.addAll(group.getEventRuleLineCfgs());
    }

    public int size() {
        return eventRuleLineCfgs.size();
    }

    @Override
    public String toString() {
        return "EventRuleLineGroup{" +
                "fieldAliasInfos=" + fieldAliasInfos +
                ", orderBy='" + orderBy + '\'' +
                ", eventRuleLineCfgs=" + eventRuleLineCfgs +
                '}';
    }
}
