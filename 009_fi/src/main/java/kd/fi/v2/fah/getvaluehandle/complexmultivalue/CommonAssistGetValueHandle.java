/*
 * Handler for the reserved accounting dimensions of an account table. It loads its config by id
 * and keys each child by common-assist group id and sequence. For each row it returns a fixed
 * two-slot array, filled from the group that matches the row's account table.
 */
package kd.fi.v2.fah.getvaluehandle.complexmultivalue;

import kd.fi.v2.fah.getvaluehandle.GetValueContext;
import kd.fi.v2.fah.getvaluehandle.datainterface.IGetValueHandle;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSet;
import kd.fi.v2.fah.models.event.eventrule.FieldAliasInfo;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.storage.impl.SupplementaryField;
import kd.fi.v2.fah.utils.ExtractFieldUtils;

/**
 *
 * 预留会计核算维度
 *
 */
public class CommonAssistGetValueHandle extends AbstractMultiValueGetValueHandle {

    public CommonAssistGetValueHandle(){ }

    public CommonAssistGetValueHandle(Long configId){
        super(ExtractFieldUtils.loadDynamicExtractFieldValueSetData(configId), false);
    }


    @Override
    public Object getValue(Object[] sourceValue,BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfo
            , SupplementaryField supplementaryField,
                           int writeIndex, Object[] writeDataValue,
                           GetValueContext getValueContext) {

        // 如当前有2个
        Object[] result = new Object[2];

        for (int i=1;i<=2;i++){

            // The account table id serves as the group id: table 100 with sequence 2 gives the key
            // "100|2".
            String key = generateKey(supplementaryField.getAccountTableId(), i);

            IGetValueHandle gvHandle = multiFieldCompile.get(key);

            // Stops at the first missing sequence, so when sequence 1 has no handler both slots
            // stay null even if sequence 2 has one.
            if (gvHandle == null){
                break;
            }

            Object obj = gvHandle.getValue(sourceValue,fieldAliasInfo, supplementaryField, writeIndex,writeDataValue,getValueContext);

            result[i -1] = obj;
        }

        return result;
    }

    @Override
    protected Object reGetValue(Object currValue, SupplementaryField supplementaryField, String valueKey) {
        return currValue;
    }

    @Override
    protected String generateMapKey(DynamicExtractFieldValueSet def) {
        return generateKey(def.getComAssistGrpId(), def.getGroupSeq());
    }

    private String generateKey(Long comAssistGrpId, Integer groupSeq){
        // Concatenation turns a null id or sequence into the text null, giving keys such as
        // "null|1".
        return comAssistGrpId + "|" + groupSeq;
    }
}
