/*
 * Holds one validation failure found while checking an accounting rule: the rule, accounting
 * purpose, event line type, field and message, plus a log level that starts at Error. The
 * three-argument constructor stores a ready-made message. The five-argument constructor fills the
 * parts that getMsg later formats into a localized sentence.
 */
package kd.fi.v2.fah.dto;

import kd.bos.dataentity.resource.ResManager;
import kd.fi.v2.fah.log.LogLevelEnum;

public class AcctRuleCheckError {
    private String acctRule;  //核算规则

    private String accountPurpose;  //核算目的

    private String evtType;   //事件行类型

    private String field;  //字段

    private String errorMsg;  //错误信息

    private LogLevelEnum logLevel = LogLevelEnum.Error;

    /**
     * When true, getMsg returns errorMsg as stored and ignores the other parts.
     */
    private boolean isDirectError;


    public String getAcctRule() {
        return acctRule;
    }

    public void setAcctRule(String acctRule) {
        this.acctRule = acctRule;
    }

    public String getAccountPurpose() {
        return accountPurpose;
    }

    public void setAccountPurpose(String accountPurpose) {
        this.accountPurpose = accountPurpose;
    }

    public String getEvtType() {
        return evtType;
    }

    public void setEvtType(String evtType) {
        this.evtType = evtType;
    }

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

    public boolean isDirectError() {
        return isDirectError;
    }

    public AcctRuleCheckError(String acctRule, String errorMsg, boolean isDirectError) {
        this.acctRule = acctRule;
        this.errorMsg = errorMsg;
        this.isDirectError = isDirectError;
    }

    public void setDirectError(boolean directError) {
        isDirectError = directError;
    }

    /**
     * Leaves every part null and isDirectError false, so getMsg uses the common-information
     * template until the parts are set.
     */
    public AcctRuleCheckError() {
    }

    public AcctRuleCheckError(String acctRule, String accountPurpose, String evtType, String field, String errorMsg) {
        this.acctRule = acctRule;
        this.accountPurpose = accountPurpose;
        this.evtType = evtType;
        this.field = field;
        this.errorMsg = errorMsg;
    }

    public String getMsg() {
        if (isDirectError) {
            return errorMsg;
        }
        String msg;
        // A null evtType means the field is a common-information field, so the template without an
        // event line type is used. For example, rule R1, purpose P1, field F1 and message M fill
        // the four placeholders of AcctRuleCheckError_1.
        if(null == evtType) {
            msg = ResManager.loadKDString("核算规则【%1$s】-核算目的【%2$s】-公共信息字段【%3$s】校验未通过：%4$s", "AcctRuleCheckError_1", "fi-ai-common",
                new Object[] { this.acctRule, this.accountPurpose, this.field, this.errorMsg });
        }else {
            // Otherwise all five parts fill AcctRuleCheckError_2, in the order rule, purpose,
            // event line type, field, message.
            msg = ResManager.loadKDString("核算规则【%1$s】-核算目的【%2$s】-事件行类型【%3$s】的字段【%4$s】校验未通过：%5$s", "AcctRuleCheckError_2", "fi-ai-common",
                new Object[] { this.acctRule, this.accountPurpose, this.evtType, this.field, this.errorMsg });
        }
        return msg;
    }
}
