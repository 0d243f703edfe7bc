/*
 * Reads the flex field configs of a structure in their sorted order and returns their table column
 * names, either as one array for a value set or split into input and output arrays for a value
 * mapping.
 */
package kd.fi.v2.fah.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.fi.v2.fah.constant.enums.MappingValueType;
import kd.fi.v2.fah.models.flex.FlexFieldCfg;
import kd.fi.v2.fah.models.flex.FlexFieldGrpCfg;

/**
 * Column order of value sets and value mappings: the table columns of the flex fields of a
 * structure, in the structure's sorted field order.
 */
public class ValueSetUtil {

    private ValueSetUtil() {
    }

    /**
     * The table columns of all flex fields of the value set, in sorted order; null for a null meta.
     */
    public static String[] getValueSetTypeSort(FlexFieldGrpCfg meta) {
        if (meta == null) {
            return null;
        }
        // The array positions follow the sort order of getAllSortedFlexFieldCfgs one to one.
        List<FlexFieldCfg> cfgs = meta.getAllSortedFlexFieldCfgs();
        String[] result = new String[cfgs.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = cfgs.get(i).getDbFieldNum();
        }
        return result;
    }

    /**
     * The table columns of the mapping's flex fields by side, in sorted order: key "input" holds the
     * input (source) columns and key "output" the output (target) columns; null for a null meta.
     */
    public static Map<String, String[]> getMappingTypeSort(FlexFieldGrpCfg meta) {
        if (meta == null) {
            return null;
        }
        List<String> input = new ArrayList<>();
        List<String> output = new ArrayList<>();
        for (FlexFieldCfg cfg : meta.getAllSortedFlexFieldCfgs()) {
            // The usage type is compared with the enum codes; fields of any other usage type
            // appear in neither array.
            if (cfg.getFieldUsageType() == MappingValueType.INPUT.getCode()) {
                input.add(cfg.getDbFieldNum());
            } else if (cfg.getFieldUsageType() == MappingValueType.OUTPUT.getCode()) {
                output.add(cfg.getDbFieldNum());
            }
        }
        // Both keys are always present, and an array is empty when no field has that usage.
        Map<String, String[]> result = new HashMap<>(4);
        result.put("input", input.toArray(new String[0]));
        result.put("output", output.toArray(new String[0]));
        return result;
    }
}
