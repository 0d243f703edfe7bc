/*
 * Static helpers for the condition-value settings. They resolve source-bill field paths into value
 * types and display names, and they convert bill field values to the Java type of a target field.
 * They also assemble a FahConditionGetValueCfg from a stored fah_condition_setting record, and
 * they report which accounting rule lines reference a setting. In loadFahConditionGetValueCfg, one
 * LinkedHashSet of query fields and one handler list are filled step by step: first from entry
 * rows through FahConditionTreeBuilder, then from lookup fields, then from each value-producing
 * branch, and last from the header value setting when "no condition" is set. Each branch and the
 * tree record handler positions into that list, so the list's append order must be kept.
 */
package kd.fi.v2.fah.util;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.AmountProp;
import kd.bos.entity.property.AssistantProp;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.BooleanProp;
import kd.bos.entity.property.DateProp;
import kd.bos.entity.property.DateTimeProp;
import kd.bos.entity.property.DecimalProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.IntegerProp;
import kd.bos.entity.property.LongProp;
import kd.bos.entity.property.TextProp;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.autogen.enums.conditions.FahMulConditionOutEnum;
import kd.fi.v2.fah.autogen.enums.conditions.FahMulConditionUsageEnum;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.ConditionOperatorCodeEnum;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.event.FahTargetFieldEnum;
import kd.fi.v2.fah.getvaluehandle.condition.FahConditionGetValueCfg;
import kd.fi.v2.fah.getvaluehandle.datainterface.IGetValueHandle;
import kd.fi.v2.fah.getvaluehandle.factory.GetValueHandleFactory;
import kd.fi.v2.fah.models.condition.ConditionExecutionResult;
import kd.fi.v2.fah.models.condition.FahConditionField;
import kd.fi.v2.fah.models.condition.FahConditionTreeBuilder;
import kd.fi.v2.fah.models.event.eventrule.ConstantValue;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSet;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.models.event.eventrule.EvtRuleRelationFieldMappingDto;
import kd.fi.v2.fah.utils.ExtractFieldUtils;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * Holds only static members and keeps no instance or mutable static state.
 */
public class FahConditionSettingUtil {

    public static final String SERIAL_NUMBER_PREFIX = "N";

    /**
     * 获取取值值域
     */
    public static PairTuple<DataValueTypeEnum,String> findDataType(String fieldName, String sourceBill) {
        // Resolves a path of one or two dot-separated segments against the source bill's metadata.
        // For "customer.name", the first segment must be a BasedataProp on sourceBill, and "name"
        // is then looked up on the entity it references. An unknown first segment falls back to
        // (String, null). Only the first two segments are read, so longer paths are resolved as if
        // they had two.
        MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(sourceBill);
        // String.split takes a regex, so the dot is escaped. An unescaped "." would match every
        // character and yield an empty array.
        String[] split = fieldName.split("\\.");
        if (split.length == 1) {
            String field = split[0];
            IDataEntityProperty property = mainEntityType.getAllFields().get(field);
            if (property == null) {
                return new PairTuple<>(DataValueTypeEnum.String,null);
            } else {
                return genDataTypeResult(property);
            }
        } else {
            IDataEntityProperty property = mainEntityType.getAllFields().get(split[0]);
            if (property == null) {
                return new PairTuple<>(DataValueTypeEnum.String,null);
            } else {
                // Only base-data references are followed into another entity. A two-segment path
                // through any other property kind is reported as a plain String.
                if (property instanceof BasedataProp) {
                    String billType = ((BasedataProp) property).getBaseEntityId();
                    MainEntityType billEntityType = EntityMetadataCache.getDataEntityType(billType);
                    // The second segment is looked up on the referenced base entity, not on
                    // sourceBill.
                    IDataEntityProperty billProperty = billEntityType.getAllFields().get(split[1]);
                    return genDataTypeResult(billProperty);
                }
                return new PairTuple<>(DataValueTypeEnum.String,null);
            }
        }
    }


    /**
     * 根据字段生成 DataTypeResult
     */
    private static PairTuple<DataValueTypeEnum,String> genDataTypeResult(IDataEntityProperty property) {
        // The chain is tested top to bottom and the first match wins, so the property-class checks
        // run before the getPropertyType fallbacks. The second element carries the assist type id
        // or the base entity id, and it is null for every other kind.
        if(property instanceof DateProp || property instanceof DateTimeProp) {
            return new PairTuple<>(DataValueTypeEnum.Date,null);
        } else if(property instanceof AssistantProp) {
            return new PairTuple<>(DataValueTypeEnum.AssistProp,((AssistantProp) property).getAsstTypeId());
        } else if(property instanceof BasedataProp) {
            return new PairTuple<>(DataValueTypeEnum.BaseProp,((BasedataProp) property).getBaseEntityId());
        } else if(property instanceof DecimalProp) {
            return new PairTuple<>(DataValueTypeEnum.Decimal,null);
        } else if(property instanceof IntegerProp) {
            return new PairTuple<>(DataValueTypeEnum.Int,null);
        } else if (property instanceof BooleanProp) {
            return new PairTuple<>(DataValueTypeEnum.Bool,null);
        } else if (property instanceof TextProp) {
            return new PairTuple<>(DataValueTypeEnum.String,null);
        } else if (property instanceof AmountProp) {
            return new PairTuple<>(DataValueTypeEnum.Amount,null);
        } else if (property instanceof EntryProp) {
            return new PairTuple<>(DataValueTypeEnum.Entry,null);
        } else if (property.getPropertyType() == String.class) {
            return new PairTuple<>(DataValueTypeEnum.String,null);
        } else if (property.getPropertyType() == Integer.class) {
            return new PairTuple<>(DataValueTypeEnum.Int,null);
        } else if (property.getPropertyType() == Boolean.class) {
            return new PairTuple<>(DataValueTypeEnum.Bool,null);
        } else if (property.getPropertyType() == Date.class) {
            return new PairTuple<>(DataValueTypeEnum.Date,null);
        } else if (property.getPropertyType() == BigDecimal.class) {
            return new PairTuple<>(DataValueTypeEnum.Decimal,null);
        } else {
            return null;
        }
    }

