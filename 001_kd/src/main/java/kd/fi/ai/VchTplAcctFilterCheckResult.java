/*
 * Mutable result that starts as passed with an empty message. A checker turns pass off and sets
 * the text, so an untouched object means no fault was found.
 */
package kd.fi.ai;

/**
 * Result of VchTplAcctFilter.check(): passed unless a row is faulty, with the faults as text.
 */
public class VchTplAcctFilterCheckResult {

    private boolean pass = true;
    private String message = "";

    public boolean isPass() {
        return pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
