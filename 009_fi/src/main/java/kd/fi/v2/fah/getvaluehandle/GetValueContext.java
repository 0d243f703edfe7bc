/*
 * Carries lookup state shared by value handlers during one run: it maps a base-data type id to a
 * map from business-state row id to master id.
 */
package kd.fi.v2.fah.getvaluehandle;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 *  获取传递的上下文信息
 *
 */
public class GetValueContext implements Serializable {

    /**
     * key: 基础数据type_id 如核算维度sa_user，物料bd_material，人员bos_user等等
     * val: Map<Long,Long>
     * Long: 基础数据，业务状态下表的id
     * Long：基础数据，业务状态下表的masterid
     */
    private final Map<String,Map<Long,Long>> baseDataTypeIdMasterIdMap = new HashMap<>(8);

    public Map<String, Map<Long, Long>> getBaseDataTypeIdMasterIdMap() {
        // Returns the live map, not a copy, so callers add entries to it directly.
        return baseDataTypeIdMasterIdMap;
    }

}
