/*
 * Hands out a process-wide cyclic counter that runs 1 up to 9999, then 0, then 1 again. It is
 * shared through a lazily created singleton, built with double-checked locking on the volatile
 * instance field.
 */
package kd.fi.vla.fah.common;

import java.util.concurrent.atomic.AtomicInteger;

public class FahCirCularSequence {

    private static final int MAX_SPINTIMES = 100;
    private static final int DEFAULT_VALUE = 10001;
    private static final int MAX_VALUE = 9999;

    private final AtomicInteger sequence = new AtomicInteger(0);

    private static volatile FahCirCularSequence instance;

    private FahCirCularSequence() {
    }

    public static FahCirCularSequence getInstance(){
        if (instance == null) {
            synchronized (FahCirCularSequence.class) {
                if (instance == null) {
                    instance = new FahCirCularSequence();
                }
            }
        }

        return instance;
    }

    /**
     * 生成0-MAX_VALUE的循环数字序列，达到最大值之后自动从头开始；自旋MAX_SPINTIMES次仍未成功时返回DEFAULT_VALUE
     * @return 序列值
     */
    public int getIntValue(){
        int spinNumber = 0;

        while (true){
            int currentSeq = sequence.get();
            // Wraps at the top: 9999 gives 10000 % 10000 = 0, so the call after that returns 1
            // again.
            int nextSeq = (currentSeq + 1) % (MAX_VALUE + 1);

            // A failed compare-and-set means another thread advanced the counter first, so the
            // loop rereads the value and retries.
            if(sequence.compareAndSet(currentSeq, nextSeq)){
                return nextSeq;
            }

            if (++spinNumber >= MAX_SPINTIMES) {
                break;
            }
        }

        // After 100 lost races the value 10001, outside the counter's range, is returned instead.
        return DEFAULT_VALUE;
    }
}
