/*
 * Lists three voucher-entry ordering rules, each with a fixed integer code from 1 to 3 exposed
 * through getValue.
 */
package kd.fi.ai.builder;

import kd.sdk.annotation.SdkDeprecated;

/**
 * 凭证分录次序规范。
 */
@SdkDeprecated
public enum VCHEntryOrder {

    //按模板顺序
    TemplateOrder(1),

    //首借，即第一个借方分录在前
    FirstDebit(2),

    //保持原分录顺序
    OriginalOrder(3);

    private int value;

    VCHEntryOrder(int value) {

        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
