/*
 * Builds and maintains the ClickHouse-side artifacts of a VLA model: its physical table, the
 * create-table DDL stored on the VLA structure, and the serialized data sync scripts that fill the
 * table. createVLAModelTable reads the stored DDL, regenerating it through
 * rebuildVLACreateTableDDLTemplate when it is blank, swaps the template table name for the model's
 * table and executes it. rebuildVLADataSyncExecuteScripts loads the model rules, converts
 * calc-field expressions to SQL with rebuildCalcFields, builds the insert template with
 * buildTemplateVLA_DataSync_SQL and passes both to FahVLADataRuleBuilder. The sync-script JSON is
 * saved on the model record and cached, and loadVLADataSyncScripts_FromCache looks in the thread
 * cache, then the database, then rebuilds. The remaining loaders delegate to the config DAO.
 */
package kd.fi.vla.fah.services.vla;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kd.bos.cache.ThreadCache;
import kd.bos.db.FahDB;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.autogen.dtos.vla.FahVLAModelDTOs;
import kd.fi.v2.fah.autogen.enums.clickhouse.FahVLATemplateEnum;
import kd.fi.v2.fah.autogen.enums.vla.FahVLAModelEnum;
import kd.fi.v2.fah.autogen.enums.vla.FahVLAStrucEnum;
import kd.fi.v2.fah.cache.common.SimpleDataDistributeCacheService;
import kd.fi.v2.fah.dao.sys.FahBaseDaoImpl;
import kd.fi.v2.fah.drivers.common.DatabaseDDLHelperFactory;
import kd.fi.v2.fah.drivers.ddlbuilder.IFahDatabaseDDLMetaBuilder;
import kd.fi.v2.fah.exception.FahNotSupportedException;
import kd.fi.v2.fah.scripts.helper.ConvertSQLResult;
import kd.fi.v2.fah.scripts.helper.FahScriptHelper;
import kd.fi.v2.fah.scripts.models.expression.FahBaseExpressionNode;
import kd.fi.v2.fah.sqlbuilder.dynsql.enums.JoinType;
import kd.fi.v2.fah.sqlbuilder.dynsql.segnemt.FahDynSQLTableSegment;
import kd.fi.v2.fah.sqlbuilder.qfilters.IFilterSegmentConvertor;
import kd.fi.v2.fah.sqlbuilder.qfilters.PreQueryFilterValues;
import kd.fi.v2.fah.tools.models.table.DDLTableFieldInfo;
import kd.fi.v2.fah.tools.models.table.DDLTableInfo;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;
import kd.fi.vla.fah.constant.FahVLACommonConstant;
import kd.fi.vla.fah.constant.enums.vla.VLACKQueryFieldGrpEnum;
import kd.fi.vla.fah.constant.enums.vla.VLADataRuleTypeEnum;
import kd.fi.vla.fah.dao.regdim.FahRegSyncDimDaoImpl;
import kd.fi.vla.fah.dao.vla.FahVLAConfigDaoImpl;
import kd.fi.vla.fah.dto.FahCkRegDimModel;
import kd.fi.vla.fah.models.vla.BaseVLADataRule;
import kd.fi.vla.fah.models.vla.FahVLADataRuleBuilder;
import kd.fi.vla.fah.models.vla.FahVLADataRules;
import kd.fi.vla.fah.models.vla.FahVLADataSyncExecuteScripts;
import kd.fi.vla.fah.models.vla.FahVLAInsertSqlTemplate;

/**
 * Singleton with no per-call state; its fields hold the shared DAO and cache singletons used by
 * every method.
 */
public class FahVLAModelConfigService {
    /**
     * Logger
     */
    private static final Log logger = LogFactory.getLog(FahVLAModelConfigService.class);
    /**
     * 单例对象
     */
    private static final FahVLAModelConfigService instance = new FahVLAModelConfigService();

    /**
     * Returns the instance created eagerly when the class is initialised, so every caller shares
     * one object.
     */
    public static FahVLAModelConfigService getInstance() {
        return instance;
    }

