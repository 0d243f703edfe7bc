/*
 * Runs voucher generation for a list of schemes on a background thread while a progress-bar form
 * polls for status and then returns the outcome to its parent view. The form thread and the
 * background job share state only through a distributed cache, using keys made of the pageId
 * custom parameter plus fixed suffixes. The first poll finds no progress entry, so it resets the
 * keys and launches the job. Later polls turn the scheme and task counters into a percentage until
 * the job sets the finish flag; the form then returns a JSON result map, clears the keys and
 * closes itself.
 */
package kd.fi.ai.formplugin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.operate.result.OperateErrorInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.exception.KDException;
import kd.bos.ext.fi.ai.DapVoucherUtil;
import kd.bos.form.control.Label;
import kd.bos.form.control.ProgressBar;
import kd.bos.form.control.events.ProgressEvent;
import kd.bos.form.control.events.ProgresssListener;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.bos.threads.ThreadPools;
import kd.fi.ai.GenVoucherMemoryMergeTask;
import kd.fi.ai.VCHTemplate;
import kd.fi.ai.builder.GLVoucherUnionType;
import kd.fi.ai.cache.CacheHelper;
import kd.fi.ai.cache.CacheModule;
import kd.fi.ai.cache.DistributeCache;
import kd.fi.ai.dap.MutexRequireUtil;
import kd.fi.ai.exception.DapException;
import kd.fi.ai.mservice.builder.BuildVchScheme;
import kd.fi.ai.mservice.builder.BuildVchService;
import kd.fi.ai.mservice.builder.BuildVchServiceImpl;
import kd.fi.ai.mservice.builder.SelectedAcctBook;
import kd.fi.ai.mservice.builder.SelectedSourceBill;
import kd.fi.ai.mservice.service.MergeGLVoucherServiceUtil;
import kd.fi.ai.mservice.service.helper.SelectTemplateUtil;
import kd.fi.ai.mservice.service.helper.VchTemplateMainData;
import kd.fi.ai.util.EventVchTemplateUtil;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.FahAiTrackerDao;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

/**
 *@description
 *异步生成凭证进度条
 *
 */
public class BuildVchProgress extends AbstractFormPlugin implements ProgresssListener {
    private static final Log log = LogFactory.getLog(BuildVchProgress.class);
    public static final String AI_BUILDVCH_PROGRESS = "ai_buildvch_progress";
    /**
     * Control keys of the progress bar and the tip label on this form.
     */
    private static final String KEY_PROGRESSBAR = "progressbarap";
    private static final String KEY_LABELAP = "labelap";

    /**
     * Suffixes appended to the pageId to build the distributed cache keys that the polling form
     * and the background job share; every value is stored as a string.
     */
    public static final String  ERROR_MSG="errorMsg";
    public static final String  SUCCESS_MSG="successMsg";
    public static final String  IS_FINISH="isFinish";
    public static final String  IS_SUCCESS="isSuccess";
    public static final String  PROGRESS="progress";
    public static final String  SCHEME_BUILT_COUNT="schemeBuiltCount";
    public static final String  TASK_COUNT="taskCount";
    public static final String  TASK_DONE_COUNT="taskDoneCount";

