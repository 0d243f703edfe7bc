/*
 * Keys the 35 columns of an accounting event header with zero-based positions 0 to 34, exposed
 * through getIndex, while getNumber and getItemKey return the column name. Positions differ from
 * FahXLAHeadFormalField once the error and preview columns appear: FCREATORID is 22 here but 21
 * there.
 */
package kd.fi.v2.fah.constant.enums.xla;

import kd.fi.v2.fah.storage.IDataItemKey;

public enum FahXLAHeadField implements IDataItemKey<String>{
    FID("fid", 0),
    FBOOKTYPEID("fbooktypeid", 1),
    FBOOKID("fbookid", 2),
    FORGID("forgid", 3),
    FPERIODID("fperiodid", 4),
    FTYPEID("ftypeid", 5),
    FDESCRIPTION("fdescription", 6),
    FBIZDATE("fbizdate", 7),
    FBOOKEDDATE("fbookeddate", 8),
    FSRC_SYSTYPE("fsrc_systype", 9),
    FSRC_SYSID("fsrc_sysid", 10),
    FSRC_BILLTYPE("fsrc_billtype", 11),
    FSRC_BILLID("fsrc_billid", 12),
    FSRC_BILLNO("fsrc_billno", 13),
    FATTACHMENTS("fattachments", 14),
    FLOC_DEBITAMT("floc_debitamt", 15),
    FLOC_CREDITAMT("floc_creditamt", 16),
    FLOC_CURRENCYID("floc_currencyid", 17),
    FSRCEVENTID("fsrceventid", 18),
    FACCTRULEID("facctruleid", 19),
    /**
     * The constant name ends in ID, but the column is facctruleversion.
     */
    FACCTRULEVERSIONID("facctruleversion", 20),
    /**
     * FISERROR, FERRORMESSAGE and FISPREVIEW have no counterpart in FahXLAHeadFormalField, which
     * is why later positions shift between the two enums.
     */
    FISERROR("fiserror", 21),
    FCREATORID("fcreatorid", 22),
    FCREATETIME("fcreatetime", 23),
    FACCTPURPOSEID("facctpurposeid",24),
    FACCTPURPOSEVERSION("facctpurposeversion",25),
    FERRORMESSAGE("ferrormessage",26),
    FISPREVIEW("fispreview",27),
    FREQUESTID("frequestid", 28),
    FRELATEID("frelateid", 29),
    FREVERSESTATUS("freversestatus",30),
    FMERGERULEID("fmergeruleid", 31),
	FMERGEGRPKEY("fmergegrpkey", 32),
    FNUMBER("fnumber",33),
    FEXTFIELDS("fextfields",34);

    String number;
    int index;

    private FahXLAHeadField(String number, int index) {
        this.number = number;
        this.index = index;
    }

    public String getNumber() {
        return this.number;
    }

    /**
     * There is no read/write split here; callers get the raw zero-based position.
     */
    public int getIndex() {
        return this.index;
    }

    @Override
    public String getItemKey(){
        return this.number;
    }
}
