/*
 * Reverses the accounting vouchers generated for a set of source bills and saves the reversing
 * data. reverseVoucher parses the book date from a JSON parameter string, finds the GL voucher ids
 * tracked for the bills and loads their business vouchers. It negates every amount, moves each
 * voucher to the period of the book date and swaps each entry's account for the version valid in
 * that period, rebuilding its assist group where needed. convertToGlVoucher then builds a new GL
 * voucher, business voucher and DAP tracker for each voucher of the requested bills. The GL
 * entries are merged and numbered, and everything is saved through ReverseUtil.
 */
package kd.fi.ai.mservice.service;

import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DBRoute;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.flex.FlexEntireData;
import kd.bos.flex.FlexService;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.sequence.SequenceReader;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.util.StringUtils;
import kd.fi.ai.mservice.util.DapReverseUtil;
import kd.fi.ai.mservice.util.ReverseUtil;
import kd.fi.ai.service.IReverseVoucherService;
import kd.fi.ai.util.ContextUtil;
import kd.fi.ai.util.PeriodUtil;

public class ReverseVoucherServiceImpl implements IReverseVoucherService {

    /**
     * Used only by getDate, to log when the book date cannot be parsed.
     */
    private static final Log logger = LogFactory.getLog(ReverseVoucherServiceImpl.class);

