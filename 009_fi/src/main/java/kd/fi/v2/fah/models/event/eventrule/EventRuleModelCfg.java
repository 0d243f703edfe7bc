/*
 * Holds one event rule's header settings and its rule lines, which live in the inherited
 * Long-keyed collection of EventRuleLineCfg. Header fields name the source page and entry, the
 * organization, business-date and accounting-date fields, the classification ids and audit data.
 * fastjson and Jackson annotations control how these fields are serialized; the line groups and
 * wide-table alias storage are transient and excluded from both. When initRuntimeInfo is true,
 * every batch update of the lines is followed by EventRuleUtils building runtime information from
 * the whole rule. copy builds a new rule under a freshly generated id and copies every line onto
 * it.
 */
package kd.fi.v2.fah.models.event.eventrule;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kd.bos.db.DB;
import kd.fi.v2.fah.models.modeling.base.BaseModelCollection;
import kd.fi.v2.fah.serializer.LongJsonDeserializer;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.utils.EventRuleUtils;
import kd.fi.v2.fah.utils.ICommonDataValueUtil;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * The fields id, number, name, description and collections used below are inherited, not declared
 * here; values are EventRuleLineCfg keyed by Long.
 */
public class EventRuleModelCfg extends BaseModelCollection<Long, EventRuleLineCfg> {

    /**
     * 是否自动初始化运行时信息
     */
    protected boolean initRuntimeInfo;

    /**
     * 国际化名称
     */
    protected String multiLangName;

    /**
     * 来源框
     */
    protected String sourcePage;

    /**
     * 来源分录
     */
    protected String sourceEntry;

    /**
     * 业务组织字段标识
     */
    protected String bizOrgNum;

    /**
     * 业务日期字段标识
     */
    protected String bizDateNum;

    /**
     * 是否需要记账
     */
    protected Boolean needAcct;

    /**
     * 会计日期字段标识
     */
    protected String acctDateNum;

    /**
     * 事件分类
     */
    @JSONField(deserializeUsing=LongJsonDeserializer.class)
    protected Long eventClassId;

    /**
     * 事件类型
     */
    @JSONField(deserializeUsing=LongJsonDeserializer.class)
    protected Long eventTypeId;

    /**
     * 状态
     */
    protected String status;

    /**
     * 是否启用
     */
    protected Boolean enable;

    /**
     * 主id
     */
    @JSONField(deserializeUsing=LongJsonDeserializer.class)
    protected Long masterId;

    /**
     * 版本号
     */
    protected Integer version;

    /**
     * 基础资料属性编码映射：属性标识 - <属性值ID，属性值编码>
     */
    protected Map<String, Map<Long, String>> basePropNumberMap;

    /**
     * 创建人
     */
    @JSONField(deserializeUsing=LongJsonDeserializer.class)
    protected Long creator;

    /**
     * 修改人
     */
    @JSONField(deserializeUsing=LongJsonDeserializer.class)
    protected Long modifier;

    /**
     * 启用人
     */
    @JSONField(deserializeUsing=LongJsonDeserializer.class)
    protected Long enabledBy;

    /**
     * 禁用人
     */
    @JSONField(deserializeUsing=LongJsonDeserializer.class)
    protected Long disabledBy;

    /**
     * 创建时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss.SSS")
    protected Date createTime;

    /**
     * 最后修改时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss.SSS")
    protected Date modifyTime;

    /**
     * 启用时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss.SSS")
    protected Date enabledTime;

    /**
     * 禁用时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss.SSS")
    protected Date disabledTime;

    /**
     * 规则分组
     */
    @JsonIgnore
    @JSONField(serialize = false, deserialize = false)
    protected transient List<EventRuleLineGroup> eventRuleLineGroups;

    /**
     * 宽表字段别名映射信息
     */
    @JsonIgnore
    @JSONField(serialize = false, deserialize = false)
    private transient BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos = new BaseMutableArrayMapStorage<>();

    /**
     * 引用字段
     */
    private List<EvtReferenceFieldDto> referenceFieldDtoList;

    /**
     * 排序字段
     */
    private String orderBy;

    /**
     * Starts with an empty LinkedList of line groups, so the getter returns a list from
     * construction on. The alias storage comes from its field initializer, while basePropNumberMap
     * and referenceFieldDtoList begin as null.
     */
    public EventRuleModelCfg() {
        eventRuleLineGroups = new LinkedList<>();
    }

    public boolean isInitRuntimeInfo() {
        return initRuntimeInfo;
    }

    public void setInitRuntimeInfo(boolean initRuntimeInfo) {
        this.initRuntimeInfo = initRuntimeInfo;
    }

    public String getMultiLangName() {
        return multiLangName;
    }

