/*
 * Exports data model configurations into a zip migration package and imports them back. On export,
 * an iterator loads each configuration from the cache by key, replaces assist-property references
 * with the group number, and names the zip entry after the model. On import, each entry is
 * deserialized and then passed to processMigrationData. That method validates master data,
 * resolves the group and drops any unpublished draft, then reuses the latest published version's
 * master id, saves, and publishes unless task errors or conditional required fields block it.
 * skipPublishModels is state shared across imports until reset clears it.
 */
package kd.fi.v2.fah.migration.datamodels;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.zip.ZipFile;
import kd.bos.zip.model.FileHeader;
import kd.bos.zip.model.ZipParameters;
import kd.fi.ai.util.IOUtils;
import kd.fi.ai.util.MultiLangUtil;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.cache.cacheservice.DataModelCfgCacheService;
import kd.fi.v2.fah.cache.cacheservice.FAHDataCacheMgr;
import kd.fi.v2.fah.constant.enums.AppVersionEnum;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dao.datamodel.DataModelDaoImpl;
import kd.fi.v2.fah.log.ILogHandler;
import kd.fi.v2.fah.log.LogLevelEnum;
import kd.fi.v2.fah.migration.common.IDataMigrationLogHandler;
import kd.fi.v2.fah.migration.common.IMigrationDataProcessor;
import kd.fi.v2.fah.migration.enums.MigrateDataTypeEnum;
import kd.fi.v2.fah.migration.zip.AbstractZipMigrationHandler;
import kd.fi.v2.fah.models.modeling.impl.DataModelCfg;
import kd.fi.v2.fah.models.modeling.impl.DataModelFieldCfg;
import kd.fi.v2.fah.models.modeling.impl.DataModelFieldCollection;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.task.context.BaseBackgroundTaskContext;
import kd.fi.v2.fah.util.ExtDataModelUtils;
import kd.fi.v2.fah.utils.DataModelUtils;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;
import kd.fi.v2.fah.validator.processor.IMasterDataBatchValidateProcessor;
import kd.fi.v2.fah.validator.processor.MasterDataBatchValidateProcessor;

