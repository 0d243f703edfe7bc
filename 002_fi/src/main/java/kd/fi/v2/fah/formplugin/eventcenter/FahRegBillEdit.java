/*
 * Drives the edit form for a source-bill registration. Once a source bill type is chosen, it fills
 * the drop-down choices for the org, date, event-status, bill-status field and bill-status value
 * fields from that bill's metadata. afterBindData rebuilds these choices for a loaded record.
 * propertyChanged clears and rebuilds them when the bill type changes, and rebuilds only the
 * status values when the status field changes. beforeF7Select narrows the bill-type picker with a
 * filter, and a save first passes the view to the license check.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EventObject;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.ValueMapItem;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.operate.Save;
import kd.bos.entity.property.BooleanProp;
import kd.bos.entity.property.ComboProp;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.field.ComboItem;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.operate.FormOperate;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.fi.v2.fah.dao.event.FahRegBillDao;
import kd.fi.v2.fah.utils.ExtractFieldUtils;
import kd.fi.v2.fah.utils.LicenseUtil;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 单据注册表单界面
 */
public class FahRegBillEdit extends AbstractFormPlugin implements BeforeF7SelectListener {

    @Override
    public void registerListener(EventObject e) {
        // The plugin registers itself as the listener so that beforeF7Select below can filter the
        // bill-type lookup.
        BasedataEdit f7 = this.getControl("srcbilltype");
        f7.addBeforeF7SelectListener(this);
    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        // Choices are set on the controls at run time, so they are rebuilt here from the bound
        // bill type; when no bill type is bound, nothing is built.
        DynamicObject srcBillType = (DynamicObject) this.getModel().getValue("srcbilltype");
        if (Objects.nonNull(srcBillType)) {
            buildComboEditValue(srcBillType);
        }
    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        super.propertyChanged(e);
        String propName = e.getProperty().getName();
        if (propName.equals("srcbilltype")) {
            // Clearing runs before the null check, so removing the bill type still empties every
            // dependent value and choice list.
            clearAllField();
            DynamicObject srcBillType = (DynamicObject) this.getModel().getValue("srcbilltype");
            if (Objects.isNull(srcBillType)) {
                return;
            }
            buildComboEditValue(srcBillType);
            // The write-back plugin value is looked up through FahRegBillDao using the new bill
            // type's number.
            this.getModel().setValue("writebackplugin", FahRegBillDao.getDapWBPlugin(srcBillType.getString("number")));
            this.getView().updateView("keyfieldentry");
        } else if (propName.equals("srcbillstatusfield")) {
            DynamicObject srcBillType = (DynamicObject) this.getModel().getValue("srcbilltype");
            if (Objects.isNull(srcBillType)) {
                return;
            }
            // Only the status values depend on the status field, so only that list is rebuilt, and
            // the old value is cleared because it may not exist in the new list.
            List<ComboItem> prop = buildSrcBillStatus(srcBillType.getString("number"),
                    (String) this.getModel().getValue("srcbillstatusfield"));
            ComboEdit comboEdit = this.getControl("srcbillstatusval");
            comboEdit.setComboItems(prop);
            this.getModel().setValue("srcbillstatusval", null);
            this.getView().updateView("keyfieldentry");
        }
    }


    /**
     * 每当源单变化之后，就应该重置所有关注字段
     */
    private void clearAllField() {
        this.getModel().setValue("srcbillorgfield", "");
        this.getModel().setValue("srcbilldatefieldnum", null);
        this.getModel().setValue("evtstatusfieldnum", null);
        this.getModel().setValue("srcbillstatusfield", null);
        this.getModel().setValue("srcbillstatusval", null);
        this.getModel().setValue("writebackplugin", null);

        // Emptying the choice lists as well as the values stops choices built for the old bill
        // type from being picked for the new one.
        ComboEdit comboEdit = this.getControl("srcbillorgfield");
        comboEdit.setComboItems(Collections.emptyList());

        comboEdit = this.getControl("srcbilldatefieldnum");
        comboEdit.setComboItems(Collections.emptyList());

        comboEdit = this.getControl("evtstatusfieldnum");
        comboEdit.setComboItems(Collections.emptyList());

        comboEdit = this.getControl("srcbillstatusfield");
        comboEdit.setComboItems(Collections.emptyList());

        comboEdit = this.getControl("srcbillstatusval");
        comboEdit.setComboItems(Collections.emptyList());
    }

