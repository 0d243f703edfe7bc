/*
 * Sets the contract that SQL builders meet: a statement type, a table name, ordered column names
 * and statement text built with or without detail.
 */
package kd.fi.v2.fah.sqlbuilder;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Collection;

import kd.bos.db.DBRoute;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.SqlStatementType;

public interface IBaseSqlBuilder<BATCH_ID> extends Serializable {

    /**
     * Defaults to the AI route and is kept out of fastjson and Jackson serialization.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    default DBRoute getDbRoute() {
        return FAHCommonConstant.AI;
    }

    SqlStatementType getSqlStatementType();

    String getSqlTableName();

    default BATCH_ID getBatchId() {
        return null;
    }

    StringBuilder buildSqlStatement(final boolean withDetail);

    /**
     * The no-argument form builds without detail.
     */
    default StringBuilder buildSqlStatement() {
        return buildSqlStatement(Boolean.FALSE);
    }


    /**
     * 列信息
     *
     */
    Collection<String> getSqlColumnNames();

}
