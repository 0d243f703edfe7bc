/*
 * Lists the checks a voucher build report can record, each with a fixed integer code kept in the
 * report rows.
 */
package kd.fi.ai.builder;

/**
 * 凭证生成报告的检查项. The value is stored in the report rows as text; 99 is "other".
 */
public enum VoucherCheckItem {
    /** 账簿 */
    AcctBook(1),
    /** 来源单据 */
    Bill(2),
    /** 凭证模板 */
    Template(3),
    /** 凭证类型 */
    VoucherType(4),
    /** 科目 */
    Account(5),
    /** 核算维度 */
    AcctItem(6),
    /** 币别 */
    Currency(7),
    /** 科目与币别 */
    AccountAndCurrency(8),
    /** 汇率 */
    Rate(9),
    /** 金额 */
    Amount(10),
    /** 其他 */
    Other(99);

    private final int value;

    VoucherCheckItem(int value) {
        this.value = value;
    }

    /**
     * Returns the fixed code: the ten named checks give 1 to 10 in declaration order, and Other
     * gives 99.
     */
    public int getValue() {
        return value;
    }
}
