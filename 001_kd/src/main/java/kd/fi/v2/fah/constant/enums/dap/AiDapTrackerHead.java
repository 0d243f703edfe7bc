/*
 * Maps each column of the dual-stream trace table header to its column identifier and its
 * zero-based slot in the value-style Object array; getReadIndex shifts that slot by one for the
 * read-side storage, and getItemKey hands the identifier to storage code through IDataItemKey.
 */
package kd.fi.v2.fah.constant.enums.dap;

import kd.fi.v2.fah.storage.IDataItemKey;

/**
 * 双流溯源表头
 */
public enum AiDapTrackerHead implements IDataItemKey<String> {

    FID("fid", 0),
    FBILLTYPE("fbilltype", 1),
    FSOURCEBILLID("fsourcebillid", 2),
    FVOUCHERID("fvoucherid", 3),
    FVCHTEMPLATEID("fvchtemplateid", 4),
    FORGID("forgid", 5),
    FBOOKTYPEID("fbooktypeid", 6),
    FPERIODID("fperiodid", 7),
    FCUSTOMKEY("fcustomkey", 8),
    FOPER("foper", 9),
    FREOPER("freoper", 10),
    FREVERSEFLAG("freverseflag", 11),
    FCREATEDATE("fcreatedate", 12);


    final String number;

    // 该字段的二层存储位置, 从0开始的数组对应的下标, 二层存储为Object数组, 所以程序里一般用这个
    final int index;

    AiDapTrackerHead(String number, int index) {
        this.number = number;
        this.index = index;
    }

    /**
     * 实体上对应的标识
     */
    public String getNumber() {
        return number;
    }

    /**
     * 一层存储刚好相差1, 所以程序里可以用该方法
     */
    public int getReadIndex() {
        // Adds one to the value-array slot. For example, FID (index 0) reads from position 1, and
        // FCREATEDATE (index 12) reads from position 13.
        return index + 1;
    }

    /**
     * value方式存储的下标位置, 从0开始, 所以判断是否值改变的时候, 可以用该方法
     */
    public int getWriteIndex() {
        return index;
    }

    @Override
    public String getItemKey() {
        return number;
    }
}
