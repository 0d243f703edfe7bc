// Stand-in for the host platform's kd.bos.metadata.entity.commonfield.CheckBoxField: a designer check-box field.
package kd.bos.metadata.entity.commonfield;

public class CheckBoxField extends Field {
}
