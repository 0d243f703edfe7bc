/*
 * Returns the current request context's user id, parsed from its string form into a long.
 */
package kd.fi.ai.util;

import kd.bos.context.RequestContext;
import kd.sdk.annotation.SdkDeprecated;

/**
 * <p>
 * 获取当前线程上下文信息
 * </p>
 *
 */
public class ContextUtil {
    /**
     * <p>
     * 获取当前登录用户id
     * </p>
     */
    @SdkDeprecated
    public static long getUserId() {
        return Long.parseLong(RequestContext.get().getUserId());
    }

}
