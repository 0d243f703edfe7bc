/*
 * One supplementary item entry identified by a long id, which is its primary key property, with a
 * number, a name and a filter expression. The name defaults to "" and the number to null. The
 * filter starts as a new VchTplExpression whose type is the Formula default, because nothing here
 * changes it to Condition.
 */
package kd.fi.ai;

import java.io.Serializable;

import kd.bos.dataentity.entity.ComplexPropertyAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.sdk.annotation.SdkDeprecated;

@SdkDeprecated
public class VchTplSuppcfitem implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Never null by default; a caller may still replace it, including with null, through
     * setFilterSet.
     */
    private VchTplExpression filterSet = new VchTplExpression();

    private long suppcfitemId;

    private String suppcfitemNumber;

    private String suppcfitemName = "";

    @ComplexPropertyAttribute
    public VchTplExpression getFilterSet() {
        return filterSet;
    }

    public void setFilterSet(VchTplExpression filterSet) {
        this.filterSet = filterSet;
    }

    @SimplePropertyAttribute(isPrimaryKey = true)
    public long getSuppcfitemId() {
        return suppcfitemId;
    }

    public void setSuppcfitemId(long suppcfitemId) {
        this.suppcfitemId = suppcfitemId;
    }

    @SimplePropertyAttribute
    public String getSuppcfitemNumber() {
        return suppcfitemNumber;
    }

    public void setSuppcfitemNumber(String suppcfitemNumber) {
        this.suppcfitemNumber = suppcfitemNumber;
    }

    @SimplePropertyAttribute
    public String getSuppcfitemName() {
        return suppcfitemName;
    }

    public void setSuppcfitemName(String suppcfitemName) {
        this.suppcfitemName = suppcfitemName;
    }

}
