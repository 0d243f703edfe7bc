/*
 * Reads and updates the configuration tables behind models and their data structures, and turns
 * the rows into the field, rule and dimension objects that later sync and query steps use.
 * Single-field reads and writes go through helpers inherited from the base DAO. Bulk reads either
 * fill a DTO container and walk it with a view cursor, or run a fixed SQL text through
 * DB.queryDataSet inside try-with-resources so each DataSet is closed. Field codes used as map
 * keys are lower-cased with Locale.ROOT, and the methods share no mutable state beyond the
 * singleton instance.
 */
package kd.fi.vla.fah.dao.vla;

import com.alibaba.fastjson.JSON;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.entity.botp.CRCondition;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.bd.util.filter.QFilterBuilder;
import kd.fi.v2.fah.autogen.dtos.vla.FahVLAModelDTOs;
import kd.fi.v2.fah.autogen.dtos.vla.FahVLAStrucEnDTOs;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dao.sys.FahBaseDaoImpl;
import kd.fi.v2.fah.drivers.common.DatabaseDDLHelperFactory;
import kd.fi.v2.fah.drivers.common.IDatabaseDataTypeEnum;
import kd.fi.v2.fah.sqlbuilder.dtoquery.DTOQueryFilterBuilder;
import kd.fi.v2.fah.tools.models.table.DDLTableFieldInfo;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.vla.fah.constant.FahVLACommonConstant;
import kd.fi.vla.fah.constant.enums.cdc.DimCategoryEnum;
import kd.fi.vla.fah.constant.enums.vla.VLACKQueryFieldGrpEnum;
import kd.fi.vla.fah.constant.enums.vla.VLADataRuleTypeEnum;
import kd.fi.vla.fah.constant.enums.vla.VLAFieldSourceTypeEnum;
import kd.fi.vla.fah.constant.enums.vla.VLATransDirectionEnum;
import kd.fi.vla.fah.dto.FahCkRegDimModel;
import kd.fi.vla.fah.models.vla.BaseVLADataRule;
import kd.fi.vla.fah.models.vla.FahVLADataRules;
import kd.fi.vla.fah.models.vla.VLADataCalcRule;
import kd.fi.vla.fah.models.vla.VLADataSyncRule;
import kd.fi.vla.fah.services.regdim.VLAFilterSegmentConvertor;

/**
 * VLA 配置读取,修改类
 */
public class FahVLAConfigDaoImpl extends FahBaseDaoImpl {

    /**
     * Shared logger for the class; rule and field loading write parse failures and empty-structure
     * cases to it.
     */
    private static final Log logger = LogFactory.getLog(FahVLAConfigDaoImpl.class);
    /**
     * Eagerly built singleton; the class holds no per-call fields, so all callers share this one
     * object.
     */
    private static final FahVLAConfigDaoImpl instance = new FahVLAConfigDaoImpl();

    public static FahVLAConfigDaoImpl getInstance() {
        return instance;
    }

    /**
     * 更新 VLA 模型指定字段值
     */
    public boolean update_VLAModel_FieldValue(long vlaModelId, String fieldName, Object value) {
        // Delegates to the inherited table helper with the model table name and passes its boolean
        // result straight back to the caller.
        return updateTableFieldValue(vlaModelId, "t_fah_vla_model", fieldName, value);
    }

    /**
     * 更新 VLA 数据结构指定字段值
     */
    public boolean update_VLAStructure_FieldValue(long vlaStructureId, String fieldName, Object value) {
        // Same delegation as the model update, but it targets the structure table.
        return updateTableFieldValue(vlaStructureId, "t_fah_vla_struc", fieldName, value);
    }


    /**
     * 获取 VLA 模型指定字段值
     */
    public <T> T getVLAModelFieldValue(long vlaModelId, String fieldName, Class<T> valueType) {
        // The helper reads one column of the row with this id from the model table and returns it
        // as valueType.
        return getTableSingleRowValue(valueType, "t_fah_vla_model", fieldName, vlaModelId);
    }

