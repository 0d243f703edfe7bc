package kd.fi.v2.fah.event.mservice.service;

import java.util.Collection;
import java.util.function.Consumer;

import kd.fi.v2.fah.event.EventGenerateParam;

/******************************************************
 * 功能说明: 评估规则匹配服务
 ******************************************************/
public interface IMatchEventRuleService {

    //按照单据数据体匹配评估行规则

    /**
     * 匹配规则发布生成单据评估行任务
     *
     * @param lastDate    截止日期
     * @param schemeList    发布范围内该单据体存在的所有方案
     * @param batchConsumer biz_BuildEvtDataHand
     */
    void dispatchSchemeEvtRules(String lastDate, Collection<Long> schemeList, Consumer<EventGenerateParam> batchConsumer);

}
