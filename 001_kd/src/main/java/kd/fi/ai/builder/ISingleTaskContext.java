/*
 * Declares the state passed between the wrappers of one voucher-building task. It holds the task
 * identity (task id, build context, account book, source bill, template) and the id lists of bills
 * and historical business vouchers in scope. It also holds many lookup caches keyed by ids or
 * composite strings. Most members are get/set pairs over one value. A few setters take an
 * organization id, a book id or nothing instead of the flag their getter returns. The
 * batch-function members split into an add step that registers expressions and a get step that
 * returns results keyed by those same expressions.
 */
package kd.fi.ai.builder;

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
import kd.fi.ai.builder.plugin.BuildVchPlugProxy;
import kd.fi.ai.builder.plugin.events.PlugCustEntity;
import kd.fi.ai.builder.plugin.events.PlugCustField;
import kd.fi.ai.dap.DapConfig;
import kd.fi.ai.enums.ZeroAmountSysParamEnum;
import kd.fi.ai.function.Function;
import kd.fi.ai.mservice.builder.buildresult.BizVoucher;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 单据标准包装实例间传递参数
 */
@SdkDeprecated
public interface ISingleTaskContext {

    //获取任务编号
    String getTaskId();

    //设置任务编号
    void setTaskId(String taskId);

    //获取IBuildVchContext引用
    IBuildVchContext getBuildVchContext();

    //设置IBuildVchContext引用
    void setBuildVchContext(IBuildVchContext buildVchContext);

    //获取会计账簿信息
    AcctBookInfo getBookInfo();

    //设置会计账簿信息
    void setBookInfo(AcctBookInfo bookInfo);

    //获取原始单据信息
    SourceBillInfo getSourceBill();

    //设置原始单据信息
    void setSourceBill(SourceBillInfo srcEntityType);

    //源单类型元数据
    MainEntityType getSrcEntityType();

    //设置源单类型元数据
    void setSrcEntityType(MainEntityType srcEntityType);

    //使用的凭证模板
    VCHTemplate getTemplate();

    //设置使用的凭证模板
    void setTemplate(VCHTemplate vchTemplate);

    //获取模板编号
    String getTemplateName();

    //单据原创数据配置
    DapConfig getDapConfig();

    //要加入该任务的单据ID列表
    List<Object> getSrcBillIds();

    //设置要加入该任务的单据ID列表
    void setSrcBillIds(List<Object> srcBillIds);

    //要重新生成的历史业务凭证ID
    List<Long> getHistBizVchIds();

    //设置要重新生成的历史业务凭证ID
    void setHistBizVchIds(List<Long> histBizVchIds);

    //单据自定义实体扩展数据
    Map<String, PlugCustEntity> getCustEntities();

    //设置单据自定义实体扩展数据
    void setCustEntities(Map<String, PlugCustEntity> custEntities);

    //交易要素的扩展数据
    Map<String, PlugCustField> getCustFields();

    //设置交易要素的扩展数据
    void setCustFields(Map<String, PlugCustField> custFields);

    //外部插件代理对象
    BuildVchPlugProxy getPlugProxy();

    //设置外部插件代理对象
    void setPlugProxy(BuildVchPlugProxy plugProxy);

    //函数库
    FunctionManage getFuncLib();

    //设置函数库
    void setFuncLib(FunctionManage funcLib);

    //辅助资料缓存
    Map<Long, DynamicObject> getAsstmaptypeCache();

    //设置辅助资料缓存
    void setAsstmaptypeCache(Map<Long, DynamicObject> asstmaptypeCache);

    //记账类型缓存
    Map<Long, DynamicObject> getVchTypeCache();

    //设置记账类型缓存
    void setVchTypeCache(Map<Long, DynamicObject> vchTypeCache);

    //记账类型名称和核算组织缓存
    Map<String, DynamicObject> getVchTypeNameOrgCache();

    //设置记账类型名称和核算组织缓存
    void setVchTypeNameOrgCache(Map<String, DynamicObject> vchTypeNameOrgCache);

    //会计期间缓存
    Map<Long, DynamicObject> getPeriodCache();

    //设置会计期间缓存
    void setPeriodCache(Map<Long, DynamicObject> periodCache);

    //组织缓存
    Map<Long, DynamicObject> getOrgCache();

    //设置组织缓存
    void setOrgCache(Map<Long, DynamicObject> orgCache);

    //附件数量缓存
    Map<Object, Integer> getAttachmentCount();

    //设置附件数量缓存
    void setAttachmentCount(Map<Object, Integer> attachmentCount);

    //汇总分录实体名称
    String getGroupEntryName();

    //设置汇总分录实体名称
    void setGroupEntryName(String groupEntryName);