    /**
     * 注册维度同步配置相关的服务
     */
    private FahRegSyncDimDaoImpl regSyncDimDao = FahRegSyncDimDaoImpl.getInstance();
    /**
     * VLA配置相关的服务
     */
    private FahVLAConfigDaoImpl vlaConfigDao = FahVLAConfigDaoImpl.getInstance();

    /**
     * Distributed cache that receives the script JSON only after the matching database update
     * succeeds, keyed by the model-specific keys from FahVLACommonConstant.
     */
    private SimpleDataDistributeCacheService cacheService = SimpleDataDistributeCacheService.getInstance();

    /**
     * 构建 AVG 报表模型的 CK 表
     *
     * @param vlaModelId      VLA Model ID
     * @param dropBeforeCreate true: 表存在的话，删除旧表
     * @return true: Table Existed@Target DB, false: otherwise
     */
    public boolean createVLAModelTable(long vlaModelId, final boolean dropBeforeCreate) {
        // First: load vla model info
        FahVLAModelDTOs modelDTOs = FahBaseDaoImpl.loadDTODataByPK(FahVLAModelDTOs.class, vlaModelId);
        // Without a target table name or a scheme the table can neither be named nor routed, so
        // the method reports false instead of failing.
        if (modelDTOs == null || StringUtils.isBlank(modelDTOs.getRegCKTable()) || modelDTOs.getSchemeId() == null) {
            return Boolean.FALSE;
        }
        final long schemeId = modelDTOs.getSchemeId();
        String vlaTableName = modelDTOs.getRegCKTable();
        // Lower-cased with Locale.ROOT so the result does not depend on the default locale; this
        // form is used for the DDL, the drop and the existence check, while the original-case name
        // appears only in the error message.
        String ckTableName = modelDTOs.getRegCKTable().toLowerCase(Locale.ROOT);
        Long vlaStructureId = modelDTOs.getRefStructureId();
        // Second: Load the DDL Create Script
        String createTableDDL = vlaConfigDao.getVLAStructure_FieldValue(vlaStructureId, FahVLAStrucEnum.CreateScripts.getDBFieldNumber(), String.class);
        // A blank stored script is regenerated with autoUpdate true, so the new DDL is written
        // back and reused by later calls; dropBeforeCreate is passed as false because dropping is
        // handled explicitly below.
        if (StringUtils.isBlank(createTableDDL)) {
            createTableDDL = this.rebuildVLACreateTableDDLTemplate(vlaStructureId, Boolean.TRUE, Boolean.FALSE);
            if (StringUtils.isBlank(createTableDDL)) {
                return Boolean.FALSE;
            }
        }
        // The stored DDL is written against the template table, so every occurrence of
        // t_fah_vla_template is replaced; e.g. regCKTable "T_ABC" turns "create table
        // t_fah_vla_template" into "create table t_abc".
        createTableDDL = createTableDDL.replace("t_fah_vla_template",
                ckTableName);
        // third: build database helper
        DatabaseDDLHelperFactory.DatabaseHelperPackage dbHelper =
                DatabaseDDLHelperFactory.getDatabaseHelperPackage(schemeId);
        // fourth: Create the table
        try (TXHandle ignored = TX.notSupported()) {
            // First: try to delete the old table
            if (dropBeforeCreate) {
                // A failed drop throws before the create runs, so the create never executes
                // against a table that was meant to be removed; the try-with-resources closes the
                // transaction handle on this exit too.
                if (!dbHelper.dbHelper.dropTable(dbHelper.dbRoute, ckTableName, null)) {
                    // Throw Exception
                    throw new RuntimeException(String.format("Delete VLA Model Table:%s on %s Failed!",
                            vlaTableName, dbHelper.dbRoute.getRouteKey()));
                }
            }
            // Second: create the table
            logger.info("Create Table DDL for VLA Model {}： \n{}", vlaModelId, createTableDDL);
            // The helper's dialect prefix is prepended to the DDL text; the method's result comes
            // from the existence check that follows, not from execute.
            FahDB.execute(dbHelper.dbRoute, dbHelper.sqlDialectPrefix + createTableDDL);
            // Verify the table existed
            return dbHelper.dbHelper.isTableExist(dbHelper.dbRoute, ckTableName);
        }
    }

