/*
 * Reverses accounting vouchers and numbers general-ledger vouchers. It reads tracker rows from
 * ai_daptracker and loads ai_bizvoucher records with a base field list plus extension fields.
 * Those extension fields are cached per thread under two fixed ThreadCache keys. SQL helpers find
 * which source bills have voucher entries, balanced amounts, or entries with fbelongsbillid 0.
 * saveReverseData must receive new vouchers, intermediate vouchers, trackers and an old-to-new
 * entry id map. It saves and runs the gl_voucher save operation, deletes failed vouchers, and
 * persists only the successful related records. buildVoucherNumber groups vouchers by org and by
 * code-rule fields before requesting batch numbers.
 */
package kd.fi.ai.mservice.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.cache.ThreadCache;
import kd.bos.coderule.api.CodeRuleEntryInfo;
import kd.bos.coderule.api.CodeRuleInfo;
import kd.bos.coderule.api.ICodeRuleService;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.operate.result.IOperateInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.exception.KDBizException;
import kd.bos.ext.fi.accountref.AccountRefUtils;
import kd.bos.ext.fi.accountref.AccountVersionReplaceParam;
import kd.bos.ext.fi.ai.Voucher;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.sequence.SequenceReader;
import kd.bos.service.ServiceFactory;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.fi.ai.mservice.builder.reporter.BuildVchReporter;
import kd.fi.ai.mservice.builder.reporter.ReportHeader;
import kd.fi.ai.util.VchTemplateMultiLangUtil;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 冲回相关的类
 */
public class ReverseUtil {

    private static final Log logger = LogFactory.getLog(ReverseUtil.class);

    /**
     * Base comma-separated property list for loading ai_bizvoucher: header fields are plain or
     * aliased ("org.id org"), entry fields carry the entryentity. prefix; getBizVoucherByVchIds
     * appends extension fields to this string.
     */
    private static final String SQL =
            "billno,billstatus,org.id org,period,attachment,sourcebill.id sourcebill,sourcebillid,glvoucherid,templateid,sourcebillno,buildglvoucher," +
            "creator,createtime,modifier,modifytime,sourcesys.id sourcesys," +
            "localcur.id localcur,book.id book,description,sourcetype,vdescription,debitlocamount,creditlocamount," +
            "glbillno,bizdate,bookeddate,booktype.id booktype,existentry,mainstatus,suppstatus,vouchertype.id vouchertype," +
            "entryentity.entrydc,entryentity.parentid,entryentity.edescription,entryentity.account," +
            "entryentity.currency,entryentity.localrate,entryentity.measureunit,entryentity.assgrp,entryentity.debitori," +
            "entryentity.creditori,entryentity.debitlocal,entryentity.creditlocal,entryentity.price,entryentity.quantity," +
            "entryentity.maincfitem,entryentity.maincfamount,entryentity.sourcebillentry,entryentity.maincfassgrp," +
            "entryentity.expiredate,entryentity.businessnum,entryentity.oriamount,entryentity.ratetype," +
            "entryentity.supfamount,entryentity.supcfitem,entryentity.comassist1,entryentity.comassist2," +
            "entryentity.relentitykey,entryentity.sourceentrykey,entryentity.belongsbill,entryentity.belongsbillid";

    /**
     * 获取已存在追溯凭证的业务单据主键
     *
     * @param pkIds      业务单据主键
     * @param billType   业务单据类型
     * @param reverseflag 冲回标志
     * @return 已存在追溯凭证的业务单据主键
     */
    public static Set<Long> getExistTrackerBillIds(Set<Long> pkIds, String billType, String reverseflag) {
        // Collects the source bill id of each tracker row matching all three filters, so a bill
        // with several matching trackers appears once.
        Set<Long> result = new HashSet<>(pkIds.size());
        QFilter f1 = new QFilter("billtype", "=", billType);
        QFilter f2 = new QFilter("sourcebillid", "in", pkIds);
        QFilter f3 = new QFilter("reverseflag", "=", reverseflag);
        DynamicObjectCollection dys = QueryServiceHelper.query("ai_daptracker", "id,sourcebillid",
                new QFilter[]{f1,f2,f3});
        for (DynamicObject dynamicObject : dys) {
            result.add(dynamicObject.getLong("sourcebillid"));
        }
        return result;
    }

