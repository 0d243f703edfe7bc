package kd.fi.v2.fah.log;

/**
 * Log Type
 *
 */
public enum LogType {
    /**
     * Monitor_Log
     */
    Monitor_Log,
    /**
     * DB_Log
     */
    DB_Log,
    /**
     * Progress_Log
     */
    Progress_Log
}
