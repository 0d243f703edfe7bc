/*
 * Gives static, read-only access to the tuning switches, batch sizes, thread counts and plugin
 * class paths used by the accounting pipeline, reading each from system configuration at call
 * time. Most getters read one key through SysParamConfig, using get or its cached variant
 * getCache. They convert the text to a boolean, int, long, enum or set and fall back to a built-in
 * default when the key is unset. Some async-save switches return the value of a broader switch
 * when their own key is absent: leaf flags defer to getBuildEvtDBAsyncEnable, which in turn defers
 * to the base getBuildEvtXlaAsyncEnable. The four plugin getters decode a stored, encoded class
 * path and yield null when it is blank or cannot be decoded. The only shared state is constant key
 * names and a logger.
 */
package kd.fi.v2.fah.optimizor;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.context.RequestContext;
import kd.bos.encrypt.Encrypters;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.util.ConfigurationUtil;
import kd.fi.ai.enums.AccMapFuzzyMatchStrategyEnum;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.bd.util.data.IDataValueUtil;
import kd.fi.v2.fah.constant.enums.event.FahEventLineConditionTypeEnum;
import kd.fi.v2.fah.constant.enums.xla.FahEvtAndXlaNumGenModeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 函数构建平台 所有优化开关目录
 */
public class FahOptimizeControlPanel {

    /**
     * Used only by the plugin-path getters, to record a failed decode before they return null.
     */
    private static final Log logger = LogFactory.getLog(FahOptimizeControlPanel.class);

    /**
     * fi.fah.mutexlock.enable
     */
    private static final String MutexLock_Enable_Switch = "fi.fah.mutexlock.enable";

    /**
     * Read through getSysPropertyBoolean, so a tenant-scoped value takes precedence; it defaults
     * to false.
     */
    private static final String Enable_BasePropDefaultValue_Switch = "fi.fah.enable.BasePropDefaultValue";

    /**
     * ai单测层级
     */
    public static final String sysProperty_FiFahUnitTestLevel = "FI_FAH_UNIT_TEST_LEVEL";

    /**
     * 重过账是否允许自动平衡借贷
     */
    public static final String DAP_ALLOW_RE_BILL_AUTO_BALANCE = "DAP_ALLOW_RE_BILL_AUTO_BALANCE";

    /**
     * 回写完成之后的自定义操作插件参数定义
     */
    public final static String Fah_After_SubmitVoucher_Ext_Plugin = "fah.after.submit.voucher.ext.plugin";

    /**
     * Read by getVchTemplateFilterOptimizeFlag, which treats an unset key as "true".
     */
    private static final String VCH_TEMPLATE_FILTER_OPTIMIZE = "fi.ai.vch.template.FilterOptimize";

    /**
     * Read by allowDeleteVchByDB, which defaults to false at two levels.
     */
    private static final String DAP_ALLOW_DELETE_VOUCHER_BY_DB = "DAP_ALLOW_DELETE_VOUCHER_BY_DB";

    private static final String AI_ACCOUNT_MAP_TYPE_IMPORT_CHECK = "ai.account.map.type.import.check";

    /**
     * Defaults to true only when neither the tenant-prefixed key nor the plain key is configured.
     */
    public static boolean isMutexLock_Enabled() {
        return FahOptimizeControlPanel.getSysPropertyBoolean(MutexLock_Enable_Switch, true);
    }

    public static boolean isBasePropDefaultValue_Enabled() {
        return FahOptimizeControlPanel.getSysPropertyBoolean(Enable_BasePropDefaultValue_Switch,false);
    }