    /**
     * 获取追溯关联凭证主键
     *
     * @param pkIds    业务单据主键
     * @param billType 业务单据类型
     * @return 追溯关联凭证主键
     */
    public static Set<Long> getTrackerVoucherIds(Set<Long> pkIds, String billType) {
        // Same tracker lookup as above but returns voucher ids instead of source bill ids.
        Set<Long> result = new HashSet<>(pkIds.size());
        QFilter f1 = new QFilter("billtype", "=", billType);
        QFilter f2 = new QFilter("sourcebillid", "in", pkIds);
        // Only trackers with reverseflag "0" are used; saveReverseData later sets freverseflag to
        // '1' for reversed bills, so their trackers drop out of this result.
        QFilter f3 = new QFilter("reverseflag", "=", "0");
        DynamicObjectCollection dys = QueryServiceHelper.query("ai_daptracker", "id,voucherid",
                new QFilter[]{f1,f2,f3});
        for (DynamicObject dynamicObject : dys) {
            result.add(dynamicObject.getLong("voucherid"));
        }
        return result;
    }

    /**
     * 根据过滤条件获取业务凭证数据
     *
     * @param filters 过滤条件
     * @return 业务凭证数据
     */
    public static DynamicObject[] getBizVoucherByVchIds(QFilter[] filters) {
        // Extension fields are grouped by template field sort; the "Entry" group lives on the
        // entry entity, every other group is treated as a header field.
        Map<String, Set<String>> extFields = getBizVoucherExtFields();

        //查询字段
        StringBuilder sb = new StringBuilder(SQL);
        for (Map.Entry<String,Set<String>> entry : extFields.entrySet()) {
            // Example: {"Entry":[x], "Head":[y]} appends ",entryentity.x" and ",y" to the base
            // list, in map iteration order.
            if ("Entry".equals(entry.getKey())) {
                for (String field : entry.getValue()) {
                    sb.append(",").append("entryentity.").append(field);
                }
            } else {
                for (String field : entry.getValue()) {
                    sb.append(",").append(field);
                }
            }
        }
        //加载业务凭证
        return BusinessDataServiceHelper.load("ai_bizvoucher", sb.toString(), filters, null);
    }

    /**
     * 获取凭证扩展字段
     *
     * @return 凭证扩展字段
     */
    public static Map<String, Set<String>> getBizVoucherExtFields() {
        // The supplier returns null, so the first call in a thread finds nothing and builds the
        // map; later calls in the same thread reuse the cached map.
        Map<String, Set<String>> bizVoucherFieldMap = (Map<String, Set<String>>) ThreadCache.get(
                "ReverseUtil.getBizVoucherExtFields", () -> null);
        if (null == bizVoucherFieldMap) {
            bizVoucherFieldMap = new HashMap<>(5);
            Map<Object, DynamicObject> extFields = BusinessDataServiceHelper
                    .loadFromCache("ai_vchtpl_extfield", null);
            MainEntityType et = MetadataServiceHelper.getDataEntityType("ai_bizvoucher");
            for (Map.Entry<Object, DynamicObject> entry : extFields.entrySet()) {
                DynamicObject dynamic = entry.getValue();
                // A configured field is kept only if ai_bizvoucher has that property and it has a
                // non-empty alias, so the field list built from this map names only mapped
                // properties.
                IDataEntityProperty property = et.findProperty(dynamic.getString("vchfieldname"));
                if (null != property && StringUtils.isNotEmpty(property.getAlias())) {
                    // Fields are grouped by tplfieldsort; a field name repeated in the same group
                    // is stored once.
                    bizVoucherFieldMap
                            .computeIfAbsent(dynamic.getString("tplfieldsort"), k -> new HashSet<>())
                            .add(dynamic.getString("vchfieldname"));
                }
            }
            ThreadCache.put("ReverseUtil.getBizVoucherExtFields", bizVoucherFieldMap);
        }
        return bizVoucherFieldMap;
    }

