/*
 * Moves data tied to vouchers from temporary to formal tables, and builds tracker contexts mapping
 * vouchers and their entries to XLA records. transTempData runs in a fixed order: find the events
 * linked to the vouchers, copy those events, overwrite the formal XLA data, then reset the events'
 * preview flag.
 */
package kd.fi.v2.fah.util;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.fi.v2.fah.dao.FahGenerateXLADataDao;
import kd.fi.v2.fah.dao.FahUnrecordVoucherDao;
import kd.fi.v2.fah.dao.event.FahEventRuleDao;
import kd.fi.v2.fah.models.context.FahVoucherTrackerContext;

/**
* 未记账凭证处理工具类
*/
public class FahUnrecordVoucherUtil {

	/**
	*  转移临时表数据到正式表
	*/
	public static void transTempData(Long requesId, Map<Long, Set<Long>> voucherIdAndXlaIdMap) {
		// （第一步）通过凭证ID查询凭证关联的事件
		Set<Long> ifVoucherPks = FahUnrecordVoucherDao.queryEventByVoucherId(voucherIdAndXlaIdMap.keySet(), "1");
		// When no event is linked to the given vouchers, nothing is copied, not even the XLA data.
		if (ifVoucherPks.isEmpty()) {
			return;
		}
		//（第二步）将上一步查询的事件数据,从临时表到正式表。
		FahEventRuleDao.copyDataToFormalLine(ifVoucherPks);
		//（第三步）将凭证关联的XLA数据覆盖到正式表
		Set<Long> xlaPks = new HashSet<>();
		// XLA ids of all vouchers are merged into one set, so an id shared by vouchers is passed
		// once.
		voucherIdAndXlaIdMap.entrySet().forEach(o -> xlaPks.addAll(o.getValue()));
		FahGenerateXLADataDao.fullCoverageFormal(requesId,xlaPks);
		// （第四步）将这些事件头的预览标记改为0
		List<Object[]> params = new LinkedList<>();
		for (Long evtPk : ifVoucherPks) {
			// Each batch row is the new flag value followed by the event id.
			Object[] param = new Object[] {"0", evtPk};
			params.add(param);
		}
		FahEventRuleDao.updateEventHeadStatus("t_fah_event_header", "fispreview", params);
	}
	
	/**
	* 生成凭证跟踪上下文
	*/
	public static FahVoucherTrackerContext genVoucherTracker(Long requestId,Set<Long> ifVoucherPks) {
		FahVoucherTrackerContext tracker = new FahVoucherTrackerContext(requestId);
		// 凭证ID和XLA ID的映射
		tracker.setVoucherIdAndXlaIdMap(FahUnrecordVoucherDao.queryVoucherIdAndXlaIdMap(requestId,ifVoucherPks));
		// 凭证分录ID和XLA分录ID的映射
		tracker.setVchEntryIDAndXlaEntryIdMap(FahUnrecordVoucherDao.queryVchEntryIDAndXlaEntryIdMap(requestId,ifVoucherPks));
		return tracker;
	}
	
}
