/*
 * Reads and initialises this application's settings. Simple switches come from SysParamConfig,
 * with hard-coded defaults when unset. Per-org values are app parameters read through
 * SystemParamServiceHelper, and the zero-amount value falls back to getGLZeroAmountParam. The
 * extended-data model switch depends on a one-time step: checkUpgradeInit runs initExtDataParam,
 * which writes an init flag row into t_ai_sysparam and copies isNewClient's result into the root
 * org's parameter, and useNewExtDataModel runs that check before reading.
 */
package kd.fi.v2.fah.utils;

import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.param.AppParam;
import kd.bos.ext.fi.util.DateUtils;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;
import kd.fi.ai.enums.BosOrgBizTypeEnum;
import kd.fi.ai.enums.ZeroAmountSysParamEnum;
import kd.fi.ai.util.AiCommonFieldUtils;
import kd.fi.ai.util.DapBuildVoucherCommonUtil;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.dao.biz.SDOSaveHelper;

public class ParamUtils {
    public static final String markKey = "fah.extData.client.type.mark";
    public static final String markTimeKey = "fah.extData.client.type.mark.time";
    public static final String markCodeKey = "fah.extData.client.type.mark.code";

    public static final String bizVoucherMarkKey = "fah.bizVoucher.client.type.mark";
    public static final String bizVoucherMarkTimeKey = "fah.bizVoucher.client.type.mark.time";
    public static final String bizVoucherMarkCodeKey = "fah.bizVoucher.client.type.mark.code";

    public static final String extDataParamInitFlagKey = "fah.extData.client.type.init.flag";
    
    /**
     * These are values of the first comma-separated field of a decoded client mark. Only newClient
     * is compared, so any other value counts as old.
     */
    public static final String oldClient = "0";
    public static final String newClient = "1";

    public static final String appId = "2FMS=8GUFGGN";
    public static final String viewType = "15";
    public static final String useNewExtDataModelKey = "usenewextdatamodel";
    public static final String INITED = "true";
    public static final char splitter = ',';
    public static final String newThread = "fi.ai.buildVoucher.newthreadPool";
    private static final String deleteSql = "delete t_ai_sysparam where fkey in (?)";
    private static final Object[] deleteParam = new Object[]{extDataParamInitFlagKey};
    public static final String saveSql = "insert into t_ai_sysparam (fid, fkey, fvalue, fdesc) values (?,?,?,?)";
    public static final String DecimalMustInput = "fah.extData.Decimal.mustinput";
    public static final String ViewMoreMaxCount = "fah.gen.result.view.more.maxcount";
    public static final String GenVoucherNoClear = "fah.dap.genvoucher.noclear";
    //是否允许生成0金额分录
    public static final String ALLOW_ZERO_AMOUNT_GEN_ENTRY = "allowzeroamountgenentry";
    // 生产凭证时自动计算单价
    public static final String PRICE_AUTO_CAL = "priceautocal";



    
    //判断是否使用新的多线程模型
    public static String isNewThred(){
        // Returns text, not a boolean. An unset or exactly "true" value gives "true", and any
        // other value, even "TRUE", gives "false", because equals is case-sensitive.
        String code = SysParamConfig.get(newThread);
        if(StringUtils.isEmpty(code) || "true".equals(code)){
            return "true";
        }
        return "false";
    }

    public static boolean useNewExtDataModel(){
        // Runs the one-time upgrade first, so the root org's flag is written before it is read. A
        // missing or non-Boolean stored value then defaults to true.
        checkUpgradeInit();
        Long rootOrgId = AiCommonFieldUtils.getRootOrgId();
        AppParam appParam = new AppParam();
        appParam.setAppId(appId);
        appParam.setViewType(viewType);
        appParam.setOrgId(rootOrgId);
        Object flag = SystemParamServiceHelper.loadAppParameterFromCache(appParam, useNewExtDataModelKey);
        return flag instanceof Boolean ? (boolean) flag : true;
    }