    /**
     * 获取 VLA 数据结构指定字段值
     */
    public <T> T getVLAStructure_FieldValue(long vlaStructureId, String fieldName, Class<T> valueType) {
        // Same single-value read as for the model, against the structure table.
        return getTableSingleRowValue(valueType, "t_fah_vla_struc", fieldName, vlaStructureId);
    }

    /**
     * 获取VLA模型最近一次同步CDC数据ID
     *
     * @param vlaModelIds -
     * @return key=vlaModelId, value=Last Sync CDCId
     */
    public Map<Long, Long> getVLAModel_LastSyncCDCIds(Collection<Long> vlaModelIds) {
        // A null or empty id collection returns an immutable empty map without touching the
        // database.
        if (vlaModelIds == null || vlaModelIds.isEmpty()) {
            return Collections.emptyMap();
        }
        // One placeholder is generated per id, and the ids are bound in the order toArray yields
        // them.
        String sql = "select fid, fLastSyncCDCId from t_fah_VLA_Model where fid in " + QFilterBuilder.buildSQLParamHolder(vlaModelIds.size());
        Map<Long, Long> result = new HashMap<>(16);
        try (DataSet dataSet = DB.queryDataSet("getVLAModel_LastSyncCDCIds", FAHCommonConstant.FAH, sql, vlaModelIds.toArray())) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                // Ids with no row in the table are simply absent from the map. A duplicate id in
                // the input only produces the same key again.
                result.put(row.getLong("fid"), row.getLong("fLastSyncCDCId"));
            }
        }
        return result;
    }


    /**
     * 加载VLA模型指定数据结构所有字段
     *
     * @param vlaStructureId VLA数据结构ID
     * @return key: pairTuple(fieldSrcType, fieldDimType)
     * @see VLAFieldSourceTypeEnum
     * @see VLACKQueryFieldGrpEnum
     */
    public Map<PairTuple<String, String>, Map<String/*字段Key*/, DDLTableFieldInfo>> loadVLAStructureAllFields(long vlaStructureId) {
        // The scheme id is read first because it selects the database-specific column type
        // converter used below.
        long schemeId = getTableSingleRowValue(FAHCommonConstant.FAH, Long.class,
                "Select fschemeid From t_fah_VLA_Struc Where fid =?", vlaStructureId);
        FahVLAStrucEnDTOs strucDTOs = new FahVLAStrucEnDTOs();
        DTOQueryFilterBuilder filter = strucDTOs.buildSelectFromSql(Boolean.TRUE);
        filter.where("fid", "in", vlaStructureId);
        // No entry rows for the structure gives an empty map rather than a map of empty groups.
        if (loadDTODataBySqlBuilder(strucDTOs, filter) <= 0) {
            return Collections.emptyMap();
        }
        // The map is pre-seeded with every default group, in the constant's order. Iteration
        // therefore follows that order even when a group has no fields, and any other group is
        // appended after them in first-seen order.
        Map<PairTuple<String, String>, Map<String, DDLTableFieldInfo>> result = new LinkedHashMap<>(FahVLACommonConstant.VLA_Model_Default_Field_Grp_Orders.length);
        for (PairTuple<String, String> grp : FahVLACommonConstant.VLA_Model_Default_Field_Grp_Orders) {
            result.put(grp, new LinkedHashMap<>(2));
        }
        // The converter maps a generic value type to the column type, length and default of the
        // scheme's database.
        IDatabaseDataTypeEnum dataValueConvertor = DatabaseDDLHelperFactory.getColumnDataTypeEnum(schemeId);
        FahVLAStrucEnDTOs viewDto = strucDTOs.createViewDTO();
        String number;
        // moveToNextParamRow returns a negative value once the cursor passes the last loaded row.
        while (viewDto.moveToNextParamRow() >= 0) {
            // Rows with a blank code are skipped silently here, whereas the query-group loader
            // below rejects them.
            if (StringUtils.isBlank(number = viewDto.getNumber())) {
                continue;
            }
            IDatabaseDataTypeEnum dataValueType = dataValueConvertor.convertFromDataValueType(DataValueTypeEnum.getEnum(viewDto.getDataType()));
            // An unknown or unconvertible data type aborts the whole load, and the message
            // includes the raw row for diagnosis.
            if (dataValueType == null) {
                throw new IllegalArgumentException(
                        String.format("Invalid Column Data Type:%s in Rule:%d, Column Info=%s",
                                viewDto.getDataType(), vlaStructureId, Arrays.deepToString(viewDto._getCurrentSqlBufferRow())));
            }
            // Locale.ROOT keeps lower-casing independent of the server locale, so a code such as
            // "FIELD_I" becomes "field_i" everywhere.
            number = number.toLowerCase(Locale.ROOT);
            String desc;
            // The code serves as both the field key and the column name. The description is
            // trimmed when present and stays null otherwise.
            DDLTableFieldInfo fieldInfo = new DDLTableFieldInfo(number, number,
                    dataValueType.getDDLDataTypeStr(),
                    dataValueType.getDefaultLengthStr(),
                    dataValueType.getDefaultValueStr(), Boolean.FALSE,
                    (desc = viewDto.getDescription()) != null ? desc.trim() : desc);
            fieldInfo.setId(viewDto.getEntryId());
            String fieldSrcType, fieldDimType;
            fieldInfo.setFieldSrcType(fieldSrcType = viewDto.getFieldSrcType());
            fieldInfo.setFieldDimType(fieldDimType = viewDto.getFieldDimType());
            // Rows are grouped by (source type, dim type). For example, a row with source "1" and
            // dim "2" lands under the pair ("1","2"). A repeated code within one group replaces
            // the earlier field.
            result.computeIfAbsent(new PairTuple<>(fieldSrcType, fieldDimType), v -> new LinkedHashMap<>(16))
                    .put(number, fieldInfo);
        }
        return result;
    }

    /**
     * 查询VLA模型数据结构中定义的数据查询字段数据
     *
     * @return 按 VLACKQueryFieldGrpEnum 下标分组的字段列表
     */
    public List<DDLTableFieldInfo>[] loadVLAModelQueryFieldGrps(long vlaStructureId, long schemeId) {
        FahVLAStrucEnDTOs strucDTOs = new FahVLAStrucEnDTOs();
        DTOQueryFilterBuilder filter = strucDTOs.buildSelectFromSql(Boolean.TRUE);
        filter.where("fid", "in", vlaStructureId);
        // Unlike loadVLAStructureAllFields, an empty structure is logged and reported as null, so
        // callers must check for null instead of an empty array.
        if (loadDTODataBySqlBuilder(strucDTOs, filter) <= 0) {
            logger.error(
                    String.format("No VLA Model Field found on VLA Structure!, vlaStructureId=%d, schemeId=%d",
                            vlaStructureId, schemeId));
            return null;
        }
        // The array has one list per group enum value and is indexed by the group's getIdx. Every
        // slot gets its own list so callers never see a null slot.
        List<DDLTableFieldInfo>[] fieldGrps = new List[VLACKQueryFieldGrpEnum.size()];
        for (int i = 0; i < fieldGrps.length; i++) {
            fieldGrps[i] = new LinkedList<>();
        }
        IDatabaseDataTypeEnum typeConvertor = DatabaseDDLHelperFactory.getColumnDataTypeEnum(schemeId);
        FahVLAStrucEnDTOs viewDto = strucDTOs.createViewDTO();
        while (viewDto.moveToNextParamRow() >= 0) {
            // The query group is derived from three columns together: source type, dim type and
            // dim category.
            VLACKQueryFieldGrpEnum queryGrp = VLACKQueryFieldGrpEnum.parse(
                    viewDto.getFieldSrcType(), viewDto.getFieldDimType(), viewDto.getDimCategory());
            IDatabaseDataTypeEnum dataValueType = typeConvertor.convertFromDataValueType(DataValueTypeEnum.getEnum(viewDto.getDataType()));
            String number;
            // Any of three problems makes the structure invalid and raises an exception: no
            // matching group, a blank code, or an unmappable data type.
            if (queryGrp == null || StringUtils.isBlank(number = viewDto.getNumber()) || dataValueType == null) {
                throw new IllegalArgumentException(
                        String.format("Invalid Column Data Type:%s, fieldSrcType=%s, fieldDimType=%s, dimCategory=%s, in Rule:%d, Column Info=%s",
                                viewDto.getDataType(), viewDto.getFieldSrcType(), viewDto.getFieldDimType(), viewDto.getDimCategory(),
                                vlaStructureId, Arrays.deepToString(viewDto._getCurrentSqlBufferRow())));
            }
            // VLA 所有字段编码统一设置成小写
            number = number.toLowerCase(Locale.ROOT);
            String desc;
            DDLTableFieldInfo fieldInfo = new DDLTableFieldInfo(number, number,
                    dataValueType.getDDLDataTypeStr(),
                    dataValueType.getDefaultLengthStr(), dataValueType.getDefaultValueStr(), Boolean.FALSE,
                    (desc = viewDto.getDescription()) != null ? desc.trim() : desc);
            fieldInfo.setId(viewDto.getEntryId());
            fieldInfo.setFieldSrcType(viewDto.getFieldSrcType());
            fieldInfo.setFieldDimType(viewDto.getFieldDimType());
            // Within each group, fields keep the row order produced by the DTO query.
            fieldGrps[queryGrp.getIdx()].add(fieldInfo);
        }
        return fieldGrps;
    }

    /**
     * Combines two kinds of rule rows. Fetch rules carry their own expression. Rules that
     * reference a calc rule (frefcalcruleid > 0) take their expression from the calc rule table.
     * The union is joined to its model and left-joined to the structure entry by structure id and
     * source field id, so the name, type, length and precision columns can be null. Rows are
     * ordered by rule type, then sequence number.
     */
    static final String Load_VLA_Rules =
            "select res.fEntryId, res.fRuleType, res.fTransDirection, res.fExpression, res.fRefSrcFieldId,\n" +
                    "  res.fRefSrcFieldNum, struc.fname, struc.fdescription, struc.fdimcategory, struc.fdatatype, struc.ffieldlength, struc.fprecision\n" +
                    "from (\n" +
                    "  select fid modelId, fEntryId, fRuleType, fSeqNo, fTransDirection, fExpression, fRefSrcFieldId, fRefSrcFieldNum\n" +
                    "  from t_fah_vla_model_rule where fRuleType = " + StringUtils.buildSQLStringValues(new String[]{VLADataRuleTypeEnum.Data_Fetch_Rule.getCode()}) + " \n" +
                    "  union all\n" +
                    "  select vla_rule.fid modelId, vla_rule.fEntryId, vla_rule.fRuleType, vla_rule.fSeqNo, vla_rule.fTransDirection, cal_rule.fExpression, vla_rule.fRefSrcFieldId, vla_rule.fRefSrcFieldNum\n" +
                    "  from t_fah_vla_model_rule vla_rule\n" +
                    "    inner join t_fah_vla_calc_rule cal_rule on cal_rule.fid = vla_rule.frefcalcruleid \n" +
                    "  where vla_rule.frefcalcruleid >0\n" +
                    ")res\n" +
                    " inner join t_fah_vla_model vlaModel on vlaModel.fid = res.modelId \n" +
                    " left join t_fah_vla_struc_en struc on struc.fid = vlaModel.frefstructureid and struc.fentryid = res.fRefSrcFieldId\n" +
                    "where res.modelId = ? order by fRuleType, fSeqNo";

    /**
     * 从指定数据模型中加载同步规则(从外表取数字段取数规则/行了计算/列数计算)
     *
     * @param vlaModelId -
     * @return -
     */
    public FahVLADataRules loadVLAModel_Rules(long vlaModelId) {
        // A missing model gives null, and no rule query is run.
        FahVLAModelDTOs modelDTO = loadDTODataByPK(FahVLAModelDTOs.class, vlaModelId);
        if (modelDTO == null) {
            return null;
        }
        // The header values of the returned rule set are copied from the model DTO before any rule
        // is attached.
        FahVLADataRules vlaRules = new FahVLADataRules();
        vlaRules.setRegCKTable(modelDTO.getRegCKTable());
        vlaRules.setId(modelDTO.getId());
        vlaRules.setNumber(modelDTO.getNumber());
        vlaRules.setName(modelDTO.getName());
        vlaRules.setStructureId(modelDTO.getRefStructureId());
        vlaRules.setRefStructureVerNum(modelDTO.getRefStructureVerNum());
        vlaRules.setSchemeId(modelDTO.getSchemeId());
        // Holds the rule created in the current switch branch, so the common fields after the
        // switch can be set on either rule kind.
        BaseVLADataRule dataRuleBuf = null;
        try (DataSet dataSet = DB.queryDataSet("loadVLAModel_Rules", FAHCommonConstant.FAH, Load_VLA_Rules,
                new Long[]{vlaModelId})) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                // Column positions follow the select list: 0 entry id, 1 rule type, 2 direction, 3
                // expression, 4 source field id, 5 source field number, 6 name, 7 description, 8
                // dim category, 9 data type, 10 length, 11 precision.
                Long ruleId = row.getLong(0);
                VLADataRuleTypeEnum ruleType = VLADataRuleTypeEnum.parse(row.getString(1));
                VLATransDirectionEnum direction = VLATransDirectionEnum.parse(row.getString(2));
                String srcExpression = row.getString(3);
                Long refSrcFieldId = row.getLong(4);
                // Rows with an unknown rule type or a blank expression are dropped before any rule
                // object is created.
                if (ruleType == null || StringUtils.isBlank(srcExpression)) {
                    continue;
                }
                switch (ruleType) {
                    case Data_Fetch_Rule:
                        // A fetch rule keeps its expression text exactly as stored.
                        vlaRules.addRule(dataRuleBuf = new VLADataSyncRule(ruleId, direction, srcExpression));
                        break;
                    case Row_Field_Calc_Expression:
                    case Sum_Field_Calc_Expression:
                        if (!StringUtils.isBlank(srcExpression)) {
                            try {
                                CRCondition srcCondition;
                                // Calc expressions are stored as JSON of a CRCondition, and only
                                // its expression string is kept. If parsing yields null, the raw
                                // text is used unchanged.
                                if ((srcCondition = JSON.parseObject(srcExpression, CRCondition.class)) != null) {
                                    srcExpression = srcCondition.getExpression();
                                }
                            } catch (Exception ex) {
                                // A calc rule whose JSON cannot be parsed is logged and skipped,
                                // and the remaining rules still load.
                                logger.error(ex.getLocalizedMessage(), ex);
                                continue;
                            }
                        }
                        VLADataCalcRule calcRule;
                        vlaRules.addRule(calcRule = new VLADataCalcRule(ruleId, ruleType, direction, srcExpression));
                        // Columns 8 to 11 come from the left-joined structure entry, so they
                        // describe the target field of the calc.
                        calcRule.setDimCategory(DimCategoryEnum.parse(row.getString(8)));
                        calcRule.setDataValueType(DataValueTypeEnum.getEnum(row.getString(9)));
                        // A null length or precision, including one caused by an unmatched
                        // structure row, is stored as 0.
                        calcRule.setFieldLength(row.getInteger(10) == null ? 0 : row.getInteger(10));
                        calcRule.setPrecision(row.getInteger(11) == null ? 0 : row.getInteger(11));
                        dataRuleBuf = calcRule;
                        break;
                    default:
                        // Other rule types skip the common-field step, so dataRuleBuf is never
                        // updated for them.
                        continue;
                }
                //set common fields
                dataRuleBuf.setRefSrcFieldId(refSrcFieldId);
                // The number comes from the rule's own source field number column. The name and
                // description come from the structure entry and may be null.
                dataRuleBuf.setNumber(row.getString(5));
                dataRuleBuf.setName(row.getString(6));
                dataRuleBuf.setDescription(row.getString(7));
            }
        }
        return vlaRules;
    }

    /**
     * 加载VLA模型汇总规则定义
     *
     * @param vlaModelId -
     * @return 汇总规则
     * @see VLADataCalcRule
     */
    public Map<Long, BaseVLADataRule> loadVLAModel_SumRules(long vlaModelId) {
        FahVLADataRules rules = loadVLAModel_Rules(vlaModelId);
        // getDataRules returns an array indexed by rule-type ordinal, and the sum-calc slot holds
        // the summary rules keyed by id. A missing model gives null.
        return rules == null ? null : rules.getDataRules()[VLADataRuleTypeEnum.Sum_Field_Calc_Expression.ordinal()];
    }

    /**
     * 获取VLA主键维度定义
     */
    private static final String Load_VLA_PK_Fields = "select fid, fdimcategory, fsrcdimid, fsrcdimalias,   case when fdimcategory = '9' then fsrcdimnumber else 'fdim' || fregseq end dimnumber,   fsrcdimname, fdimdatatype, ffieldlength, fregseq, frefbaseprop, frefassitprop \n" +
            "from t_fah_ck_reg_dim tfcrd where fid in ( select fbasedataid from t_fah_VLA_Model_PKField where fid = ?);";

    /**
     * 获取VLA模型主键维度定义
     *
     * @param vlaModelId -
     * @return key: 字段名称(字符串类型), value: 登记维度
     */
    public Map<String, FahCkRegDimModel> loadVLA_PKFields(long vlaModelId) {
        // The linked map keeps the order in which the query returns rows.
        Map<String, FahCkRegDimModel> result = new LinkedHashMap<>(5);
        try (DataSet dataSet = DB.queryDataSet("loadVLA_PKFields", FAHCommonConstant.FAH,
                Load_VLA_PK_Fields, new Long[]{vlaModelId})) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                String fieldNumber;
                // The key is column 3, the source dim alias. The dim number is computed in SQL:
                // for dim category '9' it is the source dim number, otherwise "fdim" plus the
                // register sequence, so sequence 3 gives "fdim3".
                FahCkRegDimModel dimModel = new FahCkRegDimModel(row.getLong(0),
                        DimCategoryEnum.parse(row.getString(1)), row.getLong(2),
                        fieldNumber = row.getString(3), row.getString(4), row.getString(5),
                        DataValueTypeEnum.getEnum(row.getString(6)),
                        row.getInteger(7), row.getInteger(8), row.getString(9), row.getLong(10));
                // Two dims with the same alias leave only the last one returned.
                result.put(fieldNumber, dimModel);
            }
        }
        return result;
    }


    /**
     * 加载VLA动态字段与自定义字段Mapping
     *
     * @param sourceDynQueryFieldInfo VLA模型指定外表ID登记维度配置动态表自定义字段映射
     * @param vlaStructureId          VLA数据结构ID
     * @return Key:SourceRelateFieldNum(VLA Structure Field Num) , Value: 对应VLA Model Field(kd.fi.vla.fah.dto.FahCkRegDimModel)
     */
    public Map<String/*VLA Structure Field Num*/, FahCkRegDimModel/*VLA Structure Field*/> loadVLADynFilerFields(Map<String, Long> sourceDynQueryFieldInfo, long vlaStructureId) {
        //未配置外表引用的动态表
        if (sourceDynQueryFieldInfo == null || sourceDynQueryFieldInfo.isEmpty()) {
            // With no configured mapping the result is an immutable empty map, and no query runs.
            return Collections.emptyMap();
        }
        Map<String/*VLA Structure Field Num*/, FahCkRegDimModel/*VLA Structure Field*/> result = new HashMap<>(sourceDynQueryFieldInfo.size());
        DTOQueryFilterBuilder sqlBuilder = new DTOQueryFilterBuilder(FahVLAStrucEnDTOs.class, Boolean.TRUE, null, Boolean.TRUE);
        sqlBuilder.where("fid", "=", vlaStructureId);
        // Only structure entries whose source field id appears among the map's values are loaded.
        sqlBuilder.andIn("fRefSrcFieldId", sourceDynQueryFieldInfo.values());
        FahVLAStrucEnDTOs strucEnDTOs = (FahVLAStrucEnDTOs) loadDTODataByDtoFilter(sqlBuilder);
        // A null DTO result from the loader is reported as an empty map.
        if (strucEnDTOs == null) {
            return Collections.emptyMap();
        }
        // Inverts the mapping to id → key so each loaded entry can be filed under its original
        // key. If two keys share one id, the key iterated last wins.
        Map<Long, String> reverseMap = new HashMap<>(sourceDynQueryFieldInfo.size());
        for (Map.Entry<String, Long> entry : sourceDynQueryFieldInfo.entrySet()) {
            reverseMap.put(entry.getValue(), entry.getKey());
        }
        FahVLAStrucEnDTOs viewDto = strucEnDTOs.createViewDTO();
        while (viewDto.moveToNextParamRow() >= 0) {
            FahCkRegDimModel regDimModel = new FahCkRegDimModel(viewDto.getId(),
                    DimCategoryEnum.parse(viewDto.getDimCategory()), viewDto.getNumber(), viewDto.getName(),
                    DataValueTypeEnum.getEnum(viewDto.getDataType()), viewDto.getFieldLength(), viewDto.getSeq(), viewDto.getRefBaseProp(), viewDto.getRefAssitProp(), viewDto.getDescription());
            // The source field id is stored on the model and then used to look up the original key
            // in the reversed map.
            regDimModel.setSrcDimId(viewDto.getRefSrcFieldId());
            result.put(reverseMap.get(regDimModel.getSrcDimId()), regDimModel);
        }
        return result;
    }


    /**
     * Three unions. First, structure entries that are not custom fields, joined to their register
     * dims, excluding the constant dim category. Second, custom-field entries, using the entry id
     * as the dim id. Third, constant-category dims of the given scheme, with source type '0'.
     * Parameters are the structure id twice, then the scheme id. The union takes its column names
     * from the first branch, so fregseq also sorts the second branch's fseq.
     */
    static final String Load_VLA_Reg_Fields = "select res2.regDimId, res2.fdimcategory, res2.fsrcdimnumber, res2.fdimdatatype, res2.frefbaseprop, res2.frefassitprop, res2.ffieldsrctype from (\n" +
            "  select tfcrd.fid regDimId, tfcrd.fdimcategory, tfvs.fnumber fsrcdimnumber, tfcrd.fdimdatatype, tfcrd.frefbaseprop, tfcrd.frefassitprop, tfcrd.fregseq, tfvs.ffieldsrctype\n" +
            "  from t_fah_ck_reg_dim tfcrd\n" +
            "    inner join t_fah_vla_struc_en tfvs on tfvs.frefsrcfieldid = tfcrd.fid \n" +
            "  where tfvs.fid = ? and tfvs.ffieldsrctype <> " + StringUtils.buildSQLStringValues(new String[]{VLAFieldSourceTypeEnum.Custom_Field.getCode()}) + "\n" +
            "    and tfcrd.fdimcategory <> " + StringUtils.buildSQLStringValues(new String[]{DimCategoryEnum.UJ_CONSTANT_FIELD.getCode()}) + "\n" +
            "  union all\n" +
            "  select tfvs.fentryId regDimId, tfvs.fdimcategory, tfvs.fnumber fsrcdimnumber, tfvs.fdatatype fdimdatatype, tfvs.frefbaseprop, tfvs.frefassitprop, tfvs.fseq, tfvs.ffieldsrctype\n" +
            "  from t_fah_vla_struc_en tfvs \n" +
            "  where tfvs.fid = ? and tfvs.ffieldsrctype = " + StringUtils.buildSQLStringValues(new String[]{VLAFieldSourceTypeEnum.Custom_Field.getCode()}) + "\n" +
            "  union all\n" +
            "  select tfcrd.fid regDimId, tfcrd.fdimcategory, tfcrd.fsrcdimnumber, tfcrd.fdimdatatype, tfcrd.frefbaseprop, tfcrd.frefassitprop, tfcrd.fregseq, '0' ffieldsrctype\n" +
            "  from t_fah_ck_reg_dim tfcrd where tfcrd.fschemeid = ? and tfcrd.fdimcategory = " + StringUtils.buildSQLStringValues(new String[]{DimCategoryEnum.UJ_CONSTANT_FIELD.getCode()}) + "\n" +
            ")res2\n" +
            "order by res2.fdimcategory, res2.fregseq";


    /**
     * 加载VLA模型所有表字段
     *
     * @param vlaStructureId VLA数据结构ID
     * @return key=字段编码(小写)
     */
    public Map<String, FahCkRegDimModel> loadVLA_AllTableFields(long vlaStructureId) {
        Map<String, FahCkRegDimModel> result = new HashMap<>(128);
        // The template scheme id fills the third parameter, so the constant dims always come from
        // the template scheme rather than the structure's own scheme.
        long template_schemeId = FAHCommonConstant.getTemplate_Universal_Journal_SchemeId();
        try (DataSet dataSet = DB.queryDataSet("Fah|FahRegSyncDimDaoImpl|loadCkRegDimLookupMap",
                FAHCommonConstant.FAH, Load_VLA_Reg_Fields, new Object[]{vlaStructureId, vlaStructureId, template_schemeId})) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                long id = row.getLong(0);
                DimCategoryEnum dimCategory = DimCategoryEnum.parse(row.getString(1));
                String fieldName = row.getString(2);
                DataValueTypeEnum dataValueType = DataValueTypeEnum.getEnum(row.getString(3));
                // Rows without a field name, or with a category that does not parse, are skipped.
                if (fieldName == null || dimCategory == null) {
                    continue;
                }
                FahCkRegDimModel dimModel = new FahCkRegDimModel(fieldName, dimCategory, dataValueType, row.getString(4), row.getLong(5));
                dimModel.setFieldSourceType(VLAFieldSourceTypeEnum.parse(row.getString(6)));
                dimModel.setId(id);
                // Keys are lower-cased with Locale.ROOT. When two rows lower-case to the same
                // name, the later one in category/sequence order replaces the earlier.
                result.put(fieldName.toLowerCase(Locale.ROOT), dimModel);
            }
        }
        return result;
    }

    /**
     * 加载VLA模型同步动态字段名称映射
     *
     * @return vlaDynamicFieldNumberConvertor
     */
    public VLAFilterSegmentConvertor loadVLADynQuery_FieldNameConvertor(Map<String, Long> sourceDynQueryFieldInfo, long vlaStructureId) {
        // Reuses the dynamic field mapping keyed by source field number.
        Map<String, FahCkRegDimModel> map = loadVLADynFilerFields(sourceDynQueryFieldInfo, vlaStructureId);
        // Returns null instead of an empty convertor when there is no mapping, so callers must
        // handle null.
        return map != null && !map.isEmpty() ? new VLAFilterSegmentConvertor(map) : null;
    }

}
