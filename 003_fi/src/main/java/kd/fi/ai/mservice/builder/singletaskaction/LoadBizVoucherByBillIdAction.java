/*
 * Sorts the selected source bills of one voucher-building task into bills whose business vouchers
 * can be kept and bills that must be built, then gathers the related bills each bill to build
 * depends on. DoAction loads the existing business vouchers for the book and source entity,
 * deletes those whose general-ledger voucher is gone, files the rest by source bill in the
 * result's history map, and lets needRebuild decide which bills are queued for building and which
 * old vouchers are queued for deletion. Related bills are found through the conversion tracker
 * (getRelationBill, getRelationBills, via a local map copied into the result) or by matching field
 * values (getCommonField, getReCommonField, writing straight into the result's second-bill map).
 * putSecondBillcol then groups, filters, locks and status-checks those related bills and rewrites
 * that map, while generateLockFailedReport adds warnings for locks that failed.
 */
package kd.fi.ai.mservice.builder.singletaskaction;

import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.OrmUtils;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.ResultSetHandler;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.VarcharProp;
import kd.bos.ext.fi.ai.dap.customfilter.RelationBillCustomFilterImpl;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.botp.BFTrackerServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.util.ExceptionUtils;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.builder.VoucherCheckItem;
import kd.fi.ai.builder.VoucherErrLevel;
import kd.fi.ai.mservice.builder.buildresult.BizVoucher;
import kd.fi.ai.mservice.builder.buildresult.SingleTaskResult;
import kd.fi.ai.mservice.util.BuildVoucherUtils;
import kd.fi.ai.mservice.util.ReverseUtil;
import kd.fi.ai.util.AiCommonFieldUtils;
import kd.fi.ai.util.DapBuildVoucherCommonUtil;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.services.dto.FailLockRelationBill;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 读取业务凭证,并分类是已经生成业务凭证的单据id,哪些单据没有生成业务凭证
 */
public class LoadBizVoucherByBillIdAction extends AbstractSingleTaskAction {

    /**
     * Set at the start of DoAction before LoadBizVoucherIds runs, because LoadBizVoucherIds reads
     * its primary-key property to choose between the string and numeric id columns.
     */
    private MainEntityType srcEntityType;
    private static final Log log = LogFactory.getLog(LoadBizVoucherByBillIdAction.class);
    /**
     * System parameter key read in getReCommonField; its value caps how many related ids one
     * source bill may collect, with 100000 used when the parameter is absent.
     */
    private static final String REBILL_MAXSIZE="rebillmaxsize";
    public LoadBizVoucherByBillIdAction(ISingleTaskContext taskContext, SingleTaskResult taskResult) {
        super(taskContext, taskResult);
    }

