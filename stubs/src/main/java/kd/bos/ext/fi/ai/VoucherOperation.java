// Stand-in for the host platform's kd.bos.ext.fi.ai.VoucherOperation: what happened to a bill's voucher.
package kd.bos.ext.fi.ai;

public enum VoucherOperation {
    Create("create"), Delete("delete");

    private final String value;

    VoucherOperation(String value) { this.value = value; }

    public String getValue() { return value; }

    public static VoucherOperation fromValue(String value) {
        for (VoucherOperation o : values()) {
            if (o.value.equals(value)) {
                return o;
            }
        }
        throw new IllegalArgumentException("Unknown voucher operation " + value);
    }
}
