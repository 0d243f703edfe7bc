package kd.fi.v2.fah.models.common;

import java.io.Serializable;

/**
 * 单个对象上开关使用状态的存放逻辑接口; 用于处理多个影响输出结果的条件的状态维护
 * 不同对象的开关定义不一定一致，所以要区分是哪个对象的，需要根据外部的索引来做相对应的校验开关切换控制
 * @param <T> 状态值对象类型
 */
public interface IBitStatusSwitch<T extends Serializable> extends Serializable {

    /**
     * Number of usable switch bits. Valid indexes run from 0 to this count minus one.
     */
    int getSwitchBitCnt();

    /**
     * 第N个开关是否为打开（true按位状态）
     * @param index 开关索引
     * @return True: 使用；False：不使用
     */
    boolean isSwitchOn(int index);

    /**
     * 设定第N个开关为打开或关闭（按位状态）
     * @param index 开关索引
     * @param status 指定值
     * @return 是否为打开状态
     */
    boolean setSwitch(int index, Boolean status);

    /**
     * 将第N下的开关切换为使用状态
     * @param index 开关索引
     * @return 是否为打开状态
     */
    default boolean setSwitch(int index) {
        return setSwitch(index, Boolean.TRUE);
    }

    /**
     * Returns the new state after the flip.
     */
    default boolean flipSwitch(int index) {
        return setSwitch(index, !isSwitchOn(index));
    }

    void flipAllSwitch();

    /**
     * Returns the state before the change, unlike setSwitch, which returns the new state.
     */
    default boolean changeSwitch(int index, boolean status) {
        boolean oldResult = isSwitchOn(index);
        setSwitch(index, status);
        return oldResult;
    }

    /**
     * 重置开关值
     * @param initStatus 初始开关使用状态（true按位状态）
     */
    void resetSwitch(boolean initStatus);

    /**
     * 获取开关状态存放的字符串值
     * @return 状态存放的字符串
     */
    String getSwitchCodeString();

    /**
     * 导入开关状态存放的字符串值
     * @param switchCodeString 状态存放的字符串
     */
    void importSwitchCode(String switchCodeString);

    T getSwitchValue();

    void setSwitchValue(T switchValue);

}
