/*
 * Lets the user decide how a voucher template field gets its value and returns that choice to the
 * parent as a map. The parent passes the field key, and optionally a previous value type, value
 * and data type. On open, the value-type combo is filled according to the field and an initial
 * type is selected. Then the value combo is filled for that type, and any previous value is
 * restored either into the base data field or the value combo. Changing the value type clears both
 * value fields and rebuilds the value combo. OK checks the choice and returns its type, value and
 * display name.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.control.Control;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.field.ComboItem;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.event.VchValueSetFieldEnum;
import kd.fi.v2.fah.constant.enums.event.VchValueSetSelectEnum;
import kd.fi.v2.fah.constant.enums.event.VchValueSetTypeEnum;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 凭证模板-字段取值设置
 *
 */
public class FahVchFieldResetEdit extends AbstractFormPlugin {

    /**
     * Keys of the two dialog buttons.
     */
    private static final String Key_btnOK = "btnok";
    private static final String Key_btnCancel = "btncancel";

    /**
     * Keys of the value-type combo, the base data field used for the constant type, and the combo
     * used for the other types.
     */
    private static final String VALUE_SET_TYPE = "valuesettype";
    private static final String BASEDATA = "basedata";
    private static final String SELECT_VALUE = "selectvalue";

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        this.addClickListeners(Key_btnOK, Key_btnCancel);

    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        // Order matters: the type combo must be filled and given a value before
        // updateValueSelectCombo reads it. The previous value is restored last so it is not wiped
        // by the reset that propertyChanged makes when the type is set.
        this.updateValueSetType();
        this.updateValueSelectCombo();
        String fieldSetType = (String) this.getView().getFormShowParameter().getCustomParam("fieldsettype");
        if (StringUtils.isNotEmptyEx(fieldSetType)) {
            String fieldValue = (String) this.getView().getFormShowParameter().getCustomParam("fieldvalue");
            if (StringUtils.isNotEmptyEx(fieldValue)) {
                String datatype = (String) this.getView().getFormShowParameter().getCustomParam("datatype");
                // Only a constant on a base-data-typed field stores a base data id, which is
                // parsed as a long. Any other combination is treated as a value-combo code.
                if (VchValueSetTypeEnum.CONSTANT.getCode().equals(fieldSetType)
                        && String.valueOf(DataValueTypeEnum.BaseProp.getCode()).equals(datatype)) {
                    this.getModel().setValue(BASEDATA, Long.parseLong(fieldValue));
                } else {
                    this.getModel().setValue(SELECT_VALUE, fieldValue);
                }
            }
        }
    }

    /**
     * Unknown field keys skip the combo update entirely. A known field outside the listed cases
     * passes a null list, which empties the combo.
     */
    private void updateValueSetType() {
        String fieldKey = (String) this.getView().getFormShowParameter().getCustomParam("fieldkey");
        if (StringUtils.isNotEmptyEx(fieldKey)) {
            VchValueSetFieldEnum fieldEnum = VchValueSetFieldEnum.getEnum(fieldKey);
            if (null != fieldEnum) {
                List<VchValueSetTypeEnum> valueSetTypes = null;
                switch (fieldEnum) {
                    // Creator is the only field offered the constant type, and the only branch
                    // that writes itemclasstype.
                    case CREATOR:
                        valueSetTypes = Arrays.asList(VchValueSetTypeEnum.CONSTANT, VchValueSetTypeEnum.COMMON);
                        this.getModel().setValue("itemclasstype", "bos_user");
                        break;
                    case ATTACHMENT:
                    case BOOKDATE:
                    case BIZDATE:
                        valueSetTypes = Arrays.asList(VchValueSetTypeEnum.CUSTOM, VchValueSetTypeEnum.COMMON);
                        break;
                    default:
                        break;
                }

                this.updateValueSetTypeCombo(valueSetTypes);
            }
        }
    }

    private void updateValueSetTypeCombo(List<VchValueSetTypeEnum> valueSetTypes) {
        // A null or empty type list leaves items empty, so the combo is cleared and no initial
        // value is set.
        List<ComboItem> items = new ArrayList<>(4);
        if (null != valueSetTypes && !valueSetTypes.isEmpty()) {
            for (VchValueSetTypeEnum typeEnum : valueSetTypes) {
                ComboItem item = new ComboItem();
                item.setValue(typeEnum.getCode());
                item.setCaption(new LocaleString(typeEnum.getName()));
                items.add(item);
            }
        }
        ComboEdit comboEdit = (ComboEdit) this.getView().getControl(VALUE_SET_TYPE);
        comboEdit.setComboItems(items);
        // 设置初始值
        if (!items.isEmpty()) {
            String fieldSetType = (String) this.getView().getFormShowParameter().getCustomParam("fieldsettype");
            if (StringUtils.isNotEmptyEx(fieldSetType)) {
                this.getModel().setValue(VALUE_SET_TYPE, fieldSetType);
            } else {
                this.getModel().setValue(VALUE_SET_TYPE, items.get(0).getValue());
            }
        }
    }

    /**
     * The value options depend on both the type and the field. The custom type gives group 2 for
     * attachment and group 1 for the two date fields, the common type gives group 3 for any field,
     * and the constant type gives none. If either the field key or the type is empty, the combo is
     * left as it was.
     */
    private void updateValueSelectCombo() {
        String fieldKey = (String) this.getView().getFormShowParameter().getCustomParam("fieldkey");
        // 更新取值方式选择内容
        String valueSetType = (String) this.getModel().getValue(VALUE_SET_TYPE);
        List<VchValueSetSelectEnum> selectEnums = null;

        if (StringUtils.isNotEmptyEx(fieldKey) && StringUtils.isNotEmptyEx(valueSetType)) {
            VchValueSetTypeEnum setTypeEnum = VchValueSetTypeEnum.getEnum(valueSetType);
            if (null != setTypeEnum) {
                if (VchValueSetTypeEnum.CUSTOM == setTypeEnum) {
                    // 自定义取值
                    VchValueSetFieldEnum fieldEnum = VchValueSetFieldEnum.getEnum(fieldKey);
                    if (null != fieldEnum) {
                        switch (fieldEnum) {
                            case ATTACHMENT:
                                selectEnums = VchValueSetSelectEnum.getEnumByType("2");
                                break;
                            case BOOKDATE:
                                // 这里是业务日期/过账日期
                            case BIZDATE:
                                selectEnums = VchValueSetSelectEnum.getEnumByType("1");
                                break;
                            default:
                                break;
                        }
                    }
                } else if (VchValueSetTypeEnum.COMMON == setTypeEnum) {
                    selectEnums = VchValueSetSelectEnum.getEnumByType("3");
                }
            }
            // Replacing the items outright drops options left over from the previous type.
            List<ComboItem> items = new ArrayList<>();
            if (null != selectEnums && !selectEnums.isEmpty()) {
                for (VchValueSetSelectEnum typeEnum : selectEnums) {
                    ComboItem item = new ComboItem();
                    item.setValue(typeEnum.getCode());
                    item.setCaption(new LocaleString(typeEnum.getName()));
                    items.add(item);
                }
            }
            ComboEdit comboEdit = (ComboEdit) this.getView().getControl(SELECT_VALUE);
            comboEdit.setComboItems(items);
        }
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        super.click(evt);
        Control ctlSource = (Control) evt.getSource();
        switch (ctlSource.getKey()) {
            case Key_btnOK:
                // 获取取值设置
                String valueSetType = (String) this.getModel().getValue(VALUE_SET_TYPE);
                if (StringUtils.isEmptyEx(valueSetType)) {
                    this.getView().showTipNotification(ResManager.loadKDString("请选择取值方式。", "FahVchFieldResetEdit_0", "fi-ai-formplugin"));
                    return;
                }
                String setValue = null;
                String displayName = null;
                // 固定值，获取基础资料名称，其余从选择取值中获取
                if (VchValueSetTypeEnum.CONSTANT.getCode().equals(valueSetType)) {
                    DynamicObject baseData = (DynamicObject) this.getModel().getValue(BASEDATA);
                    if (null != baseData) {
                        setValue = baseData.getString("id");
                        displayName = baseData.getString("name");
                    }
                } else if (VchValueSetTypeEnum.CUSTOM.getCode().equals(valueSetType)
                        || VchValueSetTypeEnum.COMMON.getCode().equals(valueSetType)) {
                    // For the other types, the value is the combo code and the name comes from its
                    // enum; an unknown code leaves displayName null.
                    setValue = (String) this.getModel().getValue(SELECT_VALUE);
                    VchValueSetSelectEnum selectEnum = VchValueSetSelectEnum.getEnumByCode(setValue);
                    if (null != selectEnum) {
                        displayName = selectEnum.getName();
                    }
                }
                if (StringUtils.isEmptyEx(setValue)) {
                    this.getView().showTipNotification(ResManager.loadKDString("取值设置不能为空。", "FahVchFieldResetEdit_1", "fi-ai-formplugin"));
                    return;
                }

                // The parent receives this map directly, not a serialized string.
                Map<String, Object> result = new HashMap<>(3);
                result.put("valueSetType", valueSetType);
                result.put("value", setValue);
                result.put("displayName", displayName);

                this.getView().returnDataToParent(result);
                this.getView().close();
                break;
            case Key_btnCancel:
                this.getView().close();
                break;
            default:
                break;
        }
    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        super.propertyChanged(e);
        String propertyName = e.getProperty().getName();
        if (VALUE_SET_TYPE.equals(propertyName)) {
            // 取值方式变化，清空选择取值基础资料和值，重新更新相关值
            this.getModel().setValue(BASEDATA, null);
            this.getModel().setValue(SELECT_VALUE, null);
            this.updateValueSelectCombo();
        }
    }
}
