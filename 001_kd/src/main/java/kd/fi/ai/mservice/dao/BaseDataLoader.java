/*
 * Static lookups for the voucher build. Accounts and cash flow items are cached in maps held by
 * the build context, so a run reads each one once. Lookups by number, assist types, master ids and
 * periods are cached in ThreadCache under keys built from their arguments. The other lookups call
 * loadSingleFromCache or query each time. Found records become plain views (AccountView,
 * CashFlowItem, AsstactType, Period, VoucherType), and most methods return null, or 0 for id
 * lookups, when nothing matches.
 */
package kd.fi.ai.mservice.dao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.fi.bd.consts.AccountType;
import kd.fi.ai.AccountMapType;
import kd.fi.ai.AccountMapTypeFieldMapEntry;
import kd.fi.ai.AccountView;
import kd.fi.ai.AsstDimMapType;
import kd.fi.ai.AsstDimMapTypeEntry;
import kd.fi.ai.AsstactType;
import kd.fi.ai.CashFlowItem;
import kd.fi.ai.Period;
import kd.fi.ai.VoucherType;
import kd.fi.ai.builder.IBuildVchContext;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.exception.DapException;
import kd.fi.ai.util.SysParamConfig;

/**
 * Reads the base data the voucher build needs (accounts, cash flow items, periods, orgs, assist
 * types) once per build run (in the run's context) or per thread, and hands out plain views.
 */
public class BaseDataLoader {

    /**
     * Only these fields are loaded for an account, so any field toAccountView reads must be listed
     * here, e.g. checkitementry.asstactitem for the flex fields.
     */
    private static final String ACCOUNT_SELECTOR = "id,number,longnumber,accounttable.id,org.id,iscash,isbank,"
            + "iscashequivalent,isqty,accheck,enable,isleaf,acctcurrency,accounttype.accounttype,"
            + "checkitementry.asstactitem,currencyentry.currency";
    /**
     * Same rule for toCashFlowItem: every field it reads must appear here.
     */
    private static final String CASHFLOW_SELECTOR = "id,direction,isdealactivity,isscheduleitem,"
            + "assistentry.asstypeid,assistentry.isrequire";
    /** accounttype code of the profit and loss accounts */
    private static final String PROFIT_AND_LOSS = "4";
    /** ai_sysparam key: build entries the 6015 way. */
    public static final String V6015 = "dapBuildEntryV6015";

    /**
     * No instances; all members are static.
     */
    private BaseDataLoader() {
    }

    /** 科目; null when there is no such account. */
    public static AccountView loadAccount(IBuildVchContext ctx, long accountId) {
        // Run-wide map from the context; a missing account is not stored, so each call for it
        // reads again.
        Map<Long, AccountView> cache = ctx.getAccounts();
        AccountView view = cache.get(accountId);
        if (view == null) {
            DynamicObject acct = BusinessDataServiceHelper.loadSingleFromCache(accountId, "bd_accountview", ACCOUNT_SELECTOR);
            if (acct == null) {
                return null;
            }
            view = toAccountView(acct);
            cache.put(accountId, view);
        }
        return view;
    }

    /**
     * 按编码取核算组织可用的科目 of the account table; null when none matches.
     */
    public static AccountView loadAccountByNumAndOrg(IBuildVchContext ctx, String number, long orgId,
            long accountTableId, Date bookedDate) {
        // The key covers number, org and account table, so the same number in another org or table
        // is looked up apart.
        String key = "dap_account_" + number + '_' + orgId + '_' + accountTableId;
        Long id = ThreadCache.get(key, () -> {
            QFilter filter = new QFilter("number", QCP.equals, number);
            filter.and(new QFilter("accounttable", QCP.equals, accountTableId));
            // Adds the platform's base data filter for the org.
            filter.and(BaseDataServiceHelper.getBaseDataFilter("bd_accountview", orgId));
            DynamicObject row = QueryServiceHelper.queryOne("bd_accountview", "id", new QFilter[]{filter});
            // A miss is stored as 0, so repeated lookups of an unknown number in this thread skip
            // the query.
            return row == null ? 0L : row.getLong("id");
        });
        // 0 or null means no match; otherwise the full view comes through loadAccount and its run
        // cache.
        return id == null || id == 0L ? null : loadAccount(ctx, id);
    }

