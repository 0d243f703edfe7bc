/*
 * Keeps the source-bill organization dropdown of the registration bill configuration page in step
 * with the chosen bill type. When the bill type changes, its number and name are copied onto the
 * form, the organization field is cleared, and the dropdown options are rebuilt from that bill's
 * fields. The options are rebuilt the same way after data binding, so a record that already has a
 * bill type gets its options back when it is opened.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import java.util.EventObject;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.field.ComboItem;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.fi.v2.fah.utils.ExtractFieldUtils;

/**
 * 注册测试数据页面单据配置页面，源单据指定组织字段
 *
 */
public class FahRegBillOrgEdit extends AbstractFormPlugin {

    private static final String ORG_FIELD = "orgfield";

    private static final String BILL_TYPE = "billtype";

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        super.propertyChanged(e);
        String propName = e.getProperty().getName();
        if (BILL_TYPE.equals(propName)) {
            ChangeData[] valueSet = e.getChangeSet();
            // Only the first change entry is read. A null new value, as when the bill type is
            // cleared, leaves number, name and organization field unchanged.
            DynamicObject propValue = (DynamicObject) valueSet[0].getNewValue();
            if (null != propValue) {
                getModel().setValue("number", propValue.get("number"));
                getModel().setValue("name", propValue.get("name"));
                // The old selection was one of the previous bill's fields and may not exist on the
                // new bill, so it is reset before the new options are loaded.
                getModel().setValue(ORG_FIELD, null);
                buildComboEditValue(propValue);
            }
        }
    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        DynamicObject srcBillType = (DynamicObject) getModel().getValue(BILL_TYPE);
        if (srcBillType != null) {
            buildComboEditValue(srcBillType);
        }
    }

    private void buildComboEditValue(DynamicObject srcBillType) {
        String billNumber = srcBillType.getString("number");
        // The bill number is passed twice, as both the source page and the field source.
        List<ComboItem> comboItems = ExtractFieldUtils.getEntityFieldFromSourcePageAndField("fah_regbill", "srcbillorgfield", billNumber, billNumber);
        ((ComboEdit) getControl(ORG_FIELD)).setComboItems(comboItems);
    }
}
