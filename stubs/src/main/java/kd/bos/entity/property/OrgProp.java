// Stand-in for the host platform's kd.bos.entity.property.OrgProp: a field referencing an organisation.
package kd.bos.entity.property;

public class OrgProp extends BasedataProp {
    private static final long serialVersionUID = 1L;
}