    /**
     * 生成并更新VLA报表的创建表语句
     *
     * @param autoUpdate = true: will force update the DDL scripts to vla model structure table; else only return the string values
     */
    public <T extends DDLTableInfo> String rebuildVLACreateTableDDLTemplate(long vlaStructureId, boolean autoUpdate, final boolean dropBeforeCreate) {
        // The scheme ID selects the database helper; unlike createVLAModelTable, a missing scheme
        // here is an error rather than a false result.
        Long schemeId = vlaConfigDao.getVLAStructure_FieldValue(vlaStructureId,
                FahVLAStrucEnum.SchemeId.getDBFieldNumber(), Long.class);
        if (schemeId == null) {
            throw new FahNotSupportedException(String.format("Rebuild VLA Model [StructureId=%d] Create Table DDL Failed, " +
                    "due to missing SchemeId!", vlaStructureId));
        }
        DatabaseDDLHelperFactory.DatabaseHelperPackage<?, T> dbHelperPack = DatabaseDDLHelperFactory.getDatabaseHelperPackage(schemeId);
        // Second, load vla template table meta info
        T vlaTemplateTabMeta = dbHelperPack.dbHelper.getTableMetaInfo(
                DatabaseDDLHelperFactory.getUniversal_Journal_DBRoute(schemeId),
                "t_fah_vla_template",
                Boolean.TRUE);
        // The template table's meta is read from the scheme's Universal Journal route and serves
        // as the base onto which the structure's field groups are merged.
        if (vlaTemplateTabMeta == null) {
            throw new FahNotSupportedException(String.format("Load VLA Model's CK Table [%s] Meta Failed! !",
                    "t_fah_vla_template"));
        }
        // second: Load VLA Model Table's Meta Info
        Map<PairTuple<String, String>, Map<String, DDLTableFieldInfo>> modelFieldGrps =
                vlaConfigDao.loadVLAStructureAllFields(vlaStructureId);
        // third: Build the DDL meta info: include table meta info and table field meta info
        IFahDatabaseDDLMetaBuilder<DDLTableInfo> metaBuilder = DatabaseDDLHelperFactory.getFahDatabaseDDLMetaBuilder(
                schemeId, modelFieldGrps);
        // The meta builder merges the structure's field groups into the template meta; the result
        // is cast back to T without a check.
        vlaTemplateTabMeta = (T) metaBuilder.buildDDLMetaInfo(vlaTemplateTabMeta);
        // Update if drop the table before create table
        vlaTemplateTabMeta.setOutputDropBeforeCreateTable(dropBeforeCreate);
        // Fourth, build the create table DDL scripts
        Set<String> addSortKeyFieldNames = new HashSet<>(vlaTemplateTabMeta.getTotalFieldCnt());
        for (PairTuple<String, String> key : FahVLACommonConstant.VLA_Model_Default_OrderKeyGrp) {
            addSortKeyFieldNames.addAll(modelFieldGrps.getOrDefault(key, Collections.emptyMap()).keySet());
        }
        // The set's contains method is passed as a predicate, so buildCreateTableDDL can ask of
        // each field whether it belongs to the sort key.
        String createTableDDL = dbHelperPack.dbHelper.buildCreateTableDDL(vlaTemplateTabMeta, null,
                addSortKeyFieldNames::contains);
        // print the create table DDL
        logger.info("Build Create Table DDL for VLA Structure: {}\n{}", vlaStructureId, createTableDDL);
        // The stored script is overwritten only when autoUpdate is set and a DDL was produced; a
        // null result is returned without touching the stored value.
        if (createTableDDL != null && autoUpdate) {
            // *** We direct replace the data in the db ****
            vlaConfigDao.update_VLAStructure_FieldValue(vlaStructureId,
                    FahVLAStrucEnum.CreateScripts.getDBFieldNumber(), createTableDDL);
        }
        return createTableDDL;
    }

