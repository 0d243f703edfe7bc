/*
 * Maps the codes 0, 1, 8 and 9 to inner or external source systems that do or do not post to the
 * general ledger.
 */
package kd.fi.v2.fah.constant.enums.event;

import kd.bos.exception.KDBizException;

public enum FahEventSrcSysTypeAndPostGLFlagEnum  {

    INNER_POST_GL("0"),
    EXT_POST_GL("1"),
    INNER_NO_NEED_POST_GL("8"),
    EXT_NO_NEED_POST_GL("9");

    private final String code;
    FahEventSrcSysTypeAndPostGLFlagEnum(String code) {
        this.code = code;
    }


    /**
     * An unlisted code ends in a KDBizException naming it; a null code fails earlier, since
     * switching on a null String throws NullPointerException.
     */
    public static FahEventSrcSysTypeAndPostGLFlagEnum byCode(String code){
        switch (code) {
            case "0":
                return INNER_POST_GL;
            case "1":
                return EXT_POST_GL;
            case "8":
                return INNER_NO_NEED_POST_GL;
            case "9":
                return EXT_NO_NEED_POST_GL;
        }
        throw new KDBizException("illegal code: " + code);
    }


    public String getCode() {
        return code;
    }
}
