/*
 * Shows how many of the current user's vouchers fall into four groups (temporarily saved "A",
 * submitted "B", audited "C", and posted) for an accounting org's default book and period, and
 * opens a filtered voucher list when one of those counts is clicked. When new data is created,
 * reloadByOrg takes the org from the parent view's "orgid" field. processOrg and
 * initAccountSysData then store the org, leaf flag, sub-org list, book type and period in the page
 * cache, getMyVoucher groups and counts matching vouchers, and setLabelText writes the four
 * labels. The click path later reads the same cache keys, so the counts and the opened list
 * describe the same org, book type and period.
 */
package kd.fi.ai.formplugin;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.GroupbyDataSet;
import kd.bos.algo.Row;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.control.Label;
import kd.bos.form.control.events.ClickListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.ListShowParameter;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.ai.accsys.AccSysUtil;
import kd.fi.ai.accsys.AccountBookInfo;
import kd.fi.ai.enums.Voucher;
import kd.fi.ai.util.GLUtil;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 我的凭证
 *
 */
public class VoucherToDoPlugin extends AbstractFormPlugin implements ClickListener {

    private static final Log log = LogFactory.getLog(VoucherToDoPlugin.class);

    /**
     * Page-cache keys; every value is stored as a string and parsed back to a long where it is
     * used.
     */
    private static final String PERIOD = "curPeriodId";
    private static final String ORG = "curOrgId";
    private static final String BOOKTYPE = "curBookTypeId";
    private static final String ISLEAF = "isLeaf";  //当前核算主体是否是末级组织
    private static final String SUBORG = "subOrg";  //当前核算主体的下级组织

