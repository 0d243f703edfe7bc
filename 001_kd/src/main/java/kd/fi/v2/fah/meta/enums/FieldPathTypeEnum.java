/*
 * Describes the kinds of field path segment, each with a code and a position range. Each kind's
 * startPos plus its supportCnt equals the next kind's startPos: Root_Entity_Type covers 0 to 1,
 * Entry_Type starts at 1 and covers 3, BaseProp_Type starts at 4, and ValueField_Type starts at 8
 * and ends the range at 9.
 */
package kd.fi.v2.fah.meta.enums;

public enum FieldPathTypeEnum {
    /**
     * 根实体类型。
     **/
    Root_Entity_Type(0, 0, 1),

    /**
     * 分录类型 <br/>
     **/
    Entry_Type(1, 1, 3),

    /**
     * 值对象
     **/
    BaseProp_Type(2, 4, 4),

    /**
     * 最后正式用的实体字段名
     **/
    ValueField_Type(3, 8, 1);

    int code;
    int startPos;
    int supportCnt;

    private FieldPathTypeEnum(int code, int startPos, int supportCnt) {
        this.code = code;
        this.startPos = startPos;
        this.supportCnt = supportCnt;
    }

    public int getCode() {
        return code;
    }

    public int getStartPos() {
        return startPos;
    }

    public int getSupportCnt() {
        return supportCnt;
    }

    /**
     * Orders by startPos rather than by code, though with the values above both give the same
     * order. A null first argument always returns -1, even against another null.
     */
    public static int compareFieldPathTypeEnum(FieldPathTypeEnum fieldType1, FieldPathTypeEnum fieldType2) {
        if (fieldType1 == null) {
            return -1;
        } else if (fieldType2 == null) {
            return 1;
        } else if (fieldType1.getStartPos() == fieldType2.getStartPos()) {
            return 0;
        } else {
            return fieldType1.getStartPos() > fieldType2.getStartPos() ? 1 : -1;
        }
    }

    public static FieldPathTypeEnum getByCode(int code) {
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
