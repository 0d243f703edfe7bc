/*
 * Composite handler for auxiliary accounting values. Children are keyed by auxiliary item name,
 * and each fetched value is checked against that item for the row's organization unless a system
 * parameter switches the check off.
 */
package kd.fi.v2.fah.getvaluehandle.complexmultivalue;

import kd.fi.ai.util.SysParamConfig;
import kd.fi.v2.fah.dao.FahAsstCheckDaoService;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSet;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.storage.impl.SupplementaryField;

/**
 * 辅助核算多值构造实现
 *
 */
public class AsstGetValueHandle  extends AbstractMultiValueGetValueHandle {

    public AsstGetValueHandle(){ }

    public AsstGetValueHandle(DynamicExtractFieldValueSetData config, Boolean isCashFlow){
        super(config, isCashFlow);
    }

    @Override
    protected String generateMapKey(DynamicExtractFieldValueSet def) {
        return def.getAsstActName();
    }

    @Override
    protected Object reGetValue(Object currValue, SupplementaryField supplementaryField, String valueKey) {

        // Read on every value; a missing parameter defaults to false, so the check runs.
        String str = SysParamConfig.getCache("fah.xla.asst.check.skip", Boolean.FALSE.toString());

        // 参数开启时跳过辅助核算数据校验，直接返回原值
        if (Boolean.parseBoolean(str)){
            return currValue;
        }else {
            // valueKey is the auxiliary item name from generateMapKey; the org comes from the
            // supplementary field.
            return FahAsstCheckDaoService.getInstance().queryAndCheckAsstData(valueKey, currValue, supplementaryField.getOrgId());
        }
    }
}
