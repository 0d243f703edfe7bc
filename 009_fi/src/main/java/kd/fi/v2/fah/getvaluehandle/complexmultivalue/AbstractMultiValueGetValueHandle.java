/*
 * Composite value handler that turns one rule config into several child handlers, keyed by a
 * string each subclass defines, and runs them together. The constructor asks the factory for a
 * handler per field definition and sets the composite's batch master-id flag when any child needs
 * it. dataCompiler unions the field sets the children report, and beforeGetValue forwards to each
 * child. getValue runs every child on the same source row, sends each raw result through the
 * subclass's reGetValue and stores it under its key.
 */
package kd.fi.v2.fah.getvaluehandle.complexmultivalue;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.fi.v2.fah.getvaluehandle.BaseGetValueHandle;
import kd.fi.v2.fah.getvaluehandle.GetValueContext;
import kd.fi.v2.fah.getvaluehandle.datainterface.IGetValueHandle;
import kd.fi.v2.fah.getvaluehandle.factory.GetValueHandleFactory;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSet;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.models.event.eventrule.FieldAliasInfo;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.storage.impl.SupplementaryField;

/**
 *
 * 多值类型组合键map基础抽象实现
 *
 */
public abstract class AbstractMultiValueGetValueHandle extends BaseGetValueHandle {

    /**
     * WriteClassName makes fastjson record each child's concrete class, so the map can be read
     * back into the right handler types.
     */
    @JSONField(serialzeFeatures = SerializerFeature.WriteClassName)
    protected Map<String, IGetValueHandle> multiFieldCompile;

    /**
     * With this empty map, dataCompiler returns an empty set and getValue an empty map until
     * setMultiFieldCompile supplies children.
     */
    public AbstractMultiValueGetValueHandle(){
        multiFieldCompile = new HashMap<>();
    }

    public AbstractMultiValueGetValueHandle(DynamicExtractFieldValueSetData config, Boolean isCashFlow){
        // A null config or a null field list throws a NullPointerException here.
        List<DynamicExtractFieldValueSet> fieldValueSetList = config.getFieldValueSetList();
        multiFieldCompile = new HashMap<>(fieldValueSetList.size());
        for (DynamicExtractFieldValueSet def : fieldValueSetList) {
            IGetValueHandle gvHandle = GetValueHandleFactory.getDynamicExtractFieldHandle(def, false, isCashFlow);
            // Definitions the factory returns null for are skipped and get no key.
            if (gvHandle == null) {
                continue;
            }
            // 设置是否需要转换为masterId标识
            if (gvHandle.getGetValueHandleParam().isNeedBatchTransMasterId()){
                this.getGetValueHandleParam().setNeedBatchTransMasterId(true);
            }
            // If two definitions yield the same key, only the later handler is kept.
            multiFieldCompile.put(generateMapKey(def), gvHandle);
        }
    }


    /**
     *  构造key值
     * @return key
     */
    protected abstract String generateMapKey(DynamicExtractFieldValueSet def);

    @Override
    public Set<String> dataCompiler() {
        Collection<IGetValueHandle> values = multiFieldCompile.values();
        Set<String> result = new HashSet<>();
        for (IGetValueHandle gvh : values){
            // Field names reported by more than one child collapse into one entry in the set.
            Set<String> compileFieldInfo = gvh.dataCompiler();
            result.addAll(compileFieldInfo);
        }
        return result;
    }

    @Override
    public Object getValue(Object[] sourceValue,BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfo
            , SupplementaryField supplementaryField,
                           int writeIndex, Object[] writeDataValue,
                           GetValueContext getValueContext) {
        // Children run in HashMap order, so no order among them is set.
        Map<String, Object> result = new HashMap<>(multiFieldCompile.size());

        for (Map.Entry<String, IGetValueHandle> vh : multiFieldCompile.entrySet()) {
            Object obj = vh.getValue().getValue(sourceValue,fieldAliasInfo, supplementaryField, writeIndex,writeDataValue,getValueContext);
            // The key goes to reGetValue so a subclass can check or convert per dimension or
            // field.
            result.put(vh.getKey(), reGetValue(obj, supplementaryField, vh.getKey()));
        }
        return result;
    }

    /**
     * 重新构造明细值
     */
    protected abstract Object reGetValue(Object currValue, SupplementaryField supplementaryField, String valueKey);

    public Map<String, IGetValueHandle> getMultiFieldCompile() {
        return multiFieldCompile;
    }

    public void setMultiFieldCompile(Map<String, IGetValueHandle> multiFieldCompile) {
        this.multiFieldCompile = multiFieldCompile;
    }


    /**
     * Lets each child prepare against the same input; nothing is gathered or returned here.
     */
    @Override
    public void beforeGetValue(Object[] value, BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos, SupplementaryField supplementaryField, GetValueContext getValueContext) {
        for (IGetValueHandle getValueHandle : this.multiFieldCompile.values()){
            getValueHandle.beforeGetValue(value, fieldAliasInfos, supplementaryField,getValueContext);
        }
    }
}
