/*
 * Maps the create-stage codes of an event header, in processing order, to constants;
 * getEventStageEnum reads a stored code back.
 */
package kd.fi.v2.fah.constant.enums.event;

/**
 * 事件头的创建阶段 (t_fah_event_header.fcreatestage): 事件头 -> 事件行 -> 分录(XLA) -> 总账凭证.
 * The stage codes rise with the processing order; "3" (CREATING_GL) is the stage that the
 * re-calculation and CDC filters read together with status "2" (success).
 */
public enum FahEventStageEnum {
    /**
     * The declaration order matches the codes, so ordinal() equals the numeric value of the code
     * (CREATING_GL: ordinal 3, code "3").
     */
    CREATING_EVENT_HEAD("0"),
    CREATING_EVENT_LINE("1"),
    CREATING_SL("2"),
    CREATING_GL("3"),
    ;

    private final String stage;

    FahEventStageEnum(String stage) {
        this.stage = stage;
    }

    public String getStage() {
        return stage;
    }

    /** Null for a null or unknown stage code. */
    public static FahEventStageEnum getEventStageEnum(String stage) {
        for (FahEventStageEnum value : values()) {
            // Exact string match: " 3", "03" and null all give null.
            if (value.stage.equals(stage)) {
                return value;
            }
        }
        return null;
    }
}
