/*
 * Validation and loading helpers for accounting data checks, covering accounts, cash flow items,
 * voucher types, accounting organizations, account purposes, currencies and periods. The load
 * methods fill maps supplied by the caller. The check methods answer existence queries filtered by
 * enable flags or by an organization's base-data visibility filter. Most checks have a
 * FromThreadCache twin that memoizes results in a per-thread HashMap through computeIfAbsent.
 * Repeated ids within one thread therefore reach the database once, and negative answers are
 * remembered too.
 */
package kd.fi.v2.fah.dao;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.fi.ai.Currency;
import kd.fi.ai.enums.BosOrgBizTypeEnum;
import kd.fi.ai.util.DapUtil;
import kd.fi.v2.fah.dto.VoucherTypeCacheKey;
import kd.fi.v2.fah.models.xla.XLAAccount;
import kd.fi.v2.fah.models.xla.XLACashFlowItem;

public class FahCheckXLADataDao {
	
    /**
     * Accepts account ids and account numbers mixed in one set, and numeric entries are tried both
     * as ids and as numbers. For {"1001", "A01"} the filter is (id in {1001} or number in
     * {"1001","A01"}) and accounttable = acctTableId and the org's base-data filter. Returns a map
     * from number to id, and records each found id in accountDataMap as id to id.
     */
    public static Map<String, Long> loadAccountByOrgId(Set<Object> acctountIds, Long orgId, Long acctTableId,
                                                       Map<Object, Long> accountDataMap) {
        Map<String, Long> result = new HashMap<>();
        // An empty set, or a zero org or account table, yields an empty map without querying.
        if (acctountIds.isEmpty() || orgId == 0L || acctTableId == 0L) {
            return result;
        }
        Set<Long> ids = acctountIds.stream().filter(f -> DapUtil.isNumeric(f.toString())).map(m -> Long.parseLong(m.toString())).collect(Collectors.toSet());
        Set<String> numbers = acctountIds.stream().map(m -> m.toString()).collect(Collectors.toSet());
        QFilter[] filters = new QFilter[3];
        QFilter filter = new QFilter("id", "in", ids);
        filter.or(new QFilter("number", "in", numbers));
        filters[0] = filter;
        filters[1] = new QFilter("accounttable", "=", acctTableId);
        // The org filter is built once per org for the current thread.
        filters[2] = ThreadCache.get("kd.fi.v2.fah.dao.FahCheckXLADataDao.loadAccountByOrgId" + "bd_accountview" + orgId, () -> BaseDataServiceHelper.getBaseDataFilter("bd_accountview", orgId));
        String selector = "id,number";
        DynamicObjectCollection query = QueryServiceHelper.query("bd_accountview", selector, filters);
        for (DynamicObject account : query) {
            Long accountId = account.getLong("id");
            String accountNumber = account.getString("number");
            accountDataMap.put(accountId, accountId);
            result.put(accountNumber, accountId);
        }
        return result;
    }

    public static void queryAccountInfo(Set<Long> query_accountIds, Map<Long, XLAAccount> idAndAccountMap) {
        if (query_accountIds.isEmpty()) {
            return;
        }
        String selector = "id,number,checkitementry.id,checkitementry.asstactitem,accounttype.accounttype,isleaf,checkitementry.isrequire,enable,longnumber";
        // Loads from the entity cache. Each result becomes an XLAAccount keyed by id in
        // idAndAccountMap, replacing any earlier entry for that id.
        Map<Object, DynamicObject> query = BusinessDataServiceHelper.loadFromCache("bd_accountview", selector, new QFilter[]{new QFilter("id","in", query_accountIds)});
        for (DynamicObject account : query.values()) {
            XLAAccount xlaAccount = new XLAAccount();
            Long accountId = account.getLong("id");
            xlaAccount.setId(accountId);
            // 4=损益
            xlaAccount.setProfitAndLoss(account.get("accounttype.accounttype").equals("4"));
            xlaAccount.setEnable(account.getBoolean("enable"));
            xlaAccount.setIsleaf(account.getBoolean("isleaf"));
            xlaAccount.setLongNumber(account.getString("longnumber"));
            idAndAccountMap.put(accountId, xlaAccount);

            DynamicObjectCollection checkitementry = account.getDynamicObjectCollection("checkitementry");
            // Each check item adds its flex field to the account's assistant field list, and
            // required items also add it to the must-fill list. Entries without an item are
            // skipped.
            for (DynamicObject assitem : checkitementry) {
                DynamicObject asstactitem = (DynamicObject) assitem.get("asstactitem");
                boolean isrequire = assitem.getBoolean("isrequire");
                if (asstactitem != null) {
                    String flexField = asstactitem.getString("flexfield");
                    xlaAccount.addAssgrpFlexNumber(flexField);
                    if (isrequire) {
                        xlaAccount.addMustNumber(flexField);
                    }
                }
            }
        }
    }

