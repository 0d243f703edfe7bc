/*
 * Builds the business voucher entry rows for one source bill. DoAction walks the template group's
 * entry compilers in template order. It skips compilers with compile errors and those
 * BuildVoucherUtils marks to skip, and hands each of the others to DoOneVchEntry. DoOneVchEntry
 * collects this bill's source rows, expanding them by custom-entity rows where the template has
 * them, and calls CreateEntryRow once per row. The task's SetValueHelper handlers fill each row
 * that passes the template filter. The rows are appended without merging to the bill result's new
 * business voucher.
 */
package kd.fi.ai.mservice.builder.singlebillaction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntryType;
import kd.bos.entity.SubEntryType;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.ai.ComAssistResultDataCol;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.dap.DapConfig;
import kd.fi.ai.mservice.builder.buildresult.BizVchEntryGroupKey;
import kd.fi.ai.mservice.builder.buildresult.BizVoucher;
import kd.fi.ai.mservice.builder.buildresult.BizVoucherEntry;
import kd.fi.ai.mservice.builder.buildresult.SingleTaskResult;
import kd.fi.ai.mservice.builder.compiler.SelectedCustEntity;
import kd.fi.ai.mservice.builder.compiler.SelectedSourceEntity;
import kd.fi.ai.mservice.builder.compiler.SetValueHelper;
import kd.fi.ai.mservice.builder.compiler.TplEntryCompiler;
import kd.fi.ai.mservice.builder.compiler.TplGroupCompiler;
import kd.fi.ai.mservice.util.BuildVoucherUtils;
import kd.fi.v2.fah.utils.StringUtils;

public class BuildVoucherEntry extends AbstractSingleBillAction {
    /**
     * Static logger, used only for the "--DAP--" trace lines gated by the task's show-info flag.
     */
    private static final Log logger = LogFactory.getLog(BuildVoucherEntry.class);

    public BuildVoucherEntry(ISingleTaskContext taskContext, SingleTaskResult taskResult) {
        super(taskContext, taskResult);
    }

    @Override
    protected void DoAction() {
        super.DoAction(); // super doesn't anything, just for code convention method

        WriteInfoLog(ResManager.loadKDString("开始构建业务凭证分录", "BuildVoucherEntry_0", "fi-ai-mservice", new Object[0]));

        // The group compiler comes from the bill result and fixes both which template entries
        // exist and their order.
        TplGroupCompiler tplGroupCompiler = this.billResult.getTplGroupCompiler();
        // 构建业务凭证分录, 注意需要按照模板分录的顺序
        if (taskContext.getShowInfo()) {
            logger.info("--DAP--编译模板的行数：{}", tplGroupCompiler.getTplEntryCompilers().size());
        }
        // Counts template entries that failed to compile; the count is only logged, and the rest
        // of the entries still build.
        int errorsize = 0;
        for (TplEntryCompiler tplEntryCompiler : tplGroupCompiler.getTplEntryCompilers()) {// 遍历每一行模板分录
            if (tplEntryCompiler.isCompileError()) {
                errorsize++;
                continue;
            }

            if (BuildVoucherUtils.isSkipGenerate(taskContext, tplEntryCompiler)) {
                continue;
            }

            boolean continueGenerate = true;
            // A false result comes only from a compiler with no selected source entity, and it
            // stops the loop so later template entries produce no rows for this bill.
            continueGenerate = DoOneVchEntry(tplEntryCompiler);
            if (!continueGenerate) {
                break;
            }
        }
        if (taskContext.getShowInfo()) {
            logger.info("--DAP--编译模板错误的行数：{}", errorsize);
        }
    }

