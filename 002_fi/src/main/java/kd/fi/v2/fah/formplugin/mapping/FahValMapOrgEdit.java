/*
 * Lets the user edit the list of organizations that apply to a mapping type, or, in "selectCustom"
 * mode, pick a subset of them, and returns the result to the calling form. afterCreateNewData
 * loads the list, either from a serialized cache parameter or from the database, and fills the
 * entry grid. The "add_row" toolbar item opens a multi-select organization list, and
 * closedCallBack appends only the organizations that are not already in the grid. On OK the rows
 * are serialized to Base64 and handed back to the parent before the form closes. Nearly every
 * decision reads the form's custom parameters: "mode", "createorg", "grouptype", "checkstatus",
 * "dupcheck" and "dispatchDupcheck".
 */
package kd.fi.v2.fah.formplugin.mapping;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.entity.report.CellStyle;
import kd.bos.form.CloseCallBack;
import kd.bos.form.ShowType;
import kd.bos.form.StyleCss;
import kd.bos.form.control.Control;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.control.Label;
import kd.bos.form.control.events.ClickListener;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.control.events.RowClickEventListener;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.operate.AbstractOperate;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.ListShowParameter;
import kd.fi.ai.enums.BosOrgBizTypeEnum;
import kd.fi.v2.fah.constant.enums.MappingGroupEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.flex.MappingValueDao;
import kd.fi.v2.fah.dao.flex.MappingValueDaoImpl;
import kd.fi.v2.fah.models.MappingValueTypeOrg;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * Listens for toolbar item clicks ("advcontoolbarap") and button clicks ("btnok"); both listeners
 * are registered in registerListener.
 */
public class FahValMapOrgEdit extends AbstractFormPlugin implements ClickListener, RowClickEventListener {

    /**
     * 基础组织范围实体标识
     */
    private static final String ENTRYENTITY = "entryentity";

    /**
     * 基础组织范围字段
     */
    private static final String KEY_ORGID = "orgid";

