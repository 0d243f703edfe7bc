package kd.fi.v2.fah.dao.query.tracker;

/**
 * 单据跟凭证追溯表的Dao
 */
public class FahBillToVoucherTrackerDaoImpl {
}
