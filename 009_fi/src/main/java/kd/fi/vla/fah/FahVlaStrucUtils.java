/*
 * Builds filter-column descriptors and in-memory entity metadata from the field rows of a VLA
 * structure, and runs publish steps and existence checks against the database. Structure rows come
 * from FahVLAStrucDao.queryStrucDataFromId, and each row's fdatatype is resolved through
 * DataValueTypeEnum to either a filter control setup or a concrete property class.
 * generateMainEntityTypeForStruc places those properties on a MainEntityType marked dbIgnore,
 * after an id primary key. publishStructure and publishVlaModel each run a fixed sequence of DAO
 * writes inside a new transaction that is rolled back on any Exception. The two check methods
 * query rule tables and a model's registered data table to report whether dependent data exists.
 */
package kd.fi.vla.fah;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.filter.FilterUtil;
import kd.bos.entity.property.AssistantProp;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.BooleanProp;
import kd.bos.entity.property.CurrencyProp;
import kd.bos.entity.property.DateProp;
import kd.bos.entity.property.DecimalProp;
import kd.bos.entity.property.FieldProp;
import kd.bos.entity.property.LongProp;
import kd.bos.entity.property.PKFieldProp;
import kd.bos.entity.property.TextProp;
import kd.bos.entity.property.UnitProp;
import kd.bos.entity.property.VarcharProp;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.util.ExceptionUtils;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.vla.fah.dao.service.AbstractDimVlaDataQueryDaoService;
import kd.fi.vla.fah.dao.service.FahDimVlaDataQueryDaoServiceFactory;
import kd.fi.vla.fah.dao.vla.FahVLAStrucDao;
import kd.fi.vla.fah.services.vla.FahVLAModelConfigService;

/**
 * 更新实体结构数据拼接
 *
 */
public class FahVlaStrucUtils {

    /**
     * Used only by the two publish methods, to log the stack trace before an exception is
     * rethrown.
     */
    private static final Log logger = LogFactory.getLog(FahVlaStrucUtils.class);

    /**
     * Returns one map per structure row describing a filter column. Int and Decimal rows are left
     * out, while Amount and any other unmatched type still produce a column carrying only
     * entryEntity, fieldName, fieldCaption and fieldType.
     */
    @Deprecated
    public static List<Map<String,Object>> manualCreateFilterFieldProp(Long strucId){
        List<Map<String, Object>> filterColumns = new ArrayList(512);
        // One instance of each property type is created once and reused for every row, only as the
        // source of filter control type, compare group and compare types; none is attached to an
        // entity.
        DateProp dateProp = new DateProp();
        FieldProp fieldProp = new FieldProp();
        BooleanProp booleanProp = new BooleanProp();
        BasedataProp basedataProp = new BasedataProp();
        //结构字段
        try(DataSet dataSet = FahVLAStrucDao.queryStrucDataFromId(strucId, false)){
            for(Row data : dataSet){
                Map<String, Object> fieldColumn = new HashMap<>(16);
                fieldColumn.put("entryEntity", "fah_vla_model");
                fieldColumn.put("fieldName", data.getString("fnumber"));
                fieldColumn.put("fieldCaption", data.getString("fname"));
                fieldColumn.put("fieldType", -9);
                Boolean isNotBuildField = false;
                // The resolved enum must be non-null, because switching on a null enum throws
                // NullPointerException.
                DataValueTypeEnum dataType =  DataValueTypeEnum.getEnum(data.getString("fdatatype"));
                switch (dataType) {
                    case Date:
                        fieldColumn.put("type", dateProp.getFilterControlType());
                        fieldColumn.put("compareGroupID", dateProp.getCompareGroupID());
                        fieldColumn.put("compareTypes", FilterUtil.getCompareTypeDtos(dateProp.getCompareTypes()));
                        break;
                    case Int:
                    case Decimal:
                        isNotBuildField = true;
                        break;
                    case Bool:
                        fieldColumn.put("type", booleanProp.getFilterControlType());
                        fieldColumn.put("compareGroupID", booleanProp.getCompareGroupID());
                        fieldColumn.put("compareTypes", FilterUtil.getCompareTypeDtos(booleanProp.getCompareTypes()));
                        break;
                    // Base data columns carry the referenced entity number from frefbaseprop so
                    // the filter knows which entity to look up, whereas assistant columns get an
                    // empty entityId.
                    case BaseProp:
                        fieldColumn.put("entityId", data.getString("frefbaseprop"));
                        fieldColumn.put("type", basedataProp.getFilterControlType());
                        fieldColumn.put("compareGroupID", basedataProp.getCompareGroupID());
                        fieldColumn.put("compareTypes", FilterUtil.getCompareTypeDtos(basedataProp.getCompareTypes()));
                        break;
                    case AssistProp :
                        fieldColumn.put("entityId", "");
                        fieldColumn.put("type", basedataProp.getFilterControlType());
                        fieldColumn.put("compareGroupID", basedataProp.getCompareGroupID());
                        fieldColumn.put("compareTypes", FilterUtil.getCompareTypeDtos(basedataProp.getCompareTypes()));
                        break;
                    // Text columns are described with the generic FieldProp filter settings and
                    // the bos_multitext entityId.
                    case String:
                        fieldColumn.put("entityId", "bos_multitext");
                        fieldColumn.put("type", fieldProp.getFilterControlType());
                        fieldColumn.put("compareGroupID", fieldProp.getCompareGroupID());
                        fieldColumn.put("compareTypes", FilterUtil.getCompareTypeDtos(fieldProp.getCompareTypes()));
                        break;
                    default:
                        break;
                }
                // Only rows flagged in the Int and Decimal case are dropped; every other row is
                // added, even when the switch set no type keys.
                if(isNotBuildField){
                    continue;
                } else {
                    filterColumns.add(fieldColumn);
                }
            }
        }
        return filterColumns;
    }