    /**
     * Names of custom show parameters read by the form. PARAM_PAGE_ID, PARAM_SUCCESS and
     * PARAM_ERROR are also used as keys in the map returned to the parent.
     */
    public static final String PARAM_PAGE_ID = "pageId";
    public static final String PARAM_SCHEMA_COUNT = "schemaCount";
    public static final String PARAM_SCHEMA_LIST = "schemalist";
    public static final String PARAM_ERROR = "error";
    public static final String PARAM_SUCCESS = "success";

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        ProgressBar progressBar =  (ProgressBar) getView().getControl(KEY_PROGRESSBAR);
        progressBar.addProgressListener(this);

    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        ProgressBar bar = (ProgressBar) getView().getControl(KEY_PROGRESSBAR);
        bar.start();
    }

    @Override
    public void onProgress(ProgressEvent evt) {
        DistributeCache distributeCache = CacheHelper.getDistributeCache(CacheModule.aiBuildVchWizard);
        String pageId=(String)this.getView().getFormShowParameter().getCustomParam(PARAM_PAGE_ID);
        String progressCache = distributeCache.get(pageId+PROGRESS);
        int curProgress = 0;
        if(progressCache==null){
            startTask(distributeCache,pageId);
        }else {
            // A missing or unparsable finish flag counts as false, so polling continues.
            boolean isFinish = ObjectConverterFactory.getBoolean(distributeCache.get(pageId+IS_FINISH),false);
            if(isFinish){
                curProgress=100;
                finishTask(distributeCache,pageId);
            }else {
                curProgress=calcProgress(distributeCache,pageId,progressCache);
            }
        }
        evt.setProgress(curProgress);
    }

    @Override
    public void beforeClosed(BeforeClosedEvent e) {
        super.beforeClosed(e);
        String pageId=(String)this.getView().getFormShowParameter().getCustomParam(PARAM_PAGE_ID);
        DistributeCache distributeCache = CacheHelper.getDistributeCache(CacheModule.aiBuildVchWizard);
        String isFinish=distributeCache.get(pageId+IS_FINISH);
        if(StringUtils.isNotEmpty(isFinish) && !ObjectConverterFactory.getBoolean(isFinish,false)) {
            this.getView().showTipNotification(ResManager.loadKDString("凭证生成中，请勿关闭。", "BuildVchProgress_0", "fi-ai-formplugin" ));
            e.setCancel(true);
        }
    }

    /**
     *@description:开启生成任务
     */
    private void startTask(DistributeCache distributeCache,String pageId){
        clearCache(distributeCache,pageId);
        //设置初始值
        distributeCache.put(pageId+IS_FINISH, Boolean.FALSE.toString());
        distributeCache.put(pageId+PROGRESS,"0");
        String schemaListStr = (String) this.getView().getFormShowParameter().getCustomParam(PARAM_SCHEMA_LIST);
        if(StringUtils.isNotEmpty(schemaListStr)){
            List<BuildVchScheme> schemaList = FahSerializeHelper.fromJsonArrayString(schemaListStr,BuildVchScheme.class);
            // True only for exactly one scheme with one book holding one source-bill entry; that
            // entry may still carry several bill ids. For example, one scheme, one book and one
            // entry with ids {5, 9} gives true.
            boolean isSingleBill=(schemaList.size()==1 && schemaList.get(0).getSelectedBooks().size()==1
                    && schemaList.get(0).getSelectedBooks().get(0).getSelectedSourceBills().size()==1);
            // The job runs on the named thread pool, and this poll returns at once with progress
            // 0.
            ThreadPools.executeOnce(AI_BUILDVCH_PROGRESS, () -> {
                asyncBuildVch(schemaList,isSingleBill,pageId);
            });
        }
    }

    /**
     * 异步生成凭证
     *
     * @param schemeList
     */
    private void asyncBuildVch(List<BuildVchScheme> schemeList,boolean isSingleBill,String pageId){
        DistributeCache cache = CacheHelper.getDistributeCache(CacheModule.aiBuildVchWizard);
        int builtCount=0;
        for(BuildVchScheme scheme:schemeList){
            scheme.setAsyncId(pageId);
            // Only the first book's first source-bill entry is taken here. Its entity number
            // drives the operation lookup, the direct-operation path and the memory merge task,
            // even when the scheme has more books or entries.
            SelectedSourceBill selectedSourceBill = scheme.getSelectedBooks().get(0).getSelectedSourceBills().get(0);
            if(isSingleBill) {
                Set<Object> billIds = selectedSourceBill.getBillIds();
                // The duplicate check runs only for a single bill id. It collects voucher ids from
                // the ai_daptracker rows for that source bill and bill type, then looks for a
                // gl_voucher among them in the selected book. A match stops the run with an error
                // naming the voucher number.
                if (billIds.size() == 1) {
                    Object billid=billIds.iterator().next();
                    List<QFilter> filterList =new ArrayList<QFilter>();
                    filterList.add(new QFilter("sourcebillid","=",billid));
                    DapVoucherUtil.addBillTypeFilter(selectedSourceBill.getEntityNumber(), filterList);
                    DynamicObject[] daptrackers= BusinessDataServiceHelper.load("ai_daptracker","voucherid",filterList.toArray(new QFilter[0]));
                    Set<Long> vchids=new HashSet<>(daptrackers.length);
                    for(DynamicObject dtk:daptrackers){
                        vchids.add(dtk.getLong("voucherid"));
                    }
                    long bookid=scheme.getSelectedBooks().get(0).getBookId();
                    QFilter bookFilter=new QFilter("book","=",bookid);
                    QFilter idFilter=new QFilter("id","in",vchids);
                    DynamicObject voucher=BusinessDataServiceHelper.loadSingle("gl_voucher","id,billno",new QFilter[]{idFilter,bookFilter});
                    //如果单据在同一个账簿下已经存在对应凭证，提示用户不能重复生成凭证
                    if (voucher!=null) {
                        cache.put(pageId+ERROR_MSG, String.format(ResManager.loadKDString("单据在该账簿下已生成总账凭证：“%1$s”，不能重复生成凭证。", "BuildVchProgress_1", "fi-ai-formplugin" ), voucher.getString("billno")));
                        cache.put(pageId+IS_SUCCESS, Boolean.FALSE.toString());
                        break;
                    }
                }
            }
            BuildVchService impl = new BuildVchServiceImpl();
            try {
                // Scans the entity's operations for one of type "generatevoucher". If several
                // match, the last one's key wins. If none match, the default name is kept and
                // hasGenerateVoucherOpt stays false, which rules out the direct path below.
                List<Map<String, Object>> opts = EntityMetadataCache.getDataEntityOperate(selectedSourceBill.getEntityNumber());
                boolean hasGenerateVoucherOpt = false;
                String genVoucherOptName = "generatevoucher";// 默认使用该名称的操作
                for (Map<String, Object> opt : opts) {
                    String optKey = (String)opt.get("type");
                    if (optKey.equalsIgnoreCase("generatevoucher")) {
                        hasGenerateVoucherOpt = true;
                        genVoucherOptName = (String)opt.get("key");
                    }
                }
                // The operation name and build type "C" are set before either path, so both the
                // direct operation and BuildVoucher see them.
                scheme.setOpr(genVoucherOptName);
                scheme.setBuildType("C");
                //单条单据且有生成凭证操作时，直接执行该操作
                if (isSingleBill && hasGenerateVoucherOpt && selectedSourceBill.getUnionType() == GLVoucherUnionType.Single) {
                    OperateOption operateOption = OperateOption.create();
                    operateOption.setVariableValue("scheme",SerializationUtils.toJsonString(scheme)); // 记录当前生成制单规则
                    operateOption.setVariableValue("ai_buildvchwizard", "1");
                    operateOption.setVariableValue("build_mode", "false"); //执行操作之前，没有获取tempelate，所以build_mode传一个false

                    OperationResult result = OperationServiceHelper.executeOperate(genVoucherOptName,
                        selectedSourceBill.getEntityNumber(), selectedSourceBill.getBillIds().toArray(), operateOption);
                    if (result.isSuccess()) {
                        cache.put(pageId+SUCCESS_MSG, ResManager.loadKDString("生成凭证成功。", "BuildVchProgress_2", "fi-ai-formplugin" ));
                        cache.put(pageId+IS_SUCCESS, Boolean.TRUE.toString());
                        break;
                    }else{
                        cache.put(pageId+ERROR_MSG, collectErrorResult(result));
                        cache.put(pageId+IS_SUCCESS, Boolean.FALSE.toString());
                        break;
                    }
                }
                //并行处理之前一次性将单据拿走
                Map<String, Set<Object>> lockedBillTypeAndIdsMap = new HashMap<>(4);
                try {
                    List<SelectedAcctBook> selectedBooks = scheme.getSelectedBooks();
                    Set<Long> ids=new HashSet<>(16);
                    for (SelectedAcctBook selectedBook : selectedBooks) {
                        List<SelectedSourceBill> selectedSourceBills = selectedBook.getSelectedSourceBills();
                        for (SelectedSourceBill selectedBill : selectedSourceBills) {
                            String billType = selectedBill.getEntityNumber();
                            // requireMutex returns the ids actually locked. They are recorded for
                            // release before tracked ids are filtered out, so filtered ids are
                            // still released.
                            Set<Object> lockedBillIds = MutexRequireUtil.requireMutex(selectedBill.getBillIds(),
                                    selectedBill.getEntityNumber());
                            lockedBillTypeAndIdsMap.computeIfAbsent(billType, k -> new HashSet<>(4))
                                    .addAll(lockedBillIds);
                            //排除已生成凭证的单据
                            Set<Long> hasFahTrackerBillIds = FahAiTrackerDao.queryFahTrackerBillIds(billType,
                                    lockedBillIds.stream().map(billId -> (Long) billId).collect(Collectors.toSet()));
                            // Bills that already have a FAH tracker are dropped. The entry keeps
                            // only ids that were locked and not yet tracked. For example, selected
                            // {1,2,3}, locked {1,2} and tracked {2} leave {1}.
                            lockedBillIds.removeAll(hasFahTrackerBillIds);
                            selectedBill.setBillIds(lockedBillIds);
                            ids.addAll(lockedBillIds.stream().map(id ->Long.parseLong(id.toString())).collect(Collectors.toSet()));
                        }
                    }
                    //共享内存合并信息传入方案中，同时填充模板信息
                    GenVoucherMemoryMergeTask gvMemory=new GenVoucherMemoryMergeTask(UUID.randomUUID().toString(),ids,selectedSourceBill.getEntityNumber());
                    scheme.setGvMemory(gvMemory);
                    // Template lookup runs after the ids are narrowed, because it reads each
                    // entry's bill ids and, in optimized mode, replaces the entries.
                    getVchTemplateIds(scheme);
                    String transId = impl.BuildVoucher(scheme); // 处理入口!
                    //合并凭证处理
                    Map<Long,Integer> glVoucher_seq_entry=gvMemory.getGlVoucher_seq_entry();
                    // Merges vouchers after BuildVoucher returns, passing the merge-related
                    // collections held by gvMemory together with the first entry's entity number.
                    MergeGLVoucherServiceUtil.mergeGLVouchers(gvMemory.getCurr_task_needMergeVoucher(),selectedSourceBill.getEntityNumber(),gvMemory.getVch_tpl_entry_sort(),gvMemory.getTrackersNotToSave(),glVoucher_seq_entry);
                    this.getPageCache().put("trans", transId);
                } catch (Exception e) {
                    log.error(e);
                    if(e instanceof DapException) {
                        DapVoucherUtil.generateNewExceptionReport(e, null, ResManager.loadKDString("生成凭证异常。", "BuildVchProgress_4", "fi-ai-formplugin" ), null, null);
                        break;
                    }
                    if(e instanceof KDException) {
                        cache.put(pageId+ERROR_MSG, e.getMessage());
                        cache.put(pageId+IS_SUCCESS, Boolean.FALSE.toString());
                    }else{
                        cache.put(pageId+ERROR_MSG, ResManager.loadKDString("生成凭证失败，请查看凭证生成报告。", "BuildVchProgress_3", "fi-ai-formplugin" ));
                        cache.put(pageId+IS_SUCCESS, Boolean.FALSE.toString());
                    }
                    DapVoucherUtil.generateNewExceptionReport(e, null, ResManager.loadKDString("生成凭证异常。", "BuildVchProgress_4", "fi-ai-formplugin" ), null, null);
                    break;
                } finally {
                    //释放占用
                    for (Map.Entry<String, Set<Object>> lockedBillTypeAndIds : lockedBillTypeAndIdsMap
                            .entrySet()) {
                        String billType = lockedBillTypeAndIds.getKey();
                        Set<Object> lockedBillIds = lockedBillTypeAndIds.getValue();
                        MutexRequireUtil.batchReleaseForScheme(lockedBillIds, billType);
                    }
                }
            }catch (RuntimeException e){
                log.error(e);
                String msg=e.getMessage();
                //只保留"RuntimeException:"之后的消息
                if(msg != null && msg.contains("RuntimeException:")){
                    int index=msg.indexOf("RuntimeException:");
                    msg=msg.substring(index+18);
                }
                cache.put(pageId+ERROR_MSG, msg);
                cache.put(pageId+IS_SUCCESS, Boolean.FALSE.toString());
                break;
            }catch (Exception e){
                log.error(e);
                cache.put(pageId+ERROR_MSG, e.getMessage());
                cache.put(pageId+IS_SUCCESS, Boolean.FALSE.toString());
                break;
            }
            //当前方案完成，更新方案完成数
            cache.remove(pageId+TASK_COUNT);
            cache.remove(pageId+TASK_DONE_COUNT);
            cache.put(pageId+SCHEME_BUILT_COUNT,(++builtCount)+"");
        }
        cache.put(pageId+IS_FINISH,Boolean.TRUE.toString());
    }

    /**
     *@description:进度条计算
     * （方案完成数/方案数量）*100 +（当前方案生成凭证任务完成数/聚集任务数）*100/方案数
     */
    private int calcProgress(DistributeCache distributeCache,String pageId,String progressCache){
        int count=(int)this.getView().getFormShowParameter().getCustomParam(PARAM_SCHEMA_COUNT);
        int builtCountInt=0;
        String builtCount= distributeCache.get(pageId+SCHEME_BUILT_COUNT);
        if(null!=builtCount){
            builtCountInt=Integer.parseInt(builtCount);
        }
        int taskCountInt=0;
        String taskCount= distributeCache.get(pageId+TASK_COUNT);
        if(null!=taskCount){
            taskCountInt=Integer.parseInt(taskCount);
        }
        int taskDoneInt=0;
        String taskDone= distributeCache.get(pageId+TASK_DONE_COUNT);
        if(null!=taskDone){
            taskDoneInt=Integer.parseInt(taskDone);
        }

        int schemeProgress =100/count;
        //不足1向上取整
        if(schemeProgress<1){
            schemeProgress=1;
        }
        int currentSchemeProgressInt=0;
        // With no task counters yet, or none done, the current scheme adds nothing; this also
        // avoids dividing by a zero task count.
        if(taskCountInt==0 || taskDoneInt==0){
            currentSchemeProgressInt=0;
        }else if(taskCountInt==taskDoneInt){
            //防止任务数计算出现问题导致进度条计算除不尽
            currentSchemeProgressInt=schemeProgress;
        }else{
            //当前方案生成凭证任务完成数/聚集任务数*schemeProgress
            BigDecimal ratio=new BigDecimal(taskDoneInt).divide(new BigDecimal(taskCountInt),4,RoundingMode.HALF_UP);
            // intValue truncates, so 33 × 0.2500 = 8.25 becomes 8.
            currentSchemeProgressInt=new BigDecimal(schemeProgress).multiply(ratio).intValue();
            //防止数字出现异常
            if (currentSchemeProgressInt > schemeProgress) {
                currentSchemeProgressInt = schemeProgress;
            }
        }
        int progressInt=builtCountInt*schemeProgress +currentSchemeProgressInt;
        // 100 is reported only by the finish branch in onProgress, so the bar cannot reach full
        // before the result is returned. With more than 100 schemes, the share floor of 1 makes
        // this cap the limit.
        if(progressInt>=100){
            progressInt=99;
        }
        int progressCacheInt=ObjectConverterFactory.getInteger(progressCache, 0);
        //进度条只递增不递减
        if(progressInt<progressCacheInt){
            progressInt=progressCacheInt;
        }
        distributeCache.put(pageId+PROGRESS,progressInt+"");
        return progressInt;
    }

    /**
     * Builds the result map with pageId, isSuccess and either the success message or the error
     * message when one is present. It returns the map to the parent as JSON, removes every key for
     * this pageId and closes the form. The close is not cancelled, because the flag was true when
     * this ran and is then gone.
     */
    private void finishTask(DistributeCache distributeCache,String pageId){
        Map<String,String> data=new HashMap<String,String>();
        data.put(PARAM_PAGE_ID,pageId);
        // A missing IS_SUCCESS counts as false, which is the case after a DapException.
        Boolean isSuccess=ObjectConverterFactory.getBoolean(distributeCache.get(pageId+IS_SUCCESS),false);
        data.put(IS_SUCCESS,isSuccess.toString());

        if(isSuccess){
            String successMsg=distributeCache.get(pageId+SUCCESS_MSG);
            if(null!=successMsg){
                data.put(PARAM_SUCCESS, successMsg);
            }
        }else {
            String errorMsg=distributeCache.get(pageId+ERROR_MSG);
            if(null!=errorMsg){
                data.put(PARAM_ERROR, errorMsg);
            }
        }
        Label tipLabel=(Label) getView().getControl(KEY_LABELAP);
        tipLabel.setText(ResManager.loadKDString("生成凭证结束。", "BuildVchProgress_5", "fi-ai-formplugin" ));
        //关闭页面，返回消息
        this.getView().returnDataToParent(SerializationUtils.toJsonString(data));
        clearCache(distributeCache,pageId);
        this.getView().close();
    }

    /**
     * Removes all eight suffixed keys for the pageId; startTask and finishTask both rely on this
     * to start and end a run with no leftover state.
     */
    private void clearCache(DistributeCache distributeCache,String pageId){
        distributeCache.remove(pageId+IS_FINISH);
        distributeCache.remove(pageId+IS_SUCCESS);
        distributeCache.remove(pageId+ERROR_MSG);
        distributeCache.remove(pageId+SUCCESS_MSG);
        distributeCache.remove(pageId+SCHEME_BUILT_COUNT);
        distributeCache.remove(pageId+TASK_COUNT);
        distributeCache.remove(pageId+TASK_DONE_COUNT);
        distributeCache.remove(pageId+PROGRESS);
    }

    /**
     * 收集生成凭证结果
     *
     * @param opResult
     * @return
     */
    private String collectErrorResult(OperationResult opResult) {
        if (opResult != null && !opResult.isSuccess()) {
            StringBuilder errorCol = new StringBuilder();
            // 如果有消息，优先取消息
            if (StringUtils.isNotEmpty(opResult.getMessage())) {
                errorCol.append(opResult.getMessage());
            } else {
                List<OperateErrorInfo> errorInfos = opResult.getAllErrorInfo();
                // 失败就把生成凭证提示框的消息串联
                int i = 0;
                for (OperateErrorInfo errorInfo : errorInfos) {
                    if(StringUtils.isNotBlank(errorInfo.getMessage())) {
                        if (!errorInfo.getMessage().endsWith("。") && !errorInfo.getMessage().endsWith(",")) {
                            if (i == errorInfos.size() - 1) {
                                errorCol.append(errorInfo.getMessage()).append("。");
                            } else {
                                errorCol.append(errorInfo.getMessage()).append(",");
                            }
                        } else {
                            errorCol.append(errorInfo.getMessage());
                        }
                    }
                    i++;
                }
            }
            return errorCol.toString();
        }
        return "";
    }

    /***
     * 获取生效的模板，支持多账簿多单据
     */
    private void getVchTemplateIds(BuildVchScheme scheme) {
        List<Long> bookIds = scheme.getSelectedBooks().stream().map(SelectedAcctBook::getBookId).collect(Collectors.toList());
        Map<Object, DynamicObject> bookTypeMap = BusinessDataServiceHelper.loadFromCache("gl_accountbook",
                StringUtils.join(new String[] {"bookstype", "org"}, ","), new QFilter[] {new QFilter("id", "in", bookIds)});
        for(SelectedAcctBook selectedBook : scheme.getSelectedBooks()) {
            //1.取账簿类型、核算组织
            DynamicObject accBook = bookTypeMap.get(selectedBook.getBookId());
            Long bookTypeId = Optional.ofNullable(accBook).map(b -> b.getDynamicObject("bookstype")).map(bt -> bt.getLong("id")).orElse(null);
            Long acctOrgId = Optional.ofNullable(accBook).map(b -> b.getDynamicObject("org")).map(org -> org.getLong("id")).orElse(null);
            if(bookTypeId == null || acctOrgId == null) {
                continue;
            }
            List<SelectedSourceBill> newSelectedSourceBillList = new ArrayList<>(4);
            for(SelectedSourceBill selectedSourceBill : selectedBook.getSelectedSourceBills()) {
                Set<Object> billIds = selectedSourceBill.getBillIds();
                if(billIds == null || billIds.isEmpty()) {
                    continue;
                }
                String billEntityNumber = selectedSourceBill.getEntityNumber();
                //2.构造查询参数
                // 凭证模板：单据类型 = entityNumber，账簿类型Id in/is null = bookTypeId，启用 != 0
                QFilter billTypeFilter = new QFilter("fsourcebill", "=", billEntityNumber);
                // Templates with no book type set also qualify, through the OR branch.
                QFilter bookTypeFilter = new QFilter("booktype.fbasedataid.masterid", "in", new Long[] {bookTypeId}).or(new QFilter("booktype.fbasedataid", "is null", null));
                QFilter enableFilter = new QFilter("enable", "!=", "0");
                //3.得到模板ID列表
                List<Long> templateid = EventVchTemplateUtil.getTemplate(acctOrgId,"ai_vchtemplate");
                //把该组织可用的凭证模板也加到条件中去
                Object value = BaseDataServiceHelper.getBaseDataIdInFilter("ai_vchtemplate", acctOrgId).getValue();
                if (value != null) {
                    Collection<Long> templateIdCollection = (Collection<Long>) value;
                    templateid.addAll(templateIdCollection);
                }
                QFilter filter = new QFilter("id", "in", templateid);
                List<QFilter> filterList = new ArrayList<QFilter>();
                filterList.add(billTypeFilter);
                filterList.add(enableFilter);
                filterList.add(filter);
                filterList.add(bookTypeFilter);
                List<VCHTemplate> vchTemplates = SelectTemplateUtil.getTemplateToList(billEntityNumber, billIds, filterList);

                // 使用全局开关控制是否启用新逻辑
                if (FahOptimizeControlPanel.getVchTemplateFilterOptimizeFlag()) {
                    Set<Long> billIdSet = billIds.stream().map(e -> (Long) e).collect(Collectors.toSet());

                    //构建模板匹配数据
                    List<VchTemplateMainData> result = vchTemplates.stream()
                            .map(m -> new VchTemplateMainData(m, billIdSet, billEntityNumber))
                            .collect(Collectors.toList());
                    //匹配模板及其对应的单据id
                    List<VchTemplateMainData> matchedResult = SelectTemplateUtil.matchTemplate(result, billEntityNumber, billIdSet);
                    //按创建组织排序
                    LinkedList<VchTemplateMainData> matchedResultOrdered = new LinkedList<>();
                    if (matchedResult.isEmpty()) {
                        log.info("####not find vchtemplate --QFilter:" + filterList + ";  org:" + acctOrgId);
                    } else {
                        // Templates created by the book's organization go first. Because addFirst
                        // prepends, their relative order is reversed; for example, [own T1, other
                        // T2, own T3] becomes [T3, T1, T2].
                        for (VchTemplateMainData vchTemplateMainData : matchedResult) {
                            //凭证模板创建组织优先
                            if (Objects.equals(vchTemplateMainData.getVchTemplate().getCreateOrgId(), acctOrgId)) {
                                matchedResultOrdered.addFirst(vchTemplateMainData);
                            } else {
                                matchedResultOrdered.addLast(vchTemplateMainData);
                            }
                        }
                    }
                    //每个匹配的模板拆分出一个新的源单选择，只含该模板及其匹配的单据
                    List<String> vchTmpList = matchedResultOrdered.stream().map(e -> e.getVchTemplate().getId() + "-" + e.getVchTemplate().getBillNo()).collect(Collectors.toList());
                    log.info("---BuildVchWizardEdit---billType: {}, bookTypeId: {}, acctOrgId: {}, vchTmpListOrdered: {}", billEntityNumber, bookTypeId, acctOrgId, vchTmpList);

                    for (VchTemplateMainData vchTemplateMainData : matchedResultOrdered) {
                        // The copy is cleared and refilled, so it keeps the entry's other settings
                        // but only this template id and its matched bill ids.
                        SelectedSourceBill selectedSourceBillNew = selectedSourceBill.copy();
                        // reset
                        selectedSourceBillNew.getTemplateIds().clear();
                        selectedSourceBillNew.getBillIds().clear();
                        selectedSourceBillNew.getTemplateIds().add(vchTemplateMainData.getTemId());
                        selectedSourceBillNew.getBillIds().addAll(vchTemplateMainData.getMatchSourcebillid());
                        newSelectedSourceBillList.add(selectedSourceBillNew);
                    }
                    continue;
                }
                // Legacy mode keeps the entry and sets all its candidate templates on it, using
                // the same ordering with own-organization templates first.
                Deque<Long> newtps = new LinkedList();
                if (vchTemplates.isEmpty()) {
                    log.info("####find the vchtemplate --QFilter:" + filterList + ";  org:" + acctOrgId);
                } else {
                    for (VCHTemplate t : vchTemplates) {
                        //凭证模板创建组织优先
                        if(Objects.equals(t.getCreateOrgId(), acctOrgId)) {
                            newtps.addFirst(Long.valueOf(t.getId()));
                        } else {
                            newtps.addLast(Long.valueOf(t.getId()));
                        }
                    }
                }
                log.info("---BuildVchWizardEdit---newtps:" + newtps);
                selectedSourceBill.setTemplateIds(newtps);
            }
            // Only optimized mode swaps in the rebuilt list; legacy mode has already updated the
            // entries in place.
            if (FahOptimizeControlPanel.getVchTemplateFilterOptimizeFlag()) {
                selectedBook.setSelectedSourceBills(newSelectedSourceBillList);
            }
        }
        //模板是精确模板，模板filter在代码里判断已经处理掉
        scheme.setExactMatchedVchTemplate(true);
    }

}
