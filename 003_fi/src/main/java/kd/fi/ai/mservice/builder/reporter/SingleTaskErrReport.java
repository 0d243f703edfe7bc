/*
 * Serializable holder of one map from source bill id to its error ReportHeader; the map starts
 * empty and is handed out live for callers to fill.
 */
package kd.fi.ai.mservice.builder.reporter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The error report headers of one build task, keyed by source bill id; shared between tasks through the cache.
 */
public class SingleTaskErrReport implements Serializable {
    private static final long serialVersionUID = 1L;

    private Map<Object, ReportHeader> errorReports = new HashMap<>();

    public Map<Object, ReportHeader> getErrorReports() {
        return errorReports;
    }
}