    /**
     * Same shape as queryAccountInfo, but for cash flow items: assistant types come from
     * assistentry, and the direction is copied as the raw string.
     */
    public static void queryMainItemInfo(Set<Long> query_mainItemIds, Map<Long, XLACashFlowItem> idAndMainItemMap) {
        if (query_mainItemIds.isEmpty()) {
            return;
        }
        String selector = "id,direction,assistentry.id,assistentry.asstypeid,isdealactivity,isscheduleitem,assistentry.isrequire";
        DynamicObject[] query = BusinessDataServiceHelper.load("gl_cashflowitem", selector, new QFilter[]{new QFilter("id","in", query_mainItemIds)});
        for (DynamicObject cashflowItem : query) {
            XLACashFlowItem xlaCashFlow = new XLACashFlowItem();
            long cfId = cashflowItem.getLong("id");
            xlaCashFlow.setId(cfId);
            xlaCashFlow.setDirection(cashflowItem.getString("direction"));

            xlaCashFlow.setIsdealactivity(cashflowItem.getBoolean("isdealactivity"));
            xlaCashFlow.setSupItem(cashflowItem.getBoolean("isscheduleitem"));
            idAndMainItemMap.put(cfId, xlaCashFlow);

            DynamicObjectCollection checkitementry = cashflowItem.getDynamicObjectCollection("assistentry");
            for (DynamicObject assitem : checkitementry) {
                DynamicObject asstactitem = (DynamicObject)assitem.get("asstypeid");
                boolean isrequire = assitem.getBoolean("isrequire");
                if (asstactitem != null) {
                    String flexField = asstactitem.getString("flexfield");
                    xlaCashFlow.addAssgrpFlexNumber(flexField);
                    if(isrequire){
                        xlaCashFlow.getMustNumber().add(flexField);
                    }
                }
            }
        }
    }

    /**
     * Fills itemDataMap with id to id for each requested cash flow item the org may use. Ids the
     * org cannot use are simply absent, so callers test membership.
     */
    public static void loadItemByOrgId(Set<Long> itemIds, Long orgId, Map<Long, Long> itemDataMap) {

        if (itemIds.isEmpty() || orgId == 0L) {
            return;
        }
        QFilter[] filters = new QFilter[2];
        filters[0] = new QFilter("id", "in", itemIds);
        filters[1] = ThreadCache.get("kd.fi.v2.fah.dao.FahCheckXLADataDao.loadItemByOrgId" + "gl_cashflowitem" + orgId, () -> BaseDataServiceHelper.getBaseDataFilter("gl_cashflowitem", orgId));
        String selector = "id,number";
        DynamicObjectCollection query = QueryServiceHelper.query("gl_cashflowitem", selector, filters);
        for (DynamicObject item : query) {
            Long itemId = item.getLong("id");
            itemDataMap.put(itemId, itemId);
        }
    }

    /**
     * True only when the voucher type exists within the org's base-data filter. A zero id or zero
     * org returns false without a query.
     */
    public static Boolean checkVoucherTypeByOrgId(Long voucherTypeId, Long orgId) {
        if (voucherTypeId == 0L || orgId == 0L) {
            return false;

        }
        QFilter[] filters = new QFilter[2];
        filters[0] = new QFilter("id", "in", voucherTypeId);
        filters[1] = ThreadCache.get("kd.fi.v2.fah.dao.FahCheckXLADataDao.checkVoucherTypeByOrgId" + "gl_vouchertype" + orgId, () -> BaseDataServiceHelper.getBaseDataFilter("gl_vouchertype", orgId));
        return QueryServiceHelper.exists("gl_vouchertype", filters);
    }

    /**
     * 账户用途中间表
     */
    public static boolean checkAcctPurpDataFromThreadCache(long accountPurposeId) {
        // The map lives in the thread cache under a fixed key, so each purpose id is queried at
        // most once per thread. This code never evicts entries.
        Map<Long, Boolean> acctPurpDataExistsInCache = ThreadCache.get("FahCheckXLADataDao.checkAcctPurpDataFromThreadCache", HashMap::new);
        return acctPurpDataExistsInCache.computeIfAbsent(accountPurposeId, FahCheckXLADataDao::checkAcctPurpData);
    }

    /**
     * A purpose counts only when it exists and is enabled.
     */
    public static boolean checkAcctPurpData(long accountPurposeId) {
        return QueryServiceHelper.exists("fah_evt_accountpurpose",
                new QFilter[]{
                        new QFilter("id", QCP.equals, accountPurposeId),
                        new QFilter("enable", QCP.equals, true)
                });
    }

    public static boolean checkOrgDataFromThreadCache(Long orgId) {
        // Memoizes checkIsAccountingOrg per org for the current thread.
        HashMap<Long, Boolean> orgDataCache = ThreadCache.get("FahCheckXLADataDao.checkOrgDataFromThreadCache", HashMap::new);
        return orgDataCache.computeIfAbsent(orgId, FahCheckXLADataDao::checkIsAccountingOrg);
    }