    public static String findFullNameByNumber(String fieldName, String sourceBill) {
        // Either argument being blank gives null rather than an empty name.
        if (StringUtils.isEmpty(fieldName) || StringUtils.isEmpty(sourceBill)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // A fieldName that parses as a long is taken as the id of a reference-expression config,
        // not as a field path. Its fah_dvf_ref_expr row gives "number.name", for example
        // "R01.Rate". When no row exists, the raw id text is returned.
        Long refFldCfgId = ObjectConverterFactory.getLong(fieldName);
        if(refFldCfgId != null) {
            DynamicObject[] load = BusinessDataServiceHelper.load("fah_dvf_ref_expr", "id,name,number", new QFilter("exprdvfcfgid","=",refFldCfgId).toArray());
            if(load != null && load.length > 0) {
                DynamicObject dyo = load[0];
                sb.append(dyo.getString("number")).append(".").append(dyo.getString("name"));
            } else {
                sb.append(fieldName);
            }
            return sb.toString();
        }
        // Otherwise the result is built from display names: the prefix of the owning entity, then
        // the field's own display name. For two segments it is the base-data field name followed
        // by the referenced field's name.
        MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(sourceBill);
        String[] split = fieldName.split("\\.");
        if (split.length == 1) {
            // Entities are scanned in the order getAllEntities returns them. The first one whose
            // own fields contain the key supplies the prefix, and break keeps it to a single
            // prefix.
            for (EntityType entityType : mainEntityType.getAllEntities().values()) {
                if (entityType.getFields().containsKey(split[0])) {
                    sb.append(entityType.getDisplayName().getLocaleValue()).append(".");
                    break;
                }
            }
            sb.append(mainEntityType.getAllFields().get(split[0]).getDisplayName().getLocaleValue());
        } else if (split.length == 2) {
            for (EntityType entityType : mainEntityType.getAllEntities().values()) {
                if (entityType.getFields().containsKey(split[0])) {
                    sb.append(entityType.getDisplayName().getLocaleValue()).append(".");
                    break;
                }
            }
            IDataEntityProperty property = mainEntityType.getAllFields().get(split[0]);
            // Only base-data heads add field names in the two-segment case. A path of three or
            // more segments matches neither branch and returns an empty string.
            if (property instanceof BasedataProp) {
                sb.append(property.getDisplayName().getLocaleValue());
                String billType = ((BasedataProp) property).getBaseEntityId();
                MainEntityType billEntityType = EntityMetadataCache.getDataEntityType(billType);
                IDataEntityProperty billProperty = billEntityType.getAllFields().get(split[1]);
                // An unknown second segment on the referenced entity raises KDBizException,
                // quoting the whole fieldName that was passed in.
                if (billProperty == null) {
                    throw new KDBizException(String.format(ResManager.loadKDString("“%1$s”字段不存在。", "FahConditionSettingUtil_1", "fi-ai-business", new Object[0]),fieldName));
                }
                sb.append(".").append(billProperty.getDisplayName().getLocaleValue());
            }
        }
        return sb.toString();
    }

    public static PairTuple<String, String> queryBasePropEntity(String fieldName, String sourceBill) {
        // Blank input gives null, the same as a path that cannot be resolved.
        if (StringUtils.isEmpty(fieldName) || StringUtils.isEmpty(sourceBill)) {
            return null;
        }
        MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(sourceBill);
        String[] split = fieldName.split("\\.");
        if (split.length > 1) {
            // The second-to-last segment is looked up on sourceBill. For "customer.name", this
            // returns the customer property's base entity id paired with "name". A single segment,
            // or a head that is not base data, gives null.
            IDataEntityProperty property = mainEntityType.getAllFields().get(split[split.length - 2]);
            if (property instanceof BasedataProp) {
                return new PairTuple<>(((BasedataProp) property).getBaseEntityId(), split[split.length - 1]);
            }
        }
        return null;
    }

    // 查询扩展字段名称
    public static String queryExtFieldName(String sourceBill,DynamicExtractFieldValueSetData setData) {
        // Starts with an empty name, so null or empty value-set data returns "" and never null
        // from this point.
        String name = "";
        if(setData == null || setData.getFieldValueSetList() == null || setData.getFieldValueSetList().isEmpty()) {
            return name;
        }
        // Only the first value set in the list names the field; any later entries are ignored.
        DynamicExtractFieldValueSet valueSet = setData.getFieldValueSetList().get(0);
        if(valueSet != null) {
            switch(valueSet.getGetValueType()) {
                case SOURCE_FIELD:
                    String textValue = valueSet.getTextValue();
                    name = FahConditionSettingUtil.findFullNameByNumber(textValue,sourceBill);
                    break;
                case CONSTANT_VALUE:
                    String constantValueStr = valueSet.getConstantValue();
                    if(StringUtils.isNotBlank(constantValueStr)) {
                        // Constant values are stored as JSON ConstantValue. The constant's display
                        // name is preferred, and its raw value as text is used only when the name
                        // is empty.
                        ConstantValue constantValue = SerializationUtils.fromJsonString(constantValueStr, ConstantValue.class);
                        name = StringUtils.isEmpty(constantValue.getName()) ? String.valueOf(constantValue.getValue()) : constantValue.getName();
                    }
                    break;
                case REFERENCE_FIELD:
                    // Same lookup as the numeric branch of findFullNameByNumber, but it runs for
                    // every REFERENCE_FIELD, whatever the text holds. With no matching row, it
                    // falls back to the raw text.
                    QFilter filter = new QFilter("exprdvfcfgid","=", ObjectConverterFactory.getLong(valueSet.getTextValue()));
                    DynamicObject[] refFld = BusinessDataServiceHelper.load("fah_dvf_ref_expr","name,number",filter.toArray());
                    if(refFld != null && refFld.length > 0) {
                        name = refFld[0].getString("number") + "." + refFld[0].getString("name");
                    } else {
                        name = valueSet.getTextValue();
                    }
                    break;
                default:
                    // Any other get-value type is shown by its stored text value as-is.
                    name = valueSet.getTextValue();
                    break;
            }
        }
        return name;
    }
    /**
     * 获取条件取值cfg对象
     * @param cfgPk
     */
    public static FahConditionGetValueCfg loadFahConditionGetValueCfg (Long cfgPk) {
        // Returns null when the record is absent or its id is -1 or 0. Otherwise the entry rows
        // become the condition tree, and the target-field map, query fields and value handlers are
        // attached to cfg.
        DynamicObject obj = BusinessDataServiceHelper.loadSingle(cfgPk, "fah_condition_setting");
        if(obj == null || obj.getLong("id") == -1L || obj.getLong("id") == 0L) {
            return null;
        }
        FahConditionGetValueCfg cfg = new FahConditionGetValueCfg();
        cfg.setId(cfgPk);
        cfg.setNumber(obj.getString("number"));
        cfg.setName(obj.getString("name"));
        cfg.setDescription(obj.getString("description"));
        // The source bill type is stored as the id string of the referenced bill object.
        cfg.setSrcBillType(obj.getDynamicObject("srcbill").getString("id"));
        cfg.setSrcBillEntry(obj.getString("srcentry"));
        boolean noCondition = obj.getBoolean("nocondition");
        cfg.setNoCondition(noCondition);
        FahMulConditionUsageEnum usage = FahMulConditionUsageEnum.parseByCode(obj.getString("usage"));
        cfg.setUsage(usage);
        // Whether usage is BILL_FIELD is passed to every GetValueHandleFactory call below, both
        // for branches and for the header setting.
        boolean billField = FahMulConditionUsageEnum.BILL_FIELD == usage;

        // Insertion order is kept and duplicates are dropped. The set is handed to cfg before
        // being filled, so every later addAll shows up in cfg's query fields.
        Set<String> queryFields = new LinkedHashSet<>();
        cfg.setQueryFields(queryFields);

        FahConditionTreeBuilder builder = new FahConditionTreeBuilder();
        DynamicObjectCollection entryentity = obj.getDynamicObjectCollection("entryentity");
        // Each entry row becomes one branch of its node. Entrytype "1" marks a default branch that
        // has no field, operator or value. All other rows are conditional.
        for(DynamicObject entry : entryentity) {
            Long branchId = (Long)entry.getPkValue();
            String nodeNumber = entry.getString("node");
            Long finalResultDvfCfgId = entry.getLong("valuesetting");
            String nextNodeNumber = entry.getString("nextnode");

            boolean isNegativeRow = "1".equals(entry.getString("entrytype")); // 是否逆差行
            if(!isNegativeRow){
                String oprField = entry.getString("field"); // 条件字段，非数字时加入查询字段
                // A field text that parses as a long is a reference id, not a data column, so it
                // is not queried directly. The columns it needs arrive later through the builder's
                // lookup-field handles.
                if(ObjectConverterFactory.getLong(oprField) == null) {
                    queryFields.add(oprField);
                }

                // The operator code is required, and a non-numeric code stops loading with a
                // message naming the setting and the row's seq.
                Integer operator = ObjectConverterFactory.getInteger(entry.getString("operator")); // 操作符
                if(operator == null) {
                    throw new KDBizException(String.format(ResManager.loadKDString("未获取到正确的操作符，请检查条件取值配置“%1$s（%2$s）”第%3$s行的配置。", "FahConditionSettingUtil_9", "fi-ai-business", new Object[0]), cfg.getName(),cfg.getNumber(),entry.getString("seq")));
                }
                ConditionOperatorCodeEnum oprType = ConditionOperatorCodeEnum.findByKey(operator);
                Object oprValue = entry.getString("value"); // 操作值
                // For ordinary operators the value is a JSON ConstantValue, unwrapped to its raw
                // value. For FieldEqual and FieldNotEqual the value is a second field name, which
                // must be queried too so it can be compared against each row.
                if(StringUtils.isNotEmpty((String)oprValue) && oprType !=  ConditionOperatorCodeEnum.FieldEqual && oprType !=  ConditionOperatorCodeEnum.FieldNotEqual) {
                    ConstantValue constantValue = SerializationUtils.fromJsonString((String) oprValue, ConstantValue.class);
                    oprValue = constantValue.getValue();
                } else if(StringUtils.isNotEmpty((String)oprValue) && (oprType ==  ConditionOperatorCodeEnum.FieldEqual || oprType ==  ConditionOperatorCodeEnum.FieldNotEqual )) {
                    queryFields.add((String) oprValue);
                }
                boolean oprValueFromDataRow = oprType ==  ConditionOperatorCodeEnum.FieldEqual || oprType ==  ConditionOperatorCodeEnum.FieldNotEqual;
                String oprValueTypeKey = entry.getString("oprvaluetype"); // 操作值值域
                DataValueTypeEnum oprValueType = DataValueTypeEnum.getEnum(oprValueTypeKey);
                // A nonzero valuesetting takes precedence: the branch ends with that value config.
                // Only without one is nextnode followed, and having neither is rejected.
                if(finalResultDvfCfgId != 0L) {
                    builder.addNodeBranch(branchId,
                            nodeNumber,
                            oprField,
                            oprType,
                            oprValueFromDataRow,
                            oprValue,
                            oprValueType,
                            finalResultDvfCfgId);
                } else if(StringUtils.isNotEmpty(nextNodeNumber)) {
                    builder.addNodeBranch(branchId,
                            nodeNumber,
                            oprField,
                            oprType,
                            oprValueFromDataRow,
                            oprValue,
                            oprValueType,
                            nextNodeNumber);
                } else {
                    throw new KDBizException(String.format(ResManager.loadKDString("取值设置和下一节点都为空，请检查条件取值配置“%1$s（%2$s）”。", "FahConditionSettingUtil_2", "fi-ai-business", new Object[0]), cfg.getName(),cfg.getNumber()));
                }
            }else {
                // Default branches follow the same precedence: a value config first, then a next
                // node, otherwise an exception.
                if(finalResultDvfCfgId != 0L) {
                    builder.addDefaultNodeBranch(branchId,
                            nodeNumber,
                            finalResultDvfCfgId);
                }else if(StringUtils.isNotEmpty(nextNodeNumber)) {
                    builder.addDefaultNodeBranch(branchId,
                            nodeNumber,
                            nextNodeNumber);
                }else {
                    throw new KDBizException(String.format(ResManager.loadKDString("取值设置和下一节点都为空，请检查条件取值配置“%1$s（%2$s）”。", "FahConditionSettingUtil_2", "fi-ai-business", new Object[0]),cfg.getName(),cfg.getNumber()));
                }
            }

        }
        // Lookup fields gathered by the builder contribute the columns their handles compile,
        // which covers the numeric condition fields skipped above.
        Map<String, FahConditionField> lookupFields = builder.getLookupFields();
        if(lookupFields != null) {
            for(FahConditionField value : lookupFields.values()) {
                IGetValueHandle handle = value.getHandle();
                if (handle != null) {
                    queryFields.addAll(handle.dataCompiler());
                }
            }
        }

        // The tree is built and set on cfg before branches are walked through cfg. The
        // no-condition block below also reads the handle index map from this tree.
        cfg.setConditionTree(builder.build(cfgPk));
        // Target fields keyed by output seq are given to every handler factory call, so they are
        // loaded once here.
        Map<Integer, String> seq2Fld = getTargetField(cfgPk);
        cfg.setSeq2TargetField(seq2Fld);
        // The lambda can capture only effectively final locals, so the flag is held in an
        // AtomicBoolean and handlers in a mutable list.
        AtomicBoolean needGetMasterId = new AtomicBoolean(Boolean.FALSE);
        List<IGetValueHandle> handlers = new LinkedList<>();
        cfg.forEachBranch(branch -> {
            // Only branches whose result is a DVF value get handlers. A preloaded value set is
            // used when the branch has one; otherwise it is loaded by id, a null id skips the
            // branch, and a failed load raises an error naming the parent node.
            if(branch.getResultType() == ConditionExecutionResult.ConditionExecutionResultType.DVF_Value) {
                DynamicExtractFieldValueSetData valueSetData = branch.get_finalResultValueCvfCfg();
                if(valueSetData == null) {
                    Long dvfCfgId = branch.getFinalResultDvfCfgId();
                    if(dvfCfgId == null) {
                        return;
                    }
                    valueSetData = ExtractFieldUtils.loadDynamicExtractFieldValueSetData(dvfCfgId);
                    if(valueSetData == null) {
                        throw new KDBizException(String.format(ResManager.loadKDString("加载条件取值“编码：%1$s，名称：%2$s”的动态取值配置失败，请检查%3$s行取值配置。", "FahConditionSettingUtil_3", "fi-ai-business", new Object[0]), cfg.getNumber(),cfg.getName(),branch.get_parentNode() == null ? "" :branch.get_parentNode().getNodeNumber()));
                    }
                }
                // Every handler is appended to the shared list, and the branch maps its key to the
                // handler's position in that list. If the first branch has two handlers they get 0
                // and 1, and the next branch's first handler gets 2.
                Map<String, IGetValueHandle> branchHandleMap  = GetValueHandleFactory.getGetValueHandleMap(valueSetData,seq2Fld,billField);
                if(branchHandleMap == null || branchHandleMap.isEmpty()) {
                    return;
                }
                for(Map.Entry<String, IGetValueHandle> handleEntry : branchHandleMap.entrySet()) {
                    IGetValueHandle branchHandle = handleEntry.getValue();
                    if (!needGetMasterId.get() && branchHandle.getGetValueHandleParam().isNeedBatchTransMasterId()) {
                        needGetMasterId.set(Boolean.TRUE);
                    }
                    queryFields.addAll(branchHandle.dataCompiler());
                    branch.getFinalResultProcessIndexMap().put(handleEntry.getKey(),handlers.size());
                    handlers.add(branchHandle);
                }
            }
        });

        // With "no condition" set, the header value setting supplies more handlers. These are
        // appended after all branch handlers, and their positions are stored in the tree's handle
        // index map, not in a branch.
        if(noCondition) {
            long noCondDvfId = obj.getLong("headvaluesetting");
            DynamicExtractFieldValueSetData setData  = ExtractFieldUtils.loadDynamicExtractFieldValueSetData(noCondDvfId, null, null);
            if(setData != null) {
                Map<String, IGetValueHandle> getValueHandleMap = GetValueHandleFactory.getGetValueHandleMap(setData, seq2Fld,billField);
                if(getValueHandleMap != null && !getValueHandleMap.isEmpty()) {
                    for (Map.Entry<String, IGetValueHandle> entry : getValueHandleMap.entrySet()) {
                        IGetValueHandle getValueHandle = entry.getValue();
                        if (!needGetMasterId.get() && getValueHandle.getGetValueHandleParam().isNeedBatchTransMasterId()) {
                            needGetMasterId.set(Boolean.TRUE);
                        }
                        queryFields.addAll(getValueHandle.dataCompiler());
                        cfg.getConditionTree().getHandleIndexMap().put(entry.getKey(),handlers.size());
                        handlers.add(getValueHandle);
                    }
                }
            }
        }

        // The array keeps the list's append order, so every stored index points at the handler it
        // was recorded for.
        cfg.setDvfHandlers(handlers.toArray(new IGetValueHandle[0]));
        return cfg;
    }

    public static Object queryConditionSettingName(String branchId) {
        // The branch id arrives as text and is parsed to a long for the filter. A record that is
        // not found yields an empty string, not null.
        DynamicObject object = QueryServiceHelper.queryOne("fah_condition_setting",
                "name",
                new QFilter[]{new QFilter("id", "=", ObjectConverterFactory.getLong(branchId))});
        if (object != null) {
            return object.getString("name");
        }
        return "";
    }

    public static int queryTargetFieldNum(Long targetfield) {
        SqlBuilder sb = new SqlBuilder();
        // Counts the output rows of one setting, and an empty result set gives 0.
        sb.append("select count(fentryid) as cnt from t_fah_MulCondition_Out where fid = ?", targetfield);
        try (DataSet dataSet = DB.queryDataSet("queryTargetFieldNum",
                FAHCommonConstant.AI, sb)){
            if (dataSet.hasNext()) {
                Integer cnt = dataSet.next().getInteger("cnt");
                return cnt ;
            }
        }
        return 0;
    }

    /**
     * Maps each output row's seq to its target field. For the two assist-account-type targets, the
     * value stored is the row's assist account type id as text, not the field code. For example,
     * seq 1 with type id 123 gives 1→"123". A repeated seq keeps the last row read.
     */
    private static Map<Integer,String> getTargetField(Long cfgPk) {
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append("select fSeq,fOutputTargetField,fasstacttypeid from t_fah_mulcondition_out where fid=?",cfgPk);
        Map<Integer, String> seq2Fld = new HashMap<>(8);
        try (
                DataSet rows = DB.queryDataSet("FahConditionSettingUtil.loadFahConditionGetValueCfg", FAHCommonConstant.AI,sqlBuilder )) {
            for(Row row : rows) {
                String targetField = row.getString(FahMulConditionOutEnum.OutputTargetField.getDBFieldNumber());
                if(FahTargetFieldEnum.ASSTACCTTYPE.getNumber().equals(targetField) ||
                        FahTargetFieldEnum.CASHITEM_ASSTACCTTYPE.getNumber().equals(targetField)) {
                    seq2Fld.put(row.getInteger(FahMulConditionOutEnum.Seq.getDBFieldNumber()), ObjectConverterFactory.getString(row.get("fasstacttypeid")));
                } else {
                    seq2Fld.put(row.getInteger(FahMulConditionOutEnum.Seq.getDBFieldNumber()), targetField);
                }
            }
        }
        return seq2Fld;
    }

    /**
     * 根据目标字段类型，查询可用的条件取值配置主键
     */
    public static Set<Long> queryUsableRecordPks(FahTargetFieldEnum fieldType, Long asstactId) {
        // Returns the distinct setting ids that output the given target field to fah_acctrule. The
        // assist type filter is added only when asstactId is non-null and nonzero, so null and 0
        // both mean "any type".
        SqlBuilder sql = new SqlBuilder();
        sql.append("select distinct fid from t_fah_mulcondition_out where foutputtargetentity = ?", "fah_acctrule");
        sql.append(" and foutputtargetfield = ?", fieldType.getNumber());
        if(asstactId != null && asstactId != 0) {
            sql.append(" and fasstacttypeid = ?", asstactId);
        }

        Set<Long> result = new HashSet<>(16);
        try(DataSet dataSet = DB.queryDataSet("queryUsableRecordPks", FAHCommonConstant.AI,sql)) {
            while (dataSet.hasNext()) {
                result.add(dataSet.next().getLong("fid"));
            }
        }

        return result;
    }

    public static String queryReference(Long id) {
        // 查询引用该条件取值的取值配置分支
        SqlBuilder sql = new SqlBuilder();
        // The setting id is compared as a string because value-set rows keep the referenced id in
        // a text column.
        sql.append("select fbranchid from t_fah_dynextfld_valset where ftextvalue = ?", ObjectConverterFactory.getString(id));
        List<Long> branchIdList = new LinkedList<>();
        try(DataSet branchDataSet = DB.queryDataSet("FahConditionSettingUtil.queryReference1",
                FAHCommonConstant.AI,sql)) {
            while (branchDataSet.hasNext()) {
                branchIdList.add(branchDataSet.next().getLong("fbranchid"));
            }
        }

        // Without referencing branches there are no rule lines to find, so the five line queries
        // are not run.
        if (branchIdList.isEmpty()) {
            return null;
        } else {
            Set<Long> accRuleLineGroupId = new HashSet<>(16);

            sql = new SqlBuilder();
            sql.append("select fr.fnumber, fe.fseq, fe.facctgroupid from t_fah_evt_acctrule fr" +
                    " join t_fah_evt_acctline fe on fr.fid = fe.facctruleid",new Object[0]);
            // appendIn adds an IN list over all referencing branch ids, so a single query covers
            // every branch.
            sql.appendIn(" where fe.faccount ",branchIdList.toArray());
            sql.append(" order by fr.fnumber, fe.fseq", new Object[0]);
            Map<String, Map<Long,Set<Integer>>> accountMap = new HashMap<>(8);
            try(DataSet accountDataSet = DB.queryDataSet("FahConditionSettingUtil.queryReference2"
                    , FAHCommonConstant.AI,sql)) {
                while (accountDataSet.hasNext()) {
                    Row row = accountDataSet.next();
                    // Builds a rule number → account group → line seq structure. TreeSet sorts the
                    // seqs ascending and drops duplicates, and every group id is also collected
                    // for the purpose-name lookup.
                    accountMap.computeIfAbsent(row.getString("fnumber"),o -> new HashMap<>(4))
                            .computeIfAbsent(row.getLong("facctgroupid"),k ->new TreeSet<>())
                            .add(row.getInteger("fseq"));
                    accRuleLineGroupId.add(row.getLong("facctgroupid"));
                }
            }

            sql = new SqlBuilder();
            sql.append("select fr.fnumber, fe.fseq, fe.facctgroupid from t_fah_evt_acctrule fr" +
                    " join t_fah_evt_acctline fe on fr.fid = fe.facctruleid",new Object[0]);
            // Same query shape as above, matched on the assist group column.
            sql.appendIn(" where fe.fassgrp ",branchIdList.toArray());
            sql.append(" order by fr.fnumber, fe.fseq", new Object[0]);
            Map<String, Map<Long,Set<Integer>>> asstMap = new HashMap<>(8);
            try(DataSet asstDataSet = DB.queryDataSet("FahConditionSettingUtil.queryReference3"
                    , FAHCommonConstant.AI,sql)) {
                while (asstDataSet.hasNext()) {
                    Row row = asstDataSet.next();
                    asstMap.computeIfAbsent(row.getString("fnumber"),o -> new HashMap<>(4))
                            .computeIfAbsent(row.getLong("facctgroupid"),k ->new TreeSet<>())
                            .add(row.getInteger("fseq"));
                    accRuleLineGroupId.add(row.getLong("facctgroupid"));
                }
            }

            sql = new SqlBuilder();
            sql.append("select fr.fnumber, fe.fseq, fe.facctgroupid from t_fah_evt_acctrule fr" +
                    " join t_fah_evt_acctline fe on fr.fid = fe.facctruleid",new Object[0]);
            // Same query shape, matched on the cash flow item column.
            sql.appendIn(" where fe.fcashflowitem ",branchIdList.toArray());
            sql.append(" order by fr.fnumber, fe.fseq", new Object[0]);
            Map<String, Map<Long,Set<Integer>>> cashFlowItemMap = new HashMap<>(8);
            try(DataSet cashFlowItemDataSet = DB.queryDataSet("FahConditionSettingUtil.queryReference3"
                    , FAHCommonConstant.AI,sql)) {
                while (cashFlowItemDataSet.hasNext()) {
                    Row row = cashFlowItemDataSet.next();
                    cashFlowItemMap.computeIfAbsent(row.getString("fnumber"),o -> new HashMap<>(4))
                            .computeIfAbsent(row.getLong("facctgroupid"),k ->new TreeSet<>())
                            .add(row.getInteger("fseq"));
                    accRuleLineGroupId.add(row.getLong("facctgroupid"));
                }
            }

            sql = new SqlBuilder();
            sql.append("select fr.fnumber, fe.fseq, fe.facctgroupid from t_fah_evt_acctrule fr" +
                    " join t_fah_evt_acctline fe on fr.fid = fe.facctruleid",new Object[0]);
            // Same query shape, matched on the supplementary cash flow item column.
            sql.appendIn(" where fe.fcashflowsupitem ",branchIdList.toArray());
            sql.append(" order by fr.fnumber, fe.fseq", new Object[0]);
            Map<String, Map<Long,Set<Integer>>> cashFlowSupItemMap = new HashMap<>(8);
            try(DataSet cashFlowSupItemDataSet = DB.queryDataSet("FahConditionSettingUtil.queryReference3"
                        , FAHCommonConstant.AI,sql)) {
                while (cashFlowSupItemDataSet.hasNext()) {
                    Row row = cashFlowSupItemDataSet.next();
                    cashFlowSupItemMap.computeIfAbsent(row.getString("fnumber"),o -> new HashMap<>(4))
                            .computeIfAbsent(row.getLong("facctgroupid"),k ->new TreeSet<>())
                            .add(row.getInteger("fseq"));
                    accRuleLineGroupId.add(row.getLong("facctgroupid"));
                }
            }

            sql = new SqlBuilder();
            sql.append("select fr.fnumber, fe.fseq, fe.facctgroupid from t_fah_evt_acctrule fr" +
                    " join t_fah_evt_acctline fe on fr.fid = fe.facctruleid",new Object[0]);
            // Same query shape, matched on the cash flow item assist group column.
            sql.appendIn(" where fe.fcashflowitemassgrp ",branchIdList.toArray());
            sql.append(" order by fr.fnumber, fe.fseq", new Object[0]);
            Map<String, Map<Long,Set<Integer>>> cashFlowItemAssMap = new HashMap<>(8);
            try(DataSet cashFlowItemAssDataSet = DB.queryDataSet("FahConditionSettingUtil.queryReference3"
                    , FAHCommonConstant.AI,sql)) {
                while (cashFlowItemAssDataSet.hasNext()) {
                    Row row = cashFlowItemAssDataSet.next();
                    cashFlowItemAssMap.computeIfAbsent(row.getString("fnumber"),o -> new HashMap<>(4))
                            .computeIfAbsent(row.getLong("facctgroupid"),k ->new TreeSet<>())
                            .add(row.getInteger("fseq"));
                    accRuleLineGroupId.add(row.getLong("facctgroupid"));
                }
            }

            // Group ids from all five queries are loaded together in one cache call and mapped to
            // their accounting purpose names. A group id that is not returned gets null in its
            // message.
            Map<Object,DynamicObject> acctPurpose = BusinessDataServiceHelper.loadFromCache(accRuleLineGroupId.toArray(),"fah_evt_acctgroup");
            Map<Long,String> group2PurposeName = new HashMap<>(accRuleLineGroupId.size());
            acctPurpose.forEach((groupId,dyo) ->
                    group2PurposeName.put(ObjectConverterFactory.getLong(groupId),dyo.getDynamicObject("acctpurpose").getString("name"))

            );

            // Sections are written in a fixed order: account, assist dimension, cash flow main
            // item, supplementary item, then cash flow dimension. Inside a section, rule and group
            // order follows HashMap iteration rather than the SQL ORDER BY, while seqs within a
            // group stay ascending.
            StringBuilder sb = new StringBuilder();
            if(!accountMap.isEmpty()) {
                for(Map.Entry<String,Map<Long,Set<Integer>>> entry : accountMap.entrySet()) {
                    for(Map.Entry<Long,Set<Integer>> subEntry : entry.getValue().entrySet()) {
                        sb.append(String.format(ResManager.loadKDString("“%1$s”核算规则下“%2$s”的第“%3$s”行科目字段引用。","FahConditionSettingUtil_4", "fi-ai-business", new Object[0]), entry.getKey(),group2PurposeName.get(subEntry.getKey()),concatSeq(subEntry.getValue()))).append("\r\n");
                    }
                }
            }
            if(!asstMap.isEmpty()) {
                for(Map.Entry<String,Map<Long,Set<Integer>>> entry : asstMap.entrySet()) {
                    for(Map.Entry<Long,Set<Integer>> subEntry : entry.getValue().entrySet()) {
                        sb.append(String.format(ResManager.loadKDString("“%1$s”核算规则下“%2$s”的第“%3$s”行核算维度字段引用。","FahConditionSettingUtil_5", "fi-ai-business", new Object[0]), entry.getKey(),group2PurposeName.get(subEntry.getKey()),concatSeq(subEntry.getValue()))).append("\r\n");
                    }
                }
            }

            if(!cashFlowItemMap.isEmpty()) {
                for(Map.Entry<String,Map<Long,Set<Integer>>> entry : cashFlowItemMap.entrySet()) {
                    for(Map.Entry<Long,Set<Integer>> subEntry : entry.getValue().entrySet()) {
                        sb.append(String.format(ResManager.loadKDString("“%1$s”核算规则下“%2$s”的第“%3$s”行现金流量主表项目字段引用。","FahConditionSettingUtil_6", "fi-ai-business", new Object[0]), entry.getKey(),group2PurposeName.get(subEntry.getKey()),concatSeq(subEntry.getValue()))).append("\r\n");
                    }
                }
            }

            if(!cashFlowSupItemMap.isEmpty()) {
                for(Map.Entry<String,Map<Long,Set<Integer>>> entry : cashFlowSupItemMap.entrySet()) {
                    for(Map.Entry<Long,Set<Integer>> subEntry : entry.getValue().entrySet()) {
                        sb.append(String.format(ResManager.loadKDString("“%1$s”核算规则下“%2$s”的第“%3$s”行现金流量补充资料项目字段引用。","FahConditionSettingUtil_7", "fi-ai-business", new Object[0]), entry.getKey(),group2PurposeName.get(subEntry.getKey()),concatSeq(subEntry.getValue()))).append("\r\n");
                    }
                }
            }

            if(!cashFlowItemAssMap.isEmpty()) {
                for(Map.Entry<String,Map<Long,Set<Integer>>> entry : cashFlowItemAssMap.entrySet()) {
                    for(Map.Entry<Long,Set<Integer>> subEntry : entry.getValue().entrySet()) {
                        sb.append(String.format(ResManager.loadKDString("“%1$s”核算规则下“%2$s”的第“%3$s”行现金流量核算维度字段引用。","FahConditionSettingUtil_8", "fi-ai-business", new Object[0]), entry.getKey(),group2PurposeName.get(subEntry.getKey()),concatSeq(subEntry.getValue()))).append("\r\n");
                    }
                }
            }

            return sb.toString();
        }
    }

    /**
     * Joins the seqs with commas, then deletes the trailing comma. For {2, 5, 7} this gives
     * "2,5,7".
     */
    private static String concatSeq(Set<Integer> seqList) {
        StringBuilder sb = new StringBuilder();
        for(Integer seq  : seqList) {
            sb.append(seq).append(",");
        }
        sb.deleteCharAt(sb.lastIndexOf(","));
        return sb.toString();
    }

    // 按目标字段类型转换单据字段值
    public static Object convertBillFieldValue(Object srcBillFieldValue, EvtRuleRelationFieldMappingDto fieldMappingDto) {
        // Empty input is returned unchanged, so no parsing is tried on it.
        if(StringUtils.isEmpty(srcBillFieldValue)) {
            return srcBillFieldValue;
        }
        // The property is found on the target bill by the last segment of the target field. For
        // "entry.customer", findProperty receives "customer", and an unknown property returns the
        // value unconverted.
        MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(fieldMappingDto.getTargetBill());
        String[] keyItemsTar = StringUtils.split(fieldMappingDto.getTargetField(), false, new char[]{'.'});
        // 取目标字段末段对应的属性
        IDataEntityProperty property = mainEntityType.findProperty(keyItemsTar[keyItemsTar.length -1]);
        if (property == null) {
            return srcBillFieldValue;
        } else {
            // Assist and base-data targets hold ids, so the value's text is parsed to a Long.
            // Non-numeric text raises NumberFormatException to the caller.
            if (property instanceof AssistantProp) {
                return Long.parseLong(srcBillFieldValue.toString());
            } else if (property instanceof BasedataProp) {
                return Long.parseLong(srcBillFieldValue.toString());
            } else if (property instanceof IntegerProp) {
                return Integer.parseInt(srcBillFieldValue.toString());
            } else if (property instanceof LongProp) {
                return Long.parseLong(srcBillFieldValue.toString());
            } else if (property instanceof DecimalProp) {
                return new BigDecimal(srcBillFieldValue.toString());
            } else if (property instanceof TextProp) {
                return String.valueOf(srcBillFieldValue);
            } else if (property.getPropertyType() == String.class) {
                return String.valueOf(srcBillFieldValue);
            } else if (property.getPropertyType() == Integer.class) {
                return Integer.parseInt(srcBillFieldValue.toString());
            } else if (property.getPropertyType() == Long.class || (property.getPropertyType() != null && "long".equals(property.getPropertyType().getName()))) {
                return Long.parseLong(srcBillFieldValue.toString());
            } else {
                return srcBillFieldValue;
            }
        }
    }
}
