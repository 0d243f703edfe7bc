/*
 * Names the column keys of an event line record: each constant holds one lowercase key string,
 * which is the value handed to storage code through the IDataItemKey interface.
 */
package kd.fi.v2.fah.constant.enums.event;

import kd.fi.v2.fah.storage.IDataItemKey;

/**
 *  分录字段
 */
public enum FahEventLineField implements IDataItemKey<String> {

    FID("fid"),
    // 分录id
    FENTRYID("fentryid"),
    // 分录行序号
    FSEQ("fseq"),
    // 规则id
    FLINETYPEID("flinetypeid"),
    //源单体绑定
    FSOURCEENTRY("fsourceentry"),
    //源单分录Entryid/EntityID
    FSRCBILLENTRYID("fsrcbillentryid"),
    //源单分录ruleid
    FSRCLINERULEID("fsrclineruleid"),
    //金额
    FAMOUNT("famount"),
    //币种
    FCURRENCYID("fcurrencyid"),
    //分录处理状态
    FBIZLINESTATUS("fbizlinestatus"),
    // 维度群组ID
    FDIMGRPVALID("fdimgrpvalid");
    final String number;
    int index ;

    FahEventLineField(String number) {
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
