/*
 * Lists the build modes as enum constants, each paired with a fixed int code that getValue returns
 * for storing or comparing with the scheme setting.
 */
package kd.fi.ai.builder;

/**
 * 生成凭证方式 of an account book: which vouchers a build makes. The value is the scheme's
 * buildVoucherType setting (0 is the default, widened to BillToBizAndGLVoucher when the org
 * enables business vouchers).
 */
public enum BuildVoucherType {
    /** 生成业务凭证和总账凭证 */
    BizAndGLVoucher(0),
    /** 只生成业务凭证 */
    OnlyBizVoucher(1),
    /** 只生成总账凭证 */
    OnlyGLVoucher(2),
    /** 由单据生成业务凭证，再生成总账凭证 */
    BillToBizAndGLVoucher(3),
    /** 预览凭证 */
    preVoucher(4);

    private final int value;

    BuildVoucherType(int value) {
        this.value = value;
    }

    /**
     * The codes run 0 to 4 in declaration order.
     */
    public int getValue() {
        return value;
    }
}
