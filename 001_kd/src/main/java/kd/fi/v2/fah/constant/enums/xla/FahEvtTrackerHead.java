/*
 * Keys the seven columns of an event tracker header, each with a zero-based position. getNumber
 * and getItemKey both return the column name, getWriteIndex returns the position, and getReadIndex
 * returns the position plus one.
 */
package kd.fi.v2.fah.constant.enums.xla;

import kd.fi.v2.fah.storage.IDataItemKey;

public enum FahEvtTrackerHead implements IDataItemKey<String>
{
    FSRCBILLTYPE("fsrc_billtype", 0),
    FSRCBILLID("fsrc_billid", 1),
    FXLAHEADERID("fxla_header_id", 2),
    FGLHEADERID("fgl_header_id", 3),
    FREVERSEFLAG("freverseflag", 4),
    FSRCSYSTYPE("fsrc_systype", 5),
    FREQUESTID("frequestid", 6);

    String number;
    int index;

    private FahEvtTrackerHead(String number, int index)
    {
        this.number = number;
        this.index = index;
    }

    public String getNumber()
    {
        return this.number;
    }

    public int getReadIndex()
    {
        // For example, FREQUESTID at position 6 is read at 7 and written at 6.
        return this.index + 1;
    }

    public int getWriteIndex()
    {
        return this.index;
    }

    @Override
    public String getItemKey(){
        return this.number;
    }
}
