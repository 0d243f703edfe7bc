/*
 * Plain holder of one block row written by saveEventBlock: eventId goes to feventid, eventClassId
 * to feventclassid, fieldName and fieldValue to ffieldname and ffieldvalue, and preStatus to
 * ftextfield. All fields start null.
 */
package kd.fi.ai.event.dto;

/**
 * 外部数据阻塞信息（ai_eventblock 一行）：被阻塞的外部数据、前置模型、关联字段及其取值、前置模型须达到的状态
 */
public class AiEventBlockDto {
    /**
     * The id that checkPreEvent later looks up through the eventid field of ai_eventblock.
     */
    private Long eventId;
    private Long eventClassId;
    private String fieldName;
    private String fieldValue;
    private String preStatus;

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }

    public Long getEventClassId() {
        return eventClassId;
    }

    public void setEventClassId(Long eventClassId) {
        this.eventClassId = eventClassId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public String getPreStatus() {
        return preStatus;
    }

    public void setPreStatus(String preStatus) {
        this.preStatus = preStatus;
    }
}
