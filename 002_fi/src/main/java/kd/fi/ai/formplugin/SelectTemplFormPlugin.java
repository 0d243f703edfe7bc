/*
 * Runs a dialog where the user picks templates of entity ai_vchtemplate from a list, and reports
 * the picks back to the page that opened it. The list is filtered to the ids in the "tempId"
 * custom parameter. Row clicks are checked so that rows whose templates share a book type are not
 * left selected together. State lives in the page cache: "allSelectedRowInfo" maps each template
 * id to its book type ids, "hasSelectRows" holds the recorded picks keyed "id-rowKey", "tipcheck"
 * holds the row keys that dealData last selected, and "sourcelist" holds the caller's selectId
 * list. Pressing "affirm" packs the current list selection with pass-through parameters into JSON
 * and closes the view.
 */
package kd.fi.ai.formplugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.form.control.Button;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.BillList;
import kd.bos.list.events.ListRowClickEvent;
import kd.bos.list.events.ListRowClickListener;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 选择模板
 */
public class SelectTemplFormPlugin extends AbstractFormPlugin implements ListRowClickListener {
    /**
     * Page-cache key for the Base64 map from template id string to its book type id set, written
     * by initIdAndBookTypeids and read by listRowClick.
     */
    private static final String ALLSELECTEDROWINFO = "allSelectedRowInfo";
    @Override
    public void afterCreateNewData(EventObject e) {
        BillList billList = getControl("billlistap");
        // tempId is a JSON object: its "AllTempIDS" list limits the list rows, and its "selectId"
        // list is kept as "sourcelist" for the confirm step.
        String tempids = (String) this.getView().getFormShowParameter().getCustomParam("tempId");
        if (StringUtils.isNotBlank(tempids)) {
            Map<Object, List<Object>> ids = SerializationUtils.fromJsonString(tempids, Map.class);
            billList.getClientQueryFilterParameter().getQFilters().add(new QFilter("id", "in", ids.get("AllTempIDS")));
            // Only this path builds the book type map, so when it is absent listRowClick starts
            // from an empty map and dealSelectRows loads templates one by one.
            initIdAndBookTypeids(ids.get("AllTempIDS"));
            getPageCache().put("sourcelist", SerializationUtils.toJsonString(ids.get("selectId")));
        }
    }

    /**
     * Loads all listed templates in one cache call and collects the fbasedataid_id of each
     * "booktype" entry into a set keyed by the template id string. A template with no book types
     * maps to an empty set. An id that loads nothing gets no entry.
     */
    private void initIdAndBookTypeids(List<Object> list) {
        Map<Object, DynamicObject> templateMap = BusinessDataServiceHelper.loadFromCache(list.toArray(), "ai_vchtemplate");
        Map<String, Set<Long>> map = new HashMap<>(list.size());
        for (DynamicObject template : templateMap.values()) {
            DynamicObjectCollection dyns = template.getDynamicObjectCollection("booktype");
            Set<Long> keys = new HashSet<>(16);
            for(DynamicObject dyn : dyns) {
                keys.add(dyn.getLong("fbasedataid_id"));
            }
            // The string key matches the id part that dealSelectRows splits from an "id-rowKey"
            // key.
            map.put(template.getString("id"), keys);
        }
        getPageCache().put(ALLSELECTEDROWINFO, SerializationUtils.serializeToBase64(map));
    }

    @Override
    public void initialize() {
        super.initialize();

        BillList billList = getControl("billlistap");
        String tempids = (String) this.getView().getFormShowParameter().getCustomParam("tempId");

        // Sets the same list filter and "sourcelist" as afterCreateNewData, but does not build the
        // book type map.
        if (StringUtils.isNotBlank(tempids)){
            Map<Object, List<Object>> ids = SerializationUtils.fromJsonString(tempids, Map.class);
            billList.getClientQueryFilterParameter().getQFilters().add(new QFilter("id", "in", ids.get("AllTempIDS")));
            getPageCache().put("sourcelist", SerializationUtils.toJsonString(ids.get("selectId")));
        }
    }


    @Override
    public void registerListener(EventObject e) {

        // Only the "affirm" button is registered, so click handles just that key.
        String[] classCodes = new String[] { "affirm" };
        this.addClickListeners(classCodes);
        super.registerListener(e);

        BillList billList = getControl("billlistap");
        billList.addListRowClickListener(this);
    }




    @Override
    public void itemClick(ItemClickEvent evt) {
        super.itemClick(evt);
    }

