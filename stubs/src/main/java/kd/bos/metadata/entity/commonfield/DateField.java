// Stand-in for the host platform's kd.bos.metadata.entity.commonfield.DateField: a designer date field.
package kd.bos.metadata.entity.commonfield;

public class DateField extends Field {
}
