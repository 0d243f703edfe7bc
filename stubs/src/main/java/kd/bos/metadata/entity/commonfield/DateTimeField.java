// Stand-in for the host platform's kd.bos.metadata.entity.commonfield.DateTimeField: a designer date-time field.
package kd.bos.metadata.entity.commonfield;

public class DateTimeField extends DateField {
}
