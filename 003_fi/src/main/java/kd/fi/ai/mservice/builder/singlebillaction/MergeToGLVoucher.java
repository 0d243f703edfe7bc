/*
 * Merges each bill's business voucher into a general-ledger voucher kept in the task result, so
 * bills that share a head key are collected into one GL voucher. Do decides whether to run.
 * DoAction picks the new or the historical business voucher. MergeBizVoucher rejects erroneous or
 * already-posted vouchers, then finds or creates the GL voucher for the head key (book, voucher
 * type, period, union field value) and merges the entry rows. The maps glVouchers and
 * glVchEntryRows come from the task result, so later bills in the same task find the GL vouchers
 * and entry rows that earlier bills put there. Entry rows are copied one-to-one or merged by entry
 * group key, depending on the book's merge setting.
 */
package kd.fi.ai.mservice.builder.singlebillaction;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.servicehelper.TimeServiceHelper;
import kd.fi.ai.VchTplEntryMergeOption;
import kd.fi.ai.builder.ISingleBillContext;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.builder.VoucherCheckItem;
import kd.fi.ai.builder.VoucherErrLevel;
import kd.fi.ai.cache.VchEntryPKGenerator;
import kd.fi.ai.mservice.builder.buildresult.BizVoucher;
import kd.fi.ai.mservice.builder.buildresult.BizVoucherEntry;
import kd.fi.ai.mservice.builder.buildresult.GLVoucher;
import kd.fi.ai.mservice.builder.buildresult.GLVoucherEntry;
import kd.fi.ai.mservice.builder.buildresult.GLVoucherEntryGroupKey;
import kd.fi.ai.mservice.builder.buildresult.GLVoucherGroupKey;
import kd.fi.ai.mservice.builder.buildresult.IVoucher;
import kd.fi.ai.mservice.builder.buildresult.SingleBillResult;
import kd.fi.ai.mservice.builder.buildresult.SingleTaskResult;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;

/**
 * 将业务凭证合并到总账凭证
 *
 */
public class MergeToGLVoucher extends AbstractSingleBillAction{
    /**
     * 总帐凭证（新产生）
     */
    private Map<GLVoucherGroupKey, GLVoucher> glVouchers;
    /**
     * 总账凭证合并处理函数
     */
    private UnionGLVoucherHelper unionHelper;
    /**
     * 总账凭证的分录行
     */
    private Map<GLVoucher, Map<GLVoucherEntryGroupKey, GLVoucherEntry>> glVchEntryRows;

    /**
     * Supplies the entry ids for both business and GL entry rows; MergeVchEntryRows gives every
     * business row a new id on each merge.
     */
    private VchEntryPKGenerator pkGenerator = new VchEntryPKGenerator();

    /**
     * 任务结果集
     */
    private SingleTaskResult taskResult;

    /**
     * The map fields keep what taskResult returns, and all later puts go into those maps, so the
     * GL vouchers are built up across every bill this action handles.
     */
    public MergeToGLVoucher(ISingleTaskContext taskContext, SingleTaskResult taskResult) {
        super(taskContext, taskResult);
        glVouchers = taskResult.getNewGLVouchers();
        glVchEntryRows = taskResult.getNewGLVchEntryRows();
        this.taskResult = taskResult;

        // The helper gets the book info and the template's entry merge option; it builds the entry
        // group keys and merges heads and entry rows.
        VchTplEntryMergeOption entryMergeOption = taskContext.getTemplate().getEntryMergeOption();
        unionHelper = new UnionGLVoucherHelper(taskContext.getBookInfo(), entryMergeOption);
    }

    @Override
    public void Do(ISingleBillContext billContext, SingleBillResult billResult) {
        // The contexts must be stored before DoAction, because DoAction and every helper below
        // read billContext and billResult from fields rather than parameters.
        this.billContext = billContext;
        this.billResult = billResult;
        if (!this.billResult.isSkipBuildGLVch()) {
            DoAction();
        }
    }

    @Override
    protected void DoAction() {
        // When business voucher building was skipped for this bill (for example by SelectTplGroup
        // finding no group), the voucher saved earlier is merged instead; if neither exists,
        // nothing is merged.
        BizVoucher bizVoucher = null;
        if (!billResult.isSkipBuildBizVch()) {
            bizVoucher = billResult.getNewBizVoucher();
        } else {
            bizVoucher = billResult.getHistBizVoucher();
        }

        if (bizVoucher == null) {
            return;
        }

        WriteInfoLog(ResManager.loadKDString("将业务凭证合并至总账凭证", "MergeToGLVoucher_0","fi-ai-mservice", new Object[0]));
        MergeBizVoucher(bizVoucher);
    }