    /**
     * 获取总账凭证扩展字段
     *
     * @return 凭证扩展字段
     */
    public static Map<String, Set<String>> getGlVoucherExtFields() {
        // Same per-thread caching pattern as getBizVoucherExtFields, under its own key.
        Map<String, Set<String>> voucherFieldMap = (Map<String, Set<String>>) ThreadCache.get(
                "ReverseUtil.getGlVoucherExtFields", () -> null);
        if (null == voucherFieldMap) {
            voucherFieldMap = new HashMap<>(5);

            MainEntityType et = MetadataServiceHelper.getDataEntityType("gl_voucher");
            // Derived from the business voucher extension fields, keeping each group key but only
            // the fields that gl_voucher also has with a non-empty alias; a group whose fields all
            // drop out is absent from the result.
            for (Map.Entry<String, Set<String>> entry : getBizVoucherExtFields().entrySet()) {
                Set<String> fieldSet = entry.getValue();
                for (String field : fieldSet) {
                    IDataEntityProperty property = et.findProperty(field);
                    if (null != property && StringUtils.isNotEmpty(property.getAlias())) {
                        voucherFieldMap.computeIfAbsent(entry.getKey(), k -> new HashSet<>())
                                .add(field);
                    }
                }
            }
            ThreadCache.put("ReverseUtil.getGlVoucherExtFields", voucherFieldMap);
        }
        return voucherFieldMap;
    }

    /**
     * 获取一个新的会计科目动态对象
     *
     * @param accountId 会计科目id
     * @param accountMasterId 归属主数据科目id
     * @param periodId 会计期间
     * @param orgId 业务核算组织
     * @param bookTypeId 账簿类型
     * @return 动态对象(bd_accountview)
     */
    public static DynamicObject getAccountDynamicObject(Long accountId, Long accountMasterId,
                                                         Long periodId, Long orgId, Long bookTypeId) {
        // A bare bd_accountview object carrying only the id stands in as the account inside the
        // replace parameter.
        DynamicObject accountDyn = ORM.create().newDynamicObject("bd_accountview");
        accountDyn.set("id", accountId);
        DynamicObject periodDyn = BusinessDataServiceHelper
                .loadSingleFromCache(periodId, "bd_period");
        // The period is loaded from cache as an object so AccountRefUtils can resolve the account
        // version valid in that period for the given org and book type.
        AccountVersionReplaceParam rep = new AccountVersionReplaceParam(orgId, accountMasterId, 0L, 0L,
                "", periodDyn, bookTypeId, accountDyn, 0L);

        return AccountRefUtils.getCurAccountForDap(rep);
    }

    /**
     * 获取包含分录的业务单据ID
     *
     * @param billType 业务单据类型
     * @param billIds 业务单据ID
     * @return 包含分录的业务单据ID
     */
    public static Set<Long> getHasBizVoucherEntry(String billType, Collection<Long> billIds) {
        Set<Long> hasBizVchEntrySet = new HashSet<>(billIds.size());

        // Returns the distinct header source bill ids of business vouchers that have at least one
        // entry row and belong to billType and billIds; the inner join drops vouchers with no
        // entries.
        SqlBuilder sql = new SqlBuilder();
        sql.append(
                "select distinct bizHdr.fsourcebillid from t_ai_bizvoucherentry tab inner join t_ai_bizvoucher bizHdr on",
                new Object[0]) //
                .append("bizHdr.fid = tab.fid where exists (select 1 from t_ai_bizvoucher bizvch where", new Object[0]) //
                .append("bizvch.fsourcebill = ?", new Object[]{billType}) //
                .appendIn("and bizvch.fsourcebillid", billIds.toArray()) //
                .append(" and tab.fid = bizvch.fid)", new Object[0]);

        // try-with-resources closes the DataSet after iteration.
        try (DataSet dataSet = DB.queryDataSet(ReverseUtil.class.getName(), FAHCommonConstant.AI, sql)) {
            for (Row row : dataSet) {
                hasBizVchEntrySet.add(row.getLong("fsourcebillid"));
            }
        }
        return hasBizVchEntrySet;
    }

