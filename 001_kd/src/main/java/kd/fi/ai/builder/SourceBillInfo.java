/*
 * Wraps the metadata of one source bill type used to build vouchers. It holds the bill's identity
 * and names, currency settings, handler plug-ins and its voucher templates in insertion order. It
 * also holds merge settings, the bill ids in the current task and the DAP configuration. Three
 * values have no setter: they are loaded from DapCache on first read and kept in volatile fields.
 * For the two book-field lookups, a blank result is stored as the string "null" so DapCache is not
 * asked again, and the getters turn that marker back into Java null.
 */
package kd.fi.ai.builder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.entity.plugin.Plugin;
import kd.fi.ai.VCHTemplate;
import kd.fi.ai.dap.DapCache;
import kd.fi.ai.dap.DapConfig;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 单据元数据信息包装实体。<br>
 *
 */
public class SourceBillInfo implements Serializable {

    private static final long serialVersionUID = -3368752373855323457L;

    /**
     * 单据标识
     */
    private String entityNumber;

    /**
     * 单据名称
     */
    private LocaleString billName;

    /**
     * 关联业务子系统标识
     */
    private String bizAppId;

    /**
     * 关联业务子系统名称
     */
    private String bizAppName;

    /**
     * 启用币种
     */
    private SourceBillCyType cyType;

    /**
     * 是否启用本币核算
     */
    private boolean hsCalculate = false;

    /**
     * 处理插件定义
     */
    private List<Plugin> pluginDefines = new ArrayList<>();

    /**
     * 支持的模板定义
     */
    private Map<String, VCHTemplate> vchTemplates = new LinkedHashMap<>();

    /**
     * 凭证对象插件实例
     */
    private Plugin vchExtPluginDefine;

    /**
     * 合并生成凭证主类型
     */
    private GLVoucherUnionType unionType;

    /**
     * 合并字段
     */
    private String unionFields;

    /**
     * 忽略单据账务控制
     */
    private boolean ignoreBillNetControl = false;

    /**
     * 本次构造任务关联的单据主键
     */
    private Set<Object> billIds = new HashSet<>();

    /**
     * DAP配置定义
     */
    private DapConfig config;

    /**
     * 同一账簿下可能存在多个dap配置信息
     */
    private boolean multiDap = false;

    /**
     * 是否忽略dap配置模板数唯一性校验
     */
    private boolean ignoreTemplateUnique = false;

    /**
     * 融合编码
     */
    private String mergeCode;
    /**
     * 是否忽略单据状态
     */
    private boolean ignorebillstatus = false;
    /**
     * 业务事件需要事件class的id来完成配置获取
     */
    private long eventClassID = 0L;

    /**
     * Filled lazily by getBillBookTypeField. Java null means not yet loaded, and the string "null"
     * means loaded and blank.
     */
    private volatile String billBookTypeField = null;

    /**
     * Same three-state scheme as billBookTypeField, filled by getBillBookField.
     */
    private volatile String billBookField = null;
    /**
     * 单据上全部核算组织字段号集合
     */
    private volatile List<String> bizOrgFields = null;

    /**
     * Leaves the three lazy fields null, so the first call to each getter loads it.
     */
    public SourceBillInfo() {
    }

    /**
     * The fast path reads the volatile field without locking. Only a null field enters the block,
     * which locks on SourceBillInfo.class and is therefore shared by every instance. Example:
     * DapCache returns "" on the first call, so the field becomes "null" and null is returned. A
     * later call matches the marker and returns null without querying again.
     */
    public String getBillBookTypeField() {
        if (this.billBookTypeField == null) {
            synchronized (SourceBillInfo.class) {
                // Keys the lookup on entityNumber, which must be set before the first call.
                // Changing it later does not clear the value already loaded.
                this.billBookTypeField = DapCache.getBillBookTypeField(this.entityNumber);
                if (StringUtils.isBlank(this.billBookTypeField)) {
                    // Stores the marker rather than leaving the field null, so a blank answer is
                    // cached instead of being fetched again on every call.
                    this.billBookTypeField = "null";
                    return null;
                }
                return this.billBookTypeField;
            }
        }
        // Translates the stored marker back to null for callers.
        if ("null".equals(this.billBookTypeField)) {
            return null;
        }
        return this.billBookTypeField;
    }

    /**
     * Mirrors getBillBookTypeField for the book field, with the same "null" marker and the same
     * class-wide lock.
     */
    public String getBillBookField() {
        if (this.billBookField == null) {
            synchronized (SourceBillInfo.class) {
                this.billBookField = DapCache.getBillBookField(this.entityNumber);
                if (StringUtils.isBlank(this.billBookField)) {
                    this.billBookField = "null";
                    return null;
                }
                return this.billBookField;
            }
        }
        if ("null".equals(this.billBookField)) {
            return null;
        }
        return this.billBookField;
    }