    private void MergeBizVoucher(BizVoucher bizVoucher) {
        // Stops here for erroneous vouchers or vouchers already linked to a GL voucher;
        // CanMergeToGlVoucher writes the log and report entries.
        if (!CanMergeToGlVoucher(bizVoucher)) return;

        GLVoucher glVoucher = null;
        Map<String, DynamicProperty> fldProperties = billResult.getFirstRowProps();
        DynamicObject sourceRow = billResult.getFirstRow();

        //根据分组区域获取总账凭证
        GLVoucherGroupKey headRegion = CreateHeadGroupKey(fldProperties, sourceRow, bizVoucher);
        // The first bill with a given head key creates the GL voucher and its empty entry-row map;
        // the map must exist because merge mode reads it by voucher and puts keys into it, and a
        // missing map would fail there with a null pointer.
        if (!glVouchers.containsKey(headRegion)) {
            glVoucher = CreateGLVoucher(bizVoucher);
            glVoucher.setGroupKey(headRegion);

            glVouchers.put(headRegion,  glVoucher);
            glVchEntryRows.put(glVoucher, new HashMap<>());
        } else {
            // A later bill with the same head key only merges its head fields into the existing GL
            // voucher; MergeHead also records the business-to-GL guid link.
            glVoucher = glVouchers.get(headRegion);
            MergeHead(glVoucher, bizVoucher);
        }

        //合并分录
        MergeVchEntryRows(glVoucher, bizVoucher);
    }

