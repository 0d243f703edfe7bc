/*
 * Caches parsed voucher templates by id and the DapConfig of each bill entity in static concurrent
 * maps shared by the whole process. getTemplate parses a template from the passed text or its
 * stored fxml on a miss and keeps it. getDapConfigCache loads a config from ai_dapconfig on first
 * use through loadDapConfig, and configKey adds the event class id to the key only for
 * ai_eventclass. Entries stay until a clear or update method runs.
 */
package kd.fi.ai.dap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.VCHTemplate;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * Local caches of the voucher build: parsed voucher templates by id, and the DapConfig of each
 * source bill (or event class). Saving a template or a bill's config clears its entry.
 */
public class DapCache {

    /** Bill entity of all event class configs; the event class id tells them apart. */
    public static final String EVENT_CLASS_ENTITY = "ai_eventclass";

    private static final String DAPCONFIG_ENTITY = "ai_dapconfig";
    private static final String DAPCONFIG_FIELDS =
            "isdap,oper,delaybuildevent,savebizvoucherentry,entrysum,billbookfield,billbooktypefield";
    private static final String TEMPLATE_ENTITY = "ai_vchtemplate";

    /**
     * Every caller gets the same VCHTemplate object for an id, so changes made to it are seen by
     * later builds.
     */
    private static final Map<Long, VCHTemplate> TEMPLATES = new ConcurrentHashMap<>();
    /**
     * For example, ai_eventclass with event class 7 is stored under ai_eventclass|7, and any other
     * bill under its entity key alone.
     */
    private static final Map<String, DapConfig> CONFIGS = new ConcurrentHashMap<>();

    private DapCache() {
    }

    /**
     * The template with this id, parsed from xml (or, when xml is empty, from the stored fxml).
     * Null when there is no template.
     */
    public static VCHTemplate getTemplate(long templateId, String xml) {
        // A hit returns at once and ignores the passed xml, so new text takes effect only after
        // clearTemplateCache.
        VCHTemplate template = TEMPLATES.get(templateId);
        if (template != null) {
            return template;
        }
        String json = xml;
        if (StringUtils.isEmpty(json)) {
            DynamicObject row = QueryServiceHelper.queryOne(TEMPLATE_ENTITY, "fxml",
                    new QFilter[]{new QFilter("id", "=", templateId)});
            json = row == null ? null : row.getString("fxml");
        }
        if (StringUtils.isEmpty(json)) {
            // Nothing is cached when no text is found, so a later call for the same id queries
            // again.
            return null;
        }
        template = VCHTemplate.deserializeFromString(json, null);
        // the template editor saves the template's id as its record's key, not in fxml
        template.setId(String.valueOf(templateId));
        TEMPLATES.put(templateId, template);
        return template;
    }

    public static void clearTemplateCache(long templateId) {
        TEMPLATES.remove(templateId);
    }

    public static DapConfig getDapConfigCache(String entityKey) {
        return getDapConfigCache(entityKey, 0L);
    }

    /**
     * The config of the bill (or, for ai_eventclass, of the event class), read from ai_dapconfig
     * on first use; a bill without a row gets an empty config.
     */
    public static DapConfig getDapConfigCache(String entityKey, long eventClassId) {
        // The empty config of a bill without a row is cached too, so a row added later is seen
        // only after a clear or update.
        return CONFIGS.computeIfAbsent(configKey(entityKey, eventClassId), k -> loadDapConfig(entityKey, eventClassId));
    }

    public static void updateDapConfigCache(String entityKey, long eventClassId, DapConfig config) {
        CONFIGS.put(configKey(entityKey, eventClassId), config);
    }

    public static void clearDapConfigCache() {
        CONFIGS.clear();
    }

    public static void clearDapConfigCacheByEntity(String entityKey, long eventClassId) {
        CONFIGS.remove(configKey(entityKey, eventClassId));
    }

    /**
     * Adds the template's accounting org field to the bill's org fields, once.
     */
    public static void loadingBizField(VCHTemplate template, DapConfig config) {
        String orgField = template == null ? null : template.getAcctOrgSet();
        // Keeps the org field list free of duplicates when several templates of one bill name the
        // same field; config must not be null.
        if (StringUtils.isNotBlank(orgField) && !config.getBizOrgFields().contains(orgField)) {
            // This changes the cached DapConfig itself, so the field stays for every later reader
            // until the config is cleared.
            config.getBizOrgFields().add(orgField);
        }
    }

    public static String getBillBookField(String entityKey) {
        return getDapConfigCache(entityKey).getBillBookField();
    }

    public static String getBillBookTypeField(String entityKey) {
        return getDapConfigCache(entityKey).getBillBookTypeField();
    }

    private static String configKey(String entityKey, long eventClassId) {
        // Other bills ignore the id, so getDapConfigCache(bill) and getDapConfigCache(bill, 5)
        // share one entry.
        return EVENT_CLASS_ENTITY.equals(entityKey) ? entityKey + '|' + eventClassId : entityKey;
    }

    private static DapConfig loadDapConfig(String entityKey, long eventClassId) {
        DapConfig config = new DapConfig();
        config.setBillEntity(entityKey);
        config.setEventClassId(eventClassId);
        QFilter filter = new QFilter("billentity", "=", entityKey);
        if (EVENT_CLASS_ENTITY.equals(entityKey)) {
            filter.and(new QFilter("eventclass", "=", eventClassId));
        }
        DynamicObject row = QueryServiceHelper.queryOne(DAPCONFIG_ENTITY, DAPCONFIG_FIELDS, new QFilter[]{filter});
        // Without a row the config keeps its defaults: all flags false, and oper and both book
        // fields null.
        if (row != null) {
            config.setIsdap(row.getBoolean("isdap"));
            config.setOper(row.getString("oper"));
            config.setDelaybuildevent(row.getBoolean("delaybuildevent"));
            config.setSavebizvoucherentry(row.getBoolean("savebizvoucherentry"));
            config.setEntrysum(row.getBoolean("entrysum"));
            config.setBillBookField(row.getString("billbookfield"));
            config.setBillBookTypeField(row.getString("billbooktypefield"));
        }
        return config;
    }
}