    /**
     * Has no marker. If the DAP config yields a null list, the field stays null and the next call
     * queries DapCache again.
     */
    public List<String> getBizOrgFields() {
        if (this.bizOrgFields == null) {
            synchronized (SourceBillInfo.class) {
                //业务事件按事件类型获取DAP配置
                if ("ai_event".equals(this.entityNumber)) {
                    // Event bills take their DAP config from the event class entry, keyed by
                    // eventClassID. That id must be set before the first call, otherwise the
                    // default 0L is used.
                    this.bizOrgFields = DapCache.getDapConfigCache("ai_eventclass", this.eventClassID).getBizOrgFields();
                } else {
                    this.bizOrgFields = DapCache.getDapConfigCache(this.entityNumber).getBizOrgFields();
                }
                return this.bizOrgFields;
            }
        }
        return this.bizOrgFields;
    }

    public String getEntityNumber() {
        return entityNumber;
    }

    /**
     * Does not reset the three lazily loaded fields, so values cached under a previous entity
     * number stay in place.
     */
    public void setEntityNumber(String entityNumber) {
        this.entityNumber = entityNumber;
    }

    public LocaleString getBillName() {
        return billName;
    }

    public void setBillName(LocaleString billName) {
        this.billName = billName;
    }

    public SourceBillCyType getCyType() {
        return cyType;
    }

    public void setCyType(SourceBillCyType cyType) {
        this.cyType = cyType;
    }

    public boolean isHsCalculate() {
        return hsCalculate;
    }

    public void setHsCalculate(boolean hsCalculate) {
        this.hsCalculate = hsCalculate;
    }

    public List<Plugin> getPluginDefines() {
        return pluginDefines;
    }

    public void setPluginDefines(List<Plugin> pluginDefines) {
        this.pluginDefines = pluginDefines;
    }

    /**
     * Appends to whatever list is currently held, including one passed to setPluginDefines,
     * because that setter stores the reference it receives.
     */
    public void addPlugInDefine(Plugin pluginDefine) {
        this.pluginDefines.add(pluginDefine);
    }

    public Plugin getVchExtPluginDefine() {
        return vchExtPluginDefine;
    }

    public void setVchExtPluginDefine(Plugin vchExtPluginDefine) {
        this.vchExtPluginDefine = vchExtPluginDefine;
    }

    /**
     * The default LinkedHashMap keeps templates in insertion order. setVchTemplates replaces it
     * with whatever map type the caller supplies.
     */
    public Map<String, VCHTemplate> getVchTemplates() {
        return vchTemplates;
    }

    public void setVchTemplates(Map<String, VCHTemplate> vchTemplates) {
        this.vchTemplates = vchTemplates;
    }

    public GLVoucherUnionType getUnionType() {
        return unionType;
    }

    public void setUnionType(GLVoucherUnionType unionType) {
        this.unionType = unionType;
    }

    public String getUnionFields() {
        return unionFields;
    }

    public void setUnionFields(String unionFields) {
        this.unionFields = unionFields;
    }

    public boolean isIgnoreBillNetControl() {
        return ignoreBillNetControl;
    }

    public void setIgnoreBillNetControl(boolean ignoreBillNetControl) {
        this.ignoreBillNetControl = ignoreBillNetControl;
    }

    /**
     * Returns the live set held by this object, so additions by a caller change this object's bill
     * ids.
     */
    public Set<Object> getBillIds() {
        return billIds;
    }

    public void setBillIds(Set<Object> billIds) {
        this.billIds = billIds;
    }

    public String getBizAppId() {
        return bizAppId;
    }

    public void setBizAppId(String bizAppId) {
        this.bizAppId = bizAppId;
    }

    public String getBizAppName() {
        return bizAppName;
    }

    public void setBizAppName(String bizAppName) {
        this.bizAppName = bizAppName;
    }

    public DapConfig getConfig() {
        return config;
    }

    public void setConfig(DapConfig config) {
        this.config = config;
    }

    public boolean isMultiDap() {
        return multiDap;
    }

    public void setMultiDap(boolean multiDap) {
        this.multiDap = multiDap;
    }

    public boolean isIgnoreTemplateUnique() {
        return ignoreTemplateUnique;
    }

    public void setIgnoreTemplateUnique(boolean ignoreTemplateUnique) {
        this.ignoreTemplateUnique = ignoreTemplateUnique;
    }

    public String getMergeCode() {
        return mergeCode;
    }

    public void setMergeCode(String mergeCode) {
        this.mergeCode = mergeCode;
    }

    public boolean isIgnorebillstatus() {
        return ignorebillstatus;
    }

    public void setIgnorebillstatus(boolean ignorebillstatus) {
        this.ignorebillstatus = ignorebillstatus;
    }

    public long getEventClassID() {
        return eventClassID;
    }

    /**
     * Read only when entityNumber is "ai_event", and only before bizOrgFields is first loaded.
     */
    public void setEventClassID(long eventClassID) {
        this.eventClassID = eventClassID;
    }
}