    /**
     * Same shape as getHasBizVoucherEntry, but returns general-ledger voucher ids and only counts
     * entry rows whose fbelongsbillid equals 0.
     */
    public static Set<Long> getHasReverseFields(String billType, Collection<Long> billIds) {
        Set<Long> hasBizVchEntrySet = new HashSet<>(billIds.size());

        SqlBuilder sql = new SqlBuilder();
        sql.append(
                "select distinct bizHdr.fglvoucherid from t_ai_bizvoucherentry tab inner join t_ai_bizvoucher bizHdr on",
                new Object[0]) //
                .append("bizHdr.fid = tab.fid and tab.fbelongsbillid = 0 where exists (select 1 from t_ai_bizvoucher bizvch where",
                        new Object[0]) //
                .append("bizvch.fsourcebill = ?", new Object[]{billType}) //
                .appendIn("and bizvch.fsourcebillid", billIds.toArray()) //
                .append(" and tab.fid = bizvch.fid)", new Object[0]);

        try (DataSet dataSet = DB.queryDataSet(ReverseUtil.class.getName(), FAHCommonConstant.AI, sql)) {
            for (Row row : dataSet) {
                hasBizVchEntrySet.add(row.getLong("fglvoucherid"));
            }
        }
        return hasBizVchEntrySet;
    }

    public static void updateReverseFields(String billType, Set<Long> billIdSet) {
        logger.info("update bizvoucherentry belongids {} ", billIdSet);
        // Only voucher ids that still have entries with fbelongsbillid 0 are passed on, and the
        // update is skipped entirely when there are none.
        Set<Long> voucherIdSet = ReverseUtil.getHasReverseFields(billType, billIdSet);
        if (!voucherIdSet.isEmpty()) {
            logger.info("need update bizvoucherentry belongids {} ", billIdSet);
            VchTemplateMultiLangUtil.updateReverseDataByVoucherIds(voucherIdSet);
        }
    }

    /**
     * 获取借贷本位币金额相等的业务单据ID
     *
     * @param billType 业务单据类型
     * @param hasEntryIds 业务单据ID
     * @return 借贷本位币金额相等的业务单据ID
     */
    public static Set<Long> getEqualBizVoucherMoney(String billType, Set<Long> hasEntryIds) {
        // A bill is returned if at least one of its business voucher headers has equal local debit
        // and credit totals, e.g. 100/100 is included while 100/90 is not.
        Set<Long> equalBizVchEntrySet = new HashSet<>(hasEntryIds.size());

        SqlBuilder sql = new SqlBuilder();
        sql.append("select distinct bizHdr.fsourcebillid from t_ai_bizvoucher bizHdr ", new Object[0]) //
                .append("where bizHdr.fsourcebill = ?", new Object[]{billType}) //
                .appendIn("and bizHdr.fsourcebillid", hasEntryIds.toArray()) //
                .append(" and bizHdr.fdebitlocamount=bizHdr.fcreditlocamount", new Object[0]);

        try (DataSet dataSet = DB.queryDataSet(ReverseUtil.class.getName(), FAHCommonConstant.AI, sql)) {
            for (Row row : dataSet) {
                equalBizVchEntrySet.add(row.getLong("fsourcebillid"));
            }
        }
        return equalBizVchEntrySet;
    }

    /**
     * 获取核算维度
     *
     * @param assGrpId 核算组ID
     * @return 核算维度
     */
    public static DynamicObject getAssist(Long assGrpId) {
        // Loads only id and assvals from the cache for the given assist group id.
        return BusinessDataServiceHelper
                .loadSingleFromCache(assGrpId, "gl_assist", "id, assvals");
    }

