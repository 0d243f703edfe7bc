/*
 * Pairs an assist dimension, keyed by asstid, with its name, number and a filter expression; every
 * getter carries a kd.bos property annotation.
 */
package kd.fi.ai;

import java.io.Serializable;

import kd.bos.dataentity.entity.ComplexPropertyAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 凭证模板辅助核算传递关系对象，对应用户新增界面实体
 */
@SdkDeprecated
public class VchTplAgrs implements Serializable {
    private static final long serialVersionUID = 6209231057393639598L;

    /**
     * Starts as a new VchTplExpression with its own defaults, unlike VchTplBizGroup, which also
     * sets a Condition type.
     */
    private VchTplExpression filterSet = new VchTplExpression();

    @ComplexPropertyAttribute
    public VchTplExpression getFilterSet() {
        return filterSet;
    }

    public void setFilterSet(VchTplExpression filterSet) {
        this.filterSet = filterSet;
    }

    private String asstid;

    /**
     * asstid is the primary-key property and has no default, so it is null until set; name and
     * number start as empty strings.
     */
    @SimplePropertyAttribute(isPrimaryKey = true)
    public String getAsstid() {
        return asstid;
    }

    public void setAsstid(String asstid) {
        this.asstid = asstid;
    }

    private String asstName = "";

    @SimplePropertyAttribute
    public String getAsstName() {
        return asstName;
    }

    public void setAsstName(String asstName) {
        this.asstName = asstName;
    }

    private String asstNumber = "";

    @SimplePropertyAttribute
    public String getAsstNumber() {
        return asstNumber;
    }

    public void setAsstNumber(String asstNumber) {
        this.asstNumber = asstNumber;
    }
}