    @Override
    protected void DoAction() {
        super.DoAction();

        WriteInfoLog(ResManager.loadKDString("加载源单已经生成好的业务凭证",
                "LoadBizVoucherByBillIdAction_0", "fi-ai-mservice", new Object[0]));

        // 传递 union类型的customKey
        taskResult.getCustomKey().putAll(taskContext.getCustomKey());
        // The result receives the template's list of related bill types so later steps can see
        // which relationship types were configured for this task.
        taskResult.getRelationshipSourcebillcol().addAll(taskContext.getTemplate().getRelationshipSourcebillcol());
        if(this.taskContext.getShowInfo()) {log.info("--DAP--this.taskResult.getCustomKey().size:" +taskResult.getCustomKey().size() );}
        if(this.taskContext.getShowInfo()) {log.info("--DAP--this.taskResult.getCustomKey():" +taskResult.getCustomKey() );}
        srcEntityType = taskContext.getSrcEntityType();

        // Returns an empty list when every numeric source id is filtered out, so the whole loading
        // and deletion block below is skipped and every selected bill falls through to the
        // need-build branch.
        List<Long> bizVoucherIds = this.LoadBizVoucherIds();
        Map<Object, List<BizVoucher>> histBizVouchers = this.taskResult.getHistBizVouchers();

        // 不是上下游 把整体单据业务凭证放到当前凭证状态错误的业务凭证中进行刷选
        if (bizVoucherIds.size() > 0) {
            if(taskContext.getShowInfo()){
                log.info("加载读取所选源单，当前账簿、期间，已经生成的业务凭证内码：{}", bizVoucherIds);
            }
            IDataEntityType bizVoucherType = OrmUtils.getDataEntityType(BizVoucher.class);

            // Loads full BizVoucher objects so both the GL voucher id and the source bill id can
            // be read from each one.
            Object[] bizVouchers = BusinessDataServiceHelper.load(bizVoucherIds.toArray(), bizVoucherType);
            List<BizVoucher> notNeedDeleteBizvoucher = new ArrayList<>();
            Set<Long> voucherIds = new HashSet<>(bizVouchers.length);
            List<Object>  exsitVoucheIds = new ArrayList<>(bizVouchers.length);
            for(Object item : bizVouchers){
                voucherIds.add(((BizVoucher) item).getGlVoucherId());
            }
            // All GL voucher ids referenced by the loaded vouchers, including zero for vouchers
            // never posted, are checked against gl_voucher in a single query; only ids that still
            // exist come back.
            exsitVoucheIds =  QueryServiceHelper.queryPrimaryKeys("gl_voucher", new QFilter("id", "in", voucherIds).toArray(), null, -1);
            List<Object> needDeleteBizVoucherIds = new ArrayList<>();
            Set<Object> exsitVoucherIdSet=new HashSet<>(exsitVoucheIds);
            for(Object item : bizVouchers){
                BizVoucher bizVoucher=(BizVoucher)item;
                Long glVoucherId=bizVoucher.getGlVoucherId();
                // A positive GL voucher id that gl_voucher no longer returns marks a business
                // voucher whose ledger voucher has gone, so it is deleted and its bill is treated
                // as having no history. A voucher with id 0 or with a GL voucher that still exists
                // is kept, unless the task builds from the middle layer, in which case nothing is
                // kept and every bill is rebuilt.
                if(glVoucherId > 0 &&  !exsitVoucherIdSet.contains(glVoucherId)){
                    needDeleteBizVoucherIds.add(bizVoucher.getId());
                }else{
                    if(!taskContext.isBuildBizvoucherFromMidle()){
                        notNeedDeleteBizvoucher.add((BizVoucher)item);
                    }
                }
            }

            // Deletion runs in its own new transaction, separate from any surrounding one. A
            // failure rolls back only this delete, is logged at info level and is not rethrown, so
            // the action carries on with the kept vouchers.
            try (TXHandle h = TX.requiresNew()) {
                //删除业务凭证
                try {
                    DeleteServiceHelper.delete(bizVoucherType, needDeleteBizVoucherIds.toArray());
                }catch (Exception e){
                    h.markRollback();
                    log.info("DeleteServiceHelper.delete,{}", ExceptionUtils.getExceptionStackTraceMessage(e));
                }
            }
            for (BizVoucher bizVoucher : notNeedDeleteBizvoucher) {
                // Each kept voucher is given a new random temporary GUID before it is filed into
                // the history map.
                bizVoucher.setTmpGuid(UUID.randomUUID().toString());
                // The result's id handle maps each voucher back to its source bill, so history is
                // grouped per bill: two vouchers of bill 101 end up in one list under key 101.
                Object billId = this.taskResult.getSrcBillIdGetHandle().GetBillId(bizVoucher);
                List<BizVoucher> billBizs = histBizVouchers.get(billId);
                if (billBizs == null) {
                    billBizs = new ArrayList<BizVoucher>();
                    histBizVouchers.put(billId, billBizs);
                }
                billBizs.add(bizVoucher);
            }
        }

        // Source bill id mapped to the related bill ids found through the tracker; a value may be
        // null when nothing was found, and those entries are dropped when the map is copied below.
        Map<Long,Set<Long>> batchSecond=new HashMap<Long, Set<Long>>();
        for (Object billId : taskContext.getSrcBillIds()) {
            // A bill with kept history is queued for building only when needRebuild says so, and
            // then every one of its kept voucher ids is queued for deletion. A bill with no kept
            // history is always queued.
            if (taskResult.getHistBizVouchers().containsKey(billId)) {
                List<BizVoucher> billBizs = histBizVouchers.get(billId);
                if (this.needRebuild(billBizs)) {
                    taskResult.getSrcBillIdsNeedBuild().add(billId);
                    for (BizVoucher bv : billBizs) {
                        taskResult.getDelBizVoucherIds().add(bv.getId());
                    }
                }
            } else {
                taskResult.getSrcBillIdsNeedBuild().add(billId);
            }
            // Related-bill lookups run only for bills that will be built, so bills whose vouchers
            // are kept cost no tracker queries.
            if (taskResult.getSrcBillIdsNeedBuild().contains(billId)){
                // 上下游的配置，只支持配置的1对1
                if (StringUtils.isNotBlank(taskContext.getTemplate().getRelationshipSourcebill())&&StringUtils.isBlank(taskContext.getTemplate().getSourceField())) {
                    this.getRelationBill(billId, batchSecond);
                }

                // 只要是添加了关联单据标识配置  就走下面的配置
                if(taskContext.getTemplate().getRelationshipSourcebillcol()!=null&&taskContext.getTemplate().getRelationshipSourcebillcol().size()>0&&taskContext.getTemplate().getSourceAndTargetFieldcol().isEmpty()){
                    this.getRelationBills(billId, batchSecond);
                }
            }

        }
        if(taskContext.getShowInfo()){
            log.info(ResManager.loadKDString("需要生成凭证的源单集合：{}",
                    "LoadBizVoucherByBillIdAction_11", "fi-ai-mservice", new Object[0]), this.taskResult.getSrcBillIdsNeedBuild());
        }

        if (!batchSecond.isEmpty()){
            Map<Object,List<Long>> bscol=new HashMap<>();
            // Entries whose value is null are discarded and each set becomes a list, so a bill for
            // which getRelationBill found nothing never reaches the result's second-bill map.
            batchSecond.entrySet().stream().filter(f -> f.getValue() != null).forEach(f-> bscol.put(f.getKey(),new ArrayList<>(f.getValue())));
            this.taskResult.getSecondBillId().putAll(bscol);
        }

        // Both a source and a target field must be configured for the one-to-one field match; a
        // bill whose value finds no match gets no entry.
        if (StringUtils.isNotBlank(this.taskContext.getTemplate().getSourceField())&&StringUtils.isNotBlank(this.taskContext.getTemplate().getTargetField())){
            getCommonField(this.taskResult.getSrcBillIdsNeedBuild());
        }

        // 这里走替换源单数据的获取
        if(this.taskContext.getTemplate().getSourceAndTargetFieldcol()!=null&&this.taskContext.getTemplate().getSourceAndTargetFieldcol().size()>0){
            getReCommonField(this.taskResult.getSrcBillIdsNeedBuild());
        }

        //如果启用了上下游关联单据 这里使用找到的关联单据id
        if(!this.taskResult.getSecondBillId().isEmpty()){
            putSecondBillcol(this.taskResult.getSecondBillId());
        }

        if(taskContext.getShowInfo()){
            log.info(ResManager.loadKDString("需要生成凭证的关联单据集合：{}",
                    "LoadBizVoucherByBillIdAction_12", "fi-ai-mservice", new Object[0]),this.taskResult.getSecondBillId().values());
        }

        if(taskContext.getShowInfo()){
            log.info(ResManager.loadKDString("需要生成凭证的关联单据集合大小：{}",
                    "LoadBizVoucherByBillIdAction_13", "fi-ai-mservice", new Object[0]),this.taskResult.getSecondBillId().size());
        }
        String message = ResManager.loadKDString("共有{0}张源单，已生成{1}张业务凭证（其中{2}张需要重新生成），本次需要处理{3}张源单",
                "LoadBizVoucherByBillIdAction_1", "fi-ai-mservice", new Object[0]);
        // {1} counts source bills that have kept vouchers in the history map, not individual
        // vouchers, and {2} counts voucher ids queued for deletion because their bill needs
        // rebuilding, not the stale ones already deleted above. Example: 5 selected bills, 3 with
        // history, one of which has 2 erroneous vouchers, gives 5, 3, 2 and 3 bills to process.
        message = MessageFormat.format(message, taskContext.getSrcBillIds().size(), taskResult.getHistBizVouchers().size(),
                taskResult.getDelBizVoucherIds().size(),
                taskResult.getSrcBillIdsNeedBuild().size());
        WriteInfoLog(message);
        if(this.taskContext.getShowInfo()) {
            log.info("--DAP--" + message);
        }
    }

