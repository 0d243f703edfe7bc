/*
 * Builds a ranking of voucher submitters for the organization chosen in the parent view. For each
 * submitter it compares the count of vouchers in status B or C in the current period with the
 * count in the previous period. After new data is created, the parent's org id is written to the
 * page cache, along with that org's default book type, account table and current period. The
 * ranking step reads only those cache entries, so they must be filled before it runs. Each ranking
 * row goes into the progressentryentity entry with the current count, the previous count and a
 * signed percentage with an arrow.
 */
package kd.fi.ai.formplugin;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.EventObject;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.GroupbyDataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.IFormView;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.ai.accsys.AccSysUtil;
import kd.fi.ai.accsys.AccountBookInfo;
import kd.fi.ai.enums.Voucher;
import kd.fi.ai.util.GLUtil;
import kd.fi.ai.util.PeriodUtil;
import kd.fi.v2.fah.utils.StringUtils;

public class BookRankPlugin extends AbstractFormPlugin {
    private static final Log log = LogFactory.getLog(BookRankPlugin.class);
    private static final String PERIOD="curPeriodId";
    private static final String ORG="curOrgId";
    private static final String ACCOUNTTABLE="curAccountTableId";
    private static final String BOOKTYPE="curBookTypeId";
    private static final String ISLEAF="isLeaf";
    private static final String SUBORG="subOrg";

    @Override
    public void initialize() {
        super.initialize();
    }

