/*
 * Serializable holder that pairs a bill type with the number of its booked-date field and a
 * formula string.
 */
package kd.fi.v2.fah.dto;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class BillBookedDateUpdateInfo implements Serializable {
    private String billType;
    private String bookedDateFieldNum;
    private String formula;

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getBookedDateFieldNum() {
        return bookedDateFieldNum;
    }

    public void setBookedDateFieldNum(String bookedDateFieldNum) {
        this.bookedDateFieldNum = bookedDateFieldNum;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    @Override
    public String toString() {
        // Rendered through fastjson, which reads the getters and by default leaves out null
        // properties.
        return JSON.toJSONString(this);
    }
}
