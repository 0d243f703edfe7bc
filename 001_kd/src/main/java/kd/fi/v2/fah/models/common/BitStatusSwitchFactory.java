/*
 * Hides which switch class callers get: they receive only the interface type. The private
 * constructor stops anyone from creating the factory itself.
 */
package kd.fi.v2.fah.models.common;

import kd.fi.v2.fah.models.common.impl.IntStatusSwitchImpl;

/**
 * 开关状态对象工厂
 */
public class BitStatusSwitchFactory {

    private BitStatusSwitchFactory() {
    }

    /**
     * 默认开关：int存储（31个开关位），初始全部关闭
     */
    public static IBitStatusSwitch<Integer> createDefaultSwitch() {
        return new IntStatusSwitchImpl();
    }
}