    /**
     * Looks up the tenant-scoped key first, formed as tenantId + "_" + propertyName. For example,
     * tenant t1 with fi.fah.mutexlock.enable gives t1_fi.fah.mutexlock.enable. Only when that
     * lookup returns null does it read the plain key, passing the default as the text "true" or
     * "false". defaultValue is unboxed here, so it must not be null.
     */
    public static Boolean getSysPropertyBoolean(String propertyName, Boolean defaultValue) {
        String val = ConfigurationUtil.getString(String.format("%s_%s", RequestContext.getOrCreate().getTenantId(), propertyName));
        if(null == val){
            // 没有携带租户信息的选项，允许传入默认值
            return IDataValueUtil.getBoolean(ConfigurationUtil.getString(propertyName, defaultValue ? "true" : "false"));
        }
        // A tenant-scoped value wins even when the plain key is also set, and the default is then
        // ignored.
        return IDataValueUtil.getBoolean(val);
    }

    /**
     * 凭证推送回写成功后最大提交凭证数量
     * */
    public static int putVoucherMaxSizeData() {
        // Integer.parseInt throws NumberFormatException if the configured text is not a whole
        // number. Unset gives 10000.
        return Integer.parseInt(SysParamConfig.get("pushvouchermaxsize", "10000"));
    }

    /**
     * 凭证推送预保存分录数量阈值
     * */
    public static int preSaveDBEntrySize() {
        // Same parsing rule as above; unset gives 100000.
        return Integer.parseInt(SysParamConfig.get("presaveentrysize", "100000"));
    }

    /**
     * 账户映射匹配规则策略
     * @return
     */
    public static AccMapFuzzyMatchStrategyEnum getAccMapStrategy(){
        // The stored text is mapped back to an enum constant; unset gives the LONG_NUMBER
        // strategy's value.
        String strategy = SysParamConfig.getCache("accountMapFuzzyMatchStrategy", AccMapFuzzyMatchStrategyEnum.LONG_NUMBER.getValue());
        return AccMapFuzzyMatchStrategyEnum.parseByValue(strategy);
    }

    /**
     * 获取需要跳过非末级校验的基础资料
     * @return
     */
    public static Set<String> getSkipLeafBD(){
        // The value is a comma-separated list of base-data identifiers.
        String config = SysParamConfig.getCache("skipLeafCheckBaseData");
        // A new mutable set is returned on every call, so callers may add to it without affecting
        // configuration.
        Set<String> bds = new HashSet<>(8);
        // A null or empty setting leaves the set empty.
        if(StringUtils.isNotEmpty(config)){
            // Pieces are not trimmed: "a, b" yields "a" and " b". Inner empty pieces are kept, so
            // "a,,b" adds an empty string, and repeated names collapse into one entry.
            String[] configs = config.split(",");
            bds.addAll(Arrays.asList(configs));
        }
        return bds;
    }

    /**
     * 从全局配置中获取异步凭证编号规则扩展生成的默认实体
     * 默认取凭证
     * @return
     */
    public static String getCodeRuleEntity(){
        // Unset gives the gl_voucher entity.
        return SysParamConfig.getCache("glVoucherExtensionEntityName", "gl_voucher");
    }

    public static int getBigEntrySize() {
        return Integer.parseInt(SysParamConfig.get("fah.evt.bigEntrySizeConfig", "5000"));
    }

    /**
     * A per-task key overrides the global one: detailTask "X" reads fah.evt.dataBatchSize.X first.
     * If that returns null, it reads fah.evt.dataBatchSize, then uses 2000. A null detailTask is
     * concatenated as the text "null".
     */
    public static int getDataBatchSize(String detailTask) {
        // The fallback only applies to a null lookup; a configured empty string reaches parseInt
        // and throws.
        return Integer.parseInt(Optional.ofNullable(SysParamConfig.get("fah.evt.dataBatchSize." + detailTask))
                .orElseGet(() -> SysParamConfig.get("fah.evt.dataBatchSize", "2000")));
    }

    /**
     * Uses the same two-level per-task then global lookup as getDataBatchSize, with its own keys
     * and a default of 2000.
     */
    public static int getSqlExecuteBatchSize(String detailTask) {
        return Integer.parseInt(Optional.ofNullable(SysParamConfig.get("fah.evt.sqlExecuteBatchSize." + detailTask))
                .orElseGet(() -> SysParamConfig.get("fah.evt.sqlExecuteBatchSize", "2000")));
    }