    public void setMultiLangName(String multiLangName) {
        this.multiLangName = multiLangName;
    }

    public String getSourcePage() {
        return sourcePage;
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    public String getSourceEntry() {
        return sourceEntry;
    }

    public void setSourceEntry(String sourceEntry) {
        this.sourceEntry = sourceEntry;
    }

    public String getBizDateNum() {
        return bizDateNum;
    }

    public void setBizDateNum(String bizDateNum) {
        this.bizDateNum = bizDateNum;
    }

    public String getAcctDateNum() {
        return acctDateNum;
    }

    public void setAcctDateNum(String acctDateNum) {
        this.acctDateNum = acctDateNum;
    }

    public String getBizOrgNum() {
        return bizOrgNum;
    }

    public void setBizOrgNum(String bizOrgNum) {
        this.bizOrgNum = bizOrgNum;
    }

    public Long getEventClassId() {
        return eventClassId;
    }

    public void setEventClassId(Long eventClassId) {
        this.eventClassId = eventClassId;
    }

    public Long getEventTypeId() {
        return eventTypeId;
    }

    public void setEventTypeId(Long eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public Long getMasterId() {
        return masterId;
    }

    public void setMasterId(Long masterId) {
        this.masterId = masterId;
    }

    public BaseMutableArrayMapStorage<String, FieldAliasInfo> getFieldAliasInfos() {
        return fieldAliasInfos;
    }

    public void setFieldAliasInfos(BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos) {
        this.fieldAliasInfos = fieldAliasInfos;
    }

    public List<EvtReferenceFieldDto> getReferenceFieldDtoList() {
        return referenceFieldDtoList;
    }

    public void setReferenceFieldDtoList(List<EvtReferenceFieldDto> referenceFieldDtoList) {
        this.referenceFieldDtoList = referenceFieldDtoList;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public Map<String, Map<Long, String>> getBasePropNumberMap() {
        return basePropNumberMap;
    }

    public void setBasePropNumberMap(Map<String, Map<Long, String>> basePropNumberMap) {
        this.basePropNumberMap = basePropNumberMap;
    }

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public Long getModifier() {
        return modifier;
    }

    public void setModifier(Long modifier) {
        this.modifier = modifier;
    }

    public Long getEnabledBy() {
        return enabledBy;
    }

    public void setEnabledBy(Long enabledBy) {
        this.enabledBy = enabledBy;
    }

    public Long getDisabledBy() {
        return disabledBy;
    }

    public void setDisabledBy(Long disabledBy) {
        this.disabledBy = disabledBy;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Date getEnabledTime() {
        return enabledTime;
    }

    public void setEnabledTime(Date enabledTime) {
        this.enabledTime = enabledTime;
    }

    public Date getDisabledTime() {
        return disabledTime;
    }

    public void setDisabledTime(Date disabledTime) {
        this.disabledTime = disabledTime;
    }

    /**
     * Returns the live list rather than a copy, so groups a caller adds change this rule directly.
     */
    public List<EventRuleLineGroup> getEventRuleLineGroups() {
        return eventRuleLineGroups;
    }

    /**
     * Accepts null, in which case getEventRuleLineGroups returns null afterwards.
     */
    public void setEventRuleLineGroups(List<EventRuleLineGroup> eventRuleLineGroups) {
        this.eventRuleLineGroups = eventRuleLineGroups;
    }

    public Boolean getNeedAcct() {
        return needAcct;
    }

    public void setNeedAcct(Boolean needAcct) {
        this.needAcct = needAcct;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Two rules are equal when name, number, source page, business-organization field, event class
     * id and event type id all match. id, masterId, version, status, audit data and the lines are
     * not compared, so two rules with different ids can still be equal.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof EventRuleModelCfg) {
            EventRuleModelCfg o = (EventRuleModelCfg) obj;
            return StringUtils.isEquals(name, o.getName())
                    && StringUtils.isEquals(number, o.getNumber())
                    && StringUtils.isEquals(sourcePage, o.getSourcePage())
                    && StringUtils.isEquals(bizOrgNum, o.getBizOrgNum())
                    && ICommonDataValueUtil.isEquals(eventClassId, o.getEventClassId())
                    && ICommonDataValueUtil.isEquals(eventTypeId, o.getEventTypeId());
        }
        // Any other type, including null, fails the instanceof test and lands here.
        return false;
    }

    /**
     * Prints header, audit and line data. multiLangName, version, initRuntimeInfo,
     * basePropNumberMap, referenceFieldDtoList and the line groups are left out.
     */
    @Override
    public String toString() {
        return "EventRuleModelCfg{" +
                "sourcePage='" + sourcePage + '\'' +
                ", sourceEntry='" + sourceEntry + '\'' +
                ", bizOrgNum='" + bizOrgNum + '\'' +
                ", bizDateNum='" + bizDateNum + '\'' +
                ", needAcct=" + needAcct +
                ", acctDateNum='" + acctDateNum + '\'' +
                ", eventClassId=" + eventClassId +
                ", eventTypeId=" + eventTypeId +
                ", status='" + status + '\'' +
                ", enable=" + enable +
                ", orderBy='" + orderBy + '\'' +
                ", id=" + id +
                ", number='" + number + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", fieldAliasInfos=" + fieldAliasInfos +
                ", masterId=" + masterId +
                ", creator=" + creator +
                ", modifier=" + modifier +
                ", enabledBy=" + enabledBy +
                ", disabledBy=" + disabledBy +
                ", createTime=" + createTime +
                ", modifyTime=" + modifyTime +
                ", enabledTime=" + enabledTime +
                ", disabledTime=" + disabledTime +
                ", collections=" + collections +
                '}';
    }

    /**
     * Handles a batch of lines for both additions and deletions, as asDelete tells them apart.
     * Runtime information is rebuilt only after the superclass call returns, so EventRuleUtils
     * sees the rule after the inherited handling of the batch.
     */
    @Override
    protected void batchUpdateValueReference(Iterator<? extends EventRuleLineCfg> value, boolean asDelete) {
        super.batchUpdateValueReference(value, asDelete);

        // With the flag false, lines are still tracked by the superclass, but no runtime
        // information is built.
        if (initRuntimeInfo) {
            doInitRuntimeInfo();
        }
    }

    /**
     * Single-value updates only delegate, so unlike the batch path they never call
     * doInitRuntimeInfo here.
     */
    @Override
    protected EventRuleLineCfg updateValueReference(EventRuleLineCfg value, boolean asDelete) {
        return super.updateValueReference(value, asDelete);
    }

    /**
     * Passes the whole rule, not only the changed lines, so the runtime information reflects every
     * current line.
     */
    private void doInitRuntimeInfo() {
        EventRuleUtils.initEventRuleRuntimeInfo(this);
    }

    /**
     * Strings and Date objects are assigned, not cloned, so the copy shares those references with
     * the source. Lines are copied one by one through EventRuleLineCfg.copy.
     */
    public EventRuleModelCfg copy() {
        EventRuleModelCfg newRule = new EventRuleModelCfg();
        // Requests a new long id keyed by fah_evt_gen_rule and uses it for both id and masterId.
        // The copy's masterId therefore points at itself, not at the source's master.
        long newPk = DB.genLongId("fah_evt_gen_rule");
        newRule.id = newPk;
        newRule.masterId = newPk;

        // Set before the lines are added at the end, so the flag is already in place when addAll
        // runs.
        newRule.initRuntimeInfo = this.initRuntimeInfo;
        newRule.name = this.name;
        newRule.multiLangName = this.multiLangName;
        newRule.number = this.number;
        newRule.description = this.description;
        newRule.sourcePage = this.sourcePage;
        newRule.sourceEntry = this.sourceEntry;
        newRule.bizOrgNum = this.bizOrgNum;
        newRule.bizDateNum = this.bizDateNum;
        newRule.needAcct = this.needAcct;
        newRule.acctDateNum = this.acctDateNum;
        newRule.eventClassId = this.eventClassId;
        newRule.eventTypeId = this.eventTypeId;
        newRule.status = this.status;
        newRule.enable = this.enable;
        newRule.version = this.version;

        // Audit ids and timestamps are carried over unchanged; they are not reset for the new
        // rule.
        newRule.creator = this.creator;
        newRule.modifier = this.modifier;
        newRule.enabledBy = this.enabledBy;
        newRule.disabledBy = this.disabledBy;
        newRule.createTime = this.createTime;
        newRule.modifyTime = this.modifyTime;
        newRule.enabledTime = this.enabledTime;
        newRule.disabledTime = this.disabledTime;

        // basePropNumberMap and referenceFieldDtoList are never assigned, so they stay null in the
        // copy. Line groups and alias storage remain the empty ones created at construction.
        newRule.orderBy = this.orderBy;

        // Presized to the current line count, so an empty source rule yields a copy with no lines.
        List<EventRuleLineCfg> newLineCfgList = new ArrayList<>(this.getCollections().size());
        for (EventRuleLineCfg lineCfg : this.getCollections()) {
            // Each line copy receives the new rule's id and is then re-parented, so its parent is
            // the copy rather than the source.
            EventRuleLineCfg newLineCfg = lineCfg.copy(newRule.getId());
            newLineCfg.setParent(newRule);
            newLineCfgList.add(newLineCfg);
        }
        // Adds the lines in one call, after every line has its new parent set.
        newRule.addAll(newLineCfgList);
        return newRule;
    }
}
