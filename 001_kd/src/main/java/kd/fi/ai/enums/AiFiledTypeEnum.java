/*
 * Maps field type codes such as "txt" or "basedata" to constants, and each constant keeps its
 * lowercase code.
 */
package kd.fi.ai.enums;

import java.util.Locale;

/**
 * AI字段类型
 */
public enum AiFiledTypeEnum {
    /**
     * AI_TXT:文本
     */
    AI_TXT("txt"),
    AI_NUMBER("number"),
    AI_DATE("date"),
    AI_BASEDATA("basedata"),
    AI_ENTRY("entry"),
    AI_EVENT("event"),
    AI_BOOLEAN("boolean"),
    AI_ASSISTANT("assistant");

    private String value;

    /**
     * Matching ignores case, so "TXT" and "Txt" both give AI_TXT. Null or unrecognised codes give
     * null.
     */
    public static AiFiledTypeEnum parseEnum(String code) {
        if (code == null) return null;
        AiFiledTypeEnum type;
        // Locale.ROOT keeps lowercasing independent of the default locale, for example the Turkish
        // dotted and dotless i.
        switch (code.toLowerCase(Locale.ROOT)) {
            case "txt":
                type = AI_TXT;
                break;
            case "number":
                type = AI_NUMBER;
                break;
            case "date":
                type = AI_DATE;
                break;
            case "basedata":
                type = AI_BASEDATA;
                break;
            case "entry":
                type = AI_ENTRY;
                break;
            case "event":
                type = AI_EVENT;
                break;
            case "boolean":
                type = AI_BOOLEAN;
                break;
            case "assistant":
                type = AI_ASSISTANT;
                break;
            default:
                type = null;
                break;
        }

        return type;
    }

    AiFiledTypeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