    /**
     * 自动匹配事件规则输出日志时记录无匹配事件规则的消息最大条目数
     * @return
     */
    public static int getMaxUnMatchEvtRuleMsgCount(){
        // Caps the number of unmatched-rule messages logged; unset gives 100.
        return Integer.parseInt(SysParamConfig.get("fah.evt.maxUnMatchEvtRuleMsgCount", "100"));
    }

    /**
     * 数据处理是否打印WorkThread内存使用情况详情，true表示打印，false表示不打印，默认false
     * @return
     */
    public static boolean isRecordMemUseInfo(){
        // Boolean.parseBoolean returns true only for "true" in any letter case; any other text,
        // including typos, means false.
        return Boolean.parseBoolean(SysParamConfig.get("fah.evt.isRecordMemUseInfo", "false"));
    }

    /**
     * tr业务凭证校验借贷差额是否为0
     * @return
     */
    public static boolean isValidateBizVoucherDCBalance(){
        // Read through the cached variant; unset means the debit-credit balance check is on.
        return Boolean.parseBoolean(SysParamConfig.getCache("fi.ai.dap.bizvoucher.validateBizVoucherDCBalance", "true"));
    }

    public static boolean supportMultiLangForVchTemplateFilter() {
        // Off unless the cached setting parses as true.
        return Boolean.parseBoolean(SysParamConfig.getCache("fi.ai.dap.vchtemplate.supportMultiLangFilter", "false"));
    }

    /**
     * 获取业务分录并行拼接后的最大数据条数
     * @return
     */
    public static int getParallelEntryJoinResultMaxSize(){
        // 200_000 is passed as the converter's fallback for a missing or unconvertible value.
        return ObjectConverterFactory.getInteger(SysParamConfig.getCache("ParallelEntryJoinResultMaxSize"), 200_000);
    }

    /**
     * 获取 加锁查询和加锁更新 临时表批量大小
     * @return
     */
    public static int getAddLockSelectTempSize(){
        // Unset gives batches of 50 for the temp table used by lock-select and lock-update.
        return Integer.parseInt(SysParamConfig.getCache("ai.dap.addlockselecttempsize", "50"));
    }

    /**
     * 获取批量查询模板时每次并发查询数量
     * @return
     */
    public static int getTemplateByBatchSize(){
        // Unset gives 50 templates per concurrent query.
        return Integer.parseInt(SysParamConfig.getCache("ai.dap.templatebybatchsize", "50"));
    }

    /**
     * 是否从缓存中读取凭证模板的表达式解析以及中文映射关系
     * @return
     */
    public static boolean getCacheExtractVariables(){
        // Caching of variable extraction is on unless explicitly configured otherwise.
        return Boolean.parseBoolean(SysParamConfig.getCache("ai.dap.cacheextractvariables", "true"));
    }

    /**
     * 是否从缓存中读取模板的公式解析结果
     * @return
     */
    public static boolean getCacheParseFormula(){
        return Boolean.parseBoolean(SysParamConfig.getCache("ai.dap.cacheparseformula", "true"));
    }

    /**
     * 是否从缓存中获取启用多语言的模板id
     * @return
     */
    public static boolean getCacheVchTemplateMultiLang(){
        // Same default-on rule as the two cache switches above.
        return Boolean.parseBoolean(SysParamConfig.getCache("ai.dap.vchtemplate.multilang", "true"));
    }

    /**
     * 本次处理的单据，其凭证状态是否回写单据，默认为是
     * @return
     */
    public static boolean getBillVchStatusWriteBack(){
        // Uses the uncached get, so a change takes effect on the next call; unset means write
        // back.
        return Boolean.parseBoolean(SysParamConfig.get("fah.evt.billVchStatus.writeBack", "true"));
    }