    /**
     * A missing parent view or an empty org leaves orgid at 0. That case clears the cached book
     * settings and returns before any voucher query.
     */
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        getView().setVisible(Boolean.FALSE, new String[] { "precontrastamt" });
        long orgid = 0L;
        IFormView parentView = getView().getParentView();
        if (parentView != null) {
            DynamicObject org = (DynamicObject)parentView.getModel().getValue("orgid");
            if (org != null)
                orgid = org.getLong("id");
        }
        if (orgid == 0L) {
            clearData();
            return;
        }
        // The boolean from initAccountSysData is not checked here. processRankingEntryentity
        // checks the cached book type and period itself and shows a tip instead of querying when
        // either is blank or below 1.
        initPageDataByOrg(Long.valueOf(orgid));
        setInitView();
    }

    private void initPageDataByOrg(Long orgId) {
        processOrg(orgId);
        initAccountSysData(orgId.longValue());
    }

    private void setInitView() {
        processRankingEntryentity();
    }

    private void processRankingEntryentity() {
        String bookTypeId = getPageCache().get(BOOKTYPE);
        String periodID = getPageCache().get(PERIOD);
        // Both cached ids must be present and at least 1. Otherwise the tip is shown and the entry
        // rows are left untouched.
        if (StringUtils.isBlank(bookTypeId) || Long.parseLong(bookTypeId) < 1L || StringUtils.isBlank(periodID) || Long.parseLong(periodID) < 1L) {
            getView().showTipNotification(ResManager.loadKDString("获取当前用户有权限核算主体的默认账簿及其当前期间为空，请前往核算体系设置。", "RecordedCenterPlugin_3", "fi-ai-formplugin", new Object[0]));
            return;
        }
        Long[] orgList = getCacheSubOrg();
        String booktypeId = getPageCache().get(BOOKTYPE);
        QFilter statusFilter = new QFilter("billstatus", "in", new String[] { "B", "C" });
        StringBuilder selectField = new StringBuilder();
        selectField.append("id").append(',').append("billstatus").append(',').append("submitter");
        selectField.append(',').append("org");
        // Unboxes the cached org list for the voucher query. In the flow from afterCreateNewData
        // it holds only the parent's org.
        long[] orgs = Arrays.stream(orgList).mapToLong(t -> t.longValue()).toArray();
        try(DataSet dataSet = Voucher.getDataSet("RecordcenterPlugin", selectField.toString(), orgs, Long.parseLong(booktypeId), Long.parseLong(periodID), new QFilter[] { statusFilter }, null);) {
            // Makes one group per submitter and org pair, so a submitter with vouchers in two orgs
            // gets two ranking rows.
            GroupbyDataSet groupByData = dataSet.groupBy(new String[] { "submitter", "org" });
            // Adds the row count of each group as the field named count, which is read below and
            // used for the sort.
            groupByData.count();
            DataSet countDataSet = groupByData.finish();
            // Sorts highest count first, so the entry rows are created in ranking order.
            DataSet orderBy = countDataSet.orderBy(new String[] { "count desc" });
            IDataModel model = getModel();
            // Old rows are removed first, so a repeated call rebuilds the ranking instead of
            // appending to it.
            model.deleteEntryData("progressentryentity");
            for (Iterator<Row> it = orderBy.iterator(); it.hasNext(); ) {
                Row row = it.next();
                Integer count = row.getInteger("count");
                int rowIndex = model.createNewEntryRow("progressentryentity");
                model.setValue("user", row.getLong("submitter"), rowIndex);
                model.setValue("actorg", row.getLong("org"), rowIndex);
                model.setValue("addnewvchtotal", count, rowIndex);
                // The previous-period figure is counted per submitter across all cached orgs, not
                // per submitter and org pair. It costs one more query per ranking row.
                Integer usercCountLast = countUserProcessLast(Long.valueOf(row.getLong("submitter")));
                model.setValue("lastvchtotal", usercCountLast, rowIndex);
                int countRatioPercent = countRecordRatioPercent(usercCountLast.intValue(), count.intValue());
                // An equal count gets the down arrow. Examples: 15 now and 10 before gives 50%↑; 5
                // now and 10 before gives -50%↓; 3 now and 0 before gives 100%↑.
                if (count.intValue() - usercCountLast.intValue() > 0) {
                    model.setValue("ratio", countRatioPercent + "%↑", rowIndex);
                } else {
                    model.setValue("ratio", countRatioPercent + "%↓", rowIndex);
                }
            }
            // The grouped set is closed here because the try block closes only the source data
            // set.
            countDataSet.close();
        }
    }

    /**
     * Counts the vouchers in status B or C that the given user submitted in the period before the
     * cached current period, using the same orgs and book type as the ranking. Returns 0 when the
     * cache is incomplete, when there is no previous period, or when the user has no such
     * vouchers.
     */
    private Integer countUserProcessLast(Long userID) {
        String bookTypeId = getPageCache().get(BOOKTYPE);
        String periodID = getPageCache().get(PERIOD);
        if (StringUtils.isBlank(bookTypeId) || Long.parseLong(bookTypeId) < 1L || StringUtils.isBlank(periodID) || Long.parseLong(periodID) < 1L) {
            getView().showTipNotification(ResManager.loadKDString("获取当前用户有权限核算主体的默认账簿及其当前期间为空，请前往核算体系设置。", "RecordedCenterPlugin_3", "fi-ai-formplugin", new Object[0]));
            return Integer.valueOf(0);
        }
        DynamicObject previousPeriod = PeriodUtil.getPreviousPeriod(periodID);
        if (null == previousPeriod)
            return Integer.valueOf(0);
        long previousPeriodId = previousPeriod.getLong("id");
        Integer count = Integer.valueOf(0);
        Long[] orgList = getCacheSubOrg();
        String booktypeId = getPageCache().get(BOOKTYPE);
        QFilter userFilter = new QFilter("submitter", "=", userID);
        QFilter statusFilter = new QFilter("billstatus", "in", new String[] { "B", "C" });
        StringBuilder selectField = new StringBuilder();
        selectField.append("id").append(',').append("billstatus").append(',').append("submitter");
        selectField.append(',').append("org");
        long[] orgs = Arrays.stream(orgList).mapToLong(t -> t.longValue()).toArray();
        try(DataSet dataSet = Voucher.getDataSet("RecordcenterPlugin", selectField.toString(), orgs, Long.parseLong(booktypeId), previousPeriodId, new QFilter[] { userFilter, statusFilter }, null)) {
            GroupbyDataSet groupByData = dataSet.groupBy(new String[] { "submitter" });
            groupByData.count();
            DataSet countDataSet = groupByData.finish();
            // The submitter filter leaves at most one group, so the loop either keeps that group's
            // count or leaves the 0 set above.
            for (Iterator<Row> it = countDataSet.iterator(); it.hasNext(); ) {
                Row row = it.next();
                count = row.getInteger("count");
            }
        }
        return count;
    }

    // Change against the previous period as a whole percentage; 100 when there was nothing before.
    private int countRecordRatioPercent(int lastNum, int num) {
        BigDecimal ratio = BigDecimal.ZERO;
        BigDecimal total = new BigDecimal(num);
        BigDecimal lastTotal = new BigDecimal(lastNum);
        if (lastTotal.compareTo(BigDecimal.ZERO) == 0 && total.compareTo(BigDecimal.ZERO) > 0) {
            ratio = BigDecimal.ONE;
        } else {
            // When the current count is 0, the result is 0 whatever the previous count was, so a
            // drop from 4 to 0 shows as 0 rather than -100.
            boolean notcalculate = (total.compareTo(BigDecimal.ZERO) == 0 || lastTotal.compareTo(BigDecimal.ZERO) == 0);
            // Divides with scale 2 and rounding mode 4 (half up) before scaling to a percent. For
            // example, 7 now and 3 before gives 4/3 = 1.33, which is returned as 133.
            ratio = notcalculate ? BigDecimal.ZERO : total.subtract(lastTotal).divide(lastTotal, 2, 4);
        }
        return ratio.multiply(new BigDecimal(100)).intValue();
    }

    /**
     * Reads the comma-separated org ids written by cacheSubOrg. With no such entry it falls back
     * to the single cached current org, or to an empty array when that is missing too.
     */
    private Long[] getCacheSubOrg() {
        String orgStr = getPageCache().get("subOrg");
        if (StringUtils.isNotBlank(orgStr)) {
            String[] orgArrays = orgStr.split(",");
            Long[] orgs = new Long[orgArrays.length];
            for (int i = 0; i < orgArrays.length; i++) {
                if (StringUtils.isNotBlank(orgArrays[i]))
                    orgs[i] = Long.valueOf(orgArrays[i]);
            }
            return orgs;
        }
        String org = getPageCache().get("curOrgId");
        return StringUtils.isBlank(org) ? new Long[0] : new Long[] { Long.valueOf(org) };
    }

    /**
     * Gets the org's default book from the accounting system and checks its book type, account
     * table and current period in that order. At the first missing one it shows a tip naming the
     * org. The three cache entries are written only after every check passes. Any exception,
     * including one from loading the org, ends in the generic tip and false.
     */
    private boolean initAccountSysData(long orgid) {
        try {
            DynamicObject org = BusinessDataServiceHelper.loadSingle(Long.valueOf(orgid), "bos_org");
            String orgName = org.getString("name");
            AccountBookInfo accountBook = AccSysUtil.getDefaultBookFromAccSys(orgid);
            if (accountBook == null) {
                getView().showTipNotification(
                        String.format(ResManager.loadKDString("“%s”的账簿不可为空，请前往核算体系设置。", "RecordedCenterPlugin_6", "fi-ai-formplugin", new Object[0]), new Object[] { orgName }));
                return false;
            }
            long bookTypeId = accountBook.getBookTypeId();
            if (bookTypeId <= 0L) {
                getView().showTipNotification(
                        String.format(ResManager.loadKDString("“%s”的账簿类型不可为空，请前往核算体系设置。", "RecordedCenterPlugin_7", "fi-ai-formplugin", new Object[0]), new Object[] { orgName }));
                return false;
            }
            long accounttable = accountBook.getAccountTableId();
            if (accounttable <= 0L) {
                getView().showTipNotification(
                        String.format(ResManager.loadKDString("“%s”的科目表不可为空，请前往核算体系设置。", "RecordedCenterPlugin_8", "fi-ai-formplugin", new Object[0]), new Object[] { orgName }));
                return false;
            }
            long curperiod = getCurPeriod(accountBook);
            if (curperiod <= 0L) {
                getView().showTipNotification(
                        String.format(ResManager.loadKDString("“%s”的当前期间不可为空，请前往核算体系设置。", "RecordedCenterPlugin_9", "fi-ai-formplugin", new Object[0]), new Object[] { orgName }));
                return false;
            }
            getPageCache().put(BOOKTYPE, String.valueOf(bookTypeId));
            getPageCache().put(PERIOD, String.valueOf(curperiod));
            getPageCache().put(ACCOUNTTABLE, String.valueOf(accounttable));
        } catch (Exception e) {
            getView().showTipNotification(
                    ResManager.loadKDString("获取核算主体的账簿出错，请前往设置。", "RecordedCenterPlugin_10", "fi-ai-formplugin", new Object[0]));
            return false;
        }
        return true;
    }

    /**
     * A leaf org uses the book's own current period. Otherwise it uses the period of the book's
     * period type that contains today's date, or 0 when none is found. processOrg always caches
     * isLeaf as true, so in this form the first branch is taken.
     */
    private long getCurPeriod(AccountBookInfo accountBookInfo) {
        boolean isLeaf = "true".equals(getPageCache().get("isLeaf"));
        if (isLeaf)
            return accountBookInfo.getCurPeriodId();
        DynamicObject periodObj = GLUtil.getPeriodByDate(new Date(), accountBookInfo.getPeriodTypeId());
        if (periodObj == null)
            return 0L;
        return periodObj.getLong("id");
    }

    /**
     * A null or empty set removes the entry, so getCacheSubOrg falls back to the current org.
     * Example: {101, 205} is stored as 101,205 (in set iteration order) once the trailing comma is
     * cut.
     */
    private void cacheSubOrg(Set<Long> subOrgSet) {
        if (subOrgSet == null || subOrgSet.isEmpty()) {
            getPageCache().remove("subOrg");
        } else {
            StringBuilder sb = new StringBuilder();
            for (Iterator<Long> iterator = subOrgSet.iterator(); iterator.hasNext(); ) {
                long orgid = iterator.next().longValue();
                sb.append(orgid).append(',');
            }
            getPageCache().put("subOrg", sb.substring(0, sb.length() - 1));
        }
    }

    /**
     * Caches the org as the current org, marks it as a leaf and makes it the only sub-org, so
     * later queries cover exactly this org.
     */
    private void processOrg(Long orgId) {
        getPageCache().put(ORG, orgId.toString());
        getPageCache().put(ISLEAF, "true");
        Set<Long> subOrg = new HashSet<>();
        subOrg.add(orgId);
        cacheSubOrg(subOrg);
    }

    /**
     * Only the book settings are removed; the org, leaf flag and sub-org entries stay in the
     * cache.
     */
    private void clearData() {
        getPageCache().remove(BOOKTYPE);
        getPageCache().remove(PERIOD);
        getPageCache().remove(ACCOUNTTABLE);
    }
}
