// Stand-in for the host platform's kd.bos.service.upgrade.UpgradeResult: outcome of an upgrade step.
package kd.bos.service.upgrade;

import java.io.Serializable;

public class UpgradeResult implements Serializable {
    private boolean success = true;
    private String errorInfo;

    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }
    public String getErrorInfo() { return errorInfo; }
    public void setErrorInfo(String errorInfo) { this.errorInfo = errorInfo; }
}
