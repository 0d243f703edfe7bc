/*
 * Pairs each detail report field key with the column alias it is read from. The two names often
 * differ, so callers must pick the right accessor: getField for the report key and getAlias for
 * the column.
 */
package kd.fi.v2.fah.constant.enums.xla;

public enum  FahXLADetailRptField {
    EVENTNUMBER("eventnumber","fevt_number"),
    SRCEVENTID("srceventid","fsrceventid"),
    SRCBILLNO("srcbillno","fsrc_billno"),
    SRCBILLTYPE("srcbilltype", "fsrc_billtype"),
    SRCBILLID("srcbillid", "fsrc_billid"),
    EVTCLASS("evtclass", "fevtclassid"),
    EVTTYPE("evttype","fevttypeid"),
    LINETYPE("linetype","flinetypeid"),
    ACCOUNTPURPOSE("accountpurpose","facctpurposeid"),
    ORG("org", "forgid"),
    BOOKEDDATE("bookeddate","fbookeddate"),
    PERIOD("period","fperiodid"),
    /**
     * The constant GLVOUCHEID carries the field glvoucherid and the alias fgl_header_id, so none
     * of the three spellings can be derived from another.
     */
    GLVOUCHEID("glvoucherid","fgl_header_id"),
    GLVOUCHERBILLNO("glvoucherbillno","fgl_number"),
    ACCOUNT("account","faccountid"),
    BOOKTYPE("booktype","fbooktypeid"),
    DESCRIPTION("description","fdescription"),
    DC("dc","fentrydc"),
    ORI_CURRENCY("ori_currency", "fcurrencyid"),
    LOCAL_CURRENCY("local_currency", "floc_currencyid"),
    /**
     * Amount aliases use underscore forms such as fori_debit rather than the constant names.
     */
    ORI_DEBI_AMOUNT("ori_debi_amount", "fori_debit"),
    CREDIT_ORI_AMOUNT("credit_ori_amount", "fori_credit"),
    DEBIT_AMOUNT("debit_amount", "flocal_debit"),
    CREDIT_AMOUNT("credit_amount", "flocal_credit");

    private final String field;

    private final String alias;

    FahXLADetailRptField(String field, String alias) {
        this.field = field;
        this.alias = alias;
    }

    public String getField() {
        return field;
    }

    public String getAlias() {
        return alias;
    }
}