    /**
     * 构建Combo字段
     */
    private void buildComboEditValue(DynamicObject srcBillType) {
        // Each of the next three lists comes from ExtractFieldUtils, called with this form's page
        // key, a field key and the bill number; the two status lists below come from the bill's
        // metadata instead.
        String billNumber = srcBillType.getString("number");

        ComboEdit comboEdit = null;
        List<ComboItem> prop = ExtractFieldUtils.getEntityFieldFromSourcePageAndField(
                "fah_regbill", "srcbillorgfield", billNumber, "fah_regbill");
        comboEdit = this.getControl("srcbillorgfield");
        comboEdit.setComboItems(prop);

        prop = ExtractFieldUtils.getEntityFieldFromSourcePageAndField(
                "fah_regbill", "srcbilldatefieldnum", billNumber, "fah_regbill");
        comboEdit = this.getControl("srcbilldatefieldnum");
        comboEdit.setComboItems(prop);

        prop = ExtractFieldUtils.getEntityFieldFromSourcePageAndField(
                "fah_regbill", "evtstatusfieldnum", billNumber, "fah_regbill");
        comboEdit = this.getControl("evtstatusfieldnum");
        comboEdit.setComboItems(prop);

        DynamicObjectCollection value = (DynamicObjectCollection) this.getModel().getValue("keyfieldentry");
        // A default event-status field is set only when keyfieldentry is null or empty and the
        // list just built has exactly one choice; for example, a single choice x becomes the
        // value, while two choices set nothing.
        if (Objects.isNull(value) || value.isEmpty()) {
            // 只有一个可选字段时默认带出
            if (Objects.nonNull(prop) && prop.size() == 1) {
                this.getModel().setValue("evtstatusfieldnum", prop.get(0).getValue());
            }
        }

        // The status field list is set before its value is written, and the value list is then
        // built from whichever field ends up chosen.
        prop = buildBillStatusField(billNumber);
        comboEdit = this.getControl("srcbillstatusfield");
        comboEdit.setComboItems(prop);

        String defaultField = (String) this.getModel().getValue("srcbillstatusfield");
        // A null or empty field falls back to "billstatus", so a new record starts with that field
        // and its values; a saved key is kept as it is.
        defaultField = (Objects.isNull(defaultField) || defaultField.isEmpty()) ? "billstatus" : defaultField;
        this.getModel().setValue("srcbillstatusfield", defaultField);

        prop = buildSrcBillStatus(billNumber, defaultField);
        comboEdit = this.getControl("srcbillstatusval");
        comboEdit.setComboItems(prop);
    }

    /**
     * Returns the selectable values of one bill field. A combo field gives each item's name and
     * value in metadata order, and a boolean field gives 是 with "1" and 否 with "0". Any other or
     * missing field, an empty bill number or unknown metadata gives an empty list.
     */
    private List<ComboItem> buildSrcBillStatus(String billNumber, String field) {
        if (Objects.isNull(billNumber) || billNumber.isEmpty()) {
            return new ArrayList<>();
        }
        MainEntityType billMainType = MetadataServiceHelper.getDataEntityType(billNumber);
        if (Objects.isNull(billMainType)) {
            return new ArrayList<>();
        }
        List<ComboItem> items = new ArrayList<>();
        DynamicProperty property = billMainType.getProperty(field);
        if (property instanceof ComboProp) {
            ComboProp prop = (ComboProp) property;
            ValueMapItem item;
            ComboItem comboItem;
            for (ListIterator<ValueMapItem> iter = prop.getComboItems().listIterator(); iter.hasNext();) {
                item = iter.next();
                comboItem = new ComboItem(item.getName(), item.getValue());
                items.add(comboItem);
            }
        } else if (property instanceof BooleanProp) {
            ComboItem item = new ComboItem(new LocaleString(ResManager.loadKDString("是", "FahRegBillEdit_2",
                    "fi-ai-formplugin", new Object[0])), "1");
            items.add(item);
            item = new ComboItem(new LocaleString(ResManager.loadKDString("否", "FahRegBillEdit_3",
                    "fi-ai-formplugin", new Object[0])), "0");
            items.add(item);
        }
        return items;
    }

    /// 过滤对象属性，剔除单据体内的所有字段
    private List<ComboItem> buildBillStatusField(String billNumber) {
        // allEntities maps entity names to entity types; removing the bill's own number leaves
        // only its other entities, and any field whose parent is one of those is skipped.
        MainEntityType billMainType = MetadataServiceHelper.getDataEntityType(billNumber);
        Map<String, EntityType> allEntities = billMainType.getAllEntities();
        allEntities.remove(billNumber);

        Map<String, IDataEntityProperty> allFields = billMainType.getAllFields();
        List<ComboItem> items = new ArrayList<>();
        // A field is kept only if it is a combo or boolean field whose alias passes isNotEmptyEx;
        // each kept field becomes a choice that shows its display name and uses the field key as
        // its value.
        allFields.forEach((key, value) -> {
            if (!allEntities.containsKey(value.getParent().getName())
                    && (value instanceof ComboProp ||
                    value instanceof BooleanProp)) {
                /// 过滤掉别名为空的字段
                if (!StringUtils.isNotEmptyEx(value.getAlias())) {
                    return;
                }
                ComboItem comboItem = new ComboItem(value.getDisplayName(), key);
                items.add(comboItem);
            }
        });
        return items;
    }

    @Override
    public void beforeF7Select(BeforeF7SelectEvent beforeF7SelectEvent) {
        // Only the bill-type lookup gets a filter: its candidates must have bizappid.deploystatus
        // equal to "2".
        String fieldKey = beforeF7SelectEvent.getProperty().getName();
        if (StringUtils.isEquals(fieldKey, "srcbilltype")) {
            QFilter idDeploy = new QFilter("bizappid.deploystatus",
                    "=", "2");
            beforeF7SelectEvent.addCustomQFilter(idDeploy);
        }
    }

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
        // Only the Save operation triggers the license check; other operations continue without
        // it.
        FormOperate operateInfo = (FormOperate) args.getSource();
        if (operateInfo instanceof Save) {
            LicenseUtil.checkFahLicenseWithTips(this.getView());
        }
    }

}
