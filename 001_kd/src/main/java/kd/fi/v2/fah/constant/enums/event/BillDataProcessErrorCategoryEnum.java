/*
 * Lists the result categories a bill can end in while it is processed into events, sub-ledger
 * entries and vouchers, or while it is reversed. Each category has a string code and a
 * multi-language description. getBillStatusErrorByCode turns a stored code back into a constant.
 * isSkip builds on that lookup to decide whether a code means the bill was skipped rather than
 * failed.
 */
package kd.fi.v2.fah.constant.enums.event;

import kd.fi.ai.enums.MultiLangEnumBridge;

public enum BillDataProcessErrorCategoryEnum {

    START("0", new MultiLangEnumBridge("初始状态", "BillDataProcessErrorCategoryEnum_0", "fi-ai-common")),
    BILL_STATUS_ERROR("1",
            new MultiLangEnumBridge("单据不满足注册要求", "BillDataProcessErrorCategoryEnum_1", "fi-ai-common")),
    LOCK_FAILED("2", new MultiLangEnumBridge("单据正在生成中，或单据加锁失败，请稍后重试。", "BillDataProcessErrorCategoryEnum_2",
            "fi-ai-common")),// 单据锁定也判断为跳过
    VCH_CREATED("3", new MultiLangEnumBridge("单据已经生总账凭证，不能重复生成。", "BillDataProcessErrorCategoryEnum_3",
            "fi-ai-common")),
    UNMATCHED_DISPATCH_RULE("4",
            new MultiLangEnumBridge("单据未匹配到分流规则", "BillDataProcessErrorCategoryEnum_4", "fi-ai-common")),
    UNMATCHED_GEN_RULE("5",
            new MultiLangEnumBridge("单据未匹配到事件规则。", "BillDataProcessErrorCategoryEnum_5", "fi-ai-common")),
    EVT_HEAD_HAS_FAILED("6",
            new MultiLangEnumBridge("单据存在部分未生成的事件头。", "BillDataProcessErrorCategoryEnum_6", "fi-ai-common")),
    EVT_HAS_FAILED("7", new MultiLangEnumBridge("单据生成事件失败", "BillDataProcessErrorCategoryEnum_7", "fi-ai-common")),
    XLA_HAS_FAILED("8", new MultiLangEnumBridge("单据生成子分类账失败", "BillDataProcessErrorCategoryEnum_8", "fi-ai-common")),
    FAH_VCH_HAS_FAILED("9",
            new MultiLangEnumBridge("汇总生成凭证失败。", "BillDataProcessErrorCategoryEnum_9", "fi-ai-common")),
    GL_VCH_HAS_FAILED("10", new MultiLangEnumBridge("推送总账失败", "BillDataProcessErrorCategoryEnum_10", "fi-ai-common")),
    GL_VCH_SUBMIT_FAILED("11",
            new MultiLangEnumBridge("总账凭证提交失败", "BillDataProcessErrorCategoryEnum_11", "fi-ai-common")),
    NO_NEED_GEN_EVT("12",
            new MultiLangEnumBridge("单据无需生成事件", "BillDataProcessErrorCategoryEnum_12", "fi-ai-common")),
    NO_GEN_GLVOUCHER("50",
            new MultiLangEnumBridge("单据未生成凭证无需冲销。", "BillDataProcessErrorCategoryEnum_50", "fi-ai-common")),
    BILL_IS_REVERSE("51",
            new MultiLangEnumBridge("单据已冲销，无需重复冲销。", "BillDataProcessErrorCategoryEnum_51", "fi-ai-common")),
    GLVOUCHER_PERIOD_CLOSE("52",
            new MultiLangEnumBridge("凭证期间已关闭，无法冲销。", "BillDataProcessErrorCategoryEnum_52", "fi-ai-common")),
    BILL_NOT_SATISFIED_REVERSE("53",
            new MultiLangEnumBridge("单据不满足冲销条件。", "BillDataProcessErrorCategoryEnum_53", "fi-ai-common")),
    VOUCHER_NOT_POSTED("54",
            new MultiLangEnumBridge("凭证未过账，无法冲销。", "BillDataProcessErrorCategoryEnum_54", "fi-ai-common")),
    VOUCHER_LOCAL_AMOUNT_ZERO("55",
            new MultiLangEnumBridge("单据对应的凭证分录存在只有原币金额或数量，仅支持红字冲销。", "BillDataProcessErrorCategoryEnum_55",
                    "fi-ai-common")),
    GL_VOUCHER_AGAINST_VALIDATE("56",
            new MultiLangEnumBridge("该凭证已被总账冲销，请继续在总账进行冲销。", "BillDataProcessErrorCategoryEnum_56",
                    "fi-ai-common")),
    /**
     * Shows the same message text as LOCK_FAILED, but under its own code "57" and its own resource
     * key. getBillStatusErrorByCode does not map "57" back to this constant.
     */
    BUILD_ING_LOCK_FAILED("57", new MultiLangEnumBridge("单据正在生成中，或单据加锁失败，请稍后重试。", "BillDataProcessErrorCategoryEnum_57",
            "fi-ai-common")),
    DELETE_VOUCHER_ERROR("90",
            new MultiLangEnumBridge("删除凭证失败", "BillDataProcessErrorCategoryEnum_90", "fi-ai-common")),

