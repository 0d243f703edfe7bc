/*
 * Shared constants for splitters, cache sizes and timeouts, cache region names, database routes
 * and universal journal scheme ids. The universal journal route and default scheme id are read
 * from FahOptimizeControlPanel, with a fixed fallback route when none is configured.
 */
package kd.fi.v2.fah.constant;

import kd.bos.db.DBRoute;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.utils.StringUtils;

public class FAHCommonConstant {
    public static final char Path_Splitter        = '|';
    /**
     * Escaped because String.split takes a regex, where a bare pipe means alternation and would
     * match the empty string between every character.
     */
    public static final String Group_Splitter     = "\\|";
    /**
     * 缓存项更新时间区间
     */
    public static final long Default_Cache_Refresh_Interval = 6000;
    /**
     * 远程缓存超时时间
     */
    public static final int Default_DistCache_Timeout = 3600;
    /**
     * 单个级别能够缓存的最多条目个数
     */
    public static final int Default_Max_Cache_Item_Cnt = 2000;

    public static final int Class_Default_Init_Size = 4;

    /**
     * FAH 本地缓存标识
     */
    public static final String Cache_Region_Key = "fah";

    /**
     * FAH 单元测试数据库访问配置文件
     */
    public static final String LocalTest_DBConnection_ConfigFile = "DBConnection.properties";

    /**
     * Resolved once at class initialization, so a route configured afterwards only shows up
     * through get_Universal_Journal_DBRoute.
     */
    public static final DBRoute CK_FAH = get_Universal_Journal_DBRoute();
    public static final long DEFAULT_Universal_Journal_SchemeId = 10000001L;
    public static final long DEFAULT_CK_Universal_Journal_SchemeId = 10000002L;
    public static final long DEFAULT_TEMPLATE_SchemeId = -1L;

    /**
     * 统一日记账数据库路由，未配置时使用 fi.ck
     */
    public static DBRoute get_Universal_Journal_DBRoute() {
        String journalDBRoute = FahOptimizeControlPanel.get_Universal_Journal_DBRoute();
        // A blank configured route falls back to fi.ck.
        return DBRoute.of(StringUtils.isNotBlank(journalDBRoute) ? journalDBRoute : "fi.ck");
    }

    /**
     * 默认的统一日记账方案ID
     */
    public static long getDefault_Universal_Journal_SchemeId() {
        return FahOptimizeControlPanel.getDefault_Universal_Journal_SchemeId();
    }

    /**
     * 模板的统一日记账方案ID
     */
    public static long getTemplate_Universal_Journal_SchemeId(){
        // Returns the same -1 as DEFAULT_TEMPLATE_SchemeId.
        return -1L;
    }

    public static final DBRoute AI     = DBRoute.of("ai");
    /**
     * FAH and AI both resolve to the ai route.
     */
    public static final DBRoute FAH    = DBRoute.of("ai");
    public static final DBRoute FI     = DBRoute.of("fi");
    public static final String Cache_Region = "ai";
    public static final String Cache_Region_v2 = "fah";
    public static final String FLEX_STRUC = "struc";
    public static final String BOS_ORG  = "bos_org";
    public static final String BOS_ADMINORG  = "bos_adminorg";
    public static final String DESCRIPTION_LENGTH = "255";
    public static final Integer DESCRIPTION_LENGTH_DATA = 2000;

    public static final String FAH_REVERSE_VOUCHER = "fah_reverse_voucher";
}