    @Override
    public void click(EventObject evt) {

        super.click(evt);

        // The cast relies on every registered click source being a Button.
        Button button = (Button)evt.getSource();
        String key=button.getKey();

        if("affirm".equalsIgnoreCase(key)) {
            BillList list = getControl("billlistap");
            //获取前页面缓存数据
            String tempids = (String) this.getView().getFormShowParameter().getCustomParam("tempId");//获取模板ids
            String entityname = (String) this.getView().getFormShowParameter().getCustomParam("entityname");//获取源单名
            String operationKey = (String) this.getView().getFormShowParameter().getCustomParam("operationKey");//获取操作key
            String sourcelist = getPageCache().get("sourcelist");//获取选中的源单据
            Map<Object, List<Object>> ids = SerializationUtils.fromJsonString(tempids, Map.class);
            Map<Object, List<Object>> selectTpl = new HashMap<>();//用户选择的模板信息（选择模板与源单分类）
            selectTpl.put("useTemp", new ArrayList<>());

            //获得模板页面选择模板
            for (ListSelectedRow row: list.getSelectedRows()){
                selectTpl.get("useTemp").add(row.getPrimaryKeyValue());
            }

            String parentPageId = (String) this.getView().getFormShowParameter().getCustomParam("pageId");//源单页面id

            Map<String, String> map = new HashMap<>();
            map.put("pageId", parentPageId);
            map.put("operationKey", operationKey);
            map.put("entityname", entityname);
            // souandtemp is itself a JSON string nested inside the outer JSON map; sourceid is the
            // cached selectId JSON, or null if no tempId was passed.
            map.put("souandtemp", SerializationUtils.toJsonString(selectTpl));
            map.put("sourceid", sourcelist);
            map.put("create_mode", (String) this.getView().getFormShowParameter().getCustomParam("create_mode"));//生成方式
            this.getView().returnDataToParent(SerializationUtils.toJsonString(map));
            this.getView().close();
        }
    }

    @Override
    public void listRowClick(ListRowClickEvent evt) {
        ListRowClickListener.super.listRowClick(evt);
        BillList billList = getControl("billlistap");
        String allSelectedStr = getPageCache().get(ALLSELECTEDROWINFO);
        Map<String, Set<Long>> allSelectedRowInfo = new HashMap<>();
        // With no cached map, dealSelectRows falls back to loading the clicked template.
        if (!StringUtils.isEmptyEx(allSelectedStr)) {
            allSelectedRowInfo = SerializationUtils.deSerializeFromBase64(allSelectedStr);
        }
        ListSelectedRow selectedRow = billList.getCurrentSelectedRowInfo();
        //当前操作行的信息
        if (selectedRow == null) {//当前选中行为空，清除记录信息后返回
            getPageCache().remove("hasSelectRows");
            getPageCache().remove("tipcheck");
            return;
        }
        // A row is identified as "id-rowKey", for example template 10 on row 0 is "10-0"; dealData
        // later reads the row key back from the part after "-".
        Long srowId = Long.parseLong(selectedRow.getPrimaryKeyValue() + "");//id
        int rowKey = selectedRow.getRowKey();                               //行号
        String key = srowId + "-" + rowKey;
        //当前选中的行信息
        ListSelectedRowCollection selectedRows = billList.getSelectedRows();
        //当前已选中的行号
        int[] rowKeys = selectedRows.getRowKeys();
        //上一次记录的已选中的行信息
        String tc = getPageCache().get("tipcheck");
        // tipcheck is the selection dealData last applied. If the list's selected row keys equal
        // it, order ignored, for example [2,0] against [0,2], nothing has changed since then and
        // the click is ignored.
        if (tc != null) {
            int[] tipcheck = SerializationUtils.fromJsonString(tc, int[].class);
            Arrays.sort(rowKeys);
            Arrays.sort(tipcheck);
            if (Arrays.equals(rowKeys, tipcheck)) {
                return;
            }
        }

        //上一次记录的已选中的行信息+这次已选中的行信息（key：id-rowkey，value：簿类型）
        Map<String, Set<Long>> selectRows = new HashMap<>();
        String hsr = getPageCache().get("hasSelectRows");
        if (hsr != null) {
            selectRows = SerializationUtils.fromJsonString(hsr, Map.class);
        }
        //全选时（且不止一行），根据簿类型筛选出可同时选中的行
        if (Objects.equals(billList.getSelectedRows().size(), billList.getCurrentListAllRowCollection().size())
                && billList.getSelectedRows().size() != 1) {
            Map<String, Set<Long>> afterDealSelectRows = dealSelectRows(selectRows, key, allSelectedRowInfo);
            dealData(afterDealSelectRows, billList);
            return;
        }

        // A clicked key that is already recorded means a row was unticked. The loop removes the
        // recorded key whose row key is no longer among the selected rows: with "10-0" and "11-1"
        // recorded and rowKeys [0], "11-1" goes. If several are unticked, only the last one found
        // is removed.
        if (selectRows.containsKey(key)) {
            String rkey = "";
            for (String v : selectRows.keySet()) {
                String[] split = v.split("-");
                int ccc = Integer.parseInt(split[1]);
                boolean ticked = false;
                for (int c : rowKeys) {
                    if (Objects.equals(ccc, c)) {
                        ticked = true;
                    }
                }
                if (!ticked) {
                    rkey = v;
                }
            }
            selectRows.remove(rkey);
            dealData(selectRows, billList);
            return;
        }



        //查出当前选中行的簿类型
        DynamicObject type = BusinessDataServiceHelper.loadSingleFromCache(srowId, "ai_vchtemplate");
        DynamicObjectCollection dyns = type.getDynamicObjectCollection("booktype");
        Set<Long> keys = new HashSet<>(16);
        for(DynamicObject dyn : dyns) {
            keys.add(dyn.getLong("fbasedataid_id"));
        }
        // A template without book types replaces every other recorded pick and becomes the only
        // one.
        if (keys.isEmpty()) {
            selectRows.clear();
            selectRows.put(key, keys);
        } else {
            List<String> removeKey = new ArrayList<>(selectRows.size());
            // On the first pick the key is only recorded: dealData is not called, so the list
            // selection and tipcheck are left as they are.
            if (selectRows.isEmpty()) {
                selectRows.put(srowId + "-" + rowKey, keys);
                getPageCache().put("hasSelectRows", SerializationUtils.toJsonString(selectRows));
                return;
            }
            // Drops recorded rows that share any book type with the clicked template. For example,
            // with the clicked template on {1,2}, "11-1":{2,5} is removed and "12-2":{7} is kept.
            for (Map.Entry<String, Set<Long>> sr : selectRows.entrySet()) {
                Set<Long> value = new HashSet<>(sr.getValue());
                boolean ishave = false;
                for (Long k : keys) {
                    if (value.contains(k)) {
                        ishave = true;
                        break;
                    }
                }

                if (ishave) {//如果簿类型有重复
                    removeKey.add(sr.getKey());
                } else {
                    String key0 = sr.getKey();
                    String[] kk = key0.split("-");
                }
            }
            for (String rkey : removeKey){
                selectRows.remove(rkey);
            }
            selectRows.put(key, keys);
        }
        // dealSelectRows also drops recorded rows with empty book types before dealData applies
        // the result.
        Map<String, Set<Long>> afterDealSelectRows = dealSelectRows(selectRows, key, allSelectedRowInfo);
        dealData(afterDealSelectRows, billList);
    }

