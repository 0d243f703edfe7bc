/*
 * Works out which voucher templates apply to a set of source bills and whether the user must pick
 * one. getNewSelectVchtemplate reads the isselecttemp flag from ai_dapconfig for the bill entity,
 * first resolving event bills to their real bill type. It then hands off to getSelectTemplate,
 * which loads the templates, groups their ids by book type through addTempId and prunes the
 * candidate list in checkTempId. The result is a map keyed by strings: AllTempIDS holds every
 * loaded template id, while useTemp, moreType and selectId remain only when there is a real choice
 * and selection is enabled.
 */
package kd.fi.ai.mservice.service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.ILocaleValue;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.VCHTemplate;
import kd.fi.ai.builder.GLVoucherUnionType;
import kd.fi.ai.mservice.service.helper.SelectTemplateUtil;
import kd.fi.ai.service.SelectTemplteService;
import kd.fi.v2.fah.dao.biz.ExtDataModelHelper;

public class SelectTemplteServiceImp implements SelectTemplteService {

    /**
     * 获取外部选择模板的相关信息,目前返回空列表
     */
    @Override
    public List<Object> getSelectSource(String entityname) {
        return new ArrayList<>();
    }

    @Override
    public Map<Object, List<Object>> getSelectSource(String entityname, Collection<Object> ids) {
        // Bills are always validated here (isValidBills is true); whether selection info is kept
        // depends on the ai_dapconfig flag.
        return getNewSelectVchtemplate(entityname, ids,Boolean.TRUE);
    }

    /**
     * Files one template. A template with no book types goes only into booktypeEmptyTmpids and is
     * not yet a candidate. Otherwise its id is appended to the list of each of its book types and
     * added once to useTemp, so the map must already hold a useTemp list.
     */
    private void addTempId(Map<Long, List<Object>> typeAndTempId, Map<Object, List<Object>> map,
        VCHTemplate vchTemplate, List<Long> booktypeEmptyTmpids) {
        // 账簿类型为空时单独记录；否则按账簿类型归集，null时直接赋值，不为null直接添加；
        List<Long> bookTypeIds = vchTemplate.getBookTypeIds();
        if (bookTypeIds.isEmpty()) {
            booktypeEmptyTmpids.add(Long.valueOf(vchTemplate.getId()));
        } else {
            for (Long bookTypeId : bookTypeIds) {
                if (typeAndTempId.get(bookTypeId) != null) {
                    typeAndTempId.get(bookTypeId).add(vchTemplate.getId());
                } else {
                    typeAndTempId.put(bookTypeId, new ArrayList<>(Collections.singletonList(vchTemplate.getId())));
                }
            }
            map.get("useTemp").add(vchTemplate.getId());
        }
    }

    /**
     * Prunes useTemp: a template that is the only one for some book type is dropped, but only when
     * every template has book types. Templates without book types are then added. Example: A on
     * books [1,2] and B on [1] give 1->[A,B] and 2->[A], so A is dropped even though it also
     * shares book 1; useTemp becomes [B] and, with one entry, all selection keys are cleared. With
     * A and B on book 1 and C on book 2, useTemp ends as [A,B] and moreType as [C].
     */
    private void checkTempId(Map<Long, List<Object>> typeAndTempId, Map<Object, List<Object>> map,
        List<Long> booktypeEmptyTmpids) {
        List<Object> tempIds = new ArrayList<>();
        for (Map.Entry<Long, List<Object>> entry : typeAndTempId.entrySet()) {
            // A single template without book types keeps every book-typed template in play,
            // because tempIds then stays empty.
            if (entry.getValue().size() > 1 || !booktypeEmptyTmpids.isEmpty()) {

            } else {
                tempIds.addAll(entry.getValue());
            }
        }
        map.get("useTemp").removeAll(tempIds);
        // The contains check keeps an id from being listed twice when booktypeEmptyTmpids holds it
        // more than once.
        for (Long id : booktypeEmptyTmpids) {
            if (!map.get("useTemp").contains(id)) {
                map.get("useTemp").add(id);
            }
        }
        if (map.get("useTemp").size() > 1) {
            map.put("moreType", tempIds);
        }
        // Zero or one candidate leaves nothing to choose, so the selection keys are removed;
        // AllTempIDS stays in the map.
        if (map.get("useTemp").size() == 1 || map.get("useTemp").isEmpty()) {
            clearSelectInfo(map);
        }
    }

    public void clearSelectInfo(Map<Object, List<Object>> map) {
        map.remove("useTemp");
        map.remove("moreType");
        map.remove("selectId");
    }

