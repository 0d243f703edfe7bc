/*
 * Sets the event-generated-voucher status on bill rows with raw SQL, and reads those statuses
 * back. The constructor resolves the table name, status column alias, primary key alias and DB
 * route once, from the bill type's metadata; execute and query then build their SQL from those
 * fields. If the bill type has no status field configured, the alias stays empty and both execute
 * and query return without touching the database. If a status field is configured but maps to no
 * property or column alias, the constructor throws instead.
 */
package kd.fi.v2.fah.util;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.MainEntityType;
import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.v2.fah.constant.enums.event.FahBillEvtStatusBaseDataEnum;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 事件生凭后，事件单反写sql执行
 */
public class FahWriteBackSqlExecutor {



    /**
     * 数据库表名（可能有分录）
     */
    private final String tableName;
    /**
     * 事件生凭状态对应的字段的别名
     */
    private final String evtStatusFieldNumAlias;
    /**
     * 单据主键字段别名
     */
    private final String pkFiled;

    /**
     * Every statement goes to DBRoute.of(dbRouteKey), so reads and writes reach the database that
     * holds this bill type.
     */
    private final String dbRouteKey;

    /**
     * A status field that cannot be mapped to a column fails here with KDBizException, so a bad
     * configuration is reported before any SQL is built.
     */
    public FahWriteBackSqlExecutor(String billType) {
        MainEntityType mainEntityType = MetadataServiceHelper.getDataEntityType(billType);
        this.dbRouteKey = mainEntityType.getDBRouteKey();
        String tableNameTmp = mainEntityType.getAlias();
        this.pkFiled = mainEntityType.getPrimaryKey().getAlias();

        String evtStatusFieldNum = EventGenTaskUtils.getBillEvtStatusFieldNum(billType);
        if (StringUtils.isEmpty(evtStatusFieldNum)) {
            // 事件生凭状态字段未配置
            this.tableName = tableNameTmp;
            // The empty alias is the "not configured" marker that execute and query test for;
            // tableName is still assigned so that both final fields are set.
            this.evtStatusFieldNumAlias = "";
            return;
        }

        DynamicProperty property = mainEntityType.getProperty(evtStatusFieldNum);
        if (null == property || StringUtils.isEmpty(property.getAlias())) {
            String errMsg = ResManager.loadKDString("单据“%1$s”上未找到反写字段“%2$s”，或反写字段未关联数据库"
                            + "字段。",
                    "FahWriteBackSqlExecutor_0",
                    "fi-ai-business",
                    mainEntityType.getDisplayName().getLocaleValue(),
                    evtStatusFieldNum);
            throw new KDBizException(errMsg);
        }
        this.evtStatusFieldNumAlias = property.getAlias();

        // 根据开关决定是否按字段所在的表分组反写
        boolean supportTableGroup = Boolean.parseBoolean(
                SysParamConfig.get("fah.evt.writeBack.supportTableGroup", "true"));
        // Boolean.parseBoolean treats any value other than a case-insensitive "true" as false, so
        // a misspelled setting turns grouping off; the default is on.
        if (supportTableGroup) {
            String tableGroup = property.getTableGroup();

            if (StringUtils.isNotEmpty(tableGroup)) {
                // The status column then lives in a grouped side table named by suffix. For
                // example, alias "t_bill" with group "a" targets "t_bill_a".
                tableNameTmp = tableNameTmp + "_" + tableGroup;
            }
        }
        this.tableName = tableNameTmp;
    }

    /**
     * Builds "update <table> set <status> = ? where <pk> in (...)" with the status id as the bound
     * parameter. The id list is expanded by appendIn, so callers must pass at least one id;
     * execute checks this.
     */
    private SqlBuilder createSqlBuilder(FahBillEvtStatusBaseDataEnum billEvtStatusEnum,
                                        Collection<Long> billIds) {
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append("update ").append(this.tableName)
                .append(" set ")
                .append(this.evtStatusFieldNumAlias)
                .append(" = ? ",
                billEvtStatusEnum.getId());
        // The leading "where " relies on the trailing space left after "= ?".
        sqlBuilder.append("where ").appendIn(this.pkFiled, billIds.toArray());
        return sqlBuilder;
    }

