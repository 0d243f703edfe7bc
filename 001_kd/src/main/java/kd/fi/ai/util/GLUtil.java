/*
 * Static helpers for general-ledger code: choosing a default accounting org, Base64 round trips of
 * Java-serialized objects, finding periods by date, listing assist-type keys visible to an org,
 * building superior-org chains, looking up exchange rates, reading system parameters and
 * classifying accounts. getExchangeRate calls getExchangeRateInfo, which sorts same-day rate rows
 * by type through resolve. getAssistPKByOrg gets its org chain from
 * getAllSuperiorOrgIdsOrderByLevel. isPLAcct reads the per-thread map built by getAcctType, and
 * getBooleanParam keeps its results in the thread cache, so repeated calls in one thread do not
 * query again. All three parameter helpers read the same application parameter and differ only by
 * key and org.
 */
package kd.fi.ai.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.cache.ThreadCache;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.param.AppParam;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;
import kd.fi.ai.cache.CacheKey;
import kd.fi.ai.cache.CacheModule;
import kd.fi.v2.fah.utils.StringUtils;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 账务中心的基础工具类
 */
@SdkDeprecated
public class GLUtil {

    /**
     * Entity whose rows getExchangeRateInfo queries for exchange rates.
     */
    public static final String entityID_exchangeRate = "bd_exrate_tree";

    /**
     * Thread-cache key under which getAcctType stores its account-type map.
     */
    private static final String ACCOUNTTYPE = "local-accttype-key";

    /**
     * 取参数传入的第一个组织（或者用户中心组织）作为账簿的会计主体默认值
     */
    public static Long getDefaultAcctOrg(List<Long> orgPkList) {
        // 判断用户中心组织是否在会计组织列表内，是则使用用户中心组织作为默认值，否则取会计主体权限的第一个组织
        Set<Long> orgPkSet = new HashSet<>(orgPkList);
        Long curLoginOrg = RequestContext.get().getOrgId();

        // 如果用户中心组织属于会计主体内，则取用户中心组织作为默认会计主体
        if (orgPkSet.contains(curLoginOrg)) {
            // The login org wins even when it is not first in the list, e.g. list [7, 3] with
            // login org 3 returns 3.
            return curLoginOrg;
        }

        // 否则取第一个会计主体
        if (!orgPkList.isEmpty()) {
            return orgPkList.get(0);
        }

        // Reached only when the list is empty, because a non-empty list always returns its first
        // element above.
        return null;
    }

