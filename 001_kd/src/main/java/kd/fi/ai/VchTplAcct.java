/*
 * Account choice for one debit or credit direction of a template entry. It is stored through its
 * getters' attributes, with dc as primary key and the condition as a nested complex property.
 */
package kd.fi.ai;

import java.io.Serializable;

import kd.bos.dataentity.entity.ComplexPropertyAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 借贷方编辑项: the account taken for one debit/credit direction, with the condition under which
 * it applies.
 */
@SdkDeprecated
public class VchTplAcct implements Serializable {

    private static final long serialVersionUID = -2903766142712658014L;

    /** 借贷方向, "1" debit or "-1" credit; the key of the row. */
    private String dc = "1";
    /**
     * Starts at 0 until setAccountid is called.
     */
    private long accountid;
    /**
     * Created with the row, so getFilterSet is not null by default; setFilterSet can replace it.
     */
    private VchTplExpression filterSet = new VchTplExpression();

    @SimplePropertyAttribute(isPrimaryKey = true)
    public String getDc() {
        return dc;
    }

    public void setDc(String dc) {
        this.dc = dc;
    }

    @SimplePropertyAttribute
    public long getAccountid() {
        return accountid;
    }

    public void setAccountid(long accountid) {
        this.accountid = accountid;
    }

    @ComplexPropertyAttribute
    public VchTplExpression getFilterSet() {
        return filterSet;
    }

    public void setFilterSet(VchTplExpression filterSet) {
        this.filterSet = filterSet;
    }
}
