/*
 * Extends table-column metadata with the flex-specific column index and reference values. It also
 * narrows the same-metadata check so that it also compares reference type ids.
 */
package kd.fi.v2.fah.models.flex;

import kd.fi.v2.fah.models.table.meta.ISimpleTableColumnMeta;
import kd.fi.v2.fah.models.valueset.IBaseFieldMeta;
import kd.fi.v2.fah.utils.ICommonDataValueUtil;

public interface IFlexFieldMeta extends ISimpleTableColumnMeta {
    int getDbFieldIndex();
    Long getRefTypeId();
    String getRefFieldNum();
    int getFieldUsageType();
    String getRequeryBillType();
    /**
     * A target that is not itself flex metadata is never the same. Otherwise the inherited column
     * check must pass and both reference type ids must be equal.
     */
    default <T extends IBaseFieldMeta> boolean isSameMeta(T cmpTarget){
        if(!(cmpTarget instanceof IFlexFieldMeta)) return false;
        return ISimpleTableColumnMeta.super.isSameMeta(cmpTarget) && ICommonDataValueUtil.isEquals(this.getRefTypeId(), ((IFlexFieldMeta)cmpTarget).getRefTypeId());
    }
}
