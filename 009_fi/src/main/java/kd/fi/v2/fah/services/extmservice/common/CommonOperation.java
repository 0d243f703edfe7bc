/*
 * Names the three voucher operations, each mapped to the operation key string passed to the
 * platform.
 */
package kd.fi.v2.fah.services.extmservice.common;

public enum CommonOperation {
    Submit("submit"), Save("save"), Delete("delete");

    final String operationName;

    CommonOperation(String operationName) {
        this.operationName = operationName;
    }
}
