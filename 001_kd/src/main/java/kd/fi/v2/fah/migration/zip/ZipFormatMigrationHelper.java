/*
 * Drives both directions of a zip-based migration for one model type and tallies the results.
 * createMigrationFile asks a data provider for each data type's entries in enum order, writes each
 * one as a zip entry, and finally stores JSON metadata (category, version, creation time, creator)
 * as the zip comment. parseMigrationFile reads that metadata back, lets the parser initialize from
 * the zip, then parses and processes each migration-data entry while updating the task context's
 * status and points. Both methods move stageCode from Started through Processing to Completed or
 * Canceled, and they count results per data type in processResult, which the constructors reset.
 * The error handler is optional: when present it decides whether a failing export entry stops the
 * run, and it receives the logs.
 */
package kd.fi.v2.fah.migration.zip;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.zip.ZipFile;
import kd.bos.zip.exception.ZipException;
import kd.bos.zip.model.FileHeader;
import kd.bos.zip.model.ZipParameters;
import kd.fi.ai.util.IOUtils;
import kd.fi.bd.indexing.constant.CDCStageEnum;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.dao.log.BgTaskLogDao;
import kd.fi.v2.fah.log.LogLevelEnum;
import kd.fi.v2.fah.migration.common.IDataMigrationHandler;
import kd.fi.v2.fah.migration.common.IDataMigrationLogHandler;
import kd.fi.v2.fah.migration.common.IMigrationDataProcessor;
import kd.fi.v2.fah.migration.enums.MigrateDataTypeEnum;
import kd.fi.v2.fah.migration.enums.MigrationProcessStageEnum;
import kd.fi.v2.fah.task.context.BaseBackgroundTaskContext;
import kd.fi.v2.fah.task.status.ResultCountTypeEnum;
import kd.fi.v2.fah.task.status.TaskStatusEnum;
import kd.fi.v2.fah.utils.DateValueUtils;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

public class ZipFormatMigrationHelper<MODEL> implements IDataMigrationHandler<ZipFile, MODEL> {

    /**
     * Used by both methods for logging. In parseMigrationFile it is dereferenced without a check,
     * so it must be set before parsing.
     */
    protected BaseBackgroundTaskContext<Object> taskContext;

    public BaseBackgroundTaskContext getTaskContext() {
        return taskContext;
    }

    public void setTaskContext(BaseBackgroundTaskContext taskContext) {
        this.taskContext = taskContext;
    }

    /**
     * 迁移处理结果计算 <br/>
     **/
    protected int[][] processResult = ResultCountTypeEnum
            .getResultCountArray(MigrateDataTypeEnum.values().length);

    /**
     * 当前操作的阶段
     **/
    protected CDCStageEnum stageCode;

    /**
     * 发生异常时候对应的数据处理逻辑。
     **/
    protected IDataMigrationLogHandler errorHandler;

    public ZipFormatMigrationHelper(BaseBackgroundTaskContext taskContext, IDataMigrationLogHandler errorHandler) {
        this();
        this.taskContext = taskContext;
        this.errorHandler = errorHandler;
    }

    public ZipFormatMigrationHelper(IDataMigrationLogHandler errorHandler) {
        this();
        this.errorHandler = errorHandler;
    }

    /**
     * Every constructor chains here, so processResult, which has one row per MigrateDataTypeEnum
     * value, starts zeroed and the stage starts at Waiting_Start.
     */
    protected ZipFormatMigrationHelper() {
        resetCount();
    }

    /**
     * 将对应的计数器进行重置to 0
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public void resetCount() {
        // Zeroes every cell in place rather than reallocating, so any reference to a row stays
        // valid, and the stage returns to Waiting_Start. The annotations keep fastjson and Jackson
        // from treating this method as a property.
        for (int[] grp : processResult) {
            for (int i = 0; i < grp.length; i++) {
                grp[i] = 0;
            }
        }
        stageCode = CDCStageEnum.Waiting_Start;
    }

    /**
     * 更新当前阶段(内部)
     * <br/>
     *
     * @param newStage - 新的阶段
     */
    protected void updateStage(CDCStageEnum newStage) {
        this.stageCode = newStage;
    }

