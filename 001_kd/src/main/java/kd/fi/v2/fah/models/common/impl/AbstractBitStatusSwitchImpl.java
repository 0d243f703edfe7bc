/*
 * Supplies storage and identity for bit switches: one value of type T holds all the bits, and
 * subclasses read and write single bits in it. Two switches are equal only when they are the same
 * class with equal values, and hashCode follows the value alone.
 */
package kd.fi.v2.fah.models.common.impl;

import java.io.Serializable;
import java.util.Objects;
import kd.fi.v2.fah.models.common.IBitStatusSwitch;

/**
 * 开关状态的公共部分：持有状态值，子类按位实现开关读写
 *
 * @param <T> 状态值类型（Integer、Long）
 */
public abstract class AbstractBitStatusSwitchImpl<T extends Serializable> implements IBitStatusSwitch<T> {
    private static final long serialVersionUID = 1L;

    /**
     * Null until a value is set; equals and hashCode go through Objects, so a null value is
     * handled there.
     */
    protected T switchValue;

    @Override
    public T getSwitchValue() {
        return switchValue;
    }

    @Override
    public void setSwitchValue(T switchValue) {
        this.switchValue = switchValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class check, so switches of two different subclasses never compare equal, even
        // when their values print the same.
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(switchValue, ((AbstractBitStatusSwitchImpl<?>) o).switchValue);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(switchValue);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + switchValue + "}";
    }
}
