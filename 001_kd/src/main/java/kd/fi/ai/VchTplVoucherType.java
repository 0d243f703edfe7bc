/*
 * One voucher group choice identified by vchGrpId, its primary key property. The id defaults to 0,
 * the number to "" and the name to an empty LocaleString. filterSet holds the filter expression;
 * it starts non-null with the default Formula expression type. Nothing in this class checks the id
 * or number, so a group left at 0 and "" is accepted as it stands.
 */
package kd.fi.ai;

import java.io.Serializable;

import kd.bos.dataentity.entity.ComplexPropertyAttribute;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.sdk.annotation.SdkDeprecated;

@SdkDeprecated
public class VchTplVoucherType implements Serializable {
    private static final long serialVersionUID = 9191256853779529243L;

    private VchTplExpression filterSet = new VchTplExpression();

    private long vchGrpId = 0;

    private String vchGrpNumber = "";

    private LocaleString vchGrpName = new LocaleString();

    @ComplexPropertyAttribute
    public VchTplExpression getFilterSet() {
        return filterSet;
    }

    public void setFilterSet(VchTplExpression filterSet) {
        this.filterSet = filterSet;
    }

    @SimplePropertyAttribute(isPrimaryKey = true)
    public long getVchGrpId() {
        return vchGrpId;
    }

    public void setVchGrpId(long vchGrpId) {
        this.vchGrpId = vchGrpId;
    }

    @SimplePropertyAttribute
    public LocaleString getVchGrpName() {
        return vchGrpName;
    }

    public void setVchGrpName(LocaleString vchGrpName) {
        this.vchGrpName = vchGrpName;
    }

    @SimplePropertyAttribute
    public String getVchGrpNumber() {
        return vchGrpNumber;
    }

    public void setVchGrpNumber(String vchGrpNumber) {
        this.vchGrpNumber = vchGrpNumber;
    }

}
