/*
 * Holds string keys for dynamic field settings: source page and bill references, dynamic value
 * type, value and description, function and parameter names, and reference, assist and filter
 * names. Keys are compared as exact, case-sensitive strings, so changing a value changes which
 * entries a key matches.
 */
package kd.fi.v2.fah.constant;

public class FahDynFieldConstant {
    public static final String SOURCE_PAGE = "sourcePage";
    public static final String SOURCE_PAGE_ID = "sourcePageId";
    public static final String SOURCE_PAGE_FIELD = "sourcePageField";
    public static final String SOURCE_BILL = "sourceBill";
    public static final String ASSTACT_ID = "asstactId";
    public static final String SOURCE_BILL_FIELD_VALS = "source_bill_field_vals";
    /**
     * Unlike its neighbours, this value is upper case and equals the constant's own name.
     */
    public static final String SOURCE_MODEL = "SOURCE_MODEL";
    public static final String ENTRY_NUMBER = "entryNumber";
    public static final String DYN_FLD_VAL_TYPE = "dynFldValType";
    public static final String DYN_FLD_VAL = "dynFldVal";
    public static final String DYN_FLD_DESC = "dynFldDesc";

    public static final String FIELD_ALIAS_PREFIX = "f";
    public static final String FUNCTION_EXT = "function_ext";
    public static final String DYN_PARAM = "dyn_param";
    public static final String DYN_PARAM_ACCT = "dyn_param_acct";
    public static final String DYN_PARAM_CONDITIONUSAGE = "conditionusage";
    public static final String DYN_PARAM_TARGET_FIELD = "dyn_param_target_field";
    public static final String DYN_PARAM_TARGET_FIELD_ASST_ID = "dyn_param_target_field_asst_id";


    public static final String REFFIELD_SRC_BILL_TYPE = "RefField_srcBillType";
    public static final String REFFIELD_SRC_BILL_ENTRY = "RefField_srcBillEntry";
    /**
     * From here on, each value repeats its constant name exactly.
     */
    public static final String COM_ASSIST_BASEDATA_TYPE = "COM_ASSIST_BASEDATA_TYPE";
    public static final String COM_ASSIST_ASSIST_GRP = "COM_ASSIST_ASSIST_GRP";
    public static final String BIZ_DIM_TYPE_VALUE_TYPE = "BIZ_DIM_TYPE_VALUE_TYPE";
    public static final String BIZ_DIM_TYPE_VALUE_TYPE_ID = "BIZ_DIM_TYPE_VALUE_TYPE_ID";
    public static final String CONSTANT_VALUE_FILTER_ORG = "CONSTANT_VALUE_FILTER_ORG";
    public static final String CONSTANT_VALUE_FILTER_ACCOUNT_TABLE_ID = "CONSTANT_VALUE_FILTER_ACCOUNT_TABLE_ID";
    public static final String CONSTANT_VALUE_FILTER_VAL_SET_TYPE_ID = "CONSTANT_VALUE_FILTER_VAL_SET_TYPE_ID";
}
