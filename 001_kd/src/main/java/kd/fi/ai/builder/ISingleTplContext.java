/*
 * Carries the per-template state of one voucher-generation run as get/set pairs: shared build
 * context, account book, source bill, voucher template, plug-in proxy and a boxed Integer entry
 * limit.
 */
package kd.fi.ai.builder;

import kd.fi.ai.VCHTemplate;
import kd.fi.ai.builder.plugin.BuildVchPlugProxy;

/**
 * 凭证生成任务模板包装实例接口。
 */
public interface ISingleTplContext {

    IBuildVchContext getBuildVchContext();

    void setBuildVchContext(IBuildVchContext buildVchContext);

    AcctBookInfo getBook();

    void setBook(AcctBookInfo book);

    SourceBillInfo getSourceBill();

    void setSourceBill(SourceBillInfo sourceBill);

    VCHTemplate getVchTemplate();

    void setVchTemplate(VCHTemplate vchTemplate);

    BuildVchPlugProxy getPlugProxy();

    void setPlugProxy(BuildVchPlugProxy plugProxy);

    Integer getEntryMax();

    void setEntryMax(Integer entryMax);
}