    /**
     * 重新构建VLA模型的数据处理脚本
     *
     * @param vlaModelId VLA模型ID
     */
    public FahVLADataSyncExecuteScripts rebuildVLADataSyncExecuteScripts(long vlaModelId) {
        // First LOAD THE VLA Model rules
        FahVLADataRules srcRules = vlaConfigDao.loadVLAModel_Rules(vlaModelId);
        // Missing rules mean there is nothing to sync; the null result makes
        // updateVLAModelDataSyncScripts return false and loadVLADataSyncScripts_FromCache cache
        // its empty marker.
        if (srcRules == null || srcRules.getDataRules() == null) {
            return null;
        }
        Long structureId = srcRules.getStructureId();
        String ckTableName = srcRules.getRegCKTable();
        long schemeId = srcRules.getSchemeId();
        if (ckTableName == null) {
            throw new IllegalArgumentException(String.format("Not CK Table Found on VLA Model:" + vlaModelId));
        }
        // fieldSegmentConvertor
        IFilterSegmentConvertor fieldSegmentConvertor = regSyncDimDao.getUJTable_FieldNameConvertor(schemeId);
        FahVLADataRuleBuilder builder =
                new FahVLADataRuleBuilder(srcRules.getId(), schemeId, structureId,srcRules.getRefStructureVerNum(), ckTableName);
        builder.setDataRules(srcRules.getDataRules());
        // Rebuild the computed field definition
        Map<Long, ConvertSQLResult> calcFields = this.rebuildCalcFields(schemeId, srcRules, fieldSegmentConvertor);
        // Calculate the query fields
        List<DDLTableFieldInfo>[] queryFieldGrps = vlaConfigDao.loadVLAModelQueryFieldGrps(structureId, schemeId);
        // The array is indexed by VLACKQueryFieldGrpEnum.getIdx(); a null array means the
        // structure could not be resolved.
        if (queryFieldGrps == null) {
            throw new IllegalArgumentException(String.format("Invalid VLA Model Structure ID: %d, Table Name=%s", structureId,
                    ckTableName));
        }
        FahVLAInsertSqlTemplate insertSqlTemplate = buildTemplateVLA_DataSync_SQL(queryFieldGrps,
                ckTableName, calcFields);
        builder.setInsertSqlTemplateSegment(insertSqlTemplate);
        // builder the filter convertor
        builder.setFilterSegmentConvertor(fieldSegmentConvertor);
        this.rebuildCalcFields(schemeId, srcRules, fieldSegmentConvertor);
        // Build the RuleExecuteScripts
        FahVLADataSyncExecuteScripts finalScriptResult = builder.build();
        // The pre-query filter values gathered from calc fields while building the insert template
        // are copied onto the final scripts.
        finalScriptResult.setCalcFieldPreQueryMap(insertSqlTemplate.getReQueryFilterValuesMap());
        return finalScriptResult;
    }

    /**
     * 生成计算字段
     *
     * @param schemeId             体系ID
     * @param srcRules             VLA 数据规则
     * @param fieldSegmentConvertor 表达式分片
     * @return 返回 [字段ID + 转换后的SQL字符串]
     */
    public Map<Long, ConvertSQLResult> rebuildCalcFields(long schemeId, FahVLADataRules srcRules,
                                                         IFilterSegmentConvertor fieldSegmentConvertor) {
        // Calc-field rules sit in the getDataRules() slot at the ordinal of
        // Row_Field_Calc_Expression; null rules give an empty map.
        return srcRules == null ? Collections.emptyMap() :
                rebuildCalcFields(schemeId, srcRules.getDataRules()[VLADataRuleTypeEnum.Row_Field_Calc_Expression.ordinal()],
                        fieldSegmentConvertor);
    }

