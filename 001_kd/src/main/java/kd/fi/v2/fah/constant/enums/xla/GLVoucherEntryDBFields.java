/*
 * Lists entry-level database column names as enum constants, each carrying its lowercase name.
 * Both getNumber and getItemKey return that name, so the constants act as IDataItemKey<String>
 * keys. Several names, such as fid, fdescription, forgid and fperiodid, also appear in
 * GLVoucherDBFields.
 */
package kd.fi.v2.fah.constant.enums.xla;

import kd.fi.v2.fah.storage.IDataItemKey;

public enum GLVoucherEntryDBFields implements IDataItemKey<String> {
    FENTRYID("fentryid")
    , FID("fid")
    , FACCOUNTID("faccountid")
    , FCURRENCYID("fcurrencyid")
    , FLOCALEXCHANGERATE("flocalexchangerate")
    , FMEASUREUNITID("fmeasureunitid")
    , FASSGRPID("fassgrpid")
    , FORIGINALDEBIT("foriginaldebit")
    , FORIGINALCREDIT("foriginalcredit")
    , FLOCALDEBIT("flocaldebit")
    , FLOCALCREDIT("flocalcredit")
    , FQUANTITY("fquantity")
    , FPRICE("fprice")
    , FSEQ("fseq")
    , FDESCRIPTION("fdescription")
    , FENTRYDC("fentrydc")
    , FMAINCFITEMID("fmaincfitemid")
    , FMAINCFASSGRPID("fmaincfassgrpid")
    , FSUPPCFITEMID("fsuppcfitemid")
    , FSUPPCFAMOUNT("fsuppcfamount")
    , FMAINCFAMOUNT("fmaincfamount")
    , FEXPIREDATE("fexpiredate")
    , FBUSINESSNUM("fbusinessnum")
    , FORGID("forgid")
    , FPERIODID("fperiodid")
    , FCOMASSIST1ID("fcomassist1id")
    , FCOMASSIST2ID("fcomassist2id")
    ;

    private final String number;

    GLVoucherEntryDBFields(String number) {
        this.number = number;
    }

    /**
     * Returns the same string as getItemKey.
     */
    public String getNumber() {
        return this.number;
    }

    @Override
    public String getItemKey() {
        return this.number;
    }
}
