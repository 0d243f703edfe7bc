/*
 * Holds three field keys: the assist group, the flag that enables a default when mapping fails,
 * and that default value.
 */
package kd.fi.v2.fah.constant.event;

public class FahDynExtFldValSetConstant {
    /**
     * 辅助核算项目
     */
    public static final String COM_ASSIST_GRP_ID = "comassistgrpid";
    /**
     * 启用自定义映射失败缺省值
     */
    public static final String ENABLE_MAP_FAILED_DEF = "enablemapfaileddef";
    /**
     * 映射失败时的缺省值
     */
    public static final String MAP_FAILED_DEF_VAL = "mapfaileddefval";
}