    /** 现金流量项目; null when there is no such item. */
    public static CashFlowItem loadCashflowItem(IBuildVchContext ctx, long cashflowItemId) {
        // Same scheme as loadAccount: a run-wide map, with misses not stored.
        Map<Long, CashFlowItem> cache = ctx.getCashflowItems();
        CashFlowItem item = cache.get(cashflowItemId);
        if (item == null) {
            DynamicObject obj = BusinessDataServiceHelper.loadSingleFromCache(cashflowItemId, "gl_cashflowitem", CASHFLOW_SELECTOR);
            if (obj == null) {
                return null;
            }
            item = toCashFlowItem(obj);
            cache.put(cashflowItemId, item);
        }
        return item;
    }

    /** 按编码取核算组织可用的现金流量项目; null when none matches. */
    public static CashFlowItem loadCashFlowItemByNumAndOrg(IBuildVchContext ctx, String number, long orgId) {
        // Same per-thread id cache as for accounts, without an account table in the key.
        String key = "dap_cashflowitem_" + number + '_' + orgId;
        Long id = ThreadCache.get(key, () -> {
            QFilter filter = new QFilter("number", QCP.equals, number);
            filter.and(BaseDataServiceHelper.getBaseDataFilter("gl_cashflowitem", orgId));
            DynamicObject row = QueryServiceHelper.queryOne("gl_cashflowitem", "id", new QFilter[]{filter});
            return row == null ? 0L : row.getLong("id");
        });
        return id == null || id == 0L ? null : loadCashflowItem(ctx, id);
    }

    /**
     * The enabled version of the cash flow item: the item with the same master id that is
     * enabled (the item itself when it is); null when there is none.
     */
    public static CashFlowItem loadVersionCashFlowItemById(IBuildVchContext ctx, long cashflowItemId) {
        // Reads only id, masterid and enable to decide which version to return.
        DynamicObject obj = BusinessDataServiceHelper.loadSingleFromCache(cashflowItemId, "gl_cashflowitem", "id,masterid,enable");
        if (obj == null) {
            return null;
        }
        // An enabled item is its own version.
        if (obj.getBoolean("enable")) {
            return loadCashflowItem(ctx, cashflowItemId);
        }
        // Otherwise it takes an enabled item with the same masterid; if several are enabled,
        // queryOne picks one.
        DynamicObject current = QueryServiceHelper.queryOne("gl_cashflowitem", "id", new QFilter[]{
                new QFilter("masterid", QCP.equals, obj.getLong("masterid")), new QFilter("enable", QCP.equals, true)});
        return current == null ? null : loadCashflowItem(ctx, current.getLong("id"));
    }

    /** 会计期间 (bd_period); null when there is no such period. */
    public static DynamicObject loadPeriod(ISingleTaskContext taskCtx, long periodId) {
        return BusinessDataServiceHelper.loadSingleFromCache(periodId, "bd_period");
    }

    /** 会计期间 with name and dates; null when there is no such period. */
    public static Period loadPeriod(IBuildVchContext ctx, long periodId) {
        // Only id, name and the two dates are read into Period.
        DynamicObject p = BusinessDataServiceHelper.loadSingleFromCache(periodId, "bd_period", "id,name,begindate,enddate");
        return p == null ? null : new Period(p.getLong("id"), p.getString("name"), p.getDate("begindate"), p.getDate("enddate"));
    }

    /** 凭证类型; null when there is no such type. */
    public static VoucherType loadVchType(IBuildVchContext ctx, Long vchTypeId) {
        // A null id gives null without a query.
        DynamicObject t = vchTypeId == null ? null
                : BusinessDataServiceHelper.loadSingleFromCache(vchTypeId, "gl_vouchertype", "id,name,org.id");
        return t == null ? null : new VoucherType(t.getLong("id"), t.getString("name"), t.getLong("org.id"));
    }

