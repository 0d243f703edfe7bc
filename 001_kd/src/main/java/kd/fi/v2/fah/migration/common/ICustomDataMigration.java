package kd.fi.v2.fah.migration.common;

/**
 * A model (or model part) that adjusts itself after it was read from a migration file, for
 * example to fill values that older data versions did not carry.
 */
public interface ICustomDataMigration {

    /**
     * Called once the model was parsed from a migration file; dataVersion is the data version of
     * the file.
     */
    void onAfterLoadMigrationDataModel(Object dataVersion);
}
