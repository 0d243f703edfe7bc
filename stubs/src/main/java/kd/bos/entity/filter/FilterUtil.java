// Stand-in for the host platform's kd.bos.entity.filter.FilterUtil: compare types as client descriptions.
package kd.bos.entity.filter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FilterUtil {
    /** Each compare type (a CompareTypeEnum or its id) as {"id", "name"}. */
    public static List<Map<String, Object>> getCompareTypeDtos(List<?> compareTypes) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (compareTypes == null) return out;
        for (Object t : compareTypes) {
            CompareTypeEnum c = t instanceof CompareTypeEnum ? (CompareTypeEnum) t : CompareTypeEnum.createCompareTypeEnum(String.valueOf(t));
            if (c == null) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.getId());
            m.put("name", c.name());
            out.add(m);
        }
        return out;
    }
}
