/*
 * Gathers form and field keys, app ids, punctuation strings and flag values as literals, plus two
 * shared static collections. Most members are compile-time String constants that the compiler
 * copies into each class reading them, so changing one means recompiling every user. ORG_TPLS and
 * KD_MULTI_LANG_CACHE are the only members with state. The static block fills ORG_TPLS once when
 * the class is initialized, and KD_MULTI_LANG_CACHE is a single map instance shared by every
 * caller in the process. Several values repeat ones in FahEntityConstant, or ones in this class
 * under other names.
 */
package kd.fi.v2.fah.constant;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kd.bos.util.LRUCacheMap;

public class FahEntityPageConstant {
    public static final String ID = "id";
    public static final String MASTERID = "masterid";
    public static final String NAME = "name";
    public static final String FULLNAME = "fullname";
    public static final String BILL_STATUS = "billstatus";
    public static final String NUMBER = "number";
    public static final String SEQ = "seq";
    public static final String LONG_NUMBER = "longnumber";

    public static final String BILL_LIST_AP = "billlistap";

    public static final String BILL_LIST_FILTER_CONTAINER_AP = "filtercontainerap";

    /**
     * Each of these apps has a short key (EDAH_APPID, AI_APPID, IEP_APPID) and a separate
     * *_BIZ_APPID string with a different value; the *_BIZ_APPID values are opaque and must be
     * copied exactly.
     */
    public static final String EDAH_APPID = "edah";
    public static final String EDAH_BIZ_APPID = "2FMS=8GUFGGN";

    public static final String AI_APPID = "ai";
    public static final String AI_BIZ_APPID = "3815fd110001feac";

    public static final String IEP_APPID = "iep";
    public static final String IEP_BIZ_APPID = "3815fd11000209ac";

    /**
     * Same opaque form as the *_BIZ_APPID values above, and it likewise has to be copied character
     * for character.
     */
    public static final String FI_BIZ_CLOUDID = "83bfebc8000002ac";

    public static final String GL_APPID = "gl";

    public static final String DOT = ".";
    public static final String EN_COMMA = ",";
    public static final String CN_COMMA = "\uFF0C";
    public static final String EN_COLON = ":";
    public static final String EN_SEMICOLON = ";";
    public static final String CN_PERIOD = "\u3002";
    /**
     * NULL is the four-letter text "null", not a null reference; it matches only that text, such
     * as what String.valueOf gives for a null object.
     */
    public static final String NULL = "null";
    public static final String ENTRYENTITY = "entryentity";

    public static final String KEY_DESCRIPTION = "description";

    /**
     * ENABLE_VALUE and DISABLE_VALUE are the strings "1" and "0", and TRUE and FALSE are strings
     * too, so compare them with equals, not against int or boolean values.
     */
    public static final String KEY_ENABLE = "enable";
    public static final String ENABLE_VALUE = "1";
    public static final String DISABLE_VALUE = "0";
    public static final String TRUE = "true";
    public static final String FALSE = "false";
    public static final String KEY_ORG = "org";
    public static final String VER_6_0_15 = "6.0.15";
    public static final String VER_6_0_16 = "6.0.16";

    public static final String OPT_KEY_GENERATEVOUCHER = "generatevoucher";

    /**
     * The only numeric field in the class; every other scalar field here is a String.
     */
    public static final int TEXT_CONTROL_MAX_LEN = 1000;

    public static final String KEY_MODELTYPE = "modeltype";
    public static final String KEY_BIZAPPID = "bizappid";
    public static final String KEY_VOUCHER = "voucher";

    public final static String BOS_BASEGROUPORGTPL = "bos_basegrouporgtpl";
    public final static String BOS_BASEORGRELTPL = "bos_baseorgreltpl";
    public final static String BOS_BASEORGTPL = "bos_baseorgtpl";
    public final static String BOS_BASETREEORGTPL = "bos_basetreeorgtpl";
    public final static String BD_GROUPORGTPL = "bd_grouporgtpl";
    public final static String BD_ORGDIALOGTPL = "bd_orgdialogtpl";
    public final static String BD_ORGDIALOGTPL_SMALL = "bd_orgdialogtpl_small";
    public final static String BD_ORGTPL = "bd_orgtpl";
    public final static String BD_TREEORGTPL = "bd_treeorgtpl";

