/*
 * Indexes registration bill types by their bill type code and answers lookups of a type's enabled
 * statuses and register field codes.
 */
package kd.fi.v2.fah.models.register;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 描述: 登记单配置
 * <br/>
 * <br/>
 */
public class RegisterBillTypeCollection
        implements Serializable {

    /**
     * Created lazily on the first add, so it stays null until then unless it is set directly.
     */
    private Map<String, RegisterBillType> regBillTypes;

    /**
     * Rejects null with false. A second type with the same code replaces the first, and the call
     * still returns true.
     */
    public boolean addRegisterBillType(RegisterBillType billType) {
        if (billType == null) {
            return false;
        }
        if (regBillTypes == null) {
            regBillTypes = new HashMap<>(4);
        }
        regBillTypes.put(billType.getBillType(), billType);
        return true;
    }

    public RegisterBillType getRegisterBillType(String billNum) {
        return regBillTypes != null ? regBillTypes.get(billNum) : null;
    }

    public Set<String> getEnabledBillStatus(String billNum) {
        RegisterBillType billType = getRegisterBillType(billNum);
        // An unknown code gives an immutable empty set, but a known type whose status set was
        // never set gives null.
        return billType != null ? billType.enabledBillStatus : Collections.emptySet();
    }

    public String[] getRegisterFieldNumbers(String billNum) {
        RegisterBillType billType = getRegisterBillType(billNum);
        // Unlike the status lookup, an unknown code gives null here.
        return billType != null ? billType.getRegisterFieldNumbers() : null;
    }

    public Map<String, RegisterBillType> getRegBillTypes() {
        return regBillTypes;
    }

    public void setRegBillTypes(Map<String, RegisterBillType> regBillTypes) {
        this.regBillTypes = regBillTypes;
    }
}
