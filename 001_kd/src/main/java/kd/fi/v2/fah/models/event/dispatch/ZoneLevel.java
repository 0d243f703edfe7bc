package kd.fi.v2.fah.models.event.dispatch;

/**
 * 分派值区间所在的单据层级
 */
public enum ZoneLevel {
    /** 单据头 */
    BILL_HEAD,
    /** 分录 */
    ENTRY,
    /** 子分录 */
    SUB_ENTRY
}