    /**
     * Builds a query on the gl route for business voucher ids of the current book and source
     * entity, restricted to the selected source ids. The book id and entity number are bound
     * parameters, while the id list is written into the SQL text.
     */
    private List<Long> LoadBizVoucherIds() {
        StringBuilder sqlReadBDInfo = new StringBuilder();
        sqlReadBDInfo.append("select fid from t_ai_bizvoucher ");
        sqlReadBDInfo.append("where fbookid = ? and fsourcebill = ? ");

        Object[] params = new Object[2];
        params[0] = taskContext.getBookInfo().getBookId();
        params[1] = taskContext.getSourceBill().getEntityNumber();

        // String primary keys use the fstrsourcebillid column, numeric keys use fsourcebillid.
        if (srcEntityType.getPrimaryKey() instanceof VarcharProp) {
            // 字符串主键拼入SQL前转义单引号
            List<String> quotedIds = new ArrayList<>();
            for (Object srcBillId : taskContext.getSrcBillIds()) {
                // Each single quote inside an id is doubled before the id is placed in the literal
                // list; ids A and O'B produce " and fstrsourcebillid in ('A','O''B')".
                quotedIds.add(String.valueOf(srcBillId).replace("'", "''"));
            }
            String idString = StringUtils.join(quotedIds.toArray(), "\',\'");
            sqlReadBDInfo.append(" and fstrsourcebillid in (\'").append(idString).append( "\')");
        }
        else {
            List<Object> srcBillIds = this.taskContext.getSrcBillIds();
            HashSet<Long> set=new HashSet<>();
            for (Object srcBillId : srcBillIds) {
                // Every source id is cast to Long here, so a non-string key that is not a Long
                // makes this cast throw.
                set.add((Long) srcBillId);
            }
            // Ids that ReverseUtil returns for this source entity with flag "1" are removed. Their
            // existing vouchers are therefore not loaded, and the bills are treated later as
            // having no history.
            Set<Long> reverseBillIds = ReverseUtil.getExistTrackerBillIds(set, this.taskContext.getSourceBill().getEntityNumber(), "1");
            //过滤方式就是将已反写的单据id从上面的srcBillids中剔除
            set.removeAll(reverseBillIds);

            // Returning early avoids producing an "in ()" clause with an empty list.
            if (set.isEmpty()){
                return new ArrayList<>();
            }
            // Numeric ids are joined unquoted; ids 101 and 102 give " and fsourcebillid in
            // (101,102)".
            String idString = StringUtils.join(set.toArray(), ",");
            sqlReadBDInfo.append(" and fsourcebillid in (").append(idString).append( ")");
        }
        List<Long> bizVoucherIds = DB.query(DBRoute.of("gl"), sqlReadBDInfo.toString(), params, new ResultSetHandler<List<Long>>() {
            @Override
            public List<Long> handle(ResultSet reader) throws Exception {
                List<Long> rows = new ArrayList<>(1000);
                while (reader.next()) {
                    Long bizVoucherId = reader.getLong("fid");
                    rows.add(bizVoucherId);
                }
                return rows;
            }
        });
        return bizVoucherIds;
    }

