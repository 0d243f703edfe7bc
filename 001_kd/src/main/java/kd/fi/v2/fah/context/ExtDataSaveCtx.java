/*
 * Holds the state of one save of extended data, split per data model and organization into Ctx
 * objects that keep the entities by number, the numbers that failed validation, grouped error
 * messages and an ID converter bound to the organization. initCtx must run first to choose the
 * current Ctx, because most accessors read currentCtx. It also loads each model's configuration
 * once from the cache service and builds the field-to-validator chains and the model/table number
 * maps. Validation errors go through addErrorMsg, which marks the root bill as failed and records
 * a lock ID. addSuccessOrFailedExtDataSdo then sorts each record into the success or failed
 * collections.
 */
package kd.fi.v2.fah.context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.entity.ExtendedDataEntity;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.cache.cacheservice.DataModelCfgCacheService;
import kd.fi.v2.fah.cache.cacheservice.FAHDataCacheMgr;
import kd.fi.v2.fah.constant.enums.DefaultDataFieldGroupEnum;
import kd.fi.v2.fah.constant.enums.FieldPropEnum;
import kd.fi.v2.fah.converters.basedata.IDConverterHelper;
import kd.fi.v2.fah.models.dynamic.SimpleDynamicObject;
import kd.fi.v2.fah.models.modeling.impl.DataModelCfg;
import kd.fi.v2.fah.models.modeling.impl.DataModelFieldCfg;
import kd.fi.v2.fah.models.modeling.impl.DataModelFieldCollection;
import kd.fi.v2.fah.models.modeling.impl.DataModelFieldPropCfg;
import kd.fi.v2.fah.utils.ExtDataSdoHelper;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.validator.AbValidatorChain;
import kd.fi.v2.fah.validator.MsgInfo;
import kd.fi.v2.fah.validator.ValidatorFactory;

public class ExtDataSaveCtx {
    public static final int DEFAULT_CAPACITY = 8;
    /**
     * Kept as a string because it is the fallback passed to SysParamConfig.get; the result is
     * parsed with Integer.parseInt while the object is built, so a non-numeric setting throws
     * NumberFormatException in the constructor.
     */
    private static final String DEFAULT_ERROR_MSG_MAX_COUNT = "10";// 一个扩展数据分组单据默认最大错误消息数（父子分录算一笔数据）
    /**
     * 各扩展数据及与其相关的信息：数据类型（扩展数据实体）、组织、单据IDs
     */
    private final Map<String, Map<Long, Ctx>> ctxMap = new HashMap<>(ExtDataSaveCtx.DEFAULT_CAPACITY);
    /**
     * Model number to main table name; metaModelMap holds the reverse. Both are filled only in
     * prepareFieldCfgAndValidatorsMap, so two models sharing one table leave the later model in
     * metaModelMap.
     */
    private final Map<String, String> modelMetaMap = new HashMap<>(ExtDataSaveCtx.DEFAULT_CAPACITY);
    private final Map<String, String> metaModelMap = new HashMap<>(ExtDataSaveCtx.DEFAULT_CAPACITY);
    /**
     * Entries are model ID plus data number strings, in the order added; as a list it keeps
     * duplicates.
     */
    private final List<String> headErrorList = new LinkedList<>();
    /**
     * 并发加锁的ID（包含正常和错误的）
     */
    private Set<Object> lockIds = new HashSet<>(ExtDataSaveCtx.DEFAULT_CAPACITY);
    /**
     * 加锁的（错误的）ID
     */
    private final Set<Object> errorLockIds = new HashSet<>(ExtDataSaveCtx.DEFAULT_CAPACITY);

