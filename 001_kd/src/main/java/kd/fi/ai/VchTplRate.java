/*
 * Rate setting of a template entry, stored through its getters' attributes. sourcetype chooses
 * between the fix text and the exp expression, and both stay stored whichever one is chosen.
 */
package kd.fi.ai;

import java.io.Serializable;

import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 汇率设置 of a template entry: a fixed rate ("fix": fix holds the rate, "1" or "@autoCal" or a
 * book rate setting) or a rate taken from a bill field expression ("field": exp).
 */
@SdkDeprecated
public class VchTplRate implements Serializable {

    private static final long serialVersionUID = 1L;

    /** "fix" or "field" */
    private String sourcetype;
    private String fix = "";
    private String exp = "";
    /** 显示名称 */
    private String name = "";

    @SimplePropertyAttribute
    public String getSourcetype() {
        return sourcetype;
    }

    public void setSourcetype(String sourcetype) {
        this.sourcetype = sourcetype;
    }

    @SimplePropertyAttribute
    public String getFix() {
        return fix;
    }

    public void setFix(String fix) {
        this.fix = fix;
    }

    @SimplePropertyAttribute
    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    @SimplePropertyAttribute
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
