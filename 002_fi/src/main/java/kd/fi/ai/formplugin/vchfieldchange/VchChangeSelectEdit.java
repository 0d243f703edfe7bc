/*
 * Runs the modal field picker that VchChangeFieldEdit opens. afterCreateNewData lists each
 * modifiable voucher property not yet chosen, optionally narrowed to the business-voucher set. Row
 * clicks and removals in f7selectedlistap update two maps: display name to field key, and field
 * key to row index. Both maps are stored as JSON in the page cache and reloaded by initSelectCache
 * before use. After each change, the selected list and the grid selection are rebuilt from these
 * maps, and btnok returns the name-to-key map to the parent and closes the form.
 */
package kd.fi.ai.formplugin.vchfieldchange;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.ValueTextItem;
import kd.bos.entity.datamodel.AbstractFormDataModel;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.TableValueSetter;
import kd.bos.form.control.AbstractGrid;
import kd.bos.form.control.Button;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.control.events.RowClickEvent;
import kd.bos.form.control.events.RowClickEventListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.F7SelectedList;
import kd.fi.ai.constant.AiCommonConstant;
import kd.fi.ai.mservice.service.InvokeBdCodeServiceImpl;

/**
 * @description 描述：新增独立字段帮助界面
 */
public class VchChangeSelectEdit extends AbstractFormPlugin {

    /** 属性 */
    private final static String ENTRY_ENTITY = "entryentity";
    /** 关闭操作id */
    public  final static String CLOSE_ACTION = "vchSelectField";
    private final static String FIELD_NAME = "fieldname";
    private final static String FIELD = "field";
    private final static String SELECT_CACHE_KEY = "selectCacheKey";
    private final static String SELECT_INDEX_KEY = "selectIndexKey";
    /**
     * Holds the selected fields as display name to field key, in insertion order; getItem shows
     * this map and returnSelectField sends it.
     */
    private Map<String, String> selectCache = new LinkedHashMap<>();
    /**
     * Maps each field key to its grid row index, stored as a string; selectRows uses it to
     * reselect the rows.
     */
    private Map<String, String> selectIndex = new HashMap<>();

    // 特殊处理的属性 分录要加前缀
    private final static Set<String> specificField = new HashSet<>(1);


