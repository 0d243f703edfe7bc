/*
 * Mutable collector of a template's planning failures for a fixed list of bills, with separate
 * message maps by bill and by book. The build flag starts true and is cleared by any template
 * message or set directly.
 */
package kd.fi.ai;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Why a voucher template could not be planned for bills: a message for the whole template, per
 * bill and per book. A template given a template message (none for a template that does not apply)
 * is not built; else it stays buildable until every book of it failed.
 */
public class BuildSchemaErrorCode {
    private final Long templateid;
    private final List<Long> billIds;
    private String templateErrorMessage;
    private final Map<Long, Object> billErrorMessage = new HashMap<>();
    private final Map<Long, Object> bookErrorMessage = new HashMap<>();
    /**
     * The flag stays TRUE until setTemplateErrorMessage or setBuildStatus changes it.
     */
    private Boolean buildStatus = Boolean.TRUE;

    public BuildSchemaErrorCode(Long templateid, List<Long> billIds) {
        this.templateid = templateid;
        this.billIds = billIds;
    }

    public Long getTemplateid() {
        return templateid;
    }

    public List<Long> getBillIds() {
        return billIds;
    }

    public String getTemplateErrorMessage() {
        return templateErrorMessage;
    }

    public void setTemplateErrorMessage(String templateErrorMessage) {
        this.templateErrorMessage = templateErrorMessage;
        // Any call, even with a null message, marks the template as not buildable.
        this.buildStatus = Boolean.FALSE;
    }

    /** Message by bill id. */
    public Map<Long, Object> getBillErrorMessage() {
        // The live map is returned, so callers add bill messages to it directly.
        return billErrorMessage;
    }

    /** Message by book id. */
    public Map<Long, Object> getBookErrorMessage() {
        // The live map is returned as well. Nothing here ties its contents to the build flag,
        // which changes only through the two setters.
        return bookErrorMessage;
    }

    public Boolean getBuildStatus() {
        return buildStatus;
    }

    public void setBuildStatus(Boolean buildStatus) {
        this.buildStatus = buildStatus;
    }
}
