/*
 * Template setting for one common assist item, stored through the property attributes on its
 * getters. The item itself is a complex property and the rest are simple ones. type picks which of
 * the three value sources applies. All strings start as "" and type as "1", so a new entry is a
 * fixed-value setting with an empty value. Fields of the sources not chosen keep whatever they
 * hold.
 */
package kd.fi.ai;

import java.io.Serializable;

import kd.bos.dataentity.entity.ComplexPropertyAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 通用辅助项取值设置: how one common assist item of a template entry gets its value.
 * type "1" a fixed value (comAssistValue), "2" a bill field (comAssistItem), "3" an expression
 * (exp); each with its display text.
 */
@SdkDeprecated
public class VchComAssistEntryInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Created with the object, so getComAssist is not null by default; setComAssist may still
     * replace it.
     */
    private CommonAssistItem comAssist = new CommonAssistItem();
    private String type = "1";
    private String comAssistValue = "";
    private String comAssistdesc = "";
    private String comAssistItem = "";
    private String comAssistItemdesc = "";
    private String exp = "";
    private String expdesc = "";

    /**
     * Marked as a complex property, unlike the simple string properties that follow.
     */
    @ComplexPropertyAttribute
    public CommonAssistItem getComAssist() {
        return comAssist;
    }

    public void setComAssist(CommonAssistItem comAssist) {
        this.comAssist = comAssist;
    }

    @SimplePropertyAttribute
    public String getType() {
        return type;
    }

    /**
     * Nothing here limits type to "1", "2" or "3"; any string is stored.
     */
    public void setType(String type) {
        this.type = type;
    }

    @SimplePropertyAttribute
    public String getComAssistValue() {
        return comAssistValue;
    }

    public void setComAssistValue(String comAssistValue) {
        this.comAssistValue = comAssistValue;
    }

    @SimplePropertyAttribute
    public String getComAssistdesc() {
        return comAssistdesc;
    }

    public void setComAssistdesc(String comAssistdesc) {
        this.comAssistdesc = comAssistdesc;
    }

    @SimplePropertyAttribute
    public String getComAssistItem() {
        return comAssistItem;
    }

    public void setComAssistItem(String comAssistItem) {
        this.comAssistItem = comAssistItem;
    }

    @SimplePropertyAttribute
    public String getComAssistItemdesc() {
        return comAssistItemdesc;
    }

    public void setComAssistItemdesc(String comAssistItemdesc) {
        this.comAssistItemdesc = comAssistItemdesc;
    }

    @SimplePropertyAttribute
    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    @SimplePropertyAttribute
    public String getExpdesc() {
        return expdesc;
    }

    public void setExpdesc(String expdesc) {
        this.expdesc = expdesc;
    }
}
