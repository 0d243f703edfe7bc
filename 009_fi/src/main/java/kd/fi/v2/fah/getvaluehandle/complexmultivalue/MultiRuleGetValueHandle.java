/*
 * Composite handler that keys each child by auxiliary item name and returns child values
 * unchanged. It has only the default constructor, so its child map starts empty until
 * setMultiFieldCompile fills it.
 */
package kd.fi.v2.fah.getvaluehandle.complexmultivalue;

import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSet;
import kd.fi.v2.fah.storage.impl.SupplementaryField;

/**
 *
 * 按辅助核算名称组合的多值取值实现，明细值不做转换
 *
 */
public class MultiRuleGetValueHandle extends AbstractMultiValueGetValueHandle {




    @Override
    protected String generateMapKey(DynamicExtractFieldValueSet def) {
        return def.getAsstActName();
    }







    @Override
    protected Object reGetValue(Object currValue, SupplementaryField supplementaryField, String valueKey) {
        // Unlike the auxiliary handler, it applies no check or conversion.
        return currValue;
    }

}
