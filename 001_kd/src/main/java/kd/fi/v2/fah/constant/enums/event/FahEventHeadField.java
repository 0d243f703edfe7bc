/*
 * Names each column of the event header by its column identifier. Through IDataItemKey, getItemKey
 * exposes the same identifier as the storage key. Unlike the trace header enum, it carries no
 * array slot.
 */
package kd.fi.v2.fah.constant.enums.event;

import kd.fi.v2.fah.storage.IDataItemKey;

public enum FahEventHeadField implements IDataItemKey<String> {

    FID("fid"),
    FNUMBER("fnumber"),
    FORGID("forgid"),
    FSRC_SYSTYPE("fsrc_systype"),
    FSRC_SYSID("fsrc_sysid"),
    FSRC_BILLTYPE("fsrc_billtype"),
    FSRC_BILLNO("fsrc_billno"),
    FSRC_BILLID("fsrc_billid"),
    /**
     * Uses mixed case in this identifier and a few others (fbizDate, fbookedDate), so keys built
     * from these values must keep the case as written.
     */
    FSOURCEENTRY("fsourceEntry"),
    FSOURCEENTRYID("fsourceEntryId"),
    FEVTCLASSID("fevtclassid"),
    FEVTTYPEID("fevttypeid"),
    FBIZDATE("fbizDate"),
    FBOOKEDDATE("fbookedDate"),
    FRULEID("fruleid"),
    FRULEVERSION("fruleversion"),
    FDISPATCHID("fdispatchid"),
    FDISPATCHVERSION("fdispatchversion"),
    FEVTLINECNT("fevtlinecnt"),
    // 事件生成阶段
    FCREATESTAGE("fcreatestage"),
    // 事件生成状态
    FCREATESTATUS("fcreatestatus"),
    FNEEDACCT("fneedacct"),
    // 业务状态
    FBIZDATASTATUS("fbizdatastatus"),
    FISPREVIEW("fispreview"),
    FRELATEID("frelateid"),
    // 事件冲销状态--0-默认，1-已被冲销，2-冲销事件
    FREVERSESTATUS("freversestatus"),
    FCREATETIME("fcreatetime"),
    FMODIFYTIME("fmodifytime"),
    FCREATORID("fcreatorid"),
    FMODIFIERID("fmodifierid"),
    FREQUESTID("frequestid"),
    FPARTITIONGRPCODE("fpartitiongrpcode"),
    ;

    final String number;

    FahEventHeadField(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Returns the same value as getNumber.
     */
    @Override
    public String getItemKey() {
        return number;
    }

}
