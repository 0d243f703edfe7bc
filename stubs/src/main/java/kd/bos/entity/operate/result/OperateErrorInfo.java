// Stand-in for the host platform's kd.bos.entity.operate.result.OperateErrorInfo: an error row with code and custom infos.
package kd.bos.entity.operate.result;

import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.entity.validate.ErrorLevel;

public class OperateErrorInfo extends OperateInfo {
    private static final long serialVersionUID = 1L;
    protected String errorCode;
    protected Map<String, Object> errorCustInfos = new LinkedHashMap<>();

    public OperateErrorInfo() {
    }

    public OperateErrorInfo(String errorCode, ErrorLevel level, Object pkValue) {
        this.errorCode = errorCode;
        this.level = level;
        this.pkValue = pkValue;
    }

    public String getErrorCode() { return errorCode; }
    public void setErrorCode(String errorCode) { this.errorCode = errorCode; }
    public Map<String, Object> getErrorCustInfos() { return errorCustInfos; }
    public void setErrorCustInfos(Map<String, Object> errorCustInfos) { this.errorCustInfos = errorCustInfos; }
}
