// Stand-in for the host platform's kd.bos.ext.fi.ai.builder.plugin.field.VchTplField: an extension field of a voucher template and its value formula.
package kd.bos.ext.fi.ai.builder.plugin.field;

import java.io.Serializable;

import kd.bos.ext.fi.ai.builder.plugin.fieldenum.ValDependFieldType;
import kd.bos.ext.fi.ai.builder.plugin.fieldenum.VchTplFieldSort;

public class VchTplField implements Serializable, Cloneable {
    private String fieldName;
    private String tplFieldKey;
    private String tplFieldName;
    private String valDepends;
    private ValDependFieldType valDependFieldType;
    private VchTplFieldSort vchTplFieldSort;

    /** The voucher field it fills. */
    public String getFieldName() { return fieldName; }
    public void setFieldName(String fieldName) { this.fieldName = fieldName; }
    public String getTplFieldKey() { return tplFieldKey; }
    public void setTplFieldKey(String tplFieldKey) { this.tplFieldKey = tplFieldKey; }
    public String getTplFieldName() { return tplFieldName; }
    public void setTplFieldName(String tplFieldName) { this.tplFieldName = tplFieldName; }
    /** The value expression (a formula for ValDependFieldType.Formula). */
    public String getValDepends() { return valDepends; }
    public void setValDepends(String valDepends) { this.valDepends = valDepends; }
    public ValDependFieldType getValDependFieldType() { return valDependFieldType; }
    public void setValDependFieldType(ValDependFieldType valDependFieldType) { this.valDependFieldType = valDependFieldType; }
    public VchTplFieldSort getVchTplFieldSort() { return vchTplFieldSort; }
    public void setVchTplFieldSort(VchTplFieldSort vchTplFieldSort) { this.vchTplFieldSort = vchTplFieldSort; }

    @Override
    public VchTplField clone() {
        try {
            return (VchTplField) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
