/*
 * Resolves a reference field's value by delegating to a formula handle built from the field's
 * expression and bill type. The constructor decides once whether that handle exists: a null
 * config, a blank expression or a disabled field leave it null, and a disabled field is also
 * logged. dataCompiler and getValue both check the handle, so an unconfigured reference gives an
 * empty field set and a null value instead of failing. beforeGetValue prepares nothing.
 */
package kd.fi.v2.fah.getvaluehandle.simplevalue;

import java.util.HashSet;
import java.util.Set;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.v2.fah.getvaluehandle.BaseGetValueHandle;
import kd.fi.v2.fah.getvaluehandle.GetValueContext;
import kd.fi.v2.fah.models.event.eventrule.FieldAliasInfo;
import kd.fi.v2.fah.models.xla.ReferenceFieldConfig;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.storage.impl.SupplementaryField;
import kd.fi.v2.fah.utils.StringUtils;

public class ReferenceGetValueHandle extends BaseGetValueHandle {
    private final static Log log = LogFactory.getLog(ReferenceGetValueHandle.class);
    /**
     * Null when the config was missing, blank or disabled; setHandle can replace it after
     * construction.
     */
    private FormulaGetValueHandle handle;

    public ReferenceGetValueHandle() {
    }

    public ReferenceGetValueHandle(ReferenceFieldConfig config) {
        if (config == null || StringUtils.isBlank(config.getExpress())) {
            return;
        }
        if (!config.isEnable()) {
            log.info("ReferenceGetValueHandle initializes error, reference field {}({}) has been disabled. expression : {}.", config.getName(), config.getNumber(), config.getExpress());
            return;
        }

        handle = new FormulaGetValueHandle(config.getExpress(), config.getBillType(), true);

    }

    @Override
    public Set<String> dataCompiler() {
        // A new empty set is built on each call, so a caller can add to it without touching any
        // shared state.
        return handle != null ? handle.dataCompiler() : new HashSet<>();
    }

    @Override
    public Object getValue(Object[] sourceValue,
                           BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfo,
                           SupplementaryField supplementaryField,
                           int writeIndex,
                           Object[] writeDataValue,
                           GetValueContext getValueContext) {
        if (handle != null) {
            Object result = handle.getValue(sourceValue, fieldAliasInfo, supplementaryField, writeIndex, writeDataValue, getValueContext);
            return result;
        }

        return null;
    }

    @Override
    public void beforeGetValue(Object[] value, BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos, SupplementaryField supplementaryField, GetValueContext getValueContext) {
    }

    public FormulaGetValueHandle getHandle() {
        return handle;
    }

    public void setHandle(FormulaGetValueHandle handle) {
        this.handle = handle;
    }
}