    /**
     * @param txTag 事务标签
     * @param billEvtStatusEnum 反写状态
     * @param billIds 反写单据ID
     */
    public void execute(String txTag, FahBillEvtStatusBaseDataEnum billEvtStatusEnum,
                        Collection<Long> billIds) {

        // An empty id collection returns early, so no update with an empty IN list is ever built.
        if (CollectionUtils.isEmpty(billIds)) {
            return;
        }

        if (StringUtils.isEmpty(this.evtStatusFieldNumAlias)) {
            // 事件生凭状态字段未配置
            return;
        }

        SqlBuilder sqlBuilder = createSqlBuilder(billEvtStatusEnum, billIds);

        // The update runs in a new transaction under txTag, separate from any caller's
        // transaction. On failure the handle is marked for rollback before the exception is
        // rethrown, and closing the handle ends the transaction.
        try (TXHandle h = TX.requiresNew(txTag)) {
            try {
                DB.execute(DBRoute.of(dbRouteKey), sqlBuilder);
            } catch (Exception e) {
                h.markRollback();
                throw e;
            }
        }
    }

    @Override
    public String toString() {
        return "FahWriteBackSqlExecutor{" +
                "tableName='" + tableName + '\'' +
                ", evtStatusFieldNumAlias='" + evtStatusFieldNumAlias + '\'' +
                ", pkFiled='" + pkFiled + '\'' +
                ", dbRouteKey='" + dbRouteKey + '\'' +
                '}';
    }

    /**
     * 根据单据ID批量查询数据库中数据
     * @param billIds 单据ID
     * @return <生凭状态，单据ID>
     */
    public Map<FahBillEvtStatusBaseDataEnum, Set<Long>> query(Collection<Long> billIds) {
        // Both early exits return Collections.emptyMap(), which is immutable, so callers must not
        // add to the result.
        if (CollectionUtils.isEmpty(billIds)) {
            return Collections.emptyMap();
        }

        if (StringUtils.isEmpty(this.evtStatusFieldNumAlias)) {
            // 事件生凭状态字段未配置
            return Collections.emptyMap();
        }

        SqlBuilder sqlBuilder = createQuerySqlBuilder(billIds);
        // Bill ids are grouped by the enum that byId returns for each row's status. For example,
        // ids 1001 and 1002 with one status and 1003 with another give two entries. Ids not found
        // in the table do not appear at all.
        Map<FahBillEvtStatusBaseDataEnum, Set<Long>> billEvtStatusMap = new HashMap<>(8);

        try (DataSet dataSet = DB.queryDataSet(
                "FahWriteBackSqlExecutor.query",
                DBRoute.of(dbRouteKey), sqlBuilder)) {

            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                // Columns are read by the same aliases that createQuerySqlBuilder selects, so the
                // two must stay in step.
                Long billId = row.getLong(this.pkFiled);
                Long evtStatus = row.getLong(this.evtStatusFieldNumAlias);
                billEvtStatusMap.computeIfAbsent(
                        FahBillEvtStatusBaseDataEnum.byId(evtStatus),
                        k -> new HashSet<>(8))
                                .add(billId);
            }
        }

        return billEvtStatusMap;
    }

    /**
     * Reads from the same table that execute updates, so a query sees the status column chosen by
     * the table-group rule.
     */
    private SqlBuilder createQuerySqlBuilder(Collection<Long> billIds) {
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append("select ");
        sqlBuilder.append(this.pkFiled).append(",").append(this.evtStatusFieldNumAlias);

        sqlBuilder.append(" from ");
        sqlBuilder.append(this.tableName);

        sqlBuilder.append(" where ");
        sqlBuilder.appendIn(this.pkFiled, billIds.toArray());

        return sqlBuilder;
    }

}
