/*
 * Builds request batches for several bill types by querying each type's primary keys within the
 * requested date range and organizations. For each valid bill type, getQueryString selects the
 * entity's primary key under the alias "id", and buildBillFilter restricts rows to the registered
 * date and org fields. createRequestBatch then streams the ids into chunks, saving each chunk
 * through the base class. The date range must be non-null here, since buildBillFilter indexes it
 * directly.
 */
package kd.fi.v2.fah.task.maintask;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.entity.MainEntityType;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.bd.util.filter.QFilterBuilder;
import kd.fi.v2.fah.models.register.RegisterBillType;
import kd.fi.v2.fah.models.request.FahRequestProcessBillDataBatchDTO;
import kd.fi.v2.fah.models.request.FahRequestProcessBillDataTaskDTO;
import kd.fi.v2.fah.services.cache.RegisterBillTypeCheckService;
import kd.fi.v2.fah.task.common.FahTaskGroupCondition;
import kd.fi.v2.fah.task.common.ITaskStatusChangeListener;
import kd.fi.v2.fah.task.params.input.SubmitProcessBillDataRequestTaskInputParam;

/**
 * @description: 多单据的提交处理单据数据类
 */
public class SubmitProcessMultiBillDataRequestTask extends SubmitProcessBillDataRequestTask {

    private static final String PK_ALIAS = "id";

    public SubmitProcessMultiBillDataRequestTask(SubmitProcessBillDataRequestTaskInputParam inputParam, ITaskStatusChangeListener taskStatusChangeListener, FahTaskGroupCondition taskGroupCondition) {
        super(inputParam, taskStatusChangeListener, taskGroupCondition);
    }

    public SubmitProcessMultiBillDataRequestTask(SubmitProcessBillDataRequestTaskInputParam inputParam, ITaskStatusChangeListener taskStatusChangeListener) {
        super(inputParam, taskStatusChangeListener);
    }

    public SubmitProcessMultiBillDataRequestTask(SubmitProcessBillDataRequestTaskInputParam inputParam) {
        super(inputParam);
    }

    @Override
    protected RegisterBillTypeCheckService.RegisterBillTypeCheckResult checkValidateBillTypes() {
        // The multi-type list from the input decides which bill types get batches.
        return billTypeCheckService.checkValidateBillType(inputParam.getMultiBillTypes());
    }

    /**
     * 由于创建请求批次时，需要对从上游获取的数据进行分割，并创建请求批次对象，
     * 那么需要得到批量创建所需的主键ID集合，
     * 这里返回查询主键的查询字段
     * @return 查询字段
     */
    protected String getQueryString(RegisterBillType billType) {
        // The primary key field name is read from the entity metadata of the bill type. Aliasing
        // it as "id" makes the key the first column, which is read with row.getLong(0).
        MainEntityType dataEntityType = MetadataServiceHelper.getDataEntityType(billType.getBillType());
        String pkField = dataEntityType.getPrimaryKey().getName();
        String selectFields = new StringBuilder()
                .append(pkField)
                .append(" ").append(PK_ALIAS).toString();
        return selectFields;
    }

    /**
     * Sequence numbers start at batchStartSeqNo and increase by one per saved batch. The method
     * returns how many batches it saved, which is 0 when the query finds no rows.
     */
    @Override
    protected int createRequestBatch(FahRequestProcessBillDataTaskDTO requestTaskDTO, int batchStartSeqNo, RegisterBillType billType, int batchSize, int notSplitBatchSize) {
        long requestId = requestTaskDTO.getId();

        List<Long> batchCache = new ArrayList<>(batchSize);
        int batchRecCnt = 0;
        int totalBatchCnt = 0;


        //查询需要加工的单据数据
        try (DataSet ds = QueryServiceHelper.queryDataSet("splitRequestBatch", billType.getBillType(), getQueryString(billType), buildBillFilter(billType).toArray(), null)) {

            //根据批次大小，将一定数量的单据ID聚合在一起，一个批次对象拥有一批次序号，和对应的单据id集合
            while (ds.hasNext()) {
                Row row = ds.next();

                batchCache.add(row.getLong(0));

                // The pre-increment means a batch is flushed when its count exceeds batchSize.
                // With batchSize 1000, the 1001st id triggers the save, so full batches hold 1001
                // ids. The batch is saved before batchCache is cleared and reused for the next
                // chunk.
                if (++batchRecCnt > batchSize) {

                    FahRequestProcessBillDataBatchDTO batchDTO = buildRequestTaskBatchDTO(requestId, batchStartSeqNo + totalBatchCnt, billType, batchCache);
                    totalBatchCnt++;

                    saveRequestTaskBatchDTO(batchDTO);
                    batchCache.clear();
                    batchRecCnt = 0;
                }
            }

            //保存剩余不足一个批次的单据ID
            if (!batchCache.isEmpty()) {
                // The ids left over after the loop form one last, smaller batch.
                FahRequestProcessBillDataBatchDTO batchDTO = buildRequestTaskBatchDTO(requestId, batchStartSeqNo + totalBatchCnt, billType, batchCache);
                totalBatchCnt++;
                saveRequestTaskBatchDTO(batchDTO);
            }
        }


        return totalBatchCnt;
    }

    /**
     * Both date bounds are inclusive, and the org filter is an IN over inputParam.getOrgIds().
     * Field names come from the bill type's registered date and org fields, not from fixed names.
     */
    protected QFilter buildBillFilter(RegisterBillType validBillType) {
        QFilterBuilder builder = new QFilterBuilder();

        Date[] queryDateRange = inputParam.getQueryDateRange();
        builder.add(validBillType.getRegisterFieldName(RegisterBillType.IDX_Date_Field), ">=", queryDateRange[0]);
        builder.add(validBillType.getRegisterFieldName(RegisterBillType.IDX_Date_Field), "<=", queryDateRange[1]);
        builder.addIn(validBillType.getRegisterFieldName(RegisterBillType.IDX_Org_Field), inputParam.getOrgIds());

        return builder.buildSingleFilter();
    }
}