    /**
     * Returns true in every case but one, including skipped or empty entries; only a compiler with
     * no selected source entity returns false.
     */
    private boolean DoOneVchEntry(TplEntryCompiler tplEntryCompiler) {
        if (!tplEntryCompiler.getVchTempEntry().getIsuse()) {
            return true;
        }

        if (tplEntryCompiler.getSelectedSourceEntity() == null) {
            return false;
        }

        // If this template entry's source entity was not selected for the task, nothing is built
        // and the next template entry proceeds.
        String entityName =
            tplEntryCompiler.getSourceEntityKey(tplEntryCompiler, taskResult.getTplCompiler().getVchTemplate());
        SelectedSourceEntity selectedEntity = billResult.getTaskResult().getSelectedEntities().get(entityName);
        if (selectedEntity == null) {
            return true;
        }

        // The custom entity is looked up inside the selected source entity by the key of the
        // compiler's custom entity; a missing one falls back to plain rows.
        SelectedCustEntity custEntity = null;
        if (tplEntryCompiler.getSelectedCustEntity() != null) {
            custEntity = selectedEntity.getSelectedCustEntities().get(tplEntryCompiler.getSelectedCustEntity().getEntityKey());
        }
        List<DynamicObject> sourceRows = new ArrayList<DynamicObject>(16);
        // A template entry naming a bill other than the current source entity type gathers rows
        // through the secondary bill ids mapped to this bill. For example, bill 100 mapped to [7,
        // 8] concatenates the rows of 7 and 8, and ids with no rows are skipped. An empty name or
        // the literal "null" uses the bill's own rows.
        if (!"null".equals(tplEntryCompiler.getBillName())
                && StringUtils.isNotEmptyEx(tplEntryCompiler.getBillName())
                && !Objects.equals(taskContext.getSrcEntityType().getName(), tplEntryCompiler.getBillName())) {
            List<Long> list = taskResult.getSecondBillId().get(billContext.getSrcBillId());
            if (list != null && !list.isEmpty()) {
                for (Long id : list) {
                    if (selectedEntity.getSourceRows().get(id) != null) {
                        sourceRows.addAll(selectedEntity.getSourceRows().get(id));
                    }
                }
            }
        } else {
            // Can be null when the bill has no rows in this entity, which the check below treats
            // as empty.
            sourceRows = selectedEntity.getSourceRows().get(billContext.getSrcBillId());
        }
        if (sourceRows == null || sourceRows.size() == 0) {
            if (taskContext.getShowInfo()) {
                logger.info("--DAP--当前凭证模板分录，无相关源单数据行，略过");
            }
            String logMessage = ResManager.loadKDString("当前凭证模板分录，无相关源单数据行，略过", "BuildVoucherEntry_4", "fi-ai-mservice",
                new Object[0]);
            WriteInfoLog(logMessage);
            return true;
        }
        // Copy of the field map, so adding custom-entity fields below leaves the shared selected
        // entity's map unchanged.
        Map<String, DynamicProperty> fldProperties = new HashMap<String, DynamicProperty>();
        fldProperties.putAll(selectedEntity.getFldProperties());

        List<BizVoucherEntry> entryRows = new ArrayList<BizVoucherEntry>();
        // 当前模板的分录
        String mainEntityName = taskContext.getSrcEntityType().getExtendName();
        boolean isEvent = taskContext.getTemplate().isEvent();
        String entityname = selectedEntity.getEntityType().getName();
        // Holds the unique keys of rows already built, so entry rows sharing an id become one
        // voucher entry. Filtered-out rows are not recorded, so a later row with the same id can
        // still produce an entry.
        Set<String> set = new HashSet<>();
        if (custEntity == null) {
            // seq advances only when a row is created, so it is the 0-based position among kept
            // rows. index counts every row and keeps event keys distinct.
            int seq = 0;
            int index = 0;
            for (DynamicObject sourceRow : sourceRows) {
                if (!isEvent) {
                    String entryId = "";
                    // Rows of an entity other than the main one are keyed by entry primary key;
                    // main-entity rows use their own id.
                    if (!mainEntityName.equals(entityname)) {
                        entryId = selectedEntity.getEntryPKProperty().getValueFast(sourceRow) + "";
                    } else {
                        entryId = sourceRow.getString("id");
                    }
                    if (set.contains(entryId)) {
                        // 如果是分录关联的分录，key为uniqueKey，分录id相同的sourcerows同一行数据
                        continue;
                    } else {
                        // 通用的凭证模板编译处理
                        BizVoucherEntry entryRow = CreateEntryRow(tplEntryCompiler, fldProperties, sourceRow, null, seq, entryId);
                        if (entryRow != null) {
                            entryRows.add(entryRow);
                            seq++;
                            set.add(entryRow.getUniqueKey());
                        } else {
                            continue;
                        }
                    }
                } else {
                    // 通用的凭证模板编译处理
                    BizVoucherEntry entryRow =
                        CreateEntryRow(tplEntryCompiler, fldProperties, sourceRow, null, seq, sourceRow.get("id").toString() + entityname + index);
                    if (entryRow != null) {
                        entryRows.add(entryRow);
                        seq++;
                    }
                    index++;
                }

            }
        } else {
            // Custom-entity fields are added after the source fields and win on a key clash.
            fldProperties.putAll(custEntity.getFldProperties());
            int seq = 0;
            for (DynamicObject sourceRow : sourceRows) {
                String entryId = selectedEntity.getEntryPKProperty().getValueFast(sourceRow) + "";
                // Custom rows are keyed by the entry primary key as text. A source row with none
                // produces no entry; with several, each produces its own entry sharing the same
                // entryId.
                List<DynamicObject> extRows = custEntity.getSourceRows().get(entryId);
                if (extRows == null) {
                    continue;
                }
                for (DynamicObject extRow : extRows) {
                    BizVoucherEntry entryRow = CreateEntryRow(tplEntryCompiler, fldProperties, sourceRow, extRow, seq, entryId);
                    if (entryRow != null) {
                        entryRows.add(entryRow);
                        seq++;
                    } else {
                        continue;
                    }
                }
            }
        }
        // Rows are kept as built, with no grouping, and go after the entries of earlier template
        // entries on the same voucher.
        List<BizVoucherEntry> afterGroupRows = new ArrayList<BizVoucherEntry>();
        // 不用合并，全部收集
        afterGroupRows.addAll(entryRows);
        billResult.getNewBizVoucher().getEntryRows().addAll(afterGroupRows);
        return true;
    }

