/*
 * Sets the business date and booked date on a voucher header from the template's date handlers. If
 * a handler gives no date and the build scheme has a page ID, the current time is used. Without a
 * page ID, a missing date is reported as an error and the bill is marked to skip building its
 * business voucher. The booked date is then capped at the end of the selected period by
 * SelectBookedDate.
 */
package kd.fi.ai.mservice.builder.setvaluehandle;

import java.util.Date;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.servicehelper.TimeServiceHelper;
import kd.fi.ai.builder.ISingleBillContext;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.builder.VoucherCheckItem;
import kd.fi.ai.builder.VoucherErrLevel;
import kd.fi.ai.mservice.builder.buildresult.BizVoucher;
import kd.fi.ai.mservice.builder.buildresult.SingleBillResult;
import kd.fi.ai.mservice.builder.buildresult.SingleTaskResult;
import kd.fi.ai.mservice.builder.compiler.TplCompiler;
import kd.fi.ai.mservice.builder.compiler.TplGroupCompiler;
import kd.fi.ai.mservice.builder.context.BuildVchContext;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 凭证主表日期赋值，包含记账日期、业务日期
 */
public class VchDateSetHandle extends SetHeaderValueHandle {

    public VchDateSetHandle(ISingleTaskContext taskContext, SingleTaskResult taskResult, TplCompiler tplCompiler) {
       super(taskContext, taskResult, tplCompiler);
    }

    @Override
    public void SetHeadFieldValue(ISingleBillContext billContext, SingleBillResult billResult,
            TplGroupCompiler tplGroupCompiler,
            BizVoucher voucherHeader, Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow) {
        // Both header date handlers are read with no extension row.
        Date vchDate = tplCompiler.getVchDateGetHandle().GetVchFldValue(fldProperties, sourceRow, null);
        Date bizDate = tplCompiler.getBizDateGetHandle().GetVchFldValue(fldProperties, sourceRow, null);
        
        BuildVchContext context = (BuildVchContext) taskContext.getBuildVchContext();
        String pageId = context.getScheme().getPageId();
        
        // The date is copied, so the header never holds the Date instance that the handler
        // returned.
        if (bizDate != null) {
            bizDate = new Date(bizDate.getTime());
        } else {
            // A non-empty page ID lets a missing business date default to now instead of failing.
            if (bizDate == null && StringUtils.isNotEmptyEx(pageId)) {
                bizDate = new Date();
            }else {
                writeReportDetail(billContext, billResult, VoucherCheckItem.Other, VoucherErrLevel.Error,
                        ResManager.loadKDString("获取业务日期为空，请检查凭证模板上的业务日期配置。", "VchDateSetHandle_5",
                                "fi-ai-mservice", new Object[] {}));
                billResult.setSkipBuildBizVch(true);
                return;
            }

        }
        // The booked date follows the same rule: with no page ID a missing date is an error, and
        // otherwise the current time is used.
        if (vchDate == null) {
            if (StringUtils.isEmptyEx(pageId)) {
                writeReportDetail(billContext, billResult, VoucherCheckItem.Other, VoucherErrLevel.Error,
                        ResManager.loadKDString("获取记账日期为空，请检查凭证模板上的记账日期配置。", "VchDateSetHandle_6",
                                "fi-ai-mservice", new Object[] {}));
                billResult.setSkipBuildBizVch(true);
                return;
            }else {
                vchDate = new Date();
            }

        }
        // Example: a template date of the 20th, with a selected period ending on the 15th, gives a
        // booked date of the 15th.
        Date bookedDate = SelectBookedDate(vchDate);
        voucherHeader.setBizDate(bizDate);
        voucherHeader.setBookedDate(bookedDate);
    }

    /**
     *  选择记账日期
     * @param bizDate 记账日期从凭证模板获取
     * @return 记账日期，且不能超过所选期间末
     */
    private Date SelectBookedDate(final Date bizDate) {

        boolean isSysDate = false;
        Date bookedDate;
        Date maxDate;
        if (taskContext.getTemplate() != null) {
        }
        maxDate = taskContext.getBookInfo().getSelectDateEnd();
        // The date passed in is used when present; otherwise the current time from
        // TimeServiceHelper is the fallback.
        if (!isSysDate && bizDate != null) {

            bookedDate = bizDate;
        } else {

            Date todayDate = TimeServiceHelper.now();
            bookedDate = todayDate;
        }

        // Dates after the period end are clamped to it; the period end itself and earlier dates
        // pass unchanged.
        if (bookedDate.compareTo(maxDate) > 0) {
            
            bookedDate = maxDate;
        }

        return bookedDate;
    }

}
