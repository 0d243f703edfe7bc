/*
 * Describes the columns of a business-data listing, each with a column code, a localizable title
 * and a batch number that groups them. Batch 1 holds the 13 columns from SEQ to BOOK_TYPE and
 * batch 2 the 8 columns from SUMMARY to CREDIT_AMOUNT. getEnumBatchNum filters by batch in
 * declaration order. Reordering or moving constants therefore changes the column order or grouping
 * that callers receive.
 */
package kd.fi.v2.fah.constant.enums;

import java.util.ArrayList;
import java.util.List;

import kd.fi.ai.enums.MultiLangEnumBridge;

public enum BizDataColumnEnum {

    SEQ("seq", new MultiLangEnumBridge("序号","BizDataColumnEnum_0","fi-ai-common"), 1),
    EVENT_NUMBER("eventnumber", new MultiLangEnumBridge("事件编号","BizDataColumnEnum_1","fi-ai-common"), 1),
    SOURCE_BILL("sourcebill", new MultiLangEnumBridge("源单号码","BizDataColumnEnum_2","fi-ai-common"), 1),
    EVT_CLASS("evtclass", new MultiLangEnumBridge("业务大类","BizDataColumnEnum_3","fi-ai-common"), 1),
    EVT_TYPE("evttype", new MultiLangEnumBridge("业务小类","BizDataColumnEnum_4","fi-ai-common"), 1),
    LINE_TYPE("linetype", new MultiLangEnumBridge("事件行类型","BizDataColumnEnum_5","fi-ai-common"), 1),
    ACCT_PURPOSE("acctpurpose", new MultiLangEnumBridge("核算目的","BizDataColumnEnum_6","fi-ai-common"), 1),
    ORG_NUMBER("orgnumber", new MultiLangEnumBridge("核算组织","BizDataColumnEnum_7","fi-ai-common"), 1),
    BOOK_DATE("bookdate", new MultiLangEnumBridge("记账日期","BizDataColumnEnum_8","fi-ai-common"), 1),
    PERIOD("period", new MultiLangEnumBridge("会计期间","BizDataColumnEnum_9","fi-ai-common"), 1),
    VOUCHER_NO("voucherno", new MultiLangEnumBridge("总账凭证号","BizDataColumnEnum_10","fi-ai-common"), 1),
    ACCOUNT_NUM("account_num", new MultiLangEnumBridge("会计科目","BizDataColumnEnum_11","fi-ai-common"), 1),
    BOOK_TYPE("booktype", new MultiLangEnumBridge("账簿类型","BizDataColumnEnum_12","fi-ai-common"), 1),

    SUMMARY("summary", new MultiLangEnumBridge("摘要","BizDataColumnEnum_13","fi-ai-common"), 2),
    DEBIT("debit", new MultiLangEnumBridge("借贷方向","BizDataColumnEnum_14","fi-ai-common"), 2),
    ORI_CURRENCY("ori_currency", new MultiLangEnumBridge("原币币种","BizDataColumnEnum_15","fi-ai-common"), 2),
    LOCAL_CURRENCY("local_currency", new MultiLangEnumBridge("本位币币种","BizDataColumnEnum_16","fi-ai-common"), 2),
    DEBIT_ORI_AMOUNT("debit_ori_amount", new MultiLangEnumBridge("借方原币金额","BizDataColumnEnum_17","fi-ai-common"), 2),
    CREDIT_ORI_AMOUNT("credit_ori_amount", new MultiLangEnumBridge("贷方原币金额","BizDataColumnEnum_18","fi-ai-common"), 2),
    DEBIT_AMOUNT("debit_amount", new MultiLangEnumBridge("借方金额","BizDataColumnEnum_19","fi-ai-common"), 2),
    CREDIT_AMOUNT("credit_amount", new MultiLangEnumBridge("贷方金额","BizDataColumnEnum_20","fi-ai-common"), 2);

    final String code;
    final MultiLangEnumBridge name;
    /**
     * Group the column belongs to; the constants use only 1 and 2.
     */
    final int batchNum;

    BizDataColumnEnum(String code, MultiLangEnumBridge name, int batchNum) {
        this.code = code;
        this.name = name;
        this.batchNum = batchNum;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name.loadKDString();
    }

    public int getBatchNum() {
        return batchNum;
    }

    /**
     * Scans every constant, so getEnumBatchNum(2) returns SUMMARY, DEBIT, ORI_CURRENCY,
     * LOCAL_CURRENCY, DEBIT_ORI_AMOUNT, CREDIT_ORI_AMOUNT, DEBIT_AMOUNT and CREDIT_AMOUNT in that
     * order. Any batch number without columns, such as 0 or 3, yields an empty list rather than
     * null.
     */
    public static List<BizDataColumnEnum> getEnumBatchNum(int batchNum) {
        // The capacity of 16 covers the 13 columns of the larger batch without the list growing.
        List<BizDataColumnEnum> enums = new ArrayList<>(16);
        for (BizDataColumnEnum columnEnum : BizDataColumnEnum.values()) {
            if (columnEnum.getBatchNum() == batchNum) {
                enums.add(columnEnum);
            }
        }
        return enums;
    }
}
