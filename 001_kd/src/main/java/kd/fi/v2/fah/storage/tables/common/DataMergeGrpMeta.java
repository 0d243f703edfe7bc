/*
 * Extends the base DTO metadata with an array of merge-key column indexes.
 */
package kd.fi.v2.fah.storage.tables.common;

import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class DataMergeGrpMeta extends SimpleBaseDTOMeta {
    protected int[] fetchMergeKeyColumnIndex;

    public DataMergeGrpMeta() {
    }

    public DataMergeGrpMeta(String tableNum) {
        super(tableNum);
    }

}
