/*
 * Persists and reloads accounting rule configurations: a rule head plus its account-purpose
 * groups, each group's public info row and its account lines, and the extract-field value sets
 * they point to. save wraps saveNewAcctRuleCfg in a distributed lock keyed by rule number and a
 * transaction, then upserts the head and syncs each child table against the config. loadFromDBById
 * rebuilds the same tree, loading groups first so that public info and lines can be attached to
 * them, and renumbering lines by their event rule position. The class also lists extension field
 * definitions with data types taken from voucher fields, and bulk-updates rule status by id.
 */
package kd.fi.v2.fah.dao.event;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.dlock.DLock;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.bos.servicehelper.user.UserServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.ExtendsFieldData;
import kd.fi.v2.fah.models.event.acctrule.AcctInfo;
import kd.fi.v2.fah.models.event.acctrule.AcctPurposeCollection;
import kd.fi.v2.fah.models.event.acctrule.AcctRuleCfg;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.utils.ExtractFieldUtils;
import kd.fi.v2.fah.utils.ICommonDataValueUtil;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.serialize.FastJsonUtils;

/**
 * Stateless helper: every method is static and shares no state beyond the logger, so calls need no
 * instance and no setup order.
 */
public class FahAcctRuleDaoImpl {
    private static final Log logger = LogFactory.getLog(FahAcctRuleDaoImpl.class);

    /**
     * Entry point for saving one rule; returns the rule's id. The lock key uses the rule number,
     * so two saves of the same number cannot overlap, while saves of different numbers run in
     * parallel.
     */
    public static long save(AcctRuleCfg acctRuleCfg) {
        String lockKey = "lockKey$AcctRule$" + acctRuleCfg.getNumber();
        try (DLock lock = DLock.create(lockKey).fastMode()) {
            // When another holder has the lock, tryLock returns false and the save is refused with
            // a business exception; nothing has been written at this point.
            if (!lock.tryLock()) {
                throw new KDBizException(ResManager.loadKDString("“分布式事务锁”加锁失败。", "FahAcctRuleDao_0", "fi-ai-common", new Object[0]));
            }
            // TX.required joins a surrounding transaction if one exists; otherwise it opens one,
            // so the head and all child writes commit or roll back together.
            try (TXHandle handle = TX.required("FahAcctRuleDao.save")) {
                try {
                    return saveNewAcctRuleCfg(acctRuleCfg);
                } catch (Exception e) {
                    handle.markRollback();
                    throw e;
                }
            }
        }
    }

