/*
 * Resolves the accounting account for one voucher entry row, then fills the row's assistant
 * accounting data, expiry date, business number and account ID. SetEntryFieldValue first gets
 * either an account ID or an account number, chosen by the template's account source type: fix,
 * mapping, exp, conditionexp or commonmapping. An ID is turned into its number, and the account is
 * then reloaded by number, accounting organisation, account table and the header's booked date, so
 * every source ends in the same lookup. Each failure writes a warning through writeReportDetail
 * and returns before the row's account ID is set. The booked date is read from the voucher header,
 * so it must already be set there.
 */
package kd.fi.ai.mservice.builder.setvaluehandle;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.flex.FlexEntireData;
import kd.fi.ai.AccountView;
import kd.fi.ai.builder.ISingleBillContext;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.builder.VoucherCheckItem;
import kd.fi.ai.builder.VoucherErrLevel;
import kd.fi.ai.builder.VoucherOnlineDocument;
import kd.fi.ai.mservice.builder.buildresult.BizVoucher;
import kd.fi.ai.mservice.builder.buildresult.BizVoucherEntry;
import kd.fi.ai.mservice.builder.buildresult.SingleBillResult;
import kd.fi.ai.mservice.builder.buildresult.SingleTaskResult;
import kd.fi.ai.mservice.builder.compiler.TplCompiler;
import kd.fi.ai.mservice.builder.compiler.TplEntryCompiler;
import kd.fi.ai.mservice.builder.compiler.TplGroupCompiler;
import kd.fi.ai.mservice.builder.getvaluehandle.AbstractGetValueHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.AcctGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.AsstGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.BusinessNumGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.IllusAsstGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.VchExpireDateGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.VchFlexMappingGetHandle;
import kd.fi.ai.mservice.builder.getvaluemode.FormulaMode;
import kd.fi.ai.mservice.dao.BaseDataLoader;
import kd.fi.ai.mservice.service.InvokeBdCodeServiceImpl;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 科目赋值，处理包含核算项目信息
 */

public class AccountSetHandle extends SetEntryValueHandle {
    /**
     * AccountMapErrorType:AccountSetHandle. 科目映射错误。
     */
    public enum AccountMapErrorType {
        /**
         * MISS_ATTRIBUTE. 属性为空
         */
        MISS_ATTRIBUTE,

        /**
         * ATTRIBUTE_ERROR. 属性错误，未映射
         */
        ATTRIBUTE_ERROR;
    }

    public AccountSetHandle(ISingleTaskContext taskContext, SingleTaskResult taskResult, TplCompiler tplCompiler ){
         super(taskContext, taskResult, tplCompiler);
    }