    /**
     * 合并分录行
     * @param glVoucher 总账凭证
     * @param bizVoucher 业务凭证
     */
    private void MergeVchEntryRows(GLVoucher glVoucher, BizVoucher bizVoucher) {
        int mergingCount = glVoucher.getEntryRows().size();
        GLVoucherEntryGroupKey entryGroupKey;
        GLVoucherEntry glVchEntryRow = null;
        Map<GLVoucherEntryGroupKey, GLVoucherEntry> dctGLVoucherRows = glVchEntryRows.get(glVoucher);
        // When this optimizer switch is on, each business entry's link to its GL entry is also
        // recorded in the task result maps in both directions.
        boolean isClearEntry = FahOptimizeControlPanel.isBizVchEntryWriteGlVchEntryId();

        // With row merging off, every business entry row becomes its own GL entry row, and the
        // entry-group map is neither read nor filled.
        if (!this.taskContext.getBookInfo().isMergeEntryRow()) {

            /* 不合并分录行，业务凭证分录行直接对应总账凭证分录行  */
            for (BizVoucherEntry bizVchEntryRow : bizVoucher.getEntryRows()) {
                // The business entry gets a new id before its GL row is linked, so the id maps
                // below use this id.
                bizVchEntryRow.setEntryId(pkGenerator.genBizVoucherEntryPk());

                // Org, period and source bill number come from the voucher header, because
                // CreateGLVoucherRow copies only entry-level fields.
                glVchEntryRow = CreateGLVoucherRow(bizVchEntryRow);
                glVchEntryRow.setEntryId(pkGenerator.genGlVoucherEntryPk());
                glVchEntryRow.setForgid(bizVoucher.getOrgId());
                glVchEntryRow.setFperiodid(bizVoucher.getPeriodId());
                glVchEntryRow.setSourceBillNo(bizVoucher.getSourceBillNo());
                glVchEntryRow.setTplEntrySeq(bizVchEntryRow.getTplEntrySeq());

                glVoucher.getEntryRows().add(glVchEntryRow);
                bizVchEntryRow.setGLVoucherEntryID(glVchEntryRow.getEntryId());

                if (isClearEntry) {
                    // Business-to-GL is one id to one id, while GL-to-business holds a set,
                    // because in merge mode several business entries can share one GL entry.
                    taskResult.getBToGEntryIDMap().put(bizVchEntryRow.getEntryId(), glVchEntryRow.getEntryId());
                    ((Set) taskResult.getGToBEntryIDMap().computeIfAbsent(glVchEntryRow.getEntryId(), o -> new HashSet<>())).add(bizVchEntryRow.getEntryId());
                    taskResult.getBizEntriesMap().put(bizVchEntryRow.getEntryId(), bizVchEntryRow);
                }
            }
        } else {

            /* 合并分录行 */
            for (BizVoucherEntry bizVchEntryRow : bizVoucher.getEntryRows()) {
                bizVchEntryRow.setEntryId(pkGenerator.genBizVoucherEntryPk());
                // A row is merged only when its group key is already present and the row allows
                // merging. For example, if rows A and B have the same key and both need merging,
                // then B adds into A's GL row and both ids map to it. A row that does not allow
                // merging gets a new GL row, and that row replaces the map entry for its key, so
                // later mergeable rows with that key add into the newer row.
                entryGroupKey = unionHelper.CreateEntryGroupKey((IVoucher)bizVoucher, bizVchEntryRow);
                if (dctGLVoucherRows.containsKey(entryGroupKey) && bizVchEntryRow.isNeedMerge()) {
                    glVchEntryRow = dctGLVoucherRows.get(entryGroupKey);
                    MergeVchEntryRow(glVoucher, glVchEntryRow, bizVchEntryRow);
                } else {
                    glVchEntryRow = CreateGLVoucherRow(bizVchEntryRow);
                    glVchEntryRow.setEntryId(pkGenerator.genGlVoucherEntryPk());
                    glVchEntryRow.setForgid(bizVoucher.getOrgId());
                    glVchEntryRow.setFperiodid(bizVoucher.getPeriodId());
                    glVchEntryRow.setSourceBillNo(bizVoucher.getSourceBillNo());
                    glVchEntryRow.setTplEntrySeq(bizVchEntryRow.getTplEntrySeq());
                    glVchEntryRow.setAccountId(bizVchEntryRow.getAccountId());

                    glVoucher.getEntryRows().add(glVchEntryRow);
                    dctGLVoucherRows.put(entryGroupKey, glVchEntryRow);
                }
                // Each business entry stores the id of the GL row it went into, whether that row
                // was created or merged.
                bizVchEntryRow.setGLVoucherEntryID(glVchEntryRow.getEntryId());
                if (isClearEntry) {
                    taskResult.getBToGEntryIDMap().put(bizVchEntryRow.getEntryId(), glVchEntryRow.getEntryId());
                    ((Set) taskResult.getGToBEntryIDMap().computeIfAbsent(glVchEntryRow.getEntryId(), o -> new HashSet<>())).add(bizVchEntryRow.getEntryId());
                    taskResult.getBizEntriesMap().put(bizVchEntryRow.getEntryId(), bizVchEntryRow);
                }
            }

        }
    }

    /**
     * 合并业务凭证验证
     * @param bizVoucher 业务凭证
     */
    private boolean CanMergeToGlVoucher(BizVoucher bizVoucher) {
        // The error check runs first, so an erroneous voucher is reported as an error case even if
        // it also has a GL voucher id; a positive id means a GL voucher was already generated.
        boolean exStatus = bizVoucher.isError();

        long glVoucherId = bizVoucher.getGlVoucherId();
        if (exStatus){
            // @ suppressShowChinese:存在异常的业务凭证，无法生成总账凭证。
            String logMessage = ResManager.loadKDString("存在异常的业务凭证，无法生成总账凭证。", "MergeToGLVoucher_4","fi-ai-mservice", new Object[0]);
            WriteWarnLog(logMessage);
            WriteReportDetail(VoucherCheckItem.Other, VoucherErrLevel.Warning, logMessage);
            return false;
        } else if (glVoucherId > 0) {
            // @ suppressShowChinese:业务凭证已生成总账凭证，无需重新生成。
            String logMessage = ResManager.loadKDString("业务凭证已生成总账凭证，无需重新生成。", "MergeToGLVoucher_5","fi-ai-mservice", new Object[0]);
            WriteReportDetail(VoucherCheckItem.Other, VoucherErrLevel.Warning, logMessage);
            WriteInfoLog(logMessage);
            return false;
        }
        return true;
    }

