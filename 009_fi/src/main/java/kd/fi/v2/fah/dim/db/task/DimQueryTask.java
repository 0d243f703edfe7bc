/*
 * Collects index ids for the given blocks across four index kinds (id, text, date, amount) and
 * runs one union query over each kind's index and map tables. It returns the dimension group ids
 * that occur at least queryDimTypeCnt times in that union. The constructor stores the block ids
 * and the four block-to-index-id maps, and call() does the work, so an instance can be handed to
 * an executor; the maps are only read.
 */
package kd.fi.v2.fah.dim.db.task;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.fi.v2.fah.constant.FAHCommonConstant;

public class DimQueryTask implements Callable<Set<Long>> {
    /**
     * Minimum number of union rows a dimgrpid needs in order to be returned; it is bound into the
     * HAVING clause.
     */
    int queryDimTypeCnt;

    Integer[] blockIds;

    /**
     * Each map is keyed by block id; a block absent from a map adds nothing for that index kind.
     */
    Map<Integer, Set<Long>> blockIdxFidMap_id, blockIdxFidMap_txt, blockIdxFidMap_dt, blockIdxFidMap_amt;

    public DimQueryTask(int queryDimTypeCnt, Integer[] blockIds,
                        Map<Integer, Set<Long>> blockIdxFidMap_id,
                        Map<Integer, Set<Long>> blockIdxFidMap_txt,
                        Map<Integer, Set<Long>> blockIdxFidMap_dt,
                        Map<Integer, Set<Long>> blockIdxFidMap_amt) {
        this.queryDimTypeCnt = queryDimTypeCnt;
        this.blockIds = blockIds;
        this.blockIdxFidMap_id = blockIdxFidMap_id;
        this.blockIdxFidMap_txt = blockIdxFidMap_txt;
        this.blockIdxFidMap_dt = blockIdxFidMap_dt;
        this.blockIdxFidMap_amt = blockIdxFidMap_amt;
    }


    @Override
    public Set<Long> call() throws Exception {
        // Runs the whole query on the calling thread; any database error propagates to the caller
        // or to the Future.
        return doTheQuery();
    }



    private Set<Long> doTheQuery() {
        // 汇总各块的索引id
        Set<Long> idSet = new HashSet<>(16);
        // Sets merge index ids that several blocks share, so each id enters the IN lists once.
        Set<Long> txtSet = new HashSet<>(16);
        Set<Long> dtSet = new HashSet<>(16);
        Set<Long> amtSet = new HashSet<>(16);
        for (Integer blockId : blockIds) {
            Set<Long> ids = blockIdxFidMap_id.get(blockId);
            if (ids != null) {
                idSet.addAll(ids);
            }

            Set<Long> txts = blockIdxFidMap_txt.get(blockId);
            if (txts != null) {
                txtSet.addAll(txts);
            }

            Set<Long> dts = blockIdxFidMap_dt.get(blockId);
            if (dts != null) {
                dtSet.addAll(dts);
            }
            Set<Long> amts = blockIdxFidMap_amt.get(blockId);
            if (amts != null) {
                amtSet.addAll(amts);
            }
        }

        // With no ids at all, no SQL is built and no database call is made, which also avoids an
        // empty subquery inside the parentheses.
        if (idSet.isEmpty() && txtSet.isEmpty() && dtSet.isEmpty() && amtSet.isEmpty()) {
            return new HashSet<>(16);
        }

        //从索引关联维度表中找出总引用==1的，找出最终的维度id（单一维度）
        SqlBuilder sql = new SqlBuilder();

        sql.append("select res.dimgrpid from (", new Object[0]);

        if (!idSet.isEmpty()) {
            sql.appendIn("select idx_id.fsingledimgrpid as dimgrpid from t_fah_blockidx_id idx_id where idx_id.fid ", idSet.toArray());
            // The first branch takes the single dimension group only from index rows whose
            // reference count is 1; the second adds every group linked through the map table.
            // UNION ALL keeps duplicate rows, so each hit still counts toward the HAVING total.
            sql.append(" and idx_id.frefcnt = ?", new Object[]{1});

            sql.append(" union all ", new Object[0]);
            sql.appendIn("select map1.fdimgrpid as dimgrpid from t_fah_blockidx_id_map map1 where map1.fidxgrpid ", idSet.toArray());
        }

        if (!txtSet.isEmpty()) {
            // A separator is added only if an earlier branch was written, so the subquery never
            // starts with UNION ALL.
            if (!idSet.isEmpty()) {
                sql.append(" union all ", new Object[0]);
            }
            sql.appendIn("select idx_txt.fsingledimgrpid as dimgrpid from t_fah_blockidx_txt idx_txt where idx_txt.fid ", txtSet.toArray());
            sql.append(" and idx_txt.frefcnt = ?", new Object[]{1});

            sql.append(" union all ", new Object[0]);
            sql.appendIn("select map2.fdimgrpid as dimgrpid from t_fah_blockidx_txt_map map2 where map2.fidxgrpid ", txtSet.toArray());
        }

        if (!dtSet.isEmpty()) {
            if (!idSet.isEmpty() || !txtSet.isEmpty()) {
                sql.append(" union all ", new Object[0]);
            }
            sql.appendIn("select idx_dt.fsingledimgrpid as dimgrpid from t_fah_blockidx_dt idx_dt where idx_dt.fid ", dtSet.toArray());
            sql.append(" and idx_dt.frefcnt = ?", new Object[]{1});

            sql.append(" union all ", new Object[0]);
            sql.appendIn("select map3.fdimgrpid as dimgrpid from t_fah_blockidx_dt_map map3 where map3.fidxgrpid ", dtSet.toArray());
        }

        if (!amtSet.isEmpty()) {
            if (!idSet.isEmpty() || !txtSet.isEmpty() || !dtSet.isEmpty()) {
                sql.append(" union all ", new Object[0]);
            }
            sql.appendIn("select idx_amt.fsingledimgrpid as dimgrpid from t_fah_blockidx_amt idx_amt where idx_amt.fid ", amtSet.toArray());
            sql.append(" and idx_amt.frefcnt = ?", new Object[]{1});

            sql.append(" union all ", new Object[0]);
            sql.appendIn("select map4.fdimgrpid as dimgrpid from t_fah_blockidx_amt_map map4 where map4.fidxgrpid ", amtSet.toArray());
        }

        sql.append(") res", new Object[0]);
        // Counts rows per group across all branches. For example, with queryDimTypeCnt 2, a group
        // hit once by the id branch and once by the text branch has a count of 2 and is kept,
        // while a group hit only once is dropped.
        sql.append(" group by res.dimgrpid having count(res.dimgrpid) >= ?", new Object[]{queryDimTypeCnt});
        DataSet dataSet = DB.queryDataSet("doTheQuery", FAHCommonConstant.AI, sql);
        Set<Long> groupIdSet = new HashSet<>(16);
        try {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                Long dimGrpId = row.getLong("dimgrpid");
                groupIdSet.add(dimGrpId);
            }
        } finally {
            // Closing in finally releases the DataSet even if reading a row throws.
            dataSet.close();
        }
        return groupIdSet;
    }

}
