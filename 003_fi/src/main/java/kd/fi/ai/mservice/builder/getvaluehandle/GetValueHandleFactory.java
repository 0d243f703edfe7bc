/*
 * Picks the value handle for one extension field of a voucher template, based on how its value
 * depends on the source: a formula or a source field.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import kd.bos.ext.fi.ai.builder.plugin.field.VchTplField;
import kd.bos.ext.fi.ai.builder.plugin.fieldenum.ValDependFieldType;
import kd.fi.ai.builder.ISingleTaskContext;

/**
 * The value handle of an extension field of a voucher template: a formula field is evaluated as a
 * formula, any other reads the named source field.
 */
public class GetValueHandleFactory {

    private GetValueHandleFactory() {
    }

    public static AbstractGetValueHandle<?> getGetValueHandler(ISingleTaskContext taskContext, VchTplField vchTplField) {
        // A missing dependency type counts as a formula; every other type reads the named source
        // field; both handles get a null default.
        if (vchTplField.getValDependFieldType() == null || ValDependFieldType.Formula == vchTplField.getValDependFieldType()) {
            return new FormulaGetHandle<Object>(taskContext, vchTplField.getValDepends(), null);
        }
        return new SourceFieldGetHandle<Object>(taskContext, vchTplField.getValDepends(), null);
    }
}
