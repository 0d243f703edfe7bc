/*
 * Shows how far four general-ledger period-end processes have got for one organisation: automatic
 * transfer, exchange-rate adjustment, voucher amortisation and profit-and-loss carry-forward. When
 * new data is created, the organisation is read from the parent view. The organisation, a leaf
 * flag, the sub-organisation list, and the default book's type, account table and current period
 * are then stored in the page cache. For each process, the total is the number of source records
 * for that organisation. The finished count is the number of distinct sources linked in
 * gl_voucherrelation for the cached period. The counts fill labels and the percentages fill four
 * progress bars. A hidden driving bar is started so that onProgress recomputes everything on each
 * tick.
 */
package kd.fi.ai.formplugin;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.IFormView;
import kd.bos.form.control.Label;
import kd.bos.form.control.ProgressBar;
import kd.bos.form.control.events.ProgressEvent;
import kd.bos.form.control.events.ProgresssListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.ai.accsys.AccSysUtil;
import kd.fi.ai.accsys.AccountBookInfo;
import kd.fi.ai.util.GLUtil;
import kd.fi.v2.fah.utils.StringUtils;

public class PeriodEndProgressPlugin  extends AbstractFormPlugin implements ProgresssListener {

    /**
     * Page-cache keys shared by the caching methods and the counting methods, so that writers and
     * readers agree on names.
     */
    private static final Log log = LogFactory.getLog(PeriodEndProgressPlugin.class);
    private static final String PERIOD = "curPeriodId";
    private static final String ORG = "curOrgId";
    private static final String ACCOUNTTABLE = "curAccountTableId";
    private static final String BOOKTYPE = "curBookTypeId";
    private static final String ISLEAF = "isLeaf";
    private static final String SUBORG = "subOrg";

