/*
 * Holds named string identifiers as public static final literals, with no methods, shared state or
 * required call order. Two kinds of value sit side by side: lower-case keys such as "fah_event",
 * and values that start with "t_". Several stems appear in both forms, e.g. "fah_bgtask_log" and
 * "t_fah_bgtask_log". Each field is a compile-time constant, so the compiler copies its value into
 * every class that reads it; after changing a value, recompile all of those classes or they keep
 * the old string. Some values are declared again, independently, in FahEntityPageConstant.
 */
package kd.fi.v2.fah.constant;

public class FahEntityConstant {

    public final static String FAH_EXT_DATAMODEL = "fah_ext_datamodel";

    public final static String FAH_EXT_DATAENTRY = "fah_ext_dataentry";

    /**
     * FahEntityPageConstant declares the same name and value separately; the two literals are not
     * linked, so a change to one must also be made to the other.
     */
    public final static String FAH_EXT_MODEL_FIELDGROUP = "fah_ext_model_fldgrp";

    /**
     * AI_EVENT and AI_ASSTACTTYPE are the only values here that begin with "ai_"; the rest begin
     * with "fah_", "t_", "gl_" or "bos_".
     */
    public final static String AI_EVENT = "ai_event";

    public final static String FAH_EXT_DATAMODEL_FORMULA = "fah_ext_model_formula";

    public final static String FAH_EXT_DATAMODEL_SELECT = "fah_ext_model_select";

    public final static String FAH_VCHTEMPLATE_FLDREF  = "fah_vchtemplate_fldref";

    public final static String FAH_EXT_DATAMODEL_RAT = "fah_ext_datamodel_rat";

    public final static String FAH_VALMAP_STRUC = "fah_valmap_struc";

    /**
     * The name drops the "new" at the end of the value; search by "fah_valmap_typenew", which
     * FahEntityPageConstant also holds as FAH_VALMAP_TYPENEW.
     */
    public final static String FAH_VALMAP_TYPE = "fah_valmap_typenew";

    public final static String FAH_VALMAP_TYPE_GROUP = "fah_valmap_type_group";

    public final static String FAH_BATCHADDENTRY = "fah_batchaddentry";

    public final static String FAH_MAPENTRY_SEARCH = "fah_mapentry_search";

    public final static String FAH_FLEX_STRUC = "fah_flex_struc";

    public final static String FAH_VALUESET_TYPE = "fah_valueset_type";

    public final static String FAH_FLEX_STRUC_TYPE = "fah_flex_struc_type";

    public final static String FAH_FLEX_IMPORTLOG = "fah_flex_importlog";

    public final static String FAH_VALMAP_TYPE_ORG = "fah_valmap_type_org";

    public final static String FAH_VALMAP_TYPE_ORG_EDIT = "fah_valmap_type_orgedit";

    /**
     * This key and the next two values share the stem "fah_bgtask_log"; only the "t_" prefix and
     * the "_detail" suffix tell them apart, so rename all three together.
     */
    public final static String FAH_BGTASK_LOG = "fah_bgtask_log";
    public final static String FAH_BGTASK_LOG_TABLE = "t_fah_bgtask_log";
    public final static String FAH_BGTASK_LOG_DETAIL_TABLE = "t_fah_bgtask_log_detail";
    /**
     * The name has no T_ prefix although the value starts with "t_", so the name alone does not
     * show which kind of value it is.
     */
    public final static String FAH_DYNEXTFLD_MAPEN = "t_fah_dynextfld_mapen";

    /**
     * One lower-case key is followed by "t_" values for the task and its batch, bill and org
     * parts; the value of TAB_RequestTask_Batch, "t_fah_task_batch", omits the "request" that its
     * neighbours carry.
     */
    public final static String FAH_REQUEST_TASK = "fah_request_task";
    public final static String T_FAH_REQUEST_TASK = "t_fah_request_task";
    public final static String TAB_RequestTask_Batch = "t_fah_task_batch";
    public final static String T_FAH_REQUEST_TASK_BILL = "t_fah_request_task_bill";
    public final static String T_FAH_REQUEST_TASK_ORG = "t_fah_request_task_org";

    public final static String T_FAH_TASK_FAIL_BILLS = "t_fah_task_fail_bills";

