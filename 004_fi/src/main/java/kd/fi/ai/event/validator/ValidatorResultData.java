/*
 * Starts as passed with no message; a check sets status false and a message only when it fails.
 */
package kd.fi.ai.event.validator;

/**
 * 校验结果：是否通过及不通过时的提示
 */
public class ValidatorResultData {
    private boolean status = true;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