    /**
     * 创建头分组唯一标识
     * @param fldProperties 凭证模板字段属性
     * @param sourceRow 源单首行数据
     * @param bizVoucher 业务凭证
     * @return GLVoucherGroupKey 总账凭证分组唯一标识
     */
    private GLVoucherGroupKey CreateHeadGroupKey(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, BizVoucher bizVoucher) {
        // The union field value is read from the bill's first source row. Two bills with equal
        // book, voucher type, period and this value get equal keys and so share one GL voucher.
        String unionFieldValue = this.taskResult.getSourceBillCompiler().getUnionKeyGetHandle().GetVchFldValue(fldProperties, sourceRow, null);
        GLVoucherGroupKey groupKey = new GLVoucherGroupKey(bizVoucher.getBookId(), bizVoucher.getVchTypeId(), bizVoucher.getPeriodId(), unionFieldValue);
        return groupKey;
    }

    /**
     * 创建总账凭证
     * @param bizVoucher 业务凭证
     * @return GLVoucher 总账凭证
     */
    private GLVoucher CreateGLVoucher(BizVoucher bizVoucher) {
        GLVoucher glVoucher = new GLVoucher();
        //记录产生的凭证临时ID
        glVoucher.setTmpGuid(UUID.randomUUID().toString());
        this.taskResult.getBizGroupToGlMap().put(bizVoucher.getTmpGuid(), glVoucher.getTmpGuid());
        //初始单据状态
        glVoucher.setBillStatus("A");
        //set value from bizVoucher
        glVoucher.setVchTypeId(bizVoucher.getVchTypeId());
        // Book, book type and org come from the task's book info, not from the business voucher;
        // the head key above used the business voucher's book id.
        glVoucher.setBookId(taskContext.getBookInfo().getBookId());
        glVoucher.setBookTypeId(taskContext.getBookInfo().getBookTypeId());
        glVoucher.setOrgId(taskContext.getBookInfo().getAcctOrgId());
        glVoucher.setLocalcur(bizVoucher.getLocalCurrencyId());

        //来源类型
        glVoucher.setSourceType("4");
        glVoucher.setSourceSys(bizVoucher.getSourceSys());

        glVoucher.setSourceBill(bizVoucher.getSourceBill());
        glVoucher.setAttachment(bizVoucher.getAttachment());

        glVoucher.setPeriodId(bizVoucher.getPeriodId());
        glVoucher.setBizDate(bizVoucher.getBizDate());
        glVoucher.setBookedDate(bizVoucher.getBookedDate());
        glVoucher.setSourceBillId(bizVoucher.getSourceBillId());
        glVoucher.setSourceBillNo(bizVoucher.getSourceBillNo());
        glVoucher.setCashier(bizVoucher.getCashier());
        glVoucher.setCheckstatus(bizVoucher.getCheckstatus());
        glVoucher.setExpandFieldValue(bizVoucher.getExpandFieldValue());

        // One timestamp is used for both create and modify time, so the two are equal on a new
        // voucher.
        Date now = TimeServiceHelper.now();
        glVoucher.setCreateTime(now);
        glVoucher.setCreatorId(bizVoucher.getCreatorId());
        glVoucher.setModifierId(bizVoucher.getModifierId());
        glVoucher.setModifyTime(now);
        //set other values
        String description = bizVoucher.getDescription();
        // A null description is stored as an empty string.
        if (null == description) {
            description = "";
        }
        glVoucher.setDescription(description);
        // The submit flag and union type come from the template, not from the business voucher.
        glVoucher.setIssubmit(this.taskContext.getTemplate().isSubmit());
        glVoucher.setTemplateId(bizVoucher.getTemplateId());
        glVoucher.setUnionType(this.taskContext.getTemplate().getUnionType());
        glVoucher.setBookCyId(bizVoucher.getBookCyId());
        return glVoucher;
    }