    /**
     * 保存追溯基础数据
     *
     * @param dynamicBizVouchers 中间表凭证动态对象
     * @param glVouchers         总账凭证动态对象
     * @param dapTrackers        追溯数据动态对象
     * @param entryIdMap         原分录id与新分录id的对应关系
     */
    public static void saveReverseData(DynamicObject[] dynamicBizVouchers,
                                       DynamicObject[] glVouchers,
                                       DynamicObject[] dapTrackers,
                                       Map<Long, Long> entryIdMap) {
        //保存总账凭证
        Object[] voucherDyns = SaveServiceHelper.save(glVouchers);
        // The save above persists the vouchers first; ids are then taken from the returned objects
        // so the save operation below can run on stored records.
        final int length = voucherDyns.length;
        Set<Object> ids = new HashSet<> (length);
        List<Long> successPks = new ArrayList<>(length);

        Map<Long, Voucher> billToVch = new HashMap<>(length);
        BuildVchReporter buildVchReporter = new BuildVchReporter();
        //收集凭证id
        for (Object voucher : voucherDyns) {
            DynamicObject vch = (DynamicObject) voucher;
            ids.add(vch.get("id"));
        }
        // All three maps are keyed by the general-ledger voucher id (id, glvoucherid, voucherid),
        // so each successful pk can be matched to its voucher, intermediate voucher and tracker; a
        // later duplicate key overwrites an earlier one.
        Map<Long, DynamicObject> voucherMap = new HashMap<>(length);
        for (DynamicObject voucher : glVouchers) {
            voucherMap.put(voucher.getLong("id"), voucher);
        }
        Map<Long, DynamicObject> bizVoucherMap = new HashMap<>(length);
        for (DynamicObject bizVoucher : dynamicBizVouchers) {
            bizVoucherMap.put(bizVoucher.getLong("glvoucherid"), bizVoucher);
        }
        Map<Long, DynamicObject> trackerMap = new HashMap<>(length);
        for (DynamicObject tracker : dapTrackers) {
            trackerMap.put(tracker.getLong("voucherid"), tracker);
        }
        //执行总账凭证保存操作
        OperateOption option = OperateOption.create();
        //标识为dap凭证
        option.setVariableValue("isdap", "true");
        // Both option variables are passed to the gl_voucher save operation as "true".
        option.setVariableValue("isFirstOperation", "true");
        OperationResult submitResult = OperationServiceHelper
                .executeOperate("save", "gl_voucher", ids.toArray(), option);

        //成功列表
        for (Object successPkId : submitResult.getSuccessPkIds()) {
            // Successful pks are cast to Long to match the map keys above.
            successPks.add((Long) successPkId);
        }
        //错误信息
        List<IOperateInfo> errorInfos = new ArrayList<>(submitResult.getAllErrorOrValidateInfo());
        //失败信息
        String message = null;
        // The overall message is kept only when the operation was not fully successful; it is also
        // reused in the success report at the end.
        if (!submitResult.isSuccess()) {
            message = submitResult.getMessage();
        }

        List<ReportHeader> reports = new ArrayList<>();
        //报告
        if (!errorInfos.isEmpty()) {
            //保存失败的仅为失败信息提供数据
            Set<Long> failVoucherIds = new HashSet<>(errorInfos.size());
            for (IOperateInfo operateInfo : errorInfos) {
                // A fresh set per error gives each report entry exactly the source bill of that
                // one failed voucher.
                Set<Long> failBillIds = new HashSet<>(errorInfos.size());
                Long voucherId = (Long)operateInfo.getPkValue();
                failVoucherIds.add(voucherId);
                DynamicObject dynamic = voucherMap.get(voucherId);
                failBillIds.add(dynamic.getLong("sourcebill"));
                DapReverseUtil.buildReportInfo(dynamic.getString("sourcebilltype.id"), failBillIds, reports, "1",
                        operateInfo.getMessage());
            }
            // Failure reports are saved before the failed vouchers are deleted.
            buildVchReporter.saveVoucherReport("gl", reports, new ArrayList<>());
            //执行删除冲回失败的追溯凭证
            deleteFailVouchers(failVoucherIds);
        }
        else if (StringUtils.isNotBlank(message)) {
            Set<Long> failBillIds = new HashSet<>(voucherMap.size());
            Set<Long> voucherFailIds = new HashSet<>(voucherMap.size());
            String billType = null;
            for (Map.Entry<Long, DynamicObject> entry : voucherMap.entrySet()) {
                // Example: vouchers {1,2,3} with successPks [1,3] mark voucher 2 and its source
                // bill as failed.
                if (!successPks.contains(entry.getKey())) {
                    voucherFailIds.add(entry.getKey());
                    failBillIds.add(entry.getValue().getLong("sourcebillid"));
                    // billType ends up holding the type of the last failing voucher iterated, and
                    // one report is built for all failed bills with it.
                    billType = entry.getValue().getString("sourcebilltype.id");
                }
            }
            if (!failBillIds.isEmpty()) {
                DapReverseUtil.buildReportInfo(billType, failBillIds, reports, "1", message);
                buildVchReporter.saveVoucherReport("gl", reports, new ArrayList<>());
                deleteFailVouchers(voucherFailIds);
            }
        }
        // With no successful vouchers nothing else is saved; failed vouchers have already been
        // deleted above.
        if (successPks.isEmpty()) {
            logger.info("successPks.isEmpty");
            return;
        }

        // Both arrays are sized to the success count and filled at the same index i, in successPks
        // order.
        DynamicObject[] saveBizVouchers = new DynamicObject[successPks.size()];

        DynamicObject[] saveTrackers = new DynamicObject[successPks.size()];

        int i = 0;
        String billType = null;
        Set<Long> billIds = new HashSet<>(length);
        for (Long successPk : successPks) {
            saveBizVouchers[i] = bizVoucherMap.get(successPk);
            DynamicObject dynamic = trackerMap.get(successPk);
            DynamicObject voucherDym = voucherMap.get(successPk);
            Voucher voucher = new Voucher();
            voucher.setId(voucherDym.getLong("id"));
            voucher.setVoucherNo(voucherDym.getString("billno"));
            billToVch.put(successPk, voucher);

            // billType keeps the value from the last tracker and is used for the flag update,
            // write-back and report below.
            billType = dynamic.getString("billtype.id");
            billIds.add(dynamic.getLong("sourcebillid"));

            saveTrackers[i++] = dynamic;
        }
        //保存中间表凭证
        SaveServiceHelper.save(saveBizVouchers);
        //保存中间表凭证分录
        saveBizVoucherSubEntry(entryIdMap);
        //保存追溯数据
        SaveServiceHelper.save(saveTrackers);
        //修改追溯冲回标志为1
        SqlBuilder updateSql = new SqlBuilder();
        // Marks every tracker of this bill type for the reversed source bills with reverseflag
        // '1', so getTrackerVoucherIds no longer returns them.
        updateSql.append("update t_ai_daptracker set freverseflag = '1' where", new Object[0]) //
                .append(" fbilltype = ?", new Object[]{billType}) //
                .appendIn(" and fsourcebillid ", billIds.toArray());
        DB.execute(FAHCommonConstant.AI, updateSql);

        // Write-back receives a map from each successful voucher id to a Voucher holding its id
        // and number.
        DapReverseUtil.reverseWriteBack(billType, billToVch);
        //写入日志
        DapReverseUtil.buildReportInfo(billType, billIds, reports, "0",
                 message);
        // The success report ("0") is saved together with any failure reports built earlier in the
        // same list.
        buildVchReporter.saveVoucherReport("gl", reports, new ArrayList<>());
    }

