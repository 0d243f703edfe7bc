/*
 * Records and reads the change history of rules. save takes a change DTO and a backup DTO. It
 * writes the backup as a raw SQL insert into t_fah_rule_backup_his, then saves the change record
 * through the fah_rule_change entity. The two rows are linked because the backup row stores the
 * change record's pre-allocated id in fchangehisrecid. The readers query the AI route:
 * getRuleBackup reads one backup row by id, getRuleLastChange lists the newest change records of
 * one rule, and getRuleBackupSeqNo returns the backup sequence number of the newest record. All
 * members are static and keep no state.
 */
package kd.fi.v2.fah.dao.config.rulechange;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.orm.sequence.SequenceReader;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.revisionlog.ChangeRuleType;
import kd.fi.v2.fah.constant.enums.revisionlog.ChangeType;
import kd.fi.v2.fah.models.rulechange.RuleBackupHistoryDTO;
import kd.fi.v2.fah.models.rulechange.RuleChangeHistoryDTO;

/**
 * 规则修改历史
 * 表：fah_rule_change
 *
 **/
public class RuleChangeHisDaoImpl {
    /**
     * 存储规则修改历史
     *
     */
    public static void save(RuleChangeHistoryDTO ruleChangeHistoryDTO, RuleBackupHistoryDTO ruleBackupHistoryDTO) {
        DynamicObject ruleChange = BusinessDataServiceHelper.newDynamicObject("fah_rule_change");

        // One sequence reader allocates both ids before anything is written, because the backup
        // row must already carry the change record's id.
        SequenceReader sReader = new SequenceReader(new DBRoute("ai"));
        Long ruleChangeId = sReader.getSequences(new Long[1], "fah_rule_change", 1)[0];

        ruleChange.set("id", ruleChangeId);
        ruleChange.set("modifyuser", ruleChangeHistoryDTO.getModifyUserId());
        ruleChange.set("modifytime", ruleChangeHistoryDTO.getModifyTime());
        ruleChange.set("changetype", ruleChangeHistoryDTO.getChangeType().getCode());
        ruleChange.set("seqno", ruleChangeHistoryDTO.getSeqNo());
        ruleChange.set("srcruletype", ruleChangeHistoryDTO.getChangeRuleType().getNumber());
        ruleChange.set("srcruleid", ruleChangeHistoryDTO.getSrcRuleId());
        ruleChange.set("ruledataseqno", ruleChangeHistoryDTO.getRuleDataSeqNo());
        ruleChange.set("rulebackupseqno", ruleChangeHistoryDTO.getRuleBackupSeqNo());

        // 存储规则备份
        String changeInfo = ruleBackupHistoryDTO.getChangeInfo();
        // Change info is capped at 510 characters: longer text keeps its first 507 characters plus
        // "...". For example, 600 characters become 507 + 3 = 510, while exactly 510 stays as is.
        // A null value throws a NullPointerException here.
        if (changeInfo.length() > 510) {
            changeInfo = changeInfo.substring(0, 507) + "...";
        }
        Long ruleBackupId = sReader.getSequences(new Long[1], "fah_rule_backup", 1)[0];

        SqlBuilder insertSql = new SqlBuilder();
        // The full change JSON goes to fchangeinfo_tag and the backup content to frulebackup_tag;
        // only fchangeinfo holds the shortened text.
        insertSql.append("INSERT INTO t_fah_rule_backup_his(fid, fsrcruletype, fsrcruleid, frulebackupseqno, fchangeinfo, fchangeinfo_tag, frulebackup_tag, fchangehisrecid)");
        insertSql.append("VALUES(?,?,?,?,?,?,?,?)", new Object[] {ruleBackupId,
                ruleBackupHistoryDTO.getChangeRuleType().getNumber(),
                ruleChangeHistoryDTO.getSrcRuleId(),
                ruleBackupHistoryDTO.getRuleBackupSeqNo(),
                changeInfo,
                ruleBackupHistoryDTO.getChangeJson(),
                ruleBackupHistoryDTO.getChangeBackup(),
                ruleChangeId});
        // The backup row is inserted first, as a separate call from the entity save below.
        DB.execute(FAHCommonConstant.AI, insertSql);

        // The entity is saved with the sequence id set above, so the id already stored in the
        // backup row matches it.
        SaveServiceHelper.save(new DynamicObject[]{ruleChange});
    }