    /**
     * 所有异常信息
     */
    private final List<MsgInfo> allMsgInfo = new LinkedList<>();
    /**
     * 所有异常信息NeedSave内的
     */
    private final List<MsgInfo> allMsgInfoNeedSave = new LinkedList<>();
    /**
     * 所有成功的扩展数据
     */
    private final List<ExtendedDataEntity> allSuccessExtData = new LinkedList<>();
    /**
     * 所有失败的扩展数据
     */
    private final List<ExtendedDataEntity> allFailedExtData = new LinkedList<>();
    /**
     * 所有成功的扩展数据Sdo
     */
    private final Map<String, List<SimpleDynamicObject>> allSuccessExtDatasdoMap = new HashMap<>(DEFAULT_CAPACITY);
    /**
     * 所有失败的扩展数据Sdo
     */
    private final Map<String, List<SimpleDynamicObject>> allFailedExtDatasdoMap = new HashMap<>(DEFAULT_CAPACITY);
    /**
     * 所有字段配置及校验器：包含所有数据模型ID、数据模型对象、字段配置对象、字段名称映射、字段及校验器映射
     */
    private final ModelCfgAndValidators modelCfgAndValidators = new ModelCfgAndValidators();
    /**
     * Fetched once, when the context is built.
     */
    private final DataModelCfgCacheService dataModelCfgCacheService = FAHDataCacheMgr.instance.getDataModelCfgCacheService();
    /**
     * 已生成凭证的事件
     */
    private Map<Long, Set<String>> hasVoucherEvts;
    /**
     * 一个扩展数据分组单据默认最大错误消息数（父子分录算一笔数据），默认10
     */
    private final int errorMsgMaxCount = Integer.parseInt(SysParamConfig.get("fi.fah.extdata.error.msg.max.count", DEFAULT_ERROR_MSG_MAX_COUNT));
    /**
     * Receives this context during field initialization; currentCtx is still null then, so calls
     * on it that need the current model only work after initCtx.
     */
    private final ExtDataSdoHelper extDataSdoHelper = new ExtDataSdoHelper(this);
    /**
     * 当前数据模型及组织所对应上下文
     */
    private Ctx currentCtx;

    /**
     * Stores the caller's map as is; getHasVoucherEvts returns that same reference.
     */
    public void setHasVoucher(final Map<Long, Set<String>> hasVoucherEvts) {
        this.hasVoucherEvts = hasVoucherEvts;
    }

    public Map<Long, Set<String>> getHasVoucherEvts() {
        return this.hasVoucherEvts;
    }

    /**
     * Makes currentCtx the Ctx stored in ctxMap for a model and organization, creating it on
     * first use. A repeated pair therefore reuses the stored Ctx.
     */
    public void initCtx(String modelNum, Long orgId) {
        // 初始化上下文
        currentCtx = this.ctxMap.computeIfAbsent(modelNum, k -> new HashMap<>())
                .computeIfAbsent(orgId, k -> new Ctx(modelNum, orgId));
        // Set on every call, even for a reused Ctx, because MsgInfoGroup reads the message cap and
        // the shared allMsgInfo list through this link.
        currentCtx.setParent(this);
        // Runs after currentCtx is set; the accessors below look up this model's configuration by
        // currentCtx.modelNum.
        this.prepareFieldCfgAndValidatorsMap(modelNum);
    }

    /**
     * Loads a model's configuration at most once per context. The contains check matches on the
     * model number, and ModelCfgAndValidators stores under modelCfg.getNumber(), so the two must
     * agree for the skip to happen.
     */
    private void prepareFieldCfgAndValidatorsMap(String modelNum) {
        if (this.modelCfgAndValidators.contains(modelNum)) {
            return;
        }
        // Reads from the cache service; getMainTableName is called right away, so the model must
        // exist in the cache.
        DataModelCfg modelCfg = this.dataModelCfgCacheService
                .loadFromCache(modelNum);
        String metaEntityNum = modelCfg.getMainTableName();
        this.modelMetaMap.put(modelNum, metaEntityNum);
        this.metaModelMap.put(metaEntityNum, modelNum);
        this.modelCfgAndValidators.add(new ModelCfgAndValidator(modelCfg));
    }

    /**
     * Keyed by field item key; holds only enabled fields that have an API field name, each paired
     * with its validator chain.
     */
    public Map<String, PairTuple<DataModelFieldCfg, AbValidatorChain>> getFieldCfgAndValidatorsMap() {
        return this.modelCfgAndValidators
                .getFieldCfgAndValidatorsMap(this.currentCtx.modelNum);
    }

