/*
 * Copies reference-field definitions into t_fah_dvf_ref_expr and its translation table, but only
 * while that target table is still empty. Header-level fields (line type 0) are read first and
 * line-level fields second. Both passes share one counter per event rule, so generated numbers
 * keep climbing across them. Line rows are kept only when their amount setting resolves to an
 * entry number; header rows take the rule's source entry instead. Translations are then copied
 * under the same fid, after the main rows are inserted.
 */
package kd.fi.ai.upgradeservice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.service.upgrade.IUpgradeService;
import kd.bos.service.upgrade.UpgradeResult;
import kd.fi.bd.util.filter.QFilterBuilder;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.sys.FahBaseDaoImpl;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.util.FahEventRuleUtils;
import kd.fi.v2.fah.utils.ExtractFieldUtils;

public class FahReferenceFieldUpgradeService implements IUpgradeService {
    private static final Log log = LogFactory.getLog(FahReferenceFieldUpgradeService.class);

    /**
     * 填充数据
     */
    @Override
    public UpgradeResult beforeExecuteSqlWithResult(String ver, String iteration, String dbKey, String sqlFileName) {
        UpgradeResult result = new UpgradeResult();
        result.setSuccess(true);
        // Any existing row in the target means the copy already ran, so the method reports success
        // without touching data and a rerun changes nothing.
        int tableRowCnt = FahBaseDaoImpl.getTableRowCnt("select count(1) from t_fah_dvf_ref_expr");
        if (tableRowCnt > 0) {
            return result;
        }

        // Keyed by event rule number, holding the last sequence handed out. Header fields of a
        // rule take 01, 02, ... and its line fields continue from there.
        Map<String, Integer> evtRuleNumberMap = new HashMap<>(16);
        List<Object[]> params = new ArrayList<>(16);
        // 取出头字段数据
        queryReferenceFieldData(evtRuleNumberMap, params);

        // Line rows are staged here; only those whose amount entry resolves are appended to
        // params.
        List<Object[]> lineParams = new ArrayList<>(16);
        // 取出分录字段数据
        queryReferenceFieldLineData(evtRuleNumberMap, lineParams, params);
        if (!params.isEmpty()) {
            //多语
            List<Object> ids = params.stream().map(item -> item[0]).collect(Collectors.toList());
            // One placeholder per id, matching the array passed to the query; params is non-empty
            // here, so the IN list always has entries.
            String joinIds = QFilterBuilder.buildSQLParamHolder(ids.size());
            String querySql = "SELECT fpkid, fid, flocaleid, fname FROM t_fah_reference_field_l where fid in " + joinIds;
            List<Object[]> mulLangParams = new ArrayList<>(32);
            try (DataSet dataSet = DB.queryDataSet(this.getClass().getSimpleName(),
                    FAHCommonConstant.AI, querySql, ids.toArray())) {
                for (Row row : dataSet) {
                    Object[] param = new Object[4];
                    param[0] = row.get("fpkid");
                    param[1] = row.get("fid");
                    param[2] = row.get("flocaleid");
                    param[3] = row.get("fname");
                    mulLangParams.add(param);
                }
            }
            // Main rows are written first, then translations only if the source had any.
            DB.executeBatch(FAHCommonConstant.AI, INSERT_SQL, params);
            if (!mulLangParams.isEmpty()) {
                DB.executeBatch(FAHCommonConstant.AI, INSERT_SQL_2, mulLangParams);
            }
        }
        return result;
    }

