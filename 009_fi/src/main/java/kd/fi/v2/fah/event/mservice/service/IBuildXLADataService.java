package kd.fi.v2.fah.event.mservice.service;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kd.fi.v2.fah.event.EvtHeadInfo;
import kd.fi.v2.fah.event.FahDisResEvtTaskParam;

/******************************************************
 * 功能说明:生成凭证服务
 ******************************************************/
public interface IBuildXLADataService {

    /**
     * @param billEntityName 单据实体编码
     * @param ruleId         凭证规则ID
     * @param billId         单据Id
     * @return 凭证生成成功的评估分录行
     */
    @Deprecated
    Collection<Long> generateXLAData(String billEntityName, Long ruleId, Set<Long> billId);

    /**
     * @param eventIds 评估行Id
     * @return 生成成功的凭证
     */
    @Deprecated
    Collection<Long> generateXLAData(Collection<Long> eventIds);

    /**
     * Builds vouchers for the event heads of one dispatch, whose bill type, rule and version come
     * from the dispatch parameter. Returns the ids of the events that succeeded.
     */
    Collection<Long> generateXLADataV2(FahDisResEvtTaskParam disResEvtTaskParam, List<EvtHeadInfo> evtHeadInfoList);
}
