/*
 * Save operation plugin for fah_evt_gen_rule records. It registers EventRuleSaveValidator and sets
 * status to C before the transaction. When a saved rule with ischange set comes in, it builds a
 * change-history entry and a backup at transaction begin by diffing the incoming entity against
 * the stored one. At transaction end it deletes fah_evt_acctline rows whose event line id is no
 * longer among the rule's lines, then saves the history pair. After the transaction it evicts each
 * saved rule from the config cache. The two DTO fields carry state from the begin step to the end
 * step of the same operation.
 */
package kd.fi.v2.fah.event.opplugin;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.ICollectionProperty;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.plugin.args.AfterOperationArgs;
import kd.bos.entity.plugin.args.BeforeOperationArgs;
import kd.bos.entity.plugin.args.BeginOperationTransactionArgs;
import kd.bos.entity.plugin.args.EndOperationTransactionArgs;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.metadata.dao.MetaCategory;
import kd.bos.metadata.dao.MetadataDao;
import kd.bos.metadata.form.ControlAp;
import kd.bos.metadata.form.FormMetadata;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.servicehelper.user.UserServiceHelper;
import kd.fi.v2.fah.cache.cacheservice.EventRuleModelCfgCacheService;
import kd.fi.v2.fah.cache.cacheservice.FAHBusinessDataCacheMgr;
import kd.fi.v2.fah.constant.enums.revisionlog.ChangeRuleType;
import kd.fi.v2.fah.constant.enums.revisionlog.ChangeType;
import kd.fi.v2.fah.dao.config.rulechange.RuleChangeHisDaoImpl;
import kd.fi.v2.fah.models.event.eventrule.EventRuleModelCfg;
import kd.fi.v2.fah.models.rulechange.RuleBackupHistoryDTO;
import kd.fi.v2.fah.models.rulechange.RuleChangeField;
import kd.fi.v2.fah.models.rulechange.RuleChangeHistoryDTO;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.validate.EventRuleSaveValidator;

/***
 *@description Event rule save op
 */
public class EventRuleSaveOp extends AbstractOperationServicePlugIn {

    private static final Log logger = LogFactory.getLog(EventRuleSaveOp.class);
    /**
     * Set only by updateRuleChangeDTO during beginOperationTransaction and read in
     * endOperationTransaction. While either field is null, the history save is skipped.
     */
    private RuleChangeHistoryDTO ruleChangeHistoryDTO;
    private RuleBackupHistoryDTO ruleBackupHistoryDTO;

    @Override
    public void onAddValidators(AddValidatorsEventArgs e) {
        e.getValidators().add(new EventRuleSaveValidator());
    }

    @Override
    public void beforeExecuteOperationTransaction(BeforeOperationArgs e) {
        super.beforeExecuteOperationTransaction(e);
        DynamicObject[] entities = e.getDataEntities();
        // Every entity in the batch gets status C before the save, whatever value it arrived with.
        for (DynamicObject entity : entities) {
            entity.set("status", "C");
        }
    }

    /**
     * 刷新缓存
     *
     * @param e
     */
    @Override
    public void afterExecuteOperationTransaction(AfterOperationArgs e) {
        // Evicts each saved entity's cached rule config after the save, so the next read loads the
        // saved version.
        super.afterExecuteOperationTransaction(e);
        EventRuleModelCfgCacheService cacheService = FAHBusinessDataCacheMgr.getInstance().getEventRuleModelCfgCacheService();
        for (DynamicObject entity : e.getDataEntities()) {
            cacheService.removeFromCache(entity.getLong("id"));
        }
    }

