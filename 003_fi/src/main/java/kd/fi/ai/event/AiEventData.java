/*
 * Carries one external data record between the ai_event query and the dataset builder. Number and
 * org are copied from the record's columns. data_tag holds the raw JSON text, which is parsed
 * later, one field value per key.
 */
package kd.fi.ai.event;

/**
 * One external data record handed to a check: its number, organization and data (data_tag, JSON
 * of the field values keyed by field number).
 */
public class AiEventData {
    private String number;
    private Long orgId;
    private String data_tag;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getData_tag() {
        return data_tag;
    }

    public void setData_tag(String data_tag) {
        this.data_tag = data_tag;
    }
}
