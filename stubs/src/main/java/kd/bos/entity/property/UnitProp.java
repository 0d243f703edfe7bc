// Stand-in for the host platform's kd.bos.entity.property.UnitProp: a field referencing a measuring unit.
package kd.bos.entity.property;

public class UnitProp extends BasedataProp {
    private static final long serialVersionUID = 1L;
}