    @Override
    public void initialize() {
        super.initialize();

    }

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // These keys are the label controls and also the keys of the count map, so clicking a
        // count label reaches click with the same key the count was written under.
        this.addClickListeners(new String[]{"tempnum", "submittednum", "audittednum", "postednum"});
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        // Each status label builds a billstatus filter and passes the status code on; the posted
        // label filters on ispost and passes null, which makes goVoucherList skip its status-only
        // steps.
        Control control = (Control) evt.getSource();
        String key = control.getKey();
        if ("tempnum".equals(key)) {
            QFilter statusFilter = new QFilter("billstatus", "=", "A");
            goVoucherList(statusFilter, "A");
        } else if ("submittednum".equals(key)) {
            QFilter statusFilter = new QFilter("billstatus", "=", "B");
            goVoucherList(statusFilter, "B");
        } else if ("audittednum".equals(key)) {
            QFilter statusFilter = new QFilter("billstatus", "=", "C");
            goVoucherList(statusFilter, "C");
        } else if ("postednum".equals(key)) {
            QFilter postFilter = new QFilter("ispost", "=", true);
            goVoucherList(postFilter, null);
        }
    }

    /**
     * 跳转到凭证列表
     *
     * @param filter 过滤条件
     * @param status 凭证状态
     */
    private void goVoucherList(QFilter filter, String status) {
        RequestContext context = RequestContext.get();
        // 获取当前用户ID
        String userID = context.getUserId();
        // 获取当前期间
        String curPeriod = this.getPageCache().get(PERIOD);
        //获取当前核算主体
        String org = this.getPageCache().get(ORG);
        // The org is checked first because every list filter and the "org" custom parameter need
        // it.
        if (org == null || org.trim().length() == 0) {
            this.getView().showTipNotification(ResManager.loadKDString("当前核算主体不可为空。", "RecordedCenterPlugin_0", "fi-ai-formplugin", new Object[0]));
            return;
        }
        // The period must be non-blank and positive; Long.parseLong throws NumberFormatException
        // on non-numeric text.
        if (!StringUtils.isBlank(curPeriod) && Long.parseLong(curPeriod) > 0) {
            // The period record is loaded only to supply its begin and end dates for the list's
            // bookeddate parameter.
            DynamicObject period = BusinessDataServiceHelper.loadSingleFromCache(Long.valueOf(curPeriod), "bd_period");
            // 当前期间过滤器
            QFilter periodFilter = new QFilter("period", "=", Long.valueOf(curPeriod));
            // 当前用户过滤器
            QFilter userFilter = new QFilter("submitter", "=", Long.valueOf(userID));
            // 当前核算主体过滤器
            QFilter orgFilter = new QFilter("org", "=", Long.valueOf(org));
            //当前账簿类型过滤器
            QFilter booktypeFilter = new QFilter("booktype", "=", Long.valueOf(this.getPageCache().get(BOOKTYPE)));
            // 定义显示凭证列表的参数
            ListShowParameter para = new ListShowParameter();
            // 设置单据列表的基础表单 凭证表
            para.setBillFormId("gl_voucher");
            // 设置表单类型
            para.setFormId("bos_list");
            // 设置openstyle
            para.getOpenStyle().setShowType(ShowType.MainNewTabPage);
            // 子标签页编码
            para.getOpenStyle().setTargetKey("_submaintab_");
            //customParam参数 来源
            para.setCustomParam("source", "RecordedCenterPlugin");
            para.setCustomParam("org", this.getPageCache().get(ORG));
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Both dates are formatted as yyyy-MM-dd strings and passed as a two-element array,
            // giving the list the period's date range.
            para.setCustomParam("bookeddate", new Object[]{sdf.format(period.get("begindate")), sdf.format(period.get("enddate"))});

            // Only status filters get the status parameter and the not-posted condition, matching
            // getMyVoucher, where posted rows are counted under postednum whatever their
            // billstatus. So clicking "submitted" lists only unposted B vouchers.
            if ("billstatus".equals(filter.getProperty())) {
                para.setCustomParam("status", filter.getValue());
                //仅查询未过账的单据
                filter = filter.and(new QFilter("ispost", "=", false));
            }
            // The list filters on the single cached org, while the counts use getCacheSubOrg;
            // processOrg caches the org itself as its only sub-org, so both cover the same org.
            filter = filter.and(orgFilter).and(userFilter).and(periodFilter).and(booktypeFilter);
            // The combined filter travels to the list as a serialized string in the custom
            // parameters, not as a QFilter object.
            para.setCustomParam("filter", filter.toSerializedString());
            //显示参数中设置的表单
            this.getView().showForm(para);
        } else {
            this.getView().showTipNotification(ResManager.loadKDString("当前期间不可为空，请前往核算体系设置。", "RecordedCenterPlugin_1", "fi-ai-formplugin", new Object[0]));
        }


    }

    /**
     * 新增模式下触发事件
     */
    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        // The precontrastamt control is hidden before the counts are loaded.
        this.getView().setVisible(Boolean.FALSE, new String[]{"precontrastamt"});
        reloadByOrg();
    }

    /**
     * 根据父页面的核算主体刷新核算信息和凭证数量
     */
    private void reloadByOrg() {
        // An orgid of 0 means no parent view or no org selected, and leads to clearData instead of
        // a query.
        long orgid = 0;
        IFormView parentView = this.getView().getParentView();
        if (parentView != null) {
            DynamicObject org = (DynamicObject) parentView.getModel().getValue("orgid");
            if (org != null) {
                orgid = org.getLong("id");
            }
        }
        if (orgid == 0) {
            clearData();
            return;
        }
        initPageDataByOrg(orgid);
        setInitView();
    }

    /**
     * 通过组织，刷新会计信息 会计期间
     */
    private void initPageDataByOrg(Long orgId) {
        // processOrg must run first, because getCurPeriod inside initAccountSysData reads the
        // ISLEAF value that processOrg writes.
        processOrg(orgId);
        initAccountSysData(orgId);
    }

    /**
     * 设置凭证数量
     */
    private void setInitView() {
        myVoucher();
    }

    /**
     * 刷新标签：获取当前账簿当前期间我的凭证信息
     */
    private void myVoucher() {
        Map<String, Integer> map = getMyVoucher();
        setLabelText(map);
    }

    /**
     * 获取当前账簿当前期间我的凭证信息
     *
     * @return Map<String, Integer>
     */
    private Map<String, Integer> getMyVoucher() {
        // 获取用户
        RequestContext context = RequestContext.get();
        // 获取当前用户ID
        String userID = context.getUserId();
        //初始化默认值
        Map<String, Integer> map = this.getMyVoucherDefaultValue();
        //当前账套
        String bookTypeId = this.getPageCache().get(BOOKTYPE);
        //当前期间
        String periodID = this.getPageCache().get(PERIOD);
        // If the book type or period is missing or below 1, a tip is shown and the all-zero
        // default map is returned, so the labels are set to 0 rather than left unchanged.
        if (StringUtils.isBlank(bookTypeId) || Long.parseLong(bookTypeId) < 1 || StringUtils.isBlank(periodID) || Long.parseLong(periodID) < 1) {
            this.getView().showTipNotification(ResManager.loadKDString("获取当前用户有权限核算主体的默认账簿及其当前期间为空，请前往核算体系设置。", "RecordedCenterPlugin_3", "fi-ai-formplugin", new Object[0]));
            return map;
        }
        //当前核算主体
        Long[] orgList = getCacheSubOrg();
        //默认账簿
        String booktypeId = this.getPageCache().get(BOOKTYPE);
        //当前用户过滤器
        QFilter userFilter = new QFilter("submitter", "=", Long.valueOf(userID));
        // 获取凭证状态 暂存、已提交、已审核数量
        QFilter statusFilter = new QFilter("billstatus", "in", new String[]{"A", "B", "C"});
        //查询字段
        StringBuilder selectField = new StringBuilder();
        selectField.append("id");
        selectField.append(',').append("billstatus");
        selectField.append(',').append("submitter");
        selectField.append(',').append("ispost");
        long[] orgs = Arrays.stream(orgList).mapToLong(t -> t).toArray();
        // Selects vouchers by the org list, book type and period, restricted by the filters to the
        // current submitter and to statuses A, B and C.
        try (DataSet dataSet = Voucher.getDataSet("RecordcenterPlugin", selectField.toString(), orgs, Long.parseLong(booktypeId), Long.parseLong(periodID), new QFilter[]{userFilter, statusFilter}, null);) {
            // Grouping by ispost and billstatus with count gives one row per combination. For
            // example, rows (false,"A",3), (true,"B",1) and (true,"C",5) give tempnum 3 and
            // postednum 6.
            GroupbyDataSet groupByData = dataSet.groupBy(new String[]{"ispost", "billstatus"});
            groupByData.count();
            DataSet countDataSet = groupByData.finish();
            Iterator<Row> it = countDataSet.iterator();
            while (it.hasNext()) {
                Row row = it.next();
                //是否过账
                boolean isPost = row.getBoolean("ispost");
                // Posted rows from different statuses are added together under postednum, with a
                // null count treated as 0; the default map already holds 0, so the sum starts from
                // zero.
                if (isPost) {
                    //过账状态
                    String controlkey = getControlKeyByVoucherStatus("true");
                    Integer count = map.get(controlkey);
                    Integer newCount;
                    if (row.getInteger("count") == null) {
                        newCount = 0;
                    } else {
                        newCount = row.getInteger("count");
                    }
                    if (count == null) {
                        map.put(controlkey, newCount);
                    } else {
                        count += newCount;
                        map.put(controlkey, count);
                    }
                    continue;
                }
                //凭证状态
                String status = row.getString("billstatus");
                String controlkey = getControlKeyByVoucherStatus(status);
                // Each unposted status appears in only one grouped row, so put overwrites that
                // status's default 0 once; a null count is later shown as "0" by setLabelText.
                map.put(controlkey, row.getInteger("count"));
            }
            // The grouped result is closed here, while the source dataset is closed by the
            // try-with-resources.
            countDataSet.close();
        }
        return map;
    }

    /**
     * 获取本级及所有下级组织
     */
    private Long[] getCacheSubOrg() {
        // SUBORG holds comma-joined ids written by cacheSubOrg. Without it, only the cached ORG is
        // used, and an empty array is returned when that is blank too.
        String orgStr = this.getPageCache().get(SUBORG);
        if (StringUtils.isNotBlank(orgStr)) {
            String[] orgArrays = orgStr.split(",");
            Long[] orgs = new Long[orgArrays.length];
            for (int i = 0; i < orgArrays.length; i++) {
                // A blank segment, such as one between two commas, leaves a null entry at that
                // index.
                if (StringUtils.isNotBlank(orgArrays[i])) {
                    orgs[i] = Long.valueOf(orgArrays[i]);
                }
            }
            return orgs;
        } else {
            String org = this.getPageCache().get(ORG);
            if (StringUtils.isBlank(org)) {
                return new Long[0];
            }
            return new Long[]{Long.valueOf(org)};
        }
    }

    /**
     * 根据凭证状态获取到页面控件的key
     *
     * @param voucherStatus 凭证状态
     */
    private String getControlKeyByVoucherStatus(String voucherStatus) {
        //默认项为已过账
        String controlKey = "postednum";
        // A status other than A, B or C, including the "true" passed for posted rows, falls to the
        // default postednum; a null argument would make the string switch throw
        // NullPointerException.
        switch (voucherStatus) {
            case "A":
                controlKey = "tempnum";
                break;
            case "B":
                controlKey = "submittednum";
                break;
            case "C":
                controlKey = "audittednum";
                break;
            default:
                break;
        }
        return controlKey;
    }

    /**
     * 刷新核算信息
     */
    private boolean initAccountSysData(long orgid) {
        try {
            // Any exception from loading the org, the default book or the period ends in one
            // generic tip and false.
            DynamicObject org = BusinessDataServiceHelper.loadSingle(orgid, "bos_org");
            String orgName = org.getString("name");
            AccountBookInfo accountBook = AccSysUtil.getDefaultBookFromAccSys(orgid);
            if (accountBook == null) {
                this.getView().showTipNotification(String.format(ResManager.loadKDString("“%s”的账簿不可为空，请前往核算体系设置。", "RecordedCenterPlugin_6", "fi-ai-formplugin", new Object[0]), orgName));
                return false;
            }
            long bookTypeId = accountBook.getBookTypeId();
            if (bookTypeId <= 0) {
                this.getView().showTipNotification(String.format(ResManager.loadKDString("“%s”的账簿类型不可为空，请前往核算体系设置。", "RecordedCenterPlugin_7", "fi-ai-formplugin", new Object[0]), orgName));
                return false;
            }

            // The period is checked only after the book and its type are known to be present,
            // because it is derived from the book.
            long curperiod = getCurPeriod(accountBook);
            if (curperiod <= 0) {
                this.getView().showTipNotification(String.format(ResManager.loadKDString("“%s”的当前期间不可为空，请前往核算体系设置。", "RecordedCenterPlugin_9", "fi-ai-formplugin", new Object[0]), orgName));
                return false;
            }
            // The book type and period are cached only when all three checks pass; a failed check
            // returns without touching these keys.
            this.getPageCache().put(BOOKTYPE, String.valueOf(bookTypeId));
            this.getPageCache().put(PERIOD, String.valueOf(curperiod));
            return true;
        } catch (Exception e) {
            this.getView().showTipNotification(ResManager.loadKDString("获取核算主体的账簿出错，请前往设置。", "RecordedCenterPlugin_10", "fi-ai-formplugin", new Object[0]));
            return false;
        }
    }

    /**
     * 获取账簿的当前期间
     */
    private long getCurPeriod(AccountBookInfo accountBookInfo) {
        // A leaf org uses the book's own current period. Otherwise the period containing today's
        // date for the book's period type is used, and 0 is returned when none is found.
        boolean isLeaf = "true".equals(getPageCache().get(ISLEAF));
        if (isLeaf) {
            return accountBookInfo.getCurPeriodId();
        } else {
            DynamicObject periodObj = GLUtil.getPeriodByDate(new Date(), accountBookInfo.getPeriodTypeId());
            if (periodObj == null) {
                return 0L;
            }
            return periodObj.getLong("id");
        }
    }

    private void cacheSubOrg(Set<Long> subOrgSet) {
        // An empty or null set removes the key, so getCacheSubOrg falls back to the single cached
        // ORG.
        if (subOrgSet == null || subOrgSet.isEmpty()) {
            this.getPageCache().remove(SUBORG);
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (long orgid : subOrgSet) {
            sb.append(orgid).append(',');
        }
        // The trailing comma is dropped, so the set {5, 7} is stored as "5,7" (in the set's
        // iteration order).
        this.getPageCache().put(SUBORG, sb.substring(0, sb.length() - 1));
    }

    /**
     * 缓存当前核算主体的信息
     */
    private void processOrg(Long orgId) {
        // Caches the org, marks it as a leaf (processOrg is the only code shown that writes
        // ISLEAF), and records the org itself as its only sub-org; for example, org 100 stores
        // SUBORG "100".
        this.getPageCache().put(ORG, orgId.toString());

        this.getPageCache().put(ISLEAF, "true");
        //更新缓存的下级组织
        Set<Long> subOrg = new HashSet<>();
        subOrg.add(orgId);
        cacheSubOrg(subOrg);
    }

    /**
     * 重置凭证数量并清除缓存的账簿类型和当前期间
     */
    private void clearData() {
        // The labels are reset to 0 and the book type and period are removed, while ORG, ISLEAF
        // and SUBORG keep their earlier values.
        Map<String, Integer> map = this.getMyVoucherDefaultValue();
        setLabelText(map);
        this.getPageCache().remove(BOOKTYPE);
        this.getPageCache().remove(PERIOD);
    }

    /***
     * 设置头标签和我的凭证的值
     * @param countMap 标签显示的数量
     */

    private void setLabelText(Map<String, Integer> countMap) {
        // Every key must name a Label control on this form, since each control is cast to Label
        // before its text is set.
        if (countMap == null || countMap.isEmpty()) {
            return;
        }
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            Integer num = entry.getValue();
            ((Label) this.getView().getControl(entry.getKey())).setText(num == null ? "0" : num.toString());
        }
    }

    /***
     * 获取各标签的默认数量
     *
     *@return Map<String, Integer>
     */

    private Map<String, Integer> getMyVoucherDefaultValue() {
        // Holds the four label keys, each at 0; clearData shows it directly, and getMyVoucher
        // starts from it so that statuses without rows still display 0.
        Map<String, Integer> map = new HashMap<>();
        //默认显示的数量:0
        int defaultValue = 0;
        //暂存
        map.put("tempnum", defaultValue);
        //已提交
        map.put("submittednum", defaultValue);
        //已审核
        map.put("audittednum", defaultValue);
        //已过账
        map.put("postednum", defaultValue);
        return map;
    }
}
