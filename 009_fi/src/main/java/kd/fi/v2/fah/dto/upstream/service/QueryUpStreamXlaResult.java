/*
 * Holds rows read from a JDBC result set for an upstream lookup. Acting as the ResultSetHandler,
 * it turns each row into an Object array with one slot per entry of queryFields and stores the
 * rows in a SimpleTableColStorage. The unmatched and multi-match collections and the query info
 * are set separately. The field array decides both the column count and how each column value is
 * read.
 */
package kd.fi.v2.fah.dto.upstream.service;

import java.io.Serializable;
import java.sql.ResultSet;
import java.util.Collection;

import kd.bos.db.ResultSetHandler;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.dto.upstream.xla.QueryUpSteamXlaFieldEnum;
import kd.fi.v2.fah.storage.tables.impl.SimpleTableColStorage;

/**
 * 根据查询上游凭证定义条件, 查询到的凭证单据数据结果.
 *
 */
public class QueryUpStreamXlaResult implements Serializable,
    ResultSetHandler<QueryUpStreamXlaResult> {

    protected QueryUpStreamXlaInfo<?> queryCommonInfo;

    /**
     * 匹配结果(每行按查询字段顺序存放)
     */
    SimpleTableColStorage matchedResult;

    /**
     * 未匹配到上游单据的下游单据ID
     */
    protected Collection<Long> unmatchedResultIds;

    /**
     * 匹配到多张单据的下游单据ID(转换父单据ID)
     */
    protected Collection<PairTuple<Long, Long>> foundMultiResultIds;

    protected QueryUpSteamXlaFieldEnum[] queryFields;

    public QueryUpStreamXlaResult(){
        // Uses every enum constant as the column list, in declaration order.
        this.queryFields = QueryUpSteamXlaFieldEnum.values();
    }
    public QueryUpStreamXlaResult(QueryUpSteamXlaFieldEnum[] queryFields){
        this.queryFields = queryFields;
    }

    @Override
    public String toString() {
        return "QueryUpStreamXlaResult{" +
            "matchedResult.RowCnt=" + getMatchResultCnt() +
            ", unmatchedResultIds=" + unmatchedResultIds +
            ", foundMultiResultIds=" + foundMultiResultIds +
            '}';
    }

    @Override
    public QueryUpStreamXlaResult handle(ResultSet resultSet) throws Exception {
        // Each call replaces any rows from an earlier call rather than adding to them.
        int fieldCnt = queryFields.length;

        matchedResult = new SimpleTableColStorage(fieldCnt);
        Object[] rowBuf;

        while (resultSet.next()) {
            matchedResult.add(rowBuf = new Object[fieldCnt]);
            for(int i = 0; i < fieldCnt; i++) {
                // A null slot in queryFields leaves that column null in the row, while the column
                // position still advances with i.
                if(queryFields[i] != null) {
                    // The enum's data type reads column i, so queryFields must be in the same
                    // order as the selected columns.
                    rowBuf[i] = queryFields[i].getDataType().getResultSetValue(resultSet, i);
                }
            }
        }

        return this;
    }

    public int getMatchResultCnt(){
        // Returns 0 before handle has run.
        return matchedResult != null ? matchedResult.getRowCnt() : 0;
    }

    public Collection<Long> getUnmatchedResultIds() {
        return unmatchedResultIds;
    }

    public void setUnmatchedResultIds(Collection<Long> unmatchedResultIds) {
        this.unmatchedResultIds = unmatchedResultIds;
    }

    public Collection<PairTuple<Long, Long>> getFoundMultiResultIds() {
        return foundMultiResultIds;
    }

    public void setFoundMultiResultIds(
        Collection<PairTuple<Long, Long>> foundMultiResultIds) {
        this.foundMultiResultIds = foundMultiResultIds;
    }

    public QueryUpSteamXlaFieldEnum[] getQueryFields() {
        return queryFields;
    }

    public void setQueryFields(QueryUpSteamXlaFieldEnum[] queryFields) {
        this.queryFields = queryFields;
    }

    public QueryUpStreamXlaInfo<?> getQueryCommonInfo() {
        return queryCommonInfo;
    }

    public void setQueryCommonInfo(QueryUpStreamXlaInfo<?> queryCommonInfo) {
        this.queryCommonInfo = queryCommonInfo;
    }

    public SimpleTableColStorage getMatchedResult() {
        return matchedResult;
    }
}