    /**
     * Called only with a non-empty list, because history lists are created solely when a voucher
     * is added to them.
     */
    private boolean needRebuild(List<BizVoucher> bizVouchers) {
        // With multiple DAP configurations, a bill is kept only when template uniqueness applies
        // and one of its vouchers is posted (GL id above 0) under this template id, compared
        // case-insensitively. With ignoreTemplateUnique set, the bill is always rebuilt.
        if (taskContext.getSourceBill().isMultiDap()) {
            if (!taskContext.getSourceBill().isIgnoreTemplateUnique()) {
                for (BizVoucher bv : bizVouchers) {
                    if (bv.getGlVoucherId() > 0 && bv.getTemplateId().equalsIgnoreCase(this.taskContext.getTemplate().getId())) {
                        return false;
                    }
                }
            }
            return true;
        }

        // Otherwise only the first voucher is inspected, and the bill is rebuilt only when that
        // voucher has no GL voucher and is flagged as an error; a posted voucher or an unposted
        // voucher without an error keeps the bill as it is.
        BizVoucher bizVoucher = bizVouchers.get(0);
        //满足以下条件时，需要重新生成业务凭证
        boolean reBuild = false;
        long glVoucherId = bizVoucher.getGlVoucherId();
        boolean exStatus = bizVoucher.isError();
        boolean autoCoverExBizVch = true;

        if (glVoucherId == 0 && exStatus && autoCoverExBizVch) {
            reBuild = true;
        }
        return reBuild;
    }

    /**
     * 查询关联单据集合。
     */
    private void getRelationBill(Object billId, Map<Long, Set<Long>> batchSecond) {
        // Skipped when only group entries are being generated, leaving batchSecond without an
        // entry for this bill.
        if (this.skipGetReBill()) {
            return;
        }
        // The bill id is converted through its string form to a Long, so this path needs numeric
        // ids. Upstream bills of the template's source type are searched first.
        Map<String, HashSet<Long>> sourceBill = BFTrackerServiceHelper.findSourceBills(this.taskContext.getTemplate().getSourceBill(), new Long[]{Long.valueOf(billId + "")});
        Set<Long> secondIds = null;
        if (!sourceBill.isEmpty()) {
            secondIds = sourceBill.get(this.taskContext.getTemplate().getRelationshipSourcebill());
        }
        //上游没有，查找下游
        if (secondIds == null) {
            sourceBill = BFTrackerServiceHelper.findTargetBills(this.taskContext.getTemplate().getSourceBill(), new Long[]{Long.valueOf(billId + "")});
            secondIds = sourceBill.get(this.taskContext.getTemplate().getRelationshipSourcebill());
        }
        // The value stored here may still be null; the loop below replaces it with a set as soon
        // as any downstream type has upstream bills.
        batchSecond.put(Long.parseLong(billId.toString()), secondIds);
        // 都没有，那就再往上查一级。
        if (secondIds == null) {
            Map<String, HashSet<Long>> otherUpInfo = null;
            // For each downstream bill type, the upstream bills of those downstream bills are
            // looked up and any ids of the related type are merged into this bill's set. Example:
            // source S has downstream D, and D has upstream R of the related type, so S is mapped
            // to R's ids.
            for (Map.Entry<String, HashSet<Long>> entry : sourceBill.entrySet()) {
                String key = entry.getKey();
                otherUpInfo = BFTrackerServiceHelper.findSourceBills(key, entry.getValue().toArray(new Long[]{}));
                if (otherUpInfo.isEmpty()) {
                    continue;
                }
                secondIds = otherUpInfo.get(this.taskContext.getTemplate().getRelationshipSourcebill());
                Object setValue = batchSecond.get(Long.parseLong(billId.toString()));
                // A non-null value found here is a set made earlier in this loop, so ids from
                // successive downstream types accumulate into one set.
                Set<Long> setCol = setValue != null ? (HashSet<Long>) setValue : new HashSet<>();
                if (secondIds!=null){
                    setCol.addAll(secondIds);
                }
                batchSecond.put(Long.parseLong(billId.toString()), setCol);
            }
        }

    }