    /**
     * 创建者组织参数
     */
    public static final String PARAM_CREATEORG = "createorg";

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        this.addItemClickListeners("advcontoolbarap");
        this.addClickListeners("btnok");
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        List<MappingValueTypeOrg> orglist;
        // A Base64-serialized organization list passed by the caller takes precedence, so unsaved
        // edits made in the parent are shown. Only when it is absent are the saved records read
        // for the MAP_TYPE_ID type.
        String orgcache = (String) this.getView().getFormShowParameter().getCustomParam("OWN_ORG_LIST_CACHE");
        if (StringUtils.isNotEmpty(orgcache)) {
            orglist = (List<MappingValueTypeOrg>) SerializationUtils.deSerializeFromBase64(orgcache);
        } else {
            MappingValueDao dao = new MappingValueDaoImpl();
            orglist = dao.queryOrgRecordsByTypeId(getTypeId());
        }
        // In custom-selection mode the rows are read-only picks, so the add, delete and repeat
        // controls are hidden. The list is cut down to the organizations in the "permorg" set.
        if (isSelectCustom()) {
            this.getView().setFormTitle(new LocaleString(ResManager.loadKDString("个性化组织设置", "FahValMapOrgEdit_0", "fi-ai-formplugin", new Object[0])));
            // 隐藏重复列及新增、删除按钮
            this.getView().setVisible(Boolean.FALSE, "repeat", "add_row", "delete_row");
            // Assumes "permorg" is present in this mode. The result is the intersection described
            // in the tip label: configured organizations that the operator also has permission on.
            Set<Long> orgs = (Set<Long>) SerializationUtils.deSerializeFromBase64((String) this.getView().getFormShowParameter().getCustomParam("permorg"));
            List<MappingValueTypeOrg> filteredList = new LinkedList<>();
            for (MappingValueTypeOrg org : orglist) {
                if (orgs.contains(org.getId())) {
                    filteredList.add(org);
                }
            }
            orglist = filteredList;
            Label lblTip = this.getControl("labelap");
            lblTip.setText(ResManager.loadKDString("个性化组织数据范围为以下条件的交集："
                + "1、在“适用组织”里维护的组织。2、操作人有权限的组织。", "FahValMapOrgEdit_3", "fi-ai-formplugin", new Object[0]));
        } else {
            Label lblTip = this.getControl("labelap");
            Object sourcePage= this.getView().getFormShowParameter().getCustomParam("sourcePage");
            // The tip text depends on the caller: a dispatch scheme page warns about duplicates
            // per bill type, the "accounting_purposes" group type warns about duplicates per
            // group, and any other caller clears the tip.
            if("fah_evt_dispatch_scheme".equals(sourcePage)){
                lblTip.setText(ResManager.loadKDString("一个单据类型下适用组织不能重复。", "FahValMapOrgEdit_5", "fi-ai-formplugin", new Object[0]));
            }  else{
                String grouptype = (String) this.getView().getFormShowParameter().getCustomParam("grouptype");
                if (grouptype != null && "accounting_purposes".equals(grouptype.trim())) {
                    lblTip.setText(ResManager.loadKDString("一个分组下适用组织不能重复。", "FahValMapOrgEdit_4", "fi-ai-formplugin", new Object[0]));
                } else {
                    lblTip.setText("");
                }
            }
        }
        this.setValueByOrgList(orglist);
    }

    /**
     * Creates every row in one batch first, then fills them by position, so the index in the list
     * matches the grid row index. An empty or null list leaves the grid untouched.
     */
    private void setValueByOrgList(List<MappingValueTypeOrg> orglist) {
        if (orglist == null || orglist.isEmpty()) {
            return;
        }
        this.getModel().batchCreateNewEntryRow(ENTRYENTITY, orglist.size());
        int index = 0;
        for (MappingValueTypeOrg org : orglist) {
            this.getModel().setValue("number", org.getNumber(), index);
            this.getModel().setValue("name", org.getName(), index);
            this.getModel().setValue(KEY_ORGID, org.getId(), index);
            this.getModel().setValue("iscustom", org.isCustom(), index);
            this.getModel().setValue("description", org.getDescription(), index);
            setDuplicateMessage(org.getId(), index);
            // 如果当前为个性化选择，源头单据数据，不允许修改。
            // 如果源头单据是数据分组，创建者数据不允许修改。
            {
                // Number and name are always locked. The description is also locked in
                // custom-selection mode, or when the row is the creator organization; for example,
                // with createorg 1001 the row with id 1001 cannot have its remark edited.
                this.setDisable(index, this.isSelectCustom() || (org.getId().longValue() == this.getCreateOrg().longValue()));
            }
            ++index;
        }
    }


    /**
     * Sets the "repeat" flag and its colour for one row. "1" means no duplicate found and is shown
     * green; "0" means a duplicate and is shown red. When checkstatus is "0", every row is simply
     * marked "1".
     */
    private void setDuplicateMessage(Long orgId, int i) {
        String checkstatus = (String) getView().getFormShowParameter().getCustomParam("checkstatus");
        boolean isNeedCheck = "0".equals(checkstatus);
        if (isNeedCheck) {
            //组织重复显示待校验状态
            this.getModel().setValue("repeat", "1", i);
            this.setCellStyle(i, "1");
        }
        else {
            String dupcheck = (String) this.getView().getFormShowParameter().getCustomParam("dupcheck");
            if (StringUtils.isNotEmpty(dupcheck)) {
                // Maps an organization id to lists of row serial-number sets. An organization with
                // no entry, or whose sets are all empty, counts as non-duplicated ("1"). If any
                // set has a member, the row is "0". An empty map leaves the flag unset.
                Map<Long, List<Set<Integer>>> dupMap = (Map<Long, List<Set<Integer>>>) SerializationUtils.deSerializeFromBase64(dupcheck);
                if (!dupMap.isEmpty()) {
                    List<Set<Integer>> slist = dupMap.get(orgId);
                    if (slist == null || slist.isEmpty() || this.isChildAllEmpty(slist)) {
                        this.getModel().setValue("repeat", "1", i);
                        this.setCellStyle(i, "1");
                    } else {
                        this.getModel().setValue("repeat", "0", i);
                        this.setCellStyle(i, "0");
                    }
                }
            }
            String dispatchDupcheck = (String) this.getView().getFormShowParameter().getCustomParam("dispatchDupcheck");
            if (StringUtils.isNotEmpty(dispatchDupcheck)) {
                // Keys hold the organization id before the first "$". For example, "1001$abc"
                // yields 1001, so any key for that organization marks the row as duplicated ("0").
                // This check runs after the dupcheck one, so when both parameters are given, it
                // decides the final value.
                Map<String, Map<String, List<Set<Integer>>>> dispatchDupMap = (Map<String, Map<String, List<Set<Integer>>>>) SerializationUtils.deSerializeFromBase64(dispatchDupcheck);
                Set<Long> orgIdSet = dispatchDupMap.keySet().stream().map(o ->ObjectConverterFactory.getLong(o.split("\\$")[0])).collect(Collectors.toSet());
                if (orgIdSet.contains(orgId)) {
                    this.getModel().setValue("repeat", "0", i);
                    this.setCellStyle(i, "0");
                } else {
                    this.getModel().setValue("repeat", "1", i);
                    this.setCellStyle(i, "1");
                }
            }
        }
    }

    /**
     * Returns true when every set in the list is empty, and also when the list itself is empty.
     */
    private boolean isChildAllEmpty(List<Set<Integer>> serialNumsList){
        boolean flag = true;
        for (Set<Integer> integers : serialNumsList) {
            if (!integers.isEmpty()) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * Styles only the "repeat" cell of the given row. Status "0" is red and any other value is
     * green.
     */
    private void setCellStyle(int rownum, String status) {
        EntryGrid grid = this.getView().getControl("entryentity");
        List<CellStyle> cellStyles = new ArrayList<>();
        CellStyle item = new CellStyle();
        item.setFieldKey("repeat");
        item.setRow(rownum);
        item.setForeColor("0".equals(status) ? "red" : "green");
        cellStyles.add(item);
        grid.setCellStyle(cellStyles);
    }

    @Override
    public void itemClick(ItemClickEvent evt) {
        super.itemClick(evt);
        String key = evt.getItemKey();
        switch(key) {
            case "add_row":
                this.showOrgTreeForm();
            default:
        }
    }

    /**
     * Stops an entry delete when any selected row is marked custom and is not the creator
     * organization. Only the first such row is named in the tip, and nothing is removed.
     */
    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
        String key = ((AbstractOperate)args.getSource()).getOperateKey();
        if (key.equals("deleteentry")) {
            EntryGrid control = (EntryGrid)this.getView().getControl("entryentity");
            int[] selectedData = control.getSelectRows();
            DynamicObjectCollection rows = this.getModel().getEntryEntity("entryentity");
            for (int index : selectedData) {
                DynamicObject row = rows.get(index);
                if (row.getLong("orgid") != this.getCreateOrg().longValue()
                        && row.getBoolean("iscustom")) {
                    this.getView().showTipNotification(String.format(ResManager.loadKDString("组织“%1$s”已存在映射数据，请先删除组织对应的映射数据再进行删除。", "FahValMapOrgEdit_2", "fi-ai-formplugin", new Object[0]), row.getString("name") + '(' + row.getString("number") + ')'));
                    args.setCancel(true);
                    return;
                }
            }
        }
    }
    
    /**
     * In custom mode only the selected grid rows are returned; otherwise all rows are returned, in
     * grid order. Both branches build the same six-field model from each row.
     */
    @Override
    public void click(EventObject evt) {
        super.click(evt);
        String key = ((Control)evt.getSource()).getKey();
        switch(key) {
            case "btnok":
                DynamicObjectCollection rows = this.getModel().getEntryEntity("entryentity");
                List<MappingValueTypeOrg> result;
                if (isSelectCustom()) {
                    EntryGrid entryGrid = this.getView().getControl("entryentity");
                    int[] selectRows = entryGrid.getSelectRows();
                    result = new ArrayList<>(selectRows.length);
                    for (int selectRow : selectRows) {
                        DynamicObject row = rows.get(selectRow);
                        MappingValueTypeOrg org = new MappingValueTypeOrg(row.getLong("orgid")
                                ,row.getString("number")
                                ,row.getString("name")
                                ,row.getString("description")
                                ,row.getString("orgtype")
                                ,row.getBoolean("iscustom")
                        );
                        result.add(org);
                    }
                    this.getView().returnDataToParent(SerializationUtils.serializeToBase64(result));
                } else {
                    result = new ArrayList<>(rows.size());
                    for (DynamicObject row : rows) {
                        MappingValueTypeOrg org = new MappingValueTypeOrg(row.getLong("orgid")
                                ,row.getString("number")
                                ,row.getString("name")
                                ,row.getString("description")
                                ,row.getString("orgtype")
                                ,row.getBoolean("iscustom")
                        );
                        result.add(org);
                    }
                    this.getView().returnDataToParent(SerializationUtils.serializeToBase64(result));
                }
                // Closing happens after returnDataToParent, so the parent receives the list in its
                // close callback.
                this.getView().close();
            default:
        }
    }
    
    /**
     * Opens the organization tree list as a modal lookup with rights checking. The current grid
     * ids are pre-selected, and the filter uses the group's organization function, so the callback
     * tagged "orgrangeSelected" receives the full selection.
     */
    private void showOrgTreeForm() {
        ListShowParameter para = new ListShowParameter();
        para.setHasRight(true);
        para.setLookUp(true);
        para.setBillFormId("bos_org");
        para.setCustomParam("orgFuncId",this.getOrgType());
        para.setShowTitle(false);
        para.setFormId("bos_orgtreelistf7");
        StyleCss css = new StyleCss();
        css.setWidth("960");
        css.setHeight("580");
        para.getOpenStyle().setInlineStyleCss(css);
        para.getOpenStyle().setShowType(ShowType.Modal);
        para.setSelectedRows(this.getEntryOrgIDs().toArray(new Long[0]));
        para.setMultiSelect(true);
        para.setCloseCallBack(new CloseCallBack(this, "orgrangeSelected"));
        this.getView().showForm(para);
    }

    private String getOrgType() {
        String groupType = (String)this.getView().getFormShowParameter().getCustomParam("grouptype");
        MappingGroupEnum mappingGroup = MappingGroupEnum.getEnumByNumber(groupType);
        // An unknown or missing grouptype falls back to the generic organization business type.
        return null == mappingGroup ? BosOrgBizTypeEnum.BOS_ORG.getNumber() : mappingGroup.getOrgType().getNumber();
    }

    private Set<Long> getEntryOrgIDs() {
        Set<Long> result = new HashSet<>(8);
        DynamicObjectCollection rows = this.getModel().getEntryEntity("entryentity");
        for (DynamicObject row : rows) {
            result.add(row.getLong("orgid"));
        }
        return result;
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent evt) {
        super.closedCallBack(evt);
        String actionId = evt.getActionId();
        if ("orgrangeSelected".equals(actionId)) {
            ListSelectedRowCollection returnData = (ListSelectedRowCollection)evt.getReturnData();
            if (returnData == null || returnData.isEmpty()) {
                return;
            }
            Set<Long> selectedIds = this.getSelectedIds();
            // The lookup returns the pre-selected rows as well, so existing ids are subtracted.
            // Only new organizations are appended; for example, with rows {1,2} and selection
            // {2,3}, only 3 is added.
            Set<Long> ids = returnData.stream().map(o -> (Long)o.getPrimaryKeyValue()).collect(Collectors.toSet());
            ids.removeAll(selectedIds);
            if (!ids.isEmpty()) {
                Long createOrg = getCreateOrg();
                for (ListSelectedRow row : returnData) {
                    if (ids.contains((Long)row.getPrimaryKeyValue())) {
                        int i = this.getModel().createNewEntryRow("entryentity");
                        this.getModel().setValue("number", row.getNumber(), i);
                        this.getModel().setValue("name", row.getName(), i);
                        this.getModel().setValue("orgid", row.getPrimaryKeyValue(), i);
                        // 如果新增组织等于创建者组织，则直接设置为自定义。
                        this.getModel().setValue("iscustom", row.getPrimaryKeyValue().equals(createOrg)? Boolean.TRUE : Boolean.FALSE, i);
                        this.setDisable(i, this.isSelectCustom());
                    }
                }
            }
        }
    }

    private Set<Long> getSelectedIds() {
        DynamicObjectCollection rows = this.getModel().getEntryEntity("entryentity");
        return (Set)rows.stream().map(o -> {
            return o.getLong("orgid");
        }).collect(Collectors.toSet());
    }

    /**
     * Number and name are always disabled; the description is disabled only when the flag is true.
     */
    private void setDisable(int index, boolean isRemarkDisabled) {
        this.getView().setEnable(Boolean.FALSE, index, new String[]{"number"});
        this.getView().setEnable(Boolean.FALSE, index, new String[]{"name"});
        if (isRemarkDisabled) {
            this.getView().setEnable(Boolean.FALSE, index, new String[]{"description"});
        }

    }


    private Long getCreateOrg(){
        // Converts the "createorg" parameter to a Long; callers compare it to row ids with
        // longValue or equals.
        return ObjectConverterFactory.getLong(getView().getFormShowParameter().getCustomParam(PARAM_CREATEORG));
    }

    private Long getTypeId() {
        return ObjectConverterFactory.getLong(getView().getFormShowParameter().getCustomParam("MAP_TYPE_ID"));
    }

    /**
     * True only when the "mode" parameter equals "selectCustom"; any other value, including null,
     * is false.
     */
    private Boolean isSelectCustom(){
        if("selectCustom".equals(getView().getFormShowParameter().getCustomParam("mode"))){
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