    /**
     *  删除无用的数据
     * @param e
     */
    @Override
    public void endOperationTransaction(EndOperationTransactionArgs e) {
        super.endOperationTransaction(e);
        DynamicObject[] dataEntities = e.getDataEntities();
        for (DynamicObject dataEntity : dataEntities) {
            long evtId = dataEntity.getLong("id");
            // An id of 0 means the entity has no primary key, so there are no stored account lines
            // to prune.
            if (evtId != 0){
                DynamicObjectCollection evtRuleLines = dataEntity.getDynamicObjectCollection("evtrule_line");
                Set<Long> evtLineIds = evtRuleLines.stream().map(line -> line.getLong("id")).collect(Collectors.toSet());
                QFilter qFilter = new QFilter("acctrule.eventrule.id", "=", evtId).and(new QFilter("eventlineruleid", "not in", evtLineIds));
                int count = DeleteServiceHelper.delete("fah_evt_acctline", new QFilter[]{qFilter});
                if (count > 0){
                    logger.info("EventRuleSaveOp: Data of fah_evt_acctline have been deleted, count:{}", count);
                }
            }
        }

        // Both DTOs are set only when beginOperationTransaction took the change-tracking path, so
        // the history is written in the same transaction as the rule.
        if (ruleBackupHistoryDTO != null && ruleChangeHistoryDTO != null){
            RuleChangeHisDaoImpl.save(ruleChangeHistoryDTO,ruleBackupHistoryDTO);
        }
    }

    @Override
    public void beginOperationTransaction(BeginOperationTransactionArgs e) {
        super.beginOperationTransaction(e);
        // Only the first entity in the batch is checked for change tracking; other entities in a
        // multi-entity save get no history.
        DynamicObject entity = e.getDataEntities()[0];
        Long ruleId = (Long)entity.getPkValue();
        // Tracking needs a saved id, the ischange flag, and a stored fah_evt_gen_rule row to diff
        // against. A new rule has id 0 and is skipped. The id test comes first, so a zero id never
        // reaches the query.
        if (ruleId.longValue() != 0  && entity.getBoolean("ischange") && QueryServiceHelper.exists("fah_evt_gen_rule", ruleId)){
            updateRuleChangeDTO(entity);
        }
    }

