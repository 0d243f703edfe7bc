/*
 * Collects, for one source bill, the base-data master ids referenced by its voucher-template
 * entries. The sources are account-mapping factors, accounting, illustrative, cash-flow
 * main-table, common and business dimensions, and the ids go into maps held by the task context.
 * DoAction walks the compiled template entries, DoOneVchEntry picks the source rows for one entry,
 * and CreateEntryRow evaluates each row through a version-specific builder. A built
 * BizVoucherEntry serves here only as a success signal and a de-duplication key. A value that
 * cannot become a long raises skip flags on the bill and task results, and those flags end the
 * walk early.
 */
package kd.fi.ai.mservice.builder.singlebillaction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.Set;

import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.MainEntityType;
import kd.fi.ai.AccountMapType;
import kd.fi.ai.AccountMapTypeFieldMapEntry;
import kd.fi.ai.AsstactType;
import kd.fi.ai.CommonAssistItem;
import kd.fi.ai.VchTplAcctFactorMap;
import kd.fi.ai.VchTplAccts;
import kd.fi.ai.builder.DapMasterIdCacheKey;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.builder.VoucherCheckItem;
import kd.fi.ai.builder.VoucherErrLevel;
import kd.fi.ai.dap.DapConfig;
import kd.fi.ai.enums.AssistantTypeEnum;
import kd.fi.ai.mservice.builder.buildresult.BizVoucherEntry;
import kd.fi.ai.mservice.builder.buildresult.SingleTaskResult;
import kd.fi.ai.mservice.builder.compiler.AcctItemCompiler;
import kd.fi.ai.mservice.builder.compiler.CashFlowItemCompiler;
import kd.fi.ai.mservice.builder.compiler.ComAssistCompiler;
import kd.fi.ai.mservice.builder.compiler.SelectedCustEntity;
import kd.fi.ai.mservice.builder.compiler.SelectedSourceEntity;
import kd.fi.ai.mservice.builder.compiler.TplEntryCompiler;
import kd.fi.ai.mservice.builder.compiler.TplGroupCompiler;
import kd.fi.ai.mservice.builder.getvaluehandle.AbstractGetValueHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.AccountGetFromMapHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.AcctGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.AsstGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.BizAssistGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.ComAssistHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.FormulaGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.IGetValueHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.IllusAsstGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.MainAsstGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.SourceFieldGetHandle;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;
import kd.fi.ai.mservice.builder.getvaluemode.SourceBillFieldMode;
import kd.fi.ai.mservice.dao.BaseDataLoader;
import kd.fi.ai.mservice.service.InvokeBdCodeServiceImpl;
import kd.fi.ai.mservice.util.BuildVoucherUtils;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.utils.ICommonDataValueUtil;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 获取分录核算维度
 ***/
public class LoadAssItems extends AbstractSingleBillAction {

    /**
     * Only hands the task context and result to the base action; billResult, billContext and the
     * report and log writers used below are inherited from it.
     */
    public LoadAssItems(ISingleTaskContext taskContext, SingleTaskResult taskResult) {
        super(taskContext, taskResult);
    }

    /**
     * Runs the base action first, then visits the template entries in the compiler's order.
     * Entries that failed to compile, or that BuildVoucherUtils marks as skipped, are passed over
     * without a call.
     */
    @Override
    protected void DoAction() {
        super.DoAction();
        TplGroupCompiler tplGroupCompiler = this.billResult.getTplGroupCompiler();
        Iterator iterator = tplGroupCompiler.getTplEntryCompilers().iterator();

        while (iterator.hasNext()) {
            TplEntryCompiler tplEntryCompiler = (TplEntryCompiler) iterator.next();
            if (!tplEntryCompiler.isCompileError() && !BuildVoucherUtils.isSkipGenerate(this.taskContext, tplEntryCompiler)) {
                boolean continueGenerate = this.DoOneVchEntry(tplEntryCompiler);
                // False comes back when the entry has no selected source entity, or when a row
                // failed while the bill's skip flag was set; either way the remaining entries of
                // the group are not processed for this bill.
                if (!continueGenerate) {
                    break;
                }
            }
        }
    }

