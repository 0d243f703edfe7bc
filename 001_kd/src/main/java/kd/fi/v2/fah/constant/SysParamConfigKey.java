/*
 * Holds the names under which system parameters are looked up; the class only carries constants
 * and cannot be instantiated.
 */
package kd.fi.v2.fah.constant;

/**
 * Keys of the accounting hub's system parameters (read through SysParamConfig).
 */
public class SysParamConfigKey {

    /** "true" (default): business orgs are filtered by the platform's org functions; "false": by a plain query */
    public static final String ORG_UNIT_QUERY_BY_BOS = "fah.orgUnit.query.by.bos";

    private SysParamConfigKey() {
    }
}
