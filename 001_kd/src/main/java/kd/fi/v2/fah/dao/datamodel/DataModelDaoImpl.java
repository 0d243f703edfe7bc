/*
 * Reads and writes external data model versions, by plain SQL and through the platform's entity
 * services. loadDataModelCfg builds a DataModelCfg from a version row, and loadGroupsAndFields
 * then attaches its groups and fields. save writes the same shape back, deleting and reinserting
 * every group and field of the version. publish then flags that version as the newest published
 * one of its master. The checks and version queries read the same t_ai_eventclass rows, keyed
 * either by fid (one version) or by fmasterid (all versions of one model). Everything is static
 * and no state is kept between calls.
 */
package kd.fi.v2.fah.dao.datamodel;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.FahEntityConstant;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.DefaultDataFieldGroupEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.models.modeling.impl.DataModelCfg;
import kd.fi.v2.fah.models.modeling.impl.DataModelFieldCfg;
import kd.fi.v2.fah.models.modeling.impl.DataModelFieldCollection;
import kd.fi.v2.fah.models.modeling.impl.DataModelFieldPropCfg;
import kd.fi.v2.fah.utils.DataModelUtils;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * External data models (route ai). A model has versions sharing one master id; the draft version
 * has status 'A', a published one 'C', and the newest published version carries latestversion '1'.
 * Tables: t_ai_eventclass (the versions, event classes with appversion '1'), t_fah_ext_model_fldgrp (field
 * groups of a version, numbered by long number "parent|child"), t_fah_ext_dataentry (fields of a version; their
 * properties as a JSON array of DataModelFieldPropCfg), t_fah_ext_datamodel_rat (relations to
 * preceding models). The data of a model lives in the entity/table "fah_e_&lt;number&gt;".
 */
public class DataModelDaoImpl {

    /** Prefix of the entity and table of a model's data (also its bill type) */
    public static final String Model_Table_Prefix = "fah_e_";

    /**
     * Route of every plain DB call in this class.
     */
    private static final DBRoute ROUTE = FAHCommonConstant.AI;

    /**
     * Codes of t_ai_eventclass.fstatus. Anything other than Status_Published counts as not
     * published in queryUnpublishedRecordByNumber.
     */
    private static final String Status_Draft = "A";
    private static final String Status_Published = "C";

    /**
     * Column list shared by loadDataModelCfg, which appends its own where clause. The columns are
     * read back by label, so a renamed column here must be renamed there too.
     */
    private static final String Model_Columns = "select fid, fmasterid, fnumber, fname, fgroupid, fversion, fstatus from t_ai_eventclass";

    /**
     * Used by updateFieldLength: a letter or underscore, followed by letters, digits or
     * underscores. Example: fah_e_abc passes, while fah-e or a.b does not.
     */
    private static final Pattern Identifier_Pattern = Pattern.compile("^[A-Za-z_][A-Za-z0-9_]*$");

    private DataModelDaoImpl() {
    }

    /** Table (and entity) of the data of a model: "fah_e_&lt;number&gt;" in lower case. */
    public static String getTableName(String modelNumber) {
        // Example: model number "Abc01" gives "fah_e_abc01", because prefix and number are
        // lower-cased together. Null stays null.
        return modelNumber == null ? null : (Model_Table_Prefix + modelNumber).toLowerCase();
    }

    /** Entity (form) number of the data of a model; the same as its table name. */
    public static String getMetaEntityNumber(String modelNumber) {
        return getTableName(modelNumber);
    }

    // ---------------------------------------------------------------- queries of versions

    public static DynamicObject loadSingleDataModelById(Long modelId) {
        // Loads the full entity of one version through the entity service. A null id gives null
        // without a query.
        return modelId == null ? null : BusinessDataServiceHelper.loadSingle(modelId, FahEntityConstant.FAH_EXT_DATAMODEL);
    }

    /** The draft (not published) version of a model number: id, masterid, number, version; null if none. */
    public static DynamicObject queryUnpublishedRecordByNumber(String number) {
        // Any status other than published matches, so a draft is found. queryOne returns a single
        // row even when several match.
        return QueryServiceHelper.queryOne(FahEntityConstant.FAH_EXT_DATAMODEL, "id, masterid, number, version",
                new QFilter[]{new QFilter("number", QFilter.equals, number), new QFilter("status", QFilter.not_equals, Status_Published)});
    }

