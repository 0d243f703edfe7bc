/*
 * Lists the voucher header columns by name. getNumber and getItemKey both return that name, and no
 * position is kept per constant.
 */
package kd.fi.v2.fah.constant.enums.xla;

import kd.fi.v2.fah.storage.IDataItemKey;

/**
 * 凭证头字段定义
 */
public enum FahVoucherIF implements IDataItemKey<String> {
    FID("fid"),
    FNUMBER("fnumber"),
    FBOOKTYPEID("fbooktypeid"),
    FBOOKID("fbookid"),
    FORGID("forgid"),
    FPERIODID("fperiodid"),
    FTYPEID("ftypeid"),
    FBILLSTATUS("fbillstatus"),
    FDESCRIPTION("fdescription"),
    FBIZDATE("fbizdate"),
    FBOOKEDDATE("fbookeddate"),
    FCREATORID("fcreatorid"),
    FCREATETIME("fcreatetime"),
    FSOURCETYPE("fsourcetype"),//凭证来源
    FSOURCESYS("fsourcesys"),//来源系统
    FATTACHMENTS("fattachments"),
    FSOURCEBILLTYPE("fsourcebilltype"),//凭证来源单据类型
    FSOURCEBILLID("fsourcebillid"),
    FVDESCRIPTION("fvdescription"),
    FDEBITLOCAMOUNT("fdebitlocamount"),
    FCREDITLOCAMOUNT("fcreditlocamount"),
    FLOCCURRENCY("floccurrency"),
    /**
     * The constant name and its column differ: FTASKID maps to the frequestid column, so code that
     * matches constant names against column names will miss it.
     */
    FTASKID("frequestid"),
    FMERGEGRPKEY("fmergegrpkey"),

    FGRPKEYHASH("fgrpkeyhash"),
    FSOURCEBILLNO("fsourcebillno"),
    FACCTPURPOSEID("facctpurposeid"),
    FEXTFIELDS("fextfields");
    
    
    private final String number;

    private FahVoucherIF(String number) {
        this.number = number;
    }
    public String getNumber(){
        return this.number;
    }
    /**
     * Returns the same value as getNumber and is supplied for IDataItemKey<String>. Unlike the
     * line and tracker enums, no per-constant index exists here.
     */
    public String getItemKey(){
        return this.number;
    }
}
