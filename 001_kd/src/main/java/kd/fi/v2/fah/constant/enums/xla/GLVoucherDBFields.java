/*
 * Lists database column names (fid, fnumber, fbookid and others) as enum constants, each carrying
 * its lowercase name. getItemKey returns that name, so the constants can be used wherever
 * IDataItemKey<String> keys are expected.
 */
package kd.fi.v2.fah.constant.enums.xla;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.storage.IDataItemKey;

public enum GLVoucherDBFields implements IDataItemKey<String> {

    FID("fid")
    , FNUMBER("fnumber")
    , FBOOKTYPEID("fbooktypeid")
    , FBOOKID("fbookid")
    , FORGID("forgid")
    , FPERIODID("fperiodid")
    , FTYPEID("ftypeid")
    , FBILLSTATUS("fbillstatus")
    , FDESCRIPTION("fdescription")
    , FBIZDATE("fbizdate")
    , FBOOKEDDATE("fbookeddate")
    , FCREATORID("fcreatorid")
    , FCREATETIME("fcreatetime")
    , FSOURCETYPE("fsourcetype")
    , FSOURCESYS("fsourcesys")
    , FATTACHMENTS("fattachments")
    , FSOURCEBILLTYPE("fsourcebilltype")
    , FSOURCEBILLID("fsourcebillid")
    , FVDESCRIPTION("fvdescription")
    , FDEBITLOCAMOUNT("fdebitlocamount")
    , FCREDITLOCAMOUNT("fcreditlocamount")
    , FLOCCURRENCY("floccurrency")

    ;

    private final String number;
    String dbfieldNumber;
    int dbfieldIndex;
    DataValueTypeEnum fieldDataValueType;

    GLVoucherDBFields(String number) {
        this.number = number;
    }

    /**
     * Returns the same string as getItemKey; both read the one final field set by the constructor.
     */
    public String getDBFieldNumber() {
        return this.number;
    }

    @Override
    public String getItemKey() {
        return this.number;
    }
}
