// Stand-in for the host platform's kd.bos.entity.property.MulComboProp: a multi-select drop-down field (values joined by commas).
package kd.bos.entity.property;

public class MulComboProp extends ComboProp {
    private static final long serialVersionUID = 1L;
}
