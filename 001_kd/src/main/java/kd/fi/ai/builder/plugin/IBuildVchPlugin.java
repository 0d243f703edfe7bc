package kd.fi.ai.builder.plugin;

import kd.fi.ai.builder.plugin.events.BuildBillFilterEventArgs;
import kd.fi.ai.builder.plugin.events.InitBillInfoEventArgs;
import kd.fi.ai.builder.plugin.events.ValidateVoucherEventArgs;

/**
 * 生成凭证插件: a template's plug-in takes part in the build through these events.
 */
public interface IBuildVchPlugin {

    /** 初始化源单信息: may set the bill's currency type and accounting flag. */
    void initBillInfo(InitBillInfoEventArgs e);

    /** 构建源单过滤条件: may add filters for the bills to load. */
    void buildBillFilter(BuildBillFilterEventArgs e);

    /** 凭证校验: may reject a built business voucher. */
    void validateVoucher(ValidateVoucherEventArgs e);
}