    /**
     * Upserts the head, then syncs the three child tables by id: rows whose ids appear in the
     * config are loaded and overwritten, unknown ids get new records, and stored rows missing from
     * the config are deleted. It takes no lock and opens no transaction of its own, so direct
     * callers must supply both. The config must already carry ids for the head, groups and rows,
     * because those ids are written onto the records.
     */
    public static long saveNewAcctRuleCfg(AcctRuleCfg acctRuleCfg) {
        Long id = acctRuleCfg.getId();
        Date now = new Date();
        DynamicObject head;
        // Creator, create time and initial status "A" are set only for a new head, so an edit
        // keeps the original creator and status and refreshes only modifier and modify time.
        if (QueryServiceHelper.exists("fah_acctrule", id)) {
            head = BusinessDataServiceHelper.loadSingle(id, "fah_acctrule");
        } else {
            head = BusinessDataServiceHelper.newDynamicObject("fah_acctrule");
            head.set("creator", UserServiceHelper.getCurrentUserId());
            head.set("createtime", now);
            head.set("status", "A");
        }

        // The config's id is written even on a new record, so the head is stored under the id the
        // child rows below reference through acctrule.
        head.set("id", id);
        // The config holds the name as a multi-language JSON string; loadFromDBById turns the
        // stored value back into the same form.
        OrmLocaleValue multiLangName = FastJsonUtils.parseOrmLocaleValue(acctRuleCfg.getMultiLangName());
        head.set("name", multiLangName);
        head.set("number", acctRuleCfg.getNumber());
        head.set("eventrule", acctRuleCfg.getEventRuleId());
        head.set("modifier", UserServiceHelper.getCurrentUserId());
        head.set("modifytime", now);
        // An empty enable flag is stored as "1".
        head.set("enable", StringUtils.isEmpty(acctRuleCfg.getEnable()) ? "1" : acctRuleCfg.getEnable());
        // The head is saved before any child row that refers to it by id.
        SaveServiceHelper.save(new DynamicObject[]{head});
        List<DynamicObject> acctGroupSaveList = new LinkedList<>();
        List<DynamicObject> acctPubInfoSaveList = new LinkedList<>();
        List<DynamicObject> acctLineSaveList = new LinkedList<>();
        // Only ids are fetched here; full records are loaded later, one at a time, for rows that
        // survive.
        DynamicObjectCollection acctGroupCoolection = QueryServiceHelper.query("fah_evt_acctgroup", "id", (new QFilter("acctrule", "=", id)).toArray());
        DynamicObjectCollection acctPubInfoCoolection = QueryServiceHelper.query("fah_evt_acctpublicinfo", "id", (new QFilter("acctrule", "=", id)).toArray());
        DynamicObjectCollection acctLineCoolection = QueryServiceHelper.query("fah_evt_acctline", "id", (new QFilter("acctrule", "=", id)).toArray());
        // ids left in these sets after the loop no longer exist in the config and are deleted
        Set<Long> acctPurposeneedDelIdSet = new HashSet<>(4);
        acctGroupCoolection.stream().forEach((o) -> {
            acctPurposeneedDelIdSet.add(o.getLong("id"));
        });
        Set<Long> acctPubInfoneedDelIdSet = new HashSet<>(4);
        acctPubInfoCoolection.stream().forEach((o) -> {
            acctPubInfoneedDelIdSet.add(o.getLong("id"));
        });
        Set<Long> acctLineneedDelIdSet = new HashSet<>(4);
        acctLineCoolection.stream().forEach((o) -> {
            acctLineneedDelIdSet.add(o.getLong("id"));
        });
        // Walks the config's groups; each group yields one group record and, through its values,
        // any public info row and account lines.
        Iterator collectionIterator = acctRuleCfg.getCollections().iterator();

        while (collectionIterator.hasNext()) {
            AcctPurposeCollection acctPurpose = (AcctPurposeCollection) collectionIterator.next();
            Long acctPurposeId = acctPurpose.getId();
            DynamicObject acctPurposeDynamicObject;
            // Set.remove returns true only for an id already stored under this rule, which picks
            // update over insert and removes the id from the delete set. Example: stored groups
            // {10, 11} and config groups {10, 12}: 10 is loaded and updated, 12 is created, 11 is
            // left in the set and deleted below.
            if (acctPurposeneedDelIdSet.remove(acctPurposeId)) {
                acctPurposeDynamicObject = BusinessDataServiceHelper.loadSingle(acctPurposeId, "fah_evt_acctgroup");
            } else {
                acctPurposeDynamicObject = BusinessDataServiceHelper.newDynamicObject("fah_evt_acctgroup");
            }

            // Setting the id on new records too keeps it equal to the acctPurposeId that the
            // public info and line rows store as acctgroup.
            acctPurposeDynamicObject.set("id", acctPurposeId);
            acctPurposeDynamicObject.set("dseq", acctPurpose.getSeq());
            acctPurposeDynamicObject.set("acctrule", id);
            acctPurposeDynamicObject.set("acctpurpose", acctPurpose.getAcctPurposeId());
            acctGroupSaveList.add(acctPurposeDynamicObject);
            // A group with null values is still saved, with no public info or lines; any stored
            // rows for it stay in the delete sets and are removed.
            if (null != acctPurpose.getValues()) {
                for (AcctInfo acctInfo : acctPurpose.getValues()) {
                    Long acctInfoId = acctInfo.getId();
                    DynamicObject acctPubInfoDynamicObject;
                    // seq 0 is the public info row, all others are acct lines
                    if (0 == acctInfo.getSeq()) {
                        if (acctPubInfoneedDelIdSet.remove(acctInfoId)) {
                            acctPubInfoDynamicObject = BusinessDataServiceHelper.loadSingle(acctInfoId, "fah_evt_acctpublicinfo");
                        } else {
                            acctPubInfoDynamicObject = BusinessDataServiceHelper.newDynamicObject("fah_evt_acctpublicinfo");
                        }

                        // Links the row to its group by the group record id, which loadFromDBById
                        // reads back as acctgroup.id.
                        acctPubInfoDynamicObject.set("acctgroup", acctPurposeId);
                        acctPubInfoDynamicObject.set("acctorg", acctInfo.getAcctOrg());
                        acctPubInfoDynamicObject.set("acctbook", acctInfo.getAcctBook());
                        acctPubInfoDynamicObject.set("acctdate", acctInfo.getAcctDate());
                        acctPubInfoDynamicObject.set("acctperiod", acctInfo.getAcctPeriod());
                        acctPubInfoDynamicObject.set("vouchertype", acctInfo.getVoucherType());
                        // Creator, like the other public info fields, holds an id that
                        // loadFromDBById resolves into extract-field value set data.
                        acctPubInfoDynamicObject.set("creator", acctInfo.getCreator());
                        acctPubInfoDynamicObject.set("bizdate", acctInfo.getBizDate());
                        acctPubInfoDynamicObject.set("acctrule", id);
                        acctPubInfoDynamicObject.set("attachment", acctInfo.getAttachment());
                        acctPubInfoDynamicObject.set("groupmergerule", acctInfo.getGroupmergerule());
                        acctPubInfoDynamicObject.set("referenceinformation", acctInfo.getReferenceInformation());
                        // Public info uses getExtendField; account lines write getLineExtendField
                        // into their own extendfield column.
                        acctPubInfoDynamicObject.set("extendfield", acctInfo.getExtendField());
                        acctPubInfoSaveList.add(acctPubInfoDynamicObject);
                    } else {
                        if (acctLineneedDelIdSet.remove(acctInfoId)) {
                            acctPubInfoDynamicObject = BusinessDataServiceHelper.loadSingle(acctInfoId, "fah_evt_acctline");
                        } else {
                            acctPubInfoDynamicObject = BusinessDataServiceHelper.newDynamicObject("fah_evt_acctline");
                        }

                        acctPubInfoDynamicObject.set("acctgroup", acctPurposeId);
                        // The stored dseq is not what the config gets back on load: loadFromDBById
                        // replaces each line's seq with its position in the event rule.
                        acctPubInfoDynamicObject.set("dseq", acctInfo.getSeq());
                        acctPubInfoDynamicObject.set("eventlineruleid", acctInfo.getEventLineRuleId());
                        acctPubInfoDynamicObject.set("acctdirection", acctInfo.getAcctDirection());
                        acctPubInfoDynamicObject.set("amount", acctInfo.getAmount());
                        acctPubInfoDynamicObject.set("currency", acctInfo.getCurrency());
                        acctPubInfoDynamicObject.set("exchangerate", acctInfo.getExchangeRate());
                        acctPubInfoDynamicObject.set("account", acctInfo.getAccount());
                        acctPubInfoDynamicObject.set("assgrp", acctInfo.getAssGrp());
                        acctPubInfoDynamicObject.set("extendfield", acctInfo.getLineExtendField());
                        acctPubInfoDynamicObject.set("comassist", acctInfo.getComAssist());
                        acctPubInfoDynamicObject.set("summary", acctInfo.getSummary());
                        acctPubInfoDynamicObject.set("cashflowitem", acctInfo.getCashFlowItem());
                        acctPubInfoDynamicObject.set("cashflowsupitem", acctInfo.getCashFlowsupItem());
                        acctPubInfoDynamicObject.set("cashflowitemassgrp", acctInfo.getCashFlowItemAssgrp());
                        acctPubInfoDynamicObject.set("quantity", acctInfo.getQuantity());
                        acctPubInfoDynamicObject.set("measurement", acctInfo.getMeasurement());
                        acctPubInfoDynamicObject.set("unitprice", acctInfo.getUnitprice());
                        acctPubInfoDynamicObject.set("biznumber", acctInfo.getBiznumber());
                        acctPubInfoDynamicObject.set("expiredate", acctInfo.getExpiredate());
                        acctPubInfoDynamicObject.set("acctrule", id);
                        acctPubInfoDynamicObject.set("isneedmerge", acctInfo.getIsneedmerge());
                        acctPubInfoDynamicObject.set("amountreverse", acctInfo.getAmountreverse());
                        acctPubInfoDynamicObject.set("entrydcreverse", acctInfo.getEntrydcreverse());
                        acctLineSaveList.add(acctPubInfoDynamicObject);
                    }
                }
            }
        }

        // Deletes filter on acctrule as well as id, so only rows of this rule can be removed.
        if (acctPurposeneedDelIdSet.size() > 0) {
            DeleteServiceHelper.delete("fah_evt_acctgroup", new QFilter[]{(new QFilter("id", "in", acctPurposeneedDelIdSet)), (new QFilter("acctrule", "=", id))});
        }

        // Groups are written before the public info and line rows whose acctgroup points at them.
        SaveServiceHelper.save(acctGroupSaveList.toArray(new DynamicObject[0]));
        if (acctPubInfoneedDelIdSet.size() > 0) {
            DeleteServiceHelper.delete("fah_evt_acctpublicinfo", new QFilter[]{(new QFilter("id", "in", acctPubInfoneedDelIdSet)), (new QFilter("acctrule", "=", id))});
        }

        if (acctLineneedDelIdSet.size() > 0) {
            DeleteServiceHelper.delete("fah_evt_acctline", new QFilter[]{(new QFilter("id", "in", acctLineneedDelIdSet)), (new QFilter("acctrule", "=", id))});
        }

        SaveServiceHelper.save(acctPubInfoSaveList.toArray(new DynamicObject[0]));
        SaveServiceHelper.save(acctLineSaveList.toArray(new DynamicObject[0]));
        // Value sets are replaced only when the config carries at least one: the rule's old sets
        // are deleted, then the given ones saved. An empty array leaves stored value sets
        // untouched.
        DynamicExtractFieldValueSetData[] values = acctRuleCfg.getDynamicExtractFieldCfgs().getValues();
        if (values != null && values.length > 0) {
            FahEventRuleCfgDAO.deleteDynExtFieldValueSet(id);
            ExtractFieldUtils.saveExtractFieldValueSet(Arrays.asList(values));
        }

        // Returns the same id the config supplied; no new id is generated here.
        return id;
    }

