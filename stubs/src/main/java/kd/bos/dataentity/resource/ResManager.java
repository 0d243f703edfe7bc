// Stand-in for the host platform's kd.bos.dataentity.resource.ResManager: the text of a resource key is the given text
// (this stand-in keeps one language); arguments are formatted into it.
package kd.bos.dataentity.resource;

import java.text.MessageFormat;

import kd.bos.dataentity.entity.LocaleString;

public final class ResManager {
    private ResManager() {
    }

    public static String loadKDString(String text, String resourceId, String systemType, Object... args) {
        if (text == null || args == null || args.length == 0) return text;
        if (text.contains("%")) return String.format(text, args);
        if (text.contains("{0")) return MessageFormat.format(text, args);
        return text;
    }

    public static LocaleString getLocaleString(String text, String resourceId, String systemType) {
        return new LocaleString(text);
    }
}
