/*
 * Keys the 31 formal event line columns with zero-based positions 0 to 30. getNumber and
 * getItemKey give the column name, getWriteIndex gives the position and getReadIndex gives the
 * position plus one. Unlike FahXLALineField, no value type is kept here.
 */
package kd.fi.v2.fah.constant.enums.xla;

import kd.fi.v2.fah.storage.IDataItemKey;

public enum FahXLALineFormalField implements IDataItemKey<String>{
    FID("fid", 0),
    FSRC_BILLENTRYID("fsrc_billentryid", 1),
    FSEQ("fseq", 2),
    FACCOUNTID("faccountid", 3),
    FCURRENCYID("fcurrencyid", 4),
    FMEASUREUNITID("fmeasureunitid", 5),
    FASSGRPID("fassgrpid", 6),
    FORI_DEBIT("fori_debit", 7),
    FORI_CREDIT("fori_credit", 8),
    FLOCAL_DEBIT("flocal_debit", 9),
    FLOCAL_CREDIT("flocal_credit", 10),
    FLOCAL_EXCHANGERATE("flocal_exchangerate", 11),
    FQUANTITY("fquantity", 12),
    FPRICE("fprice", 13),
    FDESCRIPTION("fdescription", 14),
    FMAINCF_ITEMID("fmaincf_itemid", 15),
    FMAINCF_AMOUNT("fmaincf_amount", 16),
    FSUPCF_ITEMID("fsupcf_itemid", 17),
    FSUPCF_AMOUNT("fsupcf_amount", 18),
    FEXPIRE_DATE("fexpire_date", 19),
    FBUSINESSNUM("fbusinessnum", 20),
    FSRC_EVENTLINEID("fsrc_eventlineid", 21),
    FMAINCF_ASSGRPID("fmaincf_assgrpid", 22),
    FLINETYPEID("flinetypeid", 23),
    FENTRYDC("fentrydc", 24),
    FNEEDMERGE("fneedmerge", 25),
    /**
     * From here, positions sit below those in FahXLALineField, which also has FISERROR,
     * FERRORMESSAGE and FAMOUNTREVERSE: FSOURCEENTRY is 26 here and 28 there.
     */
    FSOURCEENTRY("fsourceentry",26),
    FCOMASSIST1ID("fcomassist1id",27),
    FCOMASSIST2ID("fcomassist2id",28),
    FEXTFIELDS("fextfields", 29),
    FAUTOSETCASHFLOW("fautosetcashflow", 30);

    String number;
    /**
     * Positions are unique and run without gaps from 0 to 30.
     */
    int index;

    private FahXLALineFormalField(String number, int index) {
        this.number = number;
        this.index = index;
    }

    public String getNumber() {
        return this.number;
    }

    /**
     * For example, FAUTOSETCASHFLOW at 30 is read at 31 and written at 30.
     */
    public int getReadIndex() {
        return this.index + 1;
    }

    public int getWriteIndex() {
        return this.index;
    }

    @Override
    public String getItemKey(){
        return this.number;
    }
}
