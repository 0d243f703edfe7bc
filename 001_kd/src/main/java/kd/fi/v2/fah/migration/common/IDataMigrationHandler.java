/*
 * Defines both directions of a migration. Export writes models from a data provider into a file.
 * Import reads a file's models through a parser and hands each one to a processor that saves it.
 * An uploaded stream is first turned into a file with inputStreamToMigrationFile, and that file is
 * what parseMigrationFile receives. The implementation keeps one log handler, which
 * setErrorHandler replaces.
 */
package kd.fi.v2.fah.migration.common;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Map;

import kd.fi.v2.fah.migration.zip.IMigrationZipDataParser;
import kd.fi.v2.fah.migration.zip.IMigrationZipDataProvider;

/**
 * Writes models into a migration file and reads them back.
 *
 * @param <FILE>  the migration file type
 * @param <MODEL> the migrated model
 */
public interface IDataMigrationHandler<FILE, MODEL> {

    /**
     * Creates outputFile with the data of dataProvider for the given primary keys; fileComments
     * go into the file comment together with the data category, version, time and creator.
     */
    FILE createMigrationFile(IMigrationZipDataProvider<MODEL> dataProvider, File outputFile,
                             Map<String, String> fileComments, String creator, Collection<?> pks) throws IOException;

    /**
     * A shortcut for files with no extra comments. It passes null as fileComments, so the full
     * method must accept null there.
     */
    default FILE createMigrationFile(IMigrationZipDataProvider<MODEL> dataProvider, File outputFile,
                                     String creator, Collection<?> pks) throws IOException {
        return createMigrationFile(dataProvider, outputFile, null, creator, pks);
    }

    /**
     * Reads the models of sourceFile with dataParser and hands each to migrateProcessor.
     */
    void parseMigrationFile(FILE sourceFile, IMigrationZipDataParser<MODEL> dataParser,
                            IMigrationDataProcessor<FILE, MODEL> migrateProcessor) throws IOException;

    /**
     * Stores an uploaded stream as outputFile and opens it as a migration file.
     */
    FILE inputStreamToMigrationFile(InputStream srcInputStream, File outputFile) throws IOException;

    /**
     * Stores an uploaded stream in a new temporary file (removed at exit at the latest) and opens it.
     */
    default FILE inputStreamToMigrationFile(InputStream srcInputStream) throws IOException {
        // createTempFile picks a unique name in the system temp folder that starts with
        // fah_migration_ and ends with .zip. deleteOnExit removes the file only when the JVM ends
        // normally, so on a long-running server it stays until then unless the caller deletes it
        // sooner.
        File tempFile = File.createTempFile("fah_migration_", ".zip");
        tempFile.deleteOnExit();
        return inputStreamToMigrationFile(srcInputStream, tempFile);
    }

    /**
     * The handler that receives this migration's log entries; setErrorHandler below replaces it.
     */
    IDataMigrationLogHandler getErrorHandler();

    void setErrorHandler(IDataMigrationLogHandler errorHandler);
}
