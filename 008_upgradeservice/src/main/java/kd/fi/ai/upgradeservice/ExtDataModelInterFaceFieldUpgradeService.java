/*
 * Fills the interface field of extended data model fields from their number, but only when no row
 * yet has that field set. The check counts any value other than a single space as set. Rows whose
 * fapifield is NULL match neither the check nor the update condition, so they stay as they are.
 */
package kd.fi.ai.upgradeservice;

import kd.bos.algo.DataSet;
import kd.bos.db.DB;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.service.upgrade.IUpgradeService;
import kd.bos.service.upgrade.UpgradeResult;
import kd.bos.util.ExceptionUtils;
import kd.fi.v2.fah.constant.FAHCommonConstant;

/**
 * 一、涉及功能
 * 【扩展数据模型】接口字段升级处理
 *
 * 二、解决方法
 * 所有“fapifield”字段都为空时，给字段赋“fnumber”中的数值
 */

public class ExtDataModelInterFaceFieldUpgradeService implements IUpgradeService {

	private static final Log log = LogFactory.getLog(ExtDataModelInterFaceFieldUpgradeService.class);

	@Override
	public UpgradeResult beforeExecuteSqlWithResult(String ver, String iteration, String dbKey, String sqlFileName) {
		UpgradeResult result = new UpgradeResult();
		DataSet dataSet = DB.queryDataSet("kd.fi.ai.upgradeservice.ExtDataModelInterFaceFieldUpgradeService", FAHCommonConstant.AI, "select fid from t_fah_ext_modflds where fapifield <>' '");
		try {
			// After the update has run, later runs find filled rows and skip it, as long as some
			// copied fnumber is not a single space.
			if (!dataSet.hasNext()) {
				DB.execute(FAHCommonConstant.AI, "update t_fah_ext_modflds set fapifield = fnumber where fapifield =' ';");
			}
			result.setSuccess(true);
			log.info("ExtDataModelInterFaceFieldUpgradeService_SUCCESS");
		} catch (Exception exc) {
			result.setSuccess(false);
			log.info("ExtDataModelInterFaceFieldUpgradeService_ERROR");
			result.setErrorInfo("ExtDataModelInterFaceFieldUpgradeService_ERROR" + ExceptionUtils.getExceptionStackTraceMessage(exc));
		}
		return result;
	}

}