    /** The newest published version of a model number: id, masterid, number, version; null if none. */
    public static DynamicObject getLatestPublishedVersion(String number) {
        // Sorted by version descending with a limit of one, so the highest published version wins.
        // An empty result gives null.
        List<DynamicObject> rows = QueryServiceHelper.query(FahEntityConstant.FAH_EXT_DATAMODEL, "id, masterid, number, version",
                new QFilter[]{new QFilter("number", QFilter.equals, number), new QFilter("status", QFilter.equals, Status_Published)},
                "version desc", 1);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static boolean isPublished(Long modelId) {
        // True only for a row that exists with the published status. A null id gives false without
        // a query.
        return modelId != null && DB.query(ROUTE, "select 1 from t_ai_eventclass where fid = ? and fstatus = ?",
                new Object[]{modelId, Status_Published}, rs -> rs.next());
    }

    /** True when external data exists for this model version (by id). */
    public static boolean isHavingExtData(Long modelId) {
        // Filters on the event's eventclass reference, so only data pointing at this exact version
        // counts. A null id gives false.
        return modelId != null && QueryServiceHelper.exists(FahEntityConstant.AI_EVENT,
                new QFilter[]{new QFilter("eventclass", QFilter.equals, modelId)});
    }

    /** True when external data exists for any version of this model number. */
    public static boolean isHavingExtData(String modelNumber) {
        // Filters through eventclass.number, so data of every version with this number counts,
        // published or not.
        return modelNumber != null && QueryServiceHelper.exists(FahEntityConstant.AI_EVENT,
                new QFilter[]{new QFilter("eventclass.number", QFilter.equals, modelNumber)});
    }

    /**
     * The ids of all versions of the models of the given version ids (the versions share the
     * master id), so data of any version matches.
     */
    public static Object queryDataModelIdCommon(Collection<?> modelIds) {
        // Null or empty input gives an empty list without a query.
        if (modelIds == null || modelIds.isEmpty()) {
            return new ArrayList<Long>(0);
        }
        // Starts with the given ids converted to Long, so they are kept even when no row matches.
        // The linked set lists them first and drops duplicates.
        Set<Long> result = new LinkedHashSet<>(modelIds.size() * 2);
        for (Object id : modelIds) {
            result.add(ObjectConverterFactory.getLong(id));
        }
        // Finds every version that shares a master id with any given version. Example: input [10],
        // where versions 10 and 11 share master 5, gives [10, 11].
        SqlBuilder sql = new SqlBuilder().append("select a.fid from t_ai_eventclass a where a.fmasterid in"
                + " (select b.fmasterid from t_ai_eventclass b where ").appendIn("b.fid", result).append(")");
        DB.query(ROUTE, sql, rs -> {
            while (rs.next()) {
                result.add(rs.getLong(1));
            }
            return null;
        });
        // Returned as a list in first-seen order, although the declared type is Object.
        return new ArrayList<>(result);
    }

    /** Relations of a model to its preceding models (predatamodel, prestatus, datafield, predatafield). */
    public static DynamicObject[] getModelRelations(Long modelMasterId) {
        // The filter compares the datamodel column with the id passed in, and loads the number of
        // each preceding model along with the relation.
        return BusinessDataServiceHelper.load(FahEntityConstant.FAH_EXT_DATAMODEL_RAT,
                "datamodel, predatamodel, predatamodel.number, prestatus, datafield, predatafield",
                new QFilter[]{new QFilter("datamodel", QFilter.equals, modelMasterId)});
    }

    /** The fields of a model version with their groups, by field id. */
    public static Map<Object, DynamicObject> queryDataEntrysByModelId(Long modelId) {
        // loadFromCache returns the rows keyed by id and ordered by dseq. The group reference is
        // included, so callers can sort the fields into groups.
        return BusinessDataServiceHelper.loadFromCache(FahEntityConstant.FAH_EXT_DATAENTRY,
                "id, number, name, visible, dseq, datatype, property, baseprop, assistprop, group",
                new QFilter[]{new QFilter("model", QFilter.equals, modelId)}, "dseq");
    }

    /** The fields shown on the preview form of a model version: all its fields. */
    public static Map<Object, DynamicObject> queryPreViewDataEntriesByModelId(Long modelId) {
        return queryDataEntrysByModelId(modelId);
    }

    /**
     * Group numbers and field numbers of one version of a model; null when that version does not exist.
     */
    public static PairTuple<Set<String>, Set<String>> getGroupAndFieldNumberSet(String modelNumber, int version) {
        // First resolves the version id from number and version. Without a match the method
        // returns null and runs no further query.
        Long modelId = DB.query(ROUTE, "select fid from t_ai_eventclass where fnumber = ? and fversion = ?",
                new Object[]{modelNumber, version}, rs -> rs.next() ? rs.getLong(1) : null);
        if (modelId == null) {
            return null;
        }
        Set<String> groups = new HashSet<>(8);
        Set<String> fields = new HashSet<>(16);
        // Each long number passes through DataModelUtils.getNumber before it is added, and the set
        // drops repeats.
        DB.query(ROUTE, "select flongnumber from t_fah_ext_model_fldgrp where fmodelid = ?", new Object[]{modelId}, rs -> {
            while (rs.next()) {
                groups.add(DataModelUtils.getNumber(rs.getString(1)));
            }
            return null;
        });
        DB.query(ROUTE, "select fnumber from t_fah_ext_dataentry where fmodelid = ?", new Object[]{modelId}, rs -> {
            while (rs.next()) {
                fields.add(rs.getString(1));
            }
            return null;
        });
        // Sets are empty, not null, when the version has no groups or fields.
        return new PairTuple<>(groups, fields);
    }

    // ---------------------------------------------------------------- checks

    /** False when the model's master already has a published version under another number. */
    public static boolean numberCheck(DataModelCfg modelCfg) {
        // Without a config or a master id, the method returns true without a query.
        if (modelCfg == null || modelCfg.getMasterId() == null) {
            return true;
        }
        // Fails when any published version of the same master carries a different number. Example:
        // master 5 is published as "A" and the config now says "B".
        return !DB.query(ROUTE, "select 1 from t_ai_eventclass where fmasterid = ? and fstatus = ? and fnumber <> ?",
                new Object[]{modelCfg.getMasterId(), Status_Published, modelCfg.getNumber()}, rs -> rs.next());
    }

    /** True when no other model (another master id) uses the number. */
    public static boolean uniqueNumberCheck(Long masterId, String number) {
        // A null master id is compared as 0, so any row whose master id is not 0 counts as another
        // model.
        return !DB.query(ROUTE, "select 1 from t_ai_eventclass where fnumber = ? and fmasterid <> ?",
                new Object[]{number, masterId == null ? 0L : masterId}, rs -> rs.next());
    }

    /** True when another model (another master id) already has the name. */
    public static boolean uniqueNameCheck(Long masterId, String name) {
        // The sense is the opposite of uniqueNumberCheck: true here means the name is already
        // taken.
        return DB.query(ROUTE, "select 1 from t_ai_eventclass where fname = ? and fmasterid <> ?",
                new Object[]{name, masterId == null ? 0L : masterId}, rs -> rs.next());
    }

    // ---------------------------------------------------------------- load as model config

    /**
     * The model config of a version id (Long), or of the newest published version of a model
     * number (String), with its groups and fields; null when not found.
     */
    public static DataModelCfg loadDataModelCfg(Object idOrNumber) {
        SqlBuilder sql = new SqlBuilder().append(Model_Columns);
        // A Number key selects that exact version, whatever its status. A String key selects the
        // published versions of the number, newest first. Any other key type gives null without a
        // query.
        if (idOrNumber instanceof Number) {
            sql.append(" where fid = ?", ((Number) idOrNumber).longValue());
        } else if (idOrNumber instanceof String) {
            sql.append(" where fnumber = ? and fstatus = ? order by fversion desc", idOrNumber, Status_Published);
        } else {
            return null;
        }
        DataModelCfg modelCfg = DB.query(ROUTE, sql, rs -> {
            // Only the first row is read, which for a number is the highest published version.
            if (!rs.next()) {
                return null;
            }
            DataModelCfg cfg = new DataModelCfg(rs.getLong("fid"), rs.getString("fnumber"), rs.getString("fname"));
            // fmasterid and fgroupid are read with getLong, so an SQL null becomes 0.
            cfg.setMasterId(rs.getLong("fmasterid"));
            cfg.setGroup(rs.getLong("fgroupid"));
            cfg.setVersion(rs.getInt("fversion"));
            // The table name is derived from the number, not read from the row.
            cfg.setMainTableName(getTableName(cfg.getNumber()));
            return cfg;
        });
        // Groups and fields are loaded only when a header was found.
        if (modelCfg != null) {
            loadGroupsAndFields(modelCfg);
        }
        return modelCfg;
    }

    /** The newest published config of a model number (see loadDataModelCfg). */
    public static DataModelCfg loadModelFromCache(String modelNumber) {
        // Queries the database on each call, just as loadDataModelCfg does with a String key.
        // DataModelCfgCacheService caches the results of loadDataModelCfg itself.
        return loadDataModelCfg(modelNumber);
    }

    private static void loadGroupsAndFields(DataModelCfg modelCfg) {
        // Groups keyed by id, in fseq order. The map lets each field find its group, and keeps
        // that order when the groups are added to the config.
        Map<Long, DataModelFieldCollection> groups = new LinkedHashMap<>(8);
        DB.query(ROUTE, "select fid, flongnumber, fname, fgrouptype, flevel, fparentid, ftablename, fseq"
                + " from t_fah_ext_model_fldgrp where fmodelid = ? order by fseq", new Object[]{modelCfg.getId()}, rs -> {
            while (rs.next()) {
                DataModelFieldCollection group = new DataModelFieldCollection(rs.getLong("fid"), rs.getString("flongnumber"),
                        rs.getString("fname"));
                // The type comes from the group's number first, then from the stored type code;
                // see groupTypeOf.
                group.setGroupType(groupTypeOf(rs.getString("fgrouptype"), rs.getString("flongnumber")));
                group.setGroupLevel(rs.getInt("flevel"));
                group.setParentId(rs.getLong("fparentid"));
                group.setTableName(rs.getString("ftablename"));
                group.setGroupSeq(rs.getInt("fseq"));
                // Each group points back to the config, and each field below points to its group.
                group.setParent(modelCfg);
                groups.put(group.getId(), group);
            }
            return null;
        });
        DB.query(ROUTE, "select fid, fgroupid, fnumber, fname, fdatatype, fdseq, fenable, fbaseprop, fassistprop,"
                + " fapifield, fcreatetype, frequiredcondition, fproperty from t_fah_ext_dataentry where fmodelid = ? order by fdseq",
                new Object[]{modelCfg.getId()}, rs -> {
                    while (rs.next()) {
                        // A field whose group id is not among this version's groups is skipped.
                        DataModelFieldCollection group = groups.get(rs.getLong("fgroupid"));
                        if (group == null) {
                            continue;
                        }
                        DataModelFieldCfg field = new DataModelFieldCfg(rs.getLong("fid"), rs.getString("fnumber"), rs.getString("fname"));
                        field.setDataType(DataValueTypeEnum.getEnum(rs.getString("fdatatype")));
                        field.setSeq(rs.getInt("fdseq"));
                        // Only "1" counts as enabled; null or any other value gives false.
                        field.setEnable("1".equals(rs.getString("fenable")));
                        field.setRefBaseProp(rs.getString("fbaseprop"));
                        // 0, which an SQL null also reads as, means no assistant reference and is
                        // kept as null. save writes null back as 0, so the value survives a round
                        // trip.
                        long assistProp = rs.getLong("fassistprop");
                        field.setRefAssistProp(assistProp == 0L ? null : assistProp);
                        field.setApifield(rs.getString("fapifield"));
                        field.setCreateType(rs.getString("fcreatetype"));
                        field.setRequiredCondition(rs.getString("frequiredcondition"));
                        String props = rs.getString("fproperty");
                        // Blank property text leaves the property list empty. Otherwise the text
                        // is parsed as a JSON array of DataModelFieldPropCfg, the form save writes
                        // it in.
                        if (StringUtils.isNotBlank(props)) {
                            field.getProps().batchAdd(JSON.parseArray(props, DataModelFieldPropCfg.class));
                        }
                        field.setParent(group);
                        group.add(field);
                    }
                    return null;
                });
        // Groups are added to the config only after all fields are attached, still in fseq order.
        for (DataModelFieldCollection group : groups.values()) {
            modelCfg.add(group);
        }
    }

    private static DefaultDataFieldGroupEnum groupTypeOf(String groupType, String longNumber) {
        // A preset number (system, head or entry) decides the type. Any other group is ENTRY when
        // the stored type is "2", and CUSTOM otherwise.
        DefaultDataFieldGroupEnum preset = DefaultDataFieldGroupEnum.getEnumByNumber(DataModelUtils.getNumber(longNumber));
        if (preset != DefaultDataFieldGroupEnum.CUSTOM) {
            return preset;
        }
        // save stores ENTRY as "2" and every other type as "0", so SYSTEM and HEAD come back only
        // through their number.
        return "2".equals(groupType) ? DefaultDataFieldGroupEnum.ENTRY : DefaultDataFieldGroupEnum.CUSTOM;
    }

    // ---------------------------------------------------------------- save, publish, delete

    /**
     * Creates the header of a new draft version of an imported model (master id from the config,
     * version after the newest one); returns its id.
     */
    public static long saveNewDataModelForImport(DataModelCfg modelCfg) {
        // The id is reserved before the insert and returned to the caller.
        long newId = DB.genLongId("t_ai_eventclass");
        // max() over no matching rows yields one row holding SQL null, which is read as 0, so the
        // first version of a master is 1. A null master id matches no row either, since fmasterid
        // = null is never true.
        Integer lastVersion = DB.query(ROUTE, "select max(fversion) from t_ai_eventclass where fmasterid = ?",
                new Object[]{modelCfg.getMasterId()}, rs -> rs.next() ? rs.getInt(1) : 0);
        // A new version is a draft, not the latest one, with fappversion '1'. Without a master id,
        // the new id becomes its own master.
        DB.update(ROUTE, "insert into t_ai_eventclass (fid, fmasterid, fnumber, fname, fgroupid, fversion, flatestversion,"
                        + " fstatus, fappversion) values (?, ?, ?, ?, ?, ?, '0', ?, '1')",
                newId, modelCfg.getMasterId() == null ? newId : modelCfg.getMasterId(), modelCfg.getNumber(), modelCfg.getName(),
                modelCfg.getGroup() == null ? 0L : modelCfg.getGroup(), (lastVersion == null ? 0 : lastVersion) + 1, Status_Draft);
        return newId;
    }

    /**
     * Saves a model config as a draft version: its header (created when it has no id yet) and all
     * its groups and fields (replacing the stored ones); returns the version id.
     */
    public static Long save(DataModelCfg modelCfg) {
        Long modelId = modelCfg.getId();
        // A null or 0 id means there is no header yet: one is inserted, and its id is written back
        // to the config before the groups are saved.
        if (modelId == null || modelId == 0L) {
            modelId = saveNewDataModelForImport(modelCfg);
            modelCfg.setId(modelId);
        } else {
            // An existing header gets the config's number, name and group, and is set back to
            // draft even if it was published.
            DB.update(ROUTE, "update t_ai_eventclass set fnumber = ?, fname = ?, fgroupid = ?, fstatus = ? where fid = ?",
                    modelCfg.getNumber(), modelCfg.getName(), modelCfg.getGroup() == null ? 0L : modelCfg.getGroup(), Status_Draft, modelId);
        }
        // All stored groups and fields of the version are deleted first and rewritten from the
        // config, so anything missing from the config is gone afterwards.
        deleteGroupsAndFields(modelId);
        List<Object[]> groupRows = new ArrayList<>();
        List<Object[]> fieldRows = new ArrayList<>();
        // Maps each group's long number to its new id, so a child group can find its parent's id.
        // The parent must come earlier in getCollections; otherwise the child is stored with
        // parent 0.
        Map<String, Long> groupIds = new HashMap<>(8);
        // Groups get fseq 0, 1, 2 and so on in config order, which is the order
        // loadGroupsAndFields reads them back in.
        int seq = 0;
        for (DataModelFieldCollection group : modelCfg.getCollections()) {
            long groupId = DB.genLongId("t_fah_ext_model_fldgrp");
            groupIds.put(group.getNumber(), groupId);
            String parentNumber = DataModelUtils.getParentLongNumber(group.getNumber());
            Long parentId = StringUtils.isEmpty(parentNumber) ? null : groupIds.get(parentNumber);
            // Only ENTRY is stored as type "2"; loadGroupsAndFields restores the preset types from
            // the number.
            groupRows.add(new Object[]{groupId, modelId, group.getNumber(), group.getName(),
                    group.getGroupType() == DefaultDataFieldGroupEnum.ENTRY ? "2" : "0", group.getGroupLevel(),
                    parentId == null ? 0L : parentId, group.getTableName(), seq++});
            // A group with a null field list is still saved, just without fields.
            if (group.getCollections() == null) {
                continue;
            }
            for (DataModelFieldCfg field : group.getCollections()) {
                // Each field gets a new id, its data type code as text, "1" or "0" for enabled, 0
                // for a null assistant reference, and its properties as a JSON array.
                fieldRows.add(new Object[]{DB.genLongId("t_fah_ext_dataentry"), modelId, groupId, field.getNumber(), field.getName(),
                        field.getDataType() == null ? null : String.valueOf(field.getDataType().getCode()), field.getSeq(),
                        field.getEnable() ? "1" : "0", field.getRefBaseProp(), field.getRefAssistProp() == null ? 0L : field.getRefAssistProp(),
                        field.getApifield(), field.getCreateType(), field.getRequiredCondition(),
                        JSON.toJSONString(Arrays.asList(field.getProps().getValues()))});
            }
        }
        // Each batch runs only when it has rows. The ids were already reserved one by one from
        // each table's sequence.
        if (!groupRows.isEmpty()) {
            DB.executeBatch(ROUTE, "insert into t_fah_ext_model_fldgrp (fid, fmodelid, flongnumber, fname, fgrouptype, flevel,"
                    + " fparentid, ftablename, fseq) values (?, ?, ?, ?, ?, ?, ?, ?, ?)", groupRows);
        }
        if (!fieldRows.isEmpty()) {
            DB.executeBatch(ROUTE, "insert into t_fah_ext_dataentry (fid, fmodelid, fgroupid, fnumber, fname, fdatatype, fdseq,"
                    + " fenable, fbaseprop, fassistprop, fapifield, fcreatetype, frequiredcondition, fproperty)"
                    + " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", fieldRows);
        }
        return modelId;
    }

    /**
     * Publishes a version: it becomes the newest published version of its master. Returns null on
     * success, else the error message.
     */
    public static Object publish(DynamicObject model) {
        // Errors come back as the returned message instead of an exception; a null return means
        // success.
        if (model == null) {
            return "Data model not found!";
        }
        long modelId = model.getLong("id");
        // The master id is read from the stored row, not from the passed object, so an id with no
        // row gives an error message.
        Long masterId = DB.query(ROUTE, "select fmasterid from t_ai_eventclass where fid = ?", new Object[]{modelId},
                rs -> rs.next() ? rs.getLong(1) : null);
        if (masterId == null) {
            return "Data model not found: " + modelId;
        }
        // Clears the latest flag on every version of the master before setting it on this one. In
        // the opposite order, this version would lose the flag again.
        DB.update(ROUTE, "update t_ai_eventclass set flatestversion = '0' where fmasterid = ?", masterId);
        // Other versions of the master keep their own status; only the given version becomes
        // published.
        DB.update(ROUTE, "update t_ai_eventclass set fstatus = ?, flatestversion = '1' where fid = ?", Status_Published, modelId);
        return null;
    }

    /** Deletes a version with its groups and fields. */
    public static void deleteModelAndGroupEntryInfo(Long modelId) {
        if (modelId == null) {
            return;
        }
        // The groups and fields go first, then the header row.
        deleteGroupsAndFields(modelId);
        DB.update(ROUTE, "delete from t_ai_eventclass where fid = ?", modelId);
    }

    private static void deleteGroupsAndFields(Long modelId) {
        // Fields are deleted before their groups.
        DB.update(ROUTE, "delete from t_fah_ext_dataentry where fmodelid = ?", modelId);
        DB.update(ROUTE, "delete from t_fah_ext_model_fldgrp where fmodelid = ?", modelId);
    }

    /** Drops what is cached for a preview form's entity, so it is rebuilt when opened again. */
    public static void clearErrorMeta(String entityId) {
        // Only an entity whose metadata exists is touched; otherwise nothing happens.
        if (entityId != null && EntityMetadataCache.exists(entityId)) {
            BusinessDataServiceHelper.removeCache(EntityMetadataCache.getDataEntityType(entityId));
        }
    }

    /**
     * Widens a text column of a model table to length characters. Table and column must be plain
     * identifiers.
     */
    public static void updateFieldLength(DBRoute route, String tableName, String fieldName, Integer length) {
        // Table and column names cannot be bound as parameters. So both must match
        // Identifier_Pattern, and the length must be positive, before they are formatted into the
        // statement; otherwise IllegalArgumentException names all three values.
        if (!Identifier_Pattern.matcher(tableName).matches() || !Identifier_Pattern.matcher(fieldName).matches()
                || length == null || length <= 0) {
            throw new IllegalArgumentException(String.format("Illegal table/field/length: %s.%s(%s)", tableName, fieldName, length));
        }
        // Example: ("fah_e_abc", "fremark", 200) runs "alter table fah_e_abc alter column fremark
        // type varchar(200)" on the given route.
        DB.execute(route, String.format("alter table %s alter column %s type varchar(%d)", tableName, fieldName, length));
    }
}
