/*
 * Supplies the shared behaviour for zip-based migration handlers that both write and read one
 * model type. On export, getOutputDataEx picks the data source by data type, and each model is
 * serialized to a JSON stream for a zip entry. On import, entry names are classified by path
 * prefix, and entry contents are read as text and parsed back into the subclass's serialization
 * class. Subclasses must supply the migration data by key and that class, while index and custom
 * data default to nothing.
 */
package kd.fi.v2.fah.migration.zip;

import java.io.InputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;

import kd.bos.orm.query.QFilter;
import kd.bos.zip.ZipFile;
import kd.bos.zip.model.FileHeader;
import kd.bos.zip.model.ZipParameters;
import kd.fi.ai.util.IOUtils;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.migration.common.IMigrationDataProcessor;
import kd.fi.v2.fah.migration.enums.MigrateDataTypeEnum;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

public abstract class AbstractZipMigrationHandler<MODEL> implements
                        IMigrationZipDataProvider<MODEL>,
                        IMigrationZipDataParser<MODEL>,
                        IMigrationDataProcessor<ZipFile, MODEL> {

    private static final String Default_Version_Number = "1.0";

    /**
     * 数据版本号
     **/
    protected String dataVersion;

    /**
     * 迁移数据类别
     **/
    protected String migrateDataCategory;

    /**
     * Shared iterator over an empty list. Its hasNext is always false, so one instance can be
     * returned by every method that has no data.
     */
    protected final Iterator<PairTuple<MODEL, ZipParameters>> emptyIterator = new LinkedList<PairTuple<MODEL, ZipParameters>>().iterator();

    protected AbstractZipMigrationHandler() {
        dataVersion = Default_Version_Number;
    }

    @Override
    public MigrateDataTypeEnum parseDataType(FileHeader fileHeader) {
        if (fileHeader == null) {
            return null;
        }
        // The name is lowercased with the root locale so the prefix checks do not depend on the
        // server's default locale. Any name that matches neither prefix counts as custom data.
        String filePath = fileHeader.getFileName().toLowerCase(Locale.ROOT);

        if (filePath.startsWith(MigrateDataTypeEnum.Migrate_Data.getPathPrefix())) {
            return MigrateDataTypeEnum.Migrate_Data;
        } else if (filePath.startsWith(MigrateDataTypeEnum.Index_Data.getPathPrefix())) {
            return MigrateDataTypeEnum.Index_Data;
        } else {
            return MigrateDataTypeEnum.Custom_Data;
        }
    }

    @Override
    public InputStream getDataInputStream(MODEL sourceData, ZipParameters zipParameters) {
        return FahSerializeHelper.getInstance().getJsonInputStream(sourceData);
    }

    @Override
    public <PK> Iterator<PairTuple<MODEL, ZipParameters>> getOutputDataEx(
            MigrateDataTypeEnum dataType, Collection<PK> pks) {
        // A null type, or a type without a branch here, yields the empty iterator. The pks are
        // passed on only for migration data.
        if (dataType != null) {
            switch (dataType) {
                case Migrate_Data:
                    return getMirgationData(pks);
                case Index_Data:
                    return getIndexData();
                case Custom_Data:
                    return getCustomData();
                default:
                    break;
            }
        }
        return emptyIterator;
    }

    @Override
    public boolean onCompletedOutputMigrationFile(ZipFile migrationFile) {
        return true;
    }

    /**
     * 根据过滤条件取得对应的数据
     *
     * @param filter    - 过滤条件
     * @param orderBys  - 排序条件
     * @return - 返回迭代查询结果
     */
    protected Iterator<PairTuple<MODEL, ZipParameters>> getMirgationData(QFilter filter, String[] orderBys) {
        // Filter-based retrieval is not provided by default, so calling this without an override
        // throws.
        throw new UnsupportedOperationException();
    }

    /**
     * 根据过滤条件取得对应的迁移数据
     *
     * @param pks   - 过滤条件
     * @return - 返回迭代查询结果
     */
    protected abstract <PK> Iterator<PairTuple<MODEL, ZipParameters>> getMirgationData(Collection<PK> pks);

    protected Iterator<PairTuple<MODEL, ZipParameters>> getIndexData() {
        return emptyIterator;
    }

    protected Iterator<PairTuple<MODEL, ZipParameters>> getCustomData() {
        return emptyIterator;
    }

    @Override
    public Collection<String> initFromMigrationFile(ZipFile srcMigrationFile) {
        return Collections.emptyList();
    }

    @Override
    public MODEL parseFromMigrateFile(Integer dataVersion, FileHeader fileHeader, InputStream inputStream) {
        // A null stream, or a stream whose full text is empty, gives null instead of a parsed
        // model. Otherwise the text is parsed as JSON into getSerializeClass().
        if (inputStream == null) {
            return null;
        }
        String fileBuffer = IOUtils.readFully(inputStream);
        if (StringUtils.isEmpty(fileBuffer)) {
            return null;
        } else {
            return FahSerializeHelper.getInstance().parse(fileBuffer, getSerializeClass());
        }
    }

    /**
     * Model 具体的序列化类型，子类型必须重载该方法，用于对实体的JSON数据进行反序列化处理。
     *
     * @return  - 返回序列化Class类。
     */
    protected abstract Class<MODEL> getSerializeClass();

    @Override
    public String getDataVersion() {
        return dataVersion;
    }
}