    public Map<Long, ConvertSQLResult> rebuildCalcFields(long schemeId, Map<Long, BaseVLADataRule> calcFields,
                                                         IFilterSegmentConvertor fieldSegmentConvertor) {
        // Without rules or a convertor there is nothing to translate, and callers get an empty,
        // unmodifiable map.
        if (calcFields == null || calcFields.isEmpty() || fieldSegmentConvertor == null) {
            return Collections.emptyMap();
        }
        DatabaseDDLHelperFactory.DatabaseHelperPackage<?, ?> dbPack = DatabaseDDLHelperFactory.getDatabaseHelperPackage(schemeId);
        Map<Long, ConvertSQLResult> resultMap = new HashMap<>(calcFields.size());
        FahBaseExpressionNode node;
        ConvertSQLResult convertSQLResult;
        for (BaseVLADataRule calcField : calcFields.values()) {
            // A rule whose expression cannot be parsed or converted is skipped, so the insert
            // template selects the plain column for that field instead.
            if (calcField == null || (node = FahScriptHelper.getExpressionNode(calcField.getSrcExpression())) == null ||
                    (convertSQLResult = dbPack.buildExprSQLString(node, fieldSegmentConvertor)) == null) {
                continue;
            }
            // The output alias is the rule number, and the direct-write flag is set on every
            // converted result.
            convertSQLResult.setOutputAlias(calcField.getNumber());
            convertSQLResult.setDirectWriteParamToSql(Boolean.TRUE);
            // Keyed by the source field ID, which buildTemplateVLA_DataSync_SQL matches against
            // DDLTableFieldInfo.getId(); a later rule for the same source field replaces an
            // earlier one.
            resultMap.put(calcField.getRefSrcFieldId(), convertSQLResult);
        }
        return resultMap;
    }

    /**
     * Rebuilds the sync scripts, stores their JSON on the model and caches it; returns false when
     * the model has no rules or the update fails.
     */
    public boolean updateVLAModelDataSyncScripts(long vlaModelId) {
        // First: Rebuild the vla data sync scripts
        FahVLADataSyncExecuteScripts executeScripts = this.rebuildVLADataSyncExecuteScripts(vlaModelId);
        if (executeScripts == null) {
            return Boolean.FALSE;
        }
        // The scripts are serialized once and the same string is both stored and cached.
        String jsonStr = FahSerializeHelper.toJsonString(executeScripts);
        logger.info("FahVLADataSyncExecuteScripts JSON={}", jsonStr);
        // Second: save the scripts into vla model
        boolean result = vlaConfigDao.update_VLAModel_FieldValue(vlaModelId,
                FahVLAModelEnum.DataSyncScripts.getDBFieldNumber(), jsonStr);
        // The cache is written only after the database update succeeds, so it never holds a script
        // the model record lacks.
        if (result) {
            cacheService.put(FahVLACommonConstant.getVLADataSyncScriptCacheKey(vlaModelId), jsonStr);
        }
        return result;
    }

    public boolean updateVLAModelDataSumScripts(long vlaModelId) {
        String jsonStr =  null;
        logger.info("VLAModelDataSumScripts JSON={}", jsonStr);
        // Second: save the scripts into vla model
        boolean result = vlaConfigDao.update_VLAModel_FieldValue(vlaModelId,
                FahVLAModelEnum.DataSumScripts.getDBFieldNumber(), jsonStr);
        if (result) {
            cacheService.put(FahVLACommonConstant.getVLASumScriptCacheKey(vlaModelId), jsonStr);
        }
        return result;
    }

    private static final Object Dummy_Cache_Object = new Object();

