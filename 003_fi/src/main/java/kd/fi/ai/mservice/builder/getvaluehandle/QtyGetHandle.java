/*
 * Gets an entry's quantity by evaluating its formula, with zero as the default when the formula
 * yields nothing.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import java.math.BigDecimal;

import kd.fi.ai.builder.ISingleTaskContext;

/**
 * 数量: the entry's quantity, from its expression; no expression gives 0.
 */
public class QtyGetHandle extends FormulaGetHandle<BigDecimal> {

    public QtyGetHandle(ISingleTaskContext taskContext, String quantitySet) {
        super(taskContext, quantitySet, BigDecimal.ZERO);
    }
}
