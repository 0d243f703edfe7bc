/*
 * Fills in current-language text for a voucher template's descriptions, changing the template in
 * place. processTemplateLang covers the template's own description, its filter expression and both
 * date sets, and within each date-set row the field expression and the filter. A text that has
 * some language but none for the current one gets the value from getLocaleValue, stored under the
 * current language.
 */
package kd.fi.ai.dap;

import kd.bos.dataentity.entity.LocaleString;
import kd.fi.ai.VCHTemplate;
import kd.fi.ai.VchExpireDate;
import kd.fi.ai.VchFormulaFilterSetRow;
import kd.fi.ai.VchTplExpression;

/**
 * 缓存凭证模板多语处理: a template read from the cache or the database carries its descriptions in
 * the languages it was saved in; the ones shown to the user (template, filter, voucher and
 * business dates) get a text in the current language, taken from the saved languages.
 */
public class DapCacheMultiLangProcessUtil {

    private DapCacheMultiLangProcessUtil() {
    }

    /**
     * Null in gives null out; otherwise the same object is returned, already changed.
     */
    public static VCHTemplate processTemplateLang(VCHTemplate template) {
        if (template == null) {
            return null;
        }
        fillCurrentLang(template.getDescription());
        processExpression(template.getFilterSet());
        processDateSet(template.getVchDateSet2());
        processDateSet(template.getBizDateSet2());
        return template;
    }

    /**
     * A date set with no items is left alone.
     */
    private static void processDateSet(VchExpireDate dateSet) {
        if (dateSet == null || dateSet.getItems() == null) {
            return;
        }
        for (VchFormulaFilterSetRow row : dateSet.getItems()) {
            processExpression(row.getFieldExp());
            processExpression(row.getFilterSet());
        }
    }

    private static void processExpression(VchTplExpression expression) {
        if (expression != null) {
            fillCurrentLang(expression.getDescription());
        }
    }

    private static void fillCurrentLang(LocaleString text) {
        // Only a non-empty text that has no current-language entry is changed, so an existing
        // entry is never overwritten.
        if (text != null && !text.isEmpty() && text.get(LocaleString.currentLang()) == null) {
            String value = text.getLocaleValue();
            if (value != null) {
                text.setLocaleValue(value);
            }
        }
    }
}