    /**
     * 获取VLA模型的数据同步脚本，优先从缓存参与，其次从数据库参与，如果都没有则重新生成
     *
     * @param vlaModelId VLA模型ID
     * @param forceReload true:不管缓存中还有数据库中是否有，都强制重新生成并更新到数据库
     * @return VLA数据同步规则执行脚本
     */
    public FahVLADataSyncExecuteScripts loadVLADataSyncScripts_FromCache(long vlaModelId, boolean forceReload) {
        if (vlaModelId <= 0) {
            return null;
        }
        FahVLADataSyncExecuteScripts result = null;
        String cacheKey = FahVLACommonConstant.getVLADataSyncScriptCacheKey(vlaModelId);
        Object cacheObj;
        String jsonStr = null;
        // Steps are 0 thread cache, 1 nothing, 2 database, 3 rebuild; forceReload starts at step
        // 3. E.g. without force, an empty thread cache and a blank database field pass through
        // steps 0, 1 and 2 and reach the rebuild.
        for (int i = forceReload ? 3 : 0; i < 4; ++i) {
            switch (i) {
                case 0:
                    // A thread-cache hit is returned directly; finding the marker object means a
                    // rebuild already failed in this thread, so null is returned without retrying.
                    if ((cacheObj = ThreadCache.get(cacheKey)) instanceof FahVLADataSyncExecuteScripts) {
                        return (FahVLADataSyncExecuteScripts) cacheObj;
                    } else if (Dummy_Cache_Object.equals(cacheObj)) {
                        return null;
                    }
                    continue;
                case 2:
                    if (StringUtils.isBlank(jsonStr = vlaConfigDao.getVLAModelFieldValue(vlaModelId,
                            FahVLAModelEnum.DataSyncScripts.getDBFieldNumber(), String.class))) {
                        continue;
                    }
                    break;
                case 3:
                    // A failed rebuild stores the marker, so later calls in the same thread return
                    // null at step 0 instead of rebuilding again.
                    if ((result = this.rebuildVLADataSyncExecuteScripts(vlaModelId)) == null) {
                        ThreadCache.put(cacheKey, Dummy_Cache_Object);
                        return null;
                    }
                    jsonStr = FahSerializeHelper.toJsonString(result);
                    break;
                default:
                    break;
            }
            // Only JSON read from the database still needs parsing, since step 3 already holds the
            // object; a parse failure is logged and the loop moves to the next step, so corrupt
            // stored JSON leads to a rebuild.
            if (result == null && StringUtils.isNotBlank(jsonStr)) {
                try {
                    result = FahSerializeHelper.fromJsonString(jsonStr, FahVLADataSyncExecuteScripts.class);
                } catch (Exception ex) {
                    logger.error(ex.getLocalizedMessage(), ex);
                    continue;
                }
            }
            if (result != null) {
                ThreadCache.put(cacheKey, jsonStr);
                // The condition holds only at step 3, so only a rebuilt script is written back to
                // the model; a script read from the database is not rewritten.
                if (i > 1 && i > 2) {
                    // 先更新旧的数据
                    vlaConfigDao.update_VLAModel_FieldValue(vlaModelId, FahVLAModelEnum.DataSyncScripts.getDBFieldNumber(),
                            jsonStr);
                }
                return result;
            }
        }
        return result;
    }

    /**
     * 获取VLA模型的数据同步脚本，优先从缓存参与，其次从数据库参与，如果都没有则重新生成
     *
     * @param vlaModelId VLA模型ID
     * @return VLA数据同步规则执行脚本
     */
    public FahVLADataSyncExecuteScripts loadVLADataSyncScripts_FromCache(long vlaModelId) {
        // Uses the cache-first order without forcing a rebuild.
        return this.loadVLADataSyncScripts_FromCache(vlaModelId, Boolean.FALSE);
    }

