/*
 * Holds what one build task reads and shares while it turns source bills into vouchers: the run
 * context, the account book, the source bill type and its entity type, the template, the bill ids,
 * plugin data and many lookup caches that the task's steps fill and read again. Most members are
 * plain getters and setters. The caches start as empty maps, so a getter returns a usable map
 * until a setter replaces it. A few methods derive values: flags read from system parameters, the
 * template name, the voucher settings for the bill type and empty slots for batch function
 * results.
 */
package kd.fi.ai.mservice.builder.context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.flex.FlexProperty;
import kd.bos.entity.function.BatchFuncRunParam;
import kd.bos.entity.function.FunctionManage;
import kd.fi.ai.GenVoucherMemoryMergeTask;
import kd.fi.ai.VCHTemplate;
import kd.fi.ai.builder.AcctBookInfo;
import kd.fi.ai.builder.IBuildVchContext;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.builder.SourceBillInfo;
import kd.fi.ai.builder.plugin.BuildVchPlugProxy;
import kd.fi.ai.builder.plugin.events.PlugCustEntity;
import kd.fi.ai.builder.plugin.events.PlugCustField;
import kd.fi.ai.dap.DapConfig;
import kd.fi.ai.enums.ZeroAmountSysParamEnum;
import kd.fi.ai.function.Function;
import kd.fi.ai.mservice.builder.buildresult.BizVoucher;
import kd.fi.ai.dap.DapCache;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.v2.fah.utils.ParamUtils;

/**
 * State of one build task: one book, one source bill type, one template and the bills it builds,
 * plus the caches the task's steps share while they build the vouchers.
 */
public class SingleTaskContext implements ISingleTaskContext {

