package kd.fi.ai.builder;

import java.util.Map;
import java.util.Set;

import kd.fi.ai.mservice.builder.buildresult.BizVoucherEntry;

/**
 * 凭证构造任务结果。
 */
public interface ISingleTaskResult {

    //主分录ID:明细分录 1：n
    Map<Long, Set<Long>> getGToBEntryIDMap();

    //明细分录实体(id为凭证明细分录id)
    Map<Long, BizVoucherEntry> getBizEntriesMap();

    //明细分录ID:主分录 1：1
    Map<Long, Long> getBToGEntryIDMap();

    //已保存分录主键
    Set<Long> getSavedBizEntryIDs();

    //需要更新分录主键
    Set<Long> getToUpdateBizEntryIDs();

}
