/*
 * Loads the flex-field group configuration of one mapping structure by id and indexes its
 * input-parameter fields by field id, keeping the group's iteration order.
 */
package kd.fi.ai.util;

import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.orm.query.QFilter;
import kd.fi.v2.fah.dao.BaseFlexFieldDao;
import kd.fi.v2.fah.models.flex.FlexFieldCfg;
import kd.fi.v2.fah.models.flex.FlexFieldGrpCfg;

/**
 * 业财映射公共工具: reads the structure of a value mapping (fah_valmap_struc).
 */
public class FlexMappingCommonUtil {

    private FlexMappingCommonUtil() {
    }

    /**
     * The input fields of a mapping structure, keyed by field id, in the structure's order; each
     * field links back to the structure through its parent. Empty when the structure is unknown.
     */
    public static Map<Long, FlexFieldCfg> getInputFlexProp(long strucId) {
        Map<Long, FlexFieldCfg> fields = new LinkedHashMap<>();
        // The structure is looked up by its id through the mapping-type loader, and only the
        // input-parameter part of the result is used.
        FlexFieldGrpCfg input = BaseFlexFieldDao.loadFlexFieldGrpCfgByMappingType(new QFilter("id", "=", strucId))
                .getInputParamMeta();
        // A structure without input metadata yields an empty map rather than null.
        if (input != null) {
            // The group is walked by index, and a field id seen twice keeps its first position
            // with the later field.
            input.forEach((index, field) -> fields.put(field.getId(), field));
        }
        return fields;
    }
}