    private String taskId;
    /**
     * Held by reference, so anything written into its maps through here lands in the run's context
     * object itself.
     */
    private IBuildVchContext buildVchContext;
    private AcctBookInfo bookInfo;
    private SourceBillInfo sourceBill;
    /**
     * Transient, like plugProxy, funcLib and lock below: Java serialization skips these, so a
     * context restored that way needs them set again through their setters.
     */
    private transient MainEntityType srcEntityType;
    private VCHTemplate template;
    /**
     * The collections from here on start empty rather than null, so callers can add to them
     * straight through the getter. A setter swaps in the caller's own collection, which is then
     * shared with anyone else holding it.
     */
    private List<Object> srcBillIds = new ArrayList<>();
    private List<Long> histBizVchIds = new ArrayList<>();
    private Map<String, PlugCustEntity> custEntities = new HashMap<>();
    private Map<String, PlugCustField> custFields = new HashMap<>();
    private transient BuildVchPlugProxy plugProxy;
    private transient FunctionManage funcLib;
    /**
     * Lookup caches keyed by id or by string. This class only stores them and never fills or
     * clears them itself.
     */
    private Map<Long, DynamicObject> asstmaptypeCache = new HashMap<>();
    private Map<Long, DynamicObject> vchTypeCache = new HashMap<>();
    private Map<String, DynamicObject> vchTypeNameOrgCache = new HashMap<>();
    private Map<Long, DynamicObject> periodCache = new HashMap<>();
    private Map<Long, DynamicObject> orgCache = new HashMap<>();
    private Map<Object, Integer> attachmentCount = new HashMap<>();
    private String groupEntryName;
    private boolean onlyGenGroupEntry;
    private List<Long> entryIds = new ArrayList<>();
    private Map<Object, Integer> attachs = new HashMap<>();
    private Map<String, MainEntityType> baseDateEntityTypeCache = new HashMap<>();
    private Map<String, Boolean> treeEntityMap = new HashMap<>();
    private Map<String, Boolean> asstConditionCache = new HashMap<>();
    private Map<String, FlexProperty> flexProps = new HashMap<>();
    private Map<String, Boolean> orgTypeCache = new HashMap<>();
    private Map<String, DynamicObject> extFieldValueCache = new HashMap<>();
    private Map<Date, Date> shortDataCache = new HashMap<>();
    private Map<String, DynamicObject> cacheCreator = new HashMap<>();
    /**
     * The master-id maps and the new-id sets have getters but no setters, so each stays the same
     * object for the life of the context and changes only through what callers put into it.
     */
    private Map<String, Map<Object, Object>> assItemMasterIDs = new HashMap<>();
    private Map<String, Set<Long>> newAssItemMasterIDs = new HashMap<>();
    private Map<String, Map<Object, Object>> accFactorMasterIDs = new HashMap<>();
    private Map<String, Set<Long>> newAccFactorMasterIDs = new HashMap<>();
    private Map<String, String> mappingTreeFactorLongNumber = new HashMap<>();
    private Set<String> newMappingTreeFactorLongNumber = new HashSet<>();
    private Map<String, Map<Object, Object>> fixAssItemMasterIDs = new HashMap<>();
    private Map<Long, String> cfItemNumberCache = new HashMap<>();
    private Map<String, Boolean> reCompileCache = new HashMap<>();
    private boolean showInfo;
    private String opr;
    private Map<String, Map<String, Object>> customKey = new HashMap<>();
    private String buildType;
    private String reOper;
    /**
     * This flag and voucherByAcct start as FALSE and are only ever set from boolean expressions,
     * so their is-methods never return null.
     */
    private Boolean enableBizVoucherByOrg = Boolean.FALSE;
    private Boolean enableBizVoucher = Boolean.FALSE;
    private Boolean voucherByAcct = Boolean.FALSE;
    private Map<Long, DynamicObject> booktypeCache = new HashMap<>();
    /**
     * Transient, so Java serialization skips it.
     */
    private transient Object lock = new Object();
    private Map<String, Boolean> isNeedGetValueByBizasst = new HashMap<>();
    private String attachmentType;
    private String templateEntityName;
    private Map<String,String> commonAndSourceFieldcol = new HashMap<>();
    private Set<String> dulipyCustomkeyCol = new HashSet<>();
    private GenVoucherMemoryMergeTask genVoucherMemoryMergeTask;
    private ZeroAmountSysParamEnum zeroAmountGenEntryParam;
    private boolean priceAutoCal;
    /**
     * Set only from a primitive in setPreBuild, so isPreBuild never returns null.
     */
    private Boolean preBuild = Boolean.FALSE;
    private boolean buildBizvoucherFromMidle;
    private boolean vchTemplatePreVoucher;
    /**
     * Starts at SysParamConfig's default size until setParallelEntryJoinResultMaxSize overrides it
     * for this task.
     */
    private int parallelEntryJoinResultMaxSize = SysParamConfig.PARALLEL_ENTRY_JOIN_RESULT_MAX_SIZE_DEFAULT;
    private Set<Long> reBillLockFormMutexL = new HashSet<>();
    private Map<String, DynamicObject> glVoucherDoMap = new HashMap<>();
    private Map<String, Boolean> entryFilterCache = new HashMap<>();
    private String curr_succIds_cacheKey;
    private Map<Long, BizVoucher> midBizVoucher = new HashMap<>();
    private Map<Long, Map<String, Object>> accAssMap = new HashMap<>();
    private Map<Long, Map<String, Object>> cfMainAssMap = new HashMap<>();
    /**
     * Final, so these maps live as long as the context. Keys are matched by the equals and
     * hashCode of Function and BatchFuncRunParam.
     */
    private final Map<Function, Object> batchFunValues = new HashMap<>();
    private final Map<BatchFuncRunParam, Object> bosBatchFunValues = new HashMap<>();

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public IBuildVchContext getBuildVchContext() {
        return buildVchContext;
    }

    @Override
    public void setBuildVchContext(IBuildVchContext buildVchContext) {
        this.buildVchContext = buildVchContext;
    }

