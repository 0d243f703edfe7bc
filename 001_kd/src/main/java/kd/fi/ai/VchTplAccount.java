/*
 * One account choice in a voucher template, made up of its id, number and name plus a filter
 * expression. The data-entity annotations mark which getters the framework serializes, with
 * accountid as the primary key.
 */
package kd.fi.ai;

import java.io.Serializable;

import kd.bos.dataentity.entity.ComplexPropertyAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.sdk.annotation.SdkDeprecated;

public class VchTplAccount implements Serializable {
    private static final long serialVersionUID = 6209231057393639598L;

    private VchTplExpression filterSet = new VchTplExpression();
    private long accountid;
    private String accountNumber;
    /**
     * acctName starts empty and filterSet starts as an empty expression, whereas accountNumber
     * starts null and accountid starts at zero.
     */
    private String acctName = "";
    
    @ComplexPropertyAttribute
    @SdkDeprecated
    public VchTplExpression getFilterSet() {
        return filterSet;
    }
    @SdkDeprecated
    public void setFilterSet(VchTplExpression filterSet) {
        this.filterSet = filterSet;
    }
    @SimplePropertyAttribute(isPrimaryKey = true)
    @SdkDeprecated
    public long getAccountid() {
        return accountid;
    }
    @SdkDeprecated
    public void setAccountid(long accountid) {
        this.accountid = accountid;
    }
    @SimplePropertyAttribute
    @SdkDeprecated
    public String getAcctName() {
        return acctName;
    }
    @SdkDeprecated
    public void setAcctName(String acctName) {
        this.acctName = acctName;
    }
    @SimplePropertyAttribute
    @SdkDeprecated
    public String getAccountNumber() {
        return accountNumber;
    }
    @SdkDeprecated
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

}
