/*
 * Reads the configuration flag on every call; any value other than a case-insensitive "true" means
 * false.
 */
package kd.fi.ai.util;

import kd.bos.util.ConfigurationUtil;

/**
 * Whether voucher saving registers its DAP callbacks in a distributed transaction (configuration
 * "fi.ai.dtx.enable", off by default).
 */
public class TccUtil {

    private TccUtil() {
    }

    public static boolean isDtxEnable() {
        return Boolean.parseBoolean(ConfigurationUtil.getString("fi.ai.dtx.enable", "false"));
    }
}
