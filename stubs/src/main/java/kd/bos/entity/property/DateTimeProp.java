// Stand-in for the host platform's kd.bos.entity.property.DateTimeProp: a date-time field (dates are date-time fields too).
package kd.bos.entity.property;

public class DateTimeProp extends FieldProp {
    private static final long serialVersionUID = 1L;

    public DateTimeProp() {
        this.propertyType = java.util.Date.class;
    }

    protected int timeZoneTransType;
    protected String clientType;

    public int getTimeZoneTransType() { return timeZoneTransType; }

    public String getClientType() { return clientType; }

    @Override
    public String getFilterControlType() { return "date"; }
}
