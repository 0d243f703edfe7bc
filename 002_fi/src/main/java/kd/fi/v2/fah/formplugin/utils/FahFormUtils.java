/*
 * Builds a combo item for a date-time property. The caption is the parent caption chain plus the
 * display name, and the value is the parent value path plus the property name.
 */
package kd.fi.v2.fah.formplugin.utils;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.property.DateTimeProp;
import kd.bos.form.field.ComboItem;
import kd.fi.v2.fah.utils.EventRuleUtils;

public class FahFormUtils {
    public static ComboItem buildDateComboItem(IDataEntityProperty dateProp) {
        if (dateProp instanceof DateTimeProp) {
            ComboItem comboItem = new ComboItem();
            StringBuilder caption = new StringBuilder();
            EventRuleUtils.generateParentCaption(caption, dateProp.getParent());
            String displayName = dateProp.getDisplayName().toString();
            caption.append(displayName == null ? "" : displayName);
            comboItem.setCaption(new LocaleString(caption.toString()));

            StringBuilder value = new StringBuilder();
            EventRuleUtils.generateParentValue(value, dateProp.getParent());
            comboItem.setValue(value + dateProp.getName());
            return comboItem;
        }
        // Any property that is not a DateTimeProp yields null.
        return null;
    }
}
