/*
 * Validates the entry rows of a newly built business voucher for one bill and removes the rows
 * that must not be generated. DoAction walks the rows in order and pairs each with its template
 * entry compiler. A row that fails a soft check is queued for removal; a hard error sets the bill
 * result's skip flags for both the business and the general-ledger voucher and stops the walk.
 * After the walk it deletes the queued rows and stops if none remain; otherwise it fires the
 * plug-in voucher validation event. Each failure goes to both the report detail and the warning
 * log, and row-level messages carry the template entry sequence number.
 */
package kd.fi.ai.mservice.builder.singlebillaction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.ext.fi.ai.dap.cache.CacheKeyPrefix;
import kd.bos.ext.fi.ai.dap.cache.DapLocalCache;
import kd.bos.ext.fi.ai.dap.cache.LocalCacheKey;
import kd.fi.ai.AccountView;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.builder.VoucherCheckItem;
import kd.fi.ai.builder.VoucherErrLevel;
import kd.fi.ai.builder.VoucherOnlineDocument;
import kd.fi.ai.builder.plugin.events.ValidateVoucherEventArgs;
import kd.fi.ai.enums.GLAccountCurrencyEnum;
import kd.fi.ai.enums.ZeroAmountSysParamEnum;
import kd.fi.ai.mservice.builder.buildresult.BizVoucherEntry;
import kd.fi.ai.mservice.builder.buildresult.SingleTaskResult;
import kd.fi.ai.mservice.builder.compiler.TplCompiler;
import kd.fi.ai.mservice.builder.compiler.TplEntryCompiler;
import kd.fi.ai.mservice.builder.helper.BuildHelper;
import kd.fi.ai.mservice.dao.BaseDataLoader;
import kd.fi.ai.util.DapBuildVoucherCommonUtil;

/**
 * <p>
 * 检查生成的凭证分录行是否合法，删除无效分录行
 */
public class CheckVoucherEntry extends AbstractSingleBillAction {
    /**
     * Taken from the task result at the start of DoAction. It maps a row's template entry id to
     * its compiler, whose template entry sequence number appears in every row-level message.
     */
    private TplCompiler tplCompiler;

    public CheckVoucherEntry(ISingleTaskContext taskContext, SingleTaskResult taskResult) {
        super(taskContext, taskResult);
    }

