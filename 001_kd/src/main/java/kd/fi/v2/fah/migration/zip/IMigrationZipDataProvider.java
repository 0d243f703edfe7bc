package kd.fi.v2.fah.migration.zip;

import java.io.InputStream;
import java.util.Collection;
import java.util.Iterator;

import kd.bos.zip.ZipFile;
import kd.bos.zip.model.ZipParameters;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.migration.enums.MigrateDataTypeEnum;

/**
 * Gives the models to write into a migration zip, each with the zip parameters (entry name) to
 * write it with.
 */
public interface IMigrationZipDataProvider<MODEL> {

    /** Category of the migrated data, written into the zip comment */
    String getMigrateDataCategory();

    /** Version of the data format, written into the zip comment */
    String getDataVersion();

    /**
     * The models of one entry kind; pks select the models of Migrate_Data (null for the other kinds).
     */
    <PK> Iterator<PairTuple<MODEL, ZipParameters>> getOutputDataEx(MigrateDataTypeEnum dataType, Collection<PK> pks);

    /** The content of the entry of one model. */
    InputStream getDataInputStream(MODEL sourceData, ZipParameters zipParameters);

    /** Called once all entries are written; may add its own. */
    boolean onCompletedOutputMigrationFile(ZipFile migrationFile);
}
