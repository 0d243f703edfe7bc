/*
 * Defines a value handler: from a source row array and a storage of field alias info it produces
 * one value, optionally using a supplementary field, a row index, group values and a context. The
 * shorter getValue overloads fill in the missing arguments and all end in the six-argument form.
 * Batch extraction is off by default. The extraction methods carry annotations that keep them out
 * of both Jackson and fastjson serialization.
 */
package kd.fi.v2.fah.getvaluehandle.datainterface;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kd.fi.v2.fah.getvaluehandle.GetValueContext;
import kd.fi.v2.fah.getvaluehandle.GetValueHandleParam;
import kd.fi.v2.fah.models.event.eventrule.FieldAliasInfo;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.storage.impl.SupplementaryField;

public interface IGetValueHandle {


    Set<String> dataCompiler();

    /**
     * 取值
     * @param sourceValue sourceValue
     * @param fieldAliasInfos Original -> fee_item
     * @param supplementaryField 待查询字段
     * @param idx idx
     * @param extGroupValues 会计与辅助核算真实分组字段的取值
     * @param getValueContext 取值配置对应的分录数据
     */
    @JsonIgnore
    @JSONField(serialize = false, deserialize = false)
    Object getValue(Object[] sourceValue,
                    BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos,
                    SupplementaryField supplementaryField,
                    int idx,
                    Object[] extGroupValues,
                    GetValueContext getValueContext
    );

    /**
     * Defaults to false, which agrees with batchGetValue returning null when it is not overridden.
     */
    @JsonIgnore
    @JSONField(serialize = false, deserialize = false)
    default boolean isBatchGetValue() {
        return false;
    }

    /**
     * Returns null unless overridden, so an implementation offering batch results has to override
     * both this and isBatchGetValue for the two to agree.
     */
    default Map<String, Object> batchGetValue(Collection<Object[]> sourceValueCol,
                                              BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos){
        return null;
    }


    /**
     * Passes null for both the supplementary field and the context, so the call reaches the full
     * form with index -1 and null group values as well.
     */
    @JsonIgnore
    @JSONField(serialize = false, deserialize = false)
    default Object getValue(Object[] sourceValue,
                            BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos) {
        return getValue(sourceValue, fieldAliasInfos, null, null);
    }

    /**
     * Any call routed through here reaches implementations with idx -1 and extGroupValues null.
     */
    @JsonIgnore
    @JSONField(serialize = false, deserialize = false)
    default Object getValue(Object[] sourceValue,
                            BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos,
                            SupplementaryField supplementaryField,
                            GetValueContext getValueContext) {
        return getValue(sourceValue, fieldAliasInfos, supplementaryField, -1, null, getValueContext);
    }

    void beforeGetValue(Object[] sourceValue,
                        BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos,
                        SupplementaryField supplementaryField,
                        GetValueContext getValueContext);

    GetValueHandleParam getGetValueHandleParam();
}