    public Set<Object> getAllValidTemplateIds(String entityname, Collection<Object> ids) {
        // Returns null, not an empty set, when no templates are found.
        Set<Object> templateIds = null;
        List<VCHTemplate> vchTemplateList = SelectTemplateUtil.getTemplateToList(entityname, ids);
        if (vchTemplateList != null && !vchTemplateList.isEmpty()) {
            Set<Object> allTempIDS = vchTemplateList.stream().map(d -> d.getId()).collect(Collectors.toSet());
            templateIds = allTempIDS;
        }
        return templateIds;
    }

    /**
     * 该方法提供预览或者其他入口单独调用
     * 
     * @param entityname单据实体
     * @param ids单据id
     * @param ispreview是否预览,true预览
     * @return
     */
    @Override
    public Map<Object, List<Object>> getSelectSource(String entityname, Collection<Object> ids, Boolean ispreview) {
        // The preview flag is passed as the keep-selection switch, so on this path true keeps
        // useTemp, moreType and selectId without reading ai_dapconfig. A null flag fails when it
        // is unboxed.
        return getSelectTemplate(entityname, ids, ispreview,Boolean.TRUE);
    }

    private Map<Object, List<Object>> getSelectTemplate(String entityname, Collection<Object> ids, Boolean isselecttemp,Boolean isValidBills) {
        List<VCHTemplate> vchTemplateList = SelectTemplateUtil.getNewTemplateToList(entityname, ids,isValidBills);
        Map<Object, List<Object>> map = new HashMap<>();
        map.put("useTemp", new ArrayList<>());
        // selectId holds a copy of the incoming bill ids, not the caller's collection.
        map.put("selectId", new ArrayList<>(ids));
        List<Object> allids = new ArrayList<>(vchTemplateList.size());
        map.put("AllTempIDS", allids);
        Map<Long, List<Object>> typeAndTempId = new HashMap<>();
        List<Long> booktypeEmptyTmpids = new ArrayList<>(vchTemplateList.size());
        for (VCHTemplate vchTemplate : vchTemplateList) {
            allids.add(vchTemplate.getId());
            addTempId(typeAndTempId, map, vchTemplate, booktypeEmptyTmpids);

        }
        checkTempId(typeAndTempId, map, booktypeEmptyTmpids);

        if (!isselecttemp) {
            clearSelectInfo(map);
        }
        return map;
    }

    @Override
    public Boolean getIsSineleTem(Collection<Object> ids) {
        List<Object> list = new ArrayList<>(ids);
        return this.isCotainOneToOneTemp(list);
    }

    /**
     * Loads the given template records and rebuilds each one from its fxml text and fxmllang
     * localized values. It returns true at the first template whose union type is Single; an empty
     * id list or no match gives false.
     */
    private boolean isCotainOneToOneTemp(List<Object> list) {
        DynamicObject[] templates =
            BusinessDataServiceHelper.load("ai_vchtemplate", "name,fxml,fxmllang", new QFilter("id", "in", list).toArray());
        for (DynamicObject vchTemplateinfo : templates) {
            String json = vchTemplateinfo.getString("fxml");
            ILocaleValue<String> langJsons = (ILocaleValue<String>)vchTemplateinfo.get("fxmllang");
            VCHTemplate vchTemplate = null;
            vchTemplate = VCHTemplate.deserializeFromString(json, langJsons);
            if (vchTemplate.getUnionType() == GLVoucherUnionType.Single) {
                return true;
            }
        }
        return false;
    }

    public Map<Object, List<Object>> getNewSelectVchtemplate(String entityname, Collection<Object> ids,Boolean isValidBills) {
        List<QFilter> qFilters = new ArrayList<>(2);
        if ("ai_event".equals(entityname)) {
            //事件类单据，先根据id查询出具体事件类还是单据，再拼接条件
            ExtDataModelHelper.ModelIdAndBillType modelIdAndBillType = ExtDataModelHelper.queryModelIdAndBillType(ids.iterator().next());
            if ("ai_event".equals(modelIdAndBillType.getBillType())) {
                qFilters.add(new QFilter("eventclass.id", "=", modelIdAndBillType.getModelId()));
                qFilters.add(new QFilter("billentity", "=", "ai_eventclass"));
            } else {
                qFilters.add(new QFilter("billentity", "=", modelIdAndBillType.getBillType()));
                // entityname is replaced so that templates are later looked up under the real bill
                // type.
                entityname = modelIdAndBillType.getBillType();
            }
        } else {
            qFilters.add(new QFilter("billentity", "=", entityname));
        }
        DynamicObject config = QueryServiceHelper.queryOne("ai_dapconfig", "isselecttemp", qFilters.toArray(new QFilter[0]));
        // A missing config row counts as false, which strips the selection info from the result.
        boolean isselecttemp = config != null && config.getBoolean("isselecttemp");
        return getSelectTemplate(entityname, ids, isselecttemp, isValidBills);
    }

}
