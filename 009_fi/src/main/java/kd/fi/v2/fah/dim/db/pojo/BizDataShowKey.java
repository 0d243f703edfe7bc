/*
 * Identifies business data to show by a data type byte, an id and a base property number. equals
 * and hashCode cover all three fields, so instances can serve as map or set keys. The id-only
 * constructor leaves dataType at 0 and basePropNumber null, and those values take part in equality
 * like any set value.
 */
package kd.fi.v2.fah.dim.db.pojo;

import java.util.Objects;

public class BizDataShowKey {

    byte dataType;
    Long id;
    String basePropNumber;

    public BizDataShowKey(byte dataType, String basePropNumber) {
        this.dataType = dataType;
        this.basePropNumber = basePropNumber;
    }

    public BizDataShowKey(byte dataType, Long id, String basePropNumber) {
        this.dataType = dataType;
        this.id = id;
        this.basePropNumber = basePropNumber;
    }

    public BizDataShowKey(Long id) {
        this.id = id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setDataType(byte dataType) {
        this.dataType = dataType;
    }

    public void setBasePropNumber(String basePropNumber) {
        this.basePropNumber = basePropNumber;
    }

    /**
     * Equality needs the exact same class, so a subclass instance never equals a BizDataShowKey
     * even when all three fields match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BizDataShowKey that = (BizDataShowKey)o;
        return dataType == that.dataType && Objects.equals(id, that.id)
                && Objects.equals(basePropNumber, that.basePropNumber);
    }

    @Override
    public int hashCode() {
        return Objects.hash(dataType, id, basePropNumber);
    }
}
