/*
 * Describes one account book chosen for voucher building: its organisation and book ids, period
 * handling, overwrite choice, voucher type and the source bills to turn into vouchers for it. It
 * is a plain serializable holder with accessors only.
 */
package kd.fi.ai.mservice.builder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kd.fi.ai.builder.BuildVoucherType;

public class SelectedAcctBook implements Serializable {

    private static final long serialVersionUID = -1433842574480737309L;
    //业务组织
    private long bizOrgId=0L;

    /**
     * Starts at 0 until setBookId is called, as bizOrgId does, and the setter accepts any long.
     */
    private long bookId=0L;

    private boolean withBookCurrPeriod = false;
    //账簿期间
    private long periodId;
    //账簿的生凭证是否覆盖
    private boolean coverGLVoucher = false;
    //生成凭证类型
    private BuildVoucherType buildVoucherType;

    /**
     * Starts empty, so a book with no bills yields an empty list rather than null; the setter
     * replaces it with the caller's list without copying.
     */
    private List<SelectedSourceBill> selectedSourceBills = new ArrayList<>();

    /**
     * 账簿期间从源单取
     */
    private boolean periodFromBill=false;

    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public boolean isWithBookCurrPeriod() {
        return withBookCurrPeriod;
    }

    public void setWithBookCurrPeriod(boolean withBookCurrPeriod) {
        this.withBookCurrPeriod = withBookCurrPeriod;
    }

    /**
     * Reads 0 when never set, since the field is a primitive long with no initializer.
     */
    public long getPeriodId() {
        return periodId;
    }

    public void setPeriodId(long periodId) {
        this.periodId = periodId;
    }

    public boolean isCoverGLVoucher() {
        return coverGLVoucher;
    }

    public void setCoverGLVoucher(boolean coverGLVoucher) {
        this.coverGLVoucher = coverGLVoucher;
    }

    /**
     * Null until set, because the field has no initial value.
     */
    public BuildVoucherType getBuildVoucherType() {
        return buildVoucherType;
    }

    public void setBuildVoucherType(BuildVoucherType buildVoucherType) {
        this.buildVoucherType = buildVoucherType;
    }

    public List<SelectedSourceBill> getSelectedSourceBills() {
        return selectedSourceBills;
    }

    public void setSelectedSourceBills(List<SelectedSourceBill> selectedSourceBills) {
        this.selectedSourceBills = selectedSourceBills;
    }

    public long getBizOrgId() {
        return bizOrgId;
    }

    public void setBizOrgId(long bizOrgId) {
        this.bizOrgId = bizOrgId;
    }

    public boolean isPeriodFromBill() {
        return periodFromBill;
    }

    public void setPeriodFromBill(boolean periodFromBill) {
        this.periodFromBill = periodFromBill;
    }
}
