package kd.fi.v2.fah.models.groupmerge;

import java.util.Date;

/**
 * 重算字段接口
 *
 */
public interface IRebuildFieldHandle {

	/**
	 * 制单人重计算
	 */
	public void rebuildCreator(Long creatorId, Object...extparam);
	
	/**
	 * 附件数重计算
	 */
	public void rebuildAttment(int attachment, Object...extparam);
	
	/**
	 * 记账日期重计算
	 */
	public void rebuildBookedDate(Date bookedDate, Object...extparam);
	
	/**
	 * 业务日期重计算
	 */
	public void rebuildBizDate(Date bizDate, Object...extparam);
}