    /**
     * 是否生成事件业务数据,默认为true
     * @return
     */
    public static boolean getBuildEvtBizData(){
        // Unset means event business data is built.
        return Boolean.parseBoolean(SysParamConfig.get("fah.evt.buildEvtBizData", "true"));
    }

    public static FahEventLineConditionTypeEnum getEventConditionType(){
        // The stored type code is mapped back to an enum constant; unset gives the UN_VISIBLE
        // type.
        return FahEventLineConditionTypeEnum.byType(SysParamConfig.get("fah.evt.condition.type", FahEventLineConditionTypeEnum.UN_VISIBLE.getType()));

    }

    /**
     * 是否查询业务凭证分录
     * @return
     */
    public static boolean getQueryBizVoucherExistEntry(){
        // Off unless configured as true.
        return Boolean.parseBoolean(SysParamConfig.getCache("ai.dap.bizvoucher.exist.entry", "false"));
    }

    /**
     * 业务分录是否写gl分录id字段，默认为false
     * @return
     */
    public static boolean isBizVchEntryWriteGlVchEntryId(){
        // Off unless configured as true.
        return Boolean.parseBoolean(SysParamConfig.getCache("ai.dap.write.glvoucherentryid", "false"));
    }

    /**
     * 同步生成业务数据的最大处理条数
     * @return
     */
    public static int getCreateBizDataSyncMaxSize(){
        // Unset gives at most 1000 records for synchronous business-data creation.
        return Integer.parseInt(SysParamConfig.get("fah.evt.createBizDataSyncMaxSize", "1000"));
    }
    /**
     * Returns the decoded class path of the plugin run after vouchers are submitted. It reads a
     * cached, encoded value with no default.
     */
    public static String getAfterSubmitVoucherExtPlugin() {
        String pluginClassPath = SysParamConfig.getCache(Fah_After_SubmitVoucher_Ext_Plugin, null);
        // Blank or absent values skip decoding and fall through to null.
        if (!StringUtils.isBlank(pluginClassPath)) {
            try {
                return Encrypters.decode(pluginClassPath);
            } catch (Exception ex) {
                // A decode failure is logged and swallowed, so callers see null exactly as if
                // nothing were configured.
                logger.error(ex.getMessage(), ex);
            }
        }
        return null;
    }

    /**
     * Same decode-or-null scheme as getAfterSubmitVoucherExtPlugin, for the plugin run on reverse
     * write-back.
     */
    public static String getDapReverseWriteBackPlugin(){
        String pluginClassPath = SysParamConfig.getCache("ai.dap.reverse.write.back.plugin", null);
        if (!StringUtils.isBlank(pluginClassPath)) {
            try {
                return Encrypters.decode(pluginClassPath);
            } catch (Exception ex) {
                logger.error(ex.getMessage(), ex);
            }
        }
        return null;
    }

    /**
     * 反写时更新业务凭证的扩展插件类路径（解密后），未配置或解密失败返回null
     * @return
     */
    public static String getDapReverseBizVoucherPlugin(){
        // Same decode-or-null scheme, keyed on the business-voucher update plugin.
        String pluginClassPath = SysParamConfig.getCache("ai.dap.reverse.bizvoucher.update.plugin", null);
        if (!StringUtils.isBlank(pluginClassPath)) {
            try {
                return Encrypters.decode(pluginClassPath);
            } catch (Exception ex) {
                logger.error(ex.getMessage(), ex);
            }
        }
        return null;
    }

    /**
     * 账务处理反写时更新的扩展插件类路径（解密后），未配置或解密失败返回null
     * @return
     */
    public static String getXlaReverseBizVoucherPlugin(){
        // Same decode-or-null scheme, keyed on the accounting-entry update plugin.
        String pluginClassPath = SysParamConfig.getCache("ai.dap.reverse.xla.update.plugin", null);
        if (!StringUtils.isBlank(pluginClassPath)) {
            try {
                return Encrypters.decode(pluginClassPath);
            } catch (Exception ex) {
                logger.error(ex.getMessage(), ex);
            }
        }
        return null;
    }