    @Override
    public AcctBookInfo getBookInfo() {
        return bookInfo;
    }

    @Override
    public void setBookInfo(AcctBookInfo bookInfo) {
        this.bookInfo = bookInfo;
    }

    @Override
    public SourceBillInfo getSourceBill() {
        return sourceBill;
    }

    /**
     * Only sourceBill changes; srcEntityType is set separately through setSrcEntityType.
     */
    @Override
    public void setSourceBill(SourceBillInfo srcEntityType) {
        this.sourceBill = srcEntityType;
    }

    @Override
    public MainEntityType getSrcEntityType() {
        // Null until setSrcEntityType runs, and again after Java deserialization, since the field
        // is transient.
        return srcEntityType;
    }

    @Override
    public void setSrcEntityType(MainEntityType srcEntityType) {
        this.srcEntityType = srcEntityType;
    }

    @Override
    public VCHTemplate getTemplate() {
        return template;
    }

    @Override
    public void setTemplate(VCHTemplate vchTemplate) {
        this.template = vchTemplate;
    }

    @Override
    public List<Object> getSrcBillIds() {
        // Returns the list itself, so adding or removing ids through it changes this context's
        // list.
        return srcBillIds;
    }

    @Override
    public void setSrcBillIds(List<Object> srcBillIds) {
        this.srcBillIds = srcBillIds;
    }

    @Override
    public List<Long> getHistBizVchIds() {
        return histBizVchIds;
    }

    @Override
    public void setHistBizVchIds(List<Long> histBizVchIds) {
        this.histBizVchIds = histBizVchIds;
    }

    @Override
    public Map<String, PlugCustEntity> getCustEntities() {
        return custEntities;
    }

    @Override
    public void setCustEntities(Map<String, PlugCustEntity> custEntities) {
        this.custEntities = custEntities;
    }

    @Override
    public Map<String, PlugCustField> getCustFields() {
        return custFields;
    }

    @Override
    public void setCustFields(Map<String, PlugCustField> custFields) {
        this.custFields = custFields;
    }

    @Override
    public BuildVchPlugProxy getPlugProxy() {
        return plugProxy;
    }

    @Override
    public void setPlugProxy(BuildVchPlugProxy plugProxy) {
        this.plugProxy = plugProxy;
    }

    @Override
    public FunctionManage getFuncLib() {
        return funcLib;
    }

    @Override
    public void setFuncLib(FunctionManage funcLib) {
        this.funcLib = funcLib;
    }

    @Override
    public Map<Long, DynamicObject> getAsstmaptypeCache() {
        return asstmaptypeCache;
    }

    @Override
    public void setAsstmaptypeCache(Map<Long, DynamicObject> asstmaptypeCache) {
        this.asstmaptypeCache = asstmaptypeCache;
    }

    @Override
    public Map<Long, DynamicObject> getVchTypeCache() {
        return vchTypeCache;
    }

    @Override
    public void setVchTypeCache(Map<Long, DynamicObject> vchTypeCache) {
        this.vchTypeCache = vchTypeCache;
    }

    @Override
    public Map<String, DynamicObject> getVchTypeNameOrgCache() {
        return vchTypeNameOrgCache;
    }

    @Override
    public void setVchTypeNameOrgCache(Map<String, DynamicObject> vchTypeNameOrgCache) {
        this.vchTypeNameOrgCache = vchTypeNameOrgCache;
    }

    @Override
    public Map<Long, DynamicObject> getPeriodCache() {
        return periodCache;
    }

    @Override
    public void setPeriodCache(Map<Long, DynamicObject> periodCache) {
        this.periodCache = periodCache;
    }

    @Override
    public Map<Long, DynamicObject> getOrgCache() {
        return orgCache;
    }

    @Override
    public void setOrgCache(Map<Long, DynamicObject> orgCache) {
        this.orgCache = orgCache;
    }

