package kd.fi.ai.builder;

import java.util.Map;
import java.util.Set;

import kd.fi.ai.AccountView;
import kd.fi.ai.AcctBook;
import kd.fi.ai.AsstactType;
import kd.fi.ai.CashFlowItem;

/**
 * Context of one voucher build run (one transaction), shared by all its tasks: the run id and
 * the base data read so far, so that each item is read once per run.
 */
public interface IBuildVchContext {

    /** 生成凭证事务 id; the report and the caches of the run are keyed by it. */
    String getTransId();

    /** 账簿 of the run, by id */
    Map<Long, AcctBookInfo> getBooks();

    /** 科目, by id */
    Map<Long, AccountView> getAccounts();

    /** 现金流量项目, by id */
    Map<Long, CashFlowItem> getCashflowItems();

    /** Business book type to the account books it maps to. */
    Map<String, Set<AcctBook>> getBizBook2AcctBookCache();

    /** 期初分录辅助项组 of org id + account id */
    Map<String, Long> getIllAsstGroupByOrgIdAndAccId();

    /** 期初分录辅助项组 id to its assist type ids */
    Map<Long, Set<Long>> getIllAsstGrpByGroupId();

    /** 期初分录辅助项类型, by id text */
    Map<String, AsstactType> getIllusAsstTypesFromString();
}