    @Override
    protected void DoAction() {
        super.DoAction();
        this.tplCompiler = this.taskResult.getTplCompiler();
        this.WriteInfoLog(ResManager.loadKDString("开始检查生成的凭证分录行，是否合法", "CheckVoucherEntry_0", "fi-ai-mservice", new Object[0]));
        List<BizVoucherEntry> errRows = new ArrayList<>();
        List<BizVoucherEntry> voucherEntryRows;
        // Becomes true as soon as any row carries a non-zero account id. If it stays false, every
        // row is cleared after the loop, which leads to the no-entry error below.
        boolean isGenVch = false;

        voucherEntryRows = this.billResult.getNewBizVoucher().getEntryRows();
        for (BizVoucherEntry vchEntryRow : voucherEntryRows) {
            // Rows whose template entry has no compiler skip every check below and are never
            // queued for removal, so they stay in the voucher.
            TplEntryCompiler tplEntryCompiler = this.tplCompiler.getTplEntryCompilers().get(vchEntryRow.getTplEntryId());
            if (tplEntryCompiler == null)
                continue;
            // The account-dependent steps run only for rows that already have an account. A zero
            // id goes straight to CheckAcct.
            if (vchEntryRow.getAccountId() != 0) {
                AccountView loadAccount = BaseDataLoader.loadAccount(this.taskContext.getBuildVchContext(), vchEntryRow.getAccountId());
                if (loadAccount.isBudgetType()) {
                    // A budget-type account is allowed only when the shared budget-account switch
                    // is on. Otherwise the whole bill is marked to skip both vouchers and the loop
                    // ends, leaving later rows unchecked.
                    if (!DapBuildVoucherCommonUtil.getOpenBudgetAccount()) {
                        String errMessage = String.format(ResManager.loadKDString("分录第%1$d行获取“%2$s”科目出错：不允许获取预算会计科目参与生成凭证。", "CheckVoucherEntry_11", "fi-ai-mservice", new Object[0]), tplEntryCompiler.getVchTempEntry().getSeq(),loadAccount.getNumber());
                        WriteReportDetail(VoucherCheckItem.Account, VoucherErrLevel.Error, errMessage);
                        WriteWarnLog(errMessage);
                        this.billResult.setSkipBuildBizVch(true);
                        this.billResult.setSkipBuildGLVch(true);
                        break;
                    }
                }
                // For accounts without quantity accounting, unit, quantity and price are reset to
                // zero so no quantity data is carried into the voucher.
                if (!loadAccount.isIsqty()){
                    vchEntryRow.setUnitId(0L);
                    vchEntryRow.setQty(BigDecimal.ZERO);
                    vchEntryRow.setPrice(BigDecimal.ZERO);
                }
                isGenVch = true;
            }
            if (!CheckAcct(tplEntryCompiler, vchEntryRow)){//科目为空且不允许无科目生成，跳过该分录
                // Queued rows stay in the list while the for-each loop runs and are removed only
                // after it ends, because removing from the list being iterated could break the
                // iteration.
                errRows.add(vchEntryRow);
                continue;
            }
            // [1]检查分录的本位币金额是否为0 和 或 数量为0
            if (!((ZeroAmountSysParamEnum.ALWAYS_GENERATE == this.taskContext.getZeroAmountGenEntryParam()) || (CheckAmount(tplEntryCompiler, vchEntryRow, this.taskContext.getZeroAmountGenEntryParam())))) {
                // Reached only when the setting is not ALWAYS_GENERATE and CheckAmount rejected
                // the row. Under ALWAYS_GENERATE, zero-amount rows are kept.
                errRows.add(vchEntryRow);
                continue;
            }

            // 如果是自动平衡分录，且本位币借方和贷方金额都为0，删除该分录
            if (vchEntryRow.isAutoBal()
                    && BuildHelper.isEquals(vchEntryRow.getLocalDebit(), BigDecimal.ZERO)
                    && BuildHelper.isEquals(vchEntryRow.getLocalCredit(), BigDecimal.ZERO))
            {
                // This catches zero-amount auto-balance rows that CheckAmount let through, for
                // example when the zero-amount setting is ALWAYS_GENERATE.
                errRows.add(vchEntryRow);
                continue;
            }
            // [2]检查分录的汇率，原币不是账簿本位币时才检查汇率
            if (!CheckRateAndDC(tplEntryCompiler, vchEntryRow, errRows)) {
                // A missing rate has already queued the row in errRows. Here the bill is also
                // marked to skip both vouchers. The break only leaves the loop, so the removal,
                // the empty check and the plug-in event below still run.
                this.billResult.setSkipBuildBizVch(true);
                this.billResult.setSkipBuildGLVch(true);
                break;
            }
            // [3]检查凭证分录的科目辅助资料，根据科目是否核算一一对应进行赋值
            if (!CheckAccountDistribute(tplEntryCompiler, vchEntryRow.getAccountId())) {
                vchEntryRow.setAccountId(0l);
                vchEntryRow.setAcctItemsContext("");//辅助核算信息内容（参照核算维度的值，超长度截取）
            }
            // [4]检查凭证分录科目是否支持公式适配匹配
            if (!CheckAccountId(tplEntryCompiler, vchEntryRow.getAccountId())) {
                this.billResult.setSkipBuildBizVch(true);
                this.billResult.setSkipBuildGLVch(true);
                break;
            }
            // [5]检查凭证的分录的币种是否存在
            if (!CheckCurrency(tplEntryCompiler, vchEntryRow.getOriCurrencyId())) {
                // A zero currency id on any row is a hard error for the whole bill, handled the
                // same way as the rate failure.
                this.billResult.setSkipBuildBizVch(true);
                this.billResult.setSkipBuildGLVch(true);
                break;
            }
            // [6]检查凭证的科目和币种是否匹配
            if (!CheckAccountAndCurrency(tplEntryCompiler, vchEntryRow.getAccountId(), vchEntryRow.getOriCurrencyId())) {
                // Runs with the account id as it stands after the earlier steps.
                this.billResult.setSkipBuildBizVch(true);
                this.billResult.setSkipBuildGLVch(true);
                break;
            }
            // [7]检查凭证的科目是否启用
            if (!CheckAccountIsEnable(tplEntryCompiler, vchEntryRow.getAccountId())) {
                this.billResult.setSkipBuildBizVch(true);
                this.billResult.setSkipBuildGLVch(true);
                break;
            }
        }
        // 没有任何分录取到科目时，清空分录
        if (!isGenVch){
            // Clearing here makes the size check after the removal loop succeed, so a voucher with
            // no accounts at all ends with the no-entry error instead of being built.
            voucherEntryRows.clear();
        }
        if (errRows.size() > 0) {
            // The count is the number of queued rows; for example, three queued rows give a single
            // warning reporting three invalid rows.
            String message = String.format(ResManager.loadKDString("共检查出%1$d行分录无效，需要删除。", "CheckVoucherEntry_1", "fi-ai-mservice", new Object[0]), errRows.size());
            WriteReportDetail(VoucherCheckItem.Other, VoucherErrLevel.Warning, message, VoucherOnlineDocument.ENTRY_GENERATE_INVALID);
            WriteWarnLog(message);
        }
        for (BizVoucherEntry errRow : errRows) {
            voucherEntryRows.remove(errRow);
        }
        // 分录不存在停止后续操作
        if (voucherEntryRows.size() == 0) {
            this.billResult.setSkipBuildBizVch(true);
            this.billResult.setSkipBuildGLVch(true);
            String message = ResManager.loadKDString("没有生成凭证分录，请检查凭证模板分录配置。", "CheckVoucherEntry_2", "fi-ai-mservice", new Object[0]);
            WriteReportDetail(VoucherCheckItem.Other, VoucherErrLevel.Error, message, VoucherOnlineDocument.NO_ENTRY_GENERATE);
            WriteWarnLog(message);
            return;
        }
        // 校验借贷是否平衡
        if (!CheckDebitAndCredit(voucherEntryRows)) {
            this.billResult.setSkipBuildBizVch(true);
            this.billResult.setSkipBuildGLVch(true);
            String message = ResManager.loadKDString("生成的凭证分录，借贷不平衡，检查不通过。", "CheckVoucherEntry_3", "fi-ai-mservice", new Object[0]);
            WriteReportDetail(VoucherCheckItem.Other, VoucherErrLevel.Warning, message);
            WriteWarnLog(message);
            return;
        }
        // 检查分录必录的核算维度是否已赋值
        if (!CheckNoItemAccountEntry(voucherEntryRows)) {
            this.billResult.setExStatus(true);
            this.billResult.setSkipBuildGLVch(true);
            String message = ResManager.loadKDString("分录有必录的核算维度未赋值，业务凭证异常，不能合并为总账凭证。", "CheckVoucherEntry_4", "fi-ai-mservice", new Object[0]);
            WriteReportDetail(VoucherCheckItem.Other, VoucherErrLevel.Warning, message);
            WriteWarnLog(message);
            return;
        }

        // 触发凭证校验事件插件
        ValidateVoucherEventArgs event = new ValidateVoucherEventArgs(this.billResult.getNewBizVoucher());
        // Plug-ins receive the new business voucher after the built-in checks and can mark it
        // invalid with their own error level and message.
        this.taskContext.getPlugProxy().fireValidataVoucher(event);
        if (!event.isValid()) {
            // A plug-in rejection marks the bill as exceptional and skips only the general-ledger
            // voucher. The business voucher is still built, unlike after the loop's hard errors,
            // which skip both.
            this.billResult.setExStatus(true);
            this.billResult.setSkipBuildGLVch(true);
            WriteReportDetail(VoucherCheckItem.Other, event.getErrorLevel(), event.getErrorMsg());
            WriteWarnLog(event.getErrorMsg());
            return;
        }
    }