    /** 按名称取组织可用的凭证类型; null when none. */
    public static VoucherType loadVchTypeByNameAndOrg(IBuildVchContext ctx, String name, long orgId) {
        // The name and org filter pick the id; the view then comes from loadVchType, which reads
        // the record itself.
        QFilter filter = new QFilter("name", QCP.equals, name);
        filter.and(BaseDataServiceHelper.getBaseDataFilter("gl_vouchertype", orgId));
        DynamicObject row = QueryServiceHelper.queryOne("gl_vouchertype", "id", new QFilter[]{filter});
        return row == null ? null : loadVchType(ctx, row.getLong("id"));
    }

    /** 科目映射方案 with its factors; null when there is no such scheme. */
    public static AccountMapType loadAccountmaptype(ISingleTaskContext taskCtx, Long mapTypeId) {
        // Reads the factors only; this scheme's mapping rows are not read, unlike in
        // loadAsstdimmaptype.
        DynamicObject obj = mapTypeId == null ? null : BusinessDataServiceHelper.loadSingleFromCache(mapTypeId, "ai_accountmaptype");
        if (obj == null) {
            return null;
        }
        AccountMapType type = new AccountMapType(obj.getLong("id"));
        type.getFieldMapEntrys().addAll(toFieldMapEntrys(obj));
        return type;
    }

    /**
     * 核算维度映射方案 with its factors and mapping rows; null when there is no such scheme. Each
     * row keeps every factor value as id and as master id, and the assist value it maps to
     * (asstfield, asstfield_asst, asstfield_text).
     */
    public static AsstDimMapType loadAsstdimmaptype(IBuildVchContext ctx, Long mapTypeId) {
        DynamicObject obj = mapTypeId == null ? null : BusinessDataServiceHelper.loadSingleFromCache(mapTypeId, "ai_asstdimmaptype");
        if (obj == null) {
            return null;
        }
        // The scheme's assist type is loaded with no tip, so a missing type gives null instead of
        // a DapException.
        DynamicObject asstType = obj.getDynamicObject("asstacttype");
        AsstDimMapType type = new AsstDimMapType(obj.getLong("id"),
                asstType == null ? null : loadAsstactType(ctx, String.valueOf(asstType.getPkValue()), null));
        type.fieldMapEntrys.addAll(toFieldMapEntrys(obj));
        for (DynamicObject row : obj.getDynamicObjectCollection("entryentity")) {
            AsstDimMapTypeEntry entry = new AsstDimMapTypeEntry();
            // Each mapping row is read once per factor, by the factor's field key.
            for (AccountMapTypeFieldMapEntry field : type.fieldMapEntrys) {
                Object value = row.get(field.getFieldkey());
                if (value instanceof DynamicObject) {
                    DynamicObject data = (DynamicObject) value;
                    // masterid is read only when the object's type has that property; e.g. a
                    // record with id 105 and masterid 100 stores 105 in mapIdData and 100 in
                    // mapData, and a record without masterid stores 105 in both.
                    Object masterId = data.getDataEntityType().getProperties().get("masterid") != null ? data.get("masterid") : null;
                    entry.getMapIdData().put(field.getFieldkey(), data.getPkValue());
                    // masterid may itself be an object, whose pk is then used, or a plain value.
                    entry.getMapData().put(field.getFieldkey(), masterId instanceof DynamicObject
                            ? ((DynamicObject) masterId).getPkValue() : masterId != null ? masterId : data.getPkValue());
                } else if (value != null) {
                    entry.getMapIdData().put(field.getFieldkey(), value);
                    entry.getMapData().put(field.getFieldkey(), value);
                }
            }
            // Assist target ids come from the objects' pk, or from the raw value when it is not an
            // object.
            entry.setAsstid(pkOf(row.get("asstfield")));
            entry.setAsstdataid(pkOf(row.get("asstfield_asst")));
            entry.setText(row.getString("asstfield_text"));
            type.entrys.add(entry);
        }
        return type;
    }

