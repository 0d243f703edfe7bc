/*
 * Holds one bill-to-voucher tracking record as a fixed eight-slot Object array. Each typed getter
 * and setter reads or writes the slot named by its Idx_ constant. Because the values sit in one
 * array, get_data can hand over the whole record as a single parameter row. That makes the slot
 * order the column order that batch inserts rely on.
 */
package kd.fi.v2.fah.plugin.ext.voucher;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;

public class BillToVoucherTrackerInfo implements Serializable {
    private static final int Idx_ID = 0;

    private static final int Idx_BillType = 1;

    private static final int Idx_SourceBillId = 2;

    private static final int Idx_VoucherId = 3;

    private static final int Idx_CreateDate = 4;

    private static final int Idx_Orgid = 5;

    private static final int Idx_BookTypeId = 6;

    private static final int Idx_PeriodId = 7;

    /**
     * Array length; it must stay one past the highest Idx_ constant, or accessing the last slot
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int TotalCnt = 8;

    private Object []_data = new Object[TotalCnt];

    @Override
    public String toString() {
        return "BillToVoucherTrackerInfo{" + Arrays.deepToString(_data) + '}';
    }

    /**
     * The cast is unchecked and the caller's return type picks T, so a slot holding a value of
     * another type fails with ClassCastException only where the result is used.
     */
    private <T> T _get(int index) {
        return (T)_data[index];
    }

    private <T> void _set(int index, T val) {
        _data[index] = val;
    }

    public Long getId() {
        return _get(Idx_ID);
    }

    public void setId(Long id) {
        _set(Idx_ID, id);
    }

    public String getBillType() {
        return _get(Idx_BillType);
    }

    public void setBillType(String billType) {
        _set(Idx_BillType, billType);
    }

    public Long getSourceBillId() {
        return _get(Idx_SourceBillId);
    }

    public void setSourceBillId(Long sourceBillId) {
        _set(Idx_SourceBillId,sourceBillId);
    }

    public Date getCreateDate() {
        return _get(Idx_CreateDate);
    }

    public void setCreateDate(Date createDate) {
        _set(Idx_CreateDate, createDate);
    }

    public Long getVoucherId() {
        return _get(Idx_VoucherId);
    }

    public void setVoucherId(Long voucherId) {
        _set(Idx_VoucherId, voucherId);
    }

    public Long getOrgid() {
        return _get(Idx_Orgid);
    }

    public void setOrgid(Long orgid) {
        _set(Idx_Orgid, orgid);
    }

    public Long getBookTypeId() {
        return _get(Idx_BookTypeId);
    }

    public void setBookTypeId(Long bookTypeId) {
        _set(Idx_BookTypeId, bookTypeId);
    }

    public Long getPeriodId() {
        return _get(Idx_PeriodId);
    }

    public void setPeriodId(Long periodId) {
        _set(Idx_PeriodId, periodId);
    }

    /**
     * Returns the field itself rather than a copy, so writes through the array show in the getters
     * and the reverse.
     */
    public Object[] get_data() {
        return _data;
    }

    public void set_data(Object[] _data) {
        this._data = _data;
    }
}
