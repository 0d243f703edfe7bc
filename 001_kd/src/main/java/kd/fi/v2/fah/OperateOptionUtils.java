/*
 * Builds the options for deleting vouchers by setting seven named variables, each to the string
 * "true"; String.valueOf(true) yields the same text as the literal used for the first two.
 */
package kd.fi.v2.fah;

import kd.bos.dataentity.OperateOption;

public class OperateOptionUtils {
    public static OperateOption createDeleteVoucherOpt() {
        OperateOption operateOption = OperateOption.create();
        operateOption.setVariableValue("isTcc", "true");
        operateOption.setVariableValue("mechanism", "true");
        operateOption.setVariableValue("ishasright", String.valueOf(true));
        operateOption.setVariableValue("skipCheckDataPermission", String.valueOf(true));
        operateOption.setVariableValue("skipCheckSpecialDataPermission", String.valueOf(true));
        operateOption.setVariableValue("mutex_ignoremodify", String.valueOf(true));
        operateOption.setVariableValue("ignoreValidation", String.valueOf(true));
        return operateOption;
    }

}