    /**
     * Returns whether the walk should go on to the next template entry. An unused entry, or one
     * whose source entity was not selected for the task, counts as done and returns true. Only a
     * compiler without a selected source entity, or a failed row with the skip flag raised,
     * returns false.
     */
    private boolean DoOneVchEntry(TplEntryCompiler tplEntryCompiler) {
        if (!tplEntryCompiler.getVchTempEntry().getIsuse()) {
            return true;
        } else if (tplEntryCompiler.getSelectedSourceEntity() == null) {
            return false;
        } else {
            // The key resolved from the compiler and the template picks this entry's source entity
            // out of the task-wide selection; if that entity was not selected, the entry has
            // nothing to read and is treated as finished.
            String entityName = tplEntryCompiler.getSourceEntityKey(tplEntryCompiler, this.taskResult.getTplCompiler().getVchTemplate());
            SelectedSourceEntity selectedEntity = this.billResult.getTaskResult().getSelectedEntities().get(entityName);
            if (selectedEntity == null) {
                return true;
            } else {
                // Stays null unless the compiler names a custom entity and the selected source
                // entity also holds rows for it; a null here sends every row down the plain path
                // below.
                SelectedCustEntity custEntity = null;
                if (tplEntryCompiler.getSelectedCustEntity() != null) {
                    custEntity = selectedEntity.getSelectedCustEntities().get(tplEntryCompiler.getSelectedCustEntity().getEntityKey());
                }

                // Starts as an empty list so the related-bill branch can append rows from several
                // bill ids; the other branch replaces it, possibly with null.
                List<DynamicObject> sourceRows = new ArrayList(16);
                // The related-bill branch applies only when the entry names a bill that is
                // non-empty, not the literal text "null", and different from the task's source
                // entity type name. Rows then come from the secondary bill ids mapped to the
                // current source bill, not from the source bill itself.
                if (!"null".equals(tplEntryCompiler.getBillName()) && StringUtils.isNotEmptyEx(tplEntryCompiler.getBillName()) && !Objects.equals(this.taskContext.getSrcEntityType().getName(), tplEntryCompiler.getBillName())) {
                    List<Long> list = (List) this.taskResult.getSecondBillId().get(this.billContext.getSrcBillId());
                    if (list != null && !list.isEmpty()) {
                        // Rows are appended in the order of the id list, and ids without selected
                        // rows are passed over. Example: if the current bill maps to ids 11 and 12
                        // and only 12 has rows, just the rows of 12 are used.
                        Iterator idIterator = list.iterator();

                        while (idIterator.hasNext()) {
                            Long id = (Long) idIterator.next();
                            if (selectedEntity.getSourceRows().get(id) != null) {
                                sourceRows.addAll((Collection) selectedEntity.getSourceRows().get(id));
                            }
                        }
                    } else {
                        // With no related ids the entry gets no rows. The warning goes to both the
                        // report and the log, and the empty list then leads to the no-rows branch
                        // below, which also logs and returns true.
                        String warMessage = ResManager.loadKDString("关联单据已生成凭证或处于锁定状态，详细信息请查看关联单凭证生成报告。", "LoadAssItems_0", "fi-ai-mservice", new Object[0]);
                        this.WriteReportDetail(VoucherCheckItem.Other, VoucherErrLevel.Warning, warMessage);
                        this.WriteWarnLog(warMessage);
                    }
                } else {
                    // Here the rows are those of the current source bill; the map may hold nothing
                    // for it, giving null, which the check below treats like an empty list.
                    sourceRows = (List) selectedEntity.getSourceRows().get(this.billContext.getSrcBillId());
                }

                // Null or empty rows skip all evaluation, and the entry counts as done.
                if (sourceRows != null && ((List) sourceRows).size() != 0) {
                    // A fresh HashMap is filled from the selected entity's field properties, so
                    // the custom entity's properties can be layered on top further down without
                    // touching the map held by the selected entity.
                    Map<String, DynamicProperty> fldProperties = new HashMap();
                    fldProperties.putAll(selectedEntity.getFldProperties());
                    // The main entity's extended name is compared with the selected entity's name
                    // to decide whether a row's key is its own id or the primary key of its entry
                    // row.
                    String mainEntityName = this.taskContext.getSrcEntityType().getExtendName();
                    boolean isEvent = this.taskContext.getTemplate().isEvent();
                    String entityname = selectedEntity.getEntityType().getName();
                    // Holds the unique keys of rows already turned into voucher entries for this
                    // template entry, so a repeated key is evaluated once; it is used only on the
                    // non-event, non-custom path.
                    Set<String> set = new HashSet();
                    int seq;
                    String entryId;
                    BizVoucherEntry entryRow;
                    Iterator rowIterator;
                    DynamicObject sourceRow;
                    // Without a custom entity each source row yields at most one entry. Because
                    // seq counts only the entries actually created, it stays dense: with three
                    // rows where the second misses its filter, the created entries get seq 0 and
                    // 1.
                    if (custEntity == null) {
                        seq = 0;

                        for (rowIterator = sourceRows.iterator(); rowIterator.hasNext(); ) {
                            sourceRow = (DynamicObject) rowIterator.next();
                            // For non-event templates the unique key comes from the data: the
                            // entry primary key when the selected entity is not the main entity,
                            // otherwise the row's own id field, both as text.
                            if (!isEvent) {
                                entryId = "";
                                if (!mainEntityName.equals(entityname)) {
                                    entryId = selectedEntity.getEntryPKProperty().getValueFast(sourceRow) + "";
                                } else {
                                    entryId = sourceRow.getString("id");
                                }

                                // A row whose key was already used is skipped without evaluation.
                                // Only successful rows register their key, so a row that failed
                                // earlier does not block a later row with the same key.
                                if (set.contains(entryId)) {
                                    continue;
                                }

                                // No extension row is passed on this path, so the value handles
                                // see only the source row.
                                entryRow = this.CreateEntryRow(tplEntryCompiler, fldProperties, sourceRow, (DynamicObject) null, seq, entryId);
                                if (entryRow != null) {
                                    ++seq;
                                    set.add(entryRow.getUniqueKey());
                                } else if (this.billResult.isSkipBuildBizVch()) {
                                    return false;
                                }
                            } else {
                                // Event templates use the running sequence number as the unique
                                // key and do no de-duplication; since seq only advances on
                                // success, a failed row's key is reused by the next row.
                                entryRow = this.CreateEntryRow(tplEntryCompiler, fldProperties, sourceRow, (DynamicObject) null, seq, seq + "");
                                if (entryRow != null) {
                                    ++seq;
                                } else if (this.billResult.isSkipBuildBizVch()) {
                                    return false;
                                }
                            }
                        }
                    } else {
                        // Custom-entity properties are added after the selected entity's, so on a
                        // shared key the custom entity's property wins.
                        fldProperties.putAll(custEntity.getFldProperties());
                        seq = 0;

                        // Each source row is paired with its extension rows, and seq keeps
                        // counting across all of them. Two source rows with two extension rows
                        // each give seq 0 to 3 when all succeed. No de-duplication by key happens
                        // on this path.
                        for (rowIterator = sourceRows.iterator(); rowIterator.hasNext(); ) {
                            sourceRow = (DynamicObject) rowIterator.next();
                            // The entry primary key, as text, is the key into the custom entity's
                            // rows; a source row with none there gives no entry. Every extension row
                            // of a source row produces its own entry, and all of them share the
                            // parent's entry id as unique key.
                            entryId = selectedEntity.getEntryPKProperty().getValueFast(sourceRow) + "";
                            List<DynamicObject> extRows = (List) custEntity.getSourceRows().get(entryId);
                            if (extRows == null) {
                                continue;
                            }
                            Iterator extRowIterator = extRows.iterator();

                            while (extRowIterator.hasNext()) {
                                DynamicObject extRow = (DynamicObject) extRowIterator.next();
                                // Both the source row and its extension row are handed to every
                                // value handle, so expressions can read fields of either.
                                entryRow = this.CreateEntryRow(tplEntryCompiler, fldProperties, sourceRow, extRow, seq, entryId);
                                if (entryRow != null) {
                                    ++seq;
                                } else if (this.billResult.isSkipBuildBizVch()) {
                                    return false;
                                }
                            }
                        }
                    }

                    // Reaching here means every row was tried without a failure that had the skip
                    // flag raised.
                    return true;
                } else {
                    // Reached both when the related-bill list was empty and when the source bill
                    // has no rows for this entity.
                    String logMessage = ResManager.loadKDString("当前凭证模板分录，无相关源单数据行，略过", "LoadAssItems_4", "fi-ai-mservice", new Object[0]);
                    this.WriteInfoLog(logMessage);
                    return true;
                }
            }
        }
    }

    /**
     * Chooses the builder by BaseDataLoader.isV6015(). The 6015 builder validates ids as text and
     * stores the raw values as keys of maps. The 6016 builder converts them with
     * ObjectConverterFactory.getLong and stores Long values in sets. Both return null on a filter
     * miss or after any conversion error.
     */
    private BizVoucherEntry CreateEntryRow(TplEntryCompiler tplEntryCompiler, Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow, int seq, String entryId) {
        return BaseDataLoader.isV6015()
                ? CreateEntryRowV6015(tplEntryCompiler,fldProperties,sourceRow,extRow,seq,entryId)
                : CreateEntryRowV6016(tplEntryCompiler,fldProperties,sourceRow,extRow,seq,entryId);
    }

