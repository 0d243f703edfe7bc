/*
 * Maps the two value-setting entries of the event-rule form to their entry keys.
 */
package kd.fi.v2.fah.constant.enums.event;

/**
 * 事件规则分录: the entries of the event-rule form (fah_evt_gen_rule) that hold value settings,
 * by their entry key.
 */
public enum EventEntryEnum {
    /** Event lines (amount, currency, condition). */
    LINE("evtrule_line"),
    /** Dimension extraction of a line (custom values). */
    DIM("dimextract");

    private final String number;

    EventEntryEnum(String number) {
        this.number = number;
    }

    /**
     * Returns the entry key as it appears on the form, for example "dimextract" for DIM.
     */
    public String getNumber() {
        return number;
    }
}
