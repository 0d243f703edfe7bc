/*
 * Holds one validation failure of an event rule: the rule, the field, the message and a log level
 * that defaults to Error.
 */
package kd.fi.v2.fah.dto;

import kd.fi.v2.fah.log.LogLevelEnum;

public class EvtRuleCheckError {

    private String evtRule;

    private String field;  //字段

    private String errorMsg;  //错误信息

    private LogLevelEnum logLevel = LogLevelEnum.Error;
    private boolean isDirectError;

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public LogLevelEnum getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(LogLevelEnum logLevel) {
        this.logLevel = logLevel;
    }

    public EvtRuleCheckError(String evtRule, String errorMsg, boolean isDirectError) {
        this.evtRule = evtRule;
        this.errorMsg = errorMsg;
        this.isDirectError = isDirectError;
    }
    /**
     * Leaves evtRule and field null and isDirectError false, for entries that carry only a level
     * and a message.
     */
    public EvtRuleCheckError(LogLevelEnum logLevel, String errorMsg) {
        this.logLevel = logLevel;
        this.errorMsg = errorMsg;
    }

    public String getEvtRule() {
        return evtRule;
    }

    public void setEvtRule(String evtRule) {
        this.evtRule = evtRule;
    }
    public boolean isDirectError() {
        return isDirectError;
    }

    public void setDirectError(boolean directError) {
        isDirectError = directError;
    }

    /**
     * Returns errorMsg unchanged whatever isDirectError holds; no formatting is applied.
     */
    public String getMsg() {
        return this.errorMsg;
    }
}