    /**
     * One entry per fieldmapentry row, keeping entity, field key and data type in row order.
     */
    private static List<AccountMapTypeFieldMapEntry> toFieldMapEntrys(DynamicObject mapType) {
        List<AccountMapTypeFieldMapEntry> list = new ArrayList<>();
        for (DynamicObject row : mapType.getDynamicObjectCollection("fieldmapentry")) {
            list.add(new AccountMapTypeFieldMapEntry(row.getString("entityid"), row.getString("fieldkey"), row.getString("datatype")));
        }
        return list;
    }

    /**
     * Unwraps base data objects to their pk; other values, null included, pass through.
     */
    private static Object pkOf(Object value) {
        return value instanceof DynamicObject ? ((DynamicObject) value).getPkValue() : value;
    }

    /**
     * 基础资料映射 (ai_basedatamapping): the target (destdatamapping) of the first mapping row
     * whose first source (srcdatamapping0, or assist data assistsouce0) is the given value (an id
     * or a base data object); null when no row maps it.
     */
    public static Object loadBaseDataMappingData(IBuildVchContext ctx, Long mappingId, Object value) {
        // An object is reduced to its pk first; a null id or mapping gives null without a load.
        Object srcId = pkOf(value);
        if (mappingId == null || srcId == null) {
            return null;
        }
        DynamicObject mapping = BusinessDataServiceHelper.loadSingleFromCache(mappingId, "ai_basedatamapping");
        if (mapping == null) {
            return null;
        }
        // Compared as text, so a Long 5 and a String "5" match.
        String src = String.valueOf(srcId);
        // Rows are scanned in order and the first match wins; the mapping record is loaded again
        // on every call.
        for (DynamicObject row : mapping.getDynamicObjectCollection("entryentity")) {
            if (src.equals(String.valueOf(pkOf(row.get("srcdatamapping0"))))
                    || src.equals(String.valueOf(pkOf(row.get("assistsouce0"))))) {
                return pkOf(row.get("destdatamapping"));
            }
        }
        return null;
    }

    /** 组织 (bos_org); null when there is no such org. */
    public static DynamicObject loadOrg(ISingleTaskContext taskCtx, long orgId) {
        return BusinessDataServiceHelper.loadSingleFromCache(orgId, "bos_org");
    }

    /** The base data object a voucher head extension field refers to; null when not found. */
    public static DynamicObject loadHeadExtFieldValue(ISingleTaskContext taskCtx, String baseEntityId, Object baseDataId,
            Long orgId) {
        // A null id gives null without a load.
        return baseDataId == null ? null : BusinessDataServiceHelper.loadSingleFromCache(baseDataId, baseEntityId);
    }

    /**
     * 核算维度 (bd_asstacttype) by id text, cached for the run.
     *
     * @throws DapException with nullTip's text when there is no such assist type
     */
    public static AsstactType loadAsstactType(IBuildVchContext ctx, String asstactTypeId, Supplier<String> nullTip) {
        // The tip is a Supplier, so its text is built only when the type is missing.
        return loadAsstactType(ctx, "bd_asstacttype", asstactTypeId, nullTip);
    }

    /** 业务核算维度 by id; null when there is none. */
    public static AsstactType loadBizAsstactType(IBuildVchContext ctx, Long asstactTypeId) {
        // Passes no tip, so a missing type gives null.
        return loadAsstactType(ctx, "ai_bizasstacttype", String.valueOf(asstactTypeId), null);
    }

