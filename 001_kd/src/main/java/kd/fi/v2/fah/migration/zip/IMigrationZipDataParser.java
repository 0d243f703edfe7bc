package kd.fi.v2.fah.migration.zip;

import java.io.InputStream;
import java.util.Collection;

import kd.bos.zip.ZipFile;
import kd.bos.zip.model.FileHeader;
import kd.fi.v2.fah.migration.enums.MigrateDataTypeEnum;

/**
 * Reads the models back from a migration zip.
 */
public interface IMigrationZipDataParser<MODEL> {

    /** The kind of an entry (by its path), null for a null header. */
    MigrateDataTypeEnum parseDataType(FileHeader fileHeader);

    /** Prepares reading the file; returns error messages (empty when the file can be read). */
    Collection<String> initFromMigrationFile(ZipFile srcMigrationFile);

    /** The model in one entry, null when the entry holds none. */
    MODEL parseFromMigrateFile(Integer dataVersion, FileHeader fileHeader, InputStream inputStream);
}
