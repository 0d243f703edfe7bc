/*
 * Hands an uploaded Excel workbook of base data value sets to a processing context chosen by
 * entity id. The choice is between single value-set mapping and multi value-set mapping, and both
 * receive the same entity id, workbook and batch id.
 */
package kd.fi.v2.fah.util;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.fi.v2.fah.models.context.MulValueSetMappingExcelProcContext;
import kd.fi.v2.fah.models.context.SingleValueSetMappingExcelProcContext;

import org.apache.poi.ss.usermodel.Workbook;

/**
* 导入基础资料值集数据Util
*/
public class FahUploadDataValUtil {
	/**
	 * 导入基础资料值集数据
	 */
	public static void uploadDataVal(String entityId, Workbook wb, Long batchId) {
		switch (entityId) {
			case "fah_valueset_type":
				SingleValueSetMappingExcelProcContext procContext = new SingleValueSetMappingExcelProcContext(entityId, wb, batchId);
				procContext.processExcelFile();
				break;
			case "fah_valmap_typenew":
				MulValueSetMappingExcelProcContext mulContext = new MulValueSetMappingExcelProcContext(entityId, wb, batchId);
				mulContext.processExcelFile();
				break;
			// Any other entity id is rejected with a business error before any workbook processing
			// starts.
			default:
				throw new KDBizException(ResManager.loadKDString("不支持导入该基础资料。", "FahUploadDataValUtil_0", "fi-ai-business", new Object[0]));
		}
	}
}
