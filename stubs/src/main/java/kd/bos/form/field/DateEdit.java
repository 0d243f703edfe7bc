// Stand-in for the host platform's kd.bos.form.field.DateEdit: a date field with an allowed range.
package kd.bos.form.field;

import java.util.Date;

public class DateEdit extends FieldEdit {
    private Date minDate, maxDate;
    public void setMinDate(Date d) { minDate = d; send("minDate", d); }
    public void setMaxDate(Date d) { maxDate = d; send("maxDate", d); }
    public Date getMinDate() { return minDate; }
    public Date getMaxDate() { return maxDate; }
}