public class DataModelZipMigrationHandler extends AbstractZipMigrationHandler<DataModelCfg>
        implements IMigrationDataProcessor<ZipFile, DataModelCfg> {

    /**
     * A shared, raw-typed empty iterator is returned whenever no keys are given, so no anonymous
     * iterator is created.
     */
    private static final Iterator<PairTuple<DataModelCfg, ZipParameters>> emptyIterator =
            Collections.EMPTY_LIST.iterator();

    /**
     * Holds the numbers of models that have a field with a required condition. A number stays here
     * until reset, so later imports of the same number by this handler instance also skip
     * publishing.
     */
    protected Set<String> skipPublishModels = new HashSet<>();

    public DataModelZipMigrationHandler() {
        // The category is the simple class name, "DataModelCfg".
        this.migrateDataCategory = DataModelCfg.class.getSimpleName();
    }

    @Override
    public void reset() {
        skipPublishModels.clear();
    }

    @Override
    public String getDataVersion() {
        // The package version is the code of the current latest app version, written as a string.
        return String.valueOf(AppVersionEnum.getCurrentLastVersion().getCode());
    }

    @Override
    protected <Long> Iterator<PairTuple<DataModelCfg, ZipParameters>> getMirgationData(Collection<Long> pks) {
        if (pks == null || pks.isEmpty()) {
            return emptyIterator;
        }

        return new Iterator<PairTuple<DataModelCfg, ZipParameters>>() {
            // Iterates over a copy of the keys, so changes to the caller's collection during
            // export don't affect this iterator.
            final Iterator<Long> pkIds = new ArrayList<>(pks).iterator();
            final DataModelCfgCacheService cfgCacheService = FAHDataCacheMgr.instance.getDataModelCfgCacheService();
            private final ZipParameters zipParameter = new ZipParameters();
            // One pair and one ZipParameters are reused, so every call to next returns the same
            // instance, overwritten in place. The caller must finish with one result before asking
            // for the next.
            private final PairTuple<DataModelCfg, ZipParameters> buffer = new PairTuple<>(null, zipParameter); // 重用，减少GC压力

            @Override
            public boolean hasNext() {
                // This only checks whether keys remain. Because next skips null keys and cache
                // misses, it can still return null, e.g. when the only remaining key is missing
                // from the cache.
                return pkIds.hasNext();
            }

            @Override
            public PairTuple<DataModelCfg, ZipParameters> next() {

                Long pk;
                DataModelCfg dataModelCfg;
                while (pkIds.hasNext()) {
                    if ((pk = pkIds.next()) == null) {
                        continue;
                    }

                    // On a cache miss the loop moves on to the next key within the same call.
                    if ((dataModelCfg = cfgCacheService.loadFromCache(pk)) == null) {
                        continue;
                    }
                    for (DataModelFieldCollection dataModelFields : dataModelCfg.getCollections()) {
                        BaseMutableArrayMapStorage<String, DataModelFieldCfg> fieldCfgs = dataModelFields.getCollections();
                        if (null != fieldCfgs) {
                            for (Iterator iterator = fieldCfgs.iterator(); iterator.hasNext(); ) {
                                DataModelFieldCfg fieldCfg = (DataModelFieldCfg) iterator.next();
                                //判断是否是辅助属性分组
                                if (fieldCfg.getDataType() == DataValueTypeEnum.AssistProp) {
                                    // Looks up the assistant data group whose id is the field's
                                    // refAssistProp, reading only its number.
                                    QFilter gFilter = new QFilter("id", "=", fieldCfg.getRefAssistProp());
                                    DynamicObject detail = QueryServiceHelper.queryOne("bos_assistantdatagroup", "number", new QFilter[]{gFilter});
                                    //把映射关系改变为分组编码
                                    if (null != detail) {
                                        // The exported field then refers to the group by its
                                        // number, as the existing comment says.
                                        fieldCfg.setRefBaseProp(detail.getString("number"));
                                    }
                                }
                            }
                        }
                    }

                    // The entry path is built from the model number, and the entry comment carries
                    // the model name.
                    zipParameter.setFileNameInZip(MigrateDataTypeEnum.Migrate_Data.buildFilePath(
                            dataModelCfg.getNumber()));
                    zipParameter.setFileComment(dataModelCfg.getName());
                    buffer.setKey(dataModelCfg);
                    return buffer;
                }
                // Reached when every remaining key was null or not in the cache.
                return null;
            }
        };
    }

    @Override
    public Collection<String> initFromMigrationFile(ZipFile srcMigrationFile) {
        // No preparation is needed from the zip file, so this returns null.
        return null;
    }

    @Override
    public DataModelCfg parseFromMigrateFile(Integer dataVersion, FileHeader fileHeader, InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }

        String fileBuffer = IOUtils.readFully(inputStream);
        if (StringUtils.isEmptyEx(fileBuffer)) {
            return null;
        }

        DataModelCfg result = FahSerializeHelper.getInstance().parse(fileBuffer, DataModelCfg.class);
        if (result != null) {
            result.onAfterLoadMigrationDataModel(dataVersion);
        }
        return result;
    }

    @Override
    public PairTuple<LogLevelEnum, List<String>> processMigrationData(DataModelCfg srcData, BaseBackgroundTaskContext<Object> taskContext, Object... params) {
        if (srcData == null) {
            return null;
        }
        PairTuple<LogLevelEnum, List<String>> result = new PairTuple<>(LogLevelEnum.Info, new LinkedList<>());

        Long orgId = null;
        IDataMigrationLogHandler logHandler = new DataModelMigrationLogHandler();
        // The validator reports through DataModelMigrationLogHandler, and it is given a null org
        // id.
        IMasterDataBatchValidateProcessor validateProcessor = new MasterDataBatchValidateProcessor(orgId, (ILogHandler) logHandler, false, taskContext);

        // Master data references are registered first, but the query and validation run only after
        // the group has been resolved.
        DataModelUtils.registerValiateMasterData(srcData, validateProcessor);
        setRealGroup(srcData);

        // Errors from this step are not returned here; they are read from taskContext.getErrorMsg
        // after saving.
        validateProcessor.doQueryAndValidate(taskContext);

        // Collects a display name for every field with a non-empty required condition. Each name
        // starts as "name(number)", using the localized name or else the plain name, and
        // getFieldFullName then adds entry information.
        List<String> warnInfoList = new ArrayList<String>();
        for (DataModelFieldCollection dataModelFields : srcData.getCollections()) {
            BaseMutableArrayMapStorage<String, DataModelFieldCfg> fieldCfgs = dataModelFields.getCollections();
            if(null != fieldCfgs){
                for (Iterator iterator = fieldCfgs.iterator(); iterator.hasNext();) {
                    DataModelFieldCfg fieldCfg = (DataModelFieldCfg) iterator.next();

                    String requiredCondition =fieldCfg.getRequiredCondition();
                    if (StringUtils.isNotEmptyEx(requiredCondition)) {
                        String name = MultiLangUtil.getStringFromLocaleString(fieldCfg.getMultiLangName(),fieldCfg.getName());
                        String fieldName = name + "(" + fieldCfg.getNumber() + ")";
                        DataModelFieldCollection parent = fieldCfg.getParent();
                        //取出分录信息
                        String fieldFullName = DataModelUtils.getFieldFullName(fieldName, srcData, parent);
                        warnInfoList.add(fieldFullName);
                    }
                }
            }
        }

        //如果字段里含有条件必录则导入的草稿界面不能发布
        if (!warnInfoList.isEmpty()) {
            skipPublishModels.add(srcData.getNumber());
        }
        // 如果存在未发布的版本则删除掉
        DynamicObject model = DataModelDaoImpl.queryUnpublishedRecordByNumber(srcData.getNumber());
        if (null != model) {
            DataModelDaoImpl.deleteModelAndGroupEntryInfo(model.getLong("id"));
        }
        // Ids carried in the package are discarded. They are set again below only when a published
        // version already exists.
        srcData.setId(null);
        srcData.setMasterId(null);

        // 如果存在已发布版本则使用已发布版本master数据, 并使用新的版本创建并发布
        DynamicObject latestPublishedModel = DataModelDaoImpl.getLatestPublishedVersion(srcData.getNumber());
        boolean isPublished = null != latestPublishedModel;
        if (isPublished) {
            // With a published version, the import reuses its master id and saves a new record at
            // once. The new id is assigned before validation, so a failed validation deletes it
            // again in the else branch.
            srcData.setMasterId(latestPublishedModel.getLong("masterid"));
            long newId = DataModelDaoImpl.saveNewDataModelForImport(srcData);
            srcData.setId(newId);
        }

        // An empty list means the model may be saved.
        List<String> errorMsgList = ExtDataModelUtils.validateCanSave(srcData);

        Long modelId = null;
        if (errorMsgList.isEmpty()) {
            // The returned id is used later to reload the saved model for publishing.
            modelId = DataModelDaoImpl.save(srcData);
            // 验证是否操作成功，查看任务中是否有报错信息
            boolean checkStatus = true;
            // Any errors recorded in the task context, for example by master data validation, turn
            // the result into a Warning and block publishing.
            List<String> errorMsg = taskContext.getErrorMsg();
            if (null != errorMsg && !errorMsg.isEmpty()) {
                result.setKey(LogLevelEnum.Warning);
                result.getValue().addAll(errorMsg);
                checkStatus = false;
            }
            // The message depends on whether a published version existed. %s is filled with the
            // collected field names joined by ", ", e.g. two names A and B become "A, B".
            if (skipPublishModels.contains(srcData.getNumber())) {
                String msg;
                if (isPublished) {
                    msg = ResManager.loadKDString("字段“%s”存在必录条件，请点击修改进入草稿页面，重新配置必录条件后手动发布，否则可能发生未知的异常错误。",
                            "DataModelZipMigrationHandler_1", "fi-ai-business", new Object[0]);
                } else {
                    msg = ResManager.loadKDString("字段“%s”存在必录条件，请重新配置必录条件后，再手动发布。否则可能发生未知的异常错误。",
                            "DataModelZipMigrationHandler_0", "fi-ai-business", new Object[0]);
                }
                result.setKey(LogLevelEnum.Warning);
                result.getValue().add(String.format(msg, StringUtils.join(warnInfoList.toArray(), ", ")));
                checkStatus = false;
            }
            if (checkStatus) {
                DynamicObject newModel = DataModelDaoImpl.loadSingleDataModelById(modelId);
                Object publishResult = null;
                try {
                    // A null publishResult means success. A thrown exception is turned into its
                    // message text.
                    publishResult = DataModelDaoImpl.publish(newModel);
                } catch (Exception e) {
                    publishResult = e.getMessage();
                }
                // 保存成功后，直接发布
                if (null != publishResult) {
                    // Any non-null result marks the import as Error. A String is added directly, a
                    // Map is turned into a message using the model number, and other types add no
                    // message.
                    result.setKey(LogLevelEnum.Error);
                    if (publishResult instanceof String) {
                        result.getValue().add((String) publishResult);
                    } else if (publishResult instanceof Map) {
                        result.getValue().add(ExtDataModelUtils.getMsgOfResult((Map) publishResult, srcData.getNumber()));
                    }
                }
            }
        } else {
            // Validation failed, so the messages are returned as an Error. If a new version was
            // already saved for a published model, that record is deleted.
            result.setKey(LogLevelEnum.Error);
            result.getValue().addAll(errorMsgList);
            if (isPublished && null != srcData.getId()) {
                DataModelDaoImpl.deleteModelAndGroupEntryInfo(srcData.getId());
            }
        }

        return result;
    }

    /**
     * Resolves the group id by the model's group number in fah_ext_datamodel_group and falls back
     * to the group numbered "DefaultGroup". The group is set to null when neither is found,
     * including when the group number is null.
     */
    private static void setRealGroup(DataModelCfg srcData) {
        Long newGroup = null;
        if (null != srcData.getGroupNumber()) {
            DynamicObject group = QueryServiceHelper.queryOne("fah_ext_datamodel_group", "id", new QFilter[]{new QFilter("number", "=", srcData.getGroupNumber())});
            if (null != group) {
                newGroup = group.getLong("id");
            }
        }
        if (null == newGroup) {
            DynamicObject defaultGroup = QueryServiceHelper.queryOne("fah_ext_datamodel_group", "id", new QFilter[]{new QFilter("number", "=", "DefaultGroup")});
            if (null != defaultGroup) {
                newGroup = defaultGroup.getLong("id");
            }
        }
        srcData.setGroup(newGroup);
    }

    @Override
    public Collection<String> completeMigrationProcess(ZipFile srcMigrationFile) {
        // Nothing remains to finish after all entries are processed, so an empty list is returned.
        return Collections.emptyList();
    }

    @Override
    protected Class<DataModelCfg> getSerializeClass() {
        return DataModelCfg.class;
    }

    @Override
    public String getMigrateDataCategory() {
        return migrateDataCategory;
    }
}