    @Override
    public void initialize(){
        super.initialize();
    }

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        ProgressBar bar = (ProgressBar) getControl("progressbarap");
        // The bar progressbarap only drives periodic refresh through onProgress. The four bars
        // that display progress are progressbarap0 to progressbarap3.
        bar.addProgressListener(this);
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);

        // The control precontrastamt is hidden whenever the page opens.
        getView().setVisible(Boolean.FALSE, new String[]{"precontrastamt"});
        // 从父页面获取当前组织
        long orgid = 0;
        // The parent view can be null when the form is opened on its own; orgid then stays 0 and
        // the early exit below is taken.
        IFormView parentView= getView().getParentView();
        if (parentView != null) {
            DynamicObject org = (DynamicObject)parentView.getModel().getValue("orgid");
            if (org != null) {
                orgid = org.getLong("id");
            }
        }
        // With no organisation the book cache keys are cleared and the driving bar is never
        // started, so no refresh ticks happen.
        if (orgid == 0) {
            // 无组织时清除核算体系相关缓存
            clearData();
            return;
        }
        // 根据组织初始化页面数据
        initPageDataByOrg(orgid);

        // 页面初始展示
        setInitView();

        // 设置进度条开始运行
        ProgressBar bar = (ProgressBar) getControl("progressbarap");
        bar.start();
    }

    /**
     * 根据组织初始化页面数据
     */
    private void initPageDataByOrg(Long orgId) {
        // 缓存组织和是否叶子组织
        // 获取当前组织缓存子组织
        processOrg(orgId);

        // 根据组织取当前会计核算体系相关信息
        initAccountSysData(orgId);
    }

    /**
     * 页面设置
     */
    private void setInitView() {
        // Also called by onProgress, so every tick reloads all four processes from the database.
        endProcessTotal();
    }


    private void endProcessTotal(){
        // Each process writes two keys, finishN and totalN, with N from 0 to 3. These key names
        // are also the label control keys that setLabelText writes to. The second argument of each
        // call is the type code matched in the voucher relation table.
        Map<String ,Integer> map = new HashMap<String ,Integer>();
        //自动转账
        countProcessTotal(map,"gl_autotrans","2","finish0","total0");
        //调汇
        countProcessTotal(map,"gl_adjustexchangerate","4","finish1","total1");
        //凭证摊销
        countProcessTotal(map,"gl_voucheramortacheme","5","finish2","total2");
        //结转损益
        countProcessTotal(map,"gl_transplprogram","3","finish3","total3");
        setLabelText(map);
        setProgressBar(map);
    }
    /**
     * 设置进度条
     */
    private void setProgressBar(Map<String ,Integer> countMap){
        if (countMap==null || countMap.isEmpty()){
            return;
        }
        // The four pairs of keys are always present because countProcessTotal puts both keys as 0
        // before querying. Unboxing them here therefore cannot meet a missing key.
        for (int i= 0; i<4; i++){
            int finish = countMap.get("finish"+i);
            int total = countMap.get("total"+i);
            int parseInt = countRatioPercent(finish, total);
            ProgressBar bar = (ProgressBar) getControl("progressbarap"+i);
            bar.setPercent(parseInt,parseInt+"%");
        }
    }


    /**
     * 计算比例
     */
    private int countRatioPercent(int finushNum, int totalNum){
        BigDecimal total = new BigDecimal(totalNum);
        BigDecimal endNum = new BigDecimal(finushNum);
        // A zero total or zero finished count skips the division, which also avoids dividing by
        // zero.
        boolean notCalculate = total.compareTo(BigDecimal.ZERO)==0 || endNum.compareTo(BigDecimal.ZERO)==0;
        // The quotient is taken to 2 decimal places with rounding mode 4 (half-up). For example, 2
        // of 3 gives 0.67, which becomes 67; 1 of 3 gives 0.33, which becomes 33.
        BigDecimal ratio = notCalculate ? BigDecimal.ZERO:endNum.divide(total,2, 4);

        return ratio.multiply(new BigDecimal(100)).intValue();
    }
    /**
     * 计算不同业务的完成量和全部数量
     */
    private void countProcessTotal(Map<String ,Integer> map, String sourceBillType,String type,String finishFlag,String totalFlag){
        int defaultValue = 0;
        // Zeros are written first, so a null load result still leaves both keys with the value 0.
        map.put(finishFlag,defaultValue);
        map.put(totalFlag,defaultValue);
        //取当前组织
        String org = this.getPageCache().get(ORG);
        // A missing cache entry becomes 0 and is used as the filter value as it is. The period is
        // handled the same way when initAccountSysData did not cache one.
        Long orgId = StringUtils.isBlank(org) ?0L:Long.parseLong(org);
        //取当前期间
        String period = this.getPageCache().get(PERIOD);
        Long periodID = StringUtils.isBlank(period) ?0L:Long.parseLong(period);

        //取出业务单据数量
        List<QFilter> filters = new ArrayList<>();
        filters.add(new QFilter("org","=",orgId));
        DynamicObject[] datas = BusinessDataServiceHelper.load(sourceBillType, "id", filters.toArray(new QFilter[0]));
        if (null!=datas){
            // The total counts every source record of the organisation, whatever its period. Only
            // the finished count is restricted to the period.
            map.put(totalFlag ,datas.length);
            List<Long> ids = new ArrayList<>(datas.length);
            for (int i=0; i<datas.length; i++){
                ids.add(datas[i].getLong("id"));
            }
            map.put(finishFlag ,getFinishSizeFromVoucherRelation(type,periodID,ids));
        }

    }
    /**
     * 从凭证关联表中计算完成量
     */
    private int getFinishSizeFromVoucherRelation(String type,Long periodID,List<Long> ids){
        //凭证关联表中计算完成量
        List<QFilter> finishFilters = new ArrayList<>();
        finishFilters.add(new QFilter("type","=",type));
        finishFilters.add(new QFilter("period","=",periodID));
        finishFilters.add(new QFilter("srcentity","in",ids));
        int finishSize = 0;
        // The filter matches on type code, period and source id.
        DynamicObject[] finishDatas = BusinessDataServiceHelper.load("gl_voucherrelation", "id,billno,targentity,srcentity", finishFilters.toArray(new QFilter[0]));
        if (null != finishDatas && finishDatas.length > 0) {
            Set<String> finishSet = new HashSet<>(finishDatas.length);
            for (int i = 0; i < finishDatas.length; i++) {
                DynamicObject voucherRelationObj = finishDatas[i];
                // The set keeps only distinct srcentity values, so several vouchers from the same
                // source count once. For example, relations with sources 101, 101 and 102 give 2.
                finishSet.add(voucherRelationObj.getString("srcentity"));
            }
            return finishSet.size();
        }
        return finishSize;
    }

    /**
     * 根据组织获取当前会计核算体系相关信息（账簿类型\科目表\当前期间）并缓存
     * @param orgid 组织
     * @return 是否获取成功
     */
    private boolean initAccountSysData(long orgid) {
        try {
            // An organisation that cannot be loaded leads to an exception here. The catch block
            // below turns it into the generic tip.
            DynamicObject org = BusinessDataServiceHelper.loadSingle(orgid, "bos_org");
            String orgName = org.getString("name");
            // 获取默认账簿
            AccountBookInfo accountBook = AccSysUtil.getDefaultBookFromAccSys(orgid);
            // The checks run in order and stop at the first failure with a tip that names the
            // organisation. The cache keys are written only after every check passes, so a failure
            // leaves earlier values as they were.
            if (accountBook == null) {
                getView().showTipNotification(String.format(ResManager.loadKDString("“%s”的账簿不可为空，请前往核算体系设置。", "RecordedCenterPlugin_6", "fi-ai-formplugin", new Object[0]), orgName));
                return false;
            }

            // 账簿类型
            long bookTypeId = accountBook.getBookTypeId();
            if (bookTypeId <= 0) {
                getView().showTipNotification(String.format(ResManager.loadKDString("“%s”的账簿类型不可为空，请前往核算体系设置。", "RecordedCenterPlugin_7", "fi-ai-formplugin", new Object[0]), orgName));
                return false;
            }
            // 科目表
            long accounttable = accountBook.getAccountTableId();
            if (accounttable <=0) {
                getView().showTipNotification(String.format(ResManager.loadKDString("“%s”的科目表不可为空，请前往核算体系设置。", "RecordedCenterPlugin_8", "fi-ai-formplugin", new Object[0]), orgName));
                return false;
            }

            // 当前期间
            long curperiod = getCurPeriod(accountBook);
            if (curperiod <= 0) {
                getView().showTipNotification(String.format(ResManager.loadKDString("“%s”的当前期间不可为空，请前往核算体系设置。", "RecordedCenterPlugin_9", "fi-ai-formplugin", new Object[0]), orgName));
                return false;
            }
            // 缓存当前核算体系信息
            this.getPageCache().put(BOOKTYPE, String.valueOf(bookTypeId));
            this.getPageCache().put(PERIOD, String.valueOf(curperiod));
            this.getPageCache().put(ACCOUNTTABLE, String.valueOf(accounttable));
            return true;
        } catch (Exception e) {
            getView().showTipNotification(ResManager.loadKDString("获取核算主体的账簿出错，请前往设置。", "RecordedCenterPlugin_10", "fi-ai-formplugin", new Object[0]));
            return false;
        }
    }



    /**
     * 获取账簿当前期间
     */
    private long getCurPeriod(AccountBookInfo accountBookInfo) {
        // processOrg always caches "true" here, so on the shown path the book's own current period
        // is returned.
        boolean isLeaf = "true".equals(this.getPageCache().get(ISLEAF));
        // 取当前期间:
        // .如果是叶子组织,按参数表中设置的当前期间取
        if (isLeaf) {
            return accountBookInfo.getCurPeriodId();
        }
        // . 如果不是叶子组织, 当日期间，即显示
        DynamicObject periodObj = GLUtil.getPeriodByDate(new Date(), accountBookInfo.getPeriodTypeId());
        if (periodObj == null) {
            return 0L;
        }
        return periodObj.getLong("id");
    }

    /**
     * 缓存子组织
     */
    private void cacheSubOrg(Set<Long> subOrgSet) {
        if (subOrgSet == null || subOrgSet.isEmpty()) {
            this.getPageCache().remove(SUBORG);
            return;
        }

        // 缓存该组织的下级子组织（第0层级即本身）
        StringBuilder sb = new StringBuilder();
        // The ids are joined with commas and the trailing comma is cut off. For example, {5} gives
        // "5".
        for (long orgid : subOrgSet) {
            sb.append(orgid).append(',');
        }
        this.getPageCache().put(SUBORG, sb.substring(0, sb.length() - 1));
    }

    /**
     * 当前组织处理
     */
    private void processOrg(Long orgId) {
        // Cached first, because countProcessTotal later reads it to filter records by
        // organisation.
        this.getPageCache().put(ORG, orgId.toString());

        // 按叶子组织缓存
        this.getPageCache().put(ISLEAF, "true");

        // The sub-organisation list holds only the organisation itself.
        Set<Long> subOrg = new HashSet<>();
        subOrg.add(orgId);
        cacheSubOrg(subOrg);
    }

    /**
     * 清除核算体系相关信息
     */
    private void clearData() {
        // Only the book-related keys are removed. The organisation, leaf flag and sub-organisation
        // entries stay in the cache.
        this.getPageCache().remove(BOOKTYPE);
        this.getPageCache().remove(PERIOD);
        this.getPageCache().remove(ACCOUNTTABLE);
    }

    private void setLabelText(Map<String ,Integer> countMap){
        if (countMap==null || countMap.isEmpty()){
            return;
        }
        for (Map.Entry<String, Integer> ety : countMap.entrySet()) {
            Integer num = ety.getValue();
            // Each map key is used directly as a label control key, so all eight labels, finish0
            // to total3, are set.
            Label label = (Label)getView().getControl(ety.getKey());
            label.setText(num == null ? "0":num.toString());
        }

    }

    @Override
    public void onProgress(ProgressEvent evt) {
        final int Finished_within_limits = 12;
        // 页面重新初始化展示
        setInitView();
        // After the refresh, the driving bar is given the fixed value 12 on every tick.
        evt.setProgress(Finished_within_limits);
    }
}
