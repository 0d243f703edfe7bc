// Stand-in for the host platform's kd.bos.metadata.entity.commonfield.MulComboField: a designer multi-select drop-down field.
package kd.bos.metadata.entity.commonfield;

public class MulComboField extends ComboField {
}
