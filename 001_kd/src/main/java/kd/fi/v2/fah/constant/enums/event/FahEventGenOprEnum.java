/*
 * Lists the operations that event generation can run. Each operation has a string code, a flag
 * that tells whether the general ledger must also be handled, and a multi-language description.
 * byCode resolves a code and rejects unknown ones.
 */
package kd.fi.v2.fah.constant.enums.event;

import java.util.Objects;

import kd.fi.ai.enums.MultiLangEnumBridge;

public enum FahEventGenOprEnum{

    CREATE_EVENT("1", false,
            new MultiLangEnumBridge("创建最终事件", "FahEventGenOprEnum_1", "fi-ai-common")),
    DELIVER_GL("2", true,
            new MultiLangEnumBridge("仅传总账", "FahEventGenOprEnum_3", "fi-ai-common")),
    CREATE_EVENT_DELIVER_GL("3", true,
            new MultiLangEnumBridge("创建最终事件并传总账", "FahEventGenOprEnum_2", "fi-ai-common")),
    CREATE_TMP_EVENT("4", false,
            new MultiLangEnumBridge("创建暂存事件", "FahEventGenOprEnum_4", "fi-ai-common")),
    PREVIEW_INTERFACE_VOUCHER("5", true,
            new MultiLangEnumBridge("预览接口凭证", "FahEventGenOprEnum_6", "fi-ai-common")),
    REVERSE_XLA_EVENT("7", false,
            new MultiLangEnumBridge("冲销事件及子分类账", "FahEventGenOprEnum_7", "fi-ai-common")),
    DELETE_GL_XLA_EVENT("8", false,
            new MultiLangEnumBridge("删除总账凭证并标记相关事件、子分类账、关联关系删除", "FahEventGenOprEnum_8",
                    "fi-ai-common")),
    REVERSE_GL_XLA_EVENT("9", true,
            new MultiLangEnumBridge("冲销事件及总账凭证", "FahEventGenOprEnum_9", "fi-ai-common")),
    ;
    final String code;
    final MultiLangEnumBridge desc;
    /**
     * 是否需要处理总账
     */
    final boolean needPostToGL;

    /**
     * Takes the flag before the description, which differs from the order the fields are declared
     * in.
     */
    FahEventGenOprEnum(String code, boolean needPostToGL, MultiLangEnumBridge desc) {
        this.code = code;
        this.desc = desc;
        this.needPostToGL = needPostToGL;
    }

    public String getCode() {
        return code;
    }

    public boolean isNeedPostToGL() {
        return needPostToGL;
    }

    /**
     * Compares with Objects.equals, so a null code matches nothing and throws
     * IllegalArgumentException rather than NullPointerException. For example, "3" returns
     * CREATE_EVENT_DELIVER_GL, and "6" throws, because no constant uses it.
     */
    public static FahEventGenOprEnum byCode(String code) {
        for (FahEventGenOprEnum fahEventGenOprEnum : FahEventGenOprEnum.values()) {
            if (Objects.equals(code, fahEventGenOprEnum.code)) {
                return fahEventGenOprEnum;
            }
        }
        throw new IllegalArgumentException("not define code in FahEventGenOprEnum: " + code);
    }
}
