/*
 * Logs cache-change events at info level while the enable flag is set; the flag starts true and is
 * reassigned by the callback given to observeBoolean for fi.ai.ficachetrace.
 */
package kd.fi.ai.cache;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.util.ConfigurationUtil;

/**
 * 缓存生成跟踪
 */
public class FiCacheTrace {
  private static final Log log = LogFactory.getLog(FiCacheTrace.class);
  private static boolean enable = true;

  static {
    ConfigurationUtil.observeBoolean("fi.ai.ficachetrace", enable, v -> enable = v);
  }

  public static void logChangeCache(int index, String action, String msg) {
    if (enable) {
      log.info(String.format("fi.ai.ficachetrace:index=%s|action=%s|msg=%s", index, action, msg));
    }
  }
}