    public final static String T_FAH_TASK_SKIP_BILLS = "t_fah_task_skip_bills";

    public final static String T_FAH_EVT_LINETYPE = "t_fah_evt_linetype";
    public final static String T_FAH_BIZ_CLASS = "t_fah_biz_class";
    public final static String T_FAH_BIZ_TYPE = "t_fah_biz_type";

    public static final String FAH_DYN_EXTFLD = "fah_dyn_extfld";

    public static final String FAH_EVT_GEN_RULE = "fah_evt_gen_rule";

    public static final String FAH_DYN_EXTFLD_SET = "fah_dyn_extfld_set";

    public static final String FAH_DYN_EXTFLD_SETDETAIL = "fah_dyn_extfld_setdetail";

    public static final String FAH_EVT_PRECALCULATE = "fah_evt_precalculate";

    public static final String FAH_EVT_PRECALCULATE_ENTRY = "fah_evt_precalc_entry";

    public static final String FAH_CONSTANT_VALUE = "fah_constant_value";

    public static final String FAH_DYN_EXTFLD_VAL = "fah_dyn_extfld_val";

    public static final String T_FAH_EVENT_HEADER = "t_fah_event_header";
    /**
     * The event line has a plain value and a _TMP value that differ only by the "_tmp" suffix, a
     * pattern repeated for the ae and tracker values below.
     */
    public static final String T_FAH_EVENT_LINE_TMP = "t_fah_event_line_tmp";
    public static final String T_FAH_EVENT_LINE = "t_fah_event_line";
    public static final String FAH_EVENT_CLASS = "fah_evt_class";
    public static final String FAH_EVENT_TYPE = "fah_evt_type";

    public static final String FAH_ACCTRULE = "fah_acctrule";
    public static final String FAH_EVT_ACCTGROUP = "fah_evt_acctgroup";
    public static final String FAH_EVT_ACCTPUBLICINFO = "fah_evt_acctpublicinfo";
    public static final String FAH_EVT_ACCTLINE = "fah_evt_acctline";
    public static final String FAH_OTHERFIELDSET = "fah_otherfieldset";
    public static final String FAH_AMOUNTSET = "fah_amountset";
    public static final String FAH_CASHFLOWITEM_SET = "fah_cashflowitem_set";
    public static final String FAH_EVENT = "fah_event";

    /**
     * The FAH_XLA_* names do not appear in their values, which read "ae_headers" and "ae_lines";
     * search by value when tracing their use.
     */
    public final static String FAH_XLA_HEAD = "t_fah_ae_headers";
    public final static String FAH_XLA_LINE = "t_fah_ae_lines";
    public final static String FAH_XLA_HEAD_TMP = "t_fah_ae_headers_tmp";
    public final static String FAH_XLA_LINE_TMP = "t_fah_ae_lines_tmp";
    public final static String FAH_EVT_TRACKER = "t_fah_evt_tracker";
    public final static String FAH_EVT_TRACKER_TMP = "t_fah_evt_tracker_tmp";
    public final static String FAH_EVT_TRACKER_EN = "t_fah_evt_tracker_en";
    public final static String FAH_EVT_TRACKER_EN_TMP = "t_fah_evt_tracker_en_tmp";
    public final static String AI_DAP_TRACKER = "t_ai_daptracker";
    public final static String FAH_VOUCHER_IF = "t_fah_voucher_if";
    public final static String FAH_VOUCHERENTRY_IF = "t_fah_voucherentry_if";
    /**
     * GL_VOUCHER is the lower-case key, repeated in FahEntityPageConstant, and T_GL_VOUCHER and
     * T_GL_VOUCHERENTRY are "t_" values on the same stem.
     */
    public static final String T_GL_VOUCHER = "t_gl_voucher";
    public static final String GL_VOUCHER = "gl_voucher";
    public static final String T_GL_VOUCHERENTRY = "t_gl_voucherentry";

