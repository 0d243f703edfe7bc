/*
 * Carries the outcome of a balance initialization run: a log number, a status code, an exception
 * flag with message, and a list of detail messages. It is Serializable, so it can be passed or
 * stored as a whole. Status starts as "1", and both setExceptionMessage and addDetailMessageCol
 * switch it to "2".
 */
package kd.fi.vla.fah.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FahInitBalanceResult implements Serializable {

    private String logNo;

    private String status = "1";

    private Boolean isexception = false;

    private String exceptionMessage;

    private List<String> detailMessageCol = new ArrayList<>();

    public FahInitBalanceResult() {
    }

    public FahInitBalanceResult(String logNo) {
        this.logNo = logNo;
    }

    public String getLogNo() {
        // A value up to 30 characters is returned unchanged; anything longer is cut to its first
        // 19 characters, so a 32-character log number yields 19.
        return logNo.length() > 30 ? logNo.substring(0, 19) : logNo;
    }

    public void setLogNo(String logNo) {
        this.logNo = logNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Boolean getIsexception() {
        return isexception;
    }

    public void setIsexception(Boolean isexception) {
        this.isexception = isexception;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    // 截取异常信息的前50个字符
    public String getShortExceptionMessage() {
        return exceptionMessage != null && exceptionMessage.length() > 50 ? exceptionMessage.substring(0, 50) : exceptionMessage;
    }

    /**
     * Setting a message, even a null one, also marks the result as failed: status becomes "2" and
     * the exception flag true.
     */
    public void setExceptionMessage(String exceptionMessage) {
        this.status = "2";
        this.isexception = true;
        this.exceptionMessage = exceptionMessage;
    }

    public List<String> getDetailMessageCol() {
        return detailMessageCol;
    }

    public void setDetailMessageCol(List<String> detailMessageCol) {
        this.detailMessageCol = detailMessageCol;
    }

    /**
     * Any detail message switches status to "2" but leaves the exception flag and message as they
     * were.
     */
    public void addDetailMessageCol(String errorMessage) {
        this.status = "2";
        detailMessageCol.add(errorMessage);
    }
}
