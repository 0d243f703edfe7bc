/*
 * Hands out primary keys for one table from a block fetched by DB.genLongIds, so one batch costs
 * one sequence call. The ids array and the lastIdPos cursor are only touched while holding the
 * lastIdPos monitor. getNextId and getNextIds use up the block and call _reloadIds to refill it
 * when it runs out.
 */
package kd.fi.v2.fah.dao;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import kd.bos.db.DB;
import kd.fi.v2.fah.utils.ArrayUtils;

/**
 * 批量生成ID, 并缓存使用, 减少数据库序列的访问
 */
public class DBPKGenHelper{

    public final static int Default_Cache_BatchCnt = 1;

    private final int batchSize;
    private final String targetTableName;
    private final AtomicInteger lastIdPos;      /*已使用的最新Id索引位置*/
    protected long[] ids;

    public DBPKGenHelper(String targetTableName, int batchSize){
        // Sizes below 1 are raised to 1, so a batch always holds at least one id.
        this.batchSize = Math.max(Default_Cache_BatchCnt, batchSize);
        this.targetTableName = targetTableName;
        this.lastIdPos = new AtomicInteger(-1);
        this.ids = null;
    }

    protected void _reloadIds(boolean force, int reservedCnt){
        synchronized (this.lastIdPos) {
            // Without force, a thread that waited for the lock skips the fetch when another thread
            // has already refilled the block.
            if (force || this.ids == null || this.lastIdPos.get() >= this.batchSize) {
                this.ids = DB.genLongIds(this.targetTableName, this.batchSize);
                // reservedCnt slots count as taken. With 0, the cursor is left at -1, so the next
                // increment yields slot 0.
                this.lastIdPos.set(reservedCnt - 1);
            }
        }
    }

    public long getNextId() {
        long[] ids_ref;
        int idPos;
        while (true) {
            synchronized (this.lastIdPos) {
                ids_ref = this.ids;
                idPos = this.lastIdPos.incrementAndGet();
                // Taking the last slot, e.g. 499 of 500, drops the block so the next caller
                // refills it, while this call still returns from its copied reference.
                if (idPos >= this.batchSize-1){ this.ids = null; }
            }
            if (ids_ref != null && idPos < this.batchSize) {
                break;
            }
            _reloadIds(false, 0);
        }
        return ids_ref[idPos];
    }

    public long[] getNextIds(int size) {
        if (size <= 0) { return ArrayUtils.Empty_long_Array; }
        long[] ids_ref;
        if (size <= Default_Cache_BatchCnt){
            ids_ref = new long[size];
            for (int i = 0; i < size; i++) {
                ids_ref[i] = getNextId();
            }
        }else{
            if (size > this.batchSize){
                // Requests larger than a batch are fetched directly, and the cached block is then
                // forced to refresh.
                ids_ref = DB.genLongIds(this.targetTableName, size);
                _reloadIds(true, 0);
            }else{
                int startPos;
                synchronized (this.lastIdPos) {
                    // E.g. with batch 500 and the cursor at 494, asking for 6 refills the block,
                    // while asking for 5 takes slots 495 to 499.
                    if (this.ids == null || size >= (this.batchSize - this.lastIdPos.get())){
                        _reloadIds(true, size+1);
                        startPos = 0;
                    }else {
                        startPos = this.lastIdPos.getAndAdd(size);
                        startPos += 1;
                    }
                    ids_ref = this.ids;
                }
                ids_ref = Arrays.copyOfRange(ids_ref, startPos, startPos+size);
            }
        }
        return ids_ref;
    }

    public void clear(){
        synchronized (this.lastIdPos) {
            this.ids = null;
            this.lastIdPos.set(0);
        }
    }

    public int getLastIdPos(){ return this.lastIdPos.get(); }
    public int getBatchSize(){
        return this.batchSize;
    }
    public String getTargetTableName(){ return this.targetTableName;

    }
}
