/*
 * Writes the caller's measurements as one info-level line tagged [POA]; the class keeps no state,
 * and its private constructor leaves the static output method as the only entry point.
 */
package kd.fi.v2.fah.log;

import java.util.Map;

import kd.bos.logging.Log;

/**
 * Writes one feature-monitoring line (feature code, data count, cost in ms, bill type and extra
 * values) to the given log, for performance analysis.
 */
public class FahPoaFeatureMonitor {

    private FahPoaFeatureMonitor() {
    }

    public static void output(Log log, String featureCode, int dataCount, long cost, String billType, Map<String, String> vars) {
        log.info(String.format("[POA] feature=%s count=%d cost=%dms billType=%s vars=%s", featureCode, dataCount, cost,
            billType, vars));
    }
}