    /**
     * Builds an AcctRuleCfg from stored rows. Groups are added first, ordered by dseq, because
     * each public info and line row is attached through acctRuleCfg.get keyed by its group's
     * account purpose id, so every such row needs its group loaded. Every referenced value set is
     * gathered into the config's dynamicExtractFieldCfgs.
     */
    public static AcctRuleCfg loadFromDBById(Long id) {
        AcctRuleCfg acctRuleCfg = new AcctRuleCfg();
        DynamicObject acctRuleHead = BusinessDataServiceHelper.loadSingle("fah_acctrule", "id,number,name,enable,eventrule", new QFilter[]{new QFilter("id", "=", id)});
        // The event rule reference is read as eventrule_id; it is needed later to renumber account
        // lines.
        Long eventRuleId = acctRuleHead.getLong("eventrule_id");
        acctRuleCfg.setNumber(acctRuleHead.getString("number"));
        acctRuleCfg.setName(acctRuleHead.getString("name"));
        // Serializes the multi-language name into the JSON form that saveNewAcctRuleCfg parses on
        // the next save.
        String multiLangName = FastJsonUtils.toJSONString((OrmLocaleValue) acctRuleHead.get("name"));
        acctRuleCfg.setMultiLangName(multiLangName);
        acctRuleCfg.setEnable(acctRuleHead.getString("enable"));
        acctRuleCfg.setEventRuleId(eventRuleId);
        acctRuleCfg.setId(id);
        // Sorting by dseq keeps groups in the order they were saved in.
        DynamicObjectCollection acctPurposeColloction = QueryServiceHelper.query("fah_evt_acctgroup", "id,acctpurpose.id acctpurpose,acctpurpose.name acctpurposename,dseq,acctpurpose.name name", new QFilter[]{new QFilter("acctrule", "=", id)}, "dseq asc");

        for (DynamicObject acctPurpose : acctPurposeColloction) {
            AcctPurposeCollection acctPurposeCollection = new AcctPurposeCollection();
            acctPurposeCollection.setId(acctPurpose.getLong("id"));
            acctPurposeCollection.setSeq(acctPurpose.getInt("dseq"));
            // The name set from acctpurposename is overwritten on the next line by the same
            // purpose name read under the alias name.
            acctPurposeCollection.setName(acctPurpose.getString("acctpurposename"));
            acctPurposeCollection.setAcctPurposeId(acctPurpose.getLong("acctpurpose"));
            acctPurposeCollection.setName(acctPurpose.getString("name"));
            acctRuleCfg.add(acctPurposeCollection);
        }

        // Public info rows are not sorted; each one gets seq 0, the value saveNewAcctRuleCfg uses
        // to route a row to the public info table.
        DynamicObjectCollection acctPubInfoColloction = QueryServiceHelper.query("fah_evt_acctpublicinfo", "id,acctgroup.acctpurpose.id acctpurpose,acctgroup.id acctgroup,acctorg,acctbook,acctdate,acctperiod,bizdate,vouchertype, creator,attachment,acctrule,groupmergerule,referenceinformation,extendfield", new QFilter[]{new QFilter("acctrule", "=", id)});
        // Collects the value set data for every field id found on public info and line rows, keyed
        // storage shared by all setValueData calls.
        BaseMutableArrayMapStorage<Long, DynamicExtractFieldValueSetData> dynamicExtractFieldCfgs = new BaseMutableArrayMapStorage<>();

        for (DynamicObject acctPubInfo : acctPubInfoColloction) {
            AcctInfo acctInfo = new AcctInfo();
            acctInfo.setSeq(0);
            acctInfo.setId(acctPubInfo.getLong("id"));
            acctInfo.setAcctGroupId(acctPubInfo.getLong("acctgroup"));
            setValueData(acctPubInfo, acctInfo, dynamicExtractFieldCfgs, "acctorg");
            setValueData(acctPubInfo, acctInfo, dynamicExtractFieldCfgs, "acctbook");
            setValueData(acctPubInfo, acctInfo, dynamicExtractFieldCfgs, "acctdate");
            setValueData(acctPubInfo, acctInfo, dynamicExtractFieldCfgs, "acctperiod");
            setValueData(acctPubInfo, acctInfo, dynamicExtractFieldCfgs, "bizdate");
            // Voucher type, creator, attachment, reference information and extend field are
            // handled inline: the id is set on the AcctInfo and its value set data, if any, is
            // added to the shared storage, with no zero check.
            Long vouchertype = acctPubInfo.getLong("vouchertype");
            acctInfo.setVoucherType(vouchertype);
            DynamicExtractFieldValueSetData vouchertypeData = ExtractFieldUtils.loadDynamicExtractFieldValueSetData(vouchertype);
            if (vouchertypeData != null) {
                dynamicExtractFieldCfgs.add(vouchertypeData);
            }

            Long creator = acctPubInfo.getLong("creator");
            acctInfo.setCreator(creator);
            DynamicExtractFieldValueSetData creatorData = ExtractFieldUtils.loadDynamicExtractFieldValueSetData(creator);
            if (creatorData != null) {
                dynamicExtractFieldCfgs.add(creatorData);
            }

            Long attachment = acctPubInfo.getLong("attachment");
            acctInfo.setAttachment(attachment);
            DynamicExtractFieldValueSetData attachmentData = ExtractFieldUtils.loadDynamicExtractFieldValueSetData(attachment);
            if (attachmentData != null) {
                dynamicExtractFieldCfgs.add(attachmentData);
            }

            Long referenceInformation = acctPubInfo.getLong("referenceinformation");
            acctInfo.setReferenceInformation(referenceInformation);
            DynamicExtractFieldValueSetData referenceInformationData = ExtractFieldUtils.loadDynamicExtractFieldValueSetData(referenceInformation);
            if (referenceInformationData != null) {
                dynamicExtractFieldCfgs.add(referenceInformationData);
            }

            Long extendField = acctPubInfo.getLong("extendfield");
            acctInfo.setExtendField(extendField);
            DynamicExtractFieldValueSetData extendFieldData = ExtractFieldUtils.loadDynamicExtractFieldValueSetData(extendField);
            if (extendFieldData != null) {
                dynamicExtractFieldCfgs.add(extendFieldData);
            }

            // The group merge rule id is only copied; no value set lookup is made for it.
            Long groupmergerule = acctPubInfo.getLong("groupmergerule");
            acctInfo.setGroupmergerule(groupmergerule);
            // Finds the group by the row's account purpose id, as joined through
            // acctgroup.acctpurpose.id.
            AcctPurposeCollection apc = acctRuleCfg.get(Long.valueOf(acctPubInfo.getLong("acctpurpose")));
            apc.add(acctInfo);
            acctInfo.setAcctRuleId(id);
        }

        // Positions of the event rule's lines, used to give each account line its seq.
        Map<Long, Integer> eventLineIdAndSeq = queryEventRuleModelEntrySeq(eventRuleId);
        DynamicObjectCollection acctLineColloction = QueryServiceHelper.query("fah_evt_acctline", "id,acctgroup.acctpurpose.id acctpurpose,acctgroup.id acctgroup,dseq,eventlineruleid,acctdirection,amount,currency,exchangerate,account,assgrp,extendfield,comassist,summary,cashflowitem,cashflowsupitem,cashflowitemassgrp,quantity,measurement,unitprice,biznumber,expiredate,isneedmerge,amountreverse,entrydcreverse", new QFilter[]{new QFilter("acctrule", "=", id)}, "dseq asc");
        int i = 0;

        // Example: event rule lines with ids 501, 502, 503 map to 1, 2, 3; an account line whose
        // eventlineruleid is 502 gets seq 2 whatever dseq it was stored with. Loaded lines
        // therefore always have a seq of at least 1 and are saved back as lines, not as public
        // info.
        for (DynamicObject acctLine : acctLineColloction) {
            AcctInfo acctInfo = new AcctInfo();
            Long eventlineruleid = acctLine.getLong("eventlineruleid");
            Integer eventRuleSeq = eventLineIdAndSeq.get(eventlineruleid);
            if (eventRuleSeq == null) {
                // the event rule has no matching line, skip this acct line
                continue;
            }
            acctInfo.setSeq(eventRuleSeq);
            acctInfo.setId(acctLine.getLong("id"));
            acctInfo.setAcctGroupId(acctLine.getLong("acctgroup"));
            acctInfo.setAcctDirection(acctLine.getString("acctdirection"));
            // The three flags are plain booleans and need no value set lookup.
            acctInfo.setIsneedmerge(acctLine.getBoolean("isneedmerge"));
            acctInfo.setAmountreverse(acctLine.getBoolean("amountreverse"));
            acctInfo.setEntrydcreverse(acctLine.getBoolean("entrydcreverse"));
            setValueData(acctLine, acctInfo, dynamicExtractFieldCfgs, "account");
            setValueData(acctLine, acctInfo, dynamicExtractFieldCfgs, "cashflowitem");
            setValueData(acctLine, acctInfo, dynamicExtractFieldCfgs, "cashflowsupitem");
            setValueData(acctLine, acctInfo, dynamicExtractFieldCfgs, "cashflowitemassgrp");
            setValueData(acctLine, acctInfo, dynamicExtractFieldCfgs, "amount");
            setValueData(acctLine, acctInfo, dynamicExtractFieldCfgs, "currency");
            setValueData(acctLine, acctInfo, dynamicExtractFieldCfgs, "exchangerate");
            setValueData(acctLine, acctInfo, dynamicExtractFieldCfgs, "assgrp");
            setValueData(acctLine, acctInfo, dynamicExtractFieldCfgs, "extendfield");
            setValueData(acctLine, acctInfo, dynamicExtractFieldCfgs, "comassist");
            setValueData(acctLine, acctInfo, dynamicExtractFieldCfgs, "quantity");
            setValueData(acctLine, acctInfo, dynamicExtractFieldCfgs, "measurement");
            setValueData(acctLine, acctInfo, dynamicExtractFieldCfgs, "unitprice");
            setValueData(acctLine, acctInfo, dynamicExtractFieldCfgs, "biznumber");
            setValueData(acctLine, acctInfo, dynamicExtractFieldCfgs, "expiredate");
            setValueData(acctLine, acctInfo, dynamicExtractFieldCfgs, "summary");
            // The event line rule id is kept so a later save can write it back unchanged.
            acctInfo.setEventLineRuleId(eventlineruleid);
            AcctPurposeCollection apc = acctRuleCfg.get(Long.valueOf(acctLine.getLong("acctpurpose")));
            apc.add(acctInfo);
            acctInfo.setAcctRuleId(id);
        }

        acctRuleCfg.setDynamicExtractFieldCfgs(dynamicExtractFieldCfgs);
        return acctRuleCfg;
    }

