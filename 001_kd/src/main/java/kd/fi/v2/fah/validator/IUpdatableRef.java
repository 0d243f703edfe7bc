package kd.fi.v2.fah.validator;

import kd.fi.v2.fah.constant.MasterDataGroupTypeEnum;
import kd.fi.v2.fah.validator.context.BasePropReferenceInfo;

/**
 * A model part that refers to master data (for example a default value) and can be pointed at
 * the matching record of another system, as done when migrated data is imported.
 *
 * @param <V> type of the reference value
 */
public interface IUpdatableRef<V> {

    /** Only enabled references are updated. */
    boolean getEnable();

    /**
     * Replaces the reference oldValue with newValue; false when nothing could be updated.
     */
    boolean updateReference(V oldValue, V newValue);

    /**
     * The error message when the lookup of the reference did not give exactly one record, else null.
     */
    String getUpdateErrorMsg(MasterDataGroupTypeEnum masterDataGrpType, Object dateTypeKey, BasePropReferenceInfo referenceInfo);
}