    /**
     * Builds line rows in the same 13-column layout as the header pass, except that column 11
     * starts as the amount setting id and is replaced by the resolved amount entry number.
     */
    private void queryReferenceFieldLineData(Map<String, Integer> evtRuleNumberMap,
                                             List<Object[]> lineParams, List<Object[]> params) {
        // Matches each field to the line rule with the same rule id and line type, then to the
        // rule header for bill, audit columns and number; fevtlinetypeid<>0 leaves header-level
        // fields to the other pass.
        String queryLineFieldSql = "select t1.fid, t1.fname,t1.freffieldcfgid,t2.fsourcebill,t2.fsourceentry,t2.fenable,t2.fstatus," +
                "t2.fcreatorid,t2.fcreatetime,t2.fmodifierid,t2.fmodifytime,t2.fnumber,t3.famountid from t_fah_reference_field t1 " +
                "join t_fah_evtline_gen_rule t3 on t1.fevtlinetypeid=t3.fevtlinetypeid and t1.fevtruleid =t3.fid " +
                "join t_fah_evt_gen_rule t2 on t2.fid=t3.fid where t1.fevtlinetypeid<>0;";
        try (DataSet dataSet = DB.queryDataSet(this.getClass().getSimpleName(),
                FAHCommonConstant.AI, queryLineFieldSql)) {
            for (Row row : dataSet) {
                Object[] param = new Object[13];
                param[0] = row.get("fid");
                param[1] = row.get("fname");
                param[2] = row.get("freffieldcfgid");
                param[3] = row.get("fsourcebill");
                param[4] = row.get("fenable");
                // Status is written as 'A' in both passes rather than copied from fstatus.
                param[5] = 'A';
                param[6] = row.get("fcreatorid");
                param[7] = row.get("fcreatetime");
                param[8] = row.get("fmodifierid");
                param[9] = row.get("fmodifytime");
                param[10] = row.get("fid");
                param[11] = row.get("famountid");
                // Numbers follow query order, so fields of one rule get consecutive suffixes.
                param[12] = geRefFieldNumber(evtRuleNumberMap, row.getString("fnumber"));
                lineParams.add(param);
            }
        }
        // A row with no loadable amount data, or whose entry lookup throws, is dropped: it is
        // neither inserted nor has its translations copied.
        for (Object[] lineParam : lineParams) {
            String billType = (String) lineParam[3];
            Long amountId = ObjectConverterFactory.getLong(lineParam[11]);
            DynamicExtractFieldValueSetData amountData = ExtractFieldUtils.loadDynamicExtractFieldValueSetData(amountId);
            if (null != amountData) {
                try {
                    String amountEntryNum = FahEventRuleUtils.getAmountEntryNum(billType, amountData);
                    lineParam[11] = amountEntryNum;
                    params.add(lineParam);
                } catch (Exception ex) {
                    log.error(ex);
                }
            }
        }
    }

    private void queryReferenceFieldData(Map<String, Integer> evtRuleNumberMap, List<Object[]> params) {
        // Header-level fields are those with fevtlinetypeid = 0, each joined to its event rule for
        // the copied columns.
        String queryHeadFieldSql = "select t1.fid, t1.fname,t1.freffieldcfgid,t2.fsourcebill,t2.fsourceentry," +
                "t2.fenable,t2.fstatus,t2.fcreatorid,t2.fcreatetime,t2.fmodifierid,t2.fmodifytime,t2.fnumber " +
                "from t_fah_reference_field t1  join t_fah_evt_gen_rule t2 " +
                " on t1.fevtruleid=t2.fid and t1.fevtlinetypeid =0";
        try (DataSet dataSet = DB.queryDataSet(this.getClass().getSimpleName(),
                FAHCommonConstant.AI, queryHeadFieldSql)) {
            for (Row row : dataSet) {
                Object[] param = new Object[13];
                param[0] = row.get("fid");
                param[1] = row.get("fname");
                param[2] = row.get("freffieldcfgid");
                param[3] = row.get("fsourcebill");
                param[4] = row.get("fenable");
                param[5] = 'A';
                param[6] = row.get("fcreatorid");
                param[7] = row.get("fcreatetime");
                param[8] = row.get("fmodifierid");
                param[9] = row.get("fmodifytime");
                param[10] = row.get("fid");
                param[11] = row.get("fsourceentry");
                param[12] = geRefFieldNumber(evtRuleNumberMap, row.getString("fnumber"));
                params.add(param);
            }
        }
    }

    /**
     * Appends a two-digit sequence to the rule number and caps the result at 30 characters.
     * Example: the first call for ER001 stores 1 and gives ER00101, and the next gives ER00102. A
     * 29-character number plus 01 would be 31 long, so only its first 28 characters are kept. From
     * the 100th call the suffix has three digits and the cut grows to match.
     */
    private static String geRefFieldNumber(Map<String, Integer> evtRuleNumberMap, String evtRuleNumber) {
        Integer seq = evtRuleNumberMap.get(evtRuleNumber);
        if (null == seq) {
            seq = 1;
        } else {
            seq++;
        }
        evtRuleNumberMap.put(evtRuleNumber, seq);
        String suffix = String.format("%02d", seq);
        if ((evtRuleNumber + suffix).length() > 30) {
            return evtRuleNumber.substring(0, 30 - suffix.length()) + suffix;
        } else {
            return evtRuleNumber + suffix;
        }
    }

    /**
     * Placeholder order matches the arrays from both passes: fexprdvfcfgid takes freffieldcfgid,
     * fmasterid repeats fid, and fsrcbillentry takes the source entry or the amount entry number.
     */
    private static final String INSERT_SQL = "INSERT INTO t_fah_dvf_ref_expr (fid,fname,fexprdvfcfgid,fsrcbilltype,fenable,fstatus,fcreatorid," +
            "fcreatetime,fmodifierid,fmodifytime,fmasterid,fsrcbillentry,fnumber) values (?,?,?,?,?,?,?,?,?,?,?,?,?);";

    /**
     * Rows are copied as read from t_fah_reference_field_l, keeping fpkid and fid.
     */
    private static final String INSERT_SQL_2 = "INSERT INTO t_fah_dvf_ref_expr_l (fpkid, fid, flocaleid, fname) VALUES(?,?,?,?);";

}