    /**
     * Holds the nine template keys declared just above, added by the static block below. A
     * contains check is true for those nine and false for anything else. Unlike reading a String
     * constant, reading this field triggers class initialization, so the set is already filled at
     * first use.
     */
    public static final Set<String> ORG_TPLS = new HashSet<>();

    static {
        ORG_TPLS.add(BOS_BASEGROUPORGTPL);
        ORG_TPLS.add(BOS_BASEORGRELTPL);
        ORG_TPLS.add(BOS_BASEORGTPL);
        ORG_TPLS.add(BOS_BASETREEORGTPL);
        ORG_TPLS.add(BD_GROUPORGTPL);
        ORG_TPLS.add(BD_ORGDIALOGTPL);
        ORG_TPLS.add(BD_ORGDIALOGTPL_SMALL);
        ORG_TPLS.add(BD_ORGTPL);
        ORG_TPLS.add(BD_TREEORGTPL);
    }

    /**
     * One map per process, shared by every caller and created with the argument 16; each outer key
     * leads to an inner map of strings. How entries are kept or dropped is decided by LRUCacheMap,
     * not by this class.
     */
    public static final Map<String, Map<String, String>> KD_MULTI_LANG_CACHE = new LRUCacheMap<>(16);

    public final static String BOS_FORMMETA = "bos_formmeta";
    public final static String KEY_PAREN_ID = "parentid";
    public final static String KEY_DEPLOYSTATUS = "deploystatus";
    public final static String BOS_USER = "bos_user";
    public final static String BOS_ORG = "bos_org";
    public final static String BOS_ADMINORG = "bos_adminorg";

    /**
     * Also declared, with the same name and value, in FahEntityConstant.
     */
    public final static String BOS_ASSISTANTDATA_DETAIL = "bos_assistantdata_detail";
    public final static String GROUP = "group";
    /**
     * GROUP_ID equals GROUP joined to ID by DOT: "group" + "." + "id" gives "group.id". It is a
     * separate literal, so it does not follow a change to either part.
     */
    public final static String GROUP_ID = "group.id";
    public final static String BOS_ASSISTANTDATAGROUP = "bos_assistantdatagroup";

    /**
     * GL_VOUCHER, FAH_EXT_MODEL_FIELDGROUP, FAH_REGBILL, FAH_EVT_GEN_RULE,
     * FAH_EVT_DISPATCH_SCHEME, FAH_SUBLEDGER and FAH_ACCTRULE here all repeat same-named values in
     * FahEntityConstant.
     */
    public final static String GL_VOUCHER = "gl_voucher";
    public final static String GL_ACCOUNTBOOK = "gl_accountbook";
    public final static String KEY_PERIODTYPE = "periodtype";
    public final static String KEY_BOOKSTYPE = "bookstype";
    public final static String KEY_ACCOUNTTABLE = "accounttable";
    public final static String BD_ACCOUNTBOOKSTYPE = "bd_accountbookstype";
    public final static String GL_VOUCHERTYPE = "gl_vouchertype";
    public final static String GL_CASHFLOWITEM = "gl_cashflowitem";
    public final static String BD_PERIOD = "bd_period";
    public final static String BD_CURRENCY = "bd_currency";

    public final static String BD_ACCOUNTVIEW = "bd_accountview";
    public final static String BD_ACCOUNTTABLE = "bd_accounttable";
    public final static String BD_ACCOUNTBANKS = "bd_accountbanks";
    public final static String BD_MEASUREUNITS = "bd_measureunits";
    public final static String AM_ACCOUNTBANK = "am_accountbank";
    public final static String CAS_ACCOUNTCASH = "cas_accountcash";

    public final static String AI_ACCOUNTMAPTYPE = "ai_accountmaptype";
    public final static String AI_BASEDATAMAPPING = "ai_basedatamapping";
    public final static String FAH_EXT_MODEL_FIELDGROUP = "fah_ext_model_fldgrp";
    public final static String FLD_GROUP_NAME = "groupname";
    public final static String FAH_FLEX_VALUESET = "fah_flex_valueset";

    /**
     * Same value as FahEntityConstant.FAH_VALMAP_TYPE, whose name lacks the "NEW".
     */
    public final static String FAH_VALMAP_TYPENEW = "fah_valmap_typenew";

