/*
 * Lists the export steps, then the import steps. Each log entry carries one of these to show where
 * it arose.
 */
package kd.fi.v2.fah.migration.enums;

/**
 * Stage of a migration export or import, reported with each log entry.
 */
public enum MigrationProcessStageEnum {
    // -- export --
    Create_File,
    Append_Migrate_Data,
    Append_Index_Data,
    Append_Customized_Data,
    Finalize_Customized_Output_File,
    // -- import --
    Init_Parse_File,
    Parse_Migrate_Data,
    Process_Migrate_Data
}
