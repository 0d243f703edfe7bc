/*
 * Finds test classes in a package, creates an instance of each, and calls its test methods one
 * after another. Progress is reported through a distributed cache keyed by the page id. Progress
 * is written under pageId plus ".FAHADMINTOOLEDIT_PROGRESS" and completion under
 * ".FAHADMINTOOLEDIT_FINISHED". clearProgressCache removes both keys so a page can start a fresh
 * run. Failures while scanning, instantiating or invoking are logged and do not stop the run.
 */
package kd.fi.v2.fah.formplugin.admin.util;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.ai.cache.CacheHelper;
import kd.fi.ai.cache.CacheModule;
import kd.fi.ai.cache.DistributeCache;

public class FahUnitTestUtil {
    private static final Log logger = LogFactory.getLog(FahUnitTestUtil.class);

    public static void asynRunUnitTest(String pageId, String packageName) {

        Set<Class<?>> clzSet = new HashSet<>();
        int maxSize = 2000, count = 0;

        // Stays null if the package scan throws; both later blocks then do nothing and no progress
        // key is written.
        Set<Class<?>> clzFromPkg = null;
        try {
            clzFromPkg = ClassHelper.getClzFromPkg(packageName);
        } catch (Exception e) {
            logger.error(e.getMessage());
        }

            if (null != clzFromPkg && !clzFromPkg.isEmpty()) {
                for (Class<?> type : clzFromPkg) {
                    // Keeps concrete classes whose simple name contains "test" in any case, at
                    // most 2000 of them; Locale.ROOT keeps the lowercasing the same in every
                    // locale.
                    if (!type.isInterface()
                            && !Modifier.isAbstract(type.getModifiers())
                            && type.getSimpleName().toLowerCase(Locale.ROOT).contains("test")) {
                        clzSet.add(type);
                        count++;
                        if (count >= maxSize) {
                            break;
                        }
                    }
                }
            }


        if (clzFromPkg != null && !clzFromPkg.isEmpty()) {

            DistributeCache cache = CacheHelper.getDistributeCache(CacheModule.SYS_PARAM);
            String key = pageId + "." + "FAHADMINTOOLEDIT_PROGRESS";
            // The total in the message is the number of classes found in the package, not only the
            // selected ones.
            cache.put(key, String.format("Progress: %s / %s Classes.", 0, clzFromPkg.size()));
            int runClassNum = 0;
            for (Class clz : clzSet) {

                try {
                    // Needs an accessible no-argument constructor; if creation fails, the
                    // Throwable catch logs it and the class is skipped but still counted in
                    // runClassNum.
                    Object obj = clz.newInstance();

                    List<Method> methods = ClassHelper.getTestMethods(clz);
                    if (methods.isEmpty()) {
                        continue;
                    }
                    for (Method method : methods) {
                        try {
                            method.invoke(obj);
                        } catch (Exception methodInvokeError) {
                            logger.error(methodInvokeError.getLocalizedMessage(), methodInvokeError);
                        }
                        // Written after the invoke returns or fails, with runClassNum counting the
                        // classes finished before this one.
                        cache.put(key, String.format("Progress: %s / %s Classes. %s#%s is Running", runClassNum, clzFromPkg.size(), clz.getName(), method.getName()));
                    }

                } catch (Throwable e) {
                    logger.error(e.getLocalizedMessage(), e);
                }
                runClassNum++;
            }

            cache.put(key, String.format("Progress: %s / %s Classes.", clzFromPkg.size(), clzFromPkg.size()));
            key = pageId + "." + "FAHADMINTOOLEDIT_FINISHED";
            // The presence of this key, whose value is the key itself, marks the run as done.
            cache.put(key, key);
        }
    }

    public static void clearProgressCache(String pageId) {
        DistributeCache cache = CacheHelper.getDistributeCache(CacheModule.SYS_PARAM);
        cache.remove(pageId + "." + "FAHADMINTOOLEDIT_PROGRESS");
        cache.remove(pageId + "." + "FAHADMINTOOLEDIT_FINISHED");
    }
}