    /**
     * Returns null for a null or zero id; otherwise the entity name is "fah_vla_filter" followed
     * by uuidKey, so uuidKey "x1" gives "fah_vla_filterx1", letting callers build separately named
     * entities for the same structure.
     */
    public static MainEntityType generateMainEntityTypeForStruc(Long strucId, String uuidKey){
        MainEntityType entityType = new MainEntityType();
        // The null test comes first, so the unboxing comparison with 0 is never reached for a null
        // id.
        if(strucId ==null || 0 == strucId){
            return null;
        }
        entityType.setName("fah_vla_filter" + uuidKey);
        entityType.setAppId("ai");
        entityType.setDisplayName(new LocaleString(ResManager.loadKDString("自动生成数据结构模型", "FahVlaStrucUtils_0", "fi-ai-business", new Object[0])));
        // The entity is marked dbIgnore, and each property added below is marked dbIgnore as well.
        entityType.setDbIgnore(true);
        //创建主键
        PKFieldProp idProp = new LongProp();
        // The primary key is added before the structure fields, so it is the entity's first
        // property, named id with alias fid.
        idProp.setAlias("fid");
        idProp.setName("id");
        entityType.addProperty((DynamicProperty) idProp);
        //结构属性
        registerStrucProperty(entityType, strucId);
        spInitMetaEntityBaseInfo(entityType);
        return entityType;
    }