    private void CheckAccountUnitGroup(TplEntryCompiler tplEntryCompiler) {

    }

    private boolean CheckIsSameUnitGroup(TplEntryCompiler tplEntryCompiler, int unitGroupType) {
        return true;
    }

    /**
     * The rate is checked only when the row's original currency differs from the book's currency.
     * For example, with book currency 1, row currency 2 and a zero local rate on a
     * non-auto-balance row, the row is queued in errRows, an error is reported and false is
     * returned. Auto-balance rows and rows in the book's currency pass.
     */
    private boolean CheckRateAndDC(TplEntryCompiler tplEntry, BizVoucherEntry bizVchEntryRow, List<BizVoucherEntry> errRows) {
        if (this.taskContext.getBookInfo().getCyId() != (bizVchEntryRow.getOriCurrencyId())) {

            if (BuildHelper.isEquals(bizVchEntryRow.getLocalExchangeRate(), BigDecimal.ZERO) && !bizVchEntryRow.isAutoBal()) {
                errRows.add(bizVchEntryRow);
                // The unformatted message template is cached locally under a fixed key, so the
                // resource lookup happens only on a cache miss. The sequence number is formatted
                // in afterwards, so the cached text keeps its %1$d placeholder.
                LocalCacheKey cacheKey = LocalCacheKey.getCacheKey(CacheKeyPrefix.ACCOUNT_BOOK_VERSION, Arrays.asList("dap-check-rate-dc").toArray());
                String errormessage =DapLocalCache.get(cacheKey, String.class);
                if(null == errormessage){
                    errormessage = ResManager.loadKDString("分录第%1$d行获取汇率失败，请检查凭证模板配置。", "CheckVoucherEntry_6", "fi-ai-mservice", new Object[0]);
                    DapLocalCache.put(cacheKey, errormessage);
                }
                String errMessage = String.format(errormessage, tplEntry.getVchTempEntry().getSeq());
                WriteReportDetail(VoucherCheckItem.Rate, VoucherErrLevel.Error, errMessage);
                WriteWarnLog(errMessage);
                return false;
            }
        }

        return true;
    }