    /**
     * 将结果计数进行累加
     * <br/>
     *
     * @param grpType       - 所属的组名称(大类)
     * @param resultCntType - 对应累计类型
     * @param addCnt        - 新增的计数
     * @return - 返回累加完成后的计数值
     */
    protected int updateResultCount(int grpType, int resultCntType, int addCnt) {
        // Rows are indexed by a data type's code and columns by a ResultCountTypeEnum code. The
        // compound assignment returns the new total: a cell at 2 with addCnt 3 becomes and returns
        // 5. Codes outside the array bounds throw ArrayIndexOutOfBoundsException.
        return processResult[grpType][resultCntType] += addCnt;
    }

    /**
     * 将结果计数进行累加, 默认增加1
     * <br/>
     *
     * @param grpType       - 所属的组名称(大类)
     * @param resultCntType - 对应累计类型
     * @return - 返回累加完成后的计数值
     */
    protected int updateResultCount(int grpType, int resultCntType) {
        return updateResultCount(grpType, resultCntType, 1);
    }

    /**
     * 从源数据输出创建对应的Zip文件
     * <br/>
     *
     * @param dataProvider  - 数据提供者
     * @param outputFile    - 输出文件路径
     * @param fileComments  - 输出文件备注
     * @param creator       - 创建人
     * @param pks           - 需要进行处理的数据
     * @return - 返回生成的Zip文件
     * @throws IOException  - 异常处理
     */
    @Override
    public ZipFile createMigrationFile(
                    IMigrationZipDataProvider<MODEL> dataProvider,
                    File outputFile, Map<String, String> fileComments, String creator,
                    Collection<?> pks) throws IOException {
        // Both null checks run before any stage change, so a rejected call leaves stageCode
        // untouched.
        if (outputFile == null || dataProvider == null) {
            throw new IllegalArgumentException("Output Zip File or Data Provider cannot be null!");
        }

        boolean hasErrorHandler = errorHandler != null;

        updateStage(CDCStageEnum.Started);

        Iterator<PairTuple<MODEL, ZipParameters>> iterator;

        String outputFileName = outputFile.getName();
        MigrationProcessStageEnum stageEnum = MigrationProcessStageEnum.Create_File;
        String errorMsgBuf = String.format("Error on Create Zip [%s]", outputFileName);
        MODEL model = null;
        ZipFile zipFile = new ZipFile(outputFile);
        Map<String, String> zipFileComments = new LinkedHashMap<>(4);
        // Caller comments go in first, so the four fixed keys put afterwards overwrite any caller
        // entry with the same name.
        if (fileComments != null && !fileComments.isEmpty()) {
            zipFileComments.putAll(fileComments);
        }
        zipFileComments.put("Data-Category", dataProvider.getMigrateDataCategory());
        zipFileComments.put("Data-Version", dataProvider.getDataVersion());
        zipFileComments.put("File-Create-Time",
                DateValueUtils.dateToString(new Date(System.currentTimeMillis()), "yyyy.MM.dd HH:mm:ss"));
        zipFileComments.put("Creator", creator);

        // -- 设置状态 ---
        updateStage(CDCStageEnum.Processing);

        // Data types are written in enum declaration order, one pass each. Only Migrate_Data is
        // filtered by pks; index and custom data are requested with null keys.
        for (MigrateDataTypeEnum fileType: MigrateDataTypeEnum.values()) {
            // -- 取对应的实例 ------
            int idx = 0;
            int dataGrpCode = fileType.getCode();
            switch (fileType) {
                case Migrate_Data:
                    iterator = dataProvider.getOutputDataEx(fileType, pks);
                    stageEnum = MigrationProcessStageEnum.Append_Migrate_Data;
                    break;
                case Index_Data:
                    stageEnum = MigrationProcessStageEnum.Append_Index_Data;
                    iterator = dataProvider.getOutputDataEx(fileType, null);
                    break;
                case Custom_Data:
                    stageEnum = MigrationProcessStageEnum.Append_Customized_Data;
                    iterator = dataProvider.getOutputDataEx(fileType, null);
                    break;
                default:
                    continue;
            }

            // -- 开始处理该类型的数据 --------
            InputStream inputStream = null;
            while (iterator.hasNext()) {
                try {
                    PairTuple<MODEL, ZipParameters> buf;
                    ZipParameters zipParameters;
                    // A null pair, model or ZipParameters counts as skipped, not failed, and adds
                    // nothing to the zip.
                    if ((buf = iterator.next()) == null
                            || (model = buf.getKey()) == null
                            || (zipParameters = buf.getValue()) == null) {
                        updateResultCount(dataGrpCode, ResultCountTypeEnum.Skip_Cnt.getCode());
                        continue;
                    }
                    // The message is built before the stream is created, so a failure in
                    // serialization or addStream is reported with this entry's zip name. idx is
                    // the number of entries already added, so the first entry reports 0).
                    errorMsgBuf = String.format("%d).Error on append [%s] data into Zip [%s]: [%s]",
                            idx,
                            fileType.name(), outputFileName, zipParameters.getFileNameInZip());
                    inputStream = dataProvider.getDataInputStream(model, zipParameters);
                    zipFile.addStream(inputStream, zipParameters);
                    idx++;
                    updateResultCount(dataGrpCode, ResultCountTypeEnum.Success_Cnt.getCode());
                } catch (Exception ex) {
                    updateResultCount(dataGrpCode, ResultCountTypeEnum.Failed_Cnt.getCode());
                    // Without a handler, or when onError returns false, export stops: the stage
                    // becomes Canceled and the exception is rethrown as an IOException. Otherwise
                    // the loop moves on to the next entry.
                    if (!hasErrorHandler || !errorHandler.onError(stageEnum, model, errorMsgBuf, taskContext)) {
                        stageCode = CDCStageEnum.Canceled;
                        throw new IOException(ex.getLocalizedMessage(), ex);
                    }
                } finally {
                    // The finally block runs on every iteration, failed ones included, so each
                    // stream from the provider is closed after addStream has used it.
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }   // -- end try ---
            }   // -- end while ----
        }

        // -- 通知执行完毕 -----
        try {
            // The stage is set to Completed before the comment is written. If the provider's
            // completion hook or setComment throws, the catch reports a fatal error and resets the
            // stage to Canceled.
            stageEnum = MigrationProcessStageEnum.Finalize_Customized_Output_File;
            errorMsgBuf = String.format("Error on Finalize Customized Zip File[%s]", outputFile);
            dataProvider.onCompletedOutputMigrationFile(zipFile);
            updateStage(CDCStageEnum.Completed);
            zipFile.setComment(FahSerializeHelper.getInstance().toJSONString(zipFileComments, true));
        } catch (Exception ex) {
            if (hasErrorHandler) {
                errorHandler.onFatal(stageEnum, model, errorMsgBuf, taskContext);
            }
            updateStage(CDCStageEnum.Canceled);
            throw new IOException(ex.getLocalizedMessage(), ex);
        }

        return zipFile;
    }

