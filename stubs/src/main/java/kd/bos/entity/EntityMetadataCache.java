// Stand-in for the host platform's kd.bos.entity.EntityMetadataCache: entity types, forms and operations read from
// every kdmeta.json on the classpath (format: see the brief / README).
package kd.bos.entity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.botp.runtime.TableDefine;
import kd.bos.entity.operate.Operations;
import kd.bos.entity.property.*;

public class EntityMetadataCache {
    private static volatile JSONObject meta;
    private static final Map<String, MainEntityType> TYPES = new ConcurrentHashMap<>();
    private static final Map<String, TableDefine> TABLES = new ConcurrentHashMap<>();
    private static final Map<Long, TableDefine> TABLES_BY_ID = new ConcurrentHashMap<>();
    /** An entry's "where": {"column": value}, for entries that share a table: applied on load and delete, set on save. */
    private static final Map<DynamicObjectType, JSONObject> WHERE = Collections.synchronizedMap(new java.util.IdentityHashMap<>());

    public static JSONObject entryWhere(DynamicObjectType type) {
        return WHERE.get(type);
    }

    /** The merged "entities", "forms" and "operations" sections of every kdmeta.json. */
    static JSONObject meta() {
        if (meta == null) {
            synchronized (EntityMetadataCache.class) {
                if (meta == null) {
                    JSONObject all = new JSONObject(true);
                    for (String sec : new String[]{"entities", "forms", "operations"}) all.put(sec, new JSONObject(true));
                    try {
                        ClassLoader cl = Thread.currentThread().getContextClassLoader();
                        if (cl == null) cl = EntityMetadataCache.class.getClassLoader();
                        for (URL url : Collections.list(cl.getResources("kdmeta.json"))) {
                            try (InputStream in = url.openStream()) {
                                JSONObject one = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
                                for (String sec : one.keySet()) {
                                    JSONObject part = one.getJSONObject(sec);
                                    if (part == null) continue;
                                    all.computeIfAbsent(sec, k -> new JSONObject(true));
                                    for (Map.Entry<String, Object> e : part.entrySet()) {
                                        JSONObject target = all.getJSONObject(sec);
                                        if ("operations".equals(sec) && target.containsKey(e.getKey())) {
                                            target.getJSONObject(e.getKey()).putAll((JSONObject) e.getValue());
                                        } else {
                                            target.put(e.getKey(), e.getValue());
                                        }
                                    }
                                }
                            }
                        }
                    } catch (java.io.IOException ex) {
                        throw new IllegalStateException("Cannot read kdmeta.json", ex);
                    }
                    meta = all;
                }
            }
        }
        return meta;
    }

    /** The raw kdmeta.json description of an entity ("entities") or form ("forms"); null when absent. */
    public static JSONObject getSpec(String section, String key) {
        if ("entities".equals(section)) return entitySpec(key);
        JSONObject sec = key == null ? null : meta().getJSONObject(section);
        return sec == null ? null : sec.getJSONObject(key);
    }

    /** An entity of kdmeta.json, else one the host makes when a data model or event class is published (GeneratedEntities). */
    static JSONObject entitySpec(String number) {
        JSONObject spec = number == null ? null : meta().getJSONObject("entities").getJSONObject(number);
        return spec != null || number == null ? spec : GeneratedEntities.spec(number);
    }

    /** Every entity number described in kdmeta.json. */
    public static Set<String> entityNumbers() {
        return new java.util.LinkedHashSet<>(meta().getJSONObject("entities").keySet());
    }

    public static boolean exists(String number) {
        return entitySpec(number) != null;
    }

    public static MainEntityType getDataEntityType(String number) {
        MainEntityType t = TYPES.get(number);
        if (t == null) {
            t = build(number);
            MainEntityType old = TYPES.putIfAbsent(number, t);
            if (old != null) t = old;
        }
        return t;
    }

    public static MainEntityType getDataEntityTypeNoCache(String number) {
        return build(number);
    }