    /**
     * 构建数据同步规划中插入SQL数据模板，该脚本将被用于构建插入到 Clickhouse中的数据
     * 该SQL语句中有两部分特殊字符：
     * 1. 表示转账方向的字段：=== $TransDirectionCode
     *
     * @param schemeId     体系 ID
     * @param vlaStructureId VLA结构ID
     * @param ckTableName  CK表名
     * @param calcFields   基础数据规则
     * @return VLA插入SQL模型
     */
    public FahVLAInsertSqlTemplate buildTemplateVLA_DataSync_SQL(long schemeId, long vlaStructureId, String ckTableName,
                                                                 Map<Long, ConvertSQLResult> calcFields) {
        // First: Loda VLA Model query field grps
        List<DDLTableFieldInfo>[] queryFieldGrps = vlaConfigDao.loadVLAModelQueryFieldGrps(vlaStructureId, schemeId);
        // Null field groups mean the structure could not be resolved, reported together with the
        // table name.
        if (queryFieldGrps == null) {
            throw new IllegalArgumentException(String.format("Invalid VLA Model Structure ID: %d, Table Name=%s",
                    vlaStructureId, ckTableName));
        }
        return buildTemplateVLA_DataSync_SQL(queryFieldGrps, ckTableName, calcFields);
    }

    /**
     * 构建数据同步规划中插入SQL数据模板，该脚本将被用于构建插入到 Clickhouse中的数据
     * 该SQL语句中有两部分特殊字符：
     * 1. 表示转账方向的字段：=== $TransDirectionCode
     *
     * @param queryFieldGrps 分组数据
     * @param ckTableName    CK表名称
     * @param calcFields     计算字段
     * @return VLA插入SQL模型
     */
    public FahVLAInsertSqlTemplate buildTemplateVLA_DataSync_SQL(List<DDLTableFieldInfo>[] queryFieldGrps, String ckTableName,
                                                                 Map<Long, ConvertSQLResult> calcFields) {
        // Second: Try to dynamic build the SQL, //最终的插入SQL，需要预留动态数据写入的表达式： `$TransDirectionCode`
        FahDynSQLTableSegment mainTab = new FahDynSQLTableSegment("t_fah_uj_main", VLACKQueryFieldGrpEnum.UJ_Dim.getAlias());
        // The first selected column is the quoted literal $TransDirectionCode written to the
        // TransDirection column, left in the SQL as a placeholder for the direction value.
        mainTab.select(null, StringUtils.buildSQLStringValues("$TransDirectionCode"),
                FahVLATemplateEnum.TransDirection.getDBFieldNumber(), Boolean.FALSE);
        // The entry ID and booked date follow in the same order as the Id and BookedDate entries
        // added to insertFields below; select list and column list must stay aligned position by
        // position.
        mainTab.select(VLACKQueryFieldGrpEnum.UJ_Dim.getAlias(), "fentryid");
        mainTab.select(VLACKQueryFieldGrpEnum.UJ_Dim.getAlias(), "fbookeddate");
        // Rows whose ClickHouse deleted flag is not '0' are excluded from every sync.
        mainTab.whereExpress("uj.fdeleted_flag_ck = '0'", new Object[]{});
        List<String> insertFields = new LinkedList<>();
        insertFields.add(FahVLATemplateEnum.TransDirection.getDBFieldNumber());
        insertFields.add(FahVLATemplateEnum.Id.getDBFieldNumber());
        insertFields.add(FahVLATemplateEnum.BookedDate.getDBFieldNumber());
        for (VLACKQueryFieldGrpEnum grp : VLACKQueryFieldGrpEnum.values()) {
            // Groups without a join field are not joined here; their columns can still be selected
            // from their alias in the second loop.
            if (grp.getCurTabJoinField() == null) {
                continue;
            }
            List<DDLTableFieldInfo> grpBuf;
            // Not join data tab that had no query fields
            if ((grpBuf = queryFieldGrps[grp.getIdx()]) == null || grpBuf.isEmpty()) {
                continue;
            }
            // Inner joins drop main rows with no match in the joined table, which is why a group
            // with no query fields is not joined at all.
            mainTab.join(JoinType.INNER_JOIN, grp.getCkTableName(), grp.getAlias(), grp.getCurTabJoinField(),
                    grp.getMainTabJoinField());
        }
        // COMPUTE THE DATA RULE CALC FIELDS
        ConvertSQLResult calcFieldBuf;
        final boolean hasCalcFields = calcFields != null && !calcFields.isEmpty();
        // Collects the re-query filter values of all calc fields used; insertion order is kept and
        // a repeated key takes the later value.
        Map<String, PreQueryFilterValues> reQueryFilterValuesMap = new LinkedHashMap<>(4);
        Map<String, PreQueryFilterValues> fieldReQueryMap;
        for (VLACKQueryFieldGrpEnum grpType : VLACKQueryFieldGrpEnum.values()) {
            List<DDLTableFieldInfo> grpList = null;
            if ((grpList = queryFieldGrps[grpType.getIdx()]) == null || grpList.isEmpty()) {
                continue;
            }
            for (DDLTableFieldInfo field : grpList) {
                // A field with a converted calc expression selects that SQL, aliased with the
                // field number, in place of the plain group column.
                if (hasCalcFields && (calcFieldBuf = calcFields.get(field.getId())) != null) {
                    mainTab.select(null, calcFieldBuf.getSql() + " " + field.getNumber(), Boolean.FALSE);
                    // 需要重计算
                    if ((fieldReQueryMap = calcFieldBuf.getReQueryFilterValuesMap()) != null) {
                        reQueryFilterValuesMap.putAll(fieldReQueryMap);
                    }
                } else {
                    mainTab.select(grpType.getAlias(), field.getNumber(), Boolean.FALSE);
                }
                // Each selected field is appended to insertFields right after its select, keeping
                // both lists in the same order.
                insertFields.add(field.getNumber());
            }
        }
        // Third: Compute the output SQL string
        StringBuilder insertSql = new StringBuilder();
        // Builds the column list comma-separated, adding a newline once the running name length
        // passes 160; commas are not counted. E.g. names of 100 then 70 characters reach 170, so a
        // newline follows the second and the count restarts at 0.
        insertSql.append("Insert into ").append(ckTableName.toLowerCase(Locale.ROOT)).append("(\n\t");
        boolean first = Boolean.TRUE;
        int length = 0;
        for (String f : insertFields) {
            if (first) {
                first = Boolean.FALSE;
            } else {
                insertSql.append(',');
            }
            insertSql.append(f);
            length += f.length();
            if (length > 160) {
                insertSql.append("\n");
                length = 0;
            }
        }
        insertSql.append(")");
        // Returns the select segment and the insert header separately, together with the column
        // list and the collected re-query values.
        return new FahVLAInsertSqlTemplate(mainTab, insertSql.toString(), insertFields, reQueryFilterValuesMap);
    }