    /**
     * Unlike getRelationBill, ids of every configured related type are collected from both
     * upstream and downstream bills and merged into one set, whether or not the upstream search
     * already found some.
     */
    private void getRelationBills(Object billId, Map<Long, Set<Long>> batchSecond) {
        if (this.skipGetReBill()) {
            return;
        }
        List<String> relationshipSourcebillcol = this.taskContext.getTemplate().getRelationshipSourcebillcol();
        Map<String, HashSet<Long>> sourceBill = BFTrackerServiceHelper.findSourceBills(this.taskContext.getTemplate().getSourceBill(), new Long[]{Long.valueOf(billId + "")});
        Set<Long> secondIds = new HashSet<>();
        if (!sourceBill.isEmpty()) {
            for (String relationbill : relationshipSourcebillcol) {
                if (sourceBill.get(relationbill)!=null){
                    secondIds.addAll(sourceBill.get(relationbill));
                }
            }
          }
        //上游有 也走下游查询
        sourceBill = BFTrackerServiceHelper.findTargetBills(this.taskContext.getTemplate().getSourceBill(), new Long[]{Long.valueOf(billId + "")});
        if (!sourceBill.isEmpty()) {
            for (String relationbill : relationshipSourcebillcol) {
                if (sourceBill.get(relationbill)!=null){
                    secondIds.addAll(sourceBill.get(relationbill));
                }
            }
        }
        // The stored set is the same object that the fallback below fills, so additions made there
        // show up in batchSecond directly.
        batchSecond.put(Long.parseLong(billId.toString()), secondIds);
        Map<String, HashSet<Long>> otherUpInfo = null;
        // 都没有，那就再往上查一级。
        if (secondIds.isEmpty()) {
            for (Map.Entry<String, HashSet<Long>> entry : sourceBill.entrySet()) {
                String key = entry.getKey();
                otherUpInfo = BFTrackerServiceHelper.findSourceBills(key, entry.getValue().toArray(new Long[]{}));
                if (otherUpInfo.isEmpty()) {
                    continue;
                }
                for (String relationbill : relationshipSourcebillcol) {
                    if (otherUpInfo.get(relationbill)!=null){
                        secondIds.addAll(otherUpInfo.get(relationbill));
                    }
                }
                Object setValue = batchSecond.get(Long.parseLong(billId.toString()));
                Set<Long> setCol = setValue != null ? (HashSet<Long>) setValue : new HashSet<>();
                setCol.addAll(secondIds);
                batchSecond.put(Long.parseLong(billId.toString()), setCol);
            }
        }

    }
    /**
     * 根据上下游 或者 组合关联
     * 获取关联单据的业务凭证
     */
    private void putSecondBillcol(Map<Object, List<Long>> secondBillId) {
        // The single related type, when it is neither null, empty nor a single space, is appended
        // in place to the template's list so both configuration styles are grouped together.
        List<String> relationshipSourcebillcol = this.taskContext.getTemplate().getRelationshipSourcebillcol();
        String relationshipSourcebill = this.taskContext.getTemplate().getRelationshipSourcebill();
        if (relationshipSourcebill!=null&&!relationshipSourcebill.equals("")&&!relationshipSourcebill.equals(" ")){
            relationshipSourcebillcol.add(relationshipSourcebill);
        }
        // 按照关联单据分组
        Map<String, Set<Long>> multiRelationGroupMap = AiCommonFieldUtils.multiRelationGroupMap(secondBillId, relationshipSourcebillcol);
        // 仅获取数据
        Map<Object, List<Long>> onlyGetDataCol=new HashMap<>(16);
        Map<Object, List<Long>> secondBillVoucherId=new HashMap<>(16);
        Map<Long, List<Long>> buildVchIds = new HashMap<>();
        for (Map.Entry<String, Set<Long>> mrg : multiRelationGroupMap.entrySet()) {
            String billtype = mrg.getKey();
            // The returned map is keyed by related bill id; its id lists are gathered under
            // "gl_voucher" in the only-get-data map and under "<type>-voucher" in the map stored
            // on the result.
            Map<Long, List<Long>> localBuildVchIds = AiCommonFieldUtils.getBuildVchIds(billtype, new ArrayList<>(mrg.getValue()));
            buildVchIds.putAll(localBuildVchIds);
            // Each bill type gets a "<type>-voucher" entry even when it has no ids, so the map
            // stored on the result has one key per grouped type.
            List<Long> voucherIds = secondBillVoucherId.computeIfAbsent(billtype + "-voucher", m -> new ArrayList<>(8));
            if(!localBuildVchIds.isEmpty()){
                for (List<Long> bv : localBuildVchIds.values()) {
                    if (!bv.isEmpty()){
                        onlyGetDataCol.computeIfAbsent("gl_voucher", m -> new ArrayList<>(8)).addAll(bv);
                        voucherIds.addAll(bv);
                    }
                }
            }
        }
        this.taskResult.setSecondBillVoucherId(secondBillVoucherId);
        List<Object> billtypeCol = new ArrayList<>(multiRelationGroupMap.size());
        // DAP configurations whose bill entity is one of the grouped types are read to find the
        // types marked as only-get-data.
        DataSet queryDataSet = QueryServiceHelper.queryDataSet("kd.fi.ai.mservice.builder.singletaskaction.LoadBizVoucherByBillIdAction", "ai_dapconfig",
                "onlygetdata,billentity,billentity.id", new QFilter("billentity", "in", multiRelationGroupMap.keySet()).toArray(), null);
        try {
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()) {
                Row row = iterator.next();
                Boolean isonlygetdata = false;
                try {
                    Object ogd = row.get("onlygetdata");
                    // A blank value, or one that cannot be read as a boolean, counts as false, so
                    // an odd configuration value never stops the loop.
                    isonlygetdata=StringUtils.isNotBlank(ogd)?(boolean)ogd:false;
                }catch (Exception e){
                    isonlygetdata=false;
                }
                if (isonlygetdata){
                    Object object = row.get("billentity.id");
                    // 给了id 就直接塞进去
                    onlyGetDataCol.put(object,new ArrayList<>(multiRelationGroupMap.get(object)));
                    billtypeCol.add(object.toString());

                }
            }
        } finally {
            if (queryDataSet != null){
                queryDataSet.close();
            }
        }
        if (this.taskContext.getShowInfo()) {
            log.info("--DAP--onlyGetDataCol:" + onlyGetDataCol + ";size:" + onlyGetDataCol.size());
        }
        //放线程上下文 仅获取数据的业务单据 考虑后面下层也可能要读取
        this.taskResult.getOnlygetDataIds().putAll(onlyGetDataCol);
        for (Object bill : billtypeCol) {
            multiRelationGroupMap.remove(bill);
        }
        Iterator<Map.Entry<String, Set<Long>>> iterator = multiRelationGroupMap.entrySet().iterator();
        // Related ids that the memory merge task has already recorded as used, per bill type, are
        // removed from the groups, so no two source bills claim the same related bill.
        Map<String, Set<Long>> usedBills = this.taskContext.getGenVoucherMemoryMergeTask().getUsedRelaBills();
        while (iterator.hasNext()) {
            Map.Entry<String, Set<Long>> entry = iterator.next();
            String key = entry.getKey();
            Set<Long> set = entry.getValue();
            if (usedBills.containsKey(key) && set != null && !set.isEmpty()) {
                Set<Long> valuesToRemove = usedBills.get(key);
                set.removeAll(valuesToRemove);
            }
        }

