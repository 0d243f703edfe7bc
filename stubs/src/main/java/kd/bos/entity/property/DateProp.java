// Stand-in for the host platform's kd.bos.entity.property.DateProp: a date field (a date-time field without the time).
package kd.bos.entity.property;

public class DateProp extends DateTimeProp {
    private static final long serialVersionUID = 1L;

    public DateProp() {
        this.propertyType = java.util.Date.class;
    }
}