    /**
     * Checks the entry filter, sets up the entry, then evaluates one row in a fixed order. The
     * order is account-mapping factors, then accounting, illustrative, cash-flow main-table,
     * common and business dimensions. Each resolved id is added to the task context's shared sets
     * keyed by base entity. A conversion failure reports an error, raises the skip flags and makes
     * the method return null, yet the later dimensions are still evaluated and collected.
     */
    private BizVoucherEntry CreateEntryRowV6016(TplEntryCompiler tplEntryCompiler, Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow, int seq, String entryId) {
        // The template entry's own sequence number, not the row seq, is the line number every
        // message below reports.
        int vchEntrySeq = tplEntryCompiler.getVchTempEntry().getSeq();
        //检查分录筛选条件
        if (!tplEntryCompiler.getCheckFilterHandle().GetVchFldValue(fldProperties, sourceRow, extRow)) {
            // A filter miss is only a warning and returns before any id is collected, so nothing
            // from this row reaches the shared maps.
            String message = String.format(ResManager.loadKDString("第%1$d行分录不符合分录筛选条件。", "LoadAssItems_5", "fi-ai-mservice", new Object[0]), vchEntrySeq);
            this.WriteReportDetail(VoucherCheckItem.Other, VoucherErrLevel.Warning, message);
            return null;
        }
        // The unique key is the one chosen by DoOneVchEntry, which registers it for de-duplication
        // after a non-null return.
        BizVoucherEntry voucherEntryRow = new BizVoucherEntry();
        voucherEntryRow.setUniqueKey(entryId);
        voucherEntryRow.setSeq(seq);
        voucherEntryRow.setTplEntryId(tplEntryCompiler.getVchTempEntry().getId());
        voucherEntryRow.setTplEntrySeq(vchEntrySeq);
        voucherEntryRow.setAutomatic(true);
        AcctGetHandle acctGetHandle = tplEntryCompiler.getAcctGetHandle();
        AbstractGetValueHandle<Object> acctGetValueHandle = acctGetHandle.getHandler();
        // These context maps are shared by every row and template entry of the task, and the code
        // only adds to them. assItemMaps holds ids per base entity key, accFactorItemMaps the ids
        // met as account factors, and longNumberCache the text keys of factor ids whose entity has
        // a long number.
        Map<String, Set<Long>> assItemMaps = this.taskContext.getNewAssItemMasterIDs();
        Map<String, Set<Long>> accFactorItemMaps = taskContext.getNewAccFactorMasterIDs();
        Set<String> longNumberCache = taskContext.getNewMappingTreeFactorLongNumber();
        long acctOrgId = this.taskContext.getBookInfo().getAcctOrgId();
        String sourceType = acctGetHandle.getVchTempAccts().getSourcetype();
        Object factorValue;
        // Account-mapping factors are read only when the account source type is "mapping", in any
        // letter case, and the handler is an AccountGetFromMapHandle; otherwise this block is
        // skipped.
        if ("mapping".equalsIgnoreCase(sourceType) && acctGetValueHandle instanceof AccountGetFromMapHandle) {
            AccountGetFromMapHandle acctMapHandle = (AccountGetFromMapHandle) acctGetValueHandle;
            VchTplAccts vchTempAccts = acctMapHandle.getVchTempAccts();
            // The mapping's master id is resolved to the mapping-type record for the book's
            // accounting org before its field map entries are loaded.
            Long qFilterId = BaseDataLoader.getBaseDataByMasterId("ai_accountmaptype", vchTempAccts.getMappingid(), this.taskContext.getBookInfo().getAcctOrgId());
            AccountMapType asstDimMap = BaseDataLoader.loadAccountmaptype(this.taskContext, qFilterId);
            List<AccountMapTypeFieldMapEntry> fieldmapentry = asstDimMap.getFieldMapEntrys();
            // Both lookups are local and rebuilt for every row.
            Map<String, String> fieldKeyMap = new HashMap(16);
            Map<String, String> entityFieldMap = new HashMap(16);
            Iterator fieldMapIterator = fieldmapentry.iterator();

            // Builds two lookups from the mapping's field entries that the template uses as
            // factors: factor entity id to field key, and field key to the entity holding its
            // values. Data type "0" keeps the entry's own entity id, and any other type points to
            // bos_assistantdata_detail. Example: entity E with field key k and type "0" gives E→k
            // and k→E; with type "1" it gives E→k and k→bos_assistantdata_detail.
            while (fieldMapIterator.hasNext()) {
                AccountMapTypeFieldMapEntry fieldMap = (AccountMapTypeFieldMapEntry) fieldMapIterator.next();
                String entityid = fieldMap.getEntityid();
                Iterator factorMapIterator = vchTempAccts.getFactorMaps().iterator();

                while (factorMapIterator.hasNext()) {
                    VchTplAcctFactorMap source = (VchTplAcctFactorMap) factorMapIterator.next();
                    if (entityid.equals(source.getFactor())) {
                        fieldKeyMap.put(entityid, fieldMap.getFieldkey());
                        if ("0".equals(fieldMap.getDataType())) {
                            entityFieldMap.put(fieldMap.getFieldkey(), entityid);
                        } else {
                            entityFieldMap.put(fieldMap.getFieldkey(), "bos_assistantdata_detail");
                        }
                        break;
                    }
                }
            }

            // asstFactorHandles maps each factor key to the handle that reads its value;
            // baseDataMap names the factors whose raw value must first pass through a base-data
            // mapping.
            Map<String, AbstractGetValueHandle<?>> asstFactorHandles = acctMapHandle.getAsstFactorHandles();
            Map<String, Long> baseDataMap = acctMapHandle.getBaseDataMap();
            Iterator factorHandleIterator = asstFactorHandles.entrySet().iterator();

            // Each factor value comes from its handle, translated through the base-data mapping
            // when baseDataMap lists the factor. A factor for which the two lookups yield no
            // entity is skipped.
            while (factorHandleIterator.hasNext()) {
                Entry<String, AbstractGetValueHandle<?>> factorEntrySet = (Entry) factorHandleIterator.next();
                String factorKey = factorEntrySet.getKey();
                String fieldKey = fieldKeyMap.get(factorKey);
                AbstractGetValueHandle<?> handle = (AbstractGetValueHandle) factorEntrySet.getValue();
                factorValue = handle.GetVchFldValue(fldProperties, sourceRow, extRow);
                if (baseDataMap.containsKey(factorKey)) {
                    factorValue = BaseDataLoader.loadBaseDataMappingData(this.taskContext.getBuildVchContext(), baseDataMap.get(factorKey), factorValue);
                }

                String entityID = entityFieldMap.get(fieldKey);
                if (entityID != null) {
                    boolean containLongNumber = BaseDataLoader.entityHasLongNumber(this.taskContext, entityID);
                    boolean isAsstData = "bos_assistantdata_detail".equals(entityID);
                    // Empty values are ignored. A value that getLong cannot convert is a
                    // conversion error, and a zero id counts as no value and is not recorded.
                    if (!ICommonDataValueUtil.isEmptyObject(factorValue)) {
                        // The entity type is fetched here only to name it in the conversion-error
                        // message.
                        MainEntityType entityType = this.taskContext.getBaseDateEntityTypeCache().computeIfAbsent(entityID, EntityMetadataCache::getDataEntityType);
                        Long assId = ObjectConverterFactory.getLong(factorValue);
                        if (null == assId) {
                            this.writeAssErrorReport(handle, ResManager.loadKDString("第%1$d行分录科目影响因素“%2$s”取值表达式“%3$s”的取值结果“%4$s”发生类型转换错误。", "LoadAssItems_8", "fi-ai-mservice", new Object[0]), vchEntrySeq, entityType.getDisplayName().toString(), factorValue);
                            voucherEntryRow = null;
                        } else if (assId != 0L) {
                            // The entity key is registered in assItemMaps with an empty set if
                            // absent, while the id itself is added only to the factor set.
                            assItemMaps.computeIfAbsent(entityID, (key) -> {
                                return new HashSet(8);
                            });
                            Set<Long> accFactorItemSet = accFactorItemMaps.computeIfAbsent(entityID, (key) -> {
                                return new HashSet(8);
                            });
                            accFactorItemSet.add(assId);
                            // For entities with a long number the id is also queued under a
                            // DapMasterIdCacheKey built from entity, id and accounting org. For
                            // assistant data, the factor key converted by
                            // ObjectConverterFactory.getLong with default -1 becomes the group id.
                            if (containLongNumber) {
                                DapMasterIdCacheKey longNumCacheKey = (new DapMasterIdCacheKey()).setEntityKey(entityID).setId(assId).setOrgId(acctOrgId);
                                if (isAsstData) {
                                    longNumCacheKey.setGroupId(ObjectConverterFactory.getLong(factorKey, -1L));
                                }
                                longNumberCache.add(longNumCacheKey.toString());
                            }
                        }
                    }
                }
            }
        }

        // Accounting dimensions configured on the template entry, keyed by dimension id.
        AsstGetHandle asstHandle = tplEntryCompiler.getAsstGetHandle();
        Map<String, AcctItemCompiler> acctItemCompilers = asstHandle.getAcctItemCompilers();
        Iterator itemIterator = acctItemCompilers.entrySet().iterator();

        // The outer loop runs its body once, because the body ends with the return. Each dimension
        // kind below follows one pattern: resolve the dimension type, find the base entity that
        // supplies its values, read the row value and record the id under that entity.
        while (true) {
            AcctItemCompiler itemComp;
            while (itemIterator.hasNext()) {
                Entry<String, AcctItemCompiler> itemEntrySet = (Entry) itemIterator.next();
                String itemKey = itemEntrySet.getKey();
                itemComp = itemEntrySet.getValue();
                // The missing-dimension message is passed as a supplier carrying the entry number
                // and dimension id, so formatting is left to the loader.
                AsstactType asstacttype = BaseDataLoader.loadAsstactType(this.taskContext.getBuildVchContext(), itemKey, () -> {
                    return String.format(ResManager.loadKDString("第%1$d行ID为“%2$s”的核算维度不存在，请检查科目或核算维度是否存在修改。", "LoadAssItems_9", "fi-ai-mservice", new Object[0]), vchEntrySeq, itemKey);
                });
                // The dimension's value source id names the base entity whose master ids are
                // collected.
                String baseEntityKey = asstacttype.getValuesourceID();
                DynamicProperty masteridProp = null;
                // A basic-data or assistant dimension without a value source only produces a
                // warning and contributes nothing. Other types without a source still have their
                // value read, but with no masterid property nothing is recorded.
                if (baseEntityKey == null && AssistantTypeEnum.isBasicOrAssist(asstacttype.getValueType())) {
                    this.WriteReportDetail(VoucherCheckItem.AcctItem, VoucherErrLevel.Warning, String.format(ResManager.loadKDString("第%1$d行核算维度“%2$s”不存在或者其值来源不存在，请检查凭证模板配置的核算维度及其值来源是否已被删除。", "LoadAssItems_10", "fi-ai-mservice", new Object[0]), vchEntrySeq, asstacttype.getName()));
                } else {
                    if (baseEntityKey != null) {
                        // Entity metadata is cached per key in the task context and the masterid
                        // property per key in ThreadCache, so repeated rows do not reload them; a
                        // base entity without a masterid property records nothing.
                        MainEntityType entityType = this.taskContext.getBaseDateEntityTypeCache().computeIfAbsent(baseEntityKey, EntityMetadataCache::getDataEntityType);
                        masteridProp = (DynamicProperty) ThreadCache.get(baseEntityKey + "masteridProperty", () -> {
                            return entityType.getProperty("masterid");
                        });
                    }

                    factorValue = itemComp.getGetItemHandle().GetVchFldValue(fldProperties, sourceRow, extRow);
                    // Unlike account factors, this branch has no zero check, so any converted id,
                    // including 0, is added.
                    if (masteridProp != null && !ICommonDataValueUtil.isEmptyObject(factorValue)) {
                        Long assId = ObjectConverterFactory.getLong(factorValue);
                        if (null == assId) {
                            this.writeAssErrorReport(itemComp.getGetItemHandle(), ResManager.loadKDString("第%1$d行分录核算维度“%2$s”取值表达式“%3$s”的取值结果“%4$s”发生类型转换错误。", "LoadAssItems_11", "fi-ai-mservice", new Object[0]), vchEntrySeq, asstacttype.getName(), factorValue);
                            // The entry is dropped but the loop goes on, so later dimensions of
                            // the same row are still collected.
                            voucherEntryRow = null;
                        } else {
                            Set<Long> itemSet = assItemMaps.computeIfAbsent(baseEntityKey, (key) -> {
                                return new HashSet(8);
                            });
                            itemSet.add(assId);
                        }
                    }
                }
            }
            // 一、说明性纬度取值处理
            IllusAsstGetHandle illusAsstGetHandle = tplEntryCompiler.getIllusAsstGetHandle();
            // Illustrative dimensions are loaded through InvokeBdCodeServiceImpl rather than
            // BaseDataLoader, and their missing-type message carries only the dimension id, not
            // the entry number.
            Map<String, AcctItemCompiler> illusAsstCompilers = illusAsstGetHandle.getAcctItemCompilers();
            itemIterator = illusAsstCompilers.entrySet().iterator();
            while (itemIterator.hasNext()) {
                Entry<String, AcctItemCompiler> itemEntrySet = (Entry) itemIterator.next();
                String itemKey = itemEntrySet.getKey();
                itemComp = itemEntrySet.getValue();
                AsstactType asstacttype = InvokeBdCodeServiceImpl.loadIllusAsstactType(this.taskContext.getBuildVchContext(), itemKey, () -> {
                    return String.format(ResManager.loadKDString("ID为“%1$s”的说明性维度不存在，请检查科目或说明性维度是否存在修改。", "IllusAsstGetHandle_01", "fi-ai-mservice", new Object[0]), itemKey);
                });
                String baseEntityKey = asstacttype.getValuesourceID();
                DynamicProperty masteridProp = null;
                if (baseEntityKey == null && AssistantTypeEnum.isBasicOrAssist(asstacttype.getValueType())) {
                    this.WriteReportDetail(VoucherCheckItem.AcctItem, VoucherErrLevel.Warning, String.format(ResManager.loadKDString("第%1$d行说明性维度“%2$s”不存在或者其值来源不存在，请检查凭证模板配置的说明性维度及其值来源是否已被删除。", "LoadAssItems_18", "fi-ai-mservice", new Object[0]), vchEntrySeq, asstacttype.getName()));
                } else {
                    if (baseEntityKey != null) {
                        MainEntityType entityType = this.taskContext.getBaseDateEntityTypeCache().computeIfAbsent(baseEntityKey, EntityMetadataCache::getDataEntityType);
                        masteridProp = (DynamicProperty)ThreadCache.get(baseEntityKey + "masteridProperty", () -> entityType.getProperty("masterid"));
                    }
                    // Same rule as for accounting dimensions: without a masterid property or with
                    // an empty value nothing is recorded, and a failed conversion drops the entry
                    // without stopping the loop.
                    factorValue = itemComp.getGetItemHandle().GetVchFldValue(fldProperties, sourceRow, extRow);
                    if (masteridProp != null && !ICommonDataValueUtil.isEmptyObject(factorValue)) {
                        Long assId = ObjectConverterFactory.getLong(factorValue);
                        if (null == assId) {
                            this.writeAssErrorReport(itemComp.getGetItemHandle(), ResManager.loadKDString("第%1$d行分录说明性维度“%2$s”取值表达式“%3$s”的取值结果“%4$s”发生类型转换错误。", "LoadAssItems_19", "fi-ai-mservice", new Object[0]), vchEntrySeq, asstacttype.getName(), factorValue);
                            voucherEntryRow = null;
                        } else {
                            Set<Long> itemSet = assItemMaps.computeIfAbsent(baseEntityKey, (key) -> {
                                return new HashSet(8);
                            });
                            itemSet.add(assId);
                        }
                    }
                }
            }

            // 二、现金流量项目取值处理
            long maincfitemid = tplEntryCompiler.getCashflowGetHandle().GetVchFldValue(fldProperties, sourceRow, extRow);
            // Main-table dimensions are collected only when the row has a non-zero main cash-flow
            // item and the book is not set to drop cash-flow items; the cash-flow handle itself is
            // evaluated for every row.
            if (maincfitemid != 0L && !this.taskContext.getBookInfo().isNeed_del_cashFlowItem()) {
                MainAsstGetHandle mainAsstGetHandle = tplEntryCompiler.getMainAsstGetHandle();
                Map<String, CashFlowItemCompiler> acctItemCompilersM = mainAsstGetHandle.getAcctItemCompilers();
                Iterator cashFlowIterator = acctItemCompilersM.entrySet().iterator();

                while (cashFlowIterator.hasNext()) {
                    Entry<String, CashFlowItemCompiler> itemEntrySet = (Entry) cashFlowIterator.next();
                    String cashFlowItemKey = itemEntrySet.getKey();
                    CashFlowItemCompiler cashFlowItemComp = itemEntrySet.getValue();
                    // Each main-table dimension resolves through BaseDataLoader like an accounting
                    // dimension, with its own warning and error texts.
                    AsstactType asstacttype = BaseDataLoader.loadAsstactType(this.taskContext.getBuildVchContext(), cashFlowItemKey, () -> {
                        return String.format(ResManager.loadKDString("第%1$d行ID为“%2$s”的主表核算维度不存在，请检查现金流量或主表核算维度是否存在修改。", "LoadAssItems_12", "fi-ai-mservice", new Object[0]), vchEntrySeq, cashFlowItemKey);
                    });
                    String baseEntityKey = asstacttype.getValuesourceID();
                    DynamicProperty masteridProp = null;
                    if (baseEntityKey == null && AssistantTypeEnum.isBasicOrAssist(asstacttype.getValueType())) {
                        this.WriteReportDetail(VoucherCheckItem.AcctItem, VoucherErrLevel.Warning, String.format(ResManager.loadKDString("第%1$d行主表核算维度“%2$s”不存在或者其值来源不存在，请检查凭证模板配置的主表核算维度及其值来源是否已被删除。", "LoadAssItems_13", "fi-ai-mservice", new Object[0]), vchEntrySeq, asstacttype.getName()));
                    } else {
                        if (baseEntityKey != null) {
                            MainEntityType entityType = this.taskContext.getBaseDateEntityTypeCache().computeIfAbsent(baseEntityKey, EntityMetadataCache::getDataEntityType);
                            masteridProp = (DynamicProperty) ThreadCache.get(baseEntityKey + "masteridProperty", () -> {
                                return entityType.getProperty("masterid");
                            });
                        }

                        factorValue = cashFlowItemComp.getGetItemHandle().GetVchFldValue(fldProperties, sourceRow, extRow);
                        if (masteridProp != null && !ICommonDataValueUtil.isEmptyObject(factorValue)) {
                            Long assId = ObjectConverterFactory.getLong(factorValue);
                            if (null == assId) {
                                this.writeAssErrorReport(cashFlowItemComp.getGetItemHandle(), ResManager.loadKDString("第%1$d行分录主表核算维度“%2$s”取值表达式“%3$s”的取值结果“%4$s”发生类型转换错误。", "LoadAssItems_14", "fi-ai-mservice", new Object[0]), vchEntrySeq, asstacttype.getName(), factorValue);
                                voucherEntryRow = null;
                            } else {
                                Set<Long> itemSet = assItemMaps.computeIfAbsent(baseEntityKey, (key) -> {
                                    return new HashSet(8);
                                });
                                itemSet.add(assId);
                            }
                        }
                    }
                }
            }

            // 三、公共维度取值处理
            ComAssistHandle comAssHandle = tplEntryCompiler.getComAssistHandle();
            // Common dimensions are keyed by CommonAssistItem and need no type lookup, because the
            // base entity comes straight from the item's value source.
            Map<CommonAssistItem, ComAssistCompiler> comAssistCompilers = comAssHandle.getComAssistCompilers();
            Iterator assistIterator = comAssistCompilers.entrySet().iterator();

            while (assistIterator.hasNext()) {
                Entry<CommonAssistItem, ComAssistCompiler> entrySet = (Entry) assistIterator.next();
                CommonAssistItem assistItem = entrySet.getKey();
                ComAssistCompiler compiler = entrySet.getValue();
                Object result = compiler.getGetItemHandle().GetVchFldValue(fldProperties, sourceRow, extRow);
                // A blank result skips the item entirely.
                if (StringUtils.isNotBlank(result)) {
                    // The key comes from toString, so it is not null at the check below; a value
                    // source type of "2" replaces it with bos_assistantdata_detail.
                    String baseEntityKey = assistItem.getValuesource().toString();
                    DynamicProperty masteridProp = null;
                    if (assistItem.getValuesourcetype().equals("2")) {
                        baseEntityKey = "bos_assistantdata_detail";
                    }

                    if (baseEntityKey != null) {
                        MainEntityType entityType = this.taskContext.getBaseDateEntityTypeCache().computeIfAbsent(baseEntityKey, EntityMetadataCache::getDataEntityType);
                        masteridProp = (DynamicProperty) ThreadCache.get(baseEntityKey + "masteridProperty", () -> {
                            return entityType.getProperty("masterid");
                        });
                        // A dynamic-object result is reduced to its primary key before conversion,
                        // so a referenced record contributes its id.
                        if (result instanceof DynamicObject) {
                            result = ((DynamicObject) result).getPkValue();
                        }

                        if (masteridProp != null && !ICommonDataValueUtil.isEmptyObject(result)) {
                            Long assId = ObjectConverterFactory.getLong(result);
                            if (null == assId) {
                                // As in the account-factor case, the error names the base entity
                                // type's display name.
                                this.writeAssErrorReport(compiler.getGetItemHandle(), ResManager.loadKDString("第%1$d行分录公共维度“%2$s”取值表达式“%3$s”的取值结果“%4$s”发生类型转换错误。", "LoadAssItems_15", "fi-ai-mservice", new Object[0]), vchEntrySeq, entityType.getDisplayName().toString(), result);
                                voucherEntryRow = null;
                            } else {
                                Set<Long> itemSet = assItemMaps.computeIfAbsent(baseEntityKey, (key) -> {
                                    return new HashSet(8);
                                });
                                itemSet.add(assId);
                            }
                        }
                    }
                }
            }

            // 四、业务信息维度取值处理
            DapConfig dapConfig = this.taskContext.getDapConfig();
            // Business dimensions run only when the template builds business vouchers, the org
            // enables them, and either event building is not delayed or
            // isBuildBizvoucherFromMidle() is true; a missing DAP config counts as not delayed.
            boolean delaybuildevent = dapConfig != null && dapConfig.isDelaybuildevent();
            if (this.taskContext.getTemplate().isBuildbizvoucher() && this.taskContext.isEnableBizVoucherByOrg() && (!delaybuildevent || this.taskContext.isBuildBizvoucherFromMidle())) {
                BizAssistGetHandle bizAssGetHandle = tplEntryCompiler.getBizAssistGetHandle();
                Map<String, AcctItemCompiler> asstItemCompilers = bizAssGetHandle.getAcctItemCompilers();
                assistIterator = asstItemCompilers.entrySet().iterator();

                while (assistIterator.hasNext()) {
                    Entry<String, AcctItemCompiler> itemEntrySet = (Entry) assistIterator.next();
                    String itemKey = itemEntrySet.getKey();
                    itemComp = itemEntrySet.getValue();
                    Collection<IVariableMode> vars = itemComp.getSelectedFields().values();
                    // getIsNeedGetValue can rule a dimension out from its selected source fields;
                    // the dimension is then neither loaded nor evaluated.
                    boolean isNeedGetValue = this.getIsNeedGetValue(vars, tplEntryCompiler.getSelectedSourceEntity().getName());
                    if (isNeedGetValue) {
                        // The map key is parsed with Long.valueOf, so business dimension keys must
                        // be numeric text.
                        AsstactType asstacttype = BaseDataLoader.loadBizAsstactType(this.taskContext.getBuildVchContext(), Long.valueOf(itemKey));
                        String baseEntityKey = asstacttype.getValuesourceID();
                        Long assistantTypeID = asstacttype.getAssistanttypeID();
                        // Without a value source, a non-zero assistant type id sends the dimension
                        // to bos_assistantdata_detail. For example, no source with assistant type
                        // 7 gives bos_assistantdata_detail, while no source with 0 or null leaves
                        // the key null.
                        baseEntityKey = baseEntityKey == null ? (assistantTypeID != null && assistantTypeID != 0L ? "bos_assistantdata_detail" : null) : baseEntityKey;
                        DynamicProperty masteridProp = null;
                        if (baseEntityKey == null && AssistantTypeEnum.isBasicOrAssist(asstacttype.getValueType())) {
                            this.WriteReportDetail(VoucherCheckItem.AcctItem, VoucherErrLevel.Warning, String.format(ResManager.loadKDString("第%1$d行业务维度“%2$s”不存在或者其值来源不存在，请检查业务信息取值配置的业务维度及其值来源是否已被删除。", "LoadAssItems_16", "fi-ai-mservice", new Object[0]), vchEntrySeq, asstacttype.getName()));
                        } else {
                            if (baseEntityKey != null) {
                                MainEntityType entityType = this.taskContext.getBaseDateEntityTypeCache().computeIfAbsent(baseEntityKey, (key) -> {
                                    return EntityMetadataCache.getDataEntityType(key);
                                });
                                masteridProp = (DynamicProperty) ThreadCache.get(baseEntityKey + "masteridProperty", () -> {
                                    return entityType.getProperty("masterid");
                                });
                            }

                            Object acctItem = itemComp.getGetItemHandle().GetVchFldValue(fldProperties, sourceRow, extRow);
                            String valueType = itemComp.getValueType();
                            if ("1".equals(valueType)) {
                                ;
                            }

                            // Same recording rule as the other dimensions, applied to the business
                            // dimension value.
                            if (masteridProp != null && !ICommonDataValueUtil.isEmptyObject(acctItem)) {
                                Long assId = ObjectConverterFactory.getLong(acctItem);
                                if (null == assId) {
                                    this.writeAssErrorReport(itemComp.getGetItemHandle(), ResManager.loadKDString("第%1$d行分录业务维度“%2$s”取值表达式“%3$s”的取值结果“%4$s”发生类型转换错误。", "LoadAssItems_17", "fi-ai-mservice", new Object[0]), vchEntrySeq, asstacttype.getName(), acctItem);
                                    voucherEntryRow = null;
                                } else {
                                    Set<Long> itemSet = assItemMaps.computeIfAbsent(baseEntityKey, (key) -> {
                                        return new HashSet(8);
                                    });
                                    itemSet.add(assId);
                                }
                            }
                        }
                    }
                }
            }

            // Null after any conversion error in this row; otherwise the entry created above, of
            // which this method sets only the key, sequences, template entry id and automatic
            // flag.
            return voucherEntryRow;
        }
    }