    private static AsstactType loadAsstactType(IBuildVchContext ctx, String entity, String id, Supplier<String> nullTip) {
        // The key includes the entity, so the same id in bd_asstacttype and in ai_bizasstacttype
        // is cached apart.
        String key = "dap_asstacttype_" + entity + '_' + id;
        AsstactType at = ThreadCache.get(key, () -> {
            // The id must be numeric text, since it is parsed to long for the load.
            DynamicObject obj = BusinessDataServiceHelper.loadSingleFromCache(Long.parseLong(id), entity,
                    "id,name,flexfield,valuetype,valuesource.id,assistanttype.id");
            if (obj == null) {
                return null;
            }
            AsstactType t = new AsstactType();
            t.setId(obj.getLong("id"));
            t.setName(obj.getString("name"));
            t.setFlexName(obj.getString("flexfield"));
            t.setValueType(obj.getString("valuetype"));
            t.setValuesourceID(obj.getString("valuesource.id"));
            // A missing assistant type gives 0 rather than null.
            t.setAssistanttypeID(obj.get("assistanttype.id") == null ? 0L : obj.getLong("assistanttype.id"));
            return t;
        });
        // Throws only when a tip is given; loadBizAsstactType and the mapping scheme pass none.
        if (at == null && nullTip != null) {
            throw new DapException(nullTip.get());
        }
        return at;
    }

    /**
     * The master id of a base data (or, for bos_assistantdata_detail, assist data of type
     * asstypeId) value, given as its id or number; 0 when it is not found.
     */
    public static Object loadAcctItemMasterID(IBuildVchContext ctx, Object value, String entityKey, long orgId,
            Long asstypeId) {
        // A null value or entity gives 0 without a query.
        if (value == null || entityKey == null) {
            return 0L;
        }
        // The key includes every argument; a null asstypeId appears as null in it.
        String key = "dap_masterid_" + entityKey + '_' + value + '_' + orgId + '_' + asstypeId;
        return ThreadCache.get(key, () -> {
            // Numbers are taken as ids and anything else as a number text; e.g. 1001L filters id =
            // 1001, while "1001" filters number = 1001 plus the org filter.
            QFilter filter = value instanceof Number ? new QFilter("id", QCP.equals, ((Number) value).longValue())
                    : new QFilter("number", QCP.equals, value.toString());
            // The assist type group filter applies only for a non-zero asstypeId.
            if (asstypeId != null && asstypeId != 0L) {
                filter.and(new QFilter("group", QCP.equals, asstypeId));
            }
            // Id lookups skip the org filter, since an id names one record.
            if (!(value instanceof Number)) {
                filter.and(BaseDataServiceHelper.getBaseDataFilter(entityKey, orgId));
            }
            DynamicObject row = QueryServiceHelper.queryOne(entityKey, "id,masterid", new QFilter[]{filter});
            if (row == null) {
                return 0L;
            }
            // A record with masterid 0 stands for itself, so its own id is returned; e.g. id 7
            // with masterid 0 gives 7.
            long masterId = row.getLong("masterid");
            return masterId != 0L ? masterId : row.getLong("id");
        });
    }

    /**
     * The id of the version of a base data (by master id) the org may use; 0 when none.
     */
    public static Long getBaseDataByMasterId(String entity, long masterId, long orgId) {
        // Not cached; queryOne picks one row if several versions qualify.
        QFilter filter = new QFilter("masterid", QCP.equals, masterId);
        filter.and(BaseDataServiceHelper.getBaseDataFilter(entity, orgId));
        DynamicObject row = QueryServiceHelper.queryOne(entity, "id", new QFilter[]{filter});
        return row == null ? 0L : row.getLong("id");
    }

    /** Whether the base data entity has a longnumber field (cached per task). */
    public static boolean entityHasLongNumber(ISingleTaskContext taskCtx, String entityId) {
        return ThreadCache.get("dap_haslongnumber_" + entityId, () -> {
            MainEntityType type = EntityMetadataCache.getDataEntityType(entityId);
            // An unknown entity gives false.
            return type != null && type.getAllFields().containsKey("longnumber");
        });
    }

    /** End date of the period of this type that holds the date; null when none. */
    public static Date getEndDateForPeriod(Date date, Long periodType) {
        DynamicObject period = findPeriod(date, periodType);
        return period == null ? null : period.getDate("enddate");
    }

