/*
 * Lets a template made on one bill type be evaluated on another. getCommonAndSourceFieldcol maps
 * template field keys to bill field keys. replaceFilterSet uses that map to rewrite the filter
 * rows' field names and the expression text through replaceFields, a token scanner that swaps
 * identifiers found outside quotes. The map for the same pair of types has to be built before the
 * rewrite.
 */
package kd.fi.ai.util;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.filter.SimpleFilterRow;
import kd.fi.ai.VchTplExpression;

/**
 * A template built on one bill type used for another (公共模板): which field of the bill answers
 * each field of the template, and rewriting the template's conditions with those fields.
 */
public class FieldReplaceUtil {

    /**
     * Identifier tokens are letters, digits and underscores, not starting with a digit; dots fall
     * between tokens.
     */
    private static final Pattern FIELD = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");

    private FieldReplaceUtil() {
    }

    /**
     * Template field key to bill field key: a field of the same key, else the bill's field with the
     * same caption and the same kind of property. Fields without a counterpart are left out.
     */
    public static Map<String, String> getCommonAndSourceFieldcol(String templateBill, String billType) {
        Map<String, String> fieldcol = new HashMap<>();
        // A missing type, or the same type, gives an empty map, which replaceFilterSet treats as
        // nothing to change.
        if (templateBill == null || billType == null || templateBill.equals(billType)) {
            return fieldcol;
        }
        MainEntityType tplType = EntityMetadataCache.getDataEntityType(templateBill);
        MainEntityType billEntityType = EntityMetadataCache.getDataEntityType(billType);
        for (IDataEntityProperty tplProp : tplType.getAllFields().values()) {
            String key = tplProp.getName();
            // A field with the same key wins before any caption matching.
            if (billEntityType.findProperty(key) != null) {
                fieldcol.put(key, key);
                continue;
            }
            if (tplProp.getDisplayName() == null) {
                continue;
            }
            for (IDataEntityProperty billProp : billEntityType.getAllFields().values()) {
                // Needs the same property class and an equal caption; the first such bill field in
                // iteration order is taken.
                if (billProp.getClass() == tplProp.getClass() && billProp.getDisplayName() != null
                    && billProp.getDisplayName().toString().equals(tplProp.getDisplayName().toString())) {
                    fieldcol.put(key, billProp.getName());
                    break;
                }
            }
        }
        return fieldcol;
    }

    /** Rewrites the condition's rows and expression text to the bill's fields, in place. */
    public static VchTplExpression replaceFilterSet(VchTplExpression filterSet, Map<String, String> fieldcol) {
        if (filterSet == null || fieldcol.isEmpty()) {
            return filterSet;
        }
        if (filterSet.getFilterCondition() != null) {
            for (SimpleFilterRow row : filterSet.getFilterCondition().getFilterRow()) {
                row.setFieldName(replaceFields(row.getFieldName(), fieldcol));
            }
        }
        filterSet.setExpression(replaceFields(filterSet.getExpression(), fieldcol));
        return filterSet;
    }

    /** Replaces the first part of each field path ("a.b" → "x.b" for a→x); quoted text is kept. */
    private static String replaceFields(String text, Map<String, String> fieldcol) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        StringBuilder sb = new StringBuilder();
        boolean quoted = false;
        int last = 0;
        Matcher m = FIELD.matcher(text);
        while (m.find()) {
            // Every quote character between tokens flips the quote state, single and double alike,
            // so tokens inside a quoted literal are kept.
            for (int i = last; i < m.start(); i++) {
                char c = text.charAt(i);
                if (c == '"' || c == '\'') {
                    quoted = !quoted;
                }
            }
            sb.append(text, last, m.start());
            // Only the first segment of a dotted path is replaced, because a token right after a
            // dot is kept. Example with {a→x}: "a.a + 'a'" becomes "x.a + 'a'".
            boolean afterDot = m.start() > 0 && text.charAt(m.start() - 1) == '.';
            String name = m.group();
            sb.append(!quoted && !afterDot && fieldcol.containsKey(name) ? fieldcol.get(name) : name);
            last = m.end();
        }
        // Text after the last token is copied unchanged.
        sb.append(text.substring(last));
        return sb.toString();
    }
}