    /**
     * 创建总账凭证分录行
     * @param bizVchEntryRow 业务凭证分录行
     * @return GLVoucherEntry 总账凭证分录行
     */
    private GLVoucherEntry CreateGLVoucherRow(BizVoucherEntry bizVchEntryRow) {
        GLVoucherEntry glVchEntryRow = new GLVoucherEntry();
        // The GL row reuses the business row's temporary guid.
        glVchEntryRow.setTmpGuid(bizVchEntryRow.getTmpGuid());

        //分录信息
        glVchEntryRow.setSeq(bizVchEntryRow.getSeq());
        glVchEntryRow.setDescription(bizVchEntryRow.getDescription());
        glVchEntryRow.setAccountId(bizVchEntryRow.getAccountId());
        glVchEntryRow.setIllusGroupId(bizVchEntryRow.getIllusGroupId());
        glVchEntryRow.setCashAcct(bizVchEntryRow.isCashAcct());
        glVchEntryRow.setAssgrpId(bizVchEntryRow.getAssgrpId());
        glVchEntryRow.setIllusGrpId(bizVchEntryRow.getIllusGrpId());

        //金额信息
        glVchEntryRow.setOriCurrencyId(bizVchEntryRow.getOriCurrencyId());
        glVchEntryRow.setLocalExchangeRate(bizVchEntryRow.getLocalExchangeRate());
        glVchEntryRow.setOriDebit(bizVchEntryRow.getOriDebit());
        glVchEntryRow.setOriCredit(bizVchEntryRow.getOriCredit());
        glVchEntryRow.setLocalDebit(bizVchEntryRow.getLocalDebit());
        glVchEntryRow.setLocalCredit(bizVchEntryRow.getLocalCredit());
        glVchEntryRow.setComAssist(bizVchEntryRow.getComAssist());
        // This must follow the amount copies, because it overwrites them. When the original
        // currency is the book currency, the rate becomes 1 and the original amounts take the
        // local values; for example, a row with original debit 99.99 and local debit 100.00 ends
        // with original debit 100.00.
        long bookCurrencyId = taskContext.getBookInfo().getCyId();
        if (bizVchEntryRow.getOriCurrencyId()==bookCurrencyId){
            //记账币种与原币币种一致时，取本币金额
            glVchEntryRow.setLocalExchangeRate(new BigDecimal(1));
            glVchEntryRow.setOriDebit(glVchEntryRow.getLocalDebit());
            glVchEntryRow.setOriCredit(glVchEntryRow.getLocalCredit());
        }

        glVchEntryRow.setDcDirectory(bizVchEntryRow.getDcDirectory());

        //数量信息
        glVchEntryRow.setQty(bizVchEntryRow.getQty());
        glVchEntryRow.setUnitId(bizVchEntryRow.getUnitId());
        glVchEntryRow.setPrice(bizVchEntryRow.getPrice());

        //StandardCashItem
        glVchEntryRow.setMaincfitemID(bizVchEntryRow.getMaincfitemID());
        glVchEntryRow.setSupcfitemID(bizVchEntryRow.getSupcfitemID());
        glVchEntryRow.setMaincfamount(bizVchEntryRow.getMaincfamount());
        glVchEntryRow.setSupcfamount(bizVchEntryRow.getSupcfamount());
        //多现金流量辅助
        glVchEntryRow.setMaincfassgrp(bizVchEntryRow.getMaincfassgrp());
        glVchEntryRow.setExpireDate(bizVchEntryRow.getExpireDate());
        glVchEntryRow.setEntryBizDate(bizVchEntryRow.getEntryBizDate());
        glVchEntryRow.setBusinessNum(bizVchEntryRow.getBusinessNum());
        glVchEntryRow.setExpandFieldValue(bizVchEntryRow.getExpandFieldValue());

        return glVchEntryRow;
    }

    /**
     * 合并业务凭证到总账凭证头
     * @param glVoucher 总账凭证
     * @param bizVoucher 业务凭证
     */
    private void MergeHead(GLVoucher glVoucher, BizVoucher bizVoucher) {
        // @ suppressShowChinese:合并业务凭证头字段
        WriteInfoLog(ResManager.loadKDString("合并业务凭证头字段", "MergeToGLVoucher_6","fi-ai-mservice", new Object[0]));
        // Records the link for every business voucher merged into an existing GL voucher;
        // CreateGLVoucher does the same for the first one.
        this.taskResult.getBizGroupToGlMap().put(bizVoucher.getTmpGuid(), glVoucher.getTmpGuid());
        unionHelper.MergeHead((IVoucher) glVoucher, (IVoucher) bizVoucher);
    }

    /**
     * 合并业务凭证到总账凭证分录
     * @param glVoucher 总账凭证
     * @param glVchEntryRow 总账凭证分录行
     * @param bizVchEntryRow  业务凭证分录行
     */
    private void MergeVchEntryRow(GLVoucher glVoucher, GLVoucherEntry glVchEntryRow, BizVoucherEntry bizVchEntryRow){
        unionHelper.MergeVchEntryRow((IVoucher) glVoucher, glVchEntryRow, bizVchEntryRow);
    }
}
