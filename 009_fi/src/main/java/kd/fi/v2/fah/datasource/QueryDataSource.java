/*
 * Queries rows of one named source entity through the platform query service, restricting them by
 * the entity's primary key, by optional entry ids or by a caller filter. The primary-key field
 * name is looked up from entity metadata on each call. Each method returns null instead of
 * querying when its required inputs are empty or blank, including a blank entity name. Otherwise
 * it returns the DataSet without closing it, which leaves closing to the caller.
 */
package kd.fi.v2.fah.datasource;

import java.util.Collection;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.EntityType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.SubEntryType;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.v2.fah.models.event.eventrule.EventRuleLineGroup;
import kd.fi.v2.fah.utils.StringUtils;

@Deprecated
public class QueryDataSource implements IQueryDataSource {

    /**
     * The entity whose data is queried, fixed at construction.
     */
    private final String sourceEntityName;

    public QueryDataSource(String sourceEntityName) {
        this.sourceEntityName = sourceEntityName;
    }

    /**
     * 根据规则明细和选项值，从单据数据中查询数据
     *
     * @param ruleGroup
     * @param orderBy
     * @return
     */
    @Override
    public DataSet queryDataFromRule(Collection<Object> pkIds, EventRuleLineGroup ruleGroup, final String orderBy, final int top) {
        if (pkIds.isEmpty() || ruleGroup == null || StringUtils.isBlank(sourceEntityName)) {
            return null;
        }
        // The rule group builds the selector text, which is then queried exactly as a
        // caller-supplied selector would be.
        String selector = ruleGroup.buildSqlPrefix();
        return this.queryDataFromSelector(pkIds, selector, orderBy, top);
    }

    @Override
    public DataSet queryDataFromSelector(Collection<Object> pkIds, String selector, final String orderBy, final int top) {
        if (pkIds.isEmpty() || StringUtils.isBlank(selector) || StringUtils.isBlank(sourceEntityName)) {
            return null;
        }

        MainEntityType dataEntityType = MetadataServiceHelper.getDataEntityType(this.sourceEntityName);
        IDataEntityProperty pkProperty = dataEntityType.getPrimaryKey();
        String pkPropName = pkProperty.getName();
        // Limits rows to the given bill ids via the primary key; for example, a key named id gives
        // the condition id in pkIds.
        QFilter billIdsFilter = new QFilter(pkPropName, "in", pkIds);
        DataSet billset = QueryServiceHelper.queryDataSet(QueryDataSource.class.getName(), sourceEntityName, selector, new QFilter[]{billIdsFilter}, orderBy, top);
        return billset;
    }

    /**
     * 从单据数据中查询数据
     *
     * @param qfilter
     * @param selector
     * @param orderBy
     * @param top
     * @return
     */
    @Override
    public DataSet queryDataFromSelector(QFilter qfilter, String selector, String orderBy, int top) {
        if (StringUtils.isBlank(selector) || StringUtils.isBlank(sourceEntityName)) {
            return null;
        }
        // There is no id restriction here; the caller's filter is the only condition.
        DataSet billset = QueryServiceHelper.queryDataSet(QueryDataSource.class.getName(), sourceEntityName, selector, new QFilter[]{qfilter}, orderBy, top);
        return billset;
    }

    @Override
    public DataSet queryEntryDataFromSelector(Collection<Long> pkIds, String entryEntity,
            Collection<Long> entryIds, String selector, String orderBy, int top) {
        if (pkIds.isEmpty() || StringUtils.isBlank(selector) || StringUtils.isBlank(sourceEntityName)) {
            return null;
        }
        MainEntityType dataEntityType = MetadataServiceHelper.getDataEntityType(this.sourceEntityName);
        IDataEntityProperty pkProperty = dataEntityType.getPrimaryKey();
        String pkPropName = pkProperty.getName();
        QFilter billIdsFilter = new QFilter(pkPropName, "in", pkIds);
        // Entry ids narrow the result only when an entry entity is named, differs from the source
        // entity and there is at least one entry id; otherwise every entry of the given bills is
        // returned.
        if(!sourceEntityName.equals(entryEntity) && StringUtils.isNotBlank(entryEntity) && null != entryIds && !entryIds.isEmpty()){
            EntityType entityType = dataEntityType.getAllEntities().get(entryEntity);
            if(entityType instanceof SubEntryType){
                // A sub-entry is reached through its parent entry, so a sub-entry s under entry e
                // is filtered as e.s.id.
                String entityName = entityType.getParent().getName();
                billIdsFilter.and(new QFilter(entityName + "." + entryEntity + ".id", "in", entryIds));
            }else {
                billIdsFilter.and(new QFilter(entryEntity + ".id", "in", entryIds));
            }
        }
        DataSet billset = QueryServiceHelper.queryDataSet(QueryDataSource.class.getName(), sourceEntityName, selector, new QFilter[]{billIdsFilter}, orderBy, top);
        return billset;
    }

    @Override
    public DataSet queryBillDataInfo(Collection<Object> pkIds, QFilter filter, String selector, String orderBy, int top) {
        if (pkIds.isEmpty() || StringUtils.isBlank(selector) || StringUtils.isBlank(sourceEntityName)) {
            return null;
        }

        MainEntityType dataEntityType = MetadataServiceHelper.getDataEntityType(this.sourceEntityName);
        IDataEntityProperty pkProperty = dataEntityType.getPrimaryKey();
        String pkPropName = pkProperty.getName();
        QFilter billIdsFilter = new QFilter(pkPropName, "in", pkIds);
        // The extra filter is ANDed onto the bill-id filter; null adds nothing.
        if(null != filter){
            billIdsFilter.and(filter);
        }
        DataSet billset = QueryServiceHelper.queryDataSet("kd.fi.v2.fah.datasource.QueryDataSource.queryBillDataInfo", sourceEntityName, selector, new QFilter[]{billIdsFilter}, orderBy, top);
        return billset;
    }

}
