// Stand-in for the host platform's kd.bos.form.field.DateTimeEdit: a date-and-time field.
package kd.bos.form.field;

public class DateTimeEdit extends DateEdit {
}