    @Override
    public Map<Object, Integer> getAttachmentCount() {
        return attachmentCount;
    }

    @Override
    public void setAttachmentCount(Map<Object, Integer> attachmentCount) {
        this.attachmentCount = attachmentCount;
    }

    @Override
    public String getGroupEntryName() {
        return groupEntryName;
    }

    @Override
    public void setGroupEntryName(String groupEntryName) {
        this.groupEntryName = groupEntryName;
    }

    @Override
    public boolean isOnlyGenGroupEntry() {
        return onlyGenGroupEntry;
    }

    @Override
    public void setOnlyGenGroupEntry(boolean onlyGenGroupEntry) {
        this.onlyGenGroupEntry = onlyGenGroupEntry;
    }

    @Override
    public List<Long> getEntryIds() {
        return entryIds;
    }

    @Override
    public void setEntryIds(List<Long> entryIds) {
        this.entryIds = entryIds;
    }

    @Override
    public Map<Object, Integer> getAttachs() {
        return attachs;
    }

    @Override
    public void setAttachs(Map<Object, Integer> attachs) {
        this.attachs = attachs;
    }

    @Override
    public Map<String, MainEntityType> getBaseDateEntityTypeCache() {
        return baseDateEntityTypeCache;
    }

    @Override
    public void setBaseDateEntityTypeCache(Map<String, MainEntityType> baseDateEntityTypeCache) {
        this.baseDateEntityTypeCache = baseDateEntityTypeCache;
    }

    @Override
    public Map<String, Boolean> getTreeEntityMap() {
        return treeEntityMap;
    }

    @Override
    public void setTreeEntityMap(Map<String, Boolean> treeEntityMap) {
        this.treeEntityMap = treeEntityMap;
    }

    @Override
    public Map<String, Boolean> getAsstConditionCache() {
        return asstConditionCache;
    }

    @Override
    public void setAsstConditionCache(Map<String, Boolean> asstConditionCache) {
        this.asstConditionCache = asstConditionCache;
    }

    @Override
    public Map<String, FlexProperty> getFlexProps() {
        return flexProps;
    }

    @Override
    public void setFlexProps(Map<String, FlexProperty> flexProps) {
        this.flexProps = flexProps;
    }

    @Override
    public Map<String, Boolean> getOrgTypeCache() {
        return orgTypeCache;
    }

    @Override
    public void setOrgTypeCache(Map<String, Boolean> orgTypeCache) {
        this.orgTypeCache = orgTypeCache;
    }

    @Override
    public Map<String, DynamicObject> getExtFieldValueCache() {
        return extFieldValueCache;
    }

    @Override
    public void setExtFieldValueCache(Map<String, DynamicObject> extFieldValueCache) {
        this.extFieldValueCache = extFieldValueCache;
    }

    /**
     * Keyed by java.util.Date, whose equals compares the exact millisecond, so two dates on the
     * same day with different times are separate keys.
     */
    @Override
    public Map<Date, Date> getShortDataCache() {
        return shortDataCache;
    }

    @Override
    public void setShortDataCache(Map<Date, Date> shortDataCache) {
        this.shortDataCache = shortDataCache;
    }

    @Override
    public Map<String, DynamicObject> getCacheCreator() {
        return cacheCreator;
    }

    @Override
    public void setCacheCreator(Map<String, DynamicObject> cacheCreator) {
        this.cacheCreator = cacheCreator;
    }

    /**
     * No matching setter: callers always get this same map and fill it in place.
     */
    @Override
    public Map<String, Map<Object, Object>> getAssItemMasterIDs() {
        return assItemMasterIDs;
    }

    @Override
    public Map<String, Set<Long>> getNewAssItemMasterIDs() {
        return newAssItemMasterIDs;
    }

    @Override
    public Map<String, Map<Object, Object>> getAccFactorMasterIDs() {
        return accFactorMasterIDs;
    }