    /**
     * Maps input (API) field names to model field numbers, plus the short names of sub-entry
     * collections mapped to themselves.
     */
    public Map<String, String> getFieldNumMap() {
        return this.modelCfgAndValidators
                .getFieldNumMap(this.currentCtx.modelNum);
    }

    /**
     * Looks in allFieldCfgMap, which also holds disabled fields and fields without an API name; an
     * unknown number gives null.
     */
    public DataModelFieldCfg getFieldCfg(String fieldNum) {
        ModelCfgAndValidator modelCfgAndValidator = this.modelCfgAndValidators.modelMap.get(this.currentCtx.modelNum);
        return modelCfgAndValidator.fieldCfgMap.get(fieldNum);
    }

    public IDConverterHelper getConverterHelper() {
        return this.currentCtx.converterHelper;
    }

    public void addRequiredConditionField(final String fieldNum) {
        this.currentCtx.addRequiredConditionField(fieldNum);
    }

    public void addErrorMsg(String msg, DataModelFieldCfg fieldCfg,
                            SimpleDynamicObject sdo, Object fieldValue) {
        // The lock key joins the model master ID and the root bill number with no separator; for
        // example master ID 100 and number "EXT001" give "100EXT001".
        Long modelId = fieldCfg.getParent().getParent().getMasterId();
        // Uses the root record, so an error on an entry row fails and locks the whole bill.
        String extDataNum = getExtDataNum(sdo);
        addErrorLockId(modelId + extDataNum);
        currentCtx.addErrorMsg(msg, fieldCfg, sdo, fieldValue);
    }

    public void addHeadError(String modelIdAndDataNum) {
        this.headErrorList.add(modelIdAndDataNum);
    }

    public List<String> getHeadErrorList() {
        return headErrorList;
    }

    /**
     * A set, so repeated errors on the same bill add the key once.
     */
    public void addErrorLockId(String modelIdAndDataNum) {
        this.errorLockIds.add(modelIdAndDataNum);
    }

    public Set<Object> getErrorLockIds() {
        return errorLockIds;
    }

    /**
     * Keyed by data number within the current model and organization; a second entity with the
     * same number replaces the first.
     */
    public void addExtData(String extDataNum, ExtendedDataEntity extData) {
        this.currentCtx.dataNumMap.put(extDataNum, extData);
    }

    public Map<String, ExtendedDataEntity> getExtDataMap() {
        return this.currentCtx.dataNumMap;
    }

    public String getCurrentModelNum() {
        return this.currentCtx.modelNum;
    }

    public ExtDataSdoHelper getExtDataSdoHelper() {
        return this.extDataSdoHelper;
    }

    public Map<String, DataModelFieldCfg> getFieldCfgMap() {
        return this.modelCfgAndValidators.modelMap.get(this.currentCtx.modelNum).fieldCfgMap;
    }

    /**
     * Translates the table name to a model number first, so the table must belong to a model
     * already loaded through initCtx.
     */
    public Map<String, DataModelFieldCfg> getFieldCfgMap(String metaEntityNum) {
        return this.modelCfgAndValidators.modelMap.get(transToModelNum(metaEntityNum)).fieldCfgMap;
    }

    public String transToModelNum(String metaEntityNum) {
        return metaModelMap.get(metaEntityNum);
    }

    public String transToMetaNum(String modelNum) {
        return modelMetaMap.get(modelNum);
    }

    /**
     * Sorts one record by its "number": a number in errorExtDataSet fails, any other succeeds.
     * Failed records are collected only when saveDefault is true; otherwise they are left out of
     * both result sets. The number must be the root bill number, since errors are recorded under
     * getRoot().
     */
    public void addSuccessOrFailedExtDataSdo(SimpleDynamicObject extDataSdo, boolean saveDefault) {
        String extDataNum = extDataSdo.getString("number");

        if (this.currentCtx.errorExtDataSet.contains(extDataNum)) {
            if (saveDefault) {
                ExtendedDataEntity errorData = this.currentCtx.dataNumMap.get(extDataNum);

                // Marks a failed record in two places: status "3" on the entity and billstatus "F"
                // on the record, which goes into the failed map under the current model number.
                errorData.setValue("status", "3");
                this.allFailedExtData.add(errorData);

                extDataSdo.set("billstatus", "F");
                this.allFailedExtDatasdoMap.computeIfAbsent(this.currentCtx.modelNum, k -> new LinkedList<>()).add(extDataSdo);
            }
        } else {
            // Looks the entity up by number in the current Ctx; if addExtData was never called for
            // this number, null is added.
            this.getAllSuccessExtData().add(this.currentCtx.dataNumMap.get(extDataNum));
            this.allSuccessExtDatasdoMap.computeIfAbsent(this.currentCtx.modelNum, k -> new LinkedList<>()).add(extDataSdo);
        }
    }

