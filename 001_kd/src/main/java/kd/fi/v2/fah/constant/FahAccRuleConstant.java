/*
 * Holds field-name keys for accounting-rule settings and two SQL statements that copy rows for one
 * fid from t_fah_ae_headers_tmp and t_fah_ae_lines_tmp into t_fah_ae_headers and t_fah_ae_lines.
 * Each statement takes a single positional parameter, the fid to copy. Each relies on
 * insert-select, which maps columns by position, not by name.
 */
package kd.fi.v2.fah.constant;

public class FahAccRuleConstant {

    public static final String ACCT_PURPOSE_ID = "acctpurposeid";
    public static final String COMASSIST = "comassist";
    public static final String COMASSIST_ID = "comassistid";
    public static final String EXTEND_FIELD = "extendfield";
    public static final String EXTEND_FIELD_ID = "extendfieldid";

    public static final String LINE_EXTEND_FIELD = "lineextendfield";
    public static final String LINE_EXTEND_FIELD_ID = "lineextendfieldid";
    public static final String COMASSIST_CFG_DISPLAY = "comassistcfgdisplay";

    public static final String CASHFLOW_ITEM = "cashflowitem";
    public static final String CASHFLOWITEM_ID = "cashflowitemid";
    public static final String CASHFLOW_SUPITEM = "cashflowsupitem";
    public static final String CASHFLOW_SUPITEM_ID = "cashflowsupitemid";

    public static final String CASHFLOW_ITEM_ASSGRP = "cashflowitemassgrp";
    public static final String CASHFLOW_ITEM_ASSGRPID = "cashflowitemassgrpid";
    public static final String CASHFLOW_VALUESETDATAS = "cashFlowValueSetDatas";

    /**
     * Copies the temp header row whose fid matches the bound value; if no row matches, nothing is
     * inserted. The insert and select lists name the same columns in the same order, and a column
     * added to one list must go at the same position in the other, or values land in the wrong
     * column or the counts no longer match.
     */
    public static final String FULL_COVERAGE_HEADER = "insert into t_fah_ae_headers(fid,fbooktypeid,fbookid,forgid,fperiodid,ftypeid,fdescription,fbizdate,fbookeddate,fsrc_systype,fsrc_sysid,fsrc_billtype,fsrc_billid,fsrc_billno,fattachments,floc_debitamt,floc_creditamt,floc_currencyid,fsrceventid,facctruleid,facctruleversion,facctpurposeid,facctpurposeversion,fcreatorid,fcreatetime,frequestid,fmergegrpkey,frelateid,freversestatus,fmergeruleid,fnumber,fextfields) select fid,fbooktypeid,fbookid,forgid,fperiodid,ftypeid,fdescription,fbizdate,fbookeddate,fsrc_systype,fsrc_sysid,fsrc_billtype,fsrc_billid,fsrc_billno,fattachments,floc_debitamt,floc_creditamt,floc_currencyid,fsrceventid,facctruleid,facctruleversion,facctpurposeid,facctpurposeversion,fcreatorid,fcreatetime,frequestid,fmergegrpkey,frelateid,freversestatus,fmergeruleid,fnumber,fextfields from t_fah_ae_headers_tmp where fid = ?";
    /**
     * Copies every t_fah_ae_lines_tmp row with the bound fid, so one execution can move several
     * lines. The fragments join through the leading space before select and the trailing and
     * leading spaces around from; without them keywords would fuse with column names. The same
     * rule about matching column order applies here.
     */
    public static final String FULL_COVERAGE_LINE = "insert into t_fah_ae_lines(fid,fentryid,fseq,faccountid,fcurrencyid,fmeasureunitid,fassgrpid,fori_debit,fori_credit,flocal_debit,flocal_credit,flocal_exchangerate,fquantity,fprice,fdescription,fmaincf_itemid,fmaincf_amount,fsupcf_itemid,fsupcf_amount,fexpire_date,fbusinessnum,fsrc_eventlineid,fsourceentry,fsrc_billentryid,fmaincf_assgrpid,flinetypeid,fentrydc,fneedmerge,fdimgrpvalid,famountreverse,fcomassist1id,fcomassist2id,fextfields,fautosetcashflow)"
            + " select fid,fentryid,fseq,faccountid,fcurrencyid,fmeasureunitid,fassgrpid,fori_debit,fori_credit,flocal_debit,flocal_credit,flocal_exchangerate,fquantity,fprice,fdescription,fmaincf_itemid,fmaincf_amount,fsupcf_itemid,fsupcf_amount,fexpire_date,fbusinessnum,fsrc_eventlineid,fsourceentry,fsrc_billentryid,fmaincf_assgrpid,flinetypeid,fentrydc,fneedmerge,fdimgrpvalid,famountreverse,fcomassist1id,fcomassist2id,fextfields,fautosetcashflow "
            + " from t_fah_ae_lines_tmp where fid = ?";
}