    /**
     * 删除冲回失败的追溯凭证
     *
     * @param failVoucherIds 需要删除的追溯凭证
     */
    private static void deleteFailVouchers(Set<Long> failVoucherIds) {
        // Deletes the given vouchers through the general-ledger delete operation; if some remain,
        // they are removed directly when allowed, otherwise an exception is thrown.
        logger.info("reverse voucher deleteFailVouchers {} ", failVoucherIds);
        //调用总账删除操作。
        OperateOption operateOption = BuildVoucherUtils.createDeleteVoucherOpt();
        operateOption.setVariableValue("isFirstOperation", "true");
        // A copy of the set is passed so failVoucherIds can be trimmed below without touching what
        // the operation received.
        OperationResult operationResult = BuildVoucherUtils.invokeDeleteVoucherOpt(
                "gl_voucher", new HashSet<>(failVoucherIds), operateOption);
        int size = operationResult.getSuccessPkIds().size();
        logger.info(String.format("通过删除操作删除的记录有---%s---条", size));
        //删除操作未全部成功时处理剩余凭证
        if (!operationResult.isSuccess()) {
            List<Object> successPkIds = operationResult.getSuccessPkIds();
            if (successPkIds != null && !successPkIds.isEmpty()) {
                for (Object successPkId : successPkIds) {
                    // Pks are parsed through toString so removal works with Long values whatever
                    // type the result returns.
                    failVoucherIds.remove(Long.parseLong(successPkId.toString()));
                }
            }
            if (!failVoucherIds.isEmpty()) {
                //允许直接删除凭证的情况下，直接删除失败凭证
                if (FahOptimizeControlPanel.allowDeleteVchByDB()) {
                    logger.info("reverse voucher force deleteFailVouchers {} ", failVoucherIds);
                    DeleteServiceHelper.delete("gl_voucher",
                            new QFilter[]{new QFilter("id", "in", failVoucherIds)});
                    logger.info(String.format("通过数据库删除的记录有---%s---条", failVoucherIds.size()));
                } else {
                    throw new KDBizException(
                            ResManager.loadKDString("保存或提交凭证失败，触发凭证删除操作执行失败：%s","BuildVoucherUtils_0", "fi-ai-mservice",
                                    new Object[]{BuildVoucherUtils.buildOptResultErrorMsg(operationResult)}));
                }
            }
        }
    }

