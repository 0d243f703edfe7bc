/*
 * Reuses the single-value row conversion and iterator. It adds only a hasNext that asks the shared
 * data set directly, so this method and any iterator from iterator() move through the same rows.
 */
package kd.fi.v2.fah.services.dto;

import kd.bos.algo.DataSet;
import kd.fi.v2.fah.models.valueset.IValueSetMeta;

/**
 * Mapping rows still to be checked, read from a data set like SingleValueMappingDataCollection.
 * hasNext() tells whether rows are left for another check batch; iterating takes them.
 */
public class MixedValueMappingDataCollection extends SingleValueMappingDataCollection {

    public MixedValueMappingDataCollection(IValueSetMeta inputMeta, DataSet dataSet) {
        super(inputMeta, dataSet);
    }

    public boolean hasNext() {
        return dataSet.hasNext();
    }
}