    @Override
    public Map<String, Set<Long>> getNewAccFactorMasterIDs() {
        return newAccFactorMasterIDs;
    }

    @Override
    public Map<String, String> getMappingTreeFactorLongNumber() {
        return mappingTreeFactorLongNumber;
    }

    @Override
    public Set<String> getNewMappingTreeFactorLongNumber() {
        return newMappingTreeFactorLongNumber;
    }

    @Override
    public Map<String, Map<Object, Object>> getFixAssItemMasterIDs() {
        return fixAssItemMasterIDs;
    }

    @Override
    public Map<Long, String> getCfItemNumberCache() {
        return cfItemNumberCache;
    }

    @Override
    public void setCfItemNumberCache(Map<Long, String> cfItemNumberCache) {
        this.cfItemNumberCache = cfItemNumberCache;
    }

    @Override
    public Map<String, Boolean> getReCompileCache() {
        return reCompileCache;
    }

    @Override
    public void setReCompileCache(Map<String, Boolean> reCompileCache) {
        this.reCompileCache = reCompileCache;
    }

    @Override
    public boolean getShowInfo() {
        // False until setShowInfo runs. The value is not refreshed afterwards, so a parameter
        // change only shows in a context that calls setShowInfo again.
        return showInfo;
    }

    @Override
    public String getOpr() {
        return opr;
    }

    @Override
    public void setOpr(String opr) {
        this.opr = opr;
    }

    @Override
    public Map<String, Map<String, Object>> getCustomKey() {
        return customKey;
    }

    @Override
    public void setCustomKey(Map<String, Map<String, Object>> customKey) {
        this.customKey = customKey;
    }

    @Override
    public String getBuildType() {
        return buildType;
    }

    @Override
    public void setBuildType(String buildType) {
        this.buildType = buildType;
    }

    @Override
    public String getReOper() {
        return reOper;
    }

    @Override
    public void setReOper(String reOper) {
        this.reOper = reOper;
    }

    @Override
    public Boolean isEnableBizVoucherByOrg() {
        // FALSE until setEnableBizVoucherByOrg runs.
        return enableBizVoucherByOrg;
    }

    @Override
    public Boolean isEnableBizVoucher() {
        return enableBizVoucher;
    }

    @Override
    public Boolean isVoucherByAcct() {
        // FALSE until setVoucherByAcct runs, and fixed from then on.
        return voucherByAcct;
    }

    @Override
    public Map<Long, DynamicObject> getBooktypeCache() {
        return booktypeCache;
    }

    @Override
    public void setBooktypeCache(Map<Long, DynamicObject> booktypeCache) {
        this.booktypeCache = booktypeCache;
    }

    @Override
    public Object getLock() {
        // The monitor object this context hands out.
        return lock;
    }

    @Override
    public void setLock(Object lock) {
        // Lets several contexts share one monitor. Threads already holding the old object are not
        // excluded by the new one.
        this.lock = lock;
    }

    @Override
    public Map<String, Boolean> getIsNeedGetValueByBizasst() {
        return isNeedGetValueByBizasst;
    }

    @Override
    public void setIsNeedGetValueByBizasst(Map<String, Boolean> isNeedGetValueByBizasst) {
        this.isNeedGetValueByBizasst = isNeedGetValueByBizasst;
    }

    @Override
    public void setAttachmentType(String aiCacheKey) {
        // Stores the given string as it stands.
        this.attachmentType = aiCacheKey;
    }

    @Override
    public String getAttachmentType() {
        return attachmentType;
    }

    @Override
    public String getTemplateEntityName() {
        return templateEntityName;
    }

    @Override
    public void setTemplateEntityName(String entityName) {
        this.templateEntityName = entityName;
    }

    @Override
    public Map<String,String> getCommonAndSourceFieldcol() {
        return commonAndSourceFieldcol;
    }

    @Override
    public void setCommonAndSourceFieldcol(Map<String,String> commonAndSourceFieldcol) {
        this.commonAndSourceFieldcol = commonAndSourceFieldcol;
    }