    @Override
    public String reverseVoucher(String billType, Collection<Long> billIds, String paramStr) {
        //【1】入参解析
        if (StringUtils.isEmpty(paramStr)) {
            // An empty parameter string stops the reversal before any lookup, and the caller gets
            // this localized message instead of null.
            String errorMsg = ResManager.loadKDString("参数为空，记账日期为空。",
                    "ReverseVoucherServiceImpl_0", "fi-ai-mservice");
            return errorMsg;
        }

        // Only the "bookDate" key of the parsed map is read later, once for each business voucher.
        final Map<String, Object> paramMap = SerializationUtils.fromJsonString(paramStr, Map.class);
        //【2】获取所有相关的凭证
        Set<Long> voucherIds = ReverseUtil.getTrackerVoucherIds(new HashSet<>(billIds), billType);

        //【3】查出对应的所有业务凭证
        Map<String, DynamicObject> accountMap = new HashMap<>(16);
        // Loads the business vouchers whose glvoucherid is one of the tracked voucher ids, so a
        // voucher built from several bills is loaded whole and is filtered by bill later, in
        // convertToGlVoucher.
        DynamicObject[] dynamicBizVouchers = ReverseUtil.getBizVoucherByVchIds(new QFilter[]{new QFilter("glvoucherid", "in", voucherIds)});

        // Collects the primary keys of entries whose assist group must be refreshed after the
        // account version changed; DapReverseUtil.updateNewVoucherEntry receives it.
        Set<Long> needUpdAssEntryIdSet = new HashSet<>(16);
        //【3】修改原业务凭证金额值
        for (DynamicObject bizVoucher : dynamicBizVouchers) {
            Date now;
            //计算期间
            now = getDate((String) paramMap.get("bookDate"));
            bizVoucher.set("bookeddate", now);
            final DynamicObject periodDyn = getPeriod(now, bizVoucher);
            bizVoucher.set("period", periodDyn);

            //金额取反
            bizVoucher.set("debitlocamount", bizVoucher.getBigDecimal("debitlocamount").negate());
            bizVoucher.set("creditlocamount", bizVoucher.getBigDecimal("creditlocamount").negate());

            final DynamicObjectCollection entryentity = bizVoucher.getDynamicObjectCollection("entryentity");
            for (DynamicObject entry : entryentity) {
                //分录也冲销
                entry.set("debitori", entry.getBigDecimal("debitori").negate());
                entry.set("creditori", entry.getBigDecimal("creditori").negate());
                entry.set("debitlocal", entry.getBigDecimal("debitlocal").negate());
                entry.set("creditlocal", entry.getBigDecimal("creditlocal").negate());
                entry.set("maincfamount", entry.getBigDecimal("maincfamount").negate());
                entry.set("quantity", entry.getBigDecimal("quantity").negate());
                entry.set("supfamount", entry.getBigDecimal("supfamount").negate());

                //获取科目并处理科目的版本问题
                final Long accountId = entry.getLong("account.id");
                // The cache is keyed by the entry's original account id together with the period,
                // org and book type, so each combination looks up its own target version.
                final String accountKey = accountId + "_" + periodDyn.getLong("id") + "_" + bizVoucher.getLong("org.id") + "_" + bizVoucher.getLong("booktype.id");
                // The version lookup runs once per key; later entries with the same account,
                // period, org and book type reuse the cached account object.
                final DynamicObject dynamic = accountMap.computeIfAbsent(accountKey, k -> ReverseUtil.getAccountDynamicObject(accountId, entry.getLong("account.masterid"), periodDyn.getLong("id"), bizVoucher.getLong("org.id"), bizVoucher.getLong("booktype.id")));
                //冲销设置成目标版本的科目
                final Long versionAccountId = dynamic.getLong("id");
                // The entry now points to the target-version account, so the id compared below is
                // the id from before the swap.
                entry.set("account", dynamic);


                //科目的版本不一样时，处理辅助项目值
                if (!accountId.equals(versionAccountId)) {
                    final DynamicObjectCollection itemEntry = dynamic.getDynamicObjectCollection("checkitementry");
                    // Such an entry gets a null assist group but is not added to
                    // needUpdAssEntryIdSet, and continue skips the remaining assist handling.
                    if (itemEntry.isEmpty()) {
                        //科目版本下无核算项维度，则置空辅助核算信息
                        entry.set("assgrp", null);
                        continue;
                    }

                    // Gathers the flex field names of the target version's check items; check
                    // items without an assist item add nothing.
                    final Set<String> versionFlex = new HashSet<>();
                    for (DynamicObject assItem : itemEntry) {
                        final DynamicObject asstActItem = (DynamicObject) assItem.get("asstactitem");
                        if (asstActItem != null) {
                            final String flexField = asstActItem.getString("flexfield");
                            versionFlex.add(flexField);
                        }
                    }
                    final DynamicObject assGrp = (DynamicObject) entry.get("assgrp");

                    //分录保存的核算项值不为空并且不同版本下的核算项不一样，重新解析封装值后重取值
                    if (assGrp != null) {
                        final Map<String, Object> flexFieldValueMap = new HashMap<>();
                        final String assValStr = assGrp.getString("value");
                        final JSONObject valueJson = JSONObject.parseObject(assValStr);
                        for (String flex : versionFlex) {
                            //如果核算项不存在，则需要置空
                            if (valueJson.get(flex) == null) {
                                // The entry is flagged once per missing field, but the set keeps
                                // each primary key only once.
                                needUpdAssEntryIdSet.add((Long) entry.getPkValue());
                            } else {
                                flexFieldValueMap.put(flex, valueJson.get(flex));
                            }
                        }
                        if (!flexFieldValueMap.isEmpty()) {
                            //根据核算项值重新获取新的核算项id
                            final Long assGrpId = rebuildAssgrpId(flexFieldValueMap);
                            // The flex map holds only non-null values, so the rebuilt group
                            // carries just the fields that were found.
                            entry.set("assgrp", ReverseUtil.getAssist(assGrpId));
                        }
                    } else {
                        // An entry without an assist group under a changed account version is
                        // flagged and left with no group.
                        needUpdAssEntryIdSet.add((Long) entry.getPkValue());
                        //分录封装的
                        entry.set("assgrp", null);
                    }
                }
            }

            //设置创建人 修改人 及时间等
            setOtherValue(bizVoucher);
        }

        // These arrays are sized for every fetched voucher. convertToGlVoucher fills them from
        // index 0 and skips the vouchers of bills not asked for (a voucher merged from several
        // bills); the unused trailing slots are cut off before merge and save.
        DynamicObject[] glVouchers = new DynamicObject[dynamicBizVouchers.length];
        // Element k of glVouchers, dapTrackers and bizVouchers belongs to the same source voucher,
        // since convertToGlVoucher writes all three at the same index.
        DynamicObject[] dapTrackers = new DynamicObject[dynamicBizVouchers.length];
        DynamicObject[] bizVouchers = new DynamicObject[dynamicBizVouchers.length];
        //处理分录环境变量
        DapReverseUtil.updateNewVoucherEntry(dynamicBizVouchers, needUpdAssEntryIdSet, new HashMap<>());

        //将修改后的业务凭证转成 DAP 冲销凭证
        Map<Long, Long> entryIdMap = convertToGlVoucher(billType, billIds, dynamicBizVouchers, bizVouchers, glVouchers, dapTrackers);
        // Example: 5 vouchers are fetched and 3 belong to the requested bills and have entries, so
        // built is 3 and all three arrays are cut to length 3 together.
        int built = (int) Arrays.stream(glVouchers).filter(Objects::nonNull).count();
        glVouchers = Arrays.copyOf(glVouchers, built);
        dapTrackers = Arrays.copyOf(dapTrackers, built);
        bizVouchers = Arrays.copyOf(bizVouchers, built);

        //合并平行分录
        DynamicObject[] mergeGlVoucherArray = DapReverseUtil.mergeGlVoucherEntry(glVouchers);
        //凭证编号
        ReverseUtil.buildVoucherNumber(mergeGlVoucherArray);

        //保存
        ReverseUtil.saveReverseData(bizVouchers, mergeGlVoucherArray, dapTrackers, entryIdMap);
        // A null result means the reversal went through; only the empty-parameter path returns a
        // message.
        return null;
    }


