// Stand-in for the host platform's kd.bos.orm.util.ReflectionUtils: reflection helpers.
package kd.bos.orm.util;

import java.lang.reflect.AccessibleObject;

public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    public static void makeAccessible(AccessibleObject member) {
        member.setAccessible(true);
    }
}
