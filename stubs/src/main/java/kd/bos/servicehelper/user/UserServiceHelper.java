// Stand-in for the host platform's kd.bos.servicehelper.user.UserServiceHelper: the current user from the request context.
package kd.bos.servicehelper.user;

import kd.bos.context.RequestContext;

public class UserServiceHelper {
    public static long getCurrentUserId() {
        return RequestContext.get().getCurrUserId();
    }
}
