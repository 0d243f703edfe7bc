/*
 * Resolves display names for field groups and fields of an extended data model. Built-in groups
 * take their fixed enum value, and fields in the system group take their name from the
 * system-field enum by number. Custom groups and other fields read a property that may be
 * multilingual.
 */
package kd.fi.v2.fah.formbuilder.utils;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.ILocaleString;
import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.fi.ai.util.MultiLangUtil;
import kd.fi.v2.fah.constant.enums.DefaultDataFieldGroupEnum;
import kd.fi.v2.fah.constant.enums.ExtDataModelSystemFieldEnum;
import kd.fi.v2.fah.models.modeling.impl.DataModelFieldCollection;

public class ExtDataModelMultiLangUtil {

    public static String getFieldGroupName(DataModelFieldCollection group) {
        return getFieldGroupName(group.getNumber(), group.getMultiLangName(), group.getName());
    }
    public static String getFieldGroupName(String grpNumber, OrmLocaleValue grpMultiLangName, String name) {
        DefaultDataFieldGroupEnum flgGrpEnum = DefaultDataFieldGroupEnum.getEnumByNumber(grpNumber);
        // Only CUSTOM groups use the stored multilingual name, with name as the fallback, and
        // every other known group returns its enum value.
        return DefaultDataFieldGroupEnum.CUSTOM == flgGrpEnum ? MultiLangUtil.getStringFromLocaleString(grpMultiLangName, name) : flgGrpEnum.getValue();
    }

    public static String getGroupLocleString(DynamicObject dyObj, String property, DefaultDataFieldGroupEnum fieldGroupEnum) {
        String result;
        if(DefaultDataFieldGroupEnum.CUSTOM != fieldGroupEnum){
            result = fieldGroupEnum.getValue();
        }else{
            result = getLocleString(dyObj,property);
        }
        return result;
    }

    public static String getFieldLocleString(DynamicObject dyObj, String property, String fldNumber, DefaultDataFieldGroupEnum fieldGroupEnum) {
        String fldName;
        // For system fields the name depends only on fldNumber, and dyObj and property are not
        // read.
        boolean isSystemFieldGroup = DefaultDataFieldGroupEnum.SYSTEM == fieldGroupEnum;
        if(isSystemFieldGroup) {
            fldName = ExtDataModelSystemFieldEnum.getNameByNumber(fldNumber);
        }else{
            fldName = getLocleString(dyObj,property);
        }
        return fldName;
    }

    public static String getLocleString(DynamicObject dyObj, String property){
        // A missing object gives an empty string rather than null.
        if (dyObj == null) {
            return "";
        }
        // 对有多语言的字段名称进行处理
        Object propVal = dyObj.get(property);
        String result;
        if (propVal instanceof ILocaleString) {
            ILocaleString localeVal = (ILocaleString) propVal;
            // The value for the current locale is preferred, and the default item is used when
            // that locale has no entry.
            result = localeVal.getLocaleValue() == null ? localeVal.getDefaultItem() :
                    localeVal.getLocaleValue();
        } else {
            // Plain values that are not localized are read as their string form.
            result = dyObj.getString(property);
        }
        return result;
    }

}