    /**
     * 根据id，获取规则备份相关信息
     * @param pk 表id
     */
    public static Map<String, Object> getRuleBackup(Object pk) {
        // When no row has this id, the map is returned empty; otherwise only the first row is
        // read.
        Map<String, Object> data = new HashMap<>();
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append("select fsrcruletype,fsrcruleid,fchangeinfo_tag from t_fah_rule_backup_his where fid = ?", new Object[]{pk});

        try(DataSet rows = DB.queryDataSet("RuleChangeHisDao.getRuleBackup", FAHCommonConstant.AI, sqlBuilder)) {
            if (rows.hasNext()) {
                Row row = rows.next();
                data.put("srcruletype", row.getString("fsrcruletype"));
                // The rule id is read as a Long, while the type and change JSON are read as
                // strings.
                data.put("srcruleid", row.getLong("fsrcruleid"));
                data.put("changeinfo_tag", row.getString("fchangeinfo_tag"));
            }
        }
        return data;
    }

    /**
     * 获取规则最近的修改日志
     * @param changeRuleType 规则类型
     * @param ruleId 规则ID
     * @param count 需要返回的最近修改记录条数
     */
    public static List<RuleChangeHistoryDTO> getRuleLastChange(ChangeRuleType changeRuleType, Long ruleId, int count) {
        SqlBuilder sqlBuilder = new SqlBuilder();
        List<RuleChangeHistoryDTO> result = new LinkedList<>();
        sqlBuilder.append("select fid,fSeqNo,fSrcRuleType,fSrcRuleId,fModifyTime,fModifyUserId,fChangeType,fRuleBackupSeqNo,fRuleDataSeqNo from t_fah_rule_change_his where fSrcRuleType = ?", new Object[] {
                changeRuleType.getNumber()
        });
        sqlBuilder.append("and fSrcRuleId = ?", new Object[] {
                ruleId
        }).append("order by fSeqNo desc ");
        // Rows are ordered by fSeqNo descending, and limit(0, count) keeps the first count rows,
        // which are the newest. For example, with seqnos 1 to 5 and count 3, the result is 5, 4, 3
        // in that order.
        try(DataSet rows = DB.queryDataSet("RuleChangeHisDao.getRuleLastChange", FAHCommonConstant.AI, sqlBuilder).limit(0, count)) {
            while (rows.hasNext()) {
                Row row = rows.next();
                // The rule type and rule id come from the arguments rather than the row, since the
                // query already filtered on them.
                RuleChangeHistoryDTO ruleChangeHistoryDTO = new RuleChangeHistoryDTO(row.getLong("fModifyUserId"),
                        row.getDate("fModifyTime"),
                        ChangeType.getChangeTypeByCode(row.getString("fChangeType")),
                        changeRuleType, ruleId);
                ruleChangeHistoryDTO.setId(row.getLong("fid"));
                ruleChangeHistoryDTO.setSeqNo(row.getInteger("fSeqNo"));
                ruleChangeHistoryDTO.setRuleDataSeqNo(row.getInteger("fRuleDataSeqNo"));
                ruleChangeHistoryDTO.setRuleBackupSeqNo(row.getInteger("fRuleBackupSeqNo"));
                result.add(ruleChangeHistoryDTO);
            }
        }
        return result;
    }

    /**
     * 获取规则最近一次修改的备份版本号
     * @param changeRuleType 规则类型
     * @param ruleId 规则ID
     */
    public static int getRuleBackupSeqNo(ChangeRuleType changeRuleType, Long ruleId) {
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append("select fRuleBackupSeqNo from t_fah_rule_change_his where fSrcRuleType = ?", new Object[] {
                changeRuleType.getNumber()
        });
        sqlBuilder.append("and fSrcRuleId = ?", new Object[] {
                ruleId
        }).append("order by fSeqNo desc ");
        // Stays 0 when the rule has no change record.
        int ruleBackupSeqNo = 0;
        // limit(0, 1) keeps only the record with the highest fSeqNo, so the loop body runs at most
        // once.
        try(DataSet rows = DB.queryDataSet("RuleChangeHisDao.getRuleBackupSeqNo", FAHCommonConstant.AI, sqlBuilder).limit(0, 1)) {
            while (rows.hasNext()) {
                Row row = rows.next();
                ruleBackupSeqNo = row.getInteger("fRuleBackupSeqNo");
            }
        }
        return ruleBackupSeqNo;
    }
}
