// Stand-in for the host platform's kd.bos.entity.property.CurrencyProp: a field referencing a currency.
package kd.bos.entity.property;

public class CurrencyProp extends BasedataProp {
    private static final long serialVersionUID = 1L;
}
