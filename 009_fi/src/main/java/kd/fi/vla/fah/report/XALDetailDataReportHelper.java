/*
 * Checks whether a report query may run for the selected organizations, optional book type and
 * optional account table. On success it stores the matching common assist dimension definition as
 * JSON in the page cache. queryValidate finds the account tables of the selected orgs' account
 * books. If a table was chosen, that table must be among them; if not, compareCommonAssist
 * requires every found table to have identical common dimensions. The cache key is written only
 * when a check passes, and a failed check leaves any earlier cached value in place.
 */
package kd.fi.vla.fah.report;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.IFormView;
import kd.bos.form.IPageCache;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.CommonAssistItem;
import kd.fi.ai.util.AiCommonFieldUtils;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

public class XALDetailDataReportHelper {
    /**
     * Page cache key for the serialized list of CommonAssistItem. Both validation paths write to
     * it, so a later successful validation overwrites the earlier value.
     */
    public static final String COMMON_ASSISTANT_ITEMS_CACHE_KEY="COMMON_ASSISTANT_ITEMS_CACHE_KEY";

    /**
     * 校验是否可以查询：所选组织（及账簿类型）对应的科目表须存在，
     * 未指定科目表时各科目表的公共维度须一致，校验通过后缓存公共维度定义
     * @param orgIds
     * @param bookType
     * @param accTable
     * @param view
     * @return
     */
    public static boolean queryValidate(Long[] orgIds, DynamicObject bookType,DynamicObject accTable, IFormView view){
        // A null or empty org array is rejected without showing any tip.
        if (orgIds==null || orgIds.length==0){
            return false;
        }else {
            QFilter orgFilter=new QFilter("org.id","in",orgIds);
            if (null!=bookType){
                orgFilter.and(new QFilter("bookstype.id","=", bookType.getLong("id")));
            }
            // One row is returned per account book, and several books can share a table. That is
            // why the ids are collected into a set below.
            DynamicObjectCollection accTables = QueryServiceHelper.query("gl_accountbook", "accounttable.id accounttableid",new QFilter[]{orgFilter});
            if (accTables.isEmpty()){
                view.showTipNotification(ResManager.loadKDString("未查询到符合条件的科目表，请重新筛选。","XALDetailDataReportHelper_0","fi-ai-business"));
                return false;
            }else {
                Set<Long> accTableIds = accTables.stream().map(t -> t.getLong("accounttableid")).collect(Collectors.toSet());
                boolean allowQuery;
                // With no table chosen, every reached table must agree on its common dimensions.
                // The tip text depends on whether the book type was part of the filter.
                if (accTable==null){
                    allowQuery= compareCommonAssist(accTableIds,view.getPageCache());
                    if (!allowQuery){
                        if (null==bookType){
                            view.showTipNotification(ResManager.loadKDString("所选组织对应科目表的公共维度不一致，请重新筛选。","XALDetailDataReportHelper_1","fi-ai-business"));
                        }else {
                            view.showTipNotification(ResManager.loadKDString("所选组织及账簿类型对应科目表的公共维度不一致，请重新筛选。","XALDetailDataReportHelper_2","fi-ai-business"));
                        }
                    }
                }else {
                    Long accTableId= accTable.getLong("id");
                    // The chosen table must be used by one of the selected books. For example,
                    // books using tables {10, 11} with chosen table 12 fail with the "no matching
                    // account table" tip.
                    allowQuery= accTableIds.contains(accTableId);
                    if (allowQuery) {
                        List<CommonAssistItem> comAssist = AiCommonFieldUtils.getComAssist(accTableId);
                        view.getPageCache().put(COMMON_ASSISTANT_ITEMS_CACHE_KEY, FahSerializeHelper.toJsonString(comAssist));
                    }else {
                        view.showTipNotification(ResManager.loadKDString("未查询到符合条件的科目表，请重新筛选。","XALDetailDataReportHelper_0","fi-ai-business"));
                    }
                }

                return allowQuery;
            }
        }
    }

    /**
     * 判断是否相同  每个科目表的公共组维度信息一致
     * 缓存正确的定义
     * @param accTableIds
     * @return
     */
    private static boolean compareCommonAssist(Set<Long> accTableIds,IPageCache pageCache) {
        if (accTableIds==null || accTableIds.isEmpty()){
            return false;
        }else {
            // The first table visited becomes the reference, and each later table must match it in
            // size and, position by position, in valuesourcetype and valuesource. Order matters:
            // the same items in a different order count as different.
            boolean isSameComAss=true;
            List<CommonAssistItem> sameComAss=null;
            for (Long accTableId : accTableIds) {
                List<CommonAssistItem> comAss = AiCommonFieldUtils.getComAssist(accTableId);
                if (sameComAss==null){
                    sameComAss=comAss;
                }else {
                    // A mismatch returns at once and leaves the cache untouched.
                    if (sameComAss.size()!=comAss.size()){
                        isSameComAss=false;
                        return isSameComAss;
                    }else {
                        for (int i = 0; i < sameComAss.size(); i++) {
                            CommonAssistItem item = sameComAss.get(i);
                            CommonAssistItem item2 = comAss.get(i);
                            // Only these two properties are compared, so items that differ in
                            // number or name still count as equal.
                            if (!item.getValuesourcetype().equals(item2.getValuesourcetype()) || !item.getValuesource().equals(item2.getValuesource())){
                                isSameComAss=false;
                                return isSameComAss;
                            }
                        }
                    }
                }
            }
            // The cached list comes from whichever table the set yielded first.
            pageCache.put(COMMON_ASSISTANT_ITEMS_CACHE_KEY, FahSerializeHelper.toJsonString(sameComAss));
            return isSameComAss;
        }
    }

    /**
     * 基础数据多选获取 ID
     * @return
     */
    public static Long[] getMulBaseDataIds(DynamicObjectCollection baseDataCollection) {
        // Reads fbasedataid.id from each row in collection order. An empty collection gives an
        // empty array.
        return baseDataCollection.stream().map(v -> v.getLong("fbasedataid.id")).toArray(Long[]::new);
    }
}