    /**
     * No fallback is passed, so an unset key gives whatever the single-argument converter returns.
     * The boxed Integer return type lets that pass through unchanged.
     */
    public static Integer getDapGenEntryMaxSize(){
        return ObjectConverterFactory.getInteger(SysParamConfig.getCache("DAP_GEN_ENTRY_MAX_SIZE"));
    }
    
    public static boolean getAllowReBillAutoBalance() {
    	// Compares the cached text with "true" instead of using parseBoolean, so any other text,
    	// or no value, disables auto balancing.
    	return StringUtils.isEquals(SysParamConfig.getCache(DAP_ALLOW_RE_BILL_AUTO_BALANCE),"true");
    }

    public static boolean getVchTemplateFilterOptimizeFlag() {
        // The default "true" makes the optimization active unless another value is configured.
        return StringUtils.isEquals(SysParamConfig.getCache(VCH_TEMPLATE_FILTER_OPTIMIZE, "true"), "true");
    }

    /**
     * These uj and cdc tags are not full keys: build_Data_Sync_OptionKey prefixes them before
     * lookup.
     */
    private static final String Data_Sync_UJ_Auto_Delta_Sync = "uj.auto.delta.sync";

    private static final String Data_Sync_UJ_Thread_Cnt = "uj.sync.thread.cnt";

    // is write sync after Bizdata Completed
    private static final String Data_Sync_UJ_Sync_After_BizData_Completed = "uj.sync.after.bizdata.completed";

    // min record count in cdc, control min task to handle and sync;
    private static final String Data_Sync_UJ_CDC_Task_RecCnt = "uj.task.min.rec.cnt";

    private static final String Data_Sync_UJ_DIM_CDC_Task_RecCnt = "uj.dim.task.rec.cnt";

    private static final String Data_Sync_CDC_Task_Write_ThreadCnt = "cdc.task.write.thread.cnt";

    /**
     * Prefixes a tag with the data-sync namespace: uj.sync.thread.cnt becomes
     * fah.data.sync.uj.sync.thread.cnt.
     */
    protected static String build_Data_Sync_OptionKey(String tag){
        return  "fah.data.sync." + tag;
    }

    public static boolean isUJSyncAfterBizDataCompleted() {
        // Unset, or not convertible, yields true through the converter fallback.
        return ObjectConverterFactory.getBoolean(SysParamConfig.get(build_Data_Sync_OptionKey(Data_Sync_UJ_Sync_After_BizData_Completed)), true);
    }

    public static int getUJCDCTaskRecCnt(){
        // 5000 is the minimum record count per CDC task when nothing is configured.
        return ObjectConverterFactory.getInteger(SysParamConfig.get(build_Data_Sync_OptionKey(Data_Sync_UJ_CDC_Task_RecCnt), null), 5000);
    }

    public static int getUJDimCDCTaskRecCnt(){
        // Uses the same 5000 fallback as getUJCDCTaskRecCnt, for dimension CDC tasks.
        return ObjectConverterFactory.getInteger(SysParamConfig.get(build_Data_Sync_OptionKey(Data_Sync_UJ_DIM_CDC_Task_RecCnt), null), 5000);
    }


    public static int getWriteSyncCDCTaskRecMaxThreadCnt(){
        // Unset gives 32 writer threads for CDC task records.
        return ObjectConverterFactory.getInteger(SysParamConfig.get(build_Data_Sync_OptionKey(Data_Sync_CDC_Task_Write_ThreadCnt)), 32);
    }

    /**
     * 通用日志自动增量同步是否开启
     * @return
     */
    public static boolean getAutoSyncUniversalJournalEnabled(){
        // Automatic delta sync is off unless configured.
        return ObjectConverterFactory.getBoolean(SysParamConfig.get(build_Data_Sync_OptionKey(Data_Sync_UJ_Auto_Delta_Sync), null), false);
    }

