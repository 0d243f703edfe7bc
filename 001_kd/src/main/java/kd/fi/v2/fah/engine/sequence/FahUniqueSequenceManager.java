/*
 * Keeps a fixed number of independent integer counters in one pool, each an AtomicInteger
 * addressed by index, and all start from the same value. Callers pick a counter by index and call
 * the get, set and atomic add or increment methods, which pass straight through to that counter.
 * resetAll puts every counter back to one start value.
 */
package kd.fi.v2.fah.engine.sequence;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 序列号管理. <br />
 * 序列默认从0开始，可同时管理多组相互独立的序列，<br />
 * 所以采用预先分配序列池的方式。初始化后，由序列分配者自行管理序列的使用情况，如分配、重置等。
 */
public class FahUniqueSequenceManager {

    /**
     * The pool is sized once in the constructor and its length never changes, so an index outside
     * 0..sequenceCnt-1 throws ArrayIndexOutOfBoundsException.
     */
    protected AtomicInteger[] sequencePool;

    /**
     * Example: (3, 10) gives three counters at 10. Calling getAndIncrement(1) then returns 10 and
     * leaves counter 1 at 11, while counters 0 and 2 stay at 10.
     */
    public FahUniqueSequenceManager(int sequenceCnt, int startSeq) {
        sequencePool = new AtomicInteger[sequenceCnt];

        // 初始化序列号
        for (int i = 0; i < sequenceCnt; i++) {
            sequencePool[i] = new AtomicInteger(startSeq);
        }
    }

    public FahUniqueSequenceManager(int sequenceCnt) {
        this(sequenceCnt, 0);
    }

    public void resetAll(int startSeq) {
        for(int i = 0; i < sequencePool.length; i++) {
            sequencePool[i].set(startSeq);
        }
    }

    public int get(int sequenceIndex) {
        return sequencePool[sequenceIndex].get();
    }

    public void set(int sequenceIndex, int newValue) {
        sequencePool[sequenceIndex].set(newValue);
    }

    public int getAndSet(int sequenceIndex, int newValue) {
        return sequencePool[sequenceIndex].getAndSet(newValue);
    }

    /**
     * Returns the value before the step. Like every update here, it wraps to Integer.MIN_VALUE
     * past Integer.MAX_VALUE, as AtomicInteger does.
     */
    public int getAndIncrement(int sequenceIndex) {
        return sequencePool[sequenceIndex].getAndIncrement();
    }

    public int getAndDecrement(int sequenceIndex) {
        return sequencePool[sequenceIndex].getAndDecrement();
    }

    public int getAndAdd(int sequenceIndex, int delta) {
        return sequencePool[sequenceIndex].getAndAdd(delta);
    }

    public int incrementAndGet(int sequenceIndex) {
        // Returns the value after the step, so a counter at 0 returns 1, where getAndIncrement
        // would return 0.
        return sequencePool[sequenceIndex].incrementAndGet();
    }

    public int decrementAndGet(int sequenceIndex) {
        return sequencePool[sequenceIndex].decrementAndGet();
    }

    public int addAndGet(int sequenceIndex, int delta) {
        return sequencePool[sequenceIndex].addAndGet(delta);
    }
}