    // maps each event rule line id to its 1-based position in the event rule
    private static Map<Long, Integer> queryEventRuleModelEntrySeq(Long eventRuleId) {
        Map<Long, Integer> result = new HashMap<>(16);
        DynamicObject eventRule = BusinessDataServiceHelper.loadSingle(eventRuleId, "fah_evt_gen_rule");
        DynamicObjectCollection entry = eventRule.getDynamicObjectCollection("evtrule_line");
        int i = 0;

        for (DynamicObject row : entry) {
            Long lineTypeId = row.getLong("id");
            result.put(lineTypeId, ++i);
        }

        return result;
    }

    /**
     * Reads fieldNumber as a Long id from the row, hands it to the matching AcctInfo setter, then
     * loads that id's extract-field value set data into valueSetDatas. The switch names both
     * public info and line fields; for a field not listed, only the lookup runs. The row must
     * contain a column named fieldNumber.
     */
    private static void setValueData(DynamicObject acctLine, AcctInfo acctInfo, BaseMutableArrayMapStorage<Long, DynamicExtractFieldValueSetData> valueSetDatas, String fieldNumber) {
        Long fieldId = acctLine.getLong(fieldNumber);
        switch (fieldNumber) {
            case "acctorg":
                acctInfo.setAcctOrg(fieldId);
                break;
            case "acctbook":
                acctInfo.setAcctBook(fieldId);
                break;
            case "acctdate":
                acctInfo.setAcctDate(fieldId);
                break;
            case "acctperiod":
                acctInfo.setAcctPeriod(fieldId);
                break;
            case "bizdate":
                acctInfo.setBizDate(fieldId);
                break;
            case "account":
                acctInfo.setAccount(fieldId);
                break;
            case "assgrp":
                acctInfo.setAssGrp(fieldId);
                break;
            case "extendfield":
                acctInfo.setLineExtendField(fieldId);
                break;
            case "comassist":
                acctInfo.setComAssist(fieldId);
                break;
            case "cashflowitem":
                acctInfo.setCashFlowItem(fieldId);
                break;
            case "cashflowsupitem":
                acctInfo.setCashFlowsupItem(fieldId);
                break;
            case "cashflowitemassgrp":
                acctInfo.setCashFlowItemAssgrp(fieldId);
                break;
            case "summary":
                acctInfo.setSummary(fieldId);
                break;
            case "amount":
                acctInfo.setAmount(fieldId);
                break;
            case "currency":
                acctInfo.setCurrency(fieldId);
                break;
            case "exchangerate":
                acctInfo.setExchangeRate(fieldId);
                break;
            case "quantity":
                acctInfo.setQuantity(fieldId);
                break;
            case "measurement":
                acctInfo.setMeasurement(fieldId);
                break;
            case "unitprice":
                acctInfo.setUnitprice(fieldId);
                break;
            case "biznumber":
                acctInfo.setBiznumber(fieldId);
                break;
            case "expiredate":
                acctInfo.setExpiredate(fieldId);
        }

        // An id of 0 skips the lookup, so no value set is loaded or added for that field.
        if (fieldId != 0L) {
            DynamicExtractFieldValueSetData accountData = ExtractFieldUtils.loadDynamicExtractFieldValueSetData(fieldId);
            if (accountData != null) {
                valueSetDatas.add(accountData);
            }
        }

    }