    ;

    /**
     * Stored string form of the category. Codes below 50 cover generation and codes from 50 up
     * cover reversal and deletion, so compare codes as strings, not numbers.
     */
    final String code;

    /**
     * Description wrapped for multi-language lookup. The Chinese text is the default, and the
     * second argument is the resource key.
     */
    final MultiLangEnumBridge desc;

    BillDataProcessErrorCategoryEnum(String code, MultiLangEnumBridge desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public MultiLangEnumBridge getDesc() {
        return desc;
    }

    /**
     * Switches on the code string, so a null code throws NullPointerException before any case is
     * tried. Each listed code from "1" to "12" and "50" to "56" returns its constant. "0" and any
     * other string, including "57" and "90", fall to START.
     */
    public static BillDataProcessErrorCategoryEnum getBillStatusErrorByCode(String code) {
        switch (code) {
            case "1":
                return BillDataProcessErrorCategoryEnum.BILL_STATUS_ERROR;
            case "2":
                return BillDataProcessErrorCategoryEnum.LOCK_FAILED;
            case "3":
                return BillDataProcessErrorCategoryEnum.VCH_CREATED;
            case "4":
                return BillDataProcessErrorCategoryEnum.UNMATCHED_DISPATCH_RULE;
            case "5":
                return BillDataProcessErrorCategoryEnum.UNMATCHED_GEN_RULE;
            case "6":
                return BillDataProcessErrorCategoryEnum.EVT_HEAD_HAS_FAILED;
            case "7":
                return BillDataProcessErrorCategoryEnum.EVT_HAS_FAILED;
            case "8":
                return BillDataProcessErrorCategoryEnum.XLA_HAS_FAILED;
            case "9":
                return BillDataProcessErrorCategoryEnum.FAH_VCH_HAS_FAILED;
            case "10":
                return BillDataProcessErrorCategoryEnum.GL_VCH_HAS_FAILED;
            case "11":
                return BillDataProcessErrorCategoryEnum.GL_VCH_SUBMIT_FAILED;
            case "12":
                return BillDataProcessErrorCategoryEnum.NO_NEED_GEN_EVT;
            case "50":
                return BillDataProcessErrorCategoryEnum.NO_GEN_GLVOUCHER;
            case "51":
                return BillDataProcessErrorCategoryEnum.BILL_IS_REVERSE;
            case "52":
                return BillDataProcessErrorCategoryEnum.GLVOUCHER_PERIOD_CLOSE;
            case "53":
                return BillDataProcessErrorCategoryEnum.BILL_NOT_SATISFIED_REVERSE;
            case "54":
                return BillDataProcessErrorCategoryEnum.VOUCHER_NOT_POSTED;
            case "55":
                return BillDataProcessErrorCategoryEnum.VOUCHER_LOCAL_AMOUNT_ZERO;
            case "56":
                return BillDataProcessErrorCategoryEnum.GL_VOUCHER_AGAINST_VALIDATE;
            // Also covers unknown codes, so START serves as the fallback. Callers cannot tell an
            // unknown code apart from "0".
            case "0":
            default:
                return BillDataProcessErrorCategoryEnum.START;
        }
    }

    /**
     * 根据单据状态判断是否跳过处理。
     */
    public static boolean isSkip(String code) {
        // Resolves the code through getBillStatusErrorByCode and then classifies the constant. As
        // a result, a null code throws, and an unknown code becomes START and yields false. For
        // example, "4" (UNMATCHED_DISPATCH_RULE) returns true, while "7" (EVT_HAS_FAILED) returns
        // false.
        switch (BillDataProcessErrorCategoryEnum.getBillStatusErrorByCode(code)) {
            case BILL_STATUS_ERROR:
            case LOCK_FAILED:
            case VCH_CREATED:
            case NO_NEED_GEN_EVT:
            case UNMATCHED_DISPATCH_RULE:
            case NO_GEN_GLVOUCHER:
            case BILL_IS_REVERSE:
            case GLVOUCHER_PERIOD_CLOSE:
            case BILL_NOT_SATISFIED_REVERSE:
            case VOUCHER_NOT_POSTED:
            case VOUCHER_LOCAL_AMOUNT_ZERO:
            case GL_VOUCHER_AGAINST_VALIDATE:
                return true;
            // START, the failure categories for events, headers, sub-ledger and vouchers,
            // UNMATCHED_GEN_RULE and any other constant are not treated as skips.
            default:
                return false;
        }
    }

}
