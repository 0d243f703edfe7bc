/*
 * Lists the 31 voucher entry columns by their lowercase names, and getNumber and getItemKey return
 * the same name.
 */
package kd.fi.v2.fah.constant.enums.xla;

import kd.fi.v2.fah.storage.IDataItemKey;

/**
 * 凭证分录字段定义
 */
public enum FahVoucherEntryIF implements IDataItemKey<String> {
    /**
     * No index is stored per constant, so any positional use could only rely on ordinal(), which
     * shifts when constants are reordered or inserted.
     */
    FENTRYID("fentryid"),
    FID("fid"),
    FACCOUNTID("faccountid"),
    FCURRENCYID("fcurrencyid"),
    FLOCALEXCHANGERATE("flocalexchangerate"),
    FMEASUREUNITID("fmeasureunitid"),
    FASSGRPID("fassgrpid"),
    FORIGINALDEBIT("foriginaldebit"),
    FORIGINALCREDIT("foriginalcredit"),
    FLOCALDEBIT("flocaldebit"),
    FLOCALCREDIT("flocalcredit"),
    FQUANTITY("fquantity"),
    FPRICE("fprice"),
    FSEQ("fseq"),
    FDESCRIPTION("fdescription"),
    FENTRYDC("fentrydc"),
    FMAINCFITEMID("fmaincfitemid"),
    FMAINCFASSGRPID("fmaincfassgrpid"),
    FSUPPCFITEMID("fsuppcfitemid"),
    FSUPPCFAMOUNT("fsuppcfamount"),
    FMAINCFAMOUNT("fmaincfamount"),
    FEXPIREDATE("fexpiredate"),
    FBUSINESSNUM("fbusinessnum"),
    FORGID("forgid"),
    FPERIODID("fperiodid"),
    FCOMASSIST1ID("fcomassist1id"),
    FCOMASSIST2ID("fcomassist2id"),

    FGRPKEYHASH("fgrpkeyhash"),
    FLINETYPEID("flinetypeid"),
    FISMERGE("fismerge"),
    FEXTFIELDS("fextfields");
    
    /**
     * The column name is the only state and is fixed at construction.
     */
    private final String number;

    private FahVoucherEntryIF(String number) {
        this.number = number;
    }
    public String getNumber(){
        return this.number;
    }
    /**
     * Returns the same value as getNumber and is supplied to satisfy IDataItemKey<String>.
     */
    public String getItemKey(){
        return this.number;
    }
    
}
