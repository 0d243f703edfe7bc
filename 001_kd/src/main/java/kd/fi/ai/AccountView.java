/*
 * Mutable holder for one account's facts. A loader calls the setters once, and the voucher build
 * then only reads the values. Scalar facts use getter and setter pairs. The two sets are created
 * with the object, are final and are returned live, so they are filled in place and are never
 * null. Boolean getters keep a doubled prefix that follows the field names (isIsbank, isIsqty,
 * isIsleft).
 */
package kd.fi.ai;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * The account (bd_accountview) facts the voucher build needs, read once and cached: number,
 * flags (bank, cash, cash equivalent, quantity, enabled, leaf, profit and loss, budget), the
 * flex fields of its assist items, and its currency setting with the allowed currencies.
 */
public class AccountView implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Reads 0 until setId is called, so an unset id and an id of 0 look the same.
     */
    private long id;
    private long orgid;
    private long acctTableId;
    /**
     * Both numbers are stored as given; nothing here derives longNumber from number or checks that
     * the two agree.
     */
    private String number;
    private String longNumber;
    private boolean isbank;
    private boolean iscash;
    private boolean iscashequivalent;
    private boolean isqty;
    private boolean accheck;
    private boolean enable;
    private boolean isleft;
    private boolean issunyi;
    private boolean budgetType;
    /**
     * Kept as text apart from acctCurrencySet; nothing here links the two, so changing one does
     * not update the other.
     */
    private String acctCurrency;
    /**
     * Created here and final, so getAsstactitemFlexFields never returns null, and the HashSet
     * drops duplicate flex fields and keeps no order.
     */
    private final Set<String> asstactitemFlexFields = new HashSet<>();
    /**
     * The same rule holds for currency ids: never null, duplicates collapse, and insertion order
     * is lost.
     */
    private final Set<Long> acctCurrencySet = new HashSet<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOrgid() {
        return orgid;
    }

    public void setOrgid(long orgid) {
        this.orgid = orgid;
    }

    public long getAcctTableId() {
        return acctTableId;
    }

    public void setAcctTableId(long acctTableId) {
        this.acctTableId = acctTableId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getLongNumber() {
        return longNumber;
    }

    public void setLongNumber(String longNumber) {
        this.longNumber = longNumber;
    }

    public boolean isIsbank() {
        return isbank;
    }

    public void setIsbank(boolean isbank) {
        this.isbank = isbank;
    }

    public boolean isIscash() {
        return iscash;
    }

    public void setIscash(boolean iscash) {
        this.iscash = iscash;
    }

    public boolean isIscashequivalent() {
        return iscashequivalent;
    }

    public void setIscashequivalent(boolean iscashequivalent) {
        this.iscashequivalent = iscashequivalent;
    }

    public boolean isIsqty() {
        return isqty;
    }

    public void setIsqty(boolean isqty) {
        this.isqty = isqty;
    }

    public boolean isAccheck() {
        return accheck;
    }

    public void setAccheck(boolean accheck) {
        this.accheck = accheck;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isIsleft() {
        return isleft;
    }

    public void setIsleft(boolean isleft) {
        this.isleft = isleft;
    }

    public boolean isIssunyi() {
        return issunyi;
    }

    public void setIssunyi(boolean issunyi) {
        this.issunyi = issunyi;
    }

    public boolean isBudgetType() {
        return budgetType;
    }

    public void setBudgetType(boolean budgetType) {
        this.budgetType = budgetType;
    }

    public String getAcctCurrency() {
        return acctCurrency;
    }

    public void setAcctCurrency(String acctCurrency) {
        this.acctCurrency = acctCurrency;
    }

    /** Flex fields of the assist items to check on this account. */
    public Set<String> getAsstactitemFlexFields() {
        // The set itself is returned, not a copy, so adding to it changes this account view.
        return asstactitemFlexFields;
    }

    /** Ids of the currencies the account allows. */
    public Set<Long> getAcctCurrencySet() {
        return acctCurrencySet;
    }
}