    /**
     * Fills both DTO fields. The history entry either continues the rule's latest change with
     * incremented sequence numbers or starts a new EDIT entry. The backup holds the field-level
     * before and after values plus a JSON snapshot of the rule config.
     */
    private void updateRuleChangeDTO(DynamicObject dataEntity) {
        Long ruleId = (Long)dataEntity.getPkValue();
        // Asks for the rule's latest change record; an empty result means the rule has no history
        // yet.
        List<RuleChangeHistoryDTO> result = RuleChangeHisDaoImpl.getRuleLastChange(ChangeRuleType.FAH_EVT_GEN_RULE, ruleId, 1);
        if (result.isEmpty()){
            ruleChangeHistoryDTO = new RuleChangeHistoryDTO(UserServiceHelper.getCurrentUserId(), new Date(), ChangeType.EDIT, ChangeRuleType.FAH_EVT_GEN_RULE, ruleId);
        }else{
            ruleChangeHistoryDTO = result.get(0);
            // Reuses the latest record as the base, so seqNo 4 becomes 5. Its id is cleared below,
            // so the entry keeps no id from the earlier record.
            ruleChangeHistoryDTO.setSeqNo(ruleChangeHistoryDTO.getSeqNo() + 1);
            ruleChangeHistoryDTO.setModifyTime(new Date());
            ruleChangeHistoryDTO.setModifyUserId(UserServiceHelper.getCurrentUserId());
        }
        // The backup sequence number continues from the last record, so 2 becomes 3. A newly built
        // DTO starts from whatever its constructor set.
        int ruleBackUpSeqNo = ruleChangeHistoryDTO.getRuleBackupSeqNo() + 1;
        ruleChangeHistoryDTO.setRuleBackupSeqNo(ruleBackUpSeqNo);
        ruleChangeHistoryDTO.setId(null);

        ruleBackupHistoryDTO = new RuleBackupHistoryDTO(ChangeType.EDIT,ChangeRuleType.FAH_EVT_GEN_RULE,ruleId);
        // Gives the backup the same sequence number as the history entry, which links the pair.
        ruleBackupHistoryDTO.setRuleBackupSeqNo(ruleBackUpSeqNo);
        Map<String,RuleChangeField> ruleChangeFields = ruleBackupHistoryDTO.getRuleChangeFields();

        // Loads the stored rule to supply the before-values for every comparison below.
        DynamicObject hisData = BusinessDataServiceHelper.loadSingle("fah_evt_gen_rule", new QFilter[]{new QFilter("id", "=", ruleId)});
        // items转换成 itemKey -> items
        Map<String, ControlAp<?>> items = getItemsMap();
        FormMetadata metadata = (FormMetadata) MetadataDao.readRuntimeMeta(MetadataDao.getIdByNumber("fah_evt_gen_rule", MetaCategory.Form), MetaCategory.Form);
        String splice = ResManager.loadKDString("下", "EventRuleSaveOp_3", "fi-ai-opplugin");
        String nullMsg = ResManager.loadKDString("<空>", "EventRuleSaveOp_1", "fi-ai-opplugin");
        // Only properties the framework marks as business-changed become header-level entries, and
        // each is keyed by its field number.
        dataEntity.getDataEntityState().getBizChangedProperties().forEach(prop -> {
            String number = prop.getName();
            // Keeps only the text before the first underscore, so a property named xyz_id maps to
            // the control key xyz.
            number = number.split("_")[0];
            // Status is forced by this plugin and ischange is the tracking flag itself, so neither
            // is logged as a change.
            if ("status".equals(number) || "ischange".equals(number))
                return;
            ControlAp<?> controlAp = items.get(number);
            // Changed properties with no matching form control are skipped.
            if (controlAp != null){
                ControlAp<?> parentControlAp = metadata.getItem(controlAp.getParentId());
                String name;
                // A control with no parent, or one placed directly on the form, is named on its
                // own. Otherwise the parent's name comes first, joined by the localized connector.
                if (parentControlAp == null || "fah_evt_gen_rule".equals(parentControlAp.getKey())){
                    name = "[" + controlAp.getName().toString() +"]";
                }else {
                    name = "["+ parentControlAp.getName() +"]" + splice +"[" + controlAp.getName().toString() + "]";
                }
                RuleChangeField ruleChangeField = new RuleChangeField(name, false);
                ruleChangeField.setNumber(number);
                // An empty value on either side is shown as the localized empty marker instead of
                // a blank.
                if (StringUtils.isEmpty(hisData.get(prop))){
                    ruleChangeField.setBeforeValue(nullMsg);
                }else {
                    ruleChangeField.setBeforeValue(String.valueOf(hisData.get(prop)));
                }
                if (StringUtils.isEmpty(dataEntity.get(prop))){
                    ruleChangeField.setAfterValue(nullMsg);
                }else {
                    ruleChangeField.setAfterValue(String.valueOf(dataEntity.get(prop)));
                }
                // todo 变更类型
                ruleChangeField.setChangeType(ChangeType.EDIT);
                // Entries are keyed by number, so a later property that reduces to the same number
                // replaces the earlier one.
                ruleChangeFields.put(number, ruleChangeField);
            }
        });

        String preFixName = "";

        // Only these entry fields are diffed. Matching is by property name, so both the plain and
        // the _id forms are listed.
        Set<String> compareFields = new HashSet<>();
        compareFields.add("entry_linetype");
        compareFields.add("entry_linetype_id");
        compareFields.add("entry_enable");
        compareFields.add("entry_amount");
        compareFields.add("entry_amount_id");
        compareFields.add("entry_currency");
        compareFields.add("entry_currency_id");
        compareFields.add("bizdim");
        compareFields.add("bizdim_id");
        compareFields.add("relation");

        // Walks the rule's collection properties and diffs only those that are entries.
        for (ICollectionProperty property : dataEntity.getDataEntityType().getProperties().getCollectionProperties(false)) {
            if (property instanceof EntryProp){
                String key = property.getName();
                // Only evtrule_line and dimextract get a caption from a form control. Any other
                // entry keeps the previous iteration's preFixName, or the empty string if none
                // came before.
                if ("evtrule_line".equals(key)){
                    preFixName =  String.valueOf(items.get("advconap").getName());
                } else if ("dimextract".equals(key)){
                    preFixName = String.valueOf(items.get("advconap1").getName());
                }
                DynamicObjectCollection entrys = dataEntity.getDynamicObjectCollection(property);
                DynamicObjectCollection hisEntrys = hisData.getDynamicObjectCollection(property);
                compairEntryValue(entrys,hisEntrys,ruleChangeFields,preFixName,compareFields);
            }
        }

        // 放入快照数据到ruleBackupHistoryDTO中
        EventRuleModelCfgCacheService cacheService = FAHBusinessDataCacheMgr.getInstance().getEventRuleModelCfgCacheService();
        // Takes the config from reloadFromResource and serializes it with fastjson as the backup
        // snapshot.
        EventRuleModelCfg eventRuleModelCfg = cacheService.reloadFromResource(ruleId);
        ruleBackupHistoryDTO.setChangeBackup(JSON.toJSONString(eventRuleModelCfg));

    }

