// Stand-in for the host platform's kd.bos.entity.property.MuliLangTextProp: a multi-language text field (held as a LocaleString).
package kd.bos.entity.property;

public class MuliLangTextProp extends FieldProp {
    private static final long serialVersionUID = 1L;

    public MuliLangTextProp() {
        this.propertyType = kd.bos.dataentity.entity.LocaleString.class;
    }

    /** A new object's multi-language field holds its own empty value. */
    @Override
    public Object getDefaultValue() { return new kd.bos.dataentity.entity.OrmLocaleValue(); }

    protected int maxLenth;
    protected int minLenth;

    public void setMaxLenth(int maxLenth) { this.maxLenth = maxLenth; }

    public void setMinLenth(int minLenth) { this.minLenth = minLenth; }
}
