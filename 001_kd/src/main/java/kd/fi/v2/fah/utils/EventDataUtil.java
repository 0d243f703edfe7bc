/*
 * Produces a batch of event numbers in one of two modes chosen by FahOptimizeControlPanel. Simple
 * mode returns database-generated long ids as decimal strings. Any other mode returns day-scoped
 * sequence numbers from EventNoGenerator.
 */
package kd.fi.v2.fah.utils;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.db.DB;
import kd.bos.ext.fi.util.DateUtils;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;

public class EventDataUtil {
    /**
     * 批量生成事件编号
     *
     * @param createTime 创建时间
     * @param cnt        生成编号数量
     * @return 事件编号列表
     */
    public static List<String> genEventNoString(Date createTime, int cnt) {
        switch (FahOptimizeControlPanel.getEvtNumGenMode()) {
            case SIMPLE:
                // Simple mode ignores createTime; the ids come from DB.genLongIds keyed on
                // t_fah_event_seq.
                return Arrays.stream(DB.genLongIds("t_fah_event_seq", cnt)).mapToObj(Long::toString).collect(Collectors.toList());
            default:
                return genEventNoString1(createTime, cnt);
        }
    }

    private static List<String> genEventNoString1(Date createTime, int cnt) {
        // Only the creation day counts, so the numbers run in a separate counter for each calendar
        // day.
        String yyyyMMdd = DateUtils.formatString(createTime, "yyyyMMdd");
        return EventNoGenerator.genEventNoString(yyyyMMdd, cnt);
    }
}
