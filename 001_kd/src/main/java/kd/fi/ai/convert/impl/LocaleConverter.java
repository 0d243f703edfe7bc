/*
 * Converts a LocaleString to XML and back, with one child element per language. Each child is
 * named by the locale string from Lang and holds that language's text.
 */
package kd.fi.ai.convert.impl;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.lang.Lang;
import kd.fi.ai.convert.core.MarshallingContext;
import kd.fi.ai.convert.core.UnmarshallingContext;
import kd.fi.v2.fah.utils.StringUtils;

import org.dom4j.Element;

public class LocaleConverter extends AbstractConverter {

    @Override
    public Object marshal(String field, Object source, MarshallingContext context) {
        super.marshal(field, source, context);
        if (source == null) {
            return root;
        }
        LocaleString value = (LocaleString)source;
        // Only these three languages are written, and empty values are skipped. A LocaleString
        // with none of them gives an empty root.
        if (StringUtils.isNotEmpty(value.getLocaleValue_zh_CN())) {
            addChild(root, Lang.zh_CN.getLocale().toString(), value.getLocaleValue_zh_CN());
        }
        if (StringUtils.isNotEmpty(value.getLocaleValue_zh_TW())) {
            addChild(root, Lang.zh_TW.getLocale().toString(), value.getLocaleValue_zh_TW());
        }
        if (StringUtils.isNotEmpty(value.getLocaleValue_en())) {
            addChild(root, Lang.en_US.getLocale().toString(), value.getLocaleValue_en());
        }
        return root;
    }

    @Override
    public Object unmarshal(Object source, UnmarshallingContext context) {
        // A null source gives null, not an empty LocaleString.
        if (source == null) {
            return null;
        }
        LocaleString locale = new LocaleString();
        Element data = (Element)source;
        Element lang = null;
        // Every child is read and its element name is used as the language key, so reading accepts
        // languages beyond the three that marshal writes.
        for (final Object ele : data.elements()) {
            lang = (Element)ele;
            locale.setItem(lang.getName(), getElementText(lang));
        }
        return locale;
    }

    @Override
    public String getType() {
        return "locale";
    }

}