    //是否只生成汇总分录
    boolean isOnlyGenGroupEntry();

    //设置是否只生成汇总分录
    void setOnlyGenGroupEntry(boolean onlyGenGroupEntry);

    //构建时涉及的分录ID列表
    List<Long> getEntryIds();

    //设置构建时涉及的分录ID列表
    void setEntryIds(List<Long> entryIds);

    /**
     * Object-keyed integer map, the same shape as SingleTaskInfo.getAttachs and
     * getAttachmentCount, yet declared as a separate member from getAttachmentCount.
     */
    Map<Object, Integer> getAttachs();

    void setAttachs(Map<Object, Integer> attachs);

    //基础资料实体类型定义key：实体类型名称
    Map<String, MainEntityType> getBaseDateEntityTypeCache();

    /**
     * Replaces the whole cache of main entity types, keyed by entity type name, rather than adding
     * entries to it.
     */
    void setBaseDateEntityTypeCache(Map<String, MainEntityType> baseDateEntityTypeCache);

    /**
     * Boolean flags keyed by string. Map.get returns null for a missing key, and unboxing that
     * null into a boolean would throw.
     */
    Map<String, Boolean> getTreeEntityMap();

    void setTreeEntityMap(Map<String, Boolean> treeEntityMap);

    //辅助项设置：<账户长编码#组织>
    Map<String, Boolean> getAsstConditionCache();

    /**
     * Replaces the cache whose keys join the account long code and the organization with '#'.
     * Entries written later must build keys the same way or lookups miss.
     */
    void setAsstConditionCache(Map<String, Boolean> asstConditionCache);

    //科目属性（组织相关）
    Map<String, FlexProperty> getFlexProps();

    void setFlexProps(Map<String, FlexProperty> flexProps);

    //核算组织类型key：AccountTable@Org
    Map<String, Boolean> getOrgTypeCache();

    /**
     * Keys follow the AccountTable@Org form given on the getter, so a key built in any other order
     * or with another separator will not match.
     */
    void setOrgTypeCache(Map<String, Boolean> orgTypeCache);

    //外部待扩展字段的实体信息Cache，Key:Org.ExBasicType.ExFieldCode
    Map<String, DynamicObject> getExtFieldValueCache();

    void setExtFieldValueCache(Map<String, DynamicObject> extFieldValueCache);

    //短日期，缓存待用作顺延凭证日期的日期，Key:原始凭证日期，Value:顺延凭证日期
    Map<Date, Date> getShortDataCache();

    /**
     * Maps an original voucher date to the postponed date to use. java.util.Date keys compare to
     * the millisecond, so the same day at a different time is a different key.
     */
    void setShortDataCache(Map<Date, Date> shortDataCache);

    //单据生成人
    Map<String, DynamicObject> getCacheCreator();

    void setCacheCreator(Map<String, DynamicObject> cacheCreator);

    //函数表达式批量算法
    Map<Function, Object> getBatchFunValues();

    /**
     * Registers functions to evaluate together. Their results come back through getBatchFunValues
     * keyed by the same Function objects, so lookups depend on Function's equals and hashCode.
     */
    void addBatchFunVars(Set<Function> batchFunVars);

    //BosFunc函数表达式批量算法
    Map<BatchFuncRunParam, Object> getBosBatchFunValues();

    /**
     * Same add-then-read pattern as addBatchFunVars, for BatchFuncRunParam keys that are read back
     * through getBosBatchFunValues.
     */
    void addBosBatchFunVars(Set<BatchFuncRunParam> bosBatchFunVars);

    //预加载的辅助资料 master id  Key: entryIndex, Value Map<基础资料masterid, 辅助资料id>
    Map<String, Map<Object, Object>> getAssItemMasterIDs();

    //新增预加载的辅助资料 Key: entryIndex
    Map<String, Set<Long>> getNewAssItemMasterIDs();

    //预加载的核算要素 Key: entryIndex, Value Map<核算要素masterid, 核算要素id>
    Map<String, Map<Object, Object>> getAccFactorMasterIDs();

    //新增预加载的核算要素 Key: entryIndex
    Map<String, Set<Long>> getNewAccFactorMasterIDs();

    //预加载的核算要素的父级
    Map<String, String> getMappingTreeFactorLongNumber();

    //新增预加载的核算要素的父级
    Set<String> getNewMappingTreeFactorLongNumber();

    //预加载的固定辅助资料 code  Key: entryIndex, Value Map<基础资料code, 辅助资料id>
    Map<String, Map<Object, Object>> getFixAssItemMasterIDs();

    //现金流量项的编码Cache
    Map<Long, String> getCfItemNumberCache();

    //设置现金流量项的编码Cache
    void setCfItemNumberCache(Map<Long, String> cfItemNumberCache);