    public static boolean isNewClient(){
        // The decoded code is text such as "1,123", and the part before the first comma is the
        // mark. "1,123" gives true and "0,123" gives false. An unset code, or one that fails to
        // decode or cast, counts as a new client.
        String code = SysParamConfig.get(markCodeKey);
        if(StringUtils.isEmpty(code)){
            return true;
        }
        try{
            String markInfo = (String) SerializationUtils.deSerializeFromBase64(code);
            String[] split = markInfo.split(String.valueOf(splitter));
            String mark = split[0];
            return newClient.equals(mark);
        }catch (Exception e){
        }
        return true;
    }

    public static boolean isNewClientOfBizVoucher(){
        String code = SysParamConfig.get(bizVoucherMarkCodeKey);
        if(StringUtils.isEmpty(code)){
            return true;
        }
        try{
            String markInfo = (String) SerializationUtils.deSerializeFromBase64(code);
            String[] split = markInfo.split(String.valueOf(splitter));
            String mark = split[0];
            return newClient.equals(mark);
        }catch (Exception e){
        }
        return true;
    }

    public static Set<String> getOldMenuIds(){
        Set<String> ids = new HashSet<>(3);

        SqlBuilder sql = new SqlBuilder();
        // Collects the runtime menu ids whose form id is ai_standardevent from the metadata
        // database. Duplicates collapse in the set, and the DataSet is closed even if iteration
        // fails.
        sql.appendIn("SELECT fid FROM t_meta_menuruntime where fformid",
                new String[]{"ai_standardevent"});
        try (DataSet dataSet = DB.queryDataSet("ParamUtils.getOldMenuIds",
                DBRoute.meta, sql)) {
            while (dataSet.hasNext()){
                Row row = dataSet.next();
                ids.add(row.getString("fid"));
            }
        }
        return ids;
    }

    private static boolean extDataParamInited(){
        String initFlag = SysParamConfig.get(extDataParamInitFlagKey);
        return INITED.equals(initFlag);
    }




    /**
     * The method is synchronized and re-checks the flag, so threads that all saw it unset run the
     * initialisation once.
     */
    private static synchronized void initExtDataParam(){
        if(extDataParamInited()) return;
        // The new transaction is kept apart from the caller's. The old flag row is deleted before
        // the insert so the key keeps one row, and fdesc gets the current time. On any exception
        // the transaction is marked for rollback and the exception is rethrown, so the flag is not
        // committed and a later call tries again.
        try (TXHandle tx = TX.requiresNew()) {
            try {
                //保存默认配置
                Long[] ids = SDOSaveHelper.getIds("t_ai_sysparam", "ai",1);
                DB.execute(FAHCommonConstant.AI, deleteSql,deleteParam);
                DB.execute(FAHCommonConstant.AI,saveSql,new Object[]{ids[0], extDataParamInitFlagKey, INITED,
                        DateUtils.formatString(new Date(), "yyyy-MM-dd HH:mm:ss")});
                // Seeds the new-model switch from the client mark, so an installation marked old
                // keeps the old model.
                setUseNewExtDataModel(isNewClient());
            } catch (Exception e) {
                tx.markRollback();
                throw e;
            }
        }
    }


    private static void setUseNewExtDataModel(boolean newClient){
        Long rootOrgId = AiCommonFieldUtils.getRootOrgId();
        AppParam appParam = new AppParam();
        appParam.setAppId(appId);
        appParam.setViewType(viewType);
        appParam.setOrgId(rootOrgId);
        // Loads the root org's whole parameter map, changes one key and saves the map back, so the
        // other parameters keep their values.
        Map<String, Object> params = SystemParamServiceHelper.loadAppParameterFromCache(appParam);
        params.put(useNewExtDataModelKey,newClient);
        SystemParamServiceHelper.saveAppParameter(appId,viewType,rootOrgId,0L,params);
    }

    public static void checkUpgradeInit(){
        if(extDataParamInited()) return;
        //初始化参数
        initExtDataParam();
    }

    public static String encode(String mark, Long timeStamp){
        StringBuilder markInfo = new StringBuilder();
        // For example, mark "1" and timestamp 123 give "1,123" before Base64 serialisation.
        markInfo.append(mark).append(splitter).append(timeStamp);
        return SerializationUtils.serializeToBase64(markInfo);
    }