    /**
     * Writes obj with Java serialization and Base64-encodes the bytes so that fromSerializedString
     * can rebuild it; any failure, such as an object that is not Serializable, is rethrown wrapped
     * in a RuntimeException.
     */
    public static String toSerializedString(Object obj) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ObjectOutputStream os = new ObjectOutputStream(out);
            os.writeObject(obj);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reverses toSerializedString by decoding Base64 and reading one object; bad Base64 text,
     * truncated data or a class that cannot be loaded all surface as a RuntimeException wrapping
     * the cause.
     */
    public static Object fromSerializedString(String s) {
        try {
            ByteArrayInputStream in = new ByteArrayInputStream(Base64.getDecoder().decode(s));
            ObjectInputStream is = new ObjectInputStream(in);
            return is.readObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Uses a fixed field list and returns the first period that covers the date, or null when none
     * does.
     */
    public static DynamicObject getPeriodByDate(Date date, long periodType) {
        String selectField = "id,periodtype.id,periodyear,periodnumber,begindate,enddate,isadjustperiod,number,name";
        DynamicObjectCollection period = getPeriodByDate(date, selectField, periodType);
        if (period != null && period.size() > 0) {
            return period.get(0);
        }
        return null;
    }

    /**
     * Both ends of the range are inclusive, so a date equal to a period's begin or end date
     * matches that period.
     */
    public static DynamicObjectCollection getPeriodByDate(Date date, String selectField, long periodType) {
        QFilter f = new QFilter("beginDate", "<=", date);
        QFilter g = new QFilter("enddate", ">=", date);
        QFilter t = new QFilter("periodtype", "=", periodType);
        DynamicObjectCollection periods = QueryServiceHelper.query("bd_period", selectField,
                new QFilter[] {f, g, t});
        return periods;
    }

    /**
     * 获取该组织会计核算体系下，可以有哪些核算纬度辅助项，这里的辅助项只包括动态对象类型的
     *
     * @param orgId: 组织
     * @return 辅助项主键集合
     */
    public static List<Object> getAssistPKByOrg(Long orgId) {
        // 查询组织的上级组织，包含当前组织
        List<Long> superOrg = getAllSuperiorOrgIdsOrderByLevel(orgId);
        List<QFilter> filters = new ArrayList<>();
        filters.add(new QFilter("flexid", "=", 2));

        // 控制策略内 选定范围数据 & 公司数据 & 组织数据（在superOrg内）
        QFilter allCtrl = new QFilter("ctrlstrategy",
            "=","5");
        // With no org chain only the strategy "5" rows are kept; otherwise rows of strategy "6"
        // created by an org in the chain are also accepted.
        if (null != superOrg && !superOrg.isEmpty()) {
            QFilter orgFilter = new QFilter("createorg.id", "in",
                    superOrg).and(
                            new QFilter("ctrlstrategy", "=", "6"));
            // 合并公司和组织
            filters.add(allCtrl.or(orgFilter));
        } else {
            // 仅公司
            filters.add(allCtrl);
        }
        return QueryServiceHelper.queryPrimaryKeys("bd_asstacttype",
                filters.toArray(new QFilter[0]), null, -1);
    }

    /**
     * 查询上级组织id，按级次排序，根组织在前面
     *
     * @param orgid 组织id
     * @return 组织id集合
     */
    public static List<Long> getAllSuperiorOrgIdsOrderByLevel(long orgid) {
        List<Long> ids = new ArrayList<>();
        // Org id 0 yields an empty list without any query.
        if (orgid == 0) {
            return ids;
        }
        QFilter f2 = new QFilter("view.number", "=", "10");
        QFilter f3 = new QFilter("org", "=", orgid);
        // Starts empty so that an org with no structure row under view "10" fails the blank check
        // below and returns an empty list.
        String longNumber = "";
        // 获取当前【组织】的【长名称】，如集团c!销售组织e，则长名称是c!e
        try (DataSet ds = QueryServiceHelper.queryDataSet(
            GLUtil.class.getName(),
            "bos_org_structure","longnumber",
            new QFilter[] {f2, f3},null)){
            if (ds.hasNext()) {
                Row row = ds.next();
                longNumber = row.getString("longnumber");
            }
        }
        // 校验长名称
        if (StringUtils.isBlank(longNumber) || longNumber.indexOf('!') == 0) {
            // A blank long number, or one starting with '!', yields an empty list.
            return ids;
        }
        // 获取【长名称】里的上级【组织】，如c、e
        String[] numbers = StringUtils.substringBeforeLast(longNumber, "!").split("!");
        // 获取【上级组织】的【组织】，如C、E
        QFilter numberFilter = new QFilter("org.number", "in", numbers);

        // The rows are ordered by level, so the root org comes first.
        try (DataSet ds = QueryServiceHelper.queryDataSet(
            PresetCashItemUtil.class.getName(),
            "bos_org_structure","org",
            new QFilter[] {f2, numberFilter},"level")){
            while (ds.hasNext()) {
                Row row = ds.next();
                ids.add(row.getLong("org"));
            }
        }

        // 结果集不包含当前组织时补充
        if (!ids.contains(orgid)) {
            // Appended last, so the current org always ends the list; e.g. long number "c!e" gives
            // [id of c, id of e].
            ids.add(orgid);
        }

        return ids;
    }

    /**
     * 取得汇率对象
     *
     * @param exchangeTableID
     *            汇率表
     * @param sourceCurrencyID
     *            来源币别
     * @param targetCurrencyID
     *            目标币别
     */
    public static DynamicObject getExchangeRateInfo(Long exchangeTableID, Long sourceCurrencyID,
            Long targetCurrencyID, Date date) {

        // Filters on rate table, source currency, target currency and enabled flag, plus the
        // effective date when one is given.
        ORM orm = ORM.create();
        List<QFilter> filterList = new ArrayList<>();
        QFilter exchangeTableFilter = new QFilter("exctable", "=", exchangeTableID);
        filterList.add(exchangeTableFilter);
        QFilter sourceCurrencyFilter = new QFilter("orgcur", "=", sourceCurrencyID);
        filterList.add(sourceCurrencyFilter);
        QFilter targetCurrencyFilter = new QFilter("cur", "=", targetCurrencyID);
        filterList.add(targetCurrencyFilter);
        QFilter targetEnableFilter = new QFilter("enable", "=", "1");
        filterList.add(targetEnableFilter);
        // Without a date there is no upper bound, so the newest rates of any date are considered.
        if (date != null) {
            QFilter dateFilter = new QFilter("effectdate", "<=", date);
            filterList.add(dateFilter);
        }

        String selectFields = "id,excval,indirectexrate,precision,foreignexcid,effectdate";
        String orderBys = "effectdate desc";
        // Only the three newest rows are read, so at most three rows can share the newest
        // effective day.
        int top = 3;
        QFilter[] filters = new QFilter[filterList.size()];
        for (int i = 0; i < filterList.size(); i++) {
            filters[i] = filterList.get(i);
        }

        List<DynamicObject> list = orm.query(GLUtil.entityID_exchangeRate, selectFields, filters,
                orderBys, top);
        if (list != null) {
            if (list.size() == 0) {
                return null;
            }
            if (list.size() == 1) {
                // A single row is returned whatever its rate type.
                return list.get(list.size() - 1);
            } else {
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                DynamicObject result[] = new DynamicObject[3];

                // dateStr holds the newest row's day as yyyyMMdd, so the time of day is ignored;
                // the loop stops at the first row of an earlier day. E.g. with two rows on the
                // newest day and a third one day older, only the first two are passed to resolve.
                String dateStr = null;
                for (DynamicObject obj : list) {
                    if (dateStr == null) {
                        dateStr = format.format(obj.getDate("effectdate"));
                        // 把记录分配到相应的数组里，0对应直接，1对应间接，2对应日均；
                        resolve(result, obj);
                    } else {
                        if (dateStr.equals(format.format(obj.getDate("effectdate")))) {
                            resolve(result, obj);
                        } else {
                            break;
                        }
                    }
                }
                // 如果有多条汇率，优先取间接汇率 foreignexcid=2，其次直接，最后日均
                return result[1] != null ? result[1] : (result[0] != null ? result[0] : result[2]);
            }
        }
        return null;
    }

    /**
     * 将汇率按汇率类型分配到相应结果数组中，根据excid解析
     *
     * @param result
     *            0对应直接，1对应间接，2对应日均；
     * @param obj
     *            查询后的单个汇率对象
     */
    private static void resolve(DynamicObject result[], DynamicObject obj) {
        String excid = obj.getString("foreignexcid");
        // 直接汇率
        if (excid.equals("1")) {
            result[0] = obj;
            // 间接汇率
        } else if (excid.equals("2")) {
            result[1] = obj;
            // 日均汇率
        } else if (excid.equals("3")) {
            result[2] = obj;
        }
    }

    /**
     * 取得汇率
     *
     * @param exchangeTableID
     *            汇率表
     * @param sourceCurrencyID
     *            来源币别
     * @param targetCurrencyID
     *            目标币别
     * @param date
     *            汇率日期
     * @return 汇率值
     */
    public static BigDecimal getExchangeRate(Long exchangeTableID, Long sourceCurrencyID,
            Long targetCurrencyID, Date date) {
        BigDecimal exchangeRate = null;

        // 先按直接标价查找
        DynamicObject rateObj = getExchangeRateInfo(exchangeTableID, sourceCurrencyID,
                targetCurrencyID, date);
        // A precision of 0 keeps the stored scale; otherwise the value is rounded half up, e.g.
        // excval 6.123456 with precision 4 becomes 6.1235.
        if (null != rateObj) {
            exchangeRate = rateObj.getBigDecimal("excval");
            int precision = rateObj.getInt("precision");
            if (precision != 0) {
                exchangeRate = exchangeRate.setScale(precision, BigDecimal.ROUND_HALF_UP);
            }
        }

        if (exchangeRate != null) {
            return exchangeRate;
        }

        // 再按间接标价查找
        rateObj = getExchangeRateInfo(exchangeTableID, targetCurrencyID, sourceCurrencyID, date);
        if (null != rateObj) {
            exchangeRate = rateObj.getBigDecimal("indirectexrate");
            int precision = rateObj.getInt("precision");
            if (precision != 0) {
                exchangeRate = exchangeRate.setScale(precision, BigDecimal.ROUND_HALF_UP);
            }
        }
        return exchangeRate;
    }

    /**
     * Boolean.parseBoolean gives true only for "true" in any case, so any other stored value gives
     * false rather than defVal; defVal applies only when the parameter is absent.
     */
    public static boolean getSysBooleanParam(String paramKey, long orgId, boolean defVal) {
        AppParam param = new AppParam("83bfebc8000017ac", "10", orgId, 0L);
        Object params = SystemParamServiceHelper.loadAppParameterFromCache(param, paramKey);
        boolean result = defVal;
        if (null != params) {
            result = Boolean.parseBoolean(params.toString());
        }
        return result;
    }

    /**
     * 原样返回文件名
     * */
    public static String getFileName(String str) {
        return str;
    }

    /**
     * Returns the raw parameter value, or whatever the cache loader returns when it is not set.
     */
    public static Object getObjectParam(String paramKey, long orgId) {
        AppParam param = new AppParam("83bfebc8000017ac", "10", orgId, 0L);
        Object result = SystemParamServiceHelper.loadAppParameterFromCache(param, paramKey);
        return result;
    }

    /**
     * The cache key combines the parameter key, the org and the default, so a later call in the
     * same thread with the same arguments skips loading.
     */
    public static boolean getBooleanParam(String paramKey, long orgId, boolean defVal) {
        CacheKey key = CacheKey.getCacheKey(CacheModule.SYS_PARAM, paramKey, orgId, defVal);
        return (Boolean) ThreadCache.get(key.toString(), () -> {
            AppParam param = new AppParam("83bfebc8000017ac", "10", orgId, 0L);
            Object params = SystemParamServiceHelper.loadAppParameterFromCache(param, paramKey);
            Boolean result = defVal;
            if (null != params) {
                result = Boolean.parseBoolean(params.toString());
            }
            return result;
        });
    }

    /**
     * Built once per thread: every account type id maps to true when its accounttype is "4" and to
     * false otherwise.
     */
    public static Map<Long, Boolean> getAcctType() {
        Map<Long, Boolean> map = (Map<Long, Boolean>) ThreadCache.get(ACCOUNTTYPE);
        if (null == map) {
            map = new HashMap<>();
            DynamicObjectCollection col = QueryServiceHelper.query("bd_accounttype", "id,accounttype", null);
            for (DynamicObject obj : col) {
                if ("4".equals(obj.getString("accounttype"))) {
                    map.put(obj.getLong("id"), Boolean.TRUE);
                } else {
                    map.put(obj.getLong("id"), Boolean.FALSE);
                }
            }
            ThreadCache.put(ACCOUNTTYPE, map);
        }
        return map;
    }

    public static boolean isCashAcct(DynamicObject acct) {
        if (null == acct) {
            return false;
        }
        // True when any one of the cash, bank or cash-equivalent flags is set.
        return acct.getBoolean("iscash") || acct.getBoolean("isbank") || acct.getBoolean("iscashequivalent");
    }

    public static boolean isPLAcct(DynamicObject acct) {
        if (null == acct) {
            return false;
        }
        Map<Long, Boolean> map = getAcctType();
        // An account type id missing from the map counts as false.
        return null == map.get(acct.getLong("accounttype.id")) ? false
                : map.get(acct.getLong("accounttype.id")).booleanValue();
    }
}
