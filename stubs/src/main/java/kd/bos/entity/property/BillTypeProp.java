// Stand-in for the host platform's kd.bos.entity.property.BillTypeProp: a field referencing a bill type.
package kd.bos.entity.property;

public class BillTypeProp extends BasedataProp {
    private static final long serialVersionUID = 1L;
}