    /**
     * Diffs two versions of one entry collection by row id. Rows found only in the old set become
     * DEL groups. Rows in both become EDIT groups that hold only the differing fields. Rows found
     * only in the new set become ADD groups. Each group is a parent RuleChangeField named by
     * prefix and row seq, with one child per compared field. Groups are keyed by entry type name
     * plus seq plus del, edit or add, so an edited row 3 of type T gets the key T3edit.
     */
    private void compairEntryValue(DynamicObjectCollection entrys, DynamicObjectCollection hisEntrys,
                                   Map<String,RuleChangeField> revisionFields, String preFixName, Set<String> compareFields){
        String splice = ResManager.loadKDString("下", "EventRuleSaveOp_3", "fi-ai-opplugin");
        String nullMsg = ResManager.loadKDString("<空>", "EventRuleSaveOp_1", "fi-ai-opplugin");
        DataEntityPropertyCollection properties = entrys.getDynamicObjectType().getProperties();
        // 放入新值
        Map<Long, DynamicObject> newEntrysMap = new LinkedHashMap<>();
        for (DynamicObject entry : entrys) {
            newEntrysMap.put(entry.getLong("id"), entry);
        }
        for (DynamicObject hisEntry : hisEntrys) {
            Long id = hisEntry.getLong("id");
            DynamicObject newEntry = newEntrysMap.get(id);
            // 新值不包含旧环境值，需要删除
            if (newEntry == null){
                int seq = hisEntry.getInt("seq");
                RuleChangeField entryField = new RuleChangeField("[" + preFixName + "]" + splice +
                        String.format(ResManager.loadKDString("第%s行", "EventRuleSaveOp_2", "fi-ai-opplugin"), seq), true);
                // todo 变更类型
                entryField.setChangeType(ChangeType.DEL);
                for (IDataEntityProperty property : properties) {
                    if (!compareFields.contains(property.getName()))
                        continue;
                    String fieldName = null != property.getDisplayName() ? property.getDisplayName().toString() : property.getName();
                    String name = "[" + preFixName + "]" + splice + String.format(ResManager.loadKDString("第%s行", "EventRuleSaveOp_2", "fi-ai-opplugin"), seq) + "[" + fieldName + "]";
                    RuleChangeField ruleChangeField = new RuleChangeField(name, false);
                    // A deleted field always shows the empty marker as its after-value.
                    ruleChangeField.setAfterValue(nullMsg);
                    if (property instanceof BasedataProp) {
                        if (null != hisEntry.getDynamicObject(property)) {
                            // Base data fields are shown by their name, not their id.
                            ruleChangeField.setBeforeValue(hisEntry.getDynamicObject(property).getString("name"));
                        } else {
                            ruleChangeField.setBeforeValue(nullMsg);
                        }
                    } else {
                        // Plain before-values are taken as strings directly, without the
                        // empty-marker substitution used on the edit path.
                        ruleChangeField.setBeforeValue(hisEntry.getString(property));
                    }
                    ruleChangeField.setChangeType(ChangeType.DEL);
                    entryField.addField(ruleChangeField);
                }
                // The group is recorded even if it has no compared children, so every deleted row
                // appears in the log.
                revisionFields.put(entrys.getDynamicObjectType().getName() + seq + "del", entryField);
            } else { // 新值也包含旧值，比对变更
                newEntrysMap.remove(id);
                // Uses the new row's seq, so a moved row is reported at its new position.
                int seq = newEntry.getInt("seq");
                RuleChangeField entryField = new RuleChangeField("[" + preFixName + "]" + splice +
                        String.format(ResManager.loadKDString("第%s行", "EventRuleSaveOp_2", "fi-ai-opplugin"), seq), true);
                // todo 变更类型
                entryField.setChangeType(ChangeType.EDIT);
                for (IDataEntityProperty property : properties) {
                    if (!compareFields.contains(property.getName()))
                        continue;

                    String fieldName = null != property.getDisplayName() ? property.getDisplayName().toString() : property.getName();
                    String name = "[" + preFixName + "]" + splice + String.format(ResManager.loadKDString("第%s行", "EventRuleSaveOp_2", "fi-ai-opplugin"), seq) + "[" + fieldName + "]";
                    RuleChangeField ruleChangeField = new RuleChangeField(name, false);
                    ruleChangeField.setChangeType(ChangeType.EDIT);
                    String afterValue, beforeValue;
                    if (property instanceof BasedataProp) {
                        if (StringUtils.isEmpty(newEntry.get(property))){
                            afterValue = nullMsg;
                        }else {
                            afterValue = ((DynamicObject)newEntry.get(property)).getString("name");
                        }
                        if (StringUtils.isEmpty(hisEntry.get(property))){
                            beforeValue = nullMsg;
                        }else {
                            beforeValue = ((DynamicObject)hisEntry.get(property)).getString("name");
                        }
                    } else {
                        if (StringUtils.isEmpty(newEntry.get(property))) {
                            afterValue = nullMsg;
                        } else {
                            afterValue = newEntry.getString(property);
                        }
                        if (StringUtils.isEmpty(hisEntry.get(property))) {
                            beforeValue = nullMsg;
                        } else {
                            beforeValue = hisEntry.getString(property);
                        }
                    }
                    // Fields whose shown values match are dropped. For example, empty on both
                    // sides gives the marker on each side, so no child is added.
                    if (StringUtils.isEquals(afterValue,beforeValue))
                        continue;
                    ruleChangeField.setAfterValue(afterValue);
                    ruleChangeField.setBeforeValue(beforeValue);
                    entryField.addField(ruleChangeField);
                }
                // An edited row is recorded only when at least one compared field differs.
                if (!entryField.getSonRevisionFields().isEmpty()){
                    revisionFields.put(entrys.getDynamicObjectType().getName() + seq + "edit", entryField);
                }
            }
        }
        // 原来没有，新增的行
        if (!newEntrysMap.isEmpty()){
            for (DynamicObject addEntry : newEntrysMap.values()) {
                int seq = addEntry.getInt("seq");
                RuleChangeField entryField = new RuleChangeField("[" + preFixName + "]" + splice +
                        String.format(ResManager.loadKDString("第%s行", "EventRuleSaveOp_2", "fi-ai-opplugin"), seq), true);
                // todo 变更类型
                entryField.setChangeType(ChangeType.ADD);
                for (IDataEntityProperty property : properties) {
                    if (!compareFields.contains(property.getName()))
                        continue;
                    String fieldName = null != property.getDisplayName() ? property.getDisplayName().toString() : property.getName();
                    String name = "[" + preFixName + "]" + splice + String.format(ResManager.loadKDString("第%s行", "EventRuleSaveOp_2", "fi-ai-opplugin"), seq) + "[" + fieldName + "]";
                    RuleChangeField ruleChangeField = new RuleChangeField(name, false);
                    ruleChangeField.setBeforeValue(nullMsg);
                    if (property instanceof BasedataProp) {
                        if (null != addEntry.getDynamicObject(property)) {
                            ruleChangeField.setAfterValue(addEntry.getDynamicObject(property).getString("name"));
                        } else {
                            ruleChangeField.setAfterValue(nullMsg);
                        }
                    } else {
                        // Unlike the edit path, an empty plain value is not replaced by the marker
                        // here.
                        ruleChangeField.setAfterValue(addEntry.getString(property));
                    }
                    ruleChangeField.setChangeType(ChangeType.ADD);
                    entryField.addField(ruleChangeField);
                }
                revisionFields.put(entrys.getDynamicObjectType().getName() + seq + "add", entryField);
            }

        }

    }

    /**
     * Indexes the form's controls by key so they can be looked up by field number and by the
     * advconap and advconap1 captions. When two controls share a key, the last one wins. It reads
     * the same runtime metadata that updateRuleChangeDTO also reads on its own.
     */
    private Map<String,ControlAp<?>> getItemsMap(){
        FormMetadata metadata = (FormMetadata) MetadataDao.readRuntimeMeta(MetadataDao.getIdByNumber("fah_evt_gen_rule", MetaCategory.Form), MetaCategory.Form);
        Map<String, ControlAp<?>> items = new HashMap<>(50);
        metadata.getItems().forEach((item)->{
            ControlAp previous = items.put(item.getKey(), item);
        });
        return items;
    }
}