    /**
     * Adds one property per structure row, skipping rows whose ffieldsrctype is "2" and rows whose
     * data type has no property class.
     */
    private static void registerStrucProperty(MainEntityType entityType, Long strucId) {
        try(DataSet dataSet = FahVLAStrucDao.queryStrucDataFromId(strucId, false)){
            for(Row data : dataSet){
                String number = data.getString("fnumber");

                String ffieldsrctype =data.getString("ffieldsrctype");
                if("2".equalsIgnoreCase(ffieldsrctype)){
                    continue;
                }
                // createFieldProp names an assistant property after its assistId, but setName
                // below replaces that with the row's fnumber.
                DynamicProperty prop = createFieldProp(DataValueTypeEnum.getEnum(data.getString("fdatatype")), data.getString("frefbaseprop"),data.getString("frefassitprop"),number);
                if (null == prop) {
                    continue;
                }
                // Base data properties, including the UnitProp and CurrencyProp subclasses, get an
                // "id" suffix on the alias: number "dept" gives alias "fdeptid", while other types
                // give "fdept".
                if (prop instanceof BasedataProp) {
                    prop.setAlias("f" + number + "id");
                } else {
                    prop.setAlias("f" + number);
                }
                prop.setName(number);
                prop.setDisplayName(new LocaleString(data.getString("fname")));
                prop.setDbIgnore(true);
                entityType.addProperty(prop);
                // The reference id property built in createFieldProp is added right after its
                // owner under the name number + "_Id", for example "dept_Id".
                if (prop instanceof BasedataProp) {
                    DynamicProperty refIdProp  =(DynamicProperty)((BasedataProp) prop).getRefIdProp();
                    refIdProp.setName(prop.getName() + "_Id");
                    entityType.addProperty(refIdProp);
                }
            }
        }
    }
    /**
     * Returns a new property for the data type, or null for types not handled here, which the
     * caller skips. Decimal and Amount both become DecimalProp, unlike the filter builder, which
     * drops Decimal.
     */
    private static DynamicProperty createFieldProp(DataValueTypeEnum dataType, String baseDataNumber, String assistId,String fieldAlisas) {

        DynamicProperty result = null;
        switch (dataType) {
            case Date:
                result = new DateProp();
                break;
            case Int:
                result = new LongProp();
                break;
            case Decimal:
            case Amount:
                result = new DecimalProp();
                break;
            case Bool:
                result = new BooleanProp();
                break;
            case BaseProp:
                BasedataProp baseProp = new BasedataProp();
                // The entity number is compared case-insensitively: measure units become UnitProp,
                // currency becomes CurrencyProp, and anything else stays a plain BasedataProp.
                if("bd_measureunits".equalsIgnoreCase(baseDataNumber)){
                    baseProp  =  new UnitProp();

                }else if("bd_currency".equalsIgnoreCase(baseDataNumber)){
                    baseProp = new CurrencyProp();
                }
                MainEntityType entityType = EntityMetadataCache.getDataEntityType(baseDataNumber);
                baseProp.setComplexType(entityType);
                baseProp.setBaseEntityId(baseDataNumber);
                PKFieldProp idProp = null;
                // The reference id's type follows the referenced entity's primary key, LongProp
                // for a long key and VarcharProp otherwise, so stored ids match the key type.
                if (entityType.getPrimaryKey() instanceof LongProp) {
                    idProp = new LongProp();
                } else {
                    idProp = new VarcharProp();
                }
                idProp.setDbIgnore(true);
                baseProp.setRefIdProp((IDataEntityProperty) idProp);
                // The caller passes the field number as the alias, so the display property is
                // named after the structure field.
                baseProp.setDisplayProp(fieldAlisas);
                result = baseProp;
                break;
            case AssistProp :
                AssistantProp atp= new AssistantProp();
                // This assigns the entityType variable declared in the BaseProp case, which is
                // legal because all cases of a switch share one scope.
                entityType = EntityMetadataCache.getDataEntityType("bos_assistantdata_detail");
                atp.setComplexType(entityType);
                atp.setBaseEntityId("bos_assistantdata_detail");
                // The same assistId serves as the assistant type id, the parent id and the
                // property name.
                atp.setAsstTypeId(assistId);
                atp.setName(assistId);

                PKFieldProp assistIdProp = null;
                if (entityType.getPrimaryKey() instanceof LongProp) {
                    assistIdProp = new LongProp();
                } else {
                    assistIdProp = new VarcharProp();
                }
                assistIdProp.setDbIgnore(true);
                atp.setRefIdProp((IDataEntityProperty) assistIdProp);
                atp.setDisplayProp(fieldAlisas);
                atp.setAsstParentId(assistId);
                atp.setAsstTypeId(assistId);

                result = atp;
                break;
            case String:
                result = new TextProp();
                break;
            default:
                break;
        }
        return result;
    }

    private static void spInitMetaEntityBaseInfo(MainEntityType entityType) {

    }

    /**
     * Does nothing for an empty list and throws NullPointerException for a null one. It passes
     * true to changeStrucStatus, where publishVlaModel passes false.
     */
    public static void publishStructure(List<Long> strucIds) {
        if (strucIds.isEmpty()){
            return;
        }
        // Runs in its own new transaction, separate from any caller transaction. Failures roll it
        // back and are logged and then rethrown to the caller.
        TXHandle h = TX.requiresNew();
        try {

            //覆盖结构定义
            FahVLAStrucDao.writeFormalTable(strucIds);
            //更新企业模型已发布，发布时间，发布人
            FahVLAStrucDao.changeStrucStatus(strucIds, Long.valueOf(RequestContext.get().getUserId()),true);
            FahVLAStrucDao.updateVLAModelCKTable(strucIds);

            // The DDL template is rebuilt once per id inside the same transaction, so a failure on
            // any id rolls back the writes for the whole batch.
            strucIds.forEach(id->FahVLAModelConfigService.getInstance().rebuildVLACreateTableDDLTemplate(id,true,false));
        }catch (Exception e){
            // Marking rollback before close makes the finally block discard the work. Rethrowing e
            // without a throws clause compiles because the try block throws no checked exceptions.
            h.markRollback();
            logger.error(ExceptionUtils.getExceptionStackTraceMessage(e));
            throw e;
        } finally {
            // Closing in finally ends the transaction on both the success and failure paths.
            h.close();
        }
    }