    /**
     * Follows the order and rules of CreateEntryRowV6016, but writes to the older context maps,
     * which act as sets: each value is a key with null as its value. The raw value, not a
     * converted Long, is stored. Values are validated with checkAssValue, and only null or an
     * empty toString counts as empty.
     */
    private BizVoucherEntry CreateEntryRowV6015(TplEntryCompiler tplEntryCompiler, Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow, int seq, String entryId) {
        int vchEntrySeq = tplEntryCompiler.getVchTempEntry().getSeq();
        //检查分录筛选条件
        if (!tplEntryCompiler.getCheckFilterHandle().GetVchFldValue(fldProperties, sourceRow, extRow)) {
            String message = String.format(ResManager.loadKDString("第%1$d行分录不符合分录筛选条件。", "LoadAssItems_5", "fi-ai-mservice", new Object[0]), vchEntrySeq);
            this.WriteReportDetail(VoucherCheckItem.Other, VoucherErrLevel.Warning, message);
            return null;
        }
        BizVoucherEntry voucherEntryRow = new BizVoucherEntry();
        voucherEntryRow.setUniqueKey(entryId);
        voucherEntryRow.setSeq(seq);
        voucherEntryRow.setTplEntryId(tplEntryCompiler.getVchTempEntry().getId());
        voucherEntryRow.setTplEntrySeq(vchEntrySeq);
        voucherEntryRow.setAutomatic(true);
        AcctGetHandle acctGetHandle = tplEntryCompiler.getAcctGetHandle();
        AbstractGetValueHandle<Object> acctGetValueHandle = acctGetHandle.getHandler();
        // Per entity key, a map whose keys are the collected values; the long-number cache is
        // keyed by a concatenated string instead of a DapMasterIdCacheKey.
        Map<String, Map<Object, Object>> assItemMaps = this.taskContext.getAssItemMasterIDs();
        Map<String, Map<Object, Object>> accFactorItemMaps = taskContext.getAccFactorMasterIDs();
        Map<String, String> longNumberCache = taskContext.getMappingTreeFactorLongNumber();
        long acctOrgId = this.taskContext.getBookInfo().getAcctOrgId();
        String sourceType = acctGetHandle.getVchTempAccts().getSourcetype();
        Object factorValue;
        // The factor lookups below are built exactly as in the 6016 builder.
        if ("mapping".equalsIgnoreCase(sourceType) && acctGetValueHandle instanceof AccountGetFromMapHandle) {
            AccountGetFromMapHandle acctMapHandle = (AccountGetFromMapHandle) acctGetValueHandle;
            VchTplAccts vchTempAccts = acctMapHandle.getVchTempAccts();
            Long qFilterId = BaseDataLoader.getBaseDataByMasterId("ai_accountmaptype", vchTempAccts.getMappingid(), this.taskContext.getBookInfo().getAcctOrgId());
            AccountMapType asstDimMap = BaseDataLoader.loadAccountmaptype(this.taskContext, qFilterId);
            List<AccountMapTypeFieldMapEntry> fieldmapentry = asstDimMap.getFieldMapEntrys();
            Map<String, String> fieldKeyMap = new HashMap(16);
            Map<String, String> entityFieldMap = new HashMap(16);
            Iterator fieldMapIterator = fieldmapentry.iterator();

            while (fieldMapIterator.hasNext()) {
                AccountMapTypeFieldMapEntry fieldMap = (AccountMapTypeFieldMapEntry) fieldMapIterator.next();
                String entityid = fieldMap.getEntityid();
                Iterator factorMapIterator = vchTempAccts.getFactorMaps().iterator();

                while (factorMapIterator.hasNext()) {
                    VchTplAcctFactorMap source = (VchTplAcctFactorMap) factorMapIterator.next();
                    if (entityid.equals(source.getFactor())) {
                        fieldKeyMap.put(entityid, fieldMap.getFieldkey());
                        if ("0".equals(fieldMap.getDataType())) {
                            entityFieldMap.put(fieldMap.getFieldkey(), entityid);
                        } else {
                            entityFieldMap.put(fieldMap.getFieldkey(), "bos_assistantdata_detail");
                        }
                        break;
                    }
                }
            }

            Map<String, AbstractGetValueHandle<?>> asstFactorHandles = acctMapHandle.getAsstFactorHandles();
            Map<String, Long> baseDataMap = acctMapHandle.getBaseDataMap();
            Iterator factorHandleIterator = asstFactorHandles.entrySet().iterator();

            while (factorHandleIterator.hasNext()) {
                Entry<String, AbstractGetValueHandle<?>> factorEntrySet = (Entry) factorHandleIterator.next();
                String factorKey = factorEntrySet.getKey();
                String fieldKey = fieldKeyMap.get(factorKey);
                AbstractGetValueHandle<?> handle = (AbstractGetValueHandle) factorEntrySet.getValue();
                factorValue = handle.GetVchFldValue(fldProperties, sourceRow, extRow);
                if (baseDataMap.containsKey(factorKey)) {
                    factorValue = BaseDataLoader.loadBaseDataMappingData(this.taskContext.getBuildVchContext(), baseDataMap.get(factorKey), factorValue);
                }

                String entityID = entityFieldMap.get(fieldKey);
                if (entityID != null) {
                    boolean containLongNumber = BaseDataLoader.entityHasLongNumber(this.taskContext, entityID);
                    boolean isAsstData = "bos_assistantdata_detail".equals(entityID);
                    // Only null and the empty string count as empty here. Any other text must
                    // parse as a long: "12" passes, while "12.0" or " 12" fail and raise the skip
                    // flags.
                    if (factorValue != null && !factorValue.toString().isEmpty()) {
                        MainEntityType entityType = this.taskContext.getBaseDateEntityTypeCache().computeIfAbsent(entityID, EntityMetadataCache::getDataEntityType);
                        // checkAssValue already logs the exception and raises both skip flags;
                        // writeAssErrorReport then raises them again and adds the report line.
                        if (!checkAssValue(factorValue.toString())) {
                            this.writeAssErrorReport(handle, ResManager.loadKDString("第%1$d行分录科目影响因素“%2$s”取值表达式“%3$s”的取值结果“%4$s”发生类型转换错误。", "LoadAssItems_8", "fi-ai-mservice", new Object[0]), vchEntrySeq, entityType.getDisplayName().toString(), factorValue);
                            voucherEntryRow = null;
                        } else if (Long.parseLong(factorValue.toString()) != 0L) {
                            assItemMaps.computeIfAbsent(entityID, (key) -> {
                                return new HashMap(8);
                            });
                            Map<Object, Object> accFactorItemSet = accFactorItemMaps.computeIfAbsent(entityID, (key) -> {
                                return new HashMap(8);
                            });
                            // The raw factor value object itself becomes the key.
                            accFactorItemSet.put(factorValue, null);
                            if (containLongNumber) {
                                // The long-number key is plain concatenation of entity id, org id,
                                // the factor key for assistant data, and the value, with no
                                // separator. Entity E, org 100 and value 5 give "E1005".
                                StringBuilder cacheKey = new StringBuilder();
                                cacheKey.append(entityID).append(acctOrgId);
                                if (isAsstData) {
                                    cacheKey.append(factorKey);
                                }
                                cacheKey.append(factorValue);
                                longNumberCache.put(cacheKey.toString(), null);
                            }
                        }
                    }
                }
            }
        }

        // Accounting dimensions as in the 6016 builder, except that the raw value is stored after
        // checkAssValue.
        AsstGetHandle asstHandle = tplEntryCompiler.getAsstGetHandle();
        Map<String, AcctItemCompiler> acctItemCompilers = asstHandle.getAcctItemCompilers();
        Iterator itemIterator = acctItemCompilers.entrySet().iterator();

        while (true) {
            AcctItemCompiler itemComp;
            while (itemIterator.hasNext()) {
                Entry<String, AcctItemCompiler> itemEntrySet = (Entry) itemIterator.next();
                String itemKey = itemEntrySet.getKey();
                itemComp = itemEntrySet.getValue();
                AsstactType asstacttype = BaseDataLoader.loadAsstactType(this.taskContext.getBuildVchContext(), itemKey, () -> {
                    return String.format(ResManager.loadKDString("第%1$d行ID为“%2$s”的核算维度不存在，请检查科目或核算维度是否存在修改。", "LoadAssItems_9", "fi-ai-mservice", new Object[0]), vchEntrySeq, itemKey);
                });
                String baseEntityKey = asstacttype.getValuesourceID();
                DynamicProperty masteridProp = null;
                if (baseEntityKey == null && AssistantTypeEnum.isBasicOrAssist(asstacttype.getValueType())) {
                    this.WriteReportDetail(VoucherCheckItem.AcctItem, VoucherErrLevel.Warning, String.format(ResManager.loadKDString("第%1$d行核算维度“%2$s”不存在或者其值来源不存在，请检查凭证模板配置的核算维度及其值来源是否已被删除。", "LoadAssItems_10", "fi-ai-mservice", new Object[0]), vchEntrySeq, asstacttype.getName()));
                } else {
                    if (baseEntityKey != null) {
                        MainEntityType entityType = this.taskContext.getBaseDateEntityTypeCache().computeIfAbsent(baseEntityKey, EntityMetadataCache::getDataEntityType);
                        masteridProp = (DynamicProperty) ThreadCache.get(baseEntityKey + "masteridProperty", () -> {
                            return entityType.getProperty("masterid");
                        });
                    }

                    Object acctItem = itemComp.getGetItemHandle().GetVchFldValue(fldProperties, sourceRow, extRow);
                    // The value is turned to text for both the emptiness test and the parse, so a
                    // number object and its text form pass alike.
                    if (masteridProp != null && acctItem != null && !acctItem.toString().isEmpty()) {
                        if (!checkAssValue(acctItem.toString())) {
                            this.writeAssErrorReport(itemComp.getGetItemHandle(), ResManager.loadKDString("第%1$d行分录核算维度“%2$s”取值表达式“%3$s”的取值结果“%4$s”发生类型转换错误。", "LoadAssItems_11", "fi-ai-mservice", new Object[0]), vchEntrySeq, asstacttype.getName(), acctItem);
                            voucherEntryRow = null;
                        } else {
                            Map<Object, Object> itemSet = assItemMaps.computeIfAbsent(baseEntityKey, (key) -> {
                                return new HashMap(8);
                            });
                            itemSet.put(acctItem, null);
                        }
                    }
                }
            }

            // 一、说明性纬度取值处理
            IllusAsstGetHandle illusAsstGetHandle = tplEntryCompiler.getIllusAsstGetHandle();
            // Illustrative dimensions follow the same flow, with the raw value stored as a map
            // key.
            Map<String, AcctItemCompiler> illusAsstCompilers = illusAsstGetHandle.getAcctItemCompilers();
            itemIterator = illusAsstCompilers.entrySet().iterator();
            while (itemIterator.hasNext()) {
                Entry<String, AcctItemCompiler> itemEntrySet = (Entry) itemIterator.next();
                String itemKey = itemEntrySet.getKey();
                itemComp = itemEntrySet.getValue();
                AsstactType asstacttype = InvokeBdCodeServiceImpl.loadIllusAsstactType(this.taskContext.getBuildVchContext(), itemKey, () -> {
                    return String.format(ResManager.loadKDString("ID为“%1$s”的说明性维度不存在，请检查科目或说明性维度是否存在修改。", "IllusAsstGetHandle_01", "fi-ai-mservice", new Object[0]), itemKey);
                });
                String baseEntityKey = asstacttype.getValuesourceID();
                DynamicProperty masteridProp = null;
                if (baseEntityKey == null && AssistantTypeEnum.isBasicOrAssist(asstacttype.getValueType())) {
                    this.WriteReportDetail(VoucherCheckItem.AcctItem, VoucherErrLevel.Warning, String.format(ResManager.loadKDString("第%1$d行说明性维度“%2$s”不存在或者其值来源不存在，请检查凭证模板配置的说明性维度及其值来源是否已被删除。", "LoadAssItems_18", "fi-ai-mservice", new Object[0]), vchEntrySeq, asstacttype.getName()));
                } else {
                    if (baseEntityKey != null) {
                        MainEntityType entityType = this.taskContext.getBaseDateEntityTypeCache().computeIfAbsent(baseEntityKey, EntityMetadataCache::getDataEntityType);
                        masteridProp = (DynamicProperty)ThreadCache.get(baseEntityKey + "masteridProperty", () -> entityType.getProperty("masterid"));
                    }
                    factorValue = itemComp.getGetItemHandle().GetVchFldValue(fldProperties, sourceRow, extRow);
                    if (masteridProp != null && (factorValue != null && !factorValue.toString().isEmpty())) {
                        if (!this.checkAssValue(factorValue.toString())) {
                            this.writeAssErrorReport(itemComp.getGetItemHandle(), ResManager.loadKDString("第%1$d行分录说明性维度“%2$s”取值表达式“%3$s”的取值结果“%4$s”发生类型转换错误。", "LoadAssItems_19", "fi-ai-mservice", new Object[0]), vchEntrySeq, asstacttype.getName(), factorValue);
                            voucherEntryRow = null;
                        } else {
                            Map<Object, Object> itemSet = assItemMaps.computeIfAbsent(baseEntityKey, (key) -> {
                                return new HashMap(8);
                            });
                            itemSet.put(factorValue, (Object)null);
                        }
                    }
                }
            }

            // 二、现金流量项目取值处理
            long maincfitemid = tplEntryCompiler.getCashflowGetHandle().GetVchFldValue(fldProperties, sourceRow, extRow);
            // Same cash-flow gate as in the 6016 builder: non-zero main item and no cash-flow
            // removal on the book.
            if (maincfitemid != 0L && !this.taskContext.getBookInfo().isNeed_del_cashFlowItem()) {
                MainAsstGetHandle mainAsstGetHandle = tplEntryCompiler.getMainAsstGetHandle();
                Map<String, CashFlowItemCompiler> acctItemCompilersM = mainAsstGetHandle.getAcctItemCompilers();
                Iterator cashFlowIterator = acctItemCompilersM.entrySet().iterator();

                while (cashFlowIterator.hasNext()) {
                    Entry<String, CashFlowItemCompiler> itemEntrySet = (Entry) cashFlowIterator.next();
                    String cashFlowItemKey = itemEntrySet.getKey();
                    CashFlowItemCompiler cashFlowItemComp = itemEntrySet.getValue();
                    AsstactType asstacttype = BaseDataLoader.loadAsstactType(this.taskContext.getBuildVchContext(), cashFlowItemKey, () -> {
                        return String.format(ResManager.loadKDString("第%1$d行ID为“%2$s”的主表核算维度不存在，请检查现金流量或主表核算维度是否存在修改。", "LoadAssItems_12", "fi-ai-mservice", new Object[0]), vchEntrySeq, cashFlowItemKey);
                    });
                    String baseEntityKey = asstacttype.getValuesourceID();
                    DynamicProperty masteridProp = null;
                    if (baseEntityKey == null && AssistantTypeEnum.isBasicOrAssist(asstacttype.getValueType())) {
                        this.WriteReportDetail(VoucherCheckItem.AcctItem, VoucherErrLevel.Warning, String.format(ResManager.loadKDString("第%1$d行主表核算维度“%2$s”不存在或者其值来源不存在，请检查凭证模板配置的主表核算维度及其值来源是否已被删除。", "LoadAssItems_13", "fi-ai-mservice", new Object[0]), vchEntrySeq, asstacttype.getName()));
                    } else {
                        if (baseEntityKey != null) {
                            MainEntityType entityType = this.taskContext.getBaseDateEntityTypeCache().computeIfAbsent(baseEntityKey, EntityMetadataCache::getDataEntityType);
                            masteridProp = (DynamicProperty) ThreadCache.get(baseEntityKey + "masteridProperty", () -> {
                                return entityType.getProperty("masterid");
                            });
                        }

                        factorValue = cashFlowItemComp.getGetItemHandle().GetVchFldValue(fldProperties, sourceRow, extRow);
                        if (masteridProp != null && (factorValue != null && !factorValue.toString().isEmpty())) {
                            if (!this.checkAssValue(factorValue.toString())) {
                                this.writeAssErrorReport(cashFlowItemComp.getGetItemHandle(), ResManager.loadKDString("第%1$d行分录主表核算维度“%2$s”取值表达式“%3$s”的取值结果“%4$s”发生类型转换错误。", "LoadAssItems_14", "fi-ai-mservice", new Object[0]), vchEntrySeq, asstacttype.getName(), factorValue);
                                voucherEntryRow = null;
                            } else {
                                Map<Object, Object> itemSet = assItemMaps.computeIfAbsent(baseEntityKey, (key) -> {
                                    return new HashMap(8);
                                });
                                itemSet.put(factorValue, null);
                            }
                        }
                    }
                }
            }

            // 三、公共维度取值处理
            ComAssistHandle comAssHandle = tplEntryCompiler.getComAssistHandle();
            // Common dimensions: a DynamicObject result is reduced to its primary key first, and
            // that key object is what gets stored.
            Map<CommonAssistItem, ComAssistCompiler> comAssistCompilers = comAssHandle.getComAssistCompilers();
            Iterator assistIterator = comAssistCompilers.entrySet().iterator();

            while (assistIterator.hasNext()) {
                Entry<CommonAssistItem, ComAssistCompiler> entrySet = (Entry) assistIterator.next();
                CommonAssistItem assistItem = entrySet.getKey();
                ComAssistCompiler compiler = entrySet.getValue();
                Object result = compiler.getGetItemHandle().GetVchFldValue(fldProperties, sourceRow, extRow);
                if (StringUtils.isNotBlank(result)) {
                    String baseEntityKey = assistItem.getValuesource().toString();
                    DynamicProperty masteridProp = null;
                    if (assistItem.getValuesourcetype().equals("2")) {
                        baseEntityKey = "bos_assistantdata_detail";
                    }

                    if (baseEntityKey != null) {
                        MainEntityType entityType = this.taskContext.getBaseDateEntityTypeCache().computeIfAbsent(baseEntityKey, EntityMetadataCache::getDataEntityType);
                        masteridProp = (DynamicProperty) ThreadCache.get(baseEntityKey + "masteridProperty", () -> {
                            return entityType.getProperty("masterid");
                        });
                        if (result instanceof DynamicObject) {
                            result = ((DynamicObject) result).getPkValue();
                        }

                        // Here the primary key's text decides emptiness and validity, instead of
                        // ICommonDataValueUtil as in the 6016 builder.
                        if (masteridProp != null && result != null && !result.toString().isEmpty()) {
                            if (!this.checkAssValue(result.toString())) {
                                this.writeAssErrorReport(compiler.getGetItemHandle(), ResManager.loadKDString("第%1$d行分录公共维度“%2$s”取值表达式“%3$s”的取值结果“%4$s”发生类型转换错误。", "LoadAssItems_15", "fi-ai-mservice", new Object[0]), vchEntrySeq, entityType.getDisplayName().toString(), result);
                                voucherEntryRow = null;
                            } else {
                                Map<Object, Object> itemSet = assItemMaps.computeIfAbsent(baseEntityKey, (key) -> {
                                    return new HashMap(8);
                                });
                                itemSet.put(result, null);
                            }
                        }
                    }
                }
            }

            // 四、业务信息维度取值处理
            DapConfig dapConfig = this.taskContext.getDapConfig();
            boolean delaybuildevent = dapConfig != null && dapConfig.isDelaybuildevent();
            // Business-dimension gate identical to the 6016 builder.
            if (this.taskContext.getTemplate().isBuildbizvoucher() && this.taskContext.isEnableBizVoucherByOrg() && (!delaybuildevent || this.taskContext.isBuildBizvoucherFromMidle())) {
                BizAssistGetHandle bizAssGetHandle = tplEntryCompiler.getBizAssistGetHandle();
                Map<String, AcctItemCompiler> asstItemCompilers = bizAssGetHandle.getAcctItemCompilers();
                assistIterator = asstItemCompilers.entrySet().iterator();

                while (assistIterator.hasNext()) {
                    Entry<String, AcctItemCompiler> itemEntrySet = (Entry) assistIterator.next();
                    String itemKey = itemEntrySet.getKey();
                    itemComp = itemEntrySet.getValue();
                    Collection<IVariableMode> vars = itemComp.getSelectedFields().values();
                    boolean isNeedGetValue = this.getIsNeedGetValue(vars, tplEntryCompiler.getSelectedSourceEntity().getName());
                    if (isNeedGetValue) {
                        AsstactType asstacttype = BaseDataLoader.loadBizAsstactType(this.taskContext.getBuildVchContext(), Long.valueOf(itemKey));
                        String baseEntityKey = asstacttype.getValuesourceID();
                        Long assistantTypeID = asstacttype.getAssistanttypeID();
                        baseEntityKey = baseEntityKey == null ? (assistantTypeID != null && assistantTypeID != 0L ? "bos_assistantdata_detail" : null) : baseEntityKey;
                        DynamicProperty masteridProp = null;
                        if (baseEntityKey == null && AssistantTypeEnum.isBasicOrAssist(asstacttype.getValueType())) {
                            this.WriteReportDetail(VoucherCheckItem.AcctItem, VoucherErrLevel.Warning, String.format(ResManager.loadKDString("第%1$d行业务维度“%2$s”不存在或者其值来源不存在，请检查业务信息取值配置的业务维度及其值来源是否已被删除。", "LoadAssItems_16", "fi-ai-mservice", new Object[0]), vchEntrySeq, asstacttype.getName()));
                        } else {
                            if (baseEntityKey != null) {
                                MainEntityType entityType = this.taskContext.getBaseDateEntityTypeCache().computeIfAbsent(baseEntityKey, (key) -> {
                                    return EntityMetadataCache.getDataEntityType(key);
                                });
                                masteridProp = (DynamicProperty) ThreadCache.get(baseEntityKey + "masteridProperty", () -> {
                                    return entityType.getProperty("masterid");
                                });
                            }

                            Object acctItem = itemComp.getGetItemHandle().GetVchFldValue(fldProperties, sourceRow, extRow);
                            String valueType = itemComp.getValueType();
                            if ("1".equals(valueType)) {
                                ;
                            }

                            // A value that passes the check is stored as returned by the handle,
                            // not as a parsed long.
                            if (masteridProp != null && acctItem != null && !acctItem.toString().isEmpty()) {
                                if (!checkAssValue(acctItem.toString())) {
                                    this.writeAssErrorReport(itemComp.getGetItemHandle(), ResManager.loadKDString("第%1$d行分录业务维度“%2$s”取值表达式“%3$s”的取值结果“%4$s”发生类型转换错误。", "LoadAssItems_17", "fi-ai-mservice", new Object[0]), vchEntrySeq, asstacttype.getName(), acctItem);
                                    voucherEntryRow = null;
                                } else {
                                    Map<Object, Object> itemSet = assItemMaps.computeIfAbsent(baseEntityKey, (key) -> {
                                        return new HashMap(8);
                                    });
                                    itemSet.put(acctItem, null);
                                }
                            }
                        }
                    }
                }
            }

            // Null after any failed check in this row; otherwise the entry created at the start.
            return voucherEntryRow;
        }
    }