    /**
     * Lists every extension field definition, ordered by id, as ExtendsFieldData with a data type
     * derived from the matching voucher field. Returns an empty immutable list when none exist.
     */
    public static List<ExtendsFieldData> queryExtendsFieldData() {
        DynamicObject[] fahAcctextendfields = BusinessDataServiceHelper.load("fah_acctextendfield", "region,number,name,voucherfield,enable", (QFilter[]) null, "id");
        if (fahAcctextendfields != null && fahAcctextendfields.length > 0) {
            MainEntityType voucherEntity = EntityMetadataCache.getDataEntityType("gl_voucher");
            // Field metadata of the voucher entity, keyed by field name, looked up per definition
            // below.
            Map<String, IDataEntityProperty> vchFieldIdxMap = voucherEntity.getAllFields();
            List<ExtendsFieldData> result = new LinkedList<>();
            int seqNo = 0;

            for (DynamicObject data : fahAcctextendfields) {
                String voucherFieldNum;
                // A region of "head", in any case, marks a header field; anything else counts as a
                // line field. Seq follows load order, starting at 0.
                ExtendsFieldData lineData = new ExtendsFieldData("head".equalsIgnoreCase(data.getString("region")), data.getString("number"), data.getLocaleString("name"), voucherFieldNum = data.getString("voucherfield"), data.getBoolean("enable"));
                lineData.setSeq(seqNo++);
                result.add(lineData);
                if (StringUtils.isNotBlank(voucherFieldNum)) {
                    // Lower-casing with Locale.ROOT gives the same key whatever the server's
                    // default locale, which could otherwise change letters such as i in case
                    // conversion.
                    IDataEntityProperty fieldProp = vchFieldIdxMap.get(voucherFieldNum.toLowerCase(Locale.ROOT));
                    lineData.setDataType(ICommonDataValueUtil.getDataType_New(fieldProp));
                } else {
                    // Definitions without a voucher field are typed as String.
                    lineData.setDataType(DataValueTypeEnum.String);
                }
            }

            return result;
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Sets the status column of the given rules to 'C' with one direct SQL update, bypassing
     * entity saves, so no modifier or modify time is touched. A null or empty set does nothing.
     */
    public static void publishAcctRule(Set<Long> acctRuleIds) {
        if (!CollectionUtils.isEmpty(acctRuleIds)) {
            SqlBuilder sqlBuilder = new SqlBuilder();
            sqlBuilder.append("update t_fah_evt_acctrule set fstatus = 'C' ", new Object[0]);
            // appendIn adds the where clause with the ids as an IN list; all ids go into one
            // statement.
            sqlBuilder.appendIn(" where fid ", acctRuleIds.toArray());

            // The update runs in a required transaction; on failure it is marked for rollback and
            // the exception is rethrown to the caller.
            try (TXHandle txHandle = TX.required()) {
                try {
                    DB.execute(FAHCommonConstant.AI, sqlBuilder);
                } catch (Exception e) {
                    txHandle.markRollback();
                    throw e;
                }
            }
        }

    }
}
