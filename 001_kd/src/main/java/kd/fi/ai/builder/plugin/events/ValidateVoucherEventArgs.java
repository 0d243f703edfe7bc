/*
 * Wraps one built voucher with a verdict that plug-ins may change; the voucher reference itself is
 * fixed at construction.
 */
package kd.fi.ai.builder.plugin.events;

import kd.fi.ai.builder.VoucherErrLevel;
import kd.fi.ai.mservice.builder.buildresult.BizVoucher;

/**
 * 凭证校验事件: a plug-in may reject the built business voucher, with a message and level.
 */
public class ValidateVoucherEventArgs {

    private final BizVoucher voucher;
    /**
     * Starts true; BuildVchPlugProxy stops calling further plug-ins once it turns false.
     */
    private boolean valid = true;
    /**
     * Error by default, so a plug-in that only sets valid to false reports an error, not a
     * warning; errorMsg starts as an empty string, not null.
     */
    private VoucherErrLevel errorLevel = VoucherErrLevel.Error;
    private String errorMsg = "";

    public ValidateVoucherEventArgs(BizVoucher voucher) {
        this.voucher = voucher;
    }

    public BizVoucher getVoucher() {
        return voucher;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public VoucherErrLevel getErrorLevel() {
        return errorLevel;
    }

    public void setErrorLevel(VoucherErrLevel errorLevel) {
        this.errorLevel = errorLevel;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
