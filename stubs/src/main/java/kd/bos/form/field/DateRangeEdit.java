// Stand-in for the host platform's kd.bos.form.field.DateRangeEdit: a date range (start and end date fields).
package kd.bos.form.field;

public class DateRangeEdit extends FieldEdit {
    private String startDateFieldKey, endDateFieldKey;
    public String getStartDateFieldKey() { return startDateFieldKey != null ? startDateFieldKey : key + "_startdate"; }
    public void setStartDateFieldKey(String k) { startDateFieldKey = k; }
    public String getEndDateFieldKey() { return endDateFieldKey != null ? endDateFieldKey : key + "_enddate"; }
    public void setEndDateFieldKey(String k) { endDateFieldKey = k; }
}