        // 获取多个关联单据的锁
        Map<Long, Set<Long>> batchTryLockData = BuildVoucherUtils.batchRequireLockData_mutext(this.taskContext, secondBillId, multiRelationGroupMap);
        // 生成报告， 加锁失败。提示哪些关联单据加锁失败
        generateLockFailedReport(batchTryLockData, secondBillId, multiRelationGroupMap);

        Long bookTypeId = this.taskContext.getBookInfo().getBookTypeId();
        if (this.taskContext.getShowInfo()) {
            log.info("--DAP--batchTryLockData:" + batchTryLockData + ";billtypes:" + relationshipSourcebillcol + ";booktype:" + bookTypeId);
        }

        // Narrows the locked ids to those whose bill status allows building for this book type.
        // The last argument is true unless the task builds from the middle layer.
        Map<Long, List<Long>> checkNeedBuildVoucherBillStatus = AiCommonFieldUtils.checkNeedBuildVoucherBillStatus(batchTryLockData, relationshipSourcebillcol, bookTypeId, (!this.taskContext.isBuildBizvoucherFromMidle()));

        Map<Object, List<Long>> rebillCol = new HashMap<>(secondBillId.size());//重新组织后的关联单据集合
        Set<Long> allonlygetdatacol=new HashSet<>(8);
        for (List<Long> values : onlyGetDataCol.values()) {
            allonlygetdatacol.addAll(values);
        }
        // For each source bill, the checked ids are extended with any only-get-data ids and with
        // the ids mapped from buildVchIds. Example: checked [10], related [10, 20] where 20 is
        // only-get-data, gives [10, 20, 20]; a bill that ends with an empty list is dropped.
        for (Map.Entry<Object, List<Long>> sbl : secondBillId.entrySet()) {//循环关联单据集合
            List<Long> reids = sbl.getValue();
            Object id = sbl.getKey();
            // When the check returned a list for this bill, that list is extended in place rather
            // than copied.
            List<Long> checkSuccBill = checkNeedBuildVoucherBillStatus.get(id)!=null?
                    checkNeedBuildVoucherBillStatus.get(id) : new ArrayList<>(8);
            //buildvchids 循环遍历
            for (Long ri : reids) {
                // 通过判断是否是仅获取单据来决定要不要生成凭证。
                 if (allonlygetdatacol.contains(ri)){
                     checkSuccBill.add(ri);
                }
                if (buildVchIds.containsKey(ri)){
                    checkSuccBill.addAll(buildVchIds.get(ri));
                }
            }

            if (!checkSuccBill.isEmpty()){
                rebillCol.put(id, checkSuccBill);
            }

        }

