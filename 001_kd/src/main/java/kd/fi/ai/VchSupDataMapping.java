/*
 * One factor row of the supplementary cash flow item mapping, with the same shape as
 * VchMainDataMapping. factorkey is the primary key, and field chooses between factorsource and the
 * expression pair. Each value is stored through the attribute on its getter.
 */
package kd.fi.ai;

import java.io.Serializable;

import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.sdk.annotation.SdkDeprecated;

/**
 * One factor of the base data mapping that gives the 现金流量补充资料项目: the factor key and where its value
 * comes from, a source field (isField) or an expression.
 */
@SdkDeprecated
public class VchSupDataMapping implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Strings start as "", so no getter returns null for a new row.
     */
    private String factorkey = "";
    /** 来源字段 */
    private String factorsource = "";
    /** 取值表达式 */
    private String expkey = "";
    /** 取值表达式的显示文本 */
    private String expdescentity = "";
    /**
     * Defaults to false, so a new row is read as expression-based until setField(true) is called.
     */
    private boolean field;

    @SimplePropertyAttribute(isPrimaryKey = true)
    public String getFactorkey() {
        return factorkey;
    }

    public void setFactorkey(String factorkey) {
        this.factorkey = factorkey;
    }

    @SimplePropertyAttribute
    public String getFactorsource() {
        return factorsource;
    }

    public void setFactorsource(String factorsource) {
        this.factorsource = factorsource;
    }

    @SimplePropertyAttribute
    public String getExpkey() {
        return expkey;
    }

    public void setExpkey(String expkey) {
        this.expkey = expkey;
    }

    @SimplePropertyAttribute
    public String getExpdescentity() {
        return expdescentity;
    }

    public void setExpdescentity(String expdescentity) {
        this.expdescentity = expdescentity;
    }

    @SimplePropertyAttribute
    public boolean isField() {
        return field;
    }

    public void setField(boolean field) {
        this.field = field;
    }
}