    //是否需要重新生成凭证
    Map<String, Boolean> getReCompileCache();

    //设置是否需要重新生成凭证
    void setReCompileCache(Map<String, Boolean> reCompileCache);

    /**
     * Returns a primitive flag that callers do not pass in directly, because setShowInfo takes an
     * organization id and a book id instead.
     */
    boolean getShowInfo();

    void setShowInfo(Long orgId, Long bookId);

    String getOpr();

    void setOpr(String opr);

    Map<String, Map<String, Object>> getCustomKey();

    void setCustomKey(Map<String, Map<String, Object>> customKey);

    String getBuildType();

    void setBuildType(String buildType);

    String getReOper();

    void setReOper(String reOper);

    Boolean isEnableBizVoucherByOrg();

    /**
     * Takes an organization id rather than the flag itself, so the Boolean read through
     * isEnableBizVoucherByOrg is set from an organization, not supplied by the caller.
     */
    void setEnableBizVoucherByOrg(Long org);
    //判断是否开启了业务凭证功能
    Boolean isEnableBizVoucher();

    /**
     * Takes no argument, so the flag read by isEnableBizVoucher is filled without any caller
     * input.
     */
    void setEnableBizVoucher();

    Boolean isVoucherByAcct();

    /**
     * Takes a book id rather than the flag that isVoucherByAcct returns.
     */
    void setVoucherByAcct(Long bookId);

    Map<Long, DynamicObject> getBooktypeCache();

    void setBooktypeCache(Map<Long, DynamicObject> booktypeCache);

    /**
     * A plain Object carried by the context. It has no behaviour beyond identity, so it can serve
     * as a monitor shared by code that holds the same context.
     */
    Object getLock();

    void setLock(Object lock);

    Map<String, Boolean> getIsNeedGetValueByBizasst();

    void setIsNeedGetValueByBizasst(Map<String, Boolean> isNeedGetValueByBizasst);

    void setAttachmentType(String aiCacheKey);

    String getAttachmentType();

    String getTemplateEntityName();

    void setTemplateEntityName(String entityName);

    Map<String,String> getCommonAndSourceFieldcol();

    void setCommonAndSourceFieldcol(Map<String,String> commonAndSourceFieldcol);

    Set<String> getDulipyCustomkeyCol();

    void setDulipyCustomkeyCol(Set<String> dulipyCustomkeyCol);

    GenVoucherMemoryMergeTask getGenVoucherMemoryMergeTask();

    void setGenVoucherMemoryMergeTask(GenVoucherMemoryMergeTask genVoucherMemoryMergeTask);

    ZeroAmountSysParamEnum getZeroAmountGenEntryParam();

    void setZeroAmountGenEntryParam(ZeroAmountSysParamEnum zeroAmountSysParam);

    boolean isPriceAutoCal();

    void setPriceAutoCal(boolean priceAutoCalEnable);

    /**
     * Returns a boxed Boolean while setPreBuild takes a primitive, so unboxing the result would
     * throw if an implementation hands back null.
     */
    Boolean isPreBuild();

    void setPreBuild(boolean isPreBuildParam);

    boolean isBuildBizvoucherFromMidle();

    void setBuildBizvoucherFromMidle(boolean buildBizvoucherFromMidle);

    boolean isVchTemplatePreVoucher();

    void setVchTemplatePreVoucher(boolean isVchTemplatePreVoucher);

    /**
     * A primitive int limit with no unset state, so zero is an ordinary value here.
     */
    int getParallelEntryJoinResultMaxSize();

    void setParallelEntryJoinResultMaxSize(int parallelEntryJoinResultMaxSize);

    Set<Long> getReBillLockFormMutexL();
    void setReBillLockFormMutexL(Set<Long> ids);

    Map<String, DynamicObject> getGlVoucherDoMap();
    void setGlVoucherDoMap(Map<String, DynamicObject> glVoucherDoMap);

    /**
     * Has no setter, so callers change this cache only through the map it returns.
     */
    Map<String, Boolean> getEntryFilterCache();


    String getcurr_succIds_cacheKey();

    void setcurr_succIds_cacheKey(String cacheKey);

    /**
     * Business vouchers keyed by Long id. setMidBizVoucher installs the whole map at once.
     */
    Map<Long, BizVoucher> getMidBizVoucher();
    void setMidBizVoucher(Map<Long, BizVoucher> midBizVoucher);

    Map<Long, Map<String, Object>> getAccAssMap();
    void setAccAssMap(Map<Long, Map<String, Object>> accAssMap);

    Map<Long, Map<String, Object>> getCfMainAssMap();
    void setCfMainAssMap(Map<Long, Map<String, Object>> cfMainAssMap);
}
