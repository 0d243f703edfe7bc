/*
 * Checks run before deleting or disabling event configuration: whether a line type, account
 * purpose, event class, event type or accounting rule is still referenced. There is also a lookup
 * of which enabled account purposes already use given account books. The first checks use
 * QueryServiceHelper.exists on form entities, and the accounting-rule check queries the header and
 * temp tables directly with SQL.
 */
package kd.fi.v2.fah.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.v2.fah.constant.FAHCommonConstant;

public class EventUtil {


    /**
     * 判断分录行类型是否被引用
     */
    public static boolean lineTypeIsQuote(Long id) {
        return QueryServiceHelper.exists("fah_evt_gen_rule", new QFilter[]{new QFilter("evtrule_line.entry_linetype", "=", id)}) ||
                QueryServiceHelper.exists("fah_biz_dim_combine", new QFilter[]{new QFilter("evtlinetype.fbasedataid", "=", id)});
    }

    /**
     * 判断科目存放规则被引用
     */
    public static boolean accountPurposeIsQuote(Long id) {
        return QueryServiceHelper.exists("fah_evt_acctgroup", new QFilter[]{new QFilter("acctpurpose", "=", id)});
    }

    /**
     * 账簿加载
     */
    public static Map<String, String> getAcctBookNumbers(Set<Long> acctbookIds, Object id) {
        DynamicObjectCollection datas = QueryServiceHelper.query("fah_evt_accountpurpose", "entryentity.accountbook.number number,name", new QFilter[]
                {new QFilter("entryentity.accountbook", "in", acctbookIds)
                        .and(new QFilter("enable", "=", "1"))
                        .and(new QFilter("id", "!=", id))});
        Map<String, String> numbers = new HashMap<>(16);
        datas.forEach(v -> {
            String s = numbers.put(v.getString("number"), v.getString("name"));
        });
        return numbers;
    }

    /**
     * 判断事件分类是否被引用
     */
    public static boolean evtClassIsQuote(Long id) {
        return QueryServiceHelper.exists("fah_evt_gen_rule", new QFilter[]{new QFilter("eventclass", "=", id)});
    }

    /**
     * 判断事件类型是否被引用
     */
    public static boolean evtTypeIsQuote(Long id) {
        return QueryServiceHelper.exists("fah_evt_gen_rule", new QFilter[]{new QFilter("eventtype", "=", id)});
    }

    /**
     * 核算规则是否被引用
     */
    public static boolean acctRuleIsQuote(Long id) {
        // Checks headers with status '4' in t_fah_ae_headers first and returns true on the first
        // hit. Only then does it check t_fah_ae_headers_tmp. Each dataset is closed before the
        // next query or the return.
        SqlBuilder sql = new SqlBuilder();
        sql.append("select fid from t_fah_ae_headers where fstatus = '4' and fAcctRuleId = ?", id);
        DataSet datas = DB.queryDataSet("EventUtil.acctRuleIsQuote", FAHCommonConstant.AI, sql);
        if (datas != null && (datas.hasNext())) {
            datas.close();
            return true;
        }
        if (datas != null) {
            datas.close();
        }
        sql = new SqlBuilder();
        sql.append("select fid from t_fah_ae_headers_tmp where fstatus = '4' and fAcctRuleId=?", id);
        datas = DB.queryDataSet("EventUtil.acctRuleIsQuote", FAHCommonConstant.AI, sql);
        if (datas != null && (datas.hasNext())) {
            datas.close();
            return true;
        }
        if (datas != null) {
            datas.close();
        }
        return false;
    }
}