    private static MainEntityType build(String number) {
        JSONObject spec = entitySpec(number);
        if (spec == null) throw new IllegalArgumentException("No entity metadata for " + number + " in kdmeta.json");
        String kind = spec.getString("kind");
        MainEntityType t;
        if ("bill".equals(kind)) {
            BillEntityType b = new BillEntityType();
            if (spec.containsKey("billNo")) b.setBillNo(spec.getString("billNo"));
            t = b;
        } else if ("basedata".equals(kind)) {
            BasedataEntityType b = new BasedataEntityType();
            b.setMasteridPropName(spec.getString("masterid"));
            t = b;
        } else {
            t = new MainEntityType();
        }
        t.setName(number);
        t.setAlias(spec.getString("table"));
        t.setDBRouteKey(spec.containsKey("route") ? spec.getString("route")
                : number.indexOf('_') > 0 ? number.substring(0, number.indexOf('_')) : "sys");
        t.setAppId(spec.containsKey("app") ? spec.getString("app") : t.getDBRouteKey());
        t.setMainOrg(spec.getString("mainOrg"));
        if (spec.containsKey("name")) t.setDisplayName(new LocaleString(spec.getString("name")));
        t.setDbIgnore(spec.getString("table") == null);
        fill(t, spec, spec.containsKey("pk") ? spec.getString("pk") : "fid", false);
        if ("string".equals(spec.getString("pkType"))) {
            VarcharProp id = new VarcharProp();
            id.setName("id");
            id.setAlias(t.getPrimaryKey().getAlias());
            id.setPrimaryKey(true);
            id.setDefaultValue("");
            t.addProperty(id);
        }
        return t;
    }

    private static void fill(EntityType t, JSONObject spec, String pkColumn, boolean entry) {
        LongProp id = new LongProp();
        id.setName("id");
        id.setAlias(pkColumn);
        id.setPrimaryKey(true);
        id.setDefaultValue(0L);
        t.addProperty(id);
        if (entry) {
            String seq = spec.containsKey("seq") ? spec.getString("seq") : "fseq";
            IntegerProp seqProp = new IntegerProp();
            seqProp.setName("seq");
            seqProp.setDefaultValue(0);
            if (seq != null && !seq.isEmpty()) {
                seqProp.setAlias(seq);
                t.setSeqColumn(seq);
            } else {
                seqProp.setDbIgnore(true);
            }
            t.addProperty(seqProp);
        }
        JSONObject fields = spec.getJSONObject("fields");
        if (fields != null) {
            for (Map.Entry<String, Object> e : fields.entrySet()) addField(t, e.getKey(), (JSONObject) e.getValue());
        }
        JSONObject entries = spec.getJSONObject("entries");
        if (entries != null) {
            for (Map.Entry<String, Object> e : entries.entrySet()) {
                JSONObject es = (JSONObject) e.getValue();
                EntryType et = entry ? new SubEntryType(e.getKey()) : new EntryType(e.getKey());
                et.setAlias(es.getString("table"));
                et.setDBRouteKey(t.getDBRouteKey());
                et.setDbIgnore(es.getString("table") == null);
                et.setParentIdColumn(es.containsKey("fk") ? es.getString("fk") : pkColumn);
                if (es.getJSONObject("where") != null) WHERE.put(et, es.getJSONObject("where"));
                EntryProp ep = entry ? new SubEntryProp(e.getKey(), et) : new EntryProp(e.getKey(), et);
                t.addProperty(ep);
                fill(et, es, es.containsKey("pk") ? es.getString("pk") : entry ? "fdetailid" : "fentryid", true);
            }
        }
    }

