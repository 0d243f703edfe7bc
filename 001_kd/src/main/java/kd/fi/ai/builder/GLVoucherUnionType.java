/*
 * Names the voucher merge modes, each tied to the text code getValue returns; the codes are the
 * strings "0" to "3", not ints, so compare them with equals.
 */
package kd.fi.ai.builder;

/**
 * 总账凭证合并方式: one voucher per bill, all bills into one voucher, or bills merged by the
 * template's union fields. The value is the template's funiontype setting.
 */
public enum GLVoucherUnionType {
    /** 单张单据生成一张凭证 */
    Single("0"),
    /** 全部合并 */
    UnionAll("1"),
    /** 按字段合并 */
    UnionByFields("2"),
    /** 跨来源单据按规则合并 */
    UnionSpanBill("3");

    private final String value;

    GLVoucherUnionType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