    /**
     * Holds the messages kept across all models and organizations; messages dropped by the
     * per-group cap never reach it.
     */
    public List<MsgInfo> getAllErrorMsgInfo() {
        return this.allMsgInfo;
    }

    /**
     * Needs initCtx to have run for this model and organization first; otherwise the outer or
     * inner lookup returns null.
     */
    public ExtendedDataEntity getExtDataEntity(String modelNum,
                                               Long orgId, String extDataNum) {
        return this.ctxMap.get(modelNum).get(orgId).dataNumMap.get(extDataNum);
    }

    public Set<String> getRequiredFields() {
        return this.currentCtx.requiredCheckConditionFields;
    }

    public void setLockIds(Set<Object> lockIds) {
        this.lockIds = lockIds;
    }

    public Set<Object> getLockIds() {
        return this.lockIds;
    }

    /**
     * Walks every model, organization, bill and field collection group and adds each message whose
     * save flag is set. Additions go to a list kept across calls, so each call appends the flagged
     * messages again.
     */
    public List<MsgInfo> getAllErrorMsgInfoNeedSave() {
        for (Map<Long, Ctx> orgGroup : this.ctxMap.values()) {
            for (Ctx ctx : orgGroup.values()) {
                for (Ctx.MsgInfoGroup msgInfoGroup : ctx.msgInfoGroupMap.values()) {
                    for (List<MsgInfo> msgInfoList : msgInfoGroup.msgInfoGroupMap.values()) {
                        for (MsgInfo msgInfo : msgInfoList) {
                            if (msgInfo.getSaveFlag()) {
                                this.allMsgInfoNeedSave.add(msgInfo);
                            }
                        }
                    }
                }
            }
        }
        return this.allMsgInfoNeedSave;
    }

    public List<ExtendedDataEntity> getAllSuccessExtData() {
        return allSuccessExtData;
    }

    public List<ExtendedDataEntity> getAllFailedExtData() {
        return allFailedExtData;
    }

    public Map<String, List<SimpleDynamicObject>> getAllFailedExtDataSdoMap() {
        return allFailedExtDatasdoMap;
    }

    public Map<String, List<SimpleDynamicObject>> getAllSuccessExtDataSdoMap() {
        return allSuccessExtDatasdoMap;
    }

    public Map<String, String> getModelTables() {
        return this.modelMetaMap;
    }

    public DataModelCfg getModelCfg() {
        String modelNum = this.currentCtx.modelNum;
        return this.modelCfgAndValidators.modelMap.get(modelNum).modelCfg;
    }

    /**
     * Reads the number from the root record, so entry rows report under their bill's number.
     */
    private static String getExtDataNum(final SimpleDynamicObject sdo) {
        return sdo.getRoot().getString("number");
    }

    /**
     * 核算数据及校验上下文（基于组织）
     */
    private static class Ctx {
        private final String modelNum;
        /**
         * Numbers of bills with at least one validation error; addSuccessOrFailedExtDataSdo reads
         * it to choose success or failure.
         */
        private final Set<String> errorExtDataSet = new HashSet<>(DEFAULT_CAPACITY);
        private final Map<String, ExtendedDataEntity> dataNumMap = new HashMap<>(DEFAULT_CAPACITY);
        /**
         * Created per organization, so converted IDs are resolved for that organization.
         */
        private final IDConverterHelper converterHelper;
        private final Set<String> requiredCheckConditionFields = new HashSet<>(DEFAULT_CAPACITY);
        /**
         * Bill number to its messages, grouped further by field collection.
         */
        private final Map<String, MsgInfoGroup> msgInfoGroupMap = new HashMap<>(DEFAULT_CAPACITY);
        /**
         * Assigned in initCtx; null until then.
         */
        private ExtDataSaveCtx parent;

