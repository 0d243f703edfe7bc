// Stand-in for the host platform's kd.bos.entity.property.DateProp: a date field.
package kd.bos.entity.property;

public class DateProp extends FieldProp {
    private static final long serialVersionUID = 1L;

    public DateProp() {
        this.propertyType = java.util.Date.class;
    }

    @Override
    public String getFilterControlType() { return "date"; }
}
