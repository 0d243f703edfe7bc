/*
 * Gets an entry's price by evaluating its formula, with zero as the default when the formula
 * yields nothing.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import java.math.BigDecimal;

import kd.fi.ai.builder.ISingleTaskContext;

/**
 * 单价: the entry's price, from its expression; no expression gives 0.
 */
public class PriceGetHandle extends FormulaGetHandle<BigDecimal> {

    public PriceGetHandle(ISingleTaskContext taskContext, String priceSet) {
        super(taskContext, priceSet, BigDecimal.ZERO);
    }
}
