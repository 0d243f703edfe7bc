/*
 * Hands out primary keys for GL and business voucher entries from two bounded queues, which a
 * database SequenceReader fills in batches. Both queues are stored in DapLocalCache4H under fixed
 * keys, so instances that find them there draw from the same pair. The constructor creates and
 * fills a queue only if the cache lacks it. Creation and refills are serialized on the class lock,
 * while taking a key is not locked.
 */
package kd.fi.ai.cache;

import java.util.concurrent.LinkedBlockingQueue;

import kd.bos.db.DBRoute;
import kd.bos.ext.fi.ai.dap.cache.CacheKeyPrefix;
import kd.bos.ext.fi.ai.dap.cache.DapLocalCache4H;
import kd.bos.ext.fi.ai.dap.cache.LocalCacheKey;
import kd.bos.orm.sequence.SequenceReader;

public class VchEntryPKGenerator {
  private static String CACHE_KEY =  "VchEntryPKGenerator_CacheKey";
  /**
   * Capacity of each queue; a refill starts when a queue falls to half of this.
   */
  private static int BUFFER_SIZE = 20000;
  private LinkedBlockingQueue<Long> biz_buffer;
  private LinkedBlockingQueue<Long> gl_buffer;

  @SuppressWarnings("unchecked")
  public VchEntryPKGenerator() {
    LinkedBlockingQueue biz_cache_buffer = DapLocalCache4H
        .get(LocalCacheKey.getCacheKey(CacheKeyPrefix.GENERATE_VOUCHER_INFO, CACHE_KEY, "biz"), LinkedBlockingQueue.class);
    if(biz_cache_buffer==null){
      // Double-checked: a thread that lost the race for the lock finds the queue another thread
      // stored and reuses it instead of replacing it.
      synchronized (VchEntryPKGenerator.class) {
        if (DapLocalCache4H.get(LocalCacheKey.getCacheKey(CacheKeyPrefix.GENERATE_VOUCHER_INFO, CACHE_KEY, "biz"), LinkedBlockingQueue.class) == null) {
          biz_cache_buffer = new LinkedBlockingQueue<Long>(BUFFER_SIZE);
          Object[] pks = genBizVoucherEntryPks(BUFFER_SIZE);
          for (Object pk : pks) {
            // offer returns false once the queue is full, and any keys fetched beyond that point
            // are dropped.
            if (!biz_cache_buffer.offer((Long) pk)) {
              break;
            }
          }
          DapLocalCache4H.put(LocalCacheKey.getCacheKey(CacheKeyPrefix.GENERATE_VOUCHER_INFO, CACHE_KEY, "biz"), biz_cache_buffer);
        }else{
          biz_cache_buffer = DapLocalCache4H.get(LocalCacheKey.getCacheKey(CacheKeyPrefix.GENERATE_VOUCHER_INFO, CACHE_KEY, "biz"), LinkedBlockingQueue.class);
        }
      }
    }
    this.biz_buffer = biz_cache_buffer;
    LinkedBlockingQueue gl_cache_buffer = DapLocalCache4H
        .get(LocalCacheKey.getCacheKey(CacheKeyPrefix.GENERATE_VOUCHER_INFO, CACHE_KEY, "gl"), LinkedBlockingQueue.class);
    if(gl_cache_buffer == null) {
      synchronized (VchEntryPKGenerator.class) {
        if(DapLocalCache4H.get(LocalCacheKey.getCacheKey(CacheKeyPrefix.GENERATE_VOUCHER_INFO, CACHE_KEY, "gl"), LinkedBlockingQueue.class)==null) {
          gl_cache_buffer = new LinkedBlockingQueue<Long>(BUFFER_SIZE);
          Object[] pks = genGlVoucherEntryPks(BUFFER_SIZE);
          for (Object pk : pks) {
            if (!gl_cache_buffer.offer((Long) pk)) {
              break;
            }
          }
          DapLocalCache4H.put(LocalCacheKey.getCacheKey(CacheKeyPrefix.GENERATE_VOUCHER_INFO, CACHE_KEY, "gl"), gl_cache_buffer);
        }else{
          gl_cache_buffer = DapLocalCache4H.get(LocalCacheKey.getCacheKey(CacheKeyPrefix.GENERATE_VOUCHER_INFO, CACHE_KEY, "gl"), LinkedBlockingQueue.class);
        }
      }
    }
    this.gl_buffer = gl_cache_buffer;
  }


  public Long genGlVoucherEntryPk() {
    // Example: with 9000 keys left, 9000 ≤ 10000, so the lock is taken and 20000 - 9000 = 11000
    // new keys are fetched.
    if (gl_buffer.size() <= BUFFER_SIZE / 2) {
      synchronized (VchEntryPKGenerator.class) {
        // Size is read again under the lock because another caller may have topped the queue up
        // while this one waited; a full queue skips the fetch.
        if(gl_buffer.size()!=BUFFER_SIZE) {
          int size = BUFFER_SIZE - gl_buffer.size();
          Object[] pks = genGlVoucherEntryPks(size);
          for (Object pk : pks) {
            if (!gl_buffer.offer((Long) pk)) {
              break;
            }
          }
        }
      }
    }
    // poll returns null if the queue is empty at that moment.
    return gl_buffer.poll();
  }

  public Long genBizVoucherEntryPk() {

    if (biz_buffer.size() <= BUFFER_SIZE / 2) {
      synchronized (VchEntryPKGenerator.class) {
        if(biz_buffer.size()!=BUFFER_SIZE) {
          int size = BUFFER_SIZE - biz_buffer.size();
          Object[] pks = genBizVoucherEntryPks(size);
          for (Object pk : pks) {
            if (!biz_buffer.offer((Long) pk)) {
              break;
            }
          }
        }
      }
    }
    return biz_buffer.poll();
  }

  public static Object[] genGlVoucherEntryPks(int size) {
    // Asks the sequence reader on the gl route for size keys for t_gl_voucherentry; the ai variant
    // below does the same for t_ai_bizvoucherentry.
    SequenceReader glReader = new SequenceReader(new DBRoute("gl"));
    Object[] pks = glReader.getSequences(new Long[size], "t_gl_voucherentry", size);
    return pks;
  }

  public static Object[] genBizVoucherEntryPks(int size) {
    SequenceReader glReader = new SequenceReader(new DBRoute("ai"));
    Object[] pks = glReader.getSequences(new Long[size], "t_ai_bizvoucherentry", size);
    return pks;
  }
}
