/*
 * Builds, once per bill entity, a parameterised UPDATE that writes a booked-date column by primary
 * key. It then runs the UPDATE as a batch on the entity's database route inside a fresh
 * transaction. The constructor resolves the table, column and key aliases from the entity
 * metadata, so execute only has to supply the rows.
 */
package kd.fi.v2.fah.util;

import java.util.List;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.MainEntityType;
import kd.bos.util.CollectionUtils;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * <p>
 * <b>使用sql直接更新业务单据记账日期字段的执行器</b>
 * </p>
 */
public class FahBillBookedDateSqlExecutor {

    private final String billType;

    private final String billTypeName;

    private final String dbRouteKey;

    private final String updateSql;

    public FahBillBookedDateSqlExecutor(MainEntityType mainEntityType, DynamicProperty bookedDateFieldProp) {
        this.dbRouteKey = mainEntityType.getDBRouteKey();
        this.billType = mainEntityType.getName();
        this.billTypeName = mainEntityType.getDisplayName().getLocaleValue();

        String tableName = mainEntityType.getAlias();
        String pkFiled = mainEntityType.getPrimaryKey().getAlias();
        // Placeholders are the date value first and the key second, so each Object[] passed to
        // execute must be laid out as {bookedDate, billId}.
        this.updateSql = "update " + tableName
            + " set " + bookedDateFieldProp.getAlias()
            + " = ? where " + pkFiled + " = ? ";
    }

    /**
     * 执行sql语句
     */
    public void execute(String txTag, List<Object[]> businessDateUpdateParams) {
        // A null or empty parameter list returns before any transaction is opened.
        if (CollectionUtils.isEmpty(businessDateUpdateParams)) {
            return;
        }
        if (StringUtils.isEmpty(this.updateSql)) {
            return;
        }

        // requiresNew gives the batch its own transaction, separate from the caller's. On failure
        // the transaction is marked for rollback and the exception is rethrown.
        try (TXHandle txHandle = TX.requiresNew(txTag)) {
            try {
                DB.executeBatch(DBRoute.of(this.dbRouteKey), this.updateSql, businessDateUpdateParams);
            } catch (Exception ex) {
                txHandle.markRollback();
                throw ex;
            }
        }
    }

    @Override
    public String toString() {
        return "FahBillBookedDateSqlExecutor{" +
            "billType='" + this.billType + '\'' +
            ", billTypeName='" + this.billTypeName + '\'' +
            ", dbRouteKey='" + this.dbRouteKey + '\'' +
            ", updateSql='" + this.updateSql + '\'' +
            '}';
    }

}