        // The map is cleared before it is refilled, so a source bill left without related ids
        // loses its entry entirely.
        this.taskResult.getSecondBillId().clear();
        if (this.taskContext.getShowInfo()) {
            log.info("--DAP--rebillCol.size:" + rebillCol.size() + ";rebillCol:" + rebillCol);
        }
        this.taskResult.getSecondBillId().putAll(rebillCol);
    }

    // 生成报告， 加锁失败。提示哪些关联单据加锁失败
    private void generateLockFailedReport(Map<Long, Set<Long>> batchTryLockData, Map<Object, List<Long>> secondBillId, Map<String, Set<Long>> multiRelationGroupMap) {
        // reBilltype -> [reId]
        Map<String, List<Long>> failReBillTypeToReId = new HashMap<>();
        // Source bill id mapped to the failed related ids, each paired with its bill type, for
        // building one warning per type.
        Map<Object, List<FailLockRelationBill>> failMainIdToReId = new HashMap<>();
        batchTryLockData.forEach((mainId, reIds) -> {
            // 过滤加锁失败的分录
            if (reIds.size() < secondBillId.get(mainId).size()) {
                HashSet<Long> failLockReIds = new HashSet<>(secondBillId.get(mainId));
                failLockReIds.removeAll(reIds);
                for (Long failLockReId : failLockReIds) {
                   // A failed id is attributed to every type group that contains it, so an id
                   // present in two groups is reported under both.
                   List<String> reBillTypes = multiRelationGroupMap.entrySet().stream().filter(c -> c.getValue().contains(failLockReId)).map(Map.Entry::getKey).collect(Collectors.toList());
                    for (String reBillType : reBillTypes) {
                        failReBillTypeToReId.computeIfAbsent(reBillType, k-> new LinkedList<>()).add(failLockReId);
                        failMainIdToReId.computeIfAbsent(mainId, k -> new LinkedList<>()).add(new FailLockRelationBill(failLockReId, reBillType));
                    }
                }
            }
        });
        // 构造fail billId -> billNo
        Map<FailLockRelationBill, String> failBillToBillNo = new HashMap<>();
        failReBillTypeToReId.forEach((reBillType, failLockReIds) ->{
            // One query per bill type reads the primary key and bill-number field of the failed
            // ids in a single pass.
            String pkKey = EntityMetadataCache.getDataEntityType(reBillType).getPrimaryKey().getName();
            String billNoKey = DapBuildVoucherCommonUtil.getBillNoFormBill(reBillType);
            DataSet rows = QueryServiceHelper.queryDataSet("", reBillType, pkKey +"," + billNoKey, new QFilter[]{new QFilter(pkKey, "in", failLockReIds)}, null);
            try{
                // 查询出单据编号
                rows.forEach(row -> {
                    // Only the first bill number seen for a given id and type is kept. Lookups at
                    // the reporting step need FailLockRelationBill values built from the same id
                    // and type to match as map keys.
                    String String = failBillToBillNo.computeIfAbsent(new FailLockRelationBill(row.getLong(pkKey), reBillType), k -> row.getString(billNoKey));
                });
            }finally {
                if(rows != null){
                    rows.close();
                }
            }

        });


        // Each source bill gets one warning per related type, naming the type's display name and
        // the comma-joined bill numbers that failed to lock.
        failMainIdToReId.forEach((mainId, failReBills) -> {
            Map<String, List<String>> failBillToNum = new HashMap<>();
            failReBills.forEach(failReBill -> failBillToNum.computeIfAbsent(failReBill.getBillType(), k -> new LinkedList<>()).add(failBillToBillNo.get(failReBill)));
            failBillToNum.forEach((reBillType, failBillNos) -> {
                String reBillName = EntityMetadataCache.getDataEntityType(reBillType).getDisplayName().toString();
                context.getReporter().AddErrorReport(this.taskContext.getBookInfo(), this.taskContext.getSourceBill(), mainId, null, this.taskContext.getTemplate() == null ? null : this.taskContext.getTemplate().getId(), VoucherCheckItem.AcctItem, VoucherErrLevel.Warning, String.format(ResManager.loadKDString("关联单%1$s“%2$s”加锁失败，详细信息请查看关联单凭证生成报告。", "LoadBizVoucherByBillIdAction_2", "fi-ai-mservice", new Object[0]), reBillName, StringUtils.join(failBillNos.toArray(), ",")), this.taskContext.getBuildType(), this.taskContext.getBookInfo().getBuildVoucherType().getValue() + "");
            });
        });
    }

    /**
     * 业务单据 单据编号 相同的一对一的挂钩
     */
    private void getCommonField(HashSet<Object> billIds){
        if (this.skipGetReBill()) {
            return;
        }
        String sourceF=this.taskContext.getTemplate().getSourceField();
        String targetF=this.taskContext.getTemplate().getTargetField();
        Map<Object,List<Long>> sourceFieldInfo=new HashMap<>();
        // Rows of the source bill are grouped by the source field's value, so several source bills
        // sharing a value map to the same related bills.
        DynamicObjectCollection sourceField = QueryServiceHelper.query(this.taskContext.getTemplate().getSourceBill(),"id,"+sourceF,new QFilter("id","in",billIds).toArray());
        for (DynamicObject field : sourceField) {
            List<Long> list = sourceFieldInfo.computeIfAbsent(field.get(sourceF), k -> new ArrayList<>());
            list.add(field.getLong("id"));
        }
        Map<Object,List<Long>> targetFieldInfo=new HashMap<>();
        // Bills of the related type whose target field holds any of those values are fetched in
        // one query and grouped by value.
        DynamicObjectCollection targetField = QueryServiceHelper.query(this.taskContext.getTemplate().getRelationshipSourcebill(),"id,"+targetF,new QFilter(targetF,"in",sourceFieldInfo.keySet()).toArray());
        for (DynamicObject field : targetField) {
            List<Long> list = targetFieldInfo.computeIfAbsent(field.get(targetF), k -> new ArrayList<>());
            list.add(field.getLong("id"));
        }
        // Each source id whose value matched is mapped to all target ids with that value, and ids
        // sharing a value share one list object. Example: bills 1 and 2 with value "A" and targets
        // 7 and 8 with "A" give {1: [7, 8], 2: [7, 8]}.
        for (Map.Entry<Object, List<Long>> entry : sourceFieldInfo.entrySet()) {
            if (targetFieldInfo.get(entry.getKey())!=null){
                for (Long id : entry.getValue()) {
                    taskResult.getSecondBillId().put(id,targetFieldInfo.get(entry.getKey()));
                }
            }
        }
    }

    /**
     * 按配置的源单字段与目标单字段的对应关系查找关联单据，支持一对多。
     * 配置中 key 为 "str" 的项不在此处理；其余每项是 JSON，
     * 源单与目标单的 key 以单据名区分，值的格式为 "前缀-字段"。
     */
    private void getReCommonField(HashSet<Object> billIds){
        if (this.skipGetReBill()) {
            return;
        }
        //源单的名称
        String sourceBill = this.taskContext.getTemplate().getSourceBill();
        //考虑到map_str一对一的写法 这里直接就把一对一的过滤掉
        Map<String,List<PairTuple<String,String>>> sourceAndTargetFieldMap=new HashMap<>(8);
        // Each JSON entry must contain one key found within the source bill name and one that is
        // not, otherwise get() throws. Only the segment after the first '-' of each value is used
        // as a field name.
        this.taskContext.getTemplate().getSourceAndTargetFieldcol().entrySet().stream().filter(f->!f.getKey().equalsIgnoreCase("str")&&f.getValue()!=null).forEach(m->{
            Map<Object, Object> fieldMap = SerializationUtils.fromJsonString(m.getValue(), Map.class);
            String key_str=fieldMap.entrySet().stream().filter(f-> kd.bos.dataentity.utils.StringUtils.containsIgnoreCase(sourceBill,f.getKey().toString())).findFirst().get().getValue().toString();
            Map.Entry<Object, Object> value = fieldMap.entrySet().stream().filter(f->!kd.bos.dataentity.utils.StringUtils.containsIgnoreCase(sourceBill,f.getKey().toString())).findFirst().get();
            PairTuple<String,String> valueData=new PairTuple<>(value.getKey().toString(),value.getValue().toString().split("-")[1]);
            String newKey=key_str.split("-")[1];
            // Example: with source bill bill_a and JSON {"bill_a":"x-billno","bill_b":"y-srcno"},
            // the map gains billno → [(bill_b, srcno)]; several targets can hang off one source
            // field.
            sourceAndTargetFieldMap.computeIfAbsent(newKey,v->new ArrayList<>()).add(valueData);
        });
        // 获取元源单据id，对应源单据字段；
        Set<String> sourceFieldSet = sourceAndTargetFieldMap.keySet().stream().collect(Collectors.toSet());
        // id is always selected so every field value can be tied back to its source bill.
        sourceFieldSet.add("id");
        // 获取目标单据类型，对应目标单据字段，元源单据id ；
        Map<PairTuple<String,String>,Map<Long, Object>> targetFieldMap=new HashMap<>(billIds.size());
        DataSet queryDataSet = QueryServiceHelper.queryDataSet("kd.fi.ai.mservice.builder.singletaskaction.LoadBizVoucherByBillIdAction",
                sourceBill, StringUtils.join(sourceFieldSet.toArray(),","), new QFilter("id", "in", billIds).toArray(), null);
        try {
            Iterator<Row> iterator = queryDataSet.iterator();
            while (iterator.hasNext()) {
                Row row = iterator.next();
                Long id = row.getLong("id");
                sourceAndTargetFieldMap.entrySet().forEach(f->{
                    Object fieldValue = row.get(f.getKey());
                    List<PairTuple<String,String>> new_key =f.getValue();
                    for (PairTuple<String, String> data_key : new_key) {
                        // Keyed by (target bill, target field); each key holds the matched source
                        // field's value per source id, so one source row feeds every target that
                        // its fields map to.
                        targetFieldMap.computeIfAbsent(data_key, v->new HashMap<>()).put(id,fieldValue);
                    }
                });
            }
        } finally {
            if (queryDataSet != null){
                queryDataSet.close();
            }
        }
        // A non-numeric parameter value makes parseInt throw.
        int maxSize = Integer.parseInt(SysParamConfig.get(REBILL_MAXSIZE,"100000"));
        //关联单据 的细查询
        Map<Object,List<Long>> result=new HashMap<>();
        Iterator<Map.Entry<PairTuple<String, String>, Map<Long,Object>>> iterator = targetFieldMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<PairTuple<String, String>, Map<Long, Object>> entry = iterator.next();
            String tarBillName = entry.getKey().getKey();
            String tarField = entry.getKey().getValue();
            Map<Long, Object> valueMap = entry.getValue();
            // A custom filter for the target bill, when one is returned, is combined with the
            // value filter, so target bills outside it are never matched.
            QFilter qFilter = new QFilter(tarField, "in", valueMap.values());
            QFilter relationBillCustomFilter = new RelationBillCustomFilterImpl().getRelationBillCustomFilter(tarBillName);
            if (relationBillCustomFilter != null) {
                qFilter.and(relationBillCustomFilter);
            }
            String queryField = "id" + "," + tarField;
            // When the target field is id itself, it is selected once instead of twice.
            if (tarField.equals("id")) {
                queryField = tarField;
            }
            DynamicObjectCollection queryResult = queryData(tarBillName, queryField, qFilter);
            for (DynamicObject data : queryResult) {
                Long tId = data.getLong("id");
                Object tarFieldValue = data.get(tarField);
                // Each target row is compared with every source value, so the cost grows with
                // targets times sources. Matching source ids collect the target id until their
                // list reaches maxSize, after which further ids are dropped.
                valueMap.entrySet().stream().filter(f->f.getValue()!=null&&f.getValue().equals(tarFieldValue)).forEach(kdata->{
                    Long key = kdata.getKey();
                    List<Long> valueList=result.computeIfAbsent(key,v->new ArrayList<>());
                    if (valueList.size() < maxSize) {
                        valueList.add(tId);
                    }
                });
            }

        }

        // Lists are put by source id and replace any list already stored for that id.
        taskResult.getSecondBillId().putAll(result);
    }


    private DynamicObjectCollection queryData(String billName, String selector, QFilter qfilter) {
        return QueryServiceHelper.query(billName, selector, qfilter.toArray());
    }

    /**
     * 仅生成分录，不查询关联单据
     */
    private boolean skipGetReBill() {
        if (taskContext.getShowInfo()) {
            log.info("--DAP--isOnlyGenGroupEntry: {}，getGroupEntryName: {}", taskContext.isOnlyGenGroupEntry(), taskContext.getGroupEntryName());
        }
        // Returns true only when group-entry-only generation is on and a group entry name is set.
        // All four related-bill lookups then return at once, leaving no new related ids for the
        // bills to build.
        return taskContext.isOnlyGenGroupEntry() && taskContext.getGroupEntryName() != null;
    }
}