    /**
     * 新旧都是高精度场景下,维度的金额是否一定等于分录合计
     */
    public static boolean isMustInput(){
        // Unset means true; otherwise Boolean.parseBoolean applies, so "yes" gives false.
        String code = SysParamConfig.get(DecimalMustInput);
        if(StringUtils.isEmpty(code)) {
            return true;
        }else {
            return Boolean.parseBoolean(code);
        }
    }

    /**
     * 凭证生成结果查看更多最大条数
     */
    public static int getViewMoreMaxCount() {
        // An unset or non-numeric value such as "abc" falls back to 1000, while "500" gives 500.
        String count = SysParamConfig.get(ViewMoreMaxCount);
        if(StringUtils.isEmpty(count)) {
            return 1000;
        }
        try {
            int viewMoreMaxCount = null == count ? 1000 : Integer.parseInt(count);
            return viewMoreMaxCount;
        } catch (Exception e) {
            return 1000;
        }

    }

    /**
     * 财务汇集凭证生成数据删除失败数据是否选择保留
     */
    public static boolean isGenVoucherNoClear() {
        // Unset means false; otherwise only a case-insensitive "true" turns it on.
        String code = SysParamConfig.get(GenVoucherNoClear);
        if(StringUtils.isEmpty(code)) {
            return false;
        }else {
            return Boolean.parseBoolean(code);
        }
    }

    public static Object getSingleFahSystemParam(String paramKey, Long orgId) {
        // The key is the parameter key followed by the org id, so "priceautocal" and 100 give
        // "priceautocal100". A thread-cache entry wins; otherwise the parameter is read for the
        // ACCOUNTING org business type at that org.
        String cacheKey = paramKey + orgId;
        Object paramValue;
        if (ThreadCache.exists(cacheKey)) {
            paramValue = ThreadCache.get(cacheKey);
        } else {
            AppParam appParam = new AppParam(appId, BosOrgBizTypeEnum.ACCOUNTING.getNumber(), orgId, 0L);
            paramValue = SystemParamServiceHelper.loadAppParameterFromCache(appParam, paramKey);
        }
        return paramValue;
    }

    public static String getZeroAmountParam(Long orgId) {
        Object zeroAmount = getSingleFahSystemParam(ALLOW_ZERO_AMOUNT_GEN_ENTRY, orgId);
        // orElseGet calls getGLZeroAmountParam only when this module's own parameter is null.
        return (String) Optional.ofNullable(zeroAmount)
                .orElseGet(() -> getGLZeroAmountParam(orgId));
    }

    public static ZeroAmountSysParamEnum getZeroAmountSysParam(Map<Long, ZeroAmountSysParamEnum> zeroAmountSysParamMap, Long orgId) {
        // The caller's map keeps results per org across calls, so only the first lookup for an org
        // parses and stores. A stored null reads back as a miss, so that org is looked up again.
        ZeroAmountSysParamEnum zeroAmountSysParamEnum = zeroAmountSysParamMap.get(orgId);
        if (zeroAmountSysParamEnum != null) {
            return zeroAmountSysParamEnum;
        }
        ZeroAmountSysParamEnum param = ZeroAmountSysParamEnum
                .parseByValue(getZeroAmountParam(orgId));
        zeroAmountSysParamMap.put(orgId, param);
        return param;
    }

    public static String getGLZeroAmountParam(Long orgId) {
        // A true setting gives ALWAYS_GENERATE's value and false gives ALWAYS_NOT_GENERATE's.
        boolean systemParamsForZeroAmount = DapBuildVoucherCommonUtil
                .getSystemParamsForZeroAmount(orgId);
        return systemParamsForZeroAmount ? ZeroAmountSysParamEnum.ALWAYS_GENERATE.getValue() :
                ZeroAmountSysParamEnum.ALWAYS_NOT_GENERATE.getValue();
    }

    /**
     * 读取参数 生产凭证时自动计算单价
     */
    public static Boolean getPriceAutoCalParam(Long orgId) {
        Object autoCal = getSingleFahSystemParam(PRICE_AUTO_CAL, orgId);
        // An unset parameter means automatic price calculation is on.
        return (Boolean) Optional.ofNullable(autoCal).orElse(Boolean.TRUE);
    }
}