    /**
     * Takes the period type from the voucher's current period and the current period id from its
     * book, then lets PeriodUtil find the period that contains nowDate for the voucher's org and
     * book type.
     */
    private static DynamicObject getPeriod(Date nowDate, DynamicObject bizVoucher) {
        final DynamicObject obj = (DynamicObject) bizVoucher.get("period");
        final long periodType = obj.getLong("periodtype.id");
        final DynamicObject bookTypeObj = (DynamicObject) bizVoucher.get("book");
        Long curPeriodId = bookTypeObj.getLong("curperiod.id");
        return PeriodUtil.getPeriodByDate(nowDate, periodType, curPeriodId, bizVoucher.getLong("org.id"), bizVoucher.getLong("booktype.id"));
    }

    /**
     * Parses the book date with the pattern below; on a ParseException it uses the current time
     * and logs it, so a string in another format never stops the reversal.
     */
    private static Date getDate(String dateStr) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        Date now;
        try {
            now = sdf.parse(dateStr);
        } catch (ParseException e) {
            now = new Date();
            logger.info("ParseException get now:{}", now);
        }
        return now;
    }

    /**
     * 将发生金额取反后的业务凭证转成 DAP 冲销凭证数组
     *
     * @param bizVouchers    发生金额取反后的业务凭证
     * @param newBizVouchers 新的业务凭证
     * @param glVouchers     封装的 DAP 凭证
     * @param dapTrackers    DAP 分录Tracker
     */
    private Map<Long, Long> convertToGlVoucher(String billType, Collection<Long> billIds, DynamicObject[] bizVouchers, DynamicObject[] newBizVouchers, DynamicObject[] glVouchers, DynamicObject[] dapTrackers) {

        // Sequence ids come from the "ai" route; each call below returns a block of new primary
        // keys for one table.
        SequenceReader sReader = new SequenceReader(new DBRoute("ai"));
        // Ids are reserved for every fetched voucher and picked by the position i, so the ids of a
        // skipped voucher are left unused, while outputs are packed by addIndex.
        Long[] ids = sReader.getSequences(new Long[bizVouchers.length], "t_gl_voucher", bizVouchers.length);
        Long[] bizIds = sReader.getSequences(new Long[bizVouchers.length], "t_ai_bizvoucher", bizVouchers.length);
        Long[] trackerIds = sReader.getSequences(new Long[bizVouchers.length], "t_ai_daptracker", bizVouchers.length);

        //业务凭证分录id-》新bizVoucherEntryIdMap
        Map<Long, Long> entryIdMap = new LinkedHashMap<>();
        // Next free slot in the output arrays; it only advances for vouchers that produce entries.
        int addIndex = 0;

        //扩展字段
        Map<String, Set<String>> bizVoucherExtFields = ReverseUtil.getBizVoucherExtFields();
        Map<String, Set<String>> voucherExtFields = ReverseUtil.getGlVoucherExtFields();

        //根据业务凭证生成总账凭证数据
        for (int i = 0; i < bizVouchers.length; i++) {
            DynamicObject bizVoucher = bizVouchers[i];
            // Example: with billType X and billIds {1, 2}, a voucher whose source bill is X with
            // id 3, or type Y with id 1, is skipped.
            if (!billType.equals(bizVoucher.getString("sourcebill.id")) || !billIds.contains(bizVoucher.getLong("sourcebillid"))) {
                continue;
            }
            DynamicObject glVoucher = BusinessDataServiceHelper.newDynamicObject("gl_voucher");
            DynamicObject bizNewVoucher = BusinessDataServiceHelper.newDynamicObject("ai_bizvoucher");
            DynamicObject dapTracker = BusinessDataServiceHelper.newDynamicObject("ai_daptracker");

            //ID
            glVoucher.set("id", ids[i]);
            bizNewVoucher.set("id", bizIds[i]);
            // The three new objects are tied together: the tracker's voucherid and the new
            // business voucher's glvoucherid both carry the new GL voucher id ids[i].
            dapTracker.set("id", trackerIds[i]);
            //DAP凭证ID
            dapTracker.set("voucherid", ids[i]);
            //单据类型
            dapTracker.set("billtype", bizVoucher.get("sourcebill"));
            //单据Id
            dapTracker.set("sourcebillid", bizVoucher.get("sourcebillid"));
            //单据日期
            dapTracker.set("createdate", bizVoucher.get("createtime"));
            //核算公司
            dapTracker.set("org", bizVoucher.get("org"));
            //账簿类型
            dapTracker.set("booktype", bizVoucher.get("booktype"));
            dapTracker.set("period", bizVoucher.get("period"));
            //账期
            dapTracker.set("period", bizVoucher.get("period"));
            // Marks the tracker as belonging to a reversal.
            dapTracker.set("reverseflag", true);

            // The reversal's bill number is the original's with an "R-" prefix, e.g. BV001 becomes
            // R-BV001.
            bizNewVoucher.set("billno", "R-" + bizVoucher.get("billno"));
            bizNewVoucher.set("sourcebillno", bizVoucher.get("sourcebillno"));
            bizNewVoucher.set("buildglvoucher", bizVoucher.get("buildglvoucher"));
            bizNewVoucher.set("existentry", bizVoucher.get("existentry"));
            bizNewVoucher.set("glvoucherid", ids[i]);

            // Header values come from the modified original, so the negated totals, the recomputed
            // period and booked date, and the stamped creator are what get copied.
            glVoucher.set("book", bizVoucher.get("book"));
            bizNewVoucher.set("book", bizVoucher.get("book"));
            //总账账簿类型
            glVoucher.set("booktype", bizVoucher.get("booktype"));
            //业务凭证账簿类型
            bizNewVoucher.set("booktype", bizVoucher.get("booktype"));
            //核算组织
            glVoucher.set("org", bizVoucher.get("org"));
            bizNewVoucher.set("org", bizVoucher.get("org"));
            //账簿期间
            glVoucher.set("period", bizVoucher.get("period"));
            bizNewVoucher.set("period", bizVoucher.get("period"));
            //凭证字
            glVoucher.set("vouchertype", bizVoucher.get("vouchertype"));
            bizNewVoucher.set("vouchertype", bizVoucher.get("vouchertype"));
            //货币
            glVoucher.set("localcur", bizVoucher.get("localcur"));
            bizNewVoucher.set("localcur", bizVoucher.get("localcur"));

            glVoucher.set("billstatus", "A");
            bizNewVoucher.set("billstatus", "A");
            glVoucher.set("description", bizVoucher.get("description"));
            bizNewVoucher.set("description", bizVoucher.get("description"));
            glVoucher.set("bizdate", bizVoucher.get("bizdate"));
            bizNewVoucher.set("bizdate", bizVoucher.get("bizdate"));
            glVoucher.set("bookeddate", bizVoucher.get("bookeddate"));
            bizNewVoucher.set("bookeddate", bizVoucher.get("bookeddate"));

            glVoucher.set("creator", bizVoucher.get("creator"));
            bizNewVoucher.set("creator", bizVoucher.get("creator"));
            glVoucher.set("createtime", bizVoucher.get("createtime"));
            bizNewVoucher.set("createtime", bizVoucher.get("createtime"));
            glVoucher.set("modifier", bizVoucher.get("modifier"));
            bizNewVoucher.set("modifier", bizVoucher.get("modifier"));
            glVoucher.set("modifytime", bizVoucher.get("modifytime"));
            bizNewVoucher.set("modifytime", bizVoucher.get("modifytime"));

            //源数据
            glVoucher.set("sourcetype", bizVoucher.get("sourcetype"));
            bizNewVoucher.set("sourcetype", bizVoucher.get("sourcetype"));
            glVoucher.set("sourcesys", bizVoucher.get("sourcesys"));
            bizNewVoucher.set("sourcesys", bizVoucher.get("sourcesys"));
            //单据类型
            glVoucher.set("sourcebilltype", bizVoucher.get("sourcebill"));
            bizNewVoucher.set("sourcebill", bizVoucher.get("sourcebill"));

            glVoucher.set("debitlocamount", bizVoucher.get("debitlocamount"));
            bizNewVoucher.set("debitlocamount", bizVoucher.get("debitlocamount"));
            glVoucher.set("creditlocamount", bizVoucher.get("creditlocamount"));
            bizNewVoucher.set("creditlocamount", bizVoucher.get("creditlocamount"));

            //凭证摘要
            glVoucher.set("vdescription", bizVoucher.get("vdescription"));
            bizNewVoucher.set("vdescription", bizVoucher.get("vdescription"));

            //附件数
            glVoucher.set("attachment", bizVoucher.get("attachment"));
            bizNewVoucher.set("attachment", bizVoucher.get("attachment"));
            // On the GL voucher, sourcebill receives the source bill id, while sourcebilltype
            // above receives the bill type object.
            glVoucher.set("sourcebill", bizVoucher.get("sourcebillid"));
            bizNewVoucher.set("sourcebillid", bizVoucher.get("sourcebillid"));
            glVoucher.set("cashier_id", 0L);
            glVoucher.set("ischeck", "a");

            // This overrides the source type copied from the original a few lines earlier, on the
            // GL voucher only; the new business voucher keeps the copied value.
            glVoucher.set("sourcetype", "4");

            //扩展字段
            final Set<String> bizHeadSet = bizVoucherExtFields.get("Head");
            // Extension header fields run after the fixed fields, so an extension field with the
            // same name overwrites them.
            if (null != bizHeadSet) {
                for (String field : bizHeadSet) {
                    bizNewVoucher.set(field, bizVoucher.get(field));
                }
            }

            final Set<String> headSet = voucherExtFields.get("Head");
            if (null != headSet) {
                for (String field : headSet) {
                    glVoucher.set(field, bizVoucher.get(field));
                }
            }


            //获取凭证分录集合，分录类型
            DynamicObjectCollection entries = glVoucher.getDynamicObjectCollection("entries");
            DynamicObjectType entryType = entries.getDynamicObjectType();
            DynamicObjectCollection bizEntries = bizNewVoucher.getDynamicObjectCollection("entryentity");
            DynamicObjectType bizEntryType = bizEntries.getDynamicObjectType();

            DynamicObjectCollection bizCollection = bizVoucher.getDynamicObjectCollection("entryentity");
            // Entry ids are drawn per voucher, one for each original entry, and are read with the
            // entry index j.
            Long[] entryIds = sReader.getSequences(new Long[bizVouchers.length], "t_gl_voucherentry", bizCollection.size());
            Long[] bizEntryIds = sReader.getSequences(new Long[bizVouchers.length], "t_ai_bizvoucherentry", bizCollection.size());
            //封装 GlVoucherEntry
            for (int j = 0; j < bizCollection.size(); j++) {
                DynamicObject bizDynamic = bizCollection.get(j);
                // The map key is the original entry id; LinkedHashMap keeps the entries in
                // conversion order across all vouchers.
                entryIdMap.put(bizDynamic.getLong("id"), bizEntryIds[j]);

                DynamicObject entryDo = entryType.createInstance();
                DynamicObject bizEntryDo = bizEntryType.createInstance();
                entryDo.set("id", entryIds[j]);
                bizEntryDo.set("id", bizEntryIds[j]);
                // Each new business entry points to the GL entry built at the same index j.
                bizEntryDo.set("glvoucherentryid", entryIds[j]);

                // account_id holds the raw id of the account set during reversal, so both copies
                // use the target-version account.
                entryDo.set("account", bizDynamic.get("account_id"));
                bizEntryDo.set("account", bizDynamic.get("account_id"));

                entryDo.set("assgrp", bizDynamic.get("assgrp"));
                bizEntryDo.set("assgrp", bizDynamic.get("assgrp"));
                entryDo.set("entrydc", bizDynamic.get("entrydc"));
                bizEntryDo.set("entrydc", bizDynamic.get("entrydc"));
                entryDo.set("edescription", bizDynamic.get("edescription"));
                bizEntryDo.set("edescription", bizDynamic.get("edescription"));
                entryDo.set("creditlocal", bizDynamic.get("creditlocal"));
                bizEntryDo.set("creditlocal", bizDynamic.get("creditlocal"));
                entryDo.set("debitlocal", bizDynamic.get("debitlocal"));
                bizEntryDo.set("debitlocal", bizDynamic.get("debitlocal"));
                entryDo.set("localrate", bizDynamic.get("localrate"));
                bizEntryDo.set("localrate", bizDynamic.get("localrate"));
                entryDo.set("maincfamount", bizDynamic.get("maincfamount"));
                bizEntryDo.set("maincfamount", bizDynamic.get("maincfamount"));
                entryDo.set("maincfitem", bizDynamic.get("maincfitem"));
                bizEntryDo.set("maincfitem", bizDynamic.get("maincfitem"));
                entryDo.set("maincfassgrp", bizDynamic.get("maincfassgrp"));
                bizEntryDo.set("maincfassgrp", bizDynamic.get("maincfassgrp"));
                entryDo.set("suppcfamount", bizDynamic.get("supfamount"));
                bizEntryDo.set("supfamount", bizDynamic.get("supfamount"));
                entryDo.set("suppcfitem", bizDynamic.get("supcfitem"));
                bizEntryDo.set("supcfitem", bizDynamic.get("supcfitem"));
                // Only the GL entries get eorg and eperiod, taken from the header, so each line
                // carries the recomputed period.
                entryDo.set("eorg", bizVoucher.get("org.id"));
                entryDo.set("eperiod", bizVoucher.get("period.id"));
                entryDo.set("creditori", bizDynamic.get("creditori"));
                bizEntryDo.set("creditori", bizDynamic.get("creditori"));
                entryDo.set("currency_id", bizDynamic.get("currency.id"));
                bizEntryDo.set("currency_id", bizDynamic.get("currency.id"));
                entryDo.set("debitori", bizDynamic.get("debitori"));
                bizEntryDo.set("debitori", bizDynamic.get("debitori"));
                entryDo.set("price", bizDynamic.get("price"));
                bizEntryDo.set("price", bizDynamic.get("price"));
                entryDo.set("quantity", bizDynamic.get("quantity"));
                bizEntryDo.set("quantity", bizDynamic.get("quantity"));

                // 序号 Seq
                entryDo.set("seq", j + 1);
                bizEntryDo.set("seq", j + 1);
                entryDo.set("measureunit", bizDynamic.get("measureunit"));
                bizEntryDo.set("measureunit", bizDynamic.get("measureunit"));
                entryDo.set("expiredate", bizDynamic.get("expiredate"));
                bizEntryDo.set("expiredate", bizDynamic.get("expiredate"));
                entryDo.set("businessnum", bizDynamic.get("businessnum"));
                bizEntryDo.set("businessnum", bizDynamic.get("businessnum"));

                // dap 业务凭证
                entryDo.set("isdap", true);

                entryDo.set("comassist1_id", bizDynamic.get("comassist1_id"));
                bizEntryDo.set("comassist1_id", bizDynamic.get("comassist1_id"));
                entryDo.set("comassist2_id", bizDynamic.get("comassist2_id"));
                bizEntryDo.set("comassist2_id", bizDynamic.get("comassist2_id"));
                // Source bill links, belongs-bill data and the relation keys are kept on the
                // business entry only.
                bizEntryDo.set("sourcebillentry", bizDynamic.get("sourcebillentry"));
                bizEntryDo.set("relentitykey", bizDynamic.get("relentitykey"));
                bizEntryDo.set("sourceentrykey", bizDynamic.get("sourceentrykey"));
                bizEntryDo.set("belongsbill", bizDynamic.get("belongsbill"));
                bizEntryDo.set("belongsbillid", bizDynamic.get("belongsbillid"));
                //扩展字段
                final Set<String> bizEntrySet = bizVoucherExtFields.get("Entry");
                if (null != bizEntrySet) {
                    for (String field : bizEntrySet) {
                        bizEntryDo.set(field, bizDynamic.get(field));
                    }
                }

                final Set<String> entrySet = voucherExtFields.get("Entry");
                if (null != entrySet) {
                    for (String field : entrySet) {
                        entryDo.set(field, bizDynamic.get(field));
                    }
                }

                entries.add(entryDo);
                bizEntries.add(bizEntryDo);

            }

            //如果凭证分录存在的话，才会返回凭证出来
            if (!entries.isEmpty()) {
                glVouchers[addIndex] = glVoucher;
                dapTrackers[addIndex] = dapTracker;
                newBizVouchers[addIndex] = bizNewVoucher;
                addIndex++;
            }
        }
        return entryIdMap;
    }

    /**
     * One Date instance serves as both the creation and the modification time, so both stamps are
     * equal.
     */
    private void setOtherValue(DynamicObject bizVoucher) {
        //创建人 创建时间 修改人 修改时间
        Date date = new Date();
        long userId = ContextUtil.getUserId();
        bizVoucher.set("creator", userId);
        bizVoucher.set("createtime", date);
        bizVoucher.set("modifier", userId);
        bizVoucher.set("modifytime", date);
    }


    /**
     * 根据flexFieldValueMap重建核算项Id
     */
    private Long rebuildAssgrpId(Map<String, Object> flexFieldValueMap) {
        // Builds a flex record from the field-to-value map and saves it to get an assist group id;
        // rebuildAssgrpId is only called with a non-empty map.
        final List<FlexEntireData.FlexData> flexDatas = new ArrayList<>();
        final FlexEntireData flexEntireData = new FlexEntireData();
        for (Map.Entry<String, Object> entry : flexFieldValueMap.entrySet()) {
            final FlexEntireData.FlexData flexData = flexEntireData.new FlexData();
            final Object value = entry.getValue();
            // Long and String values get a matching db type; a value of any other type keeps the
            // FlexData default.
            if (value instanceof Long) {
                flexData.setDbType(FlexEntireData.FlexFieldDataType.LONG);
            } else if (value instanceof String) {
                flexData.setDbType(FlexEntireData.FlexFieldDataType.STRING);
            }
            flexData.setPropId(entry.getKey());
            flexData.setValue(value);
            // Null values are left out, though the caller's map holds none because only non-null
            // JSON values are put into it.
            if (value != null) {
                flexDatas.add(flexData);
            }
        }
        flexEntireData.setFlexDatas(flexDatas);
        // The entity type is built on the spot, pointing at the T_GL_ASSIST table on the "gl"
        // route, instead of being loaded from metadata.
        final MainEntityType mainEntity = new MainEntityType();
        mainEntity.setAlias("T_GL_ASSIST");
        mainEntity.setDBRouteKey("gl");
        return FlexService.saveFlexData(mainEntity, flexEntireData);
    }
}