    public final static String FAH_EVT_DISPATCH_SCHEME = "fah_evt_dispatch_scheme";
    public final static String FAH_EVT_DISP_RULE = "fah_evt_disp_rule";
    /**
     * The name reads DISPATCH_PARAM_CFG while the value is "fah_evt_disp_paramcfg";
     * FAH_DISPATCH_ENTRY likewise maps to "fah_evt_disp_en".
     */
    public final static String FAH_DISPATCH_PARAM_CFG = "fah_evt_disp_paramcfg";
    public static final String FAH_DISPATCH_ENTRY = "fah_evt_disp_en";
    public static final String FAH_DISPATCH_FIELD_SETTING = "fah_disp_field_setting";
    public static final String FAH_ASSTACT_SET = "fah_asstact_set";
    public static final String FAH_COMASSIST_SET = "fah_comassist_set";

    /**
     * FAH_SUBLEDGER, FAH_REGBILL, FAH_ACCTRULE, FAH_EVT_GEN_RULE and FAH_EVT_DISPATCH_SCHEME in
     * this class all have same-named twins with equal values in FahEntityPageConstant.
     */
    public final static String FAH_SUBLEDGER = "fah_subledger";
    public final static String FAH_SUBLEDGER_TMP = "fah_subledger_tmp";
    public static final String FAH_BIZ_DIMGRP_EN = "fah_biz_dimgrp_en";
    public static final String FAH_BIZ_DIM_COMBINE = "fah_biz_dim_combine";
    public static final String FAH_DIM_CUSTOMSET = "fah_dim_customset";
    public static final String FAH_BIZ_DIMGROUP = "fah_biz_dimgroup";
    public static final String FAH_BIZ_DIM_ORGSET = "fah_biz_dim_orgset";
    public static final String FAH_REGBILL = "fah_regbill";
    public static final String FAH_GROUPMERGE = "fah_groupmerge";

    public static final String FAH_RULE_CHANGE = "fah_rule_change";

    public static final String FAH_RULE_BACKUP = "fah_rule_backup";

    public static final String FAH_GEN_RESULT = "fah_gen_result";

    public static final String FAH_REQUEST_BILL_LIST = "fah_request_bill_list";

    public static final String FAH_EVT_RELATIONSET = "fah_evt_relationset";

    public static final String FAH_EVT_RELATION_FIELDSET = "fah_evt_relation_fieldset";

    public static final String FAH_EVT_RELATION_PLUGINSET = "fah_evt_relationpluginset";

    /**
     * The value drops the underscore inside "dyn_extfld" that FAH_DYN_EXTFLD and
     * FAH_DYN_EXTFLD_VAL use, so a text search for one spelling misses the other.
     */
    public static final String T_FAH_DYNEXTFLD_VALSET = "t_fah_dynextfld_valset";

    public static final String T_FAH_RULE_BACKUP_HIS = "t_fah_rule_backup_his";

    /**
     * A "bos_" value among fah ones, declared again with the same name and value in
     * FahEntityPageConstant.
     */
    public static final String BOS_ASSISTANTDATA_DETAIL = "bos_assistantdata_detail";
    public static final String T_FAH_MERGEGRP_TMP = "t_fah_mergegrp_tmp";
    public static final String T_FAH_MERGEGRP_LNKTMP = "t_fah_mergegrp_lnktmp";
    public static final String FAH_ACCTEXTENDFIELD = "fah_acctextendfield";

    public static final String FAH_EXTENDFIELD_SET = "fah_extendfield_set";

    public static final String FAH_MAPPING_TARGETFIELD = "fah_mapping_targetfield";

    public static final String FAH_UNRECORD_VOUCHER = "fah_unrecord_voucher";
    public static final String AI_ASSTACTTYPE = "ai_asstacttype";

    public static final String T_FAH_REFERENCE_FIELD = "t_fah_reference_field";
    public static final String FAH_REFERENCE_FIELD_VAL = "fah_reference_field_val";

    public static final String FAH_DVF_REF_EXPR = "fah_dvf_ref_expr";

    public static final String FAH_BOOKDATE = "fah_bookdate";

    /**
     * The value joins "targetfield" without the underscore that the name FAH_TARGET_FIELD_SET has.
     */
    public static final String FAH_TARGET_FIELD_SET = "fah_targetfield_set";

    public static final String FAH_CONDITION_EXTRACT = "fah_condition_extract";

    public static final String FAH_CONDITION_SETTING = "fah_condition_setting";

}