    /**
     * A zero currency id fails with an error naming the template entry sequence. The message
     * template uses the same caching as in CheckRateAndDC.
     */
    private boolean CheckCurrency(TplEntryCompiler tplEntryCompiler, long currencyId) {
        if (currencyId == 0l){
            LocalCacheKey cacheKey = LocalCacheKey.getCacheKey(CacheKeyPrefix.ACCOUNT_BOOK_VERSION, Arrays.asList("dap-check-currency").toArray());
            String errormessage =DapLocalCache.get(cacheKey, String.class);
            if(null == errormessage){
                errormessage = ResManager.loadKDString("分录第%1$d行获取币种失败，请检查凭证模板配置。", "CheckVoucherEntry_12", "fi-ai-mservice", new Object[0]);
                DapLocalCache.put(cacheKey, errormessage);
            }
            String errMessage = String.format(errormessage,tplEntryCompiler.getVchTempEntry().getSeq());
            WriteReportDetail(VoucherCheckItem.Currency, VoucherErrLevel.Error, errMessage);
            WriteWarnLog(errMessage);
            return false;
        }
        return true;
    }

    /**
     * Only accounts whose currency setting equals DES_CURRENCY restrict currencies. Under that
     * setting the row passes if its currency is the book's currency or is in the account's
     * currency set. For example, with book currency 1 and account set {3}, row currency 2 fails
     * while 1 or 3 passes. Any other setting passes.
     */
    private boolean CheckAccountAndCurrency(TplEntryCompiler tplEntryCompiler, long accountId, long currencyId) {
        // 获取科目现在时刻下的核算币种
        AccountView account = BaseDataLoader.loadAccount(this.context,accountId);
        String acctCurrency = account.getAcctCurrency();
        if((GLAccountCurrencyEnum.DES_CURRENCY.getValue()).equals(acctCurrency)){
            if(currencyId != this.taskContext.getBookInfo().getCyId()
                    && !account.getAcctCurrencySet().contains(currencyId) ){
                LocalCacheKey cacheKey = LocalCacheKey.getCacheKey(CacheKeyPrefix.ACCOUNT_BOOK_VERSION, Arrays.asList("dap-check-account-currency").toArray());
                String errormessage =DapLocalCache.get(cacheKey, String.class);
                if(null == errormessage){
                    errormessage = ResManager.loadKDString("分录第%1$d行币种与科目核算币种不匹配，请检查凭证模板配置。", "CheckVoucherEntry_8", "fi-ai-mservice", new Object[0]);
                    DapLocalCache.put(cacheKey, errormessage);
                }
                String errMessage = String.format(errormessage,tplEntryCompiler.getVchTempEntry().getSeq());
                WriteReportDetail(VoucherCheckItem.AccountAndCurrency, VoucherErrLevel.Error, errMessage);
                WriteWarnLog(errMessage);
                return false;
            }
        }
        return true;
    }

    private boolean CheckAccountDistribute(TplEntryCompiler tplEntryCompiler, long accountId) {
        return true;
    }

    private boolean CheckAccountId(TplEntryCompiler tplEntryCompiler, long accountId) {
        return true;
    }