    private static void addField(EntityType t, String name, JSONObject fs) {
        String type = fs.getString("type") == null ? "string" : fs.getString("type");
        String column = fs.containsKey("column") ? fs.getString("column") : "f" + name;
        DynamicProperty p;
        switch (type) {
            case "long": p = new LongProp(); p.setDefaultValue(0L); break;
            case "int": p = new IntegerProp(); p.setDefaultValue(0); break;
            case "decimal": p = new DecimalProp(); p.setDefaultValue(java.math.BigDecimal.ZERO); break;
            case "amount": p = new AmountProp(); p.setDefaultValue(java.math.BigDecimal.ZERO); ((AmountProp) p).setControlPropName(fs.getString("currency")); break;
            case "boolean": p = new BooleanProp(); p.setDefaultValue(Boolean.FALSE); break;
            case "date": p = new DateProp(); break;
            case "datetime": p = new DateTimeProp(); break;
            case "bookdate": p = new kd.bos.ext.fi.entity.property.BookdateProp(); break;
            case "locale": p = new MuliLangTextProp(); break;
            case "combo": {
                ComboProp c = new ComboProp();
                JSONArray items = fs.getJSONArray("items");
                if (items != null) {
                    for (int i = 0; i < items.size(); i++) {
                        JSONObject it = items.getJSONObject(i);
                        c.getComboItems().add(new ValueMapItem("", it.getString("value"), new LocaleString(it.getString("name"))));
                    }
                }
                p = c;
                break;
            }
            case "itemclasstype": p = new ItemClassTypeProp(); break;
            case "basedata":
            case "itemclass":
            case "flex": {
                String ref = fs.getString("ref");
                BasedataProp b = "flex".equals(type) ? new FlexProp() : "itemclass".equals(type) ? new ItemClassProp() : "bos_assistantdata_detail".equals(ref) ? new AssistantProp()
                        : "bos_org".equals(ref) ? new OrgProp() : "bd_currency".equals(ref) ? new CurrencyProp()
                        : "bd_measureunits".equals(ref) ? new UnitProp() : new BasedataProp();
                b.setBaseEntityId(ref);
                if (b instanceof ItemClassProp) ((ItemClassProp) b).setTypePropName(fs.getString("typeProp"));
                boolean stringKey = entitySpec(ref) != null && "string".equals(entitySpec(ref).getString("pkType"));
                PKFieldProp refId = stringKey ? new VarcharProp() : new LongProp();
                refId.setName(name + "_id");
                refId.setAlias(column);
                refId.setRefId(true);
                refId.setDefaultValue(stringKey ? "" : (Object) 0L);
                b.setRefIdProp(refId);
                b.setName(name);
                b.setAlias(column);
                t.addProperty(b);
                t.addProperty(refId);
                if (fs.containsKey("name")) b.setDisplayName(new LocaleString(fs.getString("name")));
                return;
            }
            case "mulbasedata": {
                EntityType item = new EntityType(name);
                item.setAlias(fs.getString("table"));
                item.setDBRouteKey(t.getDBRouteKey());
                item.setDbIgnore(fs.getString("table") == null);
                item.setParentIdColumn(fs.containsKey("fk") ? fs.getString("fk") : t.getPrimaryKey().getAlias());
                LongProp pk = new LongProp();
                pk.setName("pkid");
                pk.setAlias(fs.containsKey("pk") ? fs.getString("pk") : "fpkid");
                pk.setPrimaryKey(true);
                pk.setDefaultValue(0L);
                item.addProperty(pk);
                JSONObject sub = new JSONObject();
                sub.put("type", "basedata");
                sub.put("ref", fs.getString("ref"));
                sub.put("column", fs.containsKey("column") ? fs.getString("column") : "fbasedataid");
                addField(item, "fbasedataid", sub);
                MulBasedataProp m = new MulBasedataProp(name, item);
                m.setBaseEntityId(fs.getString("ref"));
                m.setAlias(item.getAlias());
                t.addProperty(m);
                return;
            }
            default: p = new TextProp();
        }
        p.setName(name);
        p.setAlias(column);
        if (fs.containsKey("name")) p.setDisplayName(new LocaleString(fs.getString("name")));
        if (fs.containsKey("default")) p.setDefaultValue(fs.get("default"));
        t.addProperty(p);
    }

    // ---- operations ----

    /** Every operation of the entity: the kdmeta.json map of each plus "key". */
    public static List<Map<String, Object>> getDataEntityOperate(String number) {
        List<Map<String, Object>> list = new ArrayList<>();
        JSONObject ops = meta().getJSONObject("operations").getJSONObject(number);
        if (ops != null) {
            for (String key : ops.keySet()) list.add(getDataEntityOperate(number, key));
        }
        return list;
    }

