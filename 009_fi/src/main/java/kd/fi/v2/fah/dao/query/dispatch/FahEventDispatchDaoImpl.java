package kd.fi.v2.fah.dao.query.dispatch;

/**
 * @Description: 调度dao
 **/
public class FahEventDispatchDaoImpl {
}
