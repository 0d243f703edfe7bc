/*
 * Maps four voucher push states to the integer codes 0, 1, 2 and 9 and back, from an int via
 * getEnum or from any object via parse.
 */
package kd.fi.v2.fah.constant.enums.xla;

import kd.fi.v2.fah.converters.common.ObjectConverterFactory;

/**
 * 会计事件单-凭证状态
 */
public enum  FahXLAVoucherStatusEnum {
    //待推送状态,还未生成凭证
    WAIT_PUSH(0),
    //生成凭证成功
    PUSH_SUCCESS(1),
    //无需生成凭证
    NO_NEED_PUSH(2),
    //生成凭证失败
    PUSH_FAILED(9);

    private final int value;

    FahXLAVoucherStatusEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static FahXLAVoucherStatusEnum getEnum(int value) {
        // Codes 3 to 8 and any other int hit the default case and return null.
        switch (value) {
            case 0:
                return WAIT_PUSH;
            case 1:
                return PUSH_SUCCESS;
            case 2:
                return NO_NEED_PUSH;
            case 9:
                return PUSH_FAILED;
            default:
                return null;
        }
    }
    public String getStrValue() {
        return String.valueOf(value);
    }
    public static FahXLAVoucherStatusEnum parse(Object value) {
        // The fallback -1 matches no case, so it also yields null.
        return getEnum(ObjectConverterFactory.getInteger(value, -1));
    }
}
