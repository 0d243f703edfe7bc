/*
 * Describes a bill type used for registration: the bill type code, kept in the inherited number
 * field, the set of enabled bill statuses, and an array of register field codes read by position.
 * clone builds a copy with its own status set and field array.
 */
package kd.fi.v2.fah.models.register;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import kd.fi.v2.fah.models.modeling.base.BasePropModelCfg;

/**
 * 描述: 登记单单据类型
 * <br/>
 * <br/>
 */
public class RegisterBillType
        extends BasePropModelCfg {

    /**
     * These are positions in registerFieldNumbers, where slot 0 holds the organization field code
     * and slot 1 the date field code. They are static but not final, so assigning one changes the
     * position for every instance.
     */
    public static int IDX_Org_Field = 0, IDX_Date_Field = 1;

    //启用的单据状态
    protected Set<String> enabledBillStatus;

    //登记字段编码，按 IDX_Org_Field / IDX_Date_Field 下标取值
    protected String[] registerFieldNumbers;

    public RegisterBillType() {
    }

    public RegisterBillType(Long id, String billType) {
        super(id, billType, null);
    }

    /**
     * Indexes registerFieldNumbers directly, so an unset array or an index outside its length
     * throws.
     */
    public String getRegisterFieldName(int idx) {
        return registerFieldNumbers[idx];
    }

    /**
     * The bill type is the inherited number field, and this getter and setter pair is excluded
     * from fastjson and Jackson output.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBillType() {
        return number;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public void setBillType(String billType) {
        this.number = billType;
    }

    public Set<String> getEnabledBillStatus() {
        return enabledBillStatus;
    }

    public void setEnabledBillStatus(Set<String> enabledBillStatus) {
        this.enabledBillStatus = enabledBillStatus;
    }

    public String[] getRegisterFieldNumbers() {
        return registerFieldNumbers;
    }

    public void setRegisterFieldNumbers(String[] registerFieldNumbers) {
        this.registerFieldNumbers = registerFieldNumbers;
    }

    @Override
    public RegisterBillType clone() {
        RegisterBillType newCopy = new RegisterBillType(id, number);
        newCopy.setEnabledBillStatus(new HashSet<>(enabledBillStatus));
        newCopy.setRegisterFieldNumbers(Arrays.copyOf(registerFieldNumbers, registerFieldNumbers.length));
        return newCopy;
    }
}