    /**
     * 只返回 VLA Model基础信息，包括 Rules 脚本
     *
     * @param vlaModelId VLA模型ID
     */
    public FahVLADataRules loadVLAModel_Rules(long vlaModelId) {
        // Returns only the model's base data and rule scripts, straight from the DAO.
        return vlaConfigDao.loadVLAModel_Rules(vlaModelId);
    }

    /**
     * 加载VLA模型的主键字段数据
     *
     * @return [FieldName值（小写），维度SystemID，维度成员字段快照]
     */
    public Map<String, FahCkRegDimModel>
    loadVLA_PKFields(long vlaModelId) {
        // Delegates to the DAO; keys are the lower-cased field names.
        return vlaConfigDao.loadVLA_PKFields(vlaModelId);
    }

    /**
     * Load The VLA Model Rule's Sum Field Information
     */
    public Map<Long, BaseVLADataRule> loadVLAModel_SumRules(long vlaModelId) {
        // Delegates to the DAO for the model's sum-field rules, keyed by ID.
        return vlaConfigDao.loadVLAModel_SumRules(vlaModelId);
    }

    /**
     * 加载VLA表的全量字段数据
     *
     * @return [FieldName值（小写），维度SystemID，维度成员字段快照]
     */
    public Map<String, FahCkRegDimModel>
    loadVLA_AllTableFields(long vlaStructureId) {
        // Delegates to the DAO for every field of the structure's table, keyed by lower-cased
        // field name.
        return vlaConfigDao.loadVLA_AllTableFields(vlaStructureId);
    }

}
