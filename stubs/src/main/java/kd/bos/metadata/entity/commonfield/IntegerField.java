// Stand-in for the host platform's kd.bos.metadata.entity.commonfield.IntegerField: a designer integer field.
package kd.bos.metadata.entity.commonfield;

public class IntegerField extends DecimalField {
}
