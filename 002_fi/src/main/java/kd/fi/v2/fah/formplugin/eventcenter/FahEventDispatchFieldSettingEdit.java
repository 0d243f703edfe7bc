/*
 * Edits the dispatch zones of a source bill and, for each zone, up to five condition fields, then
 * hands the result back to the calling form as JSON. The main entry grid lists zones with an
 * enable flag. The sub-entry grid shows only the fields of the row recorded under
 * LAST_ENTRY_INDEX. The settings of every zone live as serialized JSON in the page cache under
 * DATA_CACHE_KEY. Before the displayed row changes, before saving and after a new zone row is
 * added, updateCachedData copies the grids back into that cache. Deleting a zone row renumbers the
 * cached keys. Deletions or disabling that would touch rules already stored in fah_evt_disp_rule
 * are confirmed first.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.LinkEntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.CloseCallBack;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.FormShowParameter;
import kd.bos.form.MessageBoxOptions;
import kd.bos.form.MessageBoxResult;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.control.events.RowClickEvent;
import kd.bos.form.control.events.RowClickEventListener;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.field.ComboItem;
import kd.bos.form.operate.AbstractOperate;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.bd.util.QFBuilder;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dvf.enums.DVFFilterModeEnum;
import kd.fi.v2.fah.dvf.params.DVFEntityFilterInfo;
import kd.fi.v2.fah.dvf.params.DVFFieldFilterInfo;
import kd.fi.v2.fah.dvf.params.DVFPropWinInputParam;
import kd.fi.v2.fah.event.DispatchFieldInfo;
import kd.fi.v2.fah.event.DispatchZoneFieldSettingInfo;
import kd.fi.v2.fah.event.DispatchZoneInfo;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.TreeBuildUtils;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

/**
 * Implements RowClickEventListener so that registerListener can attach it to the main entry grid
 * and receive row switches in entryRowClick.
 */
public class FahEventDispatchFieldSettingEdit extends AbstractFormPlugin implements RowClickEventListener {

    /**
     * 10个字段固定值
     */
    private static final String[] dbfields = {"ftxtattr1", "ftxtattr2", "ftxtattr3", "ftxtattr4", "ftxtattr5",
            "ftxtattr6", "ftxtattr7", "ftxtattr8", "ftxtattr9", "ftxtattr10"};

    /**
     * Keys of the sub-entry grid holding condition fields and of the main entry grid holding
     * zones.
     */
    private static final String SUBENTRYENTITY = "subentryentity";
    private static final String ENTRYENTITY = "entryentity";

    /**
     * Page cache key for the JSON of a DispatchZoneFieldSettingInfo covering every zone, keyed by
     * main-entry row index as a string.
     */
    private static final String DATA_CACHE_KEY = "data_cache_key";
    /**
     * Page cache key for the main-entry row whose fields the sub-entry grid currently shows; it is
     * removed after a zone row is deleted, so getLastSelectedEntryIndex then returns null.
     */
    private static final String LAST_ENTRY_INDEX = "last_entry_index";
    /**
     * Action id of the field-picker close callback, matched in closedCallBack.
     */
    private static final String SOURCE_FIELD_CALL_BACK_ID = "source_field_call_back_id";


    /**
     * Cap on sub-entry rows per zone, enforced when newsubentry runs; it also keeps
     * updateCachedData from running out of the ten ftxtattr slots.
     */
    private static final int SUBENTRY_MAX_SIZE = 5;
    /**
     * Combo field on each main-entry row whose items are the entity names of the source bill.
     */
    private static final String ZONE = "zone";