        public Ctx(String modelNum, Long orgId) {
            this.modelNum = modelNum;
            this.converterHelper = new IDConverterHelper(orgId);
        }

        public void setParent(final ExtDataSaveCtx parent) {
            this.parent = parent;
        }

        public void addRequiredConditionField(String fieldNum) {
            this.requiredCheckConditionFields.add(fieldNum);
        }

        public void addErrorMsg(String msg, DataModelFieldCfg fieldCfg,
                                SimpleDynamicObject sdo, Object fieldValue) {
            String extDataNum = getExtDataNum(sdo);

            // The bill is marked failed before the cap is checked, so it fails even when its
            // message is dropped.
            this.errorExtDataSet.add(extDataNum);
            this.msgInfoGroupMap.computeIfAbsent(extDataNum, k -> new MsgInfoGroup(this))
                    .addErrorMsg(msg, fieldCfg, sdo, fieldValue);
        }

        /**
         * Per-bill messages, keyed by the number of the field's collection, so the cap applies per
         * bill and collection.
         */
        private static class MsgInfoGroup {
            private final Ctx parent;
            private final Map<String, List<MsgInfo>> msgInfoGroupMap;

            public MsgInfoGroup(final Ctx parent) {
                this.parent = parent;
                this.msgInfoGroupMap = new HashMap<>(DEFAULT_CAPACITY);
            }

            public void addErrorMsg(String msg, DataModelFieldCfg fieldCfg,
                                    SimpleDynamicObject sdo, Object fieldValue) {
                String groupKey = fieldCfg.getParent().getNumber();
                List<MsgInfo> msgInfoList = this.msgInfoGroupMap.computeIfAbsent(groupKey, k -> new LinkedList<>());
                int errorMsgCount = msgInfoList.size();

                // With the default cap of 10, the eleventh message for one bill and collection is
                // dropped, so the list and allMsgInfo each gain at most 10 from that group.
                if (errorMsgCount >= this.parent.parent.errorMsgMaxCount) {
                    return;
                }
                MsgInfo msgInfo = new MsgInfo(msg, fieldCfg, sdo, fieldValue);
                msgInfoList.add(msgInfo);
                this.parent.parent.allMsgInfo.add(msgInfo);
            }
        }
    }

    /**
     * 模型、实体、字段配置及校验器之间的映射关系（基于数据模型）
     */
    private static class ModelCfgAndValidators {
        /**
         * Keyed by modelCfg.getNumber(), the model number taken from the loaded configuration.
         */
        private final Map<String, ModelCfgAndValidator> modelMap = new HashMap<>(DEFAULT_CAPACITY);

        public ModelCfgAndValidators() {
        }

        public void add(ModelCfgAndValidator modelCfgAndValidator) {
            this.modelMap.put(modelCfgAndValidator.modelNumber,
                    modelCfgAndValidator);
        }

        public boolean contains(String modelNum) {
            return this.modelMap.containsKey(modelNum);
        }

        public Map<String, PairTuple<DataModelFieldCfg, AbValidatorChain>> getFieldCfgAndValidatorsMap(String modelNum) {
            ModelCfgAndValidator modelCfgAndValidator = this.modelMap.get(modelNum);
            return modelCfgAndValidator.fieldCfgAndValidatorsMap;
        }

        public Map<String, String> getFieldNumMap(String modelNum) {
            ModelCfgAndValidator modelCfgAndValidator = this.modelMap.get(modelNum);
            return modelCfgAndValidator.fieldNumMap;
        }
    }

    private static class ModelCfgAndValidator {
        protected String modelNumber;
        private final DataModelCfg modelCfg;
        private final Map<String, DataModelFieldCfg> fieldCfgMap;
        private final Map<String, String> fieldNumMap;
        private final Map<String, PairTuple<DataModelFieldCfg, AbValidatorChain>> fieldCfgAndValidatorsMap;

