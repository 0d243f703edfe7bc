/*
 * Supplies a preset system field value that does not depend on the source row. getValue returns
 * the value that PresetSysFieldEnum gives for the configured enum, dataCompiler reports no needed
 * fields, and beforeGetValue does nothing.
 */
package kd.fi.v2.fah.getvaluehandle.simplevalue;

import java.util.HashSet;
import java.util.Set;

import kd.fi.v2.fah.constant.enums.PresetSysFieldEnum;
import kd.fi.v2.fah.getvaluehandle.BaseGetValueHandle;
import kd.fi.v2.fah.getvaluehandle.GetValueContext;
import kd.fi.v2.fah.models.event.eventrule.FieldAliasInfo;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.storage.impl.SupplementaryField;

public class PreSetSysFieldGetValueHandle extends BaseGetValueHandle {

    /**
     * Selects which preset value getValue returns.
     */
    private PresetSysFieldEnum sysFieldEnum;

    public PreSetSysFieldGetValueHandle() {

    }


    public PreSetSysFieldGetValueHandle(PresetSysFieldEnum sysFieldEnum) {
        this.sysFieldEnum = sysFieldEnum;
    }

    @Override
    public Set<String> dataCompiler() {
        // No source fields are needed, so a new empty set is returned.
        return new HashSet<>();
    }

    @Override
    public Object getValue(Object[] sourceValue, BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfo, SupplementaryField supplementaryField, int writeIndex, Object[] writeDataValue, GetValueContext getValueContext) {
        // Every row and context argument is ignored.
        return PresetSysFieldEnum.getPresetSysFieldVal(sysFieldEnum);
    }

    @Override
    public void beforeGetValue(Object[] value, BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos, SupplementaryField supplementaryField, GetValueContext getValueContext) {
        // 不需要
    }

    public PresetSysFieldEnum getSysFieldEnum() {
        return sysFieldEnum;
    }

    public void setSysFieldEnum(PresetSysFieldEnum sysFieldEnum) {
        this.sysFieldEnum = sysFieldEnum;
    }
}
