/*
 * Pairs each report error level with an int code, Error 0 and Warning 1, which getValue returns.
 */
package kd.fi.ai.builder;

/**
 * 凭证生成报告的错误级别. The value is stored in the report rows as text.
 */
public enum VoucherErrLevel {
    /** 错误: the voucher is not built */
    Error(0),
    /** 警告: the voucher is built, the fault is reported */
    Warning(1);

    private final int value;

    VoucherErrLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