    /**
     * Fails only when local debit and credit are both zero and isQty holds. isQty stays true
     * unless the setting is ZERO_AMOUNT_NON_ZERO_QUANTITY, where it also requires zero quantity.
     * So under that setting a zero-amount row with quantity 5 passes, while under
     * ALWAYS_NOT_GENERATE the same row fails.
     */
    private boolean CheckAmount(TplEntryCompiler tplEntryCompiler, BizVoucherEntry vchEntryRow, ZeroAmountSysParamEnum dealParam) {
        // 针对数量的特殊处理
        boolean isQty = true;
        switch (dealParam) {
            case ZERO_AMOUNT_NON_ZERO_QUANTITY:
                isQty = BuildHelper.isEquals(vchEntryRow.getQty(), BigDecimal.ZERO);
                break;
            default:
        }

        // 金额判断
        boolean isAmount =
                BuildHelper.isEquals(vchEntryRow.getLocalDebit(), BigDecimal.ZERO)
                        && BuildHelper.isEquals(vchEntryRow.getLocalCredit(), BigDecimal.ZERO);

        if (isAmount && isQty) {
            String reportError ;
            // ALWAYS_NOT_GENERATE reports a message citing the system setting plus its online
            // document reference. Any other setting reports a failure to get the local amount.
            if(dealParam == ZeroAmountSysParamEnum.ALWAYS_NOT_GENERATE) {
                 reportError = String.format(ResManager.loadKDString("凭证模板第“%1$s”行分录本位币金额为0，根据系统参数“金额为0生成凭证分录”配置不生成分录。", "CheckVoucherEntry_15", "fi-ai-mservice", new Object[0]), tplEntryCompiler.getVchTempEntry().getSeq());
                 WriteReportDetail(VoucherCheckItem.Amount, VoucherErrLevel.Warning, reportError, VoucherOnlineDocument.ZERO_AMT_ENTRY_GENERATE);
            }else {
                 reportError = String.format(ResManager.loadKDString("凭证模板第“%1$s”行分录获取本位币金额失败，请检查凭证模板配置。", "CheckVoucherEntry_13", "fi-ai-mservice", new Object[0]), tplEntryCompiler.getVchTempEntry().getSeq());
                 WriteReportDetail(VoucherCheckItem.Amount, VoucherErrLevel.Warning, reportError);
            }
            WriteWarnLog(reportError);
            // The formatted message is stored under this key only if nothing is cached yet. The
            // method returns false in both branches.
            LocalCacheKey cacheKey = LocalCacheKey.getCacheKey(CacheKeyPrefix.ACCOUNT_BOOK_VERSION, Arrays.asList("dap-check-amount").toArray());
            String errorMessage =DapLocalCache.get(cacheKey, String.class);
            if(null == errorMessage){
                DapLocalCache.put(cacheKey, reportError);
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * A row with a positive account id passes. A row with zero or a negative id passes only when
     * the context's isVoucherByAcct flag is true; otherwise DoAction queues it for removal.
     */
    private boolean CheckAcct(TplEntryCompiler tplEntryCompiler, BizVoucherEntry vchEntryRow) {
        Long acct = vchEntryRow.getAccountId();
        if (acct> 0){
            return true;
        }
        return this.taskContext.isVoucherByAcct();
    }

    private boolean CheckDebitAndCredit(List<BizVoucherEntry> voucherEntryRows) {
        return true;
    }

    private boolean CheckNoItemAccountEntry(List<BizVoucherEntry> voucherEntryRows) {
        return true;
    }

    /**
     * Rows with account id 0, or whose account cannot be loaded, pass. A loaded account that is
     * not enabled fails with an error naming its number, and DoAction then skips both vouchers.
     */
    private boolean CheckAccountIsEnable(TplEntryCompiler tplEntryCompiler, long accountId) {
        // 加载科目，然后判断科目是否启用
        AccountView loadAccount = BaseDataLoader.loadAccount(context, accountId);
        if (loadAccount == null || accountId == 0) {
            // 不判断
            return true;
        }
        if (!loadAccount.isEnable()) {
            String errMessage = String.format(ResManager.loadKDString("分录第%1$d行科目“%2$s”已被禁用，请检查凭证模板配置。", "CheckVoucherEntry_14", "fi-ai-mservice", new Object[0]), tplEntryCompiler.getVchTempEntry().getSeq(), loadAccount.getNumber());
            WriteReportDetail(VoucherCheckItem.Amount, VoucherErrLevel.Error, errMessage);
            WriteWarnLog(errMessage);
            return false;
        }
        return true;
    }
}
