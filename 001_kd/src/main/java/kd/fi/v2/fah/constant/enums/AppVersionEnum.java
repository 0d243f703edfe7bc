/*
 * Numbers the rule engine versions with byte codes 0, 1 and 2, and turns loosely typed values back
 * into a constant.
 */
package kd.fi.v2.fah.constant.enums;

import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.sdk.annotation.SdkDeprecated;

@SdkDeprecated
public enum AppVersionEnum {
    OLD_APP((byte) 0), //旧引擎
    NEW_APP((byte) 1), //新引擎
    NEW_APP_2((byte) 2); //新的新引擎


    private final byte code;

    public static AppVersionEnum getCurrentLastVersion() {
        // Starts at NEW_APP_2 and switches only to a constant with a strictly greater code; with
        // codes 0, 1 and 2 the result is NEW_APP_2.
        AppVersionEnum result = NEW_APP_2;
        for (AppVersionEnum val : AppVersionEnum.values()) {
            if (val.code > result.code) {
                result = val;
            }
        }
        return result;
    }

    /**
     * A value that converts to null or to a code with no match, such as 5, falls back to NEW_APP,
     * not OLD_APP.
     */
    public static AppVersionEnum parserAppVersionEnum(Object versionValue) {
        Integer srcVal = ObjectConverterFactory.getInteger(versionValue);
        if (srcVal != null) {
            for (AppVersionEnum val : AppVersionEnum.values()) {
                if (val.code == srcVal) {
                    return val;
                }
            }
        }
        return NEW_APP;
    }


    AppVersionEnum(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }
}
