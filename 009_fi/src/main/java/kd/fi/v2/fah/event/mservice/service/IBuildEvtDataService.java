package kd.fi.v2.fah.event.mservice.service;

import java.util.Collection;

import kd.fi.v2.fah.dao.event.context.BuildEvtContext;

/******************************************************
 * 功能说明: 评估行分录行生成服务
 ******************************************************/
public interface IBuildEvtDataService {
    /**
     * 评估行表头数据生成
     *
     * @param buildEvtContext
     */
    void  buildEvtHeadData(BuildEvtContext buildEvtContext);

    /**
     * 评估行数据生成
     *
     * @param buildEvtContext
     * @return
     */
    Collection<Long>[] buildEvtLineDataV2(BuildEvtContext buildEvtContext);

}