    public final static String FAH_REGBILL = "fah_regbill";
    /**
     * KEY_SRC_BILL_TYPE and KEY_SRCBILLTYPE further down hold the same "srcbilltype", so code
     * matching one also matches the other.
     */
    public final static String KEY_SRC_BILL_TYPE = "srcbilltype";
    public final static String KEY_SRC_APP = "srcapp";
    public final static String KEY_SRC_BILL_ORG_FIELD = "srcbillorgfield";
    public final static String KEY_SRC_BILL_STATUS_FIELD = "srcbillstatusfield";
    public final static String KEY_SRC_BILL_DATE_FIELD = "srcbilldatefield";
    public final static String KEY_WRITE_BACK_PLUGIN = "writebackplugin";
    public final static String KEY_KEY_FIELD_ENTRY = "keyfieldentry";
    public final static String KEY_EVT_STATUS_FIELD_NUM = "evtstatusfieldnum";
    public final static String KEY_SRC_BILL_STATUS_VAL = "srcbillstatusval";
    public final static String KEY_SRC_BILL_DATE_FIELD_NUM = "srcbilldatefieldnum";

    /**
     * TB_DELETE and TB_DISABLE carry the "tb" of their names in their values, but TB_UPDATA is
     * just "updata".
     */
    public final static String TB_DELETE = "tbdelete";
    public final static String TB_DISABLE = "tbdisable";
    public final static String TB_UPDATA = "updata";

    public final static String FAH_EVT_GEN_RULE = "fah_evt_gen_rule";
    /**
     * KEY_GROUP, KEY_DISPATCH_GROUP and GROUP all equal "group", so a comparison against one
     * cannot tell the three apart.
     */
    public final static String KEY_GROUP = "group";
    public final static String KEY_BOOKEDDATE = "bookeddate";
    public final static String FAH_EVT_DISPATCH_SCHEME = "fah_evt_dispatch_scheme";
    public final static String KEY_ORGSRCFIELD = "orgsrcfield";
    public final static String FAH_SUBLEDGER = "fah_subledger";
    public final static String KEY_ACCOUNTBOOK = "accountbook";
    public final static String FAH_ACCTRULE = "fah_acctrule";
    public final static String KEY_FCREATOR = "fcreator";
    public final static String FAH_EVT_ACCOUNTPURPOSE = "fah_evt_accountpurpose";
    public final static String FAH_DISPATCH_FIELD = "fah_dispatch_field";
    public final static String KEY_FIELD_SOURCE = "fieldsource";
    public final static String KEY_FIELD_SOURCE_SHOW = "fieldsourceshow";
    public final static String KEY_DB_FIELD = "dbfield";
    public final static String KEY_FIELD_NAME = "fieldname";
    public final static String KEY_ZONE = "zone";
    public final static String KEY_DISPATCH_GROUP = "group";
    /**
     * The CUS_PARAM_KEY_* values are mixed-case ("sourceBill", "maxLevel", "needOrg"), unlike the
     * field keys around them, and String.equals is case-sensitive, so "maxlevel" would not match.
     */
    public final static String CUS_PARAM_KEY_SOURCE_BILL = "sourceBill";
    public final static String FAH_BILLFIELDTREE = "fah_billfieldtree";
    public final static String CUS_PARAM_KEY_PARAM = "param";
    public final static String CUS_PARAM_KEY_MAX_LEVEL = "maxLevel";
    public final static String CUS_PARAM_KEY_NEED_FILTER_ORG = "needOrg";

    /**
     * Node ids come in an event group and a subledger group, each made of a root id plus a head id
     * and a line id. The head and line values are camel-case, while the root ids also contain an
     * underscore.
     */
    public final static String NODE_ID_ROOT_EVENT = "root_event";
    public final static String NODE_ID_EVENT_HEAD = "eventHead";
    public final static String NODE_ID_EVENT_LINE = "eventLine";

    public final static String NODE_ID_ROOT_SUBLEDGER = "root_subLedger";
    public final static String NODE_ID_SUBLEDGER_HEAD = "subLedgerHead";
    public final static String NODE_ID_SUBLEDGER_LINE = "subLedgerLine";

    public final static String KEY_BRANCHID = "branchid";
    public final static String KEY_RULEID = "ruleid";
    public final static String KEY_GETVALUETYPE = "getvaluetype";
    public final static String KEY_TEXTVALUE = "textvalue";
    public final static String KEY_EXPRESSIONVALUE = "expressionvalue";
    public final static String KEY_SRCBILLTYPE = "srcbilltype";
    public final static String KEY_SRCBILLENTRY = "srcbillentry";
    public final static String KEY_EXPR = "expr";
    public final static String KEY_EXPRDVFCFGID = "exprdvfcfgid";


}