    /** The period (bd_period) of this type that holds the date; null when none. */
    public static DynamicObject getPeriod(Date date, Long periodType) {
        DynamicObject period = findPeriod(date, periodType);
        return period == null ? null : BusinessDataServiceHelper.loadSingleFromCache(period.getLong("id"), "bd_period");
    }

    private static DynamicObject findPeriod(Date date, Long periodType) {
        // A null date gives null.
        if (date == null) return null;
        // The key holds the period type and the date in milliseconds, so Dates of the same instant
        // share an entry; the period must start on or before the date and end on or after it.
        return ThreadCache.get("basedataloader_getperiod" + periodType + "_" + date.getTime(), () ->
                BusinessDataServiceHelper.loadSingleFromCache("bd_period", "id,enddate", new QFilter[]{
                        new QFilter("begindate", QCP.less_equals, date), new QFilter("enddate", QCP.large_equals, date),
                        new QFilter("periodtype", QCP.equals, periodType)}));
    }

    /** Whether entries are built the 6015 way (ai_sysparam dapBuildEntryV6015, default false). */
    public static boolean isV6015() {
        // With parseBoolean only true, in any case, turns it on; any other value reads as false.
        return Boolean.parseBoolean(SysParamConfig.getCache(V6015, "false"));
    }

    private static AccountView toAccountView(DynamicObject acct) {
        AccountView at = new AccountView();
        at.setId(acct.getLong("id"));
        at.setOrgid(acct.getLong("org.id"));
        at.setAcctTableId(acct.getLong("accounttable.id"));
        at.setNumber(acct.getString("number"));
        at.setLongNumber(acct.getString("longnumber"));
        at.setIsbank(acct.getBoolean("isbank"));
        at.setIscash(acct.getBoolean("iscash"));
        at.setIscashequivalent(acct.getBoolean("iscashequivalent"));
        at.setIsqty(acct.getBoolean("isqty"));
        at.setAccheck(acct.getBoolean("accheck"));
        at.setEnable(acct.getBoolean("enable"));
        at.setIsleft(acct.getBoolean("isleaf"));
        // Profit and loss when the account type code equals PROFIT_AND_LOSS.
        at.setIssunyi(PROFIT_AND_LOSS.equals(acct.getString("accounttype.accounttype")));
        // The budget flag is left to AccountType.isBudgetProp on the same code.
        at.setBudgetType(AccountType.isBudgetProp(acct.getString("accounttype.accounttype")));
        at.setAcctCurrency(acct.getString("acctcurrency"));
        // Check items without an assist item are skipped; the rest add their flexfield.
        for (DynamicObject row : acct.getDynamicObjectCollection("checkitementry")) {
            DynamicObject asstactitem = row.getDynamicObject("asstactitem");
            if (asstactitem != null) {
                at.getAsstactitemFlexFields().add(asstactitem.getString("flexfield"));
            }
        }
        // Currency rows without a currency are skipped; the ids go into the account's currency
        // set.
        for (DynamicObject row : acct.getDynamicObjectCollection("currencyentry")) {
            DynamicObject currency = row.getDynamicObject("currency");
            if (currency != null) {
                at.getAcctCurrencySet().add(currency.getLong("id"));
            }
        }
        return at;
    }

    private static CashFlowItem toCashFlowItem(DynamicObject obj) {
        CashFlowItem item = new CashFlowItem();
        item.setId(obj.getLong("id"));
        item.setDirection(obj.getString("direction"));
        item.setIsdealactivity(obj.getBoolean("isdealactivity"));
        item.setSupItem(obj.getBoolean("isscheduleitem"));
        DynamicObjectCollection assists = obj.getDynamicObjectCollection("assistentry");
        // Every assist type's flexfield is added; those marked isrequire also go into the must
        // list, so required ones appear in both.
        for (DynamicObject row : assists) {
            DynamicObject type = row.getDynamicObject("asstypeid");
            if (type != null) {
                item.addAssgrpFlexNumber(type.getString("flexfield"));
                if (row.getBoolean("isrequire")) {
                    item.getMustNumber().add(type.getString("flexfield"));
                }
            }
        }
        return item;
    }
}