    /**
     * 通用日志同步最大线程数
     * @return
     */
    public static int getUJDataSync_MaxThreadCnt(){
        // Unset gives at most 64 sync threads.
        return ObjectConverterFactory.getInteger(SysParamConfig.get(build_Data_Sync_OptionKey(Data_Sync_UJ_Thread_Cnt), null), 64);
    }

    public static boolean allowDeleteVchByDB(){
        // "false" is supplied both as the config default and as the converter fallback, so only an
        // explicit true-like value enables database deletion.
        return ObjectConverterFactory.getBoolean(
                SysParamConfig.get(DAP_ALLOW_DELETE_VOUCHER_BY_DB, Boolean.FALSE.toString())
                , false);
    }

    private static final String Universal_Journal_DBRouteKey = "fah.universal.journal.dbroute";

    private static final String Universal_Journal_Default_SchemeId = "fah.universal.journal.default.schemeId";

    public static String get_Universal_Journal_DBRoute(){
        // No default is supplied, so the route comes straight from the converted raw setting.
        return  ObjectConverterFactory.getString(SysParamConfig.get(Universal_Journal_DBRouteKey, null));
    }

    public static long getDefault_Universal_Journal_SchemeId(){
        // Unset gives scheme id 10000001.
        return  ObjectConverterFactory.getLong(SysParamConfig.get(Universal_Journal_Default_SchemeId), 10000001L);
    }

    /**
     * 账务处理是否异步保存
     * @return
     */
    public static boolean getBuildEvtXlaAsyncEnable(){
        // Base async switch, off by default. The dispatch, event, xla, db and task-log switches
        // below return this value when their own key is unset.
        return  ObjectConverterFactory.getBoolean(SysParamConfig.getCache("fah.evt.async.enable"), false);
    }

    /**
     * 单据派发是否异步保存
     * @return
     */
    public static boolean getBillDispatchAsyncEnable(){
        String enable = SysParamConfig.getCache("fah.evt.dispatch.async.enable");
        // Only a null lookup inherits the base switch. A configured empty string goes to
        // parseBoolean and becomes false.
        return null == enable ? getBuildEvtXlaAsyncEnable() : Boolean.parseBoolean(enable);
    }

    /**
     * 事件生成是否异步保存
     * @return
     */
    public static boolean getBuildEventAsyncEnable(){
        String enable = SysParamConfig.getCache("fah.evt.event.async.enable");
        // Same inherit-when-null rule, for event generation.
        return null == enable ? getBuildEvtXlaAsyncEnable() : Boolean.parseBoolean(enable);
    }

    /**
     * xla分录生成是否异步保存
     * @return
     */
    public static boolean getBuildXlaAsyncEnable(){
        String enable = SysParamConfig.getCache("fah.evt.xla.async.enable");
        // Same inherit-when-null rule, for xla entry generation.
        return null == enable ? getBuildEvtXlaAsyncEnable() : Boolean.parseBoolean(enable);
    }

    /**
     * 事件、xla分录的保存
     * @return
     */
    public static boolean getBuildEvtDBAsyncEnable(){
        String enable = SysParamConfig.getCache("fah.evt.db.async.enable");
        // Middle level of the chain: it inherits from the base switch, and the event-line,
        // voucher-line, merge-link and xla-line switches inherit from it. For example, with only
        // fah.evt.async.enable=true set, getEvtLineDBAsyncEnable returns true.
        return null == enable ? getBuildEvtXlaAsyncEnable() : Boolean.parseBoolean(enable);
    }

    /**
     * 事件分录的保存
     * @return
     */
    public static boolean getEvtLineDBAsyncEnable(){
        String enable = SysParamConfig.getCache("fah.evt.line.db.async.enable");
        // Falls back to the middle-level switch, not directly to the base.
        return null == enable ? getBuildEvtDBAsyncEnable() : Boolean.parseBoolean(enable);
    }

