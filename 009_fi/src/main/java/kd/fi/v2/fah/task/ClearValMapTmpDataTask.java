/*
 * Scheduled task that deletes rows of t_fah_flex_mapval_tmp whose fcreatetime is more than three
 * days before the run. Errors are logged and not rethrown.
 */
package kd.fi.v2.fah.task;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.exception.KDException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.schedule.executor.AbstractTask;
import kd.fi.v2.fah.constant.FAHCommonConstant;

public class ClearValMapTmpDataTask extends AbstractTask {

    private static final Log LOGGER = LogFactory.getLog(ClearValMapTmpDataTask.class);

    @Override
    public void execute(RequestContext requestContext, Map<String, Object> params) throws KDException {
        try {
            Date now = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(now);
            // 减去3天
            calendar.add(Calendar.DAY_OF_MONTH, -3);
            // The cutoff keeps the time of day. A run at noon on day 10 gives a cutoff of noon on
            // day 7.
            Date time = calendar.getTime();

            SqlBuilder sqlBuilder = new SqlBuilder();
            // The comparison is strict less-than, so a row created exactly at the cutoff stays.
            sqlBuilder.append("delete from t_fah_flex_mapval_tmp where fcreatetime < ?", new Object[]{time});

            DB.execute(FAHCommonConstant.AI, sqlBuilder);
            LOGGER.info("ClearValMapTmpDataTask success, date before : " + time);
        } catch (Exception e) {
            // Any failure, including one from DB.execute, ends here. execute then returns normally
            // and the success log line is skipped.
            LOGGER.error("ClearValMapTmpDataTask error", e);
        }

    }
}
