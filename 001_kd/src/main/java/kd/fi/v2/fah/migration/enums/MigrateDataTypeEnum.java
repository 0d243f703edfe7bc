/*
 * Names the three kinds of entries in a migration zip, tying each to a folder prefix and a counter
 * row. A kind is recognized by the start of an entry's path. An entry path is built from that
 * prefix, a number and ".json".
 */
package kd.fi.v2.fah.migration.enums;

/**
 * Kinds of entries in a migration (zip) file. An entry's kind is told by the folder its path
 * starts with; the code is the row of the kind in the per-kind result counters.
 */
public enum MigrateDataTypeEnum {
    /** The migrated models, one JSON entry each */
    Migrate_Data(0, "data/"),
    /** Index entries of the file */
    Index_Data(1, "index/"),
    /** Entries the data provider adds for itself */
    Custom_Data(2, "custom/");

    /**
     * Row 0, 1 or 2 in the per-kind result counters, so each constant needs its own distinct code.
     */
    private final int code;
    /** Lower case, as entry paths are compared in lower case */
    private final String pathPrefix;

    MigrateDataTypeEnum(int code, String pathPrefix) {
        this.code = code;
        this.pathPrefix = pathPrefix;
    }

    public int getCode() {
        return code;
    }

    public String getPathPrefix() {
        return pathPrefix;
    }

    /**
     * Entry path of one model of this kind: "data/&lt;number&gt;.json".
     */
    public String buildFilePath(String number) {
        // Works for every kind, not only data: Index_Data with number "7" gives "index/7.json".
        // The number is appended as given, with its letter case unchanged.
        return pathPrefix + number + ".json";
    }
}
