/*
 * Both lookups return the platform's FunctionTypes.get(), so all editors and formula evaluation
 * share one function set.
 */
package kd.fi.ai.function;

import kd.bos.entity.function.FunctionTypes;

/**
 * The functions offered by the expression editors of voucher templates and accounting rules
 * (field formulas, conditions, booked-date rules) and used to evaluate those formulas.
 */
public final class DapFunctionTypes {

    private DapFunctionTypes() {
    }

    /** The functions for formulas on bill fields. */
    public static FunctionTypes get() {
        // Delegates straight to the platform; nothing is added or filtered here.
        return FunctionTypes.get();
    }

    /**
     * The functions for the given kind of source: "event" for event classes, "type" for bill
     * types. Both get the same set of functions; null or another kind also gets it.
     */
    public static FunctionTypes get(String type) {
        return get();
    }
}
