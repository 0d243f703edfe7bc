/*
 * Holds one batch-function call as a value object and finds the handler for its name. Handlers are
 * found once, on first use, through ServiceLoader. They are kept in a static map keyed by the
 * upper-case name, so lookups ignore case. isBosBatchFunction works apart from the map and reads
 * the comma-separated name list from the system parameter on every call. equals and hashCode cover
 * the name, the arguments and the inner-function flag, so equal calls collapse into one in the set
 * handed to a handler.
 */
package kd.fi.ai.function;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.ServiceLoader;
import java.util.Set;

import kd.fi.ai.util.SysParamConfig;

/**
 * One call of a batch function in a template formula: the function name and its evaluated
 * arguments. Equal calls share one value in the task's batch results, so equality is by name
 * and arguments.
 */
public class Function implements Serializable {

    private static final long serialVersionUID = 1L;

    /** ai_sysparam key listing (comma separated) the platform's batch functions. */
    public static final String BOS_BATCH_FUNCTIONS = "bosBatchFunctions";

    /**
     * Filled once by getHandlers; volatile, so a thread that sees it non-null also sees the whole
     * map.
     */
    private static volatile Map<String, IBatchFunctionHandler> handlers;

    private final String name;
    private final List<Object> params;
    private final boolean hasInnerFunction;

    public Function(String name, List<Object> params, boolean hasInnerFunction) {
        this.name = name;
        // Copied, so later changes to the caller's list cannot alter the equality or hash of a
        // call already used as a key.
        this.params = params == null ? Collections.emptyList() : new ArrayList<>(params);
        this.hasInnerFunction = hasInnerFunction;
    }

    public String getName() {
        return name;
    }

    public List<Object> getParams() {
        return Collections.unmodifiableList(params);
    }

    /** True when an argument is itself a function call, so the value cannot be batched. */
    public boolean isHasInnerFunction() {
        return hasInnerFunction;
    }

    public static boolean isBatchFunction(String name) {
        return name != null && getHandlers().containsKey(name.toUpperCase(Locale.ROOT));
    }

    public static boolean isBosBatchFunction(String name) {
        if (name == null) {
            return false;
        }
        String names = SysParamConfig.get(BOS_BATCH_FUNCTIONS, "");
        Set<String> set = new HashSet<>();
        // Names are trimmed and upper-cased, so " abs ,Sum" yields ABS and SUM.
        for (String s : names.split(",")) {
            set.add(s.trim().toUpperCase(Locale.ROOT));
        }
        return set.contains(name.toUpperCase(Locale.ROOT));
    }

    /**
     * @throws IllegalArgumentException when no handler evaluates the named function
     */
    public static IBatchFunctionHandler getBatchFunctionHandler(String name) {
        IBatchFunctionHandler handler = name == null ? null : getHandlers().get(name.toUpperCase(Locale.ROOT));
        if (handler == null) {
            throw new IllegalArgumentException("No batch function handler for " + name);
        }
        return handler;
    }

    private static Map<String, IBatchFunctionHandler> getHandlers() {
        if (handlers == null) {
            // Double-checked: only the first thread to take the lock runs ServiceLoader, and later
            // threads read the stored map. If two handlers report the same name, the one loaded
            // later replaces the earlier one.
            synchronized (Function.class) {
                if (handlers == null) {
                    Map<String, IBatchFunctionHandler> map = new HashMap<>();
                    for (IBatchFunctionHandler h : ServiceLoader.load(IBatchFunctionHandler.class)) {
                        map.put(h.getName().toUpperCase(Locale.ROOT), h);
                    }
                    // Published only once full, so no reader sees a half-filled map.
                    handlers = map;
                }
            }
        }
        return handlers;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Function)) {
            return false;
        }
        Function f = (Function) o;
        // deepEquals compares array arguments by content, so two calls whose array arguments hold
        // equal values are equal.
        return hasInnerFunction == f.hasInnerFunction && Objects.equals(name, f.name)
                && Arrays.deepEquals(params.toArray(), f.params.toArray());
    }

    @Override
    public int hashCode() {
        // deepHashCode matches deepEquals, so calls that are equal above also hash alike.
        return Objects.hash(name, Arrays.deepHashCode(params.toArray()), hasInnerFunction);
    }

    @Override
    public String toString() {
        return name + params;
    }
}
