// Stand-in for the vendor library's kd.fi.bd.helper.CashFlowItemHelper: cash flow items from gl_cashflowitem (id, masterid, isleaf, itemtype "2" = schedule item, checkitementry: asstactitem, isrequire).
package kd.fi.bd.helper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.bd.business.vo.AssistEntryVO;
import kd.fi.bd.business.vo.CashFlowItemVO;

public final class CashFlowItemHelper {
    private CashFlowItemHelper() {}

    /** The items by id that pass filter; org and period select nothing more in the stand-in (one version per item). */
    public static Map<Long, CashFlowItemVO> loadForVersion(Long[] ids, Long orgId, Long periodId, Predicate<CashFlowItemVO> filter) {
        Map<Long, CashFlowItemVO> result = new LinkedHashMap<>();
        if (ids == null || ids.length == 0) {
            return result;
        }
        DynamicObject[] items = BusinessDataServiceHelper.load("gl_cashflowitem",
                "id,masterid,isleaf,itemtype,checkitementry.asstactitem,checkitementry.isrequire",
                new QFilter[]{new QFilter("id", "in", ids)});
        for (DynamicObject item : items) {
            CashFlowItemVO vo = new CashFlowItemVO();
            vo.setId(item.getLong("id"));
            vo.setMasterId(item.getLong("masterid"));
            vo.setLeaf(item.getBoolean("isleaf"));
            vo.setScheduleItem("2".equals(item.getString("itemtype")));
            for (DynamicObject e : item.getDynamicObjectCollection("checkitementry")) {
                Object type = e.get("asstactitem");
                Long typeId = type instanceof DynamicObject ? (Long) ((DynamicObject) type).getPkValue() : (Long) type;
                vo.getAssistEntryVOS().add(new AssistEntryVO(typeId, e.getBoolean("isrequire")));
            }
            if (filter == null || filter.test(vo)) {
                result.put(vo.getId(), vo);
            }
        }
        return result;
    }
}
