// Stand-in for what the host's publish makes of an external data model or an event class: the bill entity
// fah_e_<number> (route ai) with the class's fields. A data model (t_ai_eventclass, fappversion '1') gives it, with its
// tables, from its newest published version's field rows (t_fah_ext_dataentry, grouped by t_fah_ext_model_fldgrp;
// an entry group with a table becomes an entry); an old event class from its field rows (t_ai_eventclassentry, field
// type "entry" with t_ai_eventclasssubentry), without tables: its values stay in its ai_event rows' data (data_tag).
// Described in kdmeta.json's format and read by EntityMetadataCache.
package kd.bos.entity;

import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.alibaba.fastjson.JSONObject;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.H2Store;

public final class GeneratedEntities {
    static final String PREFIX = "fah_e_";
    private static final DBRoute AI = DBRoute.of("ai");
    private static final Map<String, JSONObject> SPECS = new ConcurrentHashMap<>();

    private GeneratedEntities() {
    }

    /** The entity fah_e_<number> of a published data model or an event class; null when there is none. */
    static JSONObject spec(String number) {
        if (!number.startsWith(PREFIX)) return null;
        JSONObject spec = SPECS.get(number);
        if (spec != null) return spec;
        Object[] cls = DB.query(AI, "select fid, fname, fappversion from t_ai_eventclass where lower(fnumber) = ? and"
                        + " (fappversion <> '1' or fstatus = 'C') order by flatestversion desc, fversion desc",
                new Object[]{number.substring(PREFIX.length())},
                rs -> rs.next() ? new Object[]{rs.getLong(1), rs.getString(2), rs.getString(3)} : null);
        if (cls == null) return null;
        spec = entity(number, "fid");
        spec.put("kind", "bill");
        spec.put("billNo", "number");
        spec.put("mainOrg", "org");
        spec.put("route", "ai");
        spec.put("name", cls[1]);
        JSONObject fields = spec.getJSONObject("fields");
        for (String f : new String[]{"number", "billstatus", "versionnum", "sourcesys", "description", "paging"}) field(fields, f, "string", null);
        field(fields, "org", "basedata", "bos_org").put("column", "forgid");
        if ("1".equals(cls[2])) {
            modelFields(spec, (Long) cls[0]);
            createTables(spec, null);
        } else {
            classFields(spec, (Long) cls[0]);
        }
        SPECS.putIfAbsent(number, spec);
        return SPECS.get(number);
    }

    /** The entities fah_e_<number> of the published data models, as the host lists a published model's entity. */
    public static List<String> published() {
        return DB.query(AI, "select distinct lower(fnumber) from t_ai_eventclass where fappversion = ? and fstatus = ?", new Object[]{"1", "C"}, rs -> {
            List<String> numbers = new ArrayList<>();
            while (rs.next()) numbers.add(PREFIX + rs.getString(1));
            return numbers;
        });
    }

    private static JSONObject entity(String table, String pk) {
        JSONObject e = new JSONObject(true);
        e.put("table", table);
        e.put("pk", pk);
        e.put("fields", new JSONObject(true));
        e.put("entries", new JSONObject(true));
        return e;
    }

    private static JSONObject field(JSONObject fields, String name, String type, String ref) {
        String key = name.toLowerCase();
        JSONObject f = new JSONObject(true);
        f.put("type", type);
        f.put("column", "f" + key.replace("_", ""));
        if ("basedata".equals(type) && ref != null && !ref.trim().isEmpty()) f.put("ref", ref.trim());
        fields.put(key, f);
        return f;
    }

    /** Fields of a data model version by group: header groups give fields, entry groups (type 2) entries. */
    private static void modelFields(JSONObject spec, long modelId) {
        Map<Long, JSONObject> groups = new LinkedHashMap<>();
        DB.query(AI, "select fid, flongnumber, fgrouptype, fparentid, ftablename from t_fah_ext_model_fldgrp where fmodelid = ?"
                + " order by flevel, fseq", new Object[]{modelId}, rs -> {
            while (rs.next()) {
                String table = rs.getString(5) == null ? "" : rs.getString(5).trim();
                if (!"2".equals(rs.getString(3)) || table.isEmpty()) continue;
                JSONObject parent = groups.getOrDefault(rs.getLong(4), spec);
                JSONObject entry = entity(table, "fentryid");
                entry.put("fk", parent == spec ? "fid" : "fparententryid");
                String[] path = rs.getString(2).split("\\|");
                parent.getJSONObject("entries").put(path[path.length - 1].toLowerCase(), entry);
                groups.put(rs.getLong(1), entry);
            }
            return null;
        });
        DB.query(AI, "select fgroupid, fnumber, fdatatype, fbaseprop from t_fah_ext_dataentry where fmodelid = ? order by fdseq",
                new Object[]{modelId}, rs -> {
                    while (rs.next()) {
                        String type = modelType(rs.getString(3));
                        if (type == null) continue;
                        JSONObject owner = groups.getOrDefault(rs.getLong(1), spec);
                        field(owner.getJSONObject("fields"), rs.getString(2), type,
                                "2".equals(rs.getString(3).trim()) ? "bos_assistantdata_detail" : rs.getString(4));
                    }
                    return null;
                });
    }

