/*
 * One existence query decides the result: a null or empty id set passes without querying, and a
 * single blocked id fails the whole set with one localized message.
 */
package kd.fi.ai.event.validator;

import java.util.Set;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.util.CollectionUtils;

/**
 * 外部数据生成凭证前的校验
 */
public class AiEventValidatorUtil {

    private AiEventValidatorUtil() {
    }

    /**
     * Fails when any of the external data is still blocked by its preceding data (has a row in
     * ai_eventblock).
     */
    public static ValidatorResultData checkPreEvent(Set<Long> ids) {
        ValidatorResultData result = new ValidatorResultData();
        if (CollectionUtils.isEmpty(ids)) {
            return result;
        }
        // A single query over all ids, so the message does not say which data is blocked.
        boolean blocked = QueryServiceHelper.exists("ai_eventblock", new QFilter[]{new QFilter("eventid", QFilter.in, ids)});
        if (blocked) {
            result.setStatus(false);
            result.setMessage(ResManager.loadKDString("外部数据存在阻塞事件，前置外部数据未满足条件，不能生成凭证。",
                    "AiEventValidatorUtil_0", "fi-ai-opplugin"));
        }
        return result;
    }
}
