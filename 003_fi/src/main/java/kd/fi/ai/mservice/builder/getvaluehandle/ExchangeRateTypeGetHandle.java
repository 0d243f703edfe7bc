/*
 * Reads the exchange rate table from the given source field, with a null default. The name is
 * passed to SourceFieldGetHandle with no logic of its own.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import kd.fi.ai.builder.ISingleTaskContext;

/**
 * 汇率类型: the exchange rate table of the entry, from the given field; with no field the book's
 * rate table is used (no value here).
 */
public class ExchangeRateTypeGetHandle extends SourceFieldGetHandle<Object> {

    public ExchangeRateTypeGetHandle(ISingleTaskContext taskContext, String propName) {
        super(taskContext, propName, null);
    }
}