    /**
     * Returns the clicked key plus recorded rows whose book types are non-empty and disjoint from
     * the clicked template's. The clicked template's book types come from allSelectedRowInfo, or are
     * loaded when it has no entry.
     * Example: the clicked template has {2,3}, and "10-0":{1} is kept, "11-1":{3,4} is dropped and
     * "12-2":{} is dropped.
     */
    private Map<String, Set<Long>> dealSelectRows(Map<String, Set<Long>> selectRows, String key, Map<String, Set<Long>> allSelectedRowInfo) {
        Map<String, Set<Long>> map = new HashMap<>();
        String templateId = key.split("\\-")[0];
        Set<Long> currentSet = allSelectedRowInfo.get(templateId);
        if (currentSet == null) {
            currentSet = new HashSet<>(16);
            DynamicObject template = BusinessDataServiceHelper.loadSingleFromCache(Long.parseLong(templateId), "ai_vchtemplate");
            for (DynamicObject dyn : template.getDynamicObjectCollection("booktype")) {
                currentSet.add(dyn.getLong("fbasedataid_id"));
            }
        }
        if (!currentSet.isEmpty()) {
            for (Map.Entry<String, Set<Long>> entry : selectRows.entrySet()) {
                Set<Long> tempSet = new HashSet<>(entry.getValue());
                if (!tempSet.isEmpty()) {
                    tempSet.retainAll(currentSet);
                    if (tempSet.isEmpty()) {
                        map.put(entry.getKey(), new HashSet<>(entry.getValue()));
                    }
                }
            }
        }
        map.put(key, currentSet);
        return map;
    }

    /**
     * 传值以及选中行
     * @param selectRows
     * @param billList
     */
    private void dealData(Map<String, Set<Long>> selectRows, BillList billList) {
        // Stores the map as the new record, then passes the row key of each "id-rowKey" entry to
        // selectRows. For example {"10-0","12-2"} gives rows 0 and 2, in map iteration order. The
        // same rows are saved as tipcheck so the next click can tell whether the selection
        // changed.
        getPageCache().put("hasSelectRows", SerializationUtils.toJsonString(selectRows));
        int[] rows = new int[selectRows.size()];
        int index = 0;
        for (String i : selectRows.keySet()) {
            String[] split = i.split("-");
            rows[index++] = Integer.parseInt(split[1]);
        }
        billList.selectRows(rows);
        getPageCache().put("tipcheck", SerializationUtils.toJsonString(rows));
    }
}
