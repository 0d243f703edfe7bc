/*
 * Generates event numbers made of a day string, a hyphen and a ten-digit zero-padded sequence.
 * Each call reserves a block of sequence values from t_fah_event_seq, which holds one counter row
 * per day keyed by the day as an integer. The block is reserved with a compare-and-set update, or
 * with an insert for a day's first block. Each attempt runs in its own new transaction, and the
 * reserved values are then formatted in ascending order.
 */
package kd.fi.v2.fah.utils;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

import kd.bos.algo.DataSet;
import kd.bos.db.DB;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.fi.v2.fah.constant.FAHCommonConstant;

/**
 * 事件编号生成器
 */
public class EventNoGenerator {

    //线程安全的流水号格式化器
    private static final ThreadLocal<DecimalFormat> decimalFormatThreadLocal = ThreadLocal.withInitial(() -> new DecimalFormat("0000000000"));

    /**
     * 批量生成事件编号
     *
     * @param createTime 日期(yyyyMMdd)
     * @param cnt        生成编号数量
     * @return 事件编号列表
     */
    public static List<String> genEventNoString(String createTime, int cnt) {
        // Exactly cnt values are polled from the reserved block, in ascending order.
        List<String> noList = new LinkedList<>();

        Queue<Long> queue = batchLoadSeqsFromDB(createTime, cnt);

        for (int i = 0; i < cnt; i++) {
            noList.add(concatString(createTime, queue.poll()));
        }
        return noList;
    }


    private static String concatString(String createTime, Long seq) {
        // The pattern sets a minimum of ten digits, so sequence 42 gives the day string, a hyphen
        // and 0000000042.
        return String.join("-", createTime, decimalFormatThreadLocal.get().format(seq));
    }

    /**
     * 使用乐观锁更新表获取批量的业务流水号
     *
     * @param yyyyMMdd  日期
     * @param batchSize 批量数量
     * @return 流水号队列
     */
    private static Queue<Long> batchLoadSeqsFromDB(String yyyyMMdd, int batchSize) {
        // The day string doubles as the row key, so it must consist only of digits.
        int fid = Integer.parseInt(yyyyMMdd);
        Date now = new Date();
        Queue<Long> newQueue = new ArrayBlockingQueue<>(batchSize);
        // Starting at 1 means a day's first block, created by the insert, covers 1 to batchSize.
        Integer fseq = 1;

        // Up to ten attempts are made. A failed update or insert moves on to the next attempt with
        // a new transaction and a fresh read, and after ten failures the queue is returned empty.
        for (int i = 0; i < 10; i++) {
            boolean updateFlag = false;
            //开启新事务，缩短锁时间
            try (TXHandle txHandle = TX.requiresNew()) {
                try (DataSet dataSet = DB.queryDataSet("EventNoGenerator.batchLoadSeqsFromDB", FAHCommonConstant.FI, "select fseq from t_fah_event_seq where fid = ?", new Object[]{fid})) {
                    while (dataSet.hasNext()) {
                        fseq = dataSet.next().getInteger("fseq");
                        updateFlag = true;
                    }
                    // The stored fseq is the next unused number. With fseq 101 and batchSize 5,
                    // the row becomes 106 and this call owns 101 to 105.
                    long nextSeq = fseq + batchSize;
                    //先更新，成功再取，失败说明有线程并发修改了，重开事务，尝试下次再更新
                    if (updateFlag) {
                        // Matching on the fseq that was read means the update only applies if no
                        // other caller moved the counter since the read.
                        boolean updated = DB.execute(FAHCommonConstant.FI, "update t_fah_event_seq set fseq = ?, fmodifytime = ? where fid = ? and fseq = ?", new Object[]{nextSeq, now, fid, fseq});
                        if (!updated) {
                            continue;
                        }
                    } else {
                        try {
                            // If the insert throws, for example because another caller created the
                            // day's row first, the next attempt rereads the row and takes the
                            // update path.
                            DB.execute(FAHCommonConstant.FI, "insert into t_fah_event_seq (fid,fseq,fcreatetime,fmodifytime) values(?,?,?,?)", new Object[]{fid, nextSeq, now, now});
                        } catch (Exception e) {
                            //可能有别的线程并发了，重试下次更新语句
                            continue;
                        }
                    }

                    // The queue's capacity is batchSize, which the block fills exactly.
                    for (long j = fseq; j < nextSeq; j++) {
                        newQueue.add(j);
                    }
                    return newQueue;
                }


            }
        }
        return newQueue;
    }
}
