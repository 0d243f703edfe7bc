/*
 * Keys the nine columns of an event tracker line the same way as the header enum. getNumber and
 * getItemKey give the column name, and getWriteIndex gives the zero-based position.
 */
package kd.fi.v2.fah.constant.enums.xla;

import kd.fi.v2.fah.storage.IDataItemKey;

public enum FahEvtTrackerLine  implements IDataItemKey<String>
{
    FSRCBILLTYPE("fsrc_billtype", 0),
    FSRCBILLID("fsrc_billid", 1),
    FSRCBILLENTRYID("fsrc_billentryid",2),
    FREVERSEFLAG("freverseflag",3),
    FREQUESTID("frequestid",4),
    FXLAHEADERID("fxla_header_id",5),
    FXLALINEID("fxla_line_id",6),
    FGLHEADERID("fgl_header_id",7),
    FGLLINEID("fgl_line_id",8);

    String number;
    int index;

    private FahEvtTrackerLine(String number, int index) {
        this.number = number;
        this.index = index;
    }

    public String getNumber() {
        return this.number;
    }

    public int getReadIndex() {
        // One-based: FGLLINEID at position 8 is read at 9 and written at 8.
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
