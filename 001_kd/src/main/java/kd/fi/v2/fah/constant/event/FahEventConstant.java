/*
 * Collects keys and defaults shared by accounting event handling: field names, status codes kept
 * as strings, and zero defaults for Integer, Long and BigDecimal.
 */
package kd.fi.v2.fah.constant.event;

import java.math.BigDecimal;

public class FahEventConstant {

    public final static String NUMBER = "billno";
    public final static String SEQ = "seq";
    public final static String LINE_SEQ = "lineseq";
    public final static String LINE_TYPE = "linetype";
    public final static String ORG = "org";
    public final static String AMOUNT = "amount";
    public final static String UN_REVERSE = "0";
    public final static Long RELATEID_NONE = 0L;

    /**
     * Status codes are strings rather than numbers: "0" not started, "2" success, "3" failure; no
     * "1" is defined here.
     */
    public final static String STATUS_SUCCESS = "2";
    public final static String STATUS_FAIL = "3";
    public final static String STATUS_NOT_START = "0";

    /**
     * Boxed zero defaults; DEFAULT_BIGDECIMAL_ZERO is the shared, immutable BigDecimal.ZERO
     * instance.
     */
    public final static Integer DEFAULT_INT_ZERO = 0;
    public final static Long DEFAULT_LONG_ZERO = 0L;
    public final static BigDecimal DEFAULT_BIGDECIMAL_ZERO = BigDecimal.ZERO;

    /**
     * entry实体分录字段-业务关联条件
     */
    public final static String ENTRY_CONDITION = "entry_condition";
    /**
     * entry实体分录字段-业务关联条件id
     */
    public final static String ENTRY_CONDITIONID = "entry_conditionid";
    /**
     * sub_costentity子体字段-自定义取值
     */
    public final static String SUB_CUSTOMVALUE = "sub_customvalue";
    /**
     * sub_costentity子体字段-自定义取值id
     */
    public final static String SUB_CUSTOMVALUEID = "sub_customvalueid";

    /**
     * 匹配状态key
     */
    public final static String BIZ_DATA_STATUS_KEY = "BIZ_DATA_STATUS_KEY";

}
