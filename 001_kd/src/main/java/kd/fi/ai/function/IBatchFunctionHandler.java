package kd.fi.ai.function;

import java.util.Map;
import java.util.Set;

/**
 * Evaluates all calls of one batch function at once (e.g. one query for many arguments).
 * Handlers are found through java.util.ServiceLoader.
 */
public interface IBatchFunctionHandler {

    /** Name of the function this handler evaluates, matched without regard to case. */
    String getName();

    /** Value of each call; calls left out keep their value. */
    Map<Function, Object> execute(Set<Function> functions);
}
