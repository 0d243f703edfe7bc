/*
 * Enumerates the four kinds of segment in a field path, from root entity through entry and base
 * property to the final value field. Each kind carries a fixed integer code that orders the kinds
 * and can be mapped back to its constant.
 */
package kd.fi.v2.fah.meta.enums;

public enum FieldPathSegmentTypeEnum {
    /**
     * 根实体类型。
     **/
    Root_Entity_Type(0),

    /**
     * 分录类型 <br/>
     **/
    Entry_Type(1),

    /**
     * 值对象
     **/
    BaseProp_Type(2),

    /**
     * 最后正式会利用的字段名。
     **/
    ValueField_Type(3);    // 值字段。

    int code;

    private FieldPathSegmentTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Orders by code. A null first argument always sorts lowest, even against another null, so
     * compare(null, null) returns -1 rather than 0.
     */
    public static int compare(FieldPathSegmentTypeEnum fieldType1, FieldPathSegmentTypeEnum fieldType2) {
        if (fieldType1 == null) {
            return -1;
        } else if (fieldType2 == null) {
            return 1;
        } else if (fieldType1.getCode() == fieldType2.getCode()) {
            return 0;
        } else {
            return fieldType1.getCode() > fieldType2.getCode() ? 1: -1;
        }
    }

    public static FieldPathSegmentTypeEnum getByCode(int code) {
        switch (code) {
            case 0:
                return Root_Entity_Type;
            case 1:
                return Entry_Type;
            case 2:
                return BaseProp_Type;
            case 3:
                return ValueField_Type;
            default:
                return null;
        }
    }
}
