package kd.fi.v2.fah.datasource;

import java.util.Collection;

import kd.bos.algo.DataSet;
import kd.bos.orm.query.QFilter;
import kd.fi.v2.fah.models.event.eventrule.EventRuleLineGroup;

/**
 * 数据查询接口
 */
public interface IQueryDataSource {

	/**
	 * 根据规则明细和选项值，从单据数据中查询数据
	 *
	 * @param pkIds
	 * @param ruleGroup
	 * @param orderBy
	 * @param top
	 * @return
	 */
	DataSet queryDataFromRule(Collection<Object> pkIds, EventRuleLineGroup ruleGroup, String orderBy, int top);

	/**
	 * Same as the QFilter overload, but restricted to the given primary keys.
	 */
	DataSet queryDataFromSelector(Collection<Object> pkIds, String selector, String orderBy, int top);

	/**
	 * 从单据数据中查询数据
	 *
	 * @param qfilter
	 * @param selector
	 * @param orderBy
	 * @param top
	 * @return
	 */
	DataSet queryDataFromSelector(QFilter qfilter, String selector, String orderBy, int top);

	/**
	 * pkIds limit the bills; entryIds can further limit the result to rows of entryEntity.
	 */
	DataSet queryEntryDataFromSelector(Collection<Long> pkIds,String entryEntity,Collection<Long> entryIds,String selector, String orderBy, int top);

	/**
	 * The filter is combined with the primary-key condition instead of replacing it.
	 */
	DataSet queryBillDataInfo(Collection<Object> pkIds, QFilter filter, String selector, String orderBy, int top);
}