    /**
     * 解析处理文件备注
     *
     * @param sourceFile - Zip文件
     * @return - 返回注释内容
     */
    protected Map<String, String> parserZipFileComment(ZipFile sourceFile) {
        try {
            String zipFileComments;
            // A null file or an empty comment gives an empty immutable map. A ZipException while
            // reading the comment is rethrown unchecked.
            if (sourceFile != null && StringUtils.isNotEmpty(zipFileComments = sourceFile.getComment())) {
                return FahSerializeHelper.getInstance().parse(zipFileComments, Map.class);
            }
        } catch (ZipException e) {
            throw new RuntimeException(e);
        }
        return Collections.emptyMap();
    }

    /**
     * 根据源压缩文件进行解析逻辑
     *
     * @param sourceFile    - 原始待解析的文件
     * @param dataParser    - 对应的解析器
     * @param migrateProcessor    - 对应的数据处理器
     */
    @Override
    public void parseMigrationFile(ZipFile sourceFile, IMigrationZipDataParser<MODEL> dataParser,
                                   IMigrationDataProcessor<ZipFile, MODEL> migrateProcessor) throws IOException {
        // Missing arguments end the call silently, without touching the task status or the stage.
        if (sourceFile == null || dataParser == null || migrateProcessor == null) {
            return;
        }

        Map<String, String> zipFileComments;
        zipFileComments = parserZipFileComment(sourceFile);
        // Without a Data-Version key the parser receives -1. A value such as "2.7" becomes 2, and
        // a non-numeric value throws NumberFormatException before any status is set.
        String dataVersionBuf = zipFileComments.get("Data-Version");
        // 版本号可能带小数部分(如 "1.0"), 取其整数部分
        int dataVersion = dataVersionBuf != null ? (int) Double.parseDouble(dataVersionBuf) : -1;

        //设置任务状态为执行中
        taskContext.setTaskStatus(TaskStatusEnum.PROCESSING);
        // The expected total counts every header, including directories and entries that are not
        // migration data, so it can exceed the number of files actually processed.
        taskContext.setTaskPoints(ResultCountTypeEnum.Total_Expect_Cnt, sourceFile.getFileHeaders().size());
        BgTaskLogDao.saveTaskLog(taskContext.getBackgroundTaskType(), taskContext.getTaskStatus(), null, taskContext);

        // -- 设置状态 ---
        updateStage(CDCStageEnum.Started);
        // -- 初始化解析文件 ----
        boolean hasErrorHandler = errorHandler != null;

        MigrationProcessStageEnum stageEnum = MigrationProcessStageEnum.Init_Parse_File;
        Collection<String> errorMsg = dataParser.initFromMigrationFile(sourceFile);
        // Initialization errors abort the parse only when an error handler is present. The stage
        // then ends at Canceled and the task status stays PROCESSING.
        if (hasErrorHandler && errorMsg != null && !errorMsg.isEmpty()) {
            errorHandler.onFatal(stageEnum, null, errorMsg, taskContext);
            updateStage(CDCStageEnum.Canceled);
            return;
        } else {
            updateStage(CDCStageEnum.Processing);
            // -- 开始解析文件 ------
            int idx = 1;
            // idx starts at 1 and rises only on success, so after the loop idx - 1 is the success
            // count. All counts go to the Migrate_Data row, since only that type is parsed.
            int resultCntGrp = MigrateDataTypeEnum.Migrate_Data.getCode();
            TaskStatusEnum totalTaskStatus = null;

            for (FileHeader fileHeader: sourceFile.getFileHeaders()) {
                if (fileHeader.isDirectory()) {
                    continue;
                }
                // -- 只处理解析迁移数据 --
                MigrateDataTypeEnum fileType = dataParser.parseDataType(fileHeader);
                // Index and custom entries, as classified by the parser, are skipped without being
                // counted.
                if (MigrateDataTypeEnum.Migrate_Data != fileType) {
                    continue;
                }

                stageEnum = MigrationProcessStageEnum.Parse_Migrate_Data;
                String errorMsgBuf;
                MODEL model;
                errorMsgBuf = String.format("Error on Parse (%d) File: [%s]", idx, fileHeader.getFileName());
                // A null model from the parser is counted as failed and reported with the file
                // header in place of a model. Processing then continues with the next entry.
                if ((model = dataParser.parseFromMigrateFile(
                        dataVersion, fileHeader, sourceFile.getInputStream(fileHeader))) == null) {
                    updateResultCount(resultCntGrp, ResultCountTypeEnum.Failed_Cnt.getCode());
                    if (hasErrorHandler) {
                        errorHandler.onError(stageEnum, fileHeader, errorMsgBuf, taskContext);
                    }
                } else{
                    stageEnum = MigrationProcessStageEnum.Process_Migrate_Data;
                    // Clears any error message left by an earlier entry, so only a fatal result of
                    // this entry sets it again.
                    taskContext.setErrorMsg(null);
                    PairTuple<LogLevelEnum, List<String>> result = migrateProcessor.processMigrationData(model, taskContext);
                    // An entry counts as failed only when a handler exists and the processor
                    // returns a non-empty message list. With no handler, or with a null or empty
                    // result, it counts as a success.
                    if(hasErrorHandler && result != null && !result.getValue().isEmpty()) {
                        updateResultCount(resultCntGrp, ResultCountTypeEnum.Failed_Cnt.getCode());
                        LogLevelEnum logLevelEnum = result.getKey();
                        errorHandler.outputLog(logLevelEnum, stageEnum, model, result.getValue(), null, taskContext);
                        // Once FAILURE or CANCELLED is recorded, later results do not change the
                        // overall status.
                        if (totalTaskStatus != TaskStatusEnum.FAILURE
                                && totalTaskStatus != TaskStatusEnum.CANCELLED) {
                            // The status only escalates from WAIN. For example, the results
                            // Warning, Error, Fatal in that order give WAIN, then FAILURE; the
                            // Fatal is then ignored because FAILURE is already recorded, so its
                            // messages are not stored.
                            if (LogLevelEnum.Warning == logLevelEnum) {
                                totalTaskStatus = TaskStatusEnum.WAIN;
                            } else if (LogLevelEnum.Error == logLevelEnum) {
                                totalTaskStatus = TaskStatusEnum.FAILURE;
                            } else if (LogLevelEnum.Fatal == logLevelEnum) {
                                // 遇到fatal类型错误的任务状态变为取消, 并记录错误信息
                                totalTaskStatus = TaskStatusEnum.CANCELLED;
                                taskContext.setErrorMsg(result.getValue());
                            }
                        }
                    } else {
                        // 更新任务成功的数据量
                        int successCnt = taskContext.getTaskPoints(ResultCountTypeEnum.Success_Cnt);
                        // Per-file successes are kept in the task points. processResult gets the
                        // total added after the loop.
                        taskContext.setTaskPoints(ResultCountTypeEnum.Success_Cnt, ++successCnt);
                        if (hasErrorHandler) {
                            errorHandler.onInfo(stageEnum, model, taskContext);
                        }
                        // Because idx advances only on success, a file parsed after a failure
                        // reuses the same number in its error message.
                        idx++;
                    }
                }
            }

            // 更新处理结果
            updateResultCount(resultCntGrp, ResultCountTypeEnum.Success_Cnt.getCode(), idx - 1);
            // Any recorded status, even WAIN, is applied to the task and ends the stage as
            // Canceled. The handler's onError receives the messages from initFromMigrationFile,
            // not the per-file results.
            if (null != totalTaskStatus) {
                taskContext.setTaskStatus(totalTaskStatus);
                if (hasErrorHandler) {
                    errorHandler.onError(stageEnum, null, errorMsg, taskContext);
                }
                updateStage(CDCStageEnum.Canceled);
            } else {
                //无错误日志的任务状态均变为已完成
                taskContext.setTaskStatus(TaskStatusEnum.COMPLETED);
                if (hasErrorHandler) {
                    errorHandler.onInfo(stageEnum, null, taskContext);
                }
                updateStage(CDCStageEnum.Completed);
            }
        }
    }

    @Override
    public ZipFile inputStreamToMigrationFile(InputStream srcInputStream, File outputFile) throws IOException {
        // Copies the whole stream into outputFile and then opens that file as a zip, so the
        // returned ZipFile reads from disk.
        IOUtils.inputStreamToFile(srcInputStream, outputFile);
        return new ZipFile(outputFile);
    }

    @Override
    public IDataMigrationLogHandler getErrorHandler() {
        return errorHandler;
    }

    @Override
    public void setErrorHandler(IDataMigrationLogHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    /**
     * 利用当前的计算器进行取相关的结果计数值
     *
     * @param grp           - 传递的组名称编号
     * @param resultCntType - 结果计数编号
     * @return              - 返回结果计数
     */
    public int getProcessResult(int grp, ResultCountTypeEnum resultCntType) {
        // A null result type gives 0. grp must be a valid data type code, or the row lookup
        // throws.
        return resultCntType == null ? 0 : processResult[grp][resultCntType.getCode()];
    }
}