    @Override
    public Set<String> getDulipyCustomkeyCol() {
        return dulipyCustomkeyCol;
    }

    @Override
    public void setDulipyCustomkeyCol(Set<String> dulipyCustomkeyCol) {
        this.dulipyCustomkeyCol = dulipyCustomkeyCol;
    }

    @Override
    public GenVoucherMemoryMergeTask getGenVoucherMemoryMergeTask() {
        return genVoucherMemoryMergeTask;
    }

    @Override
    public void setGenVoucherMemoryMergeTask(GenVoucherMemoryMergeTask genVoucherMemoryMergeTask) {
        this.genVoucherMemoryMergeTask = genVoucherMemoryMergeTask;
    }

    @Override
    public ZeroAmountSysParamEnum getZeroAmountGenEntryParam() {
        // No default: this is null until setZeroAmountGenEntryParam runs, and a switch over a null
        // enum throws a NullPointerException, so callers must check for null first.
        return zeroAmountGenEntryParam;
    }

    @Override
    public void setZeroAmountGenEntryParam(ZeroAmountSysParamEnum zeroAmountSysParam) {
        this.zeroAmountGenEntryParam = zeroAmountSysParam;
    }

    @Override
    public boolean isPriceAutoCal() {
        return priceAutoCal;
    }

    @Override
    public void setPriceAutoCal(boolean priceAutoCalEnable) {
        this.priceAutoCal = priceAutoCalEnable;
    }

    @Override
    public Boolean isPreBuild() {
        // Boxed getter over a value that starts as FALSE and is set only from a primitive.
        return preBuild;
    }

    @Override
    public void setPreBuild(boolean isPreBuildParam) {
        this.preBuild = isPreBuildParam;
    }

    @Override
    public boolean isBuildBizvoucherFromMidle() {
        return buildBizvoucherFromMidle;
    }

    @Override
    public void setBuildBizvoucherFromMidle(boolean buildBizvoucherFromMidle) {
        this.buildBizvoucherFromMidle = buildBizvoucherFromMidle;
    }

    @Override
    public boolean isVchTemplatePreVoucher() {
        return vchTemplatePreVoucher;
    }

    @Override
    public void setVchTemplatePreVoucher(boolean isVchTemplatePreVoucher) {
        this.vchTemplatePreVoucher = isVchTemplatePreVoucher;
    }

    @Override
    public int getParallelEntryJoinResultMaxSize() {
        return parallelEntryJoinResultMaxSize;
    }

    @Override
    public void setParallelEntryJoinResultMaxSize(int parallelEntryJoinResultMaxSize) {
        this.parallelEntryJoinResultMaxSize = parallelEntryJoinResultMaxSize;
    }

    @Override
    public Set<Long> getReBillLockFormMutexL() {
        return reBillLockFormMutexL;
    }

    @Override
    public void setReBillLockFormMutexL(Set<Long> ids) {
        this.reBillLockFormMutexL = ids;
    }

    @Override
    public Map<String, DynamicObject> getGlVoucherDoMap() {
        return glVoucherDoMap;
    }

    @Override
    public void setGlVoucherDoMap(Map<String, DynamicObject> glVoucherDoMap) {
        this.glVoucherDoMap = glVoucherDoMap;
    }

    @Override
    public Map<String, Boolean> getEntryFilterCache() {
        return entryFilterCache;
    }

    @Override
    public String getcurr_succIds_cacheKey() {
        // Null until setcurr_succIds_cacheKey runs.
        return curr_succIds_cacheKey;
    }

    @Override
    public void setcurr_succIds_cacheKey(String cacheKey) {
        this.curr_succIds_cacheKey = cacheKey;
    }

    @Override
    public Map<Long, BizVoucher> getMidBizVoucher() {
        return midBizVoucher;
    }

