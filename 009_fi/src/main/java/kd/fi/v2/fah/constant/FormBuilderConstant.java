/*
 * Holds only String constants, with no state or behavior; the private constructor prevents
 * instances.
 */
package kd.fi.v2.fah.constant;

/**
 * Ids of the application nodes that the event-class (form builder) bills hang under: the finance
 * cloud and, inside it, the accounting-event library application. fah_regbill.srcapp holds
 * BIZ_APP_ID for bills registered from event classes.
 */
public final class FormBuilderConstant {

    /** 财务云 */
    public static final String CLOUD_FI_ID = "fi_cloud";

    /** 会计事件库 (应用) */
    public static final String BIZ_APP_ID = "fah_eventlib";

    private FormBuilderConstant() {
    }
}
