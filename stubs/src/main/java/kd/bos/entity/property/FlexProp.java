// Stand-in for the host platform's kd.bos.entity.property.FlexProp: a flexible (auxiliary dimension) field.
package kd.bos.entity.property;

public class FlexProp extends BasedataProp {
    private static final long serialVersionUID = 1L;
}
