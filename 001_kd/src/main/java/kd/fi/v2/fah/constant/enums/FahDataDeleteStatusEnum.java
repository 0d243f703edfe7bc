/*
 * Stores the delete status as the text "4" for a normal record and "9" for a deleted one; of reads
 * it back and get returns it.
 */
package kd.fi.v2.fah.constant.enums;

public enum FahDataDeleteStatusEnum {
    Normal("4"), Deleted("9");
    private final String deleteStatus;
    FahDataDeleteStatusEnum(String deleteStatus) {
        this.deleteStatus = deleteStatus;
    }
    /**
     * Null or any other text returns null.
     */
    public static FahDataDeleteStatusEnum of(String deleteStatus) {
        if (null == deleteStatus) {
            return null;
        }
        switch (deleteStatus) {
            case "4": return Normal;
            case "9": return Deleted;
            default: return null;
        }
    }
    public String get() {
        return this.deleteStatus;
    }
}