    /**
     * Wires row clicks on the zone grid to entryRowClick, and clicks on the two buttons and the
     * fieldsourceshow field to click().
     */
    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        EntryGrid entryGrid = this.getControl("entryentity");
        entryGrid.addRowClickListener(this);
        this.addClickListeners("btn_save", "btn_cancel", "fieldsourceshow");
    }

    /**
     * Fills the zone combo from the source bill's metadata, then loads any setting passed in the
     * fieldSetting custom parameter into both the cache and the grids.
     */
    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);

        //获取下拉列表候选项
        MainEntityType mainEntityType =
                EntityMetadataCache.getDataEntityType(getSourceBill());
        List<ComboItem> items = new ArrayList<>();
        for (EntityType entityType : mainEntityType.getAllEntities().values()) {
            // Link entries and entities flagged db-ignore are left out, so they cannot be picked
            // as zones; each item shows the display name and stores the entity name.
            if (entityType instanceof LinkEntryType
                    || entityType.isDbIgnore()
            ) {
                continue;
            }
            ComboItem comboItem = new ComboItem();
            comboItem.setCaption(new LocaleString(entityType.getDisplayName().toString()));
            comboItem.setValue(entityType.getName());
            items.add(comboItem);
        }

        //配置区域
        ComboEdit comboEdit = (ComboEdit) this.getView().getControl(ZONE);
        comboEdit.setComboItems(items);
        // Row 0 counts as displayed from the start, so the first row switch or save writes row 0's
        // grid contents into the cache.
        this.getPageCache().put(LAST_ENTRY_INDEX, "0");

        //加载已配置信息
        String fieldSetting = (String) this.getView().getFormShowParameter().getCustomParam("fieldSetting");
        if (StringUtils.isNotEmpty(fieldSetting)) {
            DispatchZoneFieldSettingInfo settingInfo = FahSerializeHelper.fromJsonString(fieldSetting,
                    DispatchZoneFieldSettingInfo.class);

            if (settingInfo.isEmpty()) {
                return;
            }
            // The cache is seeded from the passed setting so every zone's fields can be reloaded
            // when its row is clicked, not just the first one shown below.
            this.cacheFieldSettingData(settingInfo);

            // Default rows are cleared so the grid holds exactly one row per cached zone, filled
            // in iteration order.
            this.getModel().deleteEntryData(ENTRYENTITY);

            this.getModel().batchCreateNewEntryRow(ENTRYENTITY, settingInfo.size());
            int index = 0;
            for (DispatchZoneInfo data : settingInfo) {
                this.getModel().setValue(ZONE, data.getZone(), index);
                this.getModel().setValue("enable", data.getEnable(), index);
                index++;
            }

            //初始化刷新分录
            this.refreshSubEntry(settingInfo.get(0));
        } else {
            // With nothing passed in, no zone is configured yet, so adding or deleting condition
            // fields is blocked.
            this.getView().setEnable(Boolean.FALSE, "btn_subadd", "btn_subdelete");
        }


    }

    /**
     * 刷新分录种的字段信息
     */
    private void refreshSubEntry(DispatchZoneInfo info) {
        // Clears the sub-entry grid, then refills it from the given zone; a null zone, such as a
        // row with no cache entry yet, leaves it empty and disables the sub-entry buttons.
        this.getModel().deleteEntryData(SUBENTRYENTITY);
        if (info != null) {
            //设置单据操作
            if (info.getEnable()) {
                // Condition fields can only be edited for a zone whose enable flag is on.
                this.getView().setEnable(Boolean.TRUE, "btn_subadd", "btn_subdelete");
            } else {
                this.getView().setEnable(Boolean.FALSE, "btn_subadd", "btn_subdelete");
            }
            //刷新分录数据
            if (info.getFieldSettings() == null || info.getFieldSettings().isEmpty()) {
                return;
            }
            this.getModel().batchCreateNewEntryRow(SUBENTRYENTITY, info.getFieldSettings().size());
            int subindex = 0;
            for (DispatchFieldInfo subSetting : info.getFieldSettings()) {
                this.getModel().setValue("fieldname", subSetting.getFieldname(), subindex);
                this.getModel().setValue("fieldsource", subSetting.getFieldsource(), subindex);
                // The display text is derived from the field source against the source bill rather
                // than read from the cache.
                this.getModel().setValue("fieldsourceshow", subSetting.getFieldSourceShow(getSourceBill()), subindex);
                this.getModel().setValue("dbfield", subSetting.getDbfield(), subindex);
                subindex++;
            }
        } else {
            this.getView().setEnable(Boolean.FALSE, "btn_subadd", "btn_subdelete");
        }
    }

    /**
     * Switches the sub-entry grid to the clicked zone: the fields shown for the previous row are
     * stored first, then the clicked row's cached fields are loaded and that row becomes the
     * recorded one. For example, with row 0 recorded and row 2 clicked, the grid is saved under
     * key "0" and the entry under "2" is loaded.
     */
    @Override
    public void entryRowClick(RowClickEvent evt) {
        RowClickEventListener.super.entryRowClick(evt);

        Integer lastIndex = getLastSelectedEntryIndex();
        Integer index = evt.getRow();
        // -1 means no row was hit; re-clicking the recorded row is ignored so its grid is not
        // reloaded over edits that are still unsaved.
        if (index == -1 || index.equals(lastIndex)) {
            return;
        }

        //缓存分录前值
        this.updateCachedData(lastIndex);

        //获取分录点值数据并刷新
        DispatchZoneFieldSettingInfo cacheData = getCacheData();
        DispatchZoneInfo newZoneInfo =
                cacheData.get(ObjectConverterFactory.getString(index));
        this.refreshSubEntry(newZoneInfo);
        this.getPageCache().put(LAST_ENTRY_INDEX, ObjectConverterFactory.getString(index));
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        String key = ((Control) evt.getSource()).getKey();
        switch (key) {
            case "btn_save":
                // The displayed row's latest edits are flushed into the cache first, because
                // validation and the returned data both come from the cache, not the grids.
                updateCachedData(getLastSelectedEntryIndex());
                if (validateSavable()) {
                    // The parent receives the cached JSON string, the same form as the
                    // fieldSetting parameter that afterCreateNewData reads.
                    this.getView().returnDataToParent(this.getPageCache().get(DATA_CACHE_KEY));
                    this.getView().close();
                }
                break;
            case "btn_cancel":
                this.getView().close();
                break;
            case "fieldsourceshow":
                showFieldSourceForm();
                break;
        }
    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        super.propertyChanged(e);
        String propertyName = e.getProperty().getName();
        // Only the first change in the change set is read.
        Object newValue = e.getChangeSet()[0].getNewValue();

        switch (propertyName) {
            case "enable":
                //是否启用
                if ((Boolean) newValue) {
                    this.getView().setEnable(Boolean.TRUE, "btn_subadd", "btn_subdelete");
                } else {
                    this.getView().setEnable(Boolean.FALSE, "btn_subadd", "btn_subdelete");
                    if (this.validateExistData(null)) {
                        this.getView().showConfirm(ResManager.loadKDString(
                                        "该区域已配置数据，如果关闭“启用条件字段”，则会删除已配置条件字段、以及对应条件字段配置的数据，请确定是否需要关闭。",
                                        "FahEventDispatchFieldEdit_2",
                                        "fi-ai-formplugin", new Object[0]),
                                MessageBoxOptions.YesNo, new ConfirmCallBackListener("enable", this));
                    }
                }
                break;
            case "zone":
                //校验区域是否重复，单据体不允许重复。
                String zoneChange = String.valueOf(newValue);
                // Only warns when a non-empty zone makes two rows equal; the value stays, and
                // saving is refused by validateSavable.
                if (StringUtils.isNotEmpty(zoneChange) && this.validateRepeatZone()) {
                    String sourceBill = getSourceBill();
                    MainEntityType mainEntityType =
                            EntityMetadataCache.getDataEntityType(sourceBill);
                    // When the value equals the source bill name, the main entity's display name
                    // is used; otherwise the entity is looked up by that name.
                    LocaleString displayName =
                            StringUtils.isEquals(zoneChange, sourceBill)
                                    ? mainEntityType.getDisplayName()
                                    : mainEntityType.getAllEntities().get(zoneChange).getDisplayName();
                    this.getView().showTipNotification(
                            String.format(
                                    ResManager.loadKDString("分流区域“%1$s”已被选择，请重新选择。",
                                            "FahEventDispatchFieldEdit_4",
                                            "fi-ai-formplugin", new Object[0]),
                                    displayName));
                }
                break;
        }
    }

    /**
     * Checks the cached data, so callers must flush the displayed row first. It collects
     * zero-based indexes of rows with no zone, of enabled rows with no fields, and of enabled rows
     * where any field lacks a source or name. The zone-level break records each row once. All
     * messages go into one error notification; the duplicate-zone check runs only when those pass.
     */
    private boolean validateSavable() {
        DispatchZoneFieldSettingInfo cacheData = this.getCacheData();
        //区域是否未设置
        List<String> emptyZoneIndexes = new LinkedList<>();
        List<String> emptyFieldIndexes = new LinkedList<>();
        List<String> emptySettingIndexes = new LinkedList<>();
        for (DispatchZoneInfo data : cacheData) {
            if (StringUtils.isEmpty(data.getZone())) {
                emptyZoneIndexes.add(data.getIndex());
            }
            if (data.getEnable()) {
                if (data.getFieldSettings() == null || data.getFieldSettings().isEmpty()) {
                    emptySettingIndexes.add(data.getIndex());
                } else {
                    for (DispatchFieldInfo fieldSetting : data.getFieldSettings()) {
                        if (StringUtils.isEmpty(fieldSetting.getFieldsource())
                                || StringUtils.isEmpty(fieldSetting.getFieldname())) {
                            emptyFieldIndexes.add(data.getIndex());
                            break;
                        }
                    }
                }
            }
        }

        StringBuilder message = new StringBuilder();
        if (!emptyZoneIndexes.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            // Indexes are shown one-based with a trailing space; stored "0" and "2" become "1 3 ".
            emptyZoneIndexes.stream().forEach(o -> sb.append(ObjectConverterFactory.getInteger(o) + 1).append(" "));
            message.append(String.format(
                            ResManager.loadKDString("第“%1$s”行未选择分流区域。",
                                    "FahEventDispatchFieldSettingEdit_2",
                                    "fi-ai-formplugin", new Object[0])
                    , sb.toString())).append("\r\n");
        }

        if (!emptyFieldIndexes.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            emptyFieldIndexes.stream().forEach(o -> sb.append(ObjectConverterFactory.getInteger(o) + 1).append(" "));
            message.append(String.format(
                            ResManager.loadKDString("第%s行分流区域存在分流条件未设置。",
                                    "FahEventDispatchFieldSettingEdit_3",
                                    "fi-ai-formplugin", new Object[0])
                    , sb.toString())).append("\r\n");
        }

        if (!emptySettingIndexes.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            emptySettingIndexes.stream().forEach(o -> sb.append(ObjectConverterFactory.getInteger(o) + 1).append(" "));
            message.append(String.format(
                            ResManager.loadKDString("第%1$s行分流区域已启用条件字段，分流条件设置的条件字段未配置。",
                                    "FahEventDispatchFieldSettingEdit_4",
                                    "fi-ai-formplugin", new Object[0])
                    , sb.toString())).append("\r\n");
        }

        if (StringUtils.isNotEmpty(message.toString())) {
            this.getView().showErrorNotification(message.toString());
            return false;
        }

        if (this.validateRepeatZone()) {
            this.getView().showErrorNotification(ResManager.loadKDString("分流区域存在相同区域，请重新选择。",
                    "FahEventDispatchFieldEdit_5",
                    "fi-ai-formplugin", new Object[0]));
            return false;
        }
        return true;
    }

    /**
     * A repeat exists when the set of distinct zone values is smaller than the row count; for
     * zones A, B, A the set has 2 entries against 3 rows. Two rows with no zone also count as a
     * repeat.
     */
    private boolean validateRepeatZone() {
        DynamicObjectCollection entryEntity = this.getModel().getEntryEntity(ENTRYENTITY);
        //区域不允许重复
        Set<String> zones = entryEntity.stream().map(o -> o.getString("zone")).collect(Collectors.toSet());
        return zones.size() < entryEntity.size();
    }

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
        String key = ((AbstractOperate) args.getSource()).getOperateKey();
        switch (key) {
            // If rules exist for the recorded row's zone, the delete is cancelled here and redone
            // in confirmCallBack after a Yes; otherwise it proceeds and afterDoOperation fixes the
            // cache.
            case "deleteentry":
                if (this.validateExistData(null)) {
                    this.getView().showConfirm(ResManager.loadKDString("删除选中的数据，将同时清除所属分流区域配置的数据，确定删除？",
                                    "FahEventDispatchZoneEdit_2",
                                    "fi-ai-formplugin", new Object[0]),
                            MessageBoxOptions.YesNo, new ConfirmCallBackListener("deleteentry", this));
                    args.setCancel(true);
                }
                break;
            case "deletesubentry":
                EntryGrid entryGrid = this.getView().getControl(SUBENTRYENTITY);
                int[] selectRows = entryGrid.getSelectRows();
                // Passing a sub-row index narrows the rule check to rules that have a value in
                // that row's storage column.
                if (this.validateExistData(selectRows[0])) {
                    this.getView().showConfirm(ResManager.loadKDString("删除选中的条件字段，将同时删除方案条件配置的数据，确定删除？",
                                    "FahEventDispatchFieldEdit_3",
                                    "fi-ai-formplugin", new Object[0]),
                            MessageBoxOptions.YesNo, new ConfirmCallBackListener("deletesubentry", this));
                    args.setCancel(true);
                }
                break;
            case "newsubentry":
                DynamicObjectCollection subentry = this.getModel().getEntryEntity(SUBENTRYENTITY);
                // Blocks adding a row once five are present, the cap named in the message.
                if (subentry.size() >= SUBENTRY_MAX_SIZE) {
                    this.getView().showTipNotification(ResManager.loadKDString("分流条件最多维护5条数据。",
                            "FahEventDispatchFieldEdit_1",
                            "fi-ai-formplugin", new Object[0]));
                    args.setCancel(true);
                }
                break;
        }
    }

    @Override
    public void confirmCallBack(MessageBoxClosedEvent evt) {
        super.confirmCallBack(evt);
        String callBackId = evt.getCallBackId();
        switch (callBackId) {
            case "deleteentry":
                if (MessageBoxResult.Yes == evt.getResult()) {
                    // Deletes the recorded row, not the grid selection, since that is the zone
                    // whose rules were checked.
                    this.getModel().deleteEntryRow(ENTRYENTITY, getLastSelectedEntryIndex());
                    // Must precede removing LAST_ENTRY_INDEX, because rebuildCachedData reads it
                    // to find which key to drop.
                    this.rebuildCachedData();
                    this.getModel().deleteEntryData(SUBENTRYENTITY);
                    // With no recorded row, the next updateCachedData stores nothing, so the
                    // cleared grid is not written over another zone.
                    this.getPageCache().remove(LAST_ENTRY_INDEX);
                    this.getView().setEnable(Boolean.FALSE, "btn_subadd", "btn_subdelete");
                }

                break;
            case "deletesubentry":
                if (MessageBoxResult.Yes == evt.getResult()) {
                    // Deletes the sub-entry's current row.
                    int rowIndex = this.getModel().getEntryCurrentRowIndex(SUBENTRYENTITY);
                    this.getModel().deleteEntryRow(SUBENTRYENTITY, rowIndex);
                }

                break;
            case "enable":
                if (MessageBoxResult.Yes == evt.getResult()) {
                    this.getView().setEnable(Boolean.FALSE, "btn_subadd", "btn_subdelete");
                    // Confirmed disabling drops the zone's field rows from the grid.
                    this.getModel().deleteEntryData(SUBENTRYENTITY);
                } else {
                    // Declining puts the flag back on through the two-argument setValue, which has
                    // no row index, and re-enables the sub-entry buttons.
                    this.getModel().setValue("enable", Boolean.TRUE);
                    this.getView().setEnable(Boolean.TRUE, "btn_subadd", "btn_subdelete");
                }
                break;
        }
    }

    @Override
    public void afterDoOperation(AfterDoOperationEventArgs args) {
        super.afterDoOperation(args);
        String key = ((AbstractOperate) args.getSource()).getOperateKey();

        switch (key) {
            case "deleteentry":
                // Same cleanup as the confirmed path in confirmCallBack, for deletes that needed
                // no confirmation.
                this.rebuildCachedData();
                this.getModel().deleteEntryData(SUBENTRYENTITY);
                this.getPageCache().remove(LAST_ENTRY_INDEX);
                this.getView().setEnable(Boolean.FALSE, "btn_subadd", "btn_subdelete");
                break;
            case "newentry":
                EntryGrid entryGrid = this.getView().getControl(ENTRYENTITY);
                // The newly added row is taken from the grid selection. The previously recorded
                // row is saved, then the new row's cache entry, if any, is shown and the new row
                // becomes the recorded one.
                int rowIndex = entryGrid.getSelectRows()[0];
                this.updateCachedData(getLastSelectedEntryIndex());
                DispatchZoneFieldSettingInfo cacheData = getCacheData();
                DispatchZoneInfo newZoneInfo = cacheData.get(ObjectConverterFactory.getString(rowIndex));
                this.refreshSubEntry(newZoneInfo);
                this.getPageCache().put(LAST_ENTRY_INDEX, ObjectConverterFactory.getString(rowIndex));
                break;
        }
    }

    /**
     * 删除单据体需要重构数据索引，缓存数据需要更新索引
     */
    private void rebuildCachedData() {
        //重构缓存
        Integer index = getLastSelectedEntryIndex();
        // Drops the deleted row's key and shifts every higher key down by one so keys again equal
        // grid positions; with keys 0 to 3 and row 1 deleted, 0 stays, 2 becomes 1, and 3 becomes
        // 2.
        DispatchZoneFieldSettingInfo cacheData = this.getCacheData();
        ((BaseMutableArrayMapStorage) cacheData.getCollections()).removeEx(ObjectConverterFactory.getString(index));
        DispatchZoneFieldSettingInfo newData = new DispatchZoneFieldSettingInfo();
        //更新索引
        for (DispatchZoneInfo info : cacheData) {
            Integer entryKey = ObjectConverterFactory.getInteger(info.getIndex());
            // The key equal to the deleted index matches neither branch, so it is left out even if
            // removeEx kept it.
            if (entryKey < index) {
                newData.add(info);
            } else if (entryKey > index) {
                info.setIndex(ObjectConverterFactory.getString(entryKey - 1));
                newData.add(info);
            }
        }
        this.cacheFieldSettingData(newData);
    }

    /**
     * 校验是否存在数据，区域被选择，或者区域的条件字段被选择
     */
    private boolean validateExistData(Integer subEntryIndex) {
        // Asks fah_evt_disp_rule whether any rule of this dispatch, taken from the pk parameter,
        // uses the recorded row's zone. An empty zone answers false without querying.
        QFBuilder qb = new QFBuilder();
        String zone = (String) this.getModel().getValue(ZONE, getLastSelectedEntryIndex());
        if (StringUtils.isEmpty(zone)) {
            return false;
        }
        qb.add("valuezone", "=", zone);
        if (subEntryIndex != null) {
            String dbfield = (String) this.getModel().getValue("dbfield", subEntryIndex);
            if (StringUtils.isNotEmpty(dbfield)) {
                // The row's storage column must hold something other than a single space and must
                // not be null.
                qb.add(dbfield, "!=", ' ');
                qb.add(dbfield, "is not null", null);
            }
        }
        qb.add("dispatchid", "=", this.getDispatchId());
        return QueryServiceHelper.exists("fah_evt_disp_rule", qb.toArray());
    }

    private void showFieldSourceForm() {
        // The picker needs a zone on the recorded row to know which entries to offer.
        String currentZone = this.getCurrentZone();
        if (StringUtils.isEmpty(currentZone)) {
            this.getView().showTipNotification(
                    ResManager.loadKDString("请先选择“分流区域”。",
                            "FahEventDispatchFieldSettingEdit_1",
                            "fi-ai-formplugin", new Object[0]));
            return;
        }

        DVFEntityFilterInfo mainEntityInfo = new DVFEntityFilterInfo();
        DVFFieldFilterInfo defaultFieldFilter = new DVFFieldFilterInfo();
        defaultFieldFilter.setExcludedBasePropWithOrg(false);
        // Limits the field tree to two levels below the source bill, offers the entries that
        // TreeBuildUtils returns for the zone, applies no field filtering, and keeps org-based
        // base properties.
        mainEntityInfo.setMaxLevel(2);

        //初始化主实体
        String bill = this.getSourceBill();
        mainEntityInfo.setEntityType(bill);

        //获取单据体
        mainEntityInfo.setEntryNumbers(TreeBuildUtils.getAllEntities(this.getCurrentZone(), bill));
        defaultFieldFilter.setFilterMode(DVFFilterModeEnum.No_Filter);

        DVFPropWinInputParam dvfPropWinInputParam = new DVFPropWinInputParam(mainEntityInfo, defaultFieldFilter);

        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId("fah_billfieldtree");
        showParameter.setCustomParam("param", JSON.toJSONString(dvfPropWinInputParam));
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        // The chosen field comes back through closedCallBack under SOURCE_FIELD_CALL_BACK_ID.
        showParameter.setCloseCallBack(new CloseCallBack(this, SOURCE_FIELD_CALL_BACK_ID));
        this.getView().showForm(showParameter);
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent closedCallBackEvent) {
        super.closedCallBack(closedCallBackEvent);
        String actionId = closedCallBackEvent.getActionId();

        switch (actionId) {
            case SOURCE_FIELD_CALL_BACK_ID:
                String[] fieldKey = (String[]) closedCallBackEvent.getReturnData();
                // Expects a two-element array holding the field source key and its display text;
                // any other result is ignored.
                if (fieldKey != null && fieldKey.length == 2) {
                    int rowIndex = this.getModel().getEntryCurrentRowIndex(SUBENTRYENTITY);
                    //字段来源
                    this.getModel().setValue("fieldsource", fieldKey[0], rowIndex);
                    //来源展示
                    this.getModel().setValue("fieldsourceshow", fieldKey[1], rowIndex);

                    // The field name defaults to the display text only when none was entered.
                    if (StringUtils.isEmpty((String) this.getModel().getValue("fieldname"))) {
                        this.getModel().setValue("fieldname", fieldKey[1], rowIndex);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 更新缓存对象的当前操作项值
     */
    private void updateCachedData(Integer lastIndex) {
        // A null index means no zone row is displayed, so there is nothing to store.
        if (lastIndex == null) {
            return;
        }
        // Builds a snapshot of the recorded row from the grids, adds it to the cached collection,
        // and writes the whole collection back.
        DispatchZoneFieldSettingInfo cacheData = getCacheData();
        DispatchZoneInfo zoneInfo = new DispatchZoneInfo();
        zoneInfo.setIndex(ObjectConverterFactory.getString(lastIndex));
        zoneInfo.setZone((String) this.getModel().getValue(ZONE, lastIndex));
        zoneInfo.setEnable((Boolean) this.getModel().getValue("enable", lastIndex));

        // Field settings are captured only for an enabled zone, so disabling a zone drops its
        // fields from the cache.
        if (zoneInfo.getEnable()) {
            //配置信息
            List<DispatchFieldInfo> list = new LinkedList<>();
            DynamicObjectCollection subentrys = this.getModel().getEntryEntity(SUBENTRYENTITY);
            if (subentrys != null) {
                List<String> dbfieldList = getDBfieldList(subentrys);

                for (DynamicObject subentry : subentrys) {
                    DispatchFieldInfo fieldInfo = new DispatchFieldInfo();
                    fieldInfo.setFieldname(subentry.getString("fieldname"));
                    fieldInfo.setFieldsource(subentry.getString("fieldsource"));
                    String dbfield = subentry.getString("dbfield");
                    if (StringUtils.isEmpty(dbfield)) {
                        // A row without a storage column gets the lowest unused ftxtattr slot. For
                        // rows holding ftxtattr1, empty and ftxtattr3, the empty one gets
                        // ftxtattr2. With at most five rows the list never runs out.
                        dbfield = dbfieldList.get(0);
                        dbfieldList.remove(0);
                    }
                    fieldInfo.setDbfield(dbfield);
                    list.add(fieldInfo);
                }
                zoneInfo.setFieldSettings(list);
            }
        }
        cacheData.add(zoneInfo);
        this.cacheFieldSettingData(cacheData);
    }

    /**
     * Returns the ten slot names in order, minus every slot already assigned in any of the given
     * rows.
     */
    private List<String> getDBfieldList(DynamicObjectCollection fields) {
        List<String> list = new ArrayList<>(10);
        for (String dbfield : dbfields) {
            list.add(dbfield);
        }
        List<String> collect = fields.stream()
                .filter(o -> StringUtils.isNotEmpty(o.getString("dbfield"))).map(o -> o.getString("dbfield"))
                .collect(Collectors.toList());
        list.removeAll(collect);
        return list;
    }

    private void cacheFieldSettingData(DispatchZoneFieldSettingInfo cacheData) {
        // The page cache holds strings, so the settings are kept as JSON between calls.
        this.getPageCache().put(DATA_CACHE_KEY, FahSerializeHelper.toJsonString(cacheData));
    }

    private DispatchZoneFieldSettingInfo getCacheData() {
        // Each call deserializes a fresh copy, so changes must be written back with
        // cacheFieldSettingData; an empty cache gives an empty collection.
        String s = this.getPageCache().get(DATA_CACHE_KEY);
        if (StringUtils.isNotEmpty(s)) {
            return FahSerializeHelper.fromJsonString(s, DispatchZoneFieldSettingInfo.class);
        }
        return new DispatchZoneFieldSettingInfo();
    }

    private Integer getLastSelectedEntryIndex() {
        // Null when no row is recorded, for example after a zone row is deleted.
        String cache = this.getPageCache().get(LAST_ENTRY_INDEX);
        if (StringUtils.isNotEmpty(cache)) {
            return ObjectConverterFactory.getInteger(cache);
        }
        return null;
    }

    private String getSourceBill() {
        // Entity name of the source bill, passed in as a custom parameter and used for zones and
        // field display.
        return (String) this.getView().getFormShowParameter().getCustomParam("sourceBill");
    }

    private Long getDispatchId() {
        // Dispatch key from the pk custom parameter, converted to Long for the rule query.
        return ObjectConverterFactory.getLong(this.getView().getFormShowParameter().getCustomParam("pk"));
    }

    private String getCurrentZone() {
        // Zone of the recorded row, not necessarily the grid's current row.
        return (String) this.getModel().getValue(ZONE, getLastSelectedEntryIndex());
    }
}
