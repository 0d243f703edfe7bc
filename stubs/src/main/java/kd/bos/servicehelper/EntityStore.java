// Part of the host platform stand-in (no counterpart in the platform's API): maps kdmeta.json entity types onto their
// H2 tables for the query/load/save/delete service helpers. Field paths ("org.number", "entry.amount") become joins.
package kd.bos.servicehelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.ILocaleString;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicSimpleProperty;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.MulBasedataProp;
import kd.bos.entity.property.PKFieldProp;
import kd.bos.orm.query.QFilter;

public final class EntityStore {
    private static final int REF_DEPTH = 2;

    private EntityStore() {
    }

    public static DBRoute route(IDataEntityType t) {
        return DBRoute.of(t.getDBRouteKey() == null ? "sys" : t.getDBRouteKey());
    }

    private static final Set<String> READY = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /**
     * Entities with kdmeta.json "source" ("entities": the described entities and those of published data models, with name, bizappid, modeltype and voucher
     * (spec "voucher" or an operation of type generatevoucher), and their app and table in t_meta_mainentityinfo of route
     * sys.meta; "apps": their applications (deployed, status "2", database route of their entities, in the
     * cloud named by the entity spec "cloud", else the app); "clouds": those clouds) are filled from the metadata: their
     * table is made and written on first use, and again once another data model is published. With "autoTable": true only the (header) table is made.
     */
    static void ensureSource(IDataEntityType t) {
        if (!(t instanceof MainEntityType) || t.getAlias() == null) return;
        com.alibaba.fastjson.JSONObject spec = EntityMetadataCache.getSpec("entities", t.getName());
        String source = spec == null ? null : spec.getString("source");
        List<String> published = "entities".equals(source) ? kd.bos.entity.GeneratedEntities.published() : List.of();
        if ((source == null && (spec == null || !spec.getBooleanValue("autoTable"))) || !READY.add("source|" + t.getName() + published)) return;
        List<String> cols = new ArrayList<>();
        List<IDataEntityProperty> props = new ArrayList<>();
        for (IDataEntityProperty p : t.getProperties()) {
            if (p.getAlias() == null || p instanceof DynamicCollectionProperty || (p instanceof PKFieldProp && ((PKFieldProp) p).isRefId())) continue;
            props.add(p);
            Class<?> c = p.getPropertyType();
            cols.add(p.getAlias() + (c == Long.class ? " bigint" : c == Integer.class ? " int" : c == BigDecimal.class ? " decimal(23,10)"
                    : java.util.Date.class.isAssignableFrom(c) ? " timestamp" : " varchar(255)") + (p == t.getPrimaryKey() ? " primary key" : ""));
        }
        DB.execute(route(t), "create table if not exists " + t.getAlias() + " (" + String.join(", ", cols) + ")");
        if (source == null) return;
        Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
        List<Object[]> infos = new ArrayList<>();
        Set<String> numbers = EntityMetadataCache.entityNumbers();
        numbers.addAll(published);
        for (String number : numbers) {
            MainEntityType e = EntityMetadataCache.getDataEntityType(number);
            Map<String, Object> row = new HashMap<>();
            if ("entities".equals(source)) {
                row.put("name", e.getDisplayName().getLocaleValue());
                row.put("bizappid", e.getAppId());
                row.put("modeltype", e instanceof kd.bos.entity.BillEntityType ? "BillFormModel"
                        : e instanceof kd.bos.entity.BasedataEntityType ? "BaseFormModel" : "DynamicFormModel");
                boolean voucher = EntityMetadataCache.getSpec("entities", number).getBooleanValue("voucher");
                for (Map<String, Object> op : EntityMetadataCache.getDataEntityOperate(number)) voucher |= "generatevoucher".equals(op.get("type"));
                row.put("voucher", voucher ? "1" : "0");
                rows.put(number, row);
                infos.add(new Object[]{number, e.getAppId(), e.getAlias()});
            } else if (e.getAppId() != null) {
                String cloud = EntityMetadataCache.getSpec("entities", number).getString("cloud");
                row.put("name", "apps".equals(source) ? e.getAppId() : cloud == null ? e.getAppId() : cloud);
                row.put("deploystatus", "2");
                row.put("bizcloud", cloud == null ? e.getAppId() : cloud);
                row.put("dbroute", e.getDBRouteKey());
                rows.putIfAbsent("apps".equals(source) ? e.getAppId() : (String) row.get("bizcloud"), row);
            }
        }
        StringBuilder sql = new StringBuilder("merge into ").append(t.getAlias()).append(" (");
        for (int i = 0; i < props.size(); i++) sql.append(i == 0 ? "" : ", ").append(props.get(i).getAlias());
        sql.append(") key (").append(t.getPrimaryKey().getAlias()).append(") values (")
                .append(String.join(",", java.util.Collections.nCopies(props.size(), "?"))).append(')');
        List<Object[]> params = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> r : rows.entrySet()) {
            Object[] row = new Object[props.size()];
            for (int i = 0; i < props.size(); i++) {
                String n = props.get(i).getName();
                row[i] = props.get(i) == t.getPrimaryKey() || "number".equals(n) ? r.getKey() : r.getValue().get(n);
            }
            params.add(row);
        }
        if (!params.isEmpty()) DB.executeBatch(route(t), sql.toString(), params);
        DB.executeBatch(DBRoute.of("sys.meta"), "merge into t_meta_mainentityinfo (fid, fbizappid, ftablename) key (fid) values (?,?,?)", infos);
    }

    /** The name under which a query on route "from" reaches the table of type t: its own table, or a link to t's route. */
    static String tableFor(IDataEntityType t, DBRoute from) {
        ensureSource(t);
        DBRoute to = route(t);
        if (kd.bos.db.H2Store.database(to.getRouteKey()).equals(kd.bos.db.H2Store.database(from.getRouteKey()))) return t.getAlias();
        String link = to.getRouteKey().replaceAll("\\W", "_") + "__" + t.getAlias().toLowerCase(Locale.ROOT);
        if (READY.add(from.getRouteKey() + "|" + link)) {
            String url = kd.bos.db.H2Store.url(to.getRouteKey());
            DB.query(to, "select 1", null, rs -> null);
            DB.execute(from, "create linked table if not exists " + link + "('org.h2.Driver', '" + url + "', 'sa', '', '"
                    + t.getAlias().toLowerCase(Locale.ROOT) + "')");
        }
        return link;
    }

    // ------------------------------------------------------------------ queries

    /** A SELECT over an entity: selected paths, joins made for them, filters and order. */
    static final class Query {
        final MainEntityType type;
        final Map<String, String> aliases = new HashMap<>();
        final StringBuilder joins = new StringBuilder();
        final List<String> labels = new ArrayList<>();
        final List<Object> params = new ArrayList<>();
        String sql;

        Query(MainEntityType type) {
            this.type = type;
            aliases.put("", "t0");
        }

        private String join(String path, String table, String alias, String on) {
            joins.append(" left join ").append(table).append(' ').append(alias).append(" on ").append(on);
            aliases.put(path, alias);
            return alias;
        }

        /** The SQL column of a field path, adding the joins it needs; null when the path is not a field. */
        String column(String path) {
            if (path == null) return null;
            String[] segs = path.trim().split("\\.");
            IDataEntityType cur = type;
            String curAlias = "t0";
            String prefix = "";
            for (int i = 0; i < segs.length; i++) {
                IDataEntityProperty p = cur.getProperties().get(segs[i]);
                boolean last = i == segs.length - 1;
                if (p == null) return null;
                String key = prefix.isEmpty() ? p.getName() : prefix + "." + p.getName();
                if (p instanceof DynamicCollectionProperty) {
                    DynamicObjectType item = ((DynamicCollectionProperty) p).getItemType();
                    if (!(item instanceof EntityType) || item.getAlias() == null) return null;
                    String a = aliases.get(key);
                    if (a == null) {
                        a = "t" + aliases.size();
                        join(key, item.getAlias(), a, a + "." + ((EntityType) item).getParentIdColumn() + " = "
                                + curAlias + "." + cur.getPrimaryKey().getAlias());
                    }
                    cur = item;
                    curAlias = a;
                    prefix = key;
                    if (last) return p instanceof MulBasedataProp ? a + "." + item.getProperties().get("fbasedataid").getAlias()
                            : a + "." + item.getPrimaryKey().getAlias();
                    continue;
                }
                if (p instanceof BasedataProp && !last && i == segs.length - 2 && "id".equalsIgnoreCase(segs[i + 1])) {
                    return curAlias + "." + p.getAlias();
                }
                if (p instanceof BasedataProp && !last) {
                    IDataEntityType ref = ((BasedataProp) p).getComplexType();
                    if (ref == null || ref.getAlias() == null) return null;
                    String a = aliases.get(key);
                    if (a == null) {
                        a = "t" + aliases.size();
                        join(key, tableFor(ref, route(type)), a, a + "." + ref.getPrimaryKey().getAlias() + " = " + curAlias + "." + p.getAlias());
                    }
                    cur = ref;
                    curAlias = a;
                    prefix = key;
                    continue;
                }
                if (p.getAlias() == null || p.isDbIgnore()) return null;
                return curAlias + "." + p.getAlias();
            }
            return null;
        }

        String mapOrder(String orderBy) {
            if (orderBy == null || orderBy.trim().isEmpty()) return "";
            List<String> parts = new ArrayList<>();
            for (String part : orderBy.split(",")) {
                String[] w = part.trim().split("\\s+");
                String col = column(w[0]);
                parts.add((col == null ? w[0] : col) + (w.length > 1 ? " " + w[1] : ""));
            }
            return " order by " + String.join(", ", parts);
        }

        String where(QFilter[] filters) {
            List<String> conds = new ArrayList<>();
            if (filters != null) {
                for (QFilter f : filters) {
                    if (f != null) conds.add(f.toSql(this::column, params));
                }
            }
            return conds.isEmpty() ? "" : " where " + String.join(" and ", conds);
        }
    }

    static List<String> splitSelect(String selectFields) {
        List<String> out = new ArrayList<>();
        if (selectFields == null) return out;
        int depth = 0;
        StringBuilder b = new StringBuilder();
        for (char c : selectFields.toCharArray()) {
            if (c == '(') depth++;
            if (c == ')') depth--;
            if (c == ',' && depth == 0) {
                if (b.toString().trim().length() > 0) out.add(b.toString().trim());
                b.setLength(0);
            } else {
                b.append(c);
            }
        }
        if (b.toString().trim().length() > 0) out.add(b.toString().trim());
        return out;
    }

    /** Builds "select [distinct] cols from ... where ... order by ..." for plain field queries. */
    static Query select(String entityName, String selectFields, QFilter[] filters, String orderBy, int top, boolean distinct) {
        Query q = new Query(EntityMetadataCache.getDataEntityType(entityName));
        ensureSource(q.type);
        List<String> cols = new ArrayList<>();
        for (String item : splitSelect(selectFields)) {
            String expr = item;
            String label = item;
            String[] w = item.split("(?i)\\s+as\\s+");
            if (w.length == 2) {
                expr = w[0].trim();
                label = w[1].trim();
            } else if (item.contains(" ") && !item.contains("(")) {
                String[] sp = item.split("\\s+");
                expr = sp[0];
                label = sp[sp.length - 1];
            }
            String col = q.column(expr);
            if (col == null) col = expr.equals("*") ? "t0.*" : expr;
            cols.add(col + " as \"" + label + "\"");
            q.labels.add(label);
        }
        if (cols.isEmpty()) {
            cols.add("t0." + q.type.getPrimaryKey().getAlias() + " as \"id\"");
            q.labels.add("id");
        }
        String where = q.where(filters);
        String order = q.mapOrder(orderBy);
        q.sql = "select " + (distinct ? "distinct " : "") + String.join(", ", cols) + " from " + q.type.getAlias() + " t0"
                + q.joins + where + order + (top > 0 ? " limit " + top : "");
        return q;
    }

    public static DataSet queryDataSet(String algoKey, String entityName, String selectFields, QFilter[] filters, String orderBy, int top) {
        Query q = select(entityName, selectFields, filters, orderBy, top, false);
        return DB.queryDataSet(algoKey, route(q.type), q.sql, q.params.toArray());
    }

    /** Plain rows: one DynamicObject per row with a property per selected field (named as selected). */
    public static DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters, String orderBy, int top) {
        Query q = select(entityName, selectFields, filters, orderBy, top, false);
        return DB.query(route(q.type), q.sql, q.params.toArray(), rs -> {
            java.sql.ResultSetMetaData md = rs.getMetaData();
            DynamicObjectType rowType = new DynamicObjectType(entityName);
            for (int i = 1; i <= md.getColumnCount(); i++) {
                rowType.addProperty(new DynamicSimpleProperty(md.getColumnLabel(i), Object.class, null));
            }
            DynamicObjectCollection rows = new DynamicObjectCollection(rowType, null);
            while (rs.next()) {
                DynamicObject row = new DynamicObject(rowType);
                for (int i = 1; i <= md.getColumnCount(); i++) row.set(i - 1, jdbcValue(rs.getObject(i)));
                rows.add(row);
            }
            return rows;
        });
    }

    /** Distinct primary keys of the entity's rows matching the filters. */
    public static List<Object> queryPrimaryKeys(String entityName, QFilter[] filters, String orderBy, int top) {
        MainEntityType t = EntityMetadataCache.getDataEntityType(entityName);
        ensureSource(t);
        Query q = new Query(t);
        String where = q.where(filters);
        String order = q.mapOrder(orderBy);
        String pk = "t0." + t.getPrimaryKey().getAlias();
        String sql = "select " + pk + (order.isEmpty() ? "" : ", " + order.substring(10)) + " from " + t.getAlias() + " t0" + q.joins + where + order;
        return DB.query(route(t), sql, q.params.toArray(), rs -> {
            Set<Object> ids = new LinkedHashSet<>();
            while (rs.next() && (top <= 0 || ids.size() < top)) ids.add(jdbcValue(rs.getObject(1)));
            return new ArrayList<>(ids);
        });
    }

    private static Object jdbcValue(Object v) {
        if (v instanceof java.sql.Clob) {
            try {
                java.sql.Clob c = (java.sql.Clob) v;
                return c.getSubString(1, (int) c.length());
            } catch (java.sql.SQLException e) {
                throw new IllegalStateException(e);
            }
        }
        if (v instanceof Short || v instanceof Byte) return ((Number) v).intValue();
        return v;
    }

    // ------------------------------------------------------------------ loading objects

    public static DynamicObject[] load(String entityName, QFilter[] filters, String orderBy) {
        return load(EntityMetadataCache.getDataEntityType(entityName), queryPrimaryKeys(entityName, filters, orderBy, -1));
    }

    /** Full objects (header, entries, base data) for the given keys, in key order; unknown keys are skipped. */
    public static DynamicObject[] load(DynamicObjectType type, Collection<?> pks) {
        Map<String, DynamicObject> refCache = new HashMap<>();
        Map<Object, DynamicObject> byId = loadRows(type, pks, null, 0, refCache);
        List<DynamicObject> out = new ArrayList<>();
        for (Object pk : pks) {
            DynamicObject o = byId.get(key(pk));
            if (o != null) out.add(o);
        }
        return out.toArray(new DynamicObject[0]);
    }

    private static Object key(Object pk) {
        if (pk instanceof Number) return ((Number) pk).longValue();
        if (pk instanceof String && ((String) pk).matches("-?\\d{1,18}")) return Long.parseLong((String) pk);
        return pk;
    }

    /** Rows of one table: by their pk (parentColumn null) or by their parent id; keyed by pk or grouped by parent. */
    private static Map<Object, DynamicObject> loadRows(DynamicObjectType type, Collection<?> ids, Map<Object, List<DynamicObject>> byParent,
                                                      int depth, Map<String, DynamicObject> refCache) {
        Map<Object, DynamicObject> out = new LinkedHashMap<>();
        if (ids.isEmpty() || type.getAlias() == null) return out;
        ensureSource(type);
        List<IDataEntityProperty> cols = new ArrayList<>();
        for (IDataEntityProperty p : type.getProperties()) {
            if (p instanceof DynamicCollectionProperty || p.getAlias() == null || p.isDbIgnore()) continue;
            if (p instanceof PKFieldProp && ((PKFieldProp) p).isRefId()) continue;
            cols.add(p);
        }
        String parentCol = byParent == null ? null : ((EntityType) type).getParentIdColumn();
        StringBuilder sql = new StringBuilder("select ");
        for (int i = 0; i < cols.size(); i++) sql.append(i == 0 ? "" : ", ").append(cols.get(i).getAlias());
        if (parentCol != null) sql.append(", ").append(parentCol);
        sql.append(" from ").append(type.getAlias()).append(" where ").append(parentCol != null ? parentCol : type.getPrimaryKey().getAlias()).append(" in (");
        List<Object> params = new ArrayList<>(new LinkedHashSet<>(ids));
        for (int i = 0; i < params.size(); i++) sql.append(i == 0 ? "?" : ",?");
        sql.append(')');
        com.alibaba.fastjson.JSONObject where = EntityMetadataCache.entryWhere(type);
        if (where != null) where.forEach((c, v) -> { sql.append(" and ").append(c).append(" = ?"); params.add(v); });
        String seq = type instanceof EntityType ? ((EntityType) type).getSeqColumn() : null;
        if (seq != null) sql.append(" order by ").append(seq);
        List<DynamicObject> rows = new ArrayList<>();
        DB.query(route(type), sql.toString(), params.toArray(), rs -> {
            while (rs.next()) {
                DynamicObject o = new DynamicObject(type);
                for (int i = 0; i < cols.size(); i++) {
                    IDataEntityProperty p = cols.get(i);
                    Object v = jdbcValue(rs.getObject(i + 1));
                    if (p instanceof BasedataProp) {
                        BasedataProp bp = (BasedataProp) p;
                        Object id = v instanceof Number ? (Object) ((Number) v).longValue() : v;
                        if (bp.getRefIdProp() != null) o.set(bp.getRefIdProp(), id == null ? 0L : id);
                        o.set(p, id);
                    } else {
                        o.set(p, convert(p, v));
                    }
                }
                if (parentCol != null) {
                    byParent.computeIfAbsent(key(jdbcValue(rs.getObject(cols.size() + 1))), k -> new ArrayList<>()).add(o);
                }
                o.getDataEntityState().setFromDatabase(true);
                o.getDataEntityState().setDirty(false);
                rows.add(o);
                out.put(key(o.getPkValue()), o);
            }
            return null;
        });
        resolveRefs(type, rows, depth, refCache);
        for (IDataEntityProperty p : type.getProperties()) {
            if (!(p instanceof DynamicCollectionProperty)) continue;
            DynamicObjectType item = ((DynamicCollectionProperty) p).getItemType();
            Map<Object, List<DynamicObject>> children = new HashMap<>();
            if (item != null && item.getAlias() != null && !item.isDbIgnore()) loadRows(item, out.keySet(), children, depth, refCache);
            for (DynamicObject o : rows) {
                DynamicObjectCollection col = o.getDynamicObjectCollection(p);
                List<DynamicObject> kids = children.get(key(o.getPkValue()));
                if (kids != null) col.addAll(kids);
                for (DynamicObject kid : col) kid.setParent(o);
                o.getDataEntityState().setDirty(false);
            }
        }
        return out;
    }

    /** Replaces the ids held in base-data properties by the referenced objects. */
    private static void resolveRefs(DynamicObjectType type, List<DynamicObject> rows, int depth, Map<String, DynamicObject> refCache) {
        for (IDataEntityProperty p : type.getProperties()) {
            if (!(p instanceof BasedataProp)) continue;
            BasedataProp bp = (BasedataProp) p;
            IDataEntityType ref = bp.getBaseEntityId() != null && EntityMetadataCache.exists(bp.getBaseEntityId())
                    ? bp.getComplexType() : null;
            Set<Object> missing = new LinkedHashSet<>();
            for (DynamicObject o : rows) {
                Object id = o.get(p);
                if (id instanceof DynamicObject || isEmptyId(id)) {
                    if (!(id instanceof DynamicObject)) o.set(p, null);
                    continue;
                }
                if (!refCache.containsKey(bp.getBaseEntityId() + "#" + key(id))) missing.add(key(id));
            }
            if (ref instanceof DynamicObjectType && !missing.isEmpty() && depth < REF_DEPTH) {
                Map<Object, DynamicObject> loaded = loadRows((DynamicObjectType) ref, missing, null, depth + 1, refCache);
                for (Object id : missing) refCache.put(bp.getBaseEntityId() + "#" + id, loaded.get(id));
            }
            for (DynamicObject o : rows) {
                Object id = o.get(p);
                if (id == null || id instanceof DynamicObject) continue;
                DynamicObject refObj = refCache.get(bp.getBaseEntityId() + "#" + key(id));
                if (refObj == null && ref instanceof DynamicObjectType) {
                    refObj = new DynamicObject((DynamicObjectType) ref, id);
                }
                o.set(p, refObj);
                o.getDataEntityState().setDirty(false);
            }
        }
    }

    static Object convert(IDataEntityProperty p, Object v) {
        Class<?> t = p.getPropertyType();
        if (v == null) return p.getDefaultValue();
        if (t == Long.class || t == long.class) return v instanceof Number ? ((Number) v).longValue() : Long.parseLong(v.toString().trim());
        if (t == Integer.class || t == int.class) return v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(v.toString().trim());
        if (t == BigDecimal.class) return v instanceof BigDecimal ? v : new BigDecimal(v.toString().trim());
        if (t == Boolean.class || t == boolean.class) {
            if (v instanceof Boolean) return v;
            if (v instanceof Number) return ((Number) v).intValue() != 0;
            String s = v.toString().trim();
            return "1".equals(s) || "true".equalsIgnoreCase(s);
        }
        if (t == String.class) return v.toString();
        if (LocaleString.class.isAssignableFrom(t)) return v instanceof kd.bos.dataentity.entity.OrmLocaleValue ? v : new kd.bos.dataentity.entity.OrmLocaleValue(v.toString());
        if (v instanceof java.time.OffsetDateTime) return java.sql.Timestamp.from(((java.time.OffsetDateTime) v).toInstant());
        return v;
    }

    // ------------------------------------------------------------------ saving and deleting

    /** Inserts or updates each object with its entries (entries are rewritten); new objects get ids. */
    public static Object[] save(DynamicObject[] objects) {
        List<Object> pks = new ArrayList<>();
        try (TXHandle tx = TX.required("EntityStore.save")) {
            try {
                for (DynamicObject o : objects) {
                    if (o == null) continue;
                    // the host stamps who saved a record and when, and when it was created, on entities that have these fields
                    if (o.getDynamicObjectType().getProperty("modifytime") != null) o.set("modifytime", new java.util.Date());
                    for (String created : new String[]{"createtime", "createdate"}) {
                        if (o.getDynamicObjectType().getProperty(created) != null && o.get(created) == null) o.set(created, new java.util.Date());
                    }
                    if (o.getDynamicObjectType().getProperty("modifier_id") != null) {
                        o.set("modifier", null);
                        o.set("modifier_id", kd.bos.context.RequestContext.get().getCurrUserId());
                    }
                    // a base data's master id is its own id unless set otherwise
                    String master = o.getDynamicObjectType() instanceof kd.bos.entity.BasedataEntityType
                            ? ((kd.bos.entity.BasedataEntityType) o.getDynamicObjectType()).getMasteridPropName() : null;
                    if (master != null && o.getDynamicObjectType().getProperty(master) != null && isEmptyId(o.get(master))) {
                        saveRow(o, null);
                        o.set(master, o.getPkValue());
                    }
                    saveRow(o, null);
                    pks.add(o.getPkValue());
                }
            } catch (RuntimeException e) {
                tx.markRollback();
                throw e;
            }
        }
        return pks.toArray();
    }

    private static boolean isEmptyId(Object id) {
        return id == null || (id instanceof Number && ((Number) id).longValue() == 0) || (id instanceof String && ((String) id).isEmpty());
    }

    private static void saveRow(DynamicObject o, Object parentId) {
        DynamicObjectType type = o.getDynamicObjectType();
        if (type.getAlias() == null || type.isDbIgnore()) return;
        IDataEntityProperty pk = type.getPrimaryKey() != null ? type.getPrimaryKey() : type.getProperty("id");
        Object id = o.get(pk);
        DBRoute route = route(type);
        boolean exists = false;
        if (isEmptyId(id)) {
            id = pk.getPropertyType() == String.class ? DB.genStringId(type.getAlias()) : (Object) DB.genLongId(type.getAlias());
            o.set(pk, id);
        } else {
            exists = DB.query(route, "select 1 from " + type.getAlias() + " where " + pk.getAlias() + " = ?", new Object[]{id}, rs -> rs.next());
        }
        List<String> cols = new ArrayList<>();
        List<Object> vals = new ArrayList<>();
        Set<String> seen = new java.util.HashSet<>();
        seen.add(pk.getAlias().toLowerCase(Locale.ROOT));
        String parentCol = parentId == null || !(type instanceof EntityType) ? null : ((EntityType) type).getParentIdColumn();
        if (parentCol != null && seen.add(parentCol.toLowerCase(Locale.ROOT))) {
            cols.add(parentCol);
            vals.add(parentId);
        }
        for (IDataEntityProperty p : type.getProperties()) {
            if (p instanceof DynamicCollectionProperty || p.getAlias() == null || p.isDbIgnore() || p == pk) continue;
            if (p instanceof PKFieldProp && ((PKFieldProp) p).isRefId()) continue;
            if (!seen.add(p.getAlias().toLowerCase(Locale.ROOT))) continue;
            Object v = o.get(p);
            if (p instanceof BasedataProp) {
                BasedataProp bp = (BasedataProp) p;
                if (v instanceof DynamicObject) v = ((DynamicObject) v).getPkValue();
                if (v == null && bp.getRefIdProp() != null) v = o.get(bp.getRefIdProp());
                if (v == null) v = bp.getRefIdProp() != null ? bp.getRefIdProp().getDefaultValue() : (Object) 0L;
            } else if (v instanceof Boolean) {
                v = (Boolean) v ? "1" : "0";
            } else if (v instanceof ILocaleString) {
                v = ((ILocaleString) v).getLocaleValue();
            } else if (v instanceof DynamicObject) {
                v = ((DynamicObject) v).getPkValue();
            } else if (v != null && p instanceof kd.bos.entity.property.TextProp && !(v instanceof String)) {
                v = v.toString(); // a text field keeps what it is given as text
            }
            cols.add(p.getAlias());
            vals.add(v);
        }
        com.alibaba.fastjson.JSONObject where = EntityMetadataCache.entryWhere(type);
        if (where != null) where.forEach((c, v) -> { if (seen.add(c.toLowerCase(Locale.ROOT))) { cols.add(c); vals.add(v); } });
        if (exists) {
            if (!cols.isEmpty()) {
                StringBuilder sql = new StringBuilder("update ").append(type.getAlias()).append(" set ");
                for (int i = 0; i < cols.size(); i++) sql.append(i == 0 ? "" : ", ").append(cols.get(i)).append(" = ?");
                sql.append(" where ").append(pk.getAlias()).append(" = ?");
                vals.add(id);
                DB.update(route, sql.toString(), vals.toArray());
            }
        } else {
            cols.add(0, pk.getAlias());
            vals.add(0, id);
            StringBuilder sql = new StringBuilder("insert into ").append(type.getAlias()).append(" (").append(String.join(", ", cols)).append(") values (");
            for (int i = 0; i < cols.size(); i++) sql.append(i == 0 ? "?" : ",?");
            DB.update(route, sql.append(')').toString(), vals.toArray());
        }
        for (IDataEntityProperty p : type.getProperties()) {
            if (!(p instanceof DynamicCollectionProperty)) continue;
            DynamicObjectType item = ((DynamicCollectionProperty) p).getItemType();
            if (item == null || item.getAlias() == null || item.isDbIgnore()) continue;
            if (exists) deleteChildren(item, java.util.Collections.singletonList(id));
            int seq = 0;
            for (DynamicObject row : o.getDynamicObjectCollection(p)) {
                seq++;
                if (item.getProperty("seq") != null && row.getInt("seq") == 0) row.set("seq", seq);
                if (exists) row.getDataEntityState().setFromDatabase(false);
                saveRow(row, id);
            }
        }
        o.getDataEntityState().setFromDatabase(true);
        o.getDataEntityState().setDirty(false);
    }

    /**
     * Saves plain Java objects described by an annotated type (kd.bos.dataentity.metadata.clr): each simple property
     * with an alias is a column; the items of a collection property go to their item type's table with the parent's
     * key in the parent's key column. Objects without a key get one.
     */
    public static void savePlain(IDataEntityType type, Object[] objects, Object parentId, String parentColumn) {
        DBRoute route = route(type);
        IDataEntityProperty pk = type.getPrimaryKey();
        for (Object o : objects) {
            if (o == null) continue;
            Object id = pk == null ? null : pk.getValue(o);
            if (pk != null && isEmptyId(id)) {
                id = pk.getPropertyType() == String.class ? DB.genStringId(type.getAlias()) : (Object) DB.genLongId(type.getAlias());
                pk.setValue(o, id);
            }
            List<String> cols = new ArrayList<>();
            List<Object> vals = new ArrayList<>();
            for (IDataEntityProperty p : type.getProperties()) {
                if (p instanceof kd.bos.dataentity.metadata.ICollectionProperty || p.getAlias() == null || p.getAlias().isEmpty()) continue;
                cols.add(p.getAlias());
                Object v = p.getValue(o);
                vals.add(v instanceof Enum ? v.toString() : v instanceof Boolean ? ((Boolean) v ? "1" : "0") : v);
            }
            if (parentColumn != null && cols.stream().noneMatch(parentColumn::equalsIgnoreCase)) {
                cols.add(parentColumn);
                vals.add(parentId);
            }
            if (pk != null) DB.update(route, "delete from " + type.getAlias() + " where " + pk.getAlias() + " = ?", new Object[]{id});
            DB.update(route, "insert into " + type.getAlias() + " (" + String.join(", ", cols) + ") values ("
                    + String.join(",", java.util.Collections.nCopies(cols.size(), "?")) + ")", vals.toArray());
            for (IDataEntityProperty p : type.getProperties()) {
                if (!(p instanceof kd.bos.dataentity.metadata.ICollectionProperty)) continue;
                Object items = p.getValue(o);
                if (items instanceof Collection && pk != null) {
                    savePlain(((kd.bos.dataentity.metadata.ICollectionProperty) p).getItemType(), ((Collection<?>) items).toArray(), id, pk.getAlias());
                }
            }
        }
    }

    /** Plain Java objects of an annotated type by key, in key order (the inverse of savePlain). */
    public static List<Object> loadPlain(IDataEntityType type, Collection<?> pks) {
        Map<Object, Object> byId = new HashMap<>();
        for (Object[] r : readPlain(type, type.getPrimaryKey().getAlias(), pks)) byId.put(key(r[1]), r[0]);
        List<Object> out = new ArrayList<>();
        for (Object pk : pks) if (byId.containsKey(key(pk))) out.add(byId.get(key(pk)));
        return out;
    }

    /** Rows of the type's table whose column keyColumn is in keys, as {object, keyColumn value}, with their collection items. */
    private static List<Object[]> readPlain(IDataEntityType type, String keyColumn, Collection<?> keys) {
        List<Object[]> out = new ArrayList<>();
        if (keys.isEmpty()) return out;
        List<IDataEntityProperty> cols = new ArrayList<>();
        for (IDataEntityProperty p : type.getProperties()) {
            if (p instanceof kd.bos.dataentity.metadata.clr.ClrProperty && !((kd.bos.dataentity.metadata.clr.ClrProperty) p).hasSetter()) continue;
            if (!(p instanceof kd.bos.dataentity.metadata.ICollectionProperty) && p.getAlias() != null && !p.getAlias().isEmpty()) cols.add(p);
        }
        StringBuilder sql = new StringBuilder("select ");
        for (IDataEntityProperty p : cols) sql.append(p.getAlias()).append(", ");
        sql.append(keyColumn).append(" from ").append(type.getAlias()).append(" where ").append(keyColumn).append(" in (")
                .append(String.join(",", java.util.Collections.nCopies(keys.size(), "?"))).append(')');
        DB.query(route(type), sql.toString(), keys.toArray(), rs -> {
            while (rs.next()) {
                Object o = type.createInstance();
                for (int i = 0; i < cols.size(); i++) cols.get(i).setValue(o, toJava(cols.get(i).getPropertyType(), jdbcValue(rs.getObject(i + 1))));
                out.add(new Object[]{o, jdbcValue(rs.getObject(cols.size() + 1))});
            }
            return null;
        });
        IDataEntityProperty pk = type.getPrimaryKey();
        for (IDataEntityProperty p : type.getProperties()) {
            if (!(p instanceof kd.bos.dataentity.metadata.ICollectionProperty) || pk == null) continue;
            List<Object> ids = new ArrayList<>();
            for (Object[] r : out) ids.add(pk.getValue(r[0]));
            Map<Object, List<Object>> items = new HashMap<>();
            for (Object[] r : readPlain(((kd.bos.dataentity.metadata.ICollectionProperty) p).getItemType(), pk.getAlias(), ids)) {
                items.computeIfAbsent(key(r[1]), k -> new ArrayList<>()).add(r[0]);
            }
            for (Object[] r : out) {
                @SuppressWarnings("unchecked")
                Collection<Object> list = (Collection<Object>) p.getValue(r[0]);
                List<Object> mine = items.getOrDefault(key(pk.getValue(r[0])), new ArrayList<>());
                if (list != null) list.addAll(mine); else p.setValue(r[0], mine);
            }
        }
        return out;
    }

    private static Object toJava(Class<?> c, Object v) {
        if (v == null) return c == long.class ? 0L : c == int.class ? 0 : c == boolean.class ? false : c.isPrimitive() ? (Object) 0 : null;
        if (c == long.class || c == Long.class) return v instanceof Number ? ((Number) v).longValue() : Long.parseLong(v.toString().trim());
        if (c == int.class || c == Integer.class) return v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(v.toString().trim());
        if (c == boolean.class || c == Boolean.class) return v instanceof Boolean ? v : "1".equals(v.toString().trim()) || "true".equalsIgnoreCase(v.toString().trim());
        if (c == BigDecimal.class) return v instanceof BigDecimal ? v : new BigDecimal(v.toString().trim());
        if (c == String.class) return v.toString();
        if (c == char.class || c == Character.class) return v.toString().isEmpty() ? ' ' : v.toString().charAt(0);
        if (c.isEnum()) {
            for (Object e : c.getEnumConstants()) if (e.toString().equals(v.toString()) || ((Enum<?>) e).name().equals(v.toString())) return e;
            return null;
        }
        return v;
    }

    /** Deletes the rows of a child table (and, first, their own children) whose parent id is in ids. */
    private static void deleteChildren(DynamicObjectType item, List<Object> parentIds) {
        if (parentIds.isEmpty()) return;
        String parentCol = ((EntityType) item).getParentIdColumn();
        List<Object> args = new ArrayList<>(parentIds);
        StringBuilder cond = new StringBuilder(" where " + parentCol + " in (" + String.join(",", java.util.Collections.nCopies(parentIds.size(), "?")) + ")");
        com.alibaba.fastjson.JSONObject where = EntityMetadataCache.entryWhere(item);
        if (where != null) where.forEach((c, v) -> { cond.append(" and ").append(c).append(" = ?"); args.add(v); });
        for (IDataEntityProperty p : item.getProperties()) {
            if (!(p instanceof DynamicCollectionProperty)) continue;
            DynamicObjectType sub = ((DynamicCollectionProperty) p).getItemType();
            if (sub == null || sub.getAlias() == null || sub.isDbIgnore()) continue;
            List<Object> ids = DB.query(route(item), "select " + item.getPrimaryKey().getAlias() + " from " + item.getAlias()
                    + cond, args.toArray(), rs -> {
                List<Object> l = new ArrayList<>();
                while (rs.next()) l.add(rs.getObject(1));
                return l;
            });
            deleteChildren(sub, ids);
        }
        DB.update(route(item), "delete from " + item.getAlias() + cond, args.toArray());
    }

    /** Deletes the objects with the given keys, with their entries; returns how many headers went. */
    public static int delete(DynamicObjectType type, Object[] pks) {
        if (pks == null || pks.length == 0 || type.getAlias() == null) return 0;
        List<Object> ids = new ArrayList<>();
        for (Object pk : pks) ids.add(pk instanceof DynamicObject ? ((DynamicObject) pk).getPkValue() : pk);
        try (TXHandle tx = TX.required("EntityStore.delete")) {
            try {
                for (IDataEntityProperty p : type.getProperties()) {
                    if (!(p instanceof DynamicCollectionProperty)) continue;
                    DynamicObjectType item = ((DynamicCollectionProperty) p).getItemType();
                    if (item != null && item.getAlias() != null && !item.isDbIgnore()) deleteChildren(item, ids);
                }
                String in = String.join(",", java.util.Collections.nCopies(ids.size(), "?"));
                return DB.update(route(type), "delete from " + type.getAlias() + " where " + type.getPrimaryKey().getAlias() + " in (" + in + ")", ids.toArray());
            } catch (RuntimeException e) {
                tx.markRollback();
                throw e;
            }
        }
    }

    /** A new object of the entity, with its entry collections empty, default values, and an own empty value per multi-language field. */
    public static DynamicObject newObject(DynamicObjectType type) {
        DynamicObject o = new DynamicObject(type);
        for (IDataEntityProperty p : type.getProperties()) {
            if (p instanceof kd.bos.entity.property.MuliLangTextProp) o.set(p, new kd.bos.dataentity.entity.OrmLocaleValue());
        }
        o.getDataEntityState().setDirty(false);
        return o;
    }
}