    /**
     * Returns null when the template's filter rejects the row. Otherwise it fills a new entry from
     * the voucher header, the value handlers and the source and custom rows, using entryId as its
     * unique key.
     */
    private BizVoucherEntry CreateEntryRow(TplEntryCompiler tplEntryCompiler, Map<String, DynamicProperty> fldProperties,
        DynamicObject sourceRow, DynamicObject extRow, int seq, String entryId) {
        if (!tplEntryCompiler.getCheckFilterHandle().GetVchFldValue(fldProperties, sourceRow, extRow)) {
            return null;
        }

        SetValueHelper setValueHelper = billResult.getTaskResult().getSetValueHelper();
        TplGroupCompiler tplGroupCompiler = billResult.getTplGroupCompiler();
        BizVoucher voucherHeader = billResult.getNewBizVoucher();
        BizVoucherEntry voucherEntryRow = new BizVoucherEntry();

        voucherEntryRow.setUniqueKey(entryId);
        voucherEntryRow.setSeq(seq);
        voucherEntryRow.setTplEntryId(tplEntryCompiler.getVchTempEntry().getId());
        voucherEntryRow.setTplEntrySeq(tplEntryCompiler.getVchTempEntry().getSeq());
        voucherEntryRow.setAutomatic(true);
        voucherEntryRow.setBookId(voucherHeader.getBookId());
        voucherEntryRow.setPeriodId(voucherHeader.getPeriodId());

        // 会计科目
        setValueHelper.getAccoutHandle().SetEntryFieldValue(billContext, billResult, tplGroupCompiler, tplEntryCompiler,
            voucherHeader, voucherEntryRow, fldProperties, sourceRow, extRow);
        // 金额-本位币金额或原币金额等
        setValueHelper.getAmountHandle().SetEntryFieldValue(billContext, billResult, tplGroupCompiler, tplEntryCompiler,
            voucherHeader, voucherEntryRow, fldProperties, sourceRow, extRow);
        // With no DAP config, delayed event building counts as off.
        DapConfig dapConfig = taskContext.getDapConfig();
        boolean delaybuildevent = dapConfig != null ? dapConfig.isDelaybuildevent() : false;
        // Business assist fields are filled only when the template builds business vouchers and
        // the org enables them, and only when either event building is not delayed or this build
        // comes from the middle stage.
        if (taskContext.getTemplate().isBuildbizvoucher() && taskContext.isEnableBizVoucherByOrg()
            && (!delaybuildevent || taskContext.isBuildBizvoucherFromMidle())) {
            // 辅助字段,表体
            setValueHelper.getBizAssistSetHandle().SetEntryFieldValue(billContext, billResult, tplGroupCompiler, tplEntryCompiler,
                voucherHeader, voucherEntryRow, fldProperties, sourceRow, extRow);
        }
        // 摘要
        setValueHelper.getExplanationHandle().SetEntryFieldValue(billContext, billResult, tplGroupCompiler, tplEntryCompiler,
            voucherHeader, voucherEntryRow, fldProperties, sourceRow, extRow);
        // 分录扩展字段
        setValueHelper.getSetEntryExpandValueHandle().SetEntryFieldValue(billContext, billResult, tplGroupCompiler, tplEntryCompiler,
            voucherHeader, voucherEntryRow, fldProperties, sourceRow, extRow);
        // 业务日期
        voucherEntryRow.setEntryBizDate(tplEntryCompiler.getEntryBizDateGetHandle().GetVchFldValue(fldProperties, sourceRow, extRow));

        // 行间挂预算
        ComAssistResultDataCol comAssist =
            tplEntryCompiler.getComAssistHandle().GetVchFldValue(fldProperties, sourceRow, extRow);
        voucherEntryRow.setComAssist(comAssist);

        // 关联分录
        String entityName =
            tplEntryCompiler.getSourceEntityKey(tplEntryCompiler, taskResult.getTplCompiler().getVchTemplate());
        SelectedSourceEntity selectedEntity = billResult.getTaskResult().getSelectedEntities().get(entityName);

        Long entryPK = null;
        // A template with event class id 0 takes the entry key from the entry primary-key
        // property; event templates use the row's own id.
        if (taskContext.getTemplate().getEventClassId() == 0L) {
            entryPK = (Long)selectedEntity.getEntryPKProperty().getValue(sourceRow);
        } else {
            entryPK = sourceRow.getLong("id");
        }
        String relationEntity;
        // Rows of a sub-entry relate to the entity two levels up, and rows of an entry relate to
        // its parent; any other entity relates to itself.
        if ((Object) selectedEntity.getEntityType() instanceof SubEntryType) {
            relationEntity = selectedEntity.getEntityType().getParent().getParent().getName();
        } else if ((Object) selectedEntity.getEntityType() instanceof EntryType) {
            relationEntity = selectedEntity.getEntityType().getParent().getName();
        } else {
            relationEntity = selectedEntity.getEntityType().getName();
        }

        voucherEntryRow.setRelEntityKey(relationEntity);
        Map<Object, List<Long>> onlyGetDataMap = taskResult.getOnlygetDataIds();
        // Entities present in the only-get-data map attach the entry to the voucher's own source
        // bill; otherwise it belongs to the related entity and the row's id.
        if (onlyGetDataMap.containsKey(relationEntity)) {
            voucherEntryRow.setBelongsBill(voucherHeader.getSourceBill());
            voucherEntryRow.setBelongsBillId(voucherHeader.getSourceBillId());
        } else {
            voucherEntryRow.setBelongsBill(relationEntity);
            voucherEntryRow.setBelongsBillId(sourceRow.getLong("id"));
        }
        voucherEntryRow.setSourceBillEntryID(entryPK);

        voucherEntryRow.setSourceEntryKey(selectedEntity.getEntityType().getName());

        voucherEntryRow.setNeedMerge(tplEntryCompiler.getVchTempEntry().isNeedMerge());
        // Entries that must not merge get a random GUID, so each stays distinct from every other
        // row.
        if (!voucherEntryRow.isNeedMerge()) {
            voucherEntryRow.setTmpGuid(UUID.randomUUID().toString());
        }
        voucherEntryRow.setAutoBal(tplEntryCompiler.getVchTempEntry().isAutoBal());

        return voucherEntryRow;
    }

