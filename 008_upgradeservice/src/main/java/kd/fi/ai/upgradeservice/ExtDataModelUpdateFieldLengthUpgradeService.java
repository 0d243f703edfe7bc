/*
 * Sets the length of the fdescription column in the data table built for each business event
 * class. Every fnumber in t_ai_eventclass is turned into a table name by
 * DataModelDaoImpl.getTableName. Only tables that exist are altered, to
 * FAHCommonConstant.DESCRIPTION_LENGTH_DATA.
 */
package kd.fi.ai.upgradeservice;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.service.upgrade.IUpgradeService;
import kd.bos.service.upgrade.UpgradeResult;
import kd.bos.util.ExceptionUtils;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.dao.datamodel.DataModelDaoImpl;

/**
 * 一、涉及功能
 * 【扩展数据模型】业务事件升级处理
 *
 * 二、解决方法
 * 将由业务事件模块构建的数据表直接修改“fdescription”字段长度
 *
 */
public class ExtDataModelUpdateFieldLengthUpgradeService implements IUpgradeService {

	private static final Log log = LogFactory.getLog(ExtDataModelUpdateFieldLengthUpgradeService.class);

	@Override
	public UpgradeResult beforeExecuteSqlWithResult(String ver, String iteration, String dbKey, String sqlFileName) {

		UpgradeResult result = new UpgradeResult();
		try {
			try (DataSet dataSet = DB.queryDataSet("kd.fi.ai.upgradeservice.ExtDataModelUpdateFieldLengthUpgradeService", FAHCommonConstant.AI, "select fnumber from t_ai_eventclass")) {
					while (dataSet.hasNext()){
						Row row = dataSet.next();
						String tableName = DataModelDaoImpl.getTableName(row.getString("fnumber"));
						// Event classes whose table has not been created are skipped instead of
						// failing the upgrade.
						if (DB.exitsTable(FAHCommonConstant.AI,tableName)){
							DataModelDaoImpl.updateFieldLength(FAHCommonConstant.AI,tableName,"fdescription",FAHCommonConstant.DESCRIPTION_LENGTH_DATA);
						}
					}
					// Success is set only after every row has been processed. If an exception
					// occurs partway through, tables already altered stay altered, and the result
					// is a failure carrying the stack trace.
					result.setSuccess(true);

					log.info("ExtDataModelUpdateFieldLengthUpgradeService_SUCCESS");
			}
		} catch (Exception exc) {
			result.setSuccess(false);
			log.info("ExtDataModelUpdateFieldLengthUpgradeService_ERROR");
			result.setErrorInfo("ExtDataModelUpdateFieldLengthUpgradeService_ERROR" + ExceptionUtils.getExceptionStackTraceMessage(exc));
		}

		return result;

	}

}