    /** One operation (its kdmeta.json map plus "key"); null when the entity has no such operation. */
    public static Map<String, Object> getDataEntityOperate(String number, String opKey) {
        JSONObject ops = meta().getJSONObject("operations").getJSONObject(number);
        JSONObject op = ops == null ? null : ops.getJSONObject(opKey);
        if (op == null) return null;
        Map<String, Object> map = new LinkedHashMap<>(op);
        map.put("key", opKey);
        map.putIfAbsent("type", opKey);
        return map;
    }

    public static Operations getDataEntityOperations(String number) {
        return new Operations(getDataEntityOperate(number));
    }

    public static Provider getProvider() {
        return new Provider();
    }

    /** Instance access to the operations, as the metadata provider offers it. */
    public static class Provider {
        public Map<String, Object> getDataEntityOperate(String number, String opKey) {
            return EntityMetadataCache.getDataEntityOperate(number, opKey);
        }
    }

    // ---- forms ----

    /** The entity number a form edits; null when the form is unknown. */
    public static String getFormEntity(String formId) {
        JSONObject f = meta().getJSONObject("forms").getJSONObject(formId);
        return f == null ? null : f.getString("entity");
    }

    /** The list form of an entity: a form editing it whose plug-ins are list plug-ins; null when there is none. */
    public static String getListForm(String entity) {
        for (Map.Entry<String, Object> f : meta().getJSONObject("forms").entrySet()) {
            if (!entity.equals(((JSONObject) f.getValue()).getString("entity"))) continue;
            for (String name : getFormPlugins(f.getKey())) {
                try {
                    if (kd.bos.list.plugin.AbstractListPlugin.class.isAssignableFrom(Class.forName(name))) return f.getKey();
                } catch (ClassNotFoundException ex) {
                    // reported when the form creates its plug-ins
                }
            }
        }
        return null;
    }

    /** The raw kdmeta.json "forms" entry of a form ("entity", "plugins", ...); null when the form is unknown. */
    public static Map<String, Object> getFormMeta(String formId) {
        return getSpec("forms", formId);
    }

    /** The plug-in class names of a form. */
    public static List<String> getFormPlugins(String formId) {
        JSONObject f = meta().getJSONObject("forms").getJSONObject(formId);
        JSONArray a = f == null ? null : f.getJSONArray("plugins");
        return a == null ? new ArrayList<>() : a.toJavaList(String.class);
    }

    /** The permission items of an entity: kdmeta.json "permissions" of the entity. */
    public static Set<String> getPermissionItems(String number) {
        JSONObject spec = entitySpec(number);
        JSONArray a = spec == null ? null : spec.getJSONArray("permissions");
        return a == null ? new HashSet<>() : new HashSet<>(a.toJavaList(String.class));
    }

    /** The bill-tracking (link) settings of an entity: kdmeta.json "trackerTable". */
    public static LinkSetElement getLinkSet(String number) {
        JSONObject spec = entitySpec(number);
        return spec == null || spec.getString("trackerTable") == null ? null : new LinkSetElement(spec.getString("trackerTable"));
    }

    // ---- table definitions ----

    public static TableDefine loadMainTableDefine(String number) {
        return loadTableDefine(number, number);
    }

    /** The table definition of an entity (or one of its entries); ids come from "tableId" or are given out in order. */
    public static TableDefine loadTableDefine(String number, String entityKey) {
        if (number == null || entitySpec(number) == null) return null;
        String key = number + "#" + entityKey;
        TableDefine td = TABLES.get(key);
        if (td == null) {
            synchronized (TABLES) {
                td = TABLES.get(key);
                if (td == null) {
                    EntityType et = getDataEntityType(number).getAllEntities().get(entityKey);
                    if (et == null) return null;
                    JSONObject spec = entitySpec(number);
                    Long id = number.equals(entityKey) ? spec.getLong("tableId") : null;
                    if (id == null) id = 1000L + TABLES.size();
                    td = new TableDefine(id, number, entityKey, et.getAlias());
                    TABLES.put(key, td);
                    TABLES_BY_ID.put(id, td);
                }
            }
        }
        return td;
    }

    public static TableDefine loadTableDefine(Long tableId) {
        return tableId == null ? null : TABLES_BY_ID.get(tableId);
    }
}
