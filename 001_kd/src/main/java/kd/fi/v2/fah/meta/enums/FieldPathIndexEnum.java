/*
 * Fixes the slot each segment of a field path occupies. There is one root entity, three entry
 * levels, four base-property levels and a final value field, which makes nine slots, 0 to 8.
 */
package kd.fi.v2.fah.meta.enums;

/**
 * 字段路径中各段的存放位置，与FieldPathTypeEnum的位置区间一致：
 * 根实体 0，分录 1..3，基础资料属性 4..7，值字段 8
 */
public enum FieldPathIndexEnum {
    Root_Entity(0),
    Entry_1(1),
    Entry_2(2),
    Entry_3(3),
    BaseProp_1(4),
    BaseProp_2(5),
    BaseProp_3(6),
    BaseProp_4(7),
    ValueField(8);

    private final int pos;

    FieldPathIndexEnum(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }

    /**
     * 按位置获取，位置无效时返回null
     */
    public static FieldPathIndexEnum getByPos(int pos) {
        // A linear scan over the nine constants. Positions outside 0..8, such as 9 or -1, fall
        // through to null, so callers must check the result.
        for (FieldPathIndexEnum e : values()) {
            if (e.pos == pos) return e;
        }
        return null;
    }
}
