/*
 * Keeps up to 31 switches as the bits of an Integer switchValue, with bit i being switch i, and
 * saves the state as its decimal string; flipAllSwitch and resetSwitch never set the sign bit.
 */
package kd.fi.v2.fah.models.common.impl;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

public class IntStatusSwitchImpl extends AbstractBitStatusSwitchImpl<Integer> {
    private static final long serialVersionUID = -7920897420887561457L;

    public IntStatusSwitchImpl() {
        this.switchValue = 0;
    }

    @Override
    public boolean isSwitchOn(int index) {
        // Masks bit index; e.g. switchValue 5 (binary 101) is on for indexes 0 and 2 and off for
        // 1.
        return (( switchValue & (1 << index)) >= 1);
    }

    @Override
    public boolean setSwitch(int index, Boolean status) {
        // A null status counts as off: the bit is cleared and false is returned.
        if (status != null && status) {
            switchValue |= (1 << index);
            return true;
        } else {
            switchValue &= ~(1 << index);
            return false;
        }
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public void flipAllSwitch() {
        // Inverts all bits, then drops the sign bit; e.g. 5 becomes 0x7FFFFFFA.
        switchValue = (~switchValue & 0x7FFFFFFF);
    }

    @Override
    public void resetSwitch(boolean initStatus) {
        // Integer.MAX_VALUE turns on bits 0 to 30.
        switchValue = initStatus ? Integer.MAX_VALUE: 0;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getSwitchCodeString() {
        return Integer.toString(switchValue);
    }

    @Override
    public void importSwitchCode(String switchCodeString) {
        switchValue = Integer.parseInt(switchCodeString);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public int getSwitchBitCnt() {
        return 31;
    }

}
