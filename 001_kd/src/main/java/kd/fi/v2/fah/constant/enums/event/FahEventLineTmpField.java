/*
 * Names the column keys of the temporary event line record, using the same pattern as the event
 * line keys: the item key is the constant's lowercase string.
 */
package kd.fi.v2.fah.constant.enums.event;

import kd.fi.v2.fah.storage.IDataItemKey;

/**
 *  分录字段
 */
public enum FahEventLineTmpField implements IDataItemKey<String> {

    FID("fid"),
    // 分录行序号
    FSEQ("fseq"),
    // 规则id
    FLINETYPEID("flinetypeid"),
    //源单体绑定
    FSOURCEENTRY("fsourceentry"),
    //源单分录Entryid/EntityID
    FSRCBILLENTRYID("fsrcbillentryid"),
    //源单分录单据LineRuleid
    FSRCLINERULEID("fsrclineruleid"),
    //金额
    FAMOUNT("famount"),
    //币种
    FCURRENCYID("fcurrencyid"),
    //分录处理状态
    FLINESTATUS("flinestatus"),

    /**
     * Unlike the event line keys, this set has fmsg and flinestatus but no fentryid or
     * fdimgrpvalid.
     */
    FMSG("fmsg");
    final String number;
    int index ;

    FahEventLineTmpField(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    @Override
    public String getItemKey() {
        return number;
    }
}