    /**
     * Copies the sub-entry rows of each old entry id (map key) to its new entry id (map value).
     */
    private static void saveBizVoucherSubEntry(Map<Long, Long> entryIdMap) {
        SqlBuilder sql = new SqlBuilder();
        Set<Long> keySet = entryIdMap.keySet();
        // Rows are counted first so exactly that many new detail ids can be drawn from the
        // sequence.
        sql.append("select count(1) sum from t_ai_bizvouchersubentry where ", new Object[0]) //
                .appendIn("fentryid", keySet.toArray());

        int sum = 0;
        try (DataSet dataSet = DB.queryDataSet(ReverseUtil.class.getName(), FAHCommonConstant.AI, sql)) {
            sum = dataSet.next().getInteger("sum");
        }
        // When the old entries have no sub-entry rows, nothing is copied.
        if (sum == 0) {
            return;
        }
        SequenceReader sReader = new SequenceReader(new DBRoute("ai"));
        Long[] bizSubIds = sReader
                .getSequences(new Long[sum], "t_ai_bizvouchersubentry", sum);

        List<Object[]> subObjects = new ArrayList<>(sum);
        SqlBuilder detailsSql = new SqlBuilder();
        detailsSql.append("select fentryid,fflexfield,fvalue from t_ai_bizvouchersubentry where ", new Object[0]) //
                .appendIn("fentryid", keySet.toArray());
        int i = 0;
        try (DataSet dataSet = DB.queryDataSet(ReverseUtil.class.getName(), FAHCommonConstant.AI, detailsSql)) {
            for (Row row : dataSet) {
                // Each copied row gets a new fdetailid and the mapped fentryid, with fflexfield
                // and fvalue unchanged; e.g. map {10→20} with two rows under 10 yields two inserts
                // with bizSubIds[0] and [1] under entry 20.
                Object[] subEntrys = {bizSubIds[i], entryIdMap.get(row.getLong("fentryid")),
                        row.getString("fflexfield"), row.getString("fvalue")};
                subObjects.add(subEntrys);
                i++;

            }
        }

        if (!subObjects.isEmpty()) {
            String insertSql = "insert into t_ai_bizvouchersubentry"
                    + "(fdetailid, fentryid, fflexfield, fvalue) values (?,?,?,?)";
            // All copied rows are inserted in one batch on the ai route.
            DB.executeBatch(new DBRoute("ai"), insertSql, subObjects);
        }
    }