    /**
     * Decides whether a business dimension must be evaluated for the given amount entity, using
     * flags precomputed in the task context. Only SourceBillFieldMode variables are checked. The
     * first false returns false, and no such variable or all true gives true.
     */
    private boolean getIsNeedGetValue(Collection<IVariableMode> vars, String amountEntity) {
        boolean result = true;
        Map<String, Boolean> isNeedGetValueByBizasst = this.taskContext.getIsNeedGetValueByBizasst();
        Iterator varIterator = vars.iterator();

        String key;
        while (varIterator.hasNext()) {
            IVariableMode var = (IVariableMode) varIterator.next();
            if (var instanceof SourceBillFieldMode) {
                key = amountEntity + "-" + ((EntityType) ((SourceBillFieldMode) var).getSourceField().getParent()).getExtendName() + "-" + ((SourceBillFieldMode) var).getFullPropName();
                // The key joins the amount entity, the extended name of the field's parent entity
                // type and the full property name with "-", e.g. A, B and f.g give "A-B-f.g". The
                // Boolean is unboxed, so each such key must be present in the map.
                result = isNeedGetValueByBizasst.get(key);
                if (!result) {
                    return result;
                }
            }
        }

        return result;
    }

    /**
     * Accepts exactly the strings Long.parseLong reads: an optional sign and decimal digits within
     * the long range, so "9223372036854775808" fails. On failure it logs the exception and raises
     * both skip flags.
     */
    private boolean checkAssValue(String assVal) {
        try {
            Long.parseLong(assVal);
        } catch (NumberFormatException e) {
            this.WriteErrorLog(e);
            this.billResult.setSkipBuildBizVch(true);
            this.taskResult.setSkipNextAction(true);
            return false;
        }

        return true;
    }

    /**
     * Reports a conversion error as an Error-level AcctItem detail. The expression shown is the
     * formula for formula handles, the property name for source-field handles, and the handle's
     * description otherwise.
     */
    private void writeAssErrorReport(IGetValueHandle handle, String errMsg, int seq, String assMsg, Object value) {
        String expression;
        if (handle instanceof FormulaGetHandle) {
            expression = ((FormulaGetHandle) handle).getFormula();
        } else if (handle instanceof SourceFieldGetHandle) {
            expression = ((SourceFieldGetHandle) handle).getPropName();
        } else {
            expression = handle.getDescription();
        }
        // Raising the bill flag makes DoOneVchEntry return false once this row's entry comes back
        // null, which ends DoAction's walk for the bill.
        this.billResult.setSkipBuildBizVch(true);
        this.taskResult.setSkipNextAction(true);

        this.WriteReportDetail(VoucherCheckItem.AcctItem, VoucherErrLevel.Error, String.format(errMsg, seq, assMsg, expression, value));
    }
}
