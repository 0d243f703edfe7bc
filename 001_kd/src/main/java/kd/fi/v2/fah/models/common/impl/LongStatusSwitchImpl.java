/*
 * Keeps up to 63 switches as the bits of a Long switchValue, with bit i being switch i, and saves
 * the state as its decimal string; flipAllSwitch and resetSwitch never set the sign bit.
 */
package kd.fi.v2.fah.models.common.impl;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

public class LongStatusSwitchImpl extends AbstractBitStatusSwitchImpl<Long> {
    private static final long serialVersionUID = -7920897420887561457L;

    public LongStatusSwitchImpl() {
        this.switchValue = 0L;
    }

    @Override
    public boolean isSwitchOn(int index) {
        // Uses 1L so the shift reaches bits 32 to 62; e.g. switchValue 6 (binary 110) is on for
        // indexes 1 and 2.
        return (( switchValue & (1L << index)) >= 1L);
    }

    @Override
    public boolean setSwitch(int index, Boolean status) {
        // A null status counts as off; the Boolean constants are unboxed to the primitive return
        // type.
        if (status != null && status) {
            switchValue |= (1L << index);
            return Boolean.TRUE;
        } else {
            switchValue &= ~(1L << index);
            return Boolean.FALSE;
        }
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public void flipAllSwitch() {
        // Inverts all bits, then drops the sign bit; e.g. 5 becomes 0x7FFFFFFFFFFFFFFA.
        switchValue = (~switchValue & 0x7FFFFFFFFFFFFFFFL);
    }

    @Override
    public void resetSwitch(boolean initStatus) {
        switchValue = initStatus ? Long.MAX_VALUE: 0L;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getSwitchCodeString() {
        return Long.toString(switchValue);
    }

    @Override
    public void importSwitchCode(String switchCodeString) {
        // Long.parseLong throws NumberFormatException for text that is not a decimal long.
        switchValue = Long.parseLong(switchCodeString);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public int getSwitchBitCnt() {
        return 63;
    }

}