    /**
     * 按编码规则生成总账凭证编号
     *
     * @param glVoucherArray 总账凭证
     */
    public static void buildVoucherNumber(DynamicObject[] glVoucherArray) {
        // Vouchers are grouped by org because the code rule is looked up once per org.
        Map<Long, List<DynamicObject>> orgMap = new HashMap<>();
        for (DynamicObject obj : glVoucherArray) {
            Long orgId = obj.getLong("org.id");
            orgMap.computeIfAbsent(orgId, k-> new ArrayList<>()).add(obj);
        }

        // A single template voucher with status "A" and the current org is used only to resolve
        // each org's code rule.
        DynamicObject obj = BusinessDataServiceHelper.newDynamicObject("gl_voucher");
        ICodeRuleService codeService = ServiceFactory.getService(ICodeRuleService.class);
        obj.set("billstatus", "A");
        for (Map.Entry<Long, List<DynamicObject>> entry : orgMap.entrySet()) {
            obj.set("org", entry.getKey());
            CodeRuleInfo codeRule = codeService
                    .getCodeRule("gl_voucher", obj, String.valueOf(entry.getKey()));
            List<DynamicObject> list = entry.getValue();
            // Vouchers of an org without a code rule keep whatever billno they already have.
            if (null != codeRule) {
                // 取部分动态元数据字段出来，并将字段的格式初始化好
                List<CodeRuleEntryInfo> codeRuleEntry = codeRule.getRuleEntry();
                Map<String, String> bizField = new HashMap<>(4);
                Map<String, SimpleDateFormat> dateFormat = new HashMap<>(4);
                for (CodeRuleEntryInfo entryInfo : codeRuleEntry) {
                    // Rule entries of attribute type "2" record their field with a date formatter
                    // built from the entry's format; type "8" entries record the field only; these
                    // fields form the grouping key in setVoucherNumber.
                    if (entryInfo.getAttributeType().equals("2")) {
                        bizField.put(entryInfo.getValueAtribute(), entryInfo.getAttributeType());
                        dateFormat.put(entryInfo.getValueAtribute(),
                                new SimpleDateFormat(entryInfo.getFormat()));
                    }
                    if (entryInfo.getAttributeType().equals("8")) {
                        bizField.put(entryInfo.getValueAtribute(), entryInfo.getAttributeType());
                    }
                }
                //设置凭证编号
                setVoucherNumber(list, bizField, dateFormat,codeService);
            }
        }
    }

    /**
     * 分组处理 期间和凭证字的动态字段
     *
     * @param dataEntity  数据
     * @param bizField    字段
     * @param dateFormat  日期格式
     * @param codeService 编码规则
     */
    private static void setVoucherNumber(List<DynamicObject> dataEntity,
                                         Map<String, String> bizField,
                                         Map<String, SimpleDateFormat> dateFormat,
                                         ICodeRuleService codeService) {
        // Splits one org's vouchers into groups that share the same code-rule field values and
        // requests a batch of numbers per group.
        if (dataEntity.isEmpty()) {
            return;
        }
        Map<String, List<DynamicObject>> keyMap = new HashMap<>();
        for (DynamicObject dt : dataEntity) {
            // The key joins each rule field's value with "-": type "2" fields are formatted as
            // dates (a null date adds only "-"), type "8" fields use their string value; e.g.
            // values A and B give "A-B", a null date then B gives "-B".
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : bizField.entrySet()) {
                String field = entry.getKey();
                if ("2".equals(entry.getValue())) {
                    if (null == dt.getDate(field)) {
                        sb.append("-");
                    } else {
                        sb.append(dateFormat.get(field).format(dt.getDate(field))).append("-");
                    }
                    continue;
                }
                if (bizField.get(field).equals("8")) {
                    sb.append(dt.getString(field)).append("-");
                }
            }
            // With no rule fields, every voucher shares the key "key" and is numbered in one
            // batch.
            String name = "key";
            if (sb.length() > 0) {
                name = sb.substring(0, sb.length() - 1);
            }
            if (keyMap.get(name) == null) {
                List<DynamicObject> subList = new ArrayList<>();
                subList.add(dt);
                keyMap.put(name, subList);
            } else {
                keyMap.get(name).add(dt);
            }
        }
        for (Map.Entry<String, List<DynamicObject>> ety : keyMap.entrySet()) {
            List<DynamicObject> subList = ety.getValue();
            // The first voucher of a group serves as the template for the code rule, with status
            // forced to "A".
            DynamicObject subObj = subList.get(0);
            subObj.set("billstatus", "A");
            // One number is requested per voucher in the group, e.g. three vouchers get three
            // numbers.
            String[] billNo = codeService.getBatchNumber(
                    "gl_voucher",
                    subObj,
                    subObj.getString("org.id"),
                    subList.size());
            int i = 0;
            // Numbers are assigned in list order, so the i-th voucher receives billNo[i].
            for (DynamicObject ext : subList) {
                ext.set("billno", billNo[i]);
                i++;
            }
        }
    }
}
