/*
 * Serializable carrier with three settable fields: the bill entity number, a map from bill id to
 * its Voucher, and the VoucherOperation applied. Every field is null until set, and the setters
 * keep the given objects as they are.
 */
package kd.fi.ai.mservice.dtxservice.response;

import java.io.Serializable;
import java.util.Map;

import kd.bos.ext.fi.ai.Voucher;
import kd.bos.ext.fi.ai.VoucherOperation;

/**
 * What the DAP callback of a distributed transaction gets: the bill type, each bill's voucher and
 * what was done to the vouchers.
 */
public class VoucherParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String billEntityNumber;
    /**
     * Keyed by Long bill id; the map is stored as given, not copied.
     */
    private Map<Long, Voucher> billVoucherMap;
    private VoucherOperation voucherOperation;

    public String getBillEntityNumber() {
        return billEntityNumber;
    }

    public void setBillEntityNumber(String billEntityNumber) {
        this.billEntityNumber = billEntityNumber;
    }

    public Map<Long, Voucher> getBillVoucherMap() {
        return billVoucherMap;
    }

    public void setBillVoucherMap(Map<Long, Voucher> billVoucherMap) {
        this.billVoucherMap = billVoucherMap;
    }

    public VoucherOperation getVoucherOperation() {
        return voucherOperation;
    }

    public void setVoucherOperation(VoucherOperation voucherOperation) {
        this.voucherOperation = voucherOperation;
    }
}