    /**
     * Follows the same transaction and rollback pattern as publishStructure but operates on model
     * ids, and additionally creates the CK data tables on first publish.
     */
    public static void publishVlaModel(List<Long> vlaIds) {
        if (vlaIds.isEmpty()){
            return;
        }
        // Steps run in order: formal model definition, CK table creation, status change and DDL
        // update. All run inside one new transaction; any exception rolls it back and is logged
        // and rethrown.
        TXHandle h = TX.requiresNew();
        try {
            //覆盖结构定义
            FahVLAStrucDao.writeModelFormalTable(vlaIds);
            //创建CK数据表
            FahVLAStrucDao.firstCreateCKTable(vlaIds);
            //更新企业模型已发布，发布时间，发布人
            FahVLAStrucDao.changeStrucStatus(vlaIds, Long.valueOf(RequestContext.get().getUserId()),false);
            FahVLAStrucDao.updateVLAModelDDL(vlaIds);
        }catch (Exception e){
            h.markRollback();
            logger.error(ExceptionUtils.getExceptionStackTraceMessage(e));
            throw e;
        } finally {
            h.close();
        }
    }

    /**
     * Returns true if any given id is referenced by frefcalcruleid in either the formal or the
     * temporary rule table. An empty list returns false without querying, which also keeps an
     * empty "in ()" out of the SQL.
     */
    public static Boolean checkHasCalRuleId(List<Long> ruleIds) {
        if (ruleIds.isEmpty()){
            return false;
        }
        // The ids are inlined into the IN clause as a comma list, so [11, 12] gives "in (11,12)".
        String join = StringUtils.join(ruleIds.toArray(), ",");
        String sql = "select exists(select 1 from t_fah_vla_model_rule where frefcalcruleid in ("+join+"))";
        String tmpSql = "select exists(select 1 from t_fah_vla_model_rule_tmp where frefcalcruleid in ("+join+"))";
        // Each callback reads the single exists value, defaulting to false if no row comes back.
        Boolean result = DB.query(FAHCommonConstant.FI, sql,r -> {
            if (r.next()){
                return r.getBoolean(1);
            }
            return false;
        });
        // Both queries always run, because the results are combined only after the second one has
        // finished.
        Boolean tmpResult = DB.query(FAHCommonConstant.FI, tmpSql,r -> {
            if (r.next()){
                return r.getBoolean(1);
            }
            return false;
        });
        return result || tmpResult;
    }


    /**
     * Returns true only when the model has a registered CK table name and scheme id, that table
     * exists in the scheme's store, and it holds at least one row. Every other case, including a
     * null or zero id, returns false.
     */
    public static Boolean checkHasModelDataId(Long modelId) {
        if (modelId == null || modelId == 0){
            return false;
        }
        String tableName = null;
        Long schemeId = null;
        String sql = "select fregcktable,fschemeid from t_fah_vla_model where fid = "+ modelId;
        try(DataSet queryDataSet = DB.queryDataSet("kd.fi.vla.fah.FahVlaStrucUtils", FAHCommonConstant.FI, sql)){
            // The loop keeps the values from the last row returned, and if no row is returned,
            // both stay null.
            for (Row row : queryDataSet) {
                tableName = row.getString("fregcktable");
                schemeId = row.getLong("fschemeid");
            }
        }
        if (tableName == null || schemeId == null){
            return false;
        }
        // The DAO service is chosen by scheme id, so the existence check and the exists query both
        // run against that scheme's store.
        AbstractDimVlaDataQueryDaoService daoService = FahDimVlaDataQueryDaoServiceFactory.getDaoService(schemeId);
        if(!daoService.existTable(tableName)){
            return false;
        }
        // The table name read from the model row is inlined into the SQL, after existTable has
        // confirmed that the table exists.
        sql = "select exists(select 1 from "+ tableName +")";
        boolean result = false;
        try(DataSet existsDataSet = daoService.queryDataSet("kd.fi.vla.fah.FahVlaStrucUtils", sql)){
            for (Row row : existsDataSet) {
                if (row.getBoolean(0)){
                    result = true;
                }
            }
        }
        return result;
    }
}