    /**
     * 账务处理分录的保存
     * @return
     */
    public static boolean getVchLineDBAsyncEnable(){
        String enable = SysParamConfig.getCache("fah.vch.line.db.async.enable");
        // Same two-step fallback as the event-line switch.
        return null == enable ? getBuildEvtDBAsyncEnable() : Boolean.parseBoolean(enable);
    }

    /**
     * 合并关系分录的保存
     * @return
     */
    public static boolean getMergeGrpLnkTmpDBAsyncEnable(){
        String enable = SysParamConfig.getCache("fah.mgr.glp.db.async.enable");
        // Same two-step fallback, for merge-group link temp rows.
        return null == enable ? getBuildEvtDBAsyncEnable() : Boolean.parseBoolean(enable);
    }

    /**
     * 后台任务的日志记录是否异步
     * @return
     */
    public static boolean getBgTaskLogAsyncEnable(){
        String enable = SysParamConfig.getCache("fah.task.log.async.enable");
        // Inherits straight from the base switch, skipping the db-level switch.
        return null == enable ? getBuildEvtXlaAsyncEnable() : Boolean.parseBoolean(enable);
    }

    /**
     * 后台任务的日志记录是否开启，默认开启
     * @return
     */
    public static boolean getBgTaskLogEnable(){
        // Task logging stays on unless configured otherwise.
        return  ObjectConverterFactory.getBoolean(SysParamConfig.getCache("fah.task.log.enable"), true);
    }

    /**
     * 并行执行分录生成的块数
     * @return
     */
    public static int getParallelExecuteBlockCnt(){
        // Unset gives 8 blocks for parallel entry generation; non-numeric text throws.
        return Integer.parseInt(SysParamConfig.get("fah.evt.parallelExecuteBlockCnt", "8"));
    }

    /**
     * 异步数据保存的 写库线程数量
     *
     * @return
     */
    public static int getASync_DB_Writer_ThreadCnt() {
        // Unset gives 8 database writer threads for async saving.
        return Integer.parseInt(SysParamConfig.get("fah.evt.async.db.writer.threadcnt", "8"));
    }

    /**
     * 异步处理允许的最大工具线程数
     *
     * @return
     */
    public static int getASync_Max_Utility_ThreadCnt() {
        // Unset gives 4 utility threads.
        return Integer.parseInt(SysParamConfig.get("fah.evt.async.max.until.threadcnt", "4"));
    }

    /**
     * XLA分录是否异步保存，未配置时取事件、xla分录保存的异步开关
     * @return
     */
    public static boolean getAsyncXlaLineSaveEnable(){
        String enable = SysParamConfig.getCache("fah.xla.async.save.line.enable");
        // Falls back to the db-level switch when its own key is null.
        return null == enable ? getBuildEvtDBAsyncEnable() : Boolean.parseBoolean(enable);
    }

    /**
     * 返回“事件”中的编码生成策略，默认为“默认”
     *
     * @return
     */
    public static FahEvtAndXlaNumGenModeEnum getEvtNumGenMode() {
        // The configured mode name is mapped to an enum constant, defaulting to "DEFAULT".
        return FahEvtAndXlaNumGenModeEnum.of(SysParamConfig.getCache("fah.evt.num.gen.mode", "DEFAULT"));
    }

    /**
     * 返回“XLA”中的编码生成策略，默认为“默认”
     *
     * @return
     */
    public static FahEvtAndXlaNumGenModeEnum getXlaNumGenMode() {
        // Same mapping as the event mode, read from the xla key.
        return FahEvtAndXlaNumGenModeEnum.of(SysParamConfig.getCache("fah.xla.num.gen.mode", "DEFAULT"));
    }

    /**
     * 扩展字段应用的最大凭证数
     * @return
     */
    public static int getSingleBillMaxVchCnt(){
        // Unset gives 10 vouchers per bill for extension fields.
        return Integer.parseInt(SysParamConfig.get("fah.ext.data.singleBillMaxVchCnt", "10"));
    }