    /**
     * An org passes only if it exists, is enabled and carries the accounting business-type flag.
     */
    public static boolean checkIsAccountingOrg(Long orgId) {
        return QueryServiceHelper.exists("bos_org",
                new QFilter[]{
                        new QFilter("id", QCP.equals, orgId),   //组织
                        new QFilter("enable", QCP.equals, true),//启用
                        new QFilter(BosOrgBizTypeEnum.ACCOUNTING.getPropertyName(), QCP.equals, true)   //核算组织
                });
    }

    /**
     * 判断凭证类型是否有效
     */
    public static boolean checkVoucherTypeFromThreadCache(Long voucherTypeId, Long orgId) {
        // Entries are keyed by VoucherTypeCacheKey, so the same voucher type is judged separately
        // for each org.
        HashMap<VoucherTypeCacheKey, Boolean> vchTypeCache = ThreadCache.get("FahCheckXLADataDao.checkOrgDataFromThreadCache", HashMap::new);
        return vchTypeCache.computeIfAbsent(new VoucherTypeCacheKey(voucherTypeId,orgId), key-> FahCheckXLADataDao.checkVoucherTypeByOrgId(voucherTypeId, orgId));
    }

    /**
     * A currency passes only when it exists and is enabled.
     */
    public static boolean checkCurrency(Long currId) {
        return QueryServiceHelper.exists("bd_currency",
                new QFilter[]{
                        new QFilter("id", QCP.equals, currId),
                        new QFilter("enable", QCP.equals, true)
                });
    }

    public static boolean checkCurrencyFromThreadCache(Long currId) {
        HashMap<Long, Boolean> currCache = ThreadCache.get("FahCheckXLADataDao.checkCurrencyFromThreadCache", HashMap::new);
        return currCache.computeIfAbsent(currId, FahCheckXLADataDao::checkCurrency);
    }

    public static Currency getCurrency(Long currencyId) {
        // If no row matches, the new Currency is returned with its fields left unset. If several
        // rows match, the last one read wins.
        Currency currency = new Currency();
        try (DataSet dataSet = QueryServiceHelper.queryDataSet("FahCheckXLADataDao.getCurrency", "bd_currency",
                "id,amtprecision,priceprecision",
                new QFilter("id", QCP.equals, currencyId).toArray(),
                null,
                -1);) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                currency.setId(row.getLong("id"));
                currency.setAmtprecision(row.getInteger("amtprecision"));
                currency.setPriceprecision(row.getInteger("priceprecision"));
            }

        }
        return currency;
    }

    public static Currency getCurrencyFromThreadCache(Long currencyId) {
        // Memoizes getCurrency per currency id. An unmatched id also caches its empty Currency for
        // the thread.
        HashMap<Long, Currency> currencyCache = ThreadCache.get("FahCheckXLADataDao.getCurrencyFromThreadCache", HashMap::new);
        return currencyCache.computeIfAbsent(currencyId, FahCheckXLADataDao::getCurrency);
    }

    /**
     * 根据日期和期间类型，获取期间结束日期信息并缓存
     *
     * @param date           日期
     * @param periodType     期间类型
     */
    public static Date getEndDateForPeriod(Date date, Long periodType) {
        // The key combines the period type with the date's millisecond value, so two dates
        // differing only by time of day use separate entries.
        long time = date.getTime();
        String key = "basedataloader_getperiod" + periodType + "_" + time;
        // Only end dates that were found are stored, so a date with no matching period is queried
        // again on each call.
        if (ThreadCache.exists(key)) {
            Object enddate = ThreadCache.get(key);
            return enddate != null ? (Date) enddate : null;
        }

        QFilter f = new QFilter("beginDate", QCP.less_equals, date);
        QFilter g = new QFilter("enddate", QCP.large_equals, date);
        QFilter t = new QFilter("periodtype", QCP.equals, periodType);
        // Finds the period of the given type whose begin date is on or before the date and whose
        // end date is on or after it.
        DynamicObject period = BusinessDataServiceHelper.loadSingleFromCache("bd_period", "id,enddate", new QFilter[]{f, g, t});

        if (period != null) {
            Date currendDate = period.getDate("enddate");
            ThreadCache.put(key, currendDate);
            return currendDate;
        }

        return null;
    }

    /**
     * 根据日期和期间类型，获取期间信息
     *
     * @param date           日期
     * @param periodType     期间类型
     */
    public static DynamicObject getPeriod(Date date, Long periodType) {
        // Uses the same range match as getEndDateForPeriod but without the thread cache. The
        // second load fetches the full period object by the found id, because the first query
        // selects only id and enddate.
        QFilter f = new QFilter("beginDate", QCP.less_equals, date);
        QFilter g = new QFilter("enddate", QCP.large_equals, date);
        QFilter t = new QFilter("periodtype", QCP.equals, periodType);
        DynamicObject period = BusinessDataServiceHelper.loadSingleFromCache("bd_period", "id,enddate", new QFilter[]{f, g, t});
        if (period != null) {
            Long periodId = period.getLong("id");
            return BusinessDataServiceHelper.loadSingleFromCache(periodId, "bd_period");
        }
        return null;
    }
}