    static {
        // Property names in this set get the 分录 text in front in getFieldMap; ebizdate is the only
        // one added.
        specificField.add("ebizdate");
    }

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);

        addClickListeners("btnok");
        EntryGrid grid = this.getControl(ENTRY_ENTITY);
        F7SelectedList f7SelectedList = this.getControl("f7selectedlistap");
        // The row-click and remove listeners are attached only when the form has the
        // f7selectedlistap control.
        if(null != f7SelectedList){
            addF7SelectedListener(grid);
        }
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        // 获取已选字段
        Map<String, Object> param = this.getView().getFormShowParameter().getCustomParams();
        // selectField is the JSON set of keys already in the parent's entry; usebizvoucheredit
        // arrives as a plain Object.
        Map<String, String> fieldMap = initFieldInfo(SerializationUtils.fromJsonString(String.valueOf(
                param.get("selectField")), Set.class), param.get("usebizvoucheredit"));

        TableValueSetter vs = new TableValueSetter();
        vs.addField(FIELD);
        vs.addField(FIELD_NAME);
        fieldMap.forEach((key, value) -> vs.addRow(
                new Object[]{key, value}));
        AbstractFormDataModel model = (AbstractFormDataModel)this.getModel();
        model.beginInit();
        model.batchCreateNewEntryRow(ENTRY_ENTITY, vs);
        model.endInit();
        this.getView().updateView(ENTRY_ENTITY);;
    }

    /*
     * 初始化界面信息
     */
    private Map<String, String> initFieldInfo(Set<String> selected, Object isUseBizVoucher){
        Map<String, String> fieldMap = getFieldMap();
        // Only a Boolean TRUE narrows the map; any other value, including null, keeps every field.
        // For example, a map {a,b,c}, with a set containing a and c and with c already selected,
        // gives {a}.
        if(Boolean.TRUE.equals(isUseBizVoucher)){
            Map<String, String> useBizVoucherFieldMap = new LinkedHashMap<>(3);
            for (Map.Entry<String, String> entry : fieldMap.entrySet()) {
                if(AiCommonConstant.USE_BIZVOUCER_EDIT_SET.contains(entry.getKey())){
                    useBizVoucherFieldMap.put(entry.getKey(), entry.getValue());
                }
            }
            fieldMap = useBizVoucherFieldMap;
        }

        for (String s : selected) {
            fieldMap.remove(s);
        }
        return fieldMap;
    }

    /**
     * Also used by VchChangeFieldEdit.afterBindData. It maps each modifiable property name to its
     * localized display name, in the order of the property list. Names in specificField get the 分录
     * text in front, and a later property with the same name replaces the earlier entry.
     */
    public static Map<String, String> getFieldMap() {
        Map<String, String> fieldMap = new LinkedHashMap<>(22);
        List<IDataEntityProperty> properties = InvokeBdCodeServiceImpl.getAllModifiableProperties();
        // 分录前缀
        String preFieldMessage = ResManager.loadKDString("分录", "VchChangeSelectEdit_1", "fi-ai-formplugin");
        properties.forEach(property -> fieldMap.put(property.getName(),
                specificField.contains(property.getName())? preFieldMessage + property.getDisplayName().getLocaleValue()
                        : property.getDisplayName().getLocaleValue()));
        return fieldMap;
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Button button = (Button) evt.getSource();
        String key = button.getKey();
        if("btnok".equals(key)){
            returnSelectField();
        }
    }

    /**
     * 返回选中的字段
     */
    private void returnSelectField() {
        // The cache is reloaded first, so the returned JSON reflects every click since the form
        // opened; the parent reads it as display name to field key.
        initSelectCache();
        this.getView().returnDataToParent(SerializationUtils.toJsonString(selectCache));
        this.getView().close();
    }

    /*
     * 添加字段选项控件
     */
    private void addF7SelectedListener(AbstractGrid grid){
        F7SelectedList f7SelectedList = this.getControl("f7selectedlistap");
        IDataModel model = this.getModel();
        grid.addRowClickListener(new RowClickEventListener() {
            @Override
            public void entryRowClick(RowClickEvent evt) {
                // Every selected row is processed on each click. The first argument is the display
                // name (FIELD_NAME) and the second is the key (FIELD), each passed through
                // String.valueOf.
                int[] rows = grid.getEntryState().getSelectedRows();
                if(null != rows) {
                    for (int row : rows) {
                        addOrDelSelectCache(String.valueOf(model.getValue(FIELD_NAME, row)),
                                String.valueOf(model.getValue(FIELD, row)), true, row);
                    }
                }

                f7SelectedList.addItems(getItem());
                selectRows();
            }
        });

        f7SelectedList.addF7SelectedListRemoveListener(remove -> {
            // 删除选择缓存
            addOrDelSelectCache("", remove.getParam().toString(), false, 0);
            f7SelectedList.addItems(getItem());
            selectRows();
        });

        f7SelectedList.addF7SelectedListRemoveAllListener(allRemove -> {
            // Writes the in-memory maps back to the page cache, then rebuilds the list and the
            // grid selection from them.
            putSelectCache();
            f7SelectedList.addItems(getItem());
            selectRows();
        });
    }

    /*
     * 获取选项
     */
    private List<ValueTextItem> getItem(){
        // 获取已经选择的字段
        initSelectCache();
        List<ValueTextItem> valueTextItems = new ArrayList<>(selectCache.size());
        for (Map.Entry<String, String> entry : selectCache.entrySet()) {
            // Each item's value is the field key and its text is the display name, which matches
            // what the remove listener receives.
            valueTextItems.add(new ValueTextItem(entry.getValue(), entry.getKey()));
        }
        return valueTextItems;
    }

    /*
     * 维护选择缓存
     */
    private void addOrDelSelectCache(String field, String fieldName, boolean isAdd, int row){
        initSelectCache();
        // When the name is already cached with the same key, the else branch runs, so a second
        // click on a selected row removes it. Removing through values() drops only the first entry
        // holding that key.
        if(isAdd && !Objects.equals(selectCache.get(field), fieldName)){
            selectIndex.put(fieldName, String.valueOf(row));
            selectCache.put(field, fieldName);
        }else{
            selectCache.values().remove(fieldName);
            selectIndex.remove(fieldName);
        }
        putSelectCache();
    }

    private void initSelectCache(){
        // Each map is replaced only when its key exists in the page cache; otherwise the current
        // field value stays.
        if(getPageCache().get(SELECT_CACHE_KEY) != null) {
            selectCache = SerializationUtils.fromJsonString(getPageCache().get(SELECT_CACHE_KEY), Map.class);
        }

        if(getPageCache().get(SELECT_INDEX_KEY) != null) {
            selectIndex = SerializationUtils.fromJsonString(getPageCache().get(SELECT_INDEX_KEY), Map.class);
        }
    }

    /*
     * 存储选择缓存
     */
    private void putSelectCache(){
        getPageCache().put(SELECT_CACHE_KEY, SerializationUtils.toJsonString(selectCache));
        getPageCache().put(SELECT_INDEX_KEY, SerializationUtils.toJsonString(selectIndex));
    }

    private void selectRows(){
        EntryGrid selGrid = this.getControl(ENTRY_ENTITY);
        //选中行
        int  [] selRows = new int[selectIndex.size()];
        // An empty index means nothing to select, and the grid is left unchanged.
        if(selRows.length == 0) {return;}
        int[] curRows = selGrid.getSelectRows();
        // Focus stays on the first currently selected row or falls back to selRows[0]. For
        // example, index values "2" and "5" with no current selection give selRows of 2 and 5 in
        // map iteration order, with focus on the first of them.
        int focus = curRows.length > 0 ? curRows[0] : -1;
        int index = 0;
        for (Object i : selectIndex.values()) {
            selRows[index++] = Integer.parseInt(String.valueOf(i));
        }
        //选中行
        selGrid.selectRows(selRows, 0);
        selGrid.focusCell(focus >= 0 ? focus : selRows[0], FIELD_NAME);
    }
}