    @Override
    public void SetEntryFieldValue(ISingleBillContext billContext, SingleBillResult billResult,
            TplGroupCompiler tplGroupCompiler, TplEntryCompiler tplEntryCompiler, BizVoucher voucherHeader,
            BizVoucherEntry voucherEntryRow, Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow,
            DynamicObject extRow) {

        // The book's accounting organisation is used both for the account lookup by number and for
        // the organisation name shown in warnings.
        long acctOrgID = taskContext.getBookInfo().getAcctOrgId();
        DynamicObject object = BaseDataLoader.loadOrg(taskContext, acctOrgID);
        
        // The name is used only in the "no matching account" warnings.
        String name=object.getString("name");

        AcctGetHandle acctGetHandle = tplEntryCompiler.getAcctGetHandle();

        // 包含会计科目信息
        long accountID = 0; // 会计科目ID
        // The branches below fill accountID, number or both. When accountID is positive and its
        // account loads, the account's own number replaces number before the final lookup.
        Object number = null;
        Object[] accountArrayVal = null;
        // An unknown source type leaves accountID at 0 and number null, so it ends in the
        // empty-result warning.
        String sourceType = acctGetHandle.getVchTempAccts().getSourcetype();
        if (sourceType == null) {
            writeReportDetail(billContext, billResult, VoucherCheckItem.Account, VoucherErrLevel.Warning,
                    ResManager.loadKDString("获取科目来源出错，请检查凭证模板科目相关配置。", "AccountSetHandle_0", "fi-ai-mservice", new Object[] {}),
                    VoucherOnlineDocument.ACCOUNT_ERROR);
            return;
        }

        if ("fix".equalsIgnoreCase(sourceType)) {
            // When handinput is "0" the template's constant account ID is used; any other value
            // takes the template's account number.
            if ("0".equals(acctGetHandle.getVchTempAccts().getHandinput())) {
                accountID = acctGetHandle.getVchTempAccts().getConstid();
            } else {
                number = acctGetHandle.getVchTempAccts().getAcctNumber();
            }
        } else if ("mapping".equalsIgnoreCase(sourceType)){
            Object acctCompiler = acctGetHandle.GetVchFldValue(fldProperties, sourceRow, extRow);
            // If the mapping handler returns an AccountMapErrorType instead of an ID, the row
            // stops with a warning that names the template entry's sequence number.
            if (acctCompiler instanceof AccountMapErrorType) {
                String errorMessage;
                int seq = tplEntryCompiler.getVchTempEntry().getSeq();
                if (AccountMapErrorType.MISS_ATTRIBUTE == acctCompiler) {
                    errorMessage = String.format(
                            ResManager.loadKDString("获取科目出错，第%1$s行凭证模板分录缺少影响因素，不生成对应分录的科目。",
                                    "AccountSetHandle_10", "fi-ai-mservice", new Object[] {}),
                            seq);
                } else {
                    errorMessage = String.format(
                            ResManager.loadKDString("获取科目出错，第%1$d行凭证模板分录缺少影响因素，不生成对应分录的科目。",
                                    "AccountSetHandle_11", "fi-ai-mservice", new Object[] {}),
                            seq);
                }
                writeReportDetail(billContext, billResult, VoucherCheckItem.Account, VoucherErrLevel.Warning,
                        errorMessage, VoucherOnlineDocument.ACCOUNT_AFFECT_NOT_FIND);
                return;
            } else {
                // A null or zero result leaves accountID at 0, which leads to the empty-result
                // warning. Any other result is cast to long.
                if (acctCompiler != null && (long) acctCompiler != 0) {
                    accountID = (long) acctCompiler;
                }
            }
        } else if ("exp".equalsIgnoreCase(sourceType)) {
            // 通过公式获取

            Object acctCompiler = acctGetHandle.GetVchFldValue(fldProperties, sourceRow, extRow);
            // A formula may return an array whose first element is the account ID and whose second
            // is an assistant group ID. The group ID goes straight onto the row.
            if ((acctCompiler != null) && acctCompiler.getClass().isArray()) {
                accountArrayVal = (Object[]) acctCompiler;
                accountID = (long) accountArrayVal[0];
                voucherEntryRow.setAssgrpId((Long) accountArrayVal[1]);
            } else {
                if (acctCompiler instanceof Long) {
                    accountID = (long) acctCompiler;
                } else {
                    // Any result that is neither an array nor a Long leads to the formula being
                    // evaluated again through FormulaMode, and that value is used as an account
                    // number.
                    String formula = acctGetHandle.getVchTempAccts().getExp();
                    FormulaMode<Object> valueMode = new FormulaMode<Object>(
                            taskContext, formula);
                    number = valueMode.GetValue(fldProperties, sourceRow, extRow);
                }
            }
        } else if ("conditionexp".equalsIgnoreCase(sourceType)) {

            if ("0".equals(acctGetHandle.getVchTempAccts().getHandinput())) {

                // The result is used only when the list has exactly two items. Item 0 is taken as
                // the ID when handinput is "0", and item 1 as the number otherwise.
                List<Object> list = tplEntryCompiler.getAccountGetHandle().GetVchFldValue(fldProperties, sourceRow, extRow);
                if (!list.isEmpty() && list.size() == 2) {
                    accountID = Long.parseLong(list.get(0).toString());
                }
            } else {
                List<Object> list = tplEntryCompiler.getAccountGetHandle().GetVchFldValue(fldProperties, sourceRow, extRow);
                if (!list.isEmpty() && list.size() == 2) {
                    number = list.get(1).toString();
                }
            }
        } else if ("commonmapping".equalsIgnoreCase(sourceType)) {

            Object acctCompiler = null;
            // A VchFlexMappingGetHandle also receives the header's booked date; any other handler
            // is called without it.
            AbstractGetValueHandle<Object> handler = acctGetHandle.getHandler();
            if (handler instanceof VchFlexMappingGetHandle) {
                acctCompiler = ((VchFlexMappingGetHandle) handler).GetVchFldValue(fldProperties, sourceRow, extRow,
                        voucherHeader.getBookedDate());
            } else {
                acctCompiler = acctGetHandle.GetVchFldValue(fldProperties, sourceRow, extRow);
            }
            if (acctCompiler != null && (long) acctCompiler != 0) {
                accountID = (long) acctCompiler;
            }
        }

        // Example: mapping returned 0 and number stayed null, so a warning is written and the row
        // gets no account ID from this handle.
        if (accountID == 0 && StringUtils.isBlank(number)) {
            writeReportDetail(billContext, billResult, VoucherCheckItem.Account, VoucherErrLevel.Warning,
                    ResManager.loadKDString("获取科目结果为空，请检查凭证模板科目相关配置。", "AccountSetHandle_1", "fi-ai-mservice", new Object[] {}),
                    VoucherOnlineDocument.ACCOUNT_ERROR);
            return;
        } else {
            // Converting the ID to a number lets both paths share the lookup by number,
            // organisation, account table and booked date. The account found there supplies the
            // final accountID.
            if (accountID > 0) {
                AccountView accountView = BaseDataLoader.loadAccount(taskContext.getBuildVchContext(), accountID);
                if (accountView != null) {
                    number = String.valueOf(accountView.getNumber());
                }
            }
            // An exception from the lookup is reported with the same "no matching account" warning
            // as a null result.
            try {
                AccountView accountview = BaseDataLoader.loadAccountByNumAndOrg(context, String.valueOf(number),
                        acctOrgID, taskContext.getBookInfo().getAccountTableId(), voucherHeader.getBookedDate());
                if(accountview == null) {
                    writeReportDetail(billContext, billResult, VoucherCheckItem.Account, VoucherErrLevel.Warning,
                            String.format(ResManager.loadKDString("根据凭证模板获取到的科目编码“%1$s”在核算主体“%2$s”对应科目表中没有匹配的会计科目。",
                                    "AccountSetHandle_3", "fi-ai-mservice", new Object[] {}),
                                    number, name),
                            VoucherOnlineDocument.ACCOUNT_ERROR);
                    return;
                }else {
                    accountID = accountview.getId();
                    // Only leaf accounts may be used on an entry, so a non-leaf account stops the
                    // row with a warning.
                    if (!accountview.isIsleft()) {
                        writeReportDetail(billContext, billResult, VoucherCheckItem.Account, VoucherErrLevel.Warning,
                                ResManager.loadKDString("获取科目为非明细科目，请检查凭证模板科目相关配置。", "AccountSetHandle_8", "fi-ai-mservice",
                                        new Object[] {}),
                                VoucherOnlineDocument.ACCOUNT_ERROR);
                        return;
                    }
                    // The row is flagged as a cash account when the account is a cash, bank or
                    // cash-equivalent account.
                    voucherEntryRow.setCashAcct(accountview.isIscash() || accountview.isIsbank()
                            || accountview.isIscashequivalent());
                }
            }
            catch (Exception e) {
                writeReportDetail(billContext, billResult, VoucherCheckItem.Account, VoucherErrLevel.Warning,
                        String.format(ResManager.loadKDString("根据凭证模板获取到的科目编码“%1$s”在核算主体“%2$s”对应科目表中没有匹配的会计科目。",
                                "AccountSetHandle_3", "fi-ai-mservice", new Object[] {}),
                                number, name),
                        VoucherOnlineDocument.ACCOUNT_ERROR);
                return;
            }
   
        }

        // 核算项目设置
        AsstGetHandle asstHandle = tplEntryCompiler.getAsstGetHandle();
        // The booked date is handed to the assistant handler before its values are read.
        asstHandle.SetFlexMappingData(voucherHeader.getBookedDate());
        FlexEntireData flexEntireData = asstHandle.GetVchFldValue(fldProperties, sourceRow, extRow);
        // Assistant values are kept only for the flex fields the account declares, in the
        // account's field order. Property IDs are compared without regard to case, and the first
        // match wins. Example: values for A, B and C on an account declaring C and A give [C, A].
        if (accountID != 0 && flexEntireData.getFlexDatas().size() > 0) {
            AccountView acct = BaseDataLoader.loadAccount(taskContext.getBuildVchContext(), accountID);
            List<FlexEntireData.FlexData> flexList = new ArrayList<>();
            for (String flexField : acct.getAsstactitemFlexFields()) {
                for (FlexEntireData.FlexData fd : flexEntireData.getFlexDatas()) {
                    if (fd.getPropId().equalsIgnoreCase(flexField)) {
                        flexList.add(fd);
                        break;
                    }
                }
            }
            flexEntireData.setFlexDatas(flexList);
            voucherEntryRow.setGrpFlexData(flexEntireData);
            for (FlexEntireData.FlexData flex : flexList) {
                // Each kept value is also copied into the row's flex data map, keyed by property
                // ID.
                voucherEntryRow.getFlexData().put(flex.getPropId(), flex.getValue());
            }
        }
        // 辅助核算项目组
        IllusAsstGetHandle illusAsstGetHandle = tplEntryCompiler.getIllusAsstGetHandle();
        FlexEntireData flexIllusEntireData = illusAsstGetHandle.GetVchFldValue(fldProperties, sourceRow,
                extRow);
        // The IllusAsstGetHandle values are filtered the same way, but against the IDs in the
        // group returned for this organisation and account. The group ID is stored on the row even
        // when that group yields no IDs.
        if (accountID != 0 && !flexIllusEntireData.getFlexDatas().isEmpty()) {

            Long illusGroupIds = InvokeBdCodeServiceImpl.queryAllRefAccount(taskContext.getBuildVchContext(), acctOrgID,
                    accountID);
            if (illusGroupIds != null && illusGroupIds != 0L) {

                voucherEntryRow.setIllusGroupId(illusGroupIds);
                Set<Long> illusIds = InvokeBdCodeServiceImpl.getBdDescAssGroupInfo(taskContext.getBuildVchContext(),
                        illusGroupIds);
                if (illusIds != null && !illusIds.isEmpty()) {

                    List<FlexEntireData.FlexData> flexList = new ArrayList<>();
                    for (Long illusId : illusIds) {
                        for (FlexEntireData.FlexData fd : flexIllusEntireData.getFlexDatas()) {
                            // Values are matched by numeric ID, and the first value for each group
                            // ID is kept.
                            if (fd.getId() == illusId.longValue()) {
                                flexList.add(fd);
                                break;
                            }
                        }
                    }
                    flexIllusEntireData.setFlexDatas(flexList);
                    voucherEntryRow.setIllusFlexData(flexIllusEntireData);
                }
            }
        }
        // 有效期至
        VchExpireDateGetHandle expireHandle = tplEntryCompiler.getExpireGetHandle();
        // These steps run only after a leaf account was resolved, because each earlier failure
        // returns.
        Date expireDate = expireHandle.GetVchFldValue(fldProperties, sourceRow, extRow);
        voucherEntryRow.setExpireDate(expireDate);

        // 业务编号
        BusinessNumGetHandle businessNumHandle = tplEntryCompiler.getBusinessNumGetHandle();
        voucherEntryRow.setBusinessNum(
                businessNumHandle.GetVchFldValue(fldProperties, sourceRow, extRow));

        // The account ID is written last, so an early return never sets it on the row.
        voucherEntryRow.setAccountId(accountID);

    }
}
