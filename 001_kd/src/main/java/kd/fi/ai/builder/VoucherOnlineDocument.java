/*
 * Maps voucher-generation error codes to help-document references. It lets a code string be
 * resolved back to its constant and builds combo-box items for a form field. Each constant pairs a
 * numeric-string code with a reference string. The codes are not contiguous (0 to 6, 10 to 13, 20,
 * 21, 40, 60), so they must not be treated as ordinals. getByValue falls back to NONE for any
 * empty or unknown code. getComboItems emits one item per constant in declaration order.
 */
package kd.fi.ai.builder;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.field.ComboItem;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 凭证生成错误码描述枚举
 */
public enum VoucherOnlineDocument {

    /** 无 */
    NONE("0", " "),
    /** 凭证模板相关 */
    VCH_TEMPLATE("1", "https://community.example"),
    /** 单据分录相关 */
    ENTRY_GENERATE_INVALID("2","https://support.example/knowledge/697744779014234112?productLineId=2&isKnowledge=2&lang=zh-CN"),
    NO_ENTRY_GENERATE("3","https://community.example/knowledge/557883418000638976?productLineId=2&isKnowledge=2&lang=zh-CN"),
    ZERO_AMT_ENTRY_GENERATE("4","https://support.example/knowledge/697404167555691520?productLineId=2&isKnowledge=2&lang=zh-CN"),
    UNIQUE_VOUCHER_ERROR("5","https://community.example/knowledge/382946632062914816?productLineId=2&isKnowledge=2&lang=zh-CN"),
    CROSS_ENTRY_ERROR("6","https://support.example/knowledge/697459094096901888?productLineId=2&isKnowledge=2&lang=zh-CN"),
    /**
     * Codes jump from 6 to 10 here. Lookup compares strings, so gaps in the numbering do not
     * matter.
     */
    ACCOUNT_BOOK_OR_ACCT_SYS_ERROR("10","https://community.example/knowledge/543022149397814016?productLineId=2&isKnowledge=2&lang=zh-CN"),
    BIZ_DATE_AFTER_BOOK_DATE("11","https://community.example/knowledge/667079355003885824?specialId=354562509342302720&productLineId=2&isKnowledge=2&lang=zh-CN"),
    CAN_NOT_GEN_BOOKED_PERIOD_VCH("12","https://community.example/knowledge/588285922785967104?specialId=354562509342302720&productLineId=2&isKnowledge=2&lang=zh-CN"),
    MUL_BOOK_NEED_GEN_ALL("13","https://community.example/knowledge/579031188174797568?channel_level=search&productLineId=2&isKnowledge=2&lang=zh-CN"),
    /** 科目相关 */
    ACCOUNT_ERROR("20", "https://community.example/knowledge/specialDetail/223850571130576896?category=515927357723684096&id=392029164053935104&type=Knowledge&productLineId=2&lang=zh-CN"),
    ACCOUNT_AFFECT_NOT_FIND("21", "https://community.example/knowledge/258699099728123904?productLineId=2&isKnowledge=2&lang=zh-CN"),
    /** 辅助资料 */
    ASST_ERROR("40", "https://community.example/knowledge/specialDetail/223850571130576896?category=515927357723684096&id=392046170161492992&type=Knowledge&productLineId=2&lang=zh-CN"),
    /** 函数相关 */
    FUNCTION_UASAGE("60", "https://community.example/knowledge/702167492277138944?productLineId=2&isKnowledge=2&lang=zh-CN");

    private final String value;

    private final String link;

    /**
     * Both fields are final and come only from the constant declarations, so the code-to-reference
     * pairing is fixed at class load.
     */
    VoucherOnlineDocument(String value, String link) {
        this.value = value;
        this.link = link;
    }

    public String getValue() {
        return value;
    }

    public String getLink() {
        return link;
    }

    /**
     * The empty check runs first, so trim is never called on a null argument.
     */
    public static VoucherOnlineDocument getByValue(String value) {
        if(StringUtils.isEmpty(value)) {
            return NONE;
        }
        for (VoucherOnlineDocument item : VoucherOnlineDocument.values()) {
            // Trims only the argument, not the stored codes. Example: " 5 " resolves to
            // UNIQUE_VOUCHER_ERROR, but "05" falls through to NONE because the comparison is on
            // strings, not numbers.
            if (item.getValue().equals(value.trim())) {
                return item;
            }
        }
        return NONE;
    }

    /**
     * Each combo item carries the error code as its value, not the reference string. Every entry
     * except NONE shares one localized caption, loaded once before the loop.
     */
    public static List<ComboItem> getComboItems() {
        List<ComboItem> comboItems = new ArrayList<>(16);
        String viewLink = ResManager.loadKDString("查看社区文档", "VoucherOnlineDocument_0", "fi-ai-common", new Object[0]);
        for (VoucherOnlineDocument item : values()) {
            // 特殊处理掉NONE
            if (VoucherOnlineDocument.NONE == item) {
                // NONE gets an empty caption, so code 0 shows as blank in the combo.
                comboItems.add(new ComboItem(new LocaleString(""), item.getValue()));
            } else {
                comboItems.add(new ComboItem(new LocaleString(viewLink), item.getValue()));
            }
        }
        return comboItems;
    }
}