    /**
     * 是否使用新的合并分录，推送方对象
     * @return
     */
    public static boolean getNewMergeAndPushServiceType(){
        // Off unless configured, keeping the existing merge and push services.
        return ObjectConverterFactory.getBoolean(SysParamConfig.get("fah.new.merge.push.service.type"), false);
    }

    /**
     * xla合并到凭证的线程池大小
     *
     * @return
     */
    public static int getXLAMergeToVchThreadPoolSize() {
        // Unset gives a pool of 8 threads.
        return ObjectConverterFactory.getInteger(SysParamConfig.get("fah.xla.merge.thread.pool.size"), 8);
    }

    /**
     * pushVoucher线程池大小
     *
     * @return
     */
    public static int getPushVoucherThreadPoolSize() {
        // Unset gives a pool of 10 threads.
        return ObjectConverterFactory.getInteger(SysParamConfig.get("fah.push.voucher.thread.pool.size"), 10);
    }

    /**
     * 合并上下文Cache大小
     *
     * @return
     */
    public static int getMergeContextCacheSize() {
        // Unset gives room for 2000 merge contexts.
        return ObjectConverterFactory.getInteger(SysParamConfig.get("fah.merge.context.cache.size"), 2000);
    }

    /**
     * 单据头数据加载批量大小
     *
     * @return
     */
    public static int getDataLoaderSize_head() {
        // Unset gives header batches of 2000 rows.
        return ObjectConverterFactory.getInteger(SysParamConfig.get("fah.data.load.size.head"), 2000);
    }

    /**
     * 分录数据加载批量大小
     *
     * @return
     */
    public static int getDataLoaderSize_line() {
        // Line batches default to 20000, ten times the header batch size.
        return ObjectConverterFactory.getInteger(SysParamConfig.get("fah.data.load.size.line"), 20000);
    }
    
    /**
     * 是否强制使用二次合并，默认否
     * @return
     */
    public static boolean force_use_SecondMerge() {
        // Second merge is forced only when configured as true.
        return ObjectConverterFactory.getBoolean(SysParamConfig.get("fah.force.use.secondmerge"), false);
    }

    /**
     * 是否开启DDL拆分
     */
    public static boolean open_split_ddl() {
        // DDL splitting is off unless configured as true.
        return ObjectConverterFactory.getBoolean(SysParamConfig.get("fah.open.split.ddl"), false);
    }

    /**
     * 禁止使用推送方预览的单据，逗号分隔
     */
    public static Set<String> getDisablePreviewBill() {

        // Uses the uncached get, so edits apply on the next call.
        final String billStr = SysParamConfig.get("ai.disable.preview.bill");
        if (StringUtils.isEmpty(billStr)) {
            // Returns an immutable empty set here, while the filled case uses Collectors.toSet,
            // whose mutability is not fixed. Callers should treat the result as read-only.
            return Collections.emptySet();
        }
        // Splits on commas without trimming, so " bill" and "bill" count as different entries.
        return Arrays.stream(billStr.split(",")).collect(Collectors.toSet());
    }
    
    /**
     * 是否使用V1版本的BuildTask，默认关闭
     * return false 使用新版本 true 使用老版本
     */
    public  static boolean switchV1Task(){
        // True selects the older V1 build task; unset or false keeps the newer one.
        return ObjectConverterFactory.getBoolean(SysParamConfig.get("fah.evt.task.switch.v1"), false);
    }
    
    /**
     * 是否使用线程上下文缓存的日期描述
     * return true/false
     */
    public static boolean getDateDescFromThreadCache() {
        // Off unless configured, so date descriptions are not taken from the thread cache by
        // default.
        return ObjectConverterFactory.getBoolean(SysParamConfig.get("fi.ai.vchtemplate.getDateDescFromThreadCache"), false);
    }

    /**
     * 账户类型导入校验
     */
    public static String getAiAccountMapTypeImportCheck() {
        // Returns the raw text rather than a parsed value; unset gives "1".
        return SysParamConfig.get("ai.account.map.type.import.check", "1");
    }

}