    @Override
    public void setMidBizVoucher(Map<Long, BizVoucher> midBizVoucher) {
        this.midBizVoucher = midBizVoucher;
    }

    @Override
    public Map<Long, Map<String, Object>> getAccAssMap() {
        return accAssMap;
    }

    @Override
    public void setAccAssMap(Map<Long, Map<String, Object>> accAssMap) {
        this.accAssMap = accAssMap;
    }

    @Override
    public Map<Long, Map<String, Object>> getCfMainAssMap() {
        return cfMainAssMap;
    }

    @Override
    public void setCfMainAssMap(Map<Long, Map<String, Object>> cfMainAssMap) {
        this.cfMainAssMap = cfMainAssMap;
    }

    @Override
    public String getTemplateName() {
        // Gives null while no template is set instead of throwing.
        return template == null ? null : template.getName();
    }

    /** The source bill's voucher settings (ai_dapconfig), for the template's event class. */
    @Override
    public DapConfig getDapConfig() {
        if (sourceBill == null) {
            // Without a source bill there is no entity number to look up.
            return null;
        }
        // With a template, the lookup is narrowed by the template's event class id; without one,
        // only the bill type's entity number is used.
        return template == null ? DapCache.getDapConfigCache(sourceBill.getEntityNumber())
            : DapCache.getDapConfigCache(sourceBill.getEntityNumber(), template.getEventClassId());
    }

    /** Detailed build messages are shown when the system parameter "showInfo" is on. */
    @Override
    public void setShowInfo(Long orgId, Long bookId) {
        // Boolean.parseBoolean returns true only for "true" in any letter case. A missing
        // parameter, which defaults to "false", or a value such as "1" or "yes" leaves the flag
        // off.
        this.showInfo = Boolean.parseBoolean(SysParamConfig.get("showInfo", "false"));
    }

    @Override
    public void setEnableBizVoucherByOrg(Long org) {
        // Null is checked before the unboxing comparison with 0L, so a null org gives false
        // without a NullPointerException, and && stops there, so ParamUtils is not asked. Example:
        // org 100 with the client check true gives TRUE; org 0 gives FALSE either way.
        this.enableBizVoucherByOrg = org != null && org != 0L && ParamUtils.isNewClientOfBizVoucher();
    }

    @Override
    public void setEnableBizVoucher() {
        // Same client check as setEnableBizVoucherByOrg, without the org condition.
        this.enableBizVoucher = ParamUtils.isNewClientOfBizVoucher();
    }

    /** Entries without an account are kept when the system parameter "voucherByAcct" is on. */
    @Override
    public void setVoucherByAcct(Long bookId) {
        // Parsed the same way as showInfo: only a case-insensitive "true" turns it on.
        this.voucherByAcct = Boolean.parseBoolean(SysParamConfig.get("voucherByAcct", "false"));
    }

    @Override
    public Map<Function, Object> getBatchFunValues() {
        // Returns the live map, so results written through it are what later readers see.
        return batchFunValues;
    }

    /** New calls start without a value until the batch is run. */
    @Override
    public void addBatchFunVars(Set<Function> batchFunVars) {
        for (Function f : batchFunVars) {
            // putIfAbsent keeps any value already stored, so adding a set again never wipes
            // computed results. Example: with {f1=3}, adding {f1, f2} gives {f1=3, f2=null};
            // HashMap accepts the null value.
            batchFunValues.putIfAbsent(f, null);
        }
    }

    @Override
    public Map<BatchFuncRunParam, Object> getBosBatchFunValues() {
        return bosBatchFunValues;
    }

    @Override
    public void addBosBatchFunVars(Set<BatchFuncRunParam> bosBatchFunVars) {
        for (BatchFuncRunParam p : bosBatchFunVars) {
            // Same rule for platform batch calls: existing results stay, and new parameters get a
            // null value.
            bosBatchFunValues.putIfAbsent(p, null);
        }
    }
}
