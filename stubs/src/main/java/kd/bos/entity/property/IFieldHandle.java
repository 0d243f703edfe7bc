// Stand-in for the host platform's kd.bos.entity.property.IFieldHandle: a field that can be filtered and mapped into vouchers.
package kd.bos.entity.property;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.filter.FilterField;

public interface IFieldHandle extends IDataEntityProperty {
    default boolean isAllowvoucher() { return true; }

    default boolean isMultiFillable() { return false; }

    default String getFilterControlType() { return "text"; }

    default String getCompareGroupID() { return "0"; }

    /** The compare types a filter on this field offers. */
    default List<Object> getCompareTypes() {
        List<Object> list = new ArrayList<>();
        for (kd.bos.entity.filter.CompareTypeEnum t : new kd.bos.entity.filter.CompareTypeEnum[]{
                kd.bos.entity.filter.CompareTypeEnum.EQUAL, kd.bos.entity.filter.CompareTypeEnum.NOTEQUAL,
                kd.bos.entity.filter.CompareTypeEnum.IN, kd.bos.entity.filter.CompareTypeEnum.NOTIN,
                kd.bos.entity.filter.CompareTypeEnum.ISNULL, kd.bos.entity.filter.CompareTypeEnum.ISNOTNULL}) list.add(t);
        return list;
    }

    default List<FilterField> createFilterFields(MainEntityType mainType) {
        List<FilterField> list = new ArrayList<>();
        list.add(new FilterField(mainType, this));
        return list;
    }
}
