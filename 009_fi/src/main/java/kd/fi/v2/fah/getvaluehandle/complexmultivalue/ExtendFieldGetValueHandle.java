/*
 * Handler for extension fields: children are keyed by extension field number, and getValue returns
 * the combined number-to-value map as a JSON string. After the base constructor builds the
 * children, this constructor drops those whose extension field is disabled. The list it checks
 * comes from ThreadCache under a fixed key. Dates become epoch milliseconds before the map is
 * serialized.
 */
package kd.fi.v2.fah.getvaluehandle.complexmultivalue;

import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.bos.cache.ThreadCache;
import kd.fi.v2.fah.dao.event.FahAcctRuleDaoImpl;
import kd.fi.v2.fah.dto.ExtendsFieldData;
import kd.fi.v2.fah.getvaluehandle.GetValueContext;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSet;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.models.event.eventrule.FieldAliasInfo;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.storage.impl.SupplementaryField;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

/**
 *
 * 扩展字段map类型获取值多值获取实现
 *
 */
public class ExtendFieldGetValueHandle extends AbstractMultiValueGetValueHandle {

    public ExtendFieldGetValueHandle(){ }

    public ExtendFieldGetValueHandle(DynamicExtractFieldValueSetData config){
        super(config, false);
        // 在map中删除已挂禁用状态的引用的扩展字段实体
        List<ExtendsFieldData> acctRuleExtendFieldSetValue = (List<ExtendsFieldData>) ThreadCache.get("AcctRuleExtendFieldSetValue",
                () -> FahAcctRuleDaoImpl.queryExtendsFieldData());
        for (ExtendsFieldData extendsFieldData : acctRuleExtendFieldSetValue) {
            boolean enable = extendsFieldData.getEnable();
            if (!enable) {
                // Removes by number, which matches the key from generateMapKey; a number with no
                // child is ignored.
                multiFieldCompile.remove(extendsFieldData.getNumber());
            }
        }

    }


    @Override
    protected String generateMapKey(DynamicExtractFieldValueSet def) {
        return def.getExtendFieldNumber();
    }

    @Override
    public Object getValue(Object[] sourceValue, BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfo
            , SupplementaryField supplementaryField,
                           int writeIndex, Object[] writeDataValue,
                           GetValueContext getValueContext) {
        // The base getValue always returns a Map, so this cast holds, and each value has already
        // passed through reGetValue.
        Map<String, Object> result = (Map<String, Object>) super.getValue(sourceValue,fieldAliasInfo, supplementaryField, writeIndex,writeDataValue,getValueContext);

        return FahSerializeHelper.toJsonString(result);
    }

    @Override
    protected Object reGetValue(Object currValue, SupplementaryField supplementaryField, String valueKey) {
        if (currValue instanceof Date){
            // Example: a Date at the epoch start becomes 0L, so the JSON holds a plain number.
            return ((Date) currValue).getTime();
        }
        return currValue;
    }
}