    /** The field type of a data model field's value type code (DataValueTypeEnum); null for an entry's own row. */
    private static String modelType(String code) {
        switch (code == null ? "" : code.trim()) {
            case "0": return "datetime";
            case "1": case "2": return "basedata";
            case "3": return "decimal";
            case "4": return "long";
            case "5": return "boolean";
            case "7": return "amount";
            case "10": return "int";
            case "9": case "99": return "text";
            case "98": return null;
            default: return "string";
        }
    }

    /** Fields of an old event class: its field rows, those of type "entry" with their sub rows as an entry. */
    private static void classFields(JSONObject spec, long classId) {
        List<Object[]> rows = DB.query(AI, "select fentryid, ffieldname, ffieldtype, frefobjid from t_ai_eventclassentry"
                + " where fid = ? order by fseq", new Object[]{classId}, rs -> {
            List<Object[]> list = new ArrayList<>();
            while (rs.next()) list.add(new Object[]{rs.getLong(1), rs.getString(2), rs.getString(3), rs.getString(4)});
            return list;
        });
        for (Object[] r : rows) {
            if (!"entry".equals(r[2])) {
                classField(spec.getJSONObject("fields"), (String) r[1], (String) r[2], (String) r[3]);
                continue;
            }
            JSONObject entry = entity(null, "fentryid");
            spec.getJSONObject("entries").put(((String) r[1]).toLowerCase(), entry);
            DB.query(AI, "select fentryfieldname, fentryfieldtype, fentryrefobjid from t_ai_eventclasssubentry where fentryid = ?"
                    + " order by fseq", new Object[]{r[0]}, rs -> {
                while (rs.next()) classField(entry.getJSONObject("fields"), rs.getString(1), rs.getString(2), rs.getString(3));
                return null;
            });
        }
    }

    private static void classField(JSONObject fields, String name, String type, String ref) {
        switch (type == null ? "" : type.trim()) {
            case "number": field(fields, name, "decimal", null); break;
            case "date": field(fields, name, "datetime", null); break;
            case "boolean": field(fields, name, "boolean", null); break;
            case "basedata": field(fields, name, "basedata", ref); break;
            case "assistant": field(fields, name, "basedata", "bos_assistantdata_detail"); break;
            default: field(fields, name, "string", null);
        }
    }

    /** Creates the entity's tables and any column they lack, apart from a running transaction (DDL would end it). */
    private static void createTables(JSONObject spec, String fk) {
        String table = spec.getString("table");
        if (table != null) {
            List<String> ddl = new ArrayList<>();
            ddl.add("create table if not exists " + table + " (" + spec.getString("pk") + " bigint primary key)");
            if (fk != null) ddl.add(column(table, fk, "bigint default 0"));
            if (fk != null) ddl.add(column(table, "fseq", "int default 0"));
            if ("fparententryid".equals(fk)) ddl.add(column(table, "fid", "bigint default 0"));
            for (Object f : spec.getJSONObject("fields").values()) {
                JSONObject fs = (JSONObject) f;
                String type = fs.getString("type");
                ddl.add(column(table, fs.getString("column"), "basedata".equals(type) || "long".equals(type) ? "bigint default 0"
                        : "int".equals(type) ? "int default 0" : "decimal".equals(type) || "amount".equals(type) ? "decimal(23,10) default 0"
                        : "boolean".equals(type) ? "char(1) default '0'" : "datetime".equals(type) ? "timestamp"
                        : "text".equals(type) ? "clob" : "varchar(255) default ' '"));
            }
            try (Connection c = H2Store.open("ai"); Statement st = c.createStatement()) {
                for (String sql : ddl) st.execute(sql);
            } catch (java.sql.SQLException ex) {
                throw new IllegalStateException("Cannot create the tables of " + table + ": " + ex.getMessage(), ex);
            }
        }
        for (Object e : spec.getJSONObject("entries").values()) createTables((JSONObject) e, ((JSONObject) e).getString("fk"));
    }

    private static String column(String table, String column, String type) {
        return "alter table " + table + " add column if not exists " + column + " " + type;
    }
}
