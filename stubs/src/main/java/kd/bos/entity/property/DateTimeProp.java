// Stand-in for the host platform's kd.bos.entity.property.DateTimeProp: a date-time field.
package kd.bos.entity.property;

public class DateTimeProp extends DateProp {
    private static final long serialVersionUID = 1L;

    public DateTimeProp() {
        this.propertyType = java.util.Date.class;
    }

    protected int timeZoneTransType;
    protected String clientType;

    public int getTimeZoneTransType() { return timeZoneTransType; }

    public String getClientType() { return clientType; }
}