        /**
         * 初始化模型的字段及校验器
         */
        public ModelCfgAndValidator(DataModelCfg modelCfg) {
            this.modelNumber = modelCfg.getNumber();
            this.modelCfg = modelCfg;
            // Holds all fields, including disabled ones; the maps below cover only a subset.
            this.fieldCfgMap = modelCfg.allFieldCfgMap();
            this.fieldNumMap = new HashMap<>(DEFAULT_CAPACITY);
            this.fieldCfgAndValidatorsMap = new HashMap<>(this.fieldCfgMap.size());
            // 构建输入字段号与字段配置的映射
            for (final DataModelFieldCfg fieldCfg : this.fieldCfgMap.values()) {
                // Only enabled fields with a non-empty API field get a validator chain and an
                // input-name mapping; the rest stay in fieldCfgMap alone.
                if (!StringUtils.isEmpty(fieldCfg.getApifield()) && fieldCfg.getEnable()) {
                    this.fieldCfgAndValidatorsMap.put(fieldCfg.getItemKey(),
                            new PairTuple<>(fieldCfg, chooseValidator(fieldCfg)));

                    // Two fields with the same API name leave the later one in the map.
                    this.fieldNumMap.put(fieldCfg.getApifield(), fieldCfg.getNumber());
                }
            }

            //分组
            for (DataModelFieldCollection fieldCollection : modelCfg.getCollections()) {
                if (fieldCollection.getGroupType() == DefaultDataFieldGroupEnum.ENTRY) {
                    // Level 0 collections are skipped. For deeper ones the last segment after '|'
                    // is mapped to itself; for example "head|entry1" adds "entry1" -> "entry1".
                    if (fieldCollection.getGroupLevel() != 0) {
                        String[] splits = fieldCollection.getNumber().split("\\|");
                        String shortNum = splits[splits.length - 1];
                        this.fieldNumMap.put(shortNum, shortNum);
                    }
                }
            }
        }
    }

    /**
     * Builds one chain per field from its data type. Text, base and assist types get a string
     * check plus a length limit read from MAXLENGTH. Decimal and amount get a number check plus a
     * scale limit read from SCALE. Date gets a string check plus a format check read from
     * DATEFORMAT. Int and bool get one type check each, and any other type gets an empty chain.
     */
    private static AbValidatorChain chooseValidator(final DataModelFieldCfg fieldCfg) {
        AbValidatorChain abValidatorChain = new AbValidatorChain();
        switch (fieldCfg.getDataType()) {
            case BaseProp:
            case AssistProp:
            case String: {
                abValidatorChain.addValidator(ValidatorFactory.getStringInstance());
                DataModelFieldPropCfg lengthCfg = fieldCfg.getProps().get(FieldPropEnum.MAXLENGTH.getNumber());
                // The property value is turned to a string and parsed as an int; for example "50"
                // gives a 50-character limit. The property must be present, and a non-integer
                // value throws NumberFormatException.
                abValidatorChain.addValidator(ValidatorFactory.createTextLengthValidator(Integer.parseInt(lengthCfg.getPropValue().toString())));
                break;
            }
            case Decimal:
            case Amount: {
                abValidatorChain.addValidator(ValidatorFactory.getNumberInstance());
                DataModelFieldPropCfg precisionCfg = fieldCfg.getProps().get(FieldPropEnum.SCALE.getNumber());
                // The scale property is parsed the same way; for example "2" gives a two-decimal
                // limit.
                abValidatorChain.addValidator(ValidatorFactory.createPrecisionValidator(Integer.parseInt(precisionCfg.getPropValue().toString())));
                break;
            }
            case Int:
                abValidatorChain.addValidator(ValidatorFactory.getIntInstance());
                break;
            case Date:{
                abValidatorChain.addValidator(ValidatorFactory.getStringInstance());
                DataModelFieldPropCfg dateFormatCfg = fieldCfg.getProps().get(FieldPropEnum.DATEFORMAT.getNumber());
                abValidatorChain.addValidator(ValidatorFactory.createDateValidator(dateFormatCfg.getPropValue().toString()));
                break;
            }
            case Bool:
                abValidatorChain.addValidator(ValidatorFactory.getBoolInstance());
                break;
            default:
                break;
        }

        return abValidatorChain;
    }
}
