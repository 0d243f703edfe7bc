/*
 * Converts one batch of source rows for one rule source-data group into voucher head and line
 * data, written into the builders held by the shared task context. For each account-purpose group
 * it may first make a pass over the batch to collect base data references and load them together.
 * A second pass then builds a head and each configured line for every row. Values are read from
 * each row by the read positions in the context's field alias infos, so rows must be laid out in
 * that order.
 */
package kd.fi.v2.fah.event.mservice.service;

import java.util.Collection;
import java.util.List;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.v2.fah.event.mservice.context.SingleXLATaskContext;
import kd.fi.v2.fah.event.mservice.util.BuildXLADataUtil;
import kd.fi.v2.fah.models.xla.XLARuleAcctPurpGroup;
import kd.fi.v2.fah.models.xla.XLARuleLineConfig;

/******************************************************
 * 功能说明:执行单据凭证生成
 ******************************************************/
public class GenerateXLASingleTask {
    private static final Log logger = LogFactory.getLog(GenerateXLASingleTask.class);

    /*业务数据上下文对象,用于在方法间传递数据*/
    private final SingleXLATaskContext schema;

    public GenerateXLASingleTask(SingleXLATaskContext schema) {
        this.schema = schema;
    }

    /**
     * 1.GetValue预处理提取基础资料基础信息
     * 2.单行单据生成凭证行数据
     *
     * @param billDataCollection
     */
    public void generateXLAData(Collection<Object[]> billDataCollection) {

        /*校验schema参数是否正确*/
        boolean checkSchema = checkSchema(billDataCollection);

        // A failed check is only logged: nothing is generated and the caller gets no error.
        if (!checkSchema) {
            logger.info("--FAH--generateXLAData--schema.isError");
            return;
        }
        /*获取当前凭证的规则配置表*/
        List<XLARuleAcctPurpGroup> xlaRuleAcctPurpGroup = schema.getXlaRuleAcctPurpGroup();
        /*获取当前分录在源单的索引值,用于分录提取*/
        //千万不能注释掉
        int[] entityDataIndex = schema.getMainEntityKey().genEntityDataIndex(schema.getFieldAliasInfos());
        /*遍历配置表*/
        for (XLARuleAcctPurpGroup apGroup : xlaRuleAcctPurpGroup) {
            /*是否需要进行getValue预缓存*/
            boolean needBatchTransferToMasterId = BuildXLADataUtil.checkGetValueHandle(apGroup);
            /*需要进行批量获取基础资料基础信息*/
            if (needBatchTransferToMasterId) {
                // Collects head and line values for the whole batch before
                // finishCollectBaseDataIds runs once, so base data for all rows is loaded together
                // before the generating pass.
                for (Object[] data : billDataCollection) {
                    /*收集头值*/
                    BuildXLADataUtil.collectBeforeGetValue_head(data, schema, apGroup);
                    /*遍历分录行，获取分录行取的基础资料基础信息*/
                    for (XLARuleLineConfig ruleLine : apGroup.getXlaRuleLineCol()) {
                        /*收集行值*/
                        BuildXLADataUtil.collectBeforeGetValue_line(data, schema, apGroup, ruleLine);
                    }
                }
                /*提前加载基础资料基础信息*/
                BuildXLADataUtil.finishCollectBaseDataIds(schema.getGetValueContext());
            }

            /*单据批量转换*/
            for (Object[] data : billDataCollection) {
                /*获取当前的单据Id*/
                Long srcId = (Long) data[schema.getFieldAliasInfos().get(schema.getMainEntityKey().getMainKey()).getReadPos()];
                /*获取当前分录的分录Id*/
                Long srcEntryId = (Long) data[schema.getFieldAliasInfos().get(schema.getMainEntityKey().getMainEntryKey()).getReadPos()];

                // The third id is read from the entry key position only when the key defines a
                // sub-entry key; otherwise 0 is used.
                Long srcEnteryId_real = schema.getMainEntityKey().getSubEntryKey() != null ? (Long) data[schema.getFieldAliasInfos().get(schema.getMainEntityKey().getEntryKey()).getReadPos()] : 0L;
                if (schema.getXlaContext().getOpenLogger()) {
                    logger.info("--FAH--generateXLAData--currLine--srcId:{},srcEntryId:{},srcEnteryId_real:{}", srcId, srcEntryId, srcEnteryId_real);
                }


                /* 1、生成凭证头数据 */
                BuildXLADataUtil.generateXLAHead(srcId, srcEntryId, apGroup, data, schema, entityDataIndex);
                /*遍历分录行，用于凭证分录行的生成，这里会有多条分录行*/
                for (XLARuleLineConfig ruleLine : apGroup.getXlaRuleLineCol()) {
                    // Called once per configured line for each row, so one row can produce several
                    // voucher lines after its single head.
                    BuildXLADataUtil.generateXLALine(srcId, srcEntryId, srcEnteryId_real, ruleLine, apGroup, data, schema, entityDataIndex);
                }
            }
        }
    }

    /**
     * 进行原始数据正确性校验
     *
     * @param billDataCollection
     */
    private boolean checkSchema(Collection<Object[]> billDataCollection) {
        // Without a context there is nothing to check or write into.
        if (schema == null) {
            return false;
        }
        // Also rejects an empty batch, a missing head or line builder, no account-purpose groups,
        // or no field aliases, returning false instead of throwing.
        if (billDataCollection.size() == 0 || schema.getXLAHeadData() == null
                || schema.getXLALineData() == null || schema.getXlaRuleAcctPurpGroup().isEmpty() || schema.getFieldAliasInfos().isEmpty()) {
            return false;
        }
        return true;
    }

}
