/*
 * Finds the enabled business-unit account books for one organization and one account purpose,
 * using three queries. First it reads the accounting systems whose business-org entries include
 * the organization, and it collects each system's accounting orgs. Next it reads the book ids
 * configured for the purpose. Last it loads enabled business-unit books that match both results.
 * It keeps only books whose org belongs to the set of the book's own system, and it wraps each one
 * as an XLAAccountBook.
 */
package kd.fi.v2.fah.getvaluehandle.acctvalue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.getvaluehandle.datainterface.IAccountBookGetValueService;
import kd.fi.v2.fah.models.xla.XLAAccountBook;

/**
 * @Description 账簿取值服务实现
 * 返回组织所属会计体系下、账簿配置中已启用的业务单元账簿
 *
 */
public class AccountSystemGetValueServiceImpl implements IAccountBookGetValueService {



    @Override
    public Collection<XLAAccountBook> getValue(Long orgId, Long accountPurposeId) {

        Collection<XLAAccountBook> result = new ArrayList<>();

        // 核算组织缓存
        Set<Long> orgIds = new HashSet<>(16);

        // 会计体系缓存
        Map<Long, Set<Long>> sysAndOrgCache = new HashMap<>(8);


        // Each row is one business-org entry of a system; only bizacctorg is kept, both in the
        // flat set and grouped under the system id.
        try (DataSet dataSet = QueryServiceHelper.queryDataSet("kd.fi.v2.fah.getvaluehandle.acctvalue.AccountSystemGetValueServiceImpl",
                "bd_accountingsys", "id,bizorgentry.bizorg bizorg,bizorgentry.bizacctorg bizacctorg",
                new QFilter("bizorgentry.bizorg", "=", orgId).toArray(), null)) {

            for (Row row : dataSet){

                Long bizAcctOrg = row.getLong("bizacctorg");

                orgIds.add(bizAcctOrg);

                // Grouping by system lets the final loop reject a book whose org appears only
                // under some other system.
                sysAndOrgCache.computeIfAbsent(row.getLong("id"), v -> new HashSet<>()).add(bizAcctOrg);
            }
        }


        // 查询账簿配置
        Set<Long> accountBookIds = new HashSet<>(8);

        // A null purpose id becomes the text null, and comparing with null matches no rows, so the
        // id set stays empty.
        String sql = "select faccountbookid from t_fah_evt_accountbookcfg where fid = " + accountPurposeId;
        try (DataSet dataSet = DB.queryDataSet("kd.fi.v2.fah.getvaluehandle.acctvalue.AccountSystemGetValueServiceImpl", FAHCommonConstant.FI,  sql)) {

            for (Row row : dataSet){
                accountBookIds.add(row.getLong("faccountbookid"));
            }
        }


        // 查询账簿
        try (DataSet dataSet = QueryServiceHelper.queryDataSet("kd.fi.v2.fah.getvaluehandle.acctvalue.AccountSystemGetValueServiceImpl",
                "gl_accountbook", "org.id,id,bookstype.id,accountingsys.id,basecurrency.id,accounttable.id,periodtype.id,exratetable.id,curperiod.id",

                new QFilter[]{new QFilter("org", "in", orgIds),new QFilter("id", "in", accountBookIds),
                        new QFilter("isbizunit", "=", Boolean.TRUE),
                        new QFilter("accountingsys", "in", sysAndOrgCache.keySet()),
                        new QFilter("enable", "=", Boolean.TRUE)}, null)) {

            for (Row row : dataSet){

                Long actOrgId = row.getLong("org.id");

                Set<Long> currSysOrgIds = sysAndOrgCache.get(row.getLong("accountingsys.id"));

                // Example: system 1 covers orgs {10} and system 2 covers {20}; a book of org 20
                // under system 1 passes the query but is skipped here.
                if (currSysOrgIds == null || !currSysOrgIds.contains(actOrgId)){
                    continue;
                }

                // 添加xla账簿属性
                XLAAccountBook xlaBook = new XLAAccountBook(row.getLong("id"), actOrgId,
                        row.getLong("basecurrency.id"), row.getLong("bookstype.id"),
                        row.getLong("accounttable.id"), row.getLong("periodtype.id"),
                        row.getLong("exratetable.id"), row.getLong("curperiod.id"));

                result.add(xlaBook);

            }

        }

        // Empty when the org belongs to no system or no book qualifies; the result is never null.
        return result;
    }



}