    /**
     * Groups rows by their group region. A single-row group passes through. For larger groups the
     * first row receives the sums of original amount, local amount and quantity, and the others
     * are dropped; for example, original amounts 10 and 15 become one row of 25. Output order
     * follows HashMap iteration, not input order.
     */
    private List<BizVoucherEntry> MergeVchEntryRows(List<BizVoucherEntry> sources) {
        List<BizVoucherEntry> afterGroupRows = new ArrayList<BizVoucherEntry>();
        Map<BizVchEntryGroupKey, List<BizVoucherEntry>> groups = new HashMap<BizVchEntryGroupKey, List<BizVoucherEntry>>();
        for (BizVoucherEntry row : sources) {
            BizVchEntryGroupKey groupKey = row.getGroupRegion();

            List<BizVoucherEntry> groupValue = groups.get(groupKey);
            if (groupValue == null) {
                groupValue = new ArrayList<BizVoucherEntry>();
                groups.put(groupKey, groupValue);
            }
            groupValue.add(row);
        }

        for (Map.Entry<BizVchEntryGroupKey, List<BizVoucherEntry>> groupItem : groups.entrySet()) {
            List<BizVoucherEntry> groupRows = groupItem.getValue();
            if (groupRows.size() == 1) {
                afterGroupRows.add(groupRows.get(0));
                continue;
            }

            BizVoucherEntry totalRow = groupRows.get(0);
            BigDecimal oriAmount = new BigDecimal(0);
            BigDecimal localAmount = new BigDecimal(0);
            BigDecimal qty = new BigDecimal(0);
            for (BizVoucherEntry row : groupRows) {
                oriAmount = oriAmount.add(row.getOriAmount());
                localAmount = localAmount.add(row.getLocalAmount());
                qty = qty.add(row.getQty());
            }
            totalRow.setOriAmount(oriAmount);
            totalRow.setLocalAmount(localAmount);
            totalRow.setQty(qty);

            afterGroupRows.add(totalRow);
        }
        return afterGroupRows;
    }

}
