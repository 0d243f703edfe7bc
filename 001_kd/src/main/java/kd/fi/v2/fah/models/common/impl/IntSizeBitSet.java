/*
 * Keeps a growable set of bit positions in an int array, with word i holding positions i*32 to
 * i*32+31. Bits are read, set and cleared by position. The array grows on set and never shrinks.
 * Equality, hashing and export ignore trailing zero words, so sets that differ only in spare
 * capacity compare equal. buildWithDefaultValue and toIntArray convert to and from a single int
 * bitmap for positions 0 to 31.
 */
package kd.fi.v2.fah.models.common.impl;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 以int[]为字存储的位集合（每个字32位），可与int位图（如outParamTypeBitMap）互转
 */
public class IntSizeBitSet implements Serializable {
    private static final int BITS_PER_WORD = 32;

    /**
     * Always at least one word, because the private constructor replaces an empty array with one
     * zero word.
     */
    private int[] words;

    public IntSizeBitSet() {
        this.words = new int[1];
    }

    private IntSizeBitSet(int[] words) {
        this.words = words.length == 0 ? new int[1] : words;
    }

    /**
     * 由int字数组构建，第i个字的第j位对应位置 i*32+j
     */
    public static IntSizeBitSet valueOf(int[] words) {
        // Copies the input, so later changes to the caller's array do not reach the set. For
        // example, word 1 bit 3 is position 35.
        return new IntSizeBitSet(Arrays.copyOf(words, words.length));
    }

    /**
     * 由一个int位图构建（位j对应位置j）
     */
    public static IntSizeBitSet buildWithDefaultValue(int bitMap) {
        // Bit j of the bitmap becomes position j, including the sign bit as position 31.
        return new IntSizeBitSet(new int[]{bitMap});
    }

    /**
     * 输出int字数组，去掉尾部全0的字
     */
    public int[] toIntArray() {
        int n = words.length;
        while (n > 0 && words[n - 1] == 0) n--;
        return Arrays.copyOf(words, n);
    }

    public boolean get(int bitIndex) {
        if (bitIndex < 0) throw new IndexOutOfBoundsException("bitIndex < 0: " + bitIndex);
        int w = bitIndex / BITS_PER_WORD;
        // Positions past the array read as false instead of throwing. Position 37 looks at word 1
        // with mask 1<<5.
        return w < words.length && (words[w] & (1 << (bitIndex % BITS_PER_WORD))) != 0;
    }

    public void set(int bitIndex) {
        if (bitIndex < 0) throw new IndexOutOfBoundsException("bitIndex < 0: " + bitIndex);
        int w = bitIndex / BITS_PER_WORD;
        // Grows to double the length, or just far enough to reach the needed word if that is more.
        // From one word, set(40) grows to 2 words, and set(100) needs word 3 and grows to 4.
        if (w >= words.length) words = Arrays.copyOf(words, Math.max(w + 1, words.length * 2));
        words[w] |= 1 << (bitIndex % BITS_PER_WORD);
    }

    public void clear(int bitIndex) {
        if (bitIndex < 0) throw new IndexOutOfBoundsException("bitIndex < 0: " + bitIndex);
        int w = bitIndex / BITS_PER_WORD;
        // Clearing a position past the array does nothing, and clearing never shrinks the array.
        if (w < words.length) words[w] &= ~(1 << (bitIndex % BITS_PER_WORD));
    }

    public int cardinality() {
        int sum = 0;
        for (int word : words) sum += Integer.bitCount(word);
        return sum;
    }

    public boolean isEmpty() {
        for (int word : words) {
            if (word != 0) return false;
        }
        return true;
    }

    /**
     * 从fromIndex（含）起向后第一个为true的位置，没有则返回-1
     */
    public int nextSetBit(int fromIndex) {
        if (fromIndex < 0) throw new IndexOutOfBoundsException("fromIndex < 0: " + fromIndex);
        int max = words.length * BITS_PER_WORD;
        // Scans bit by bit through get up to the end of the array. A fromIndex past the end
        // returns -1 without scanning.
        for (int i = fromIndex; i < max; i++) {
            if (get(i)) return i;
        }
        return -1;
    }

    /**
     * 从fromIndex（含）起向前第一个为true的位置，没有则返回-1
     */
    public int previousSetBit(int fromIndex) {
        // Starts from the last stored position when fromIndex lies beyond it. A negative fromIndex
        // skips the loop and returns -1 rather than throwing, unlike nextSetBit.
        for (int i = Math.min(fromIndex, words.length * BITS_PER_WORD - 1); i >= 0; i--) {
            if (get(i)) return i;
        }
        return -1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IntSizeBitSet)) return false;
        // Compares the trimmed arrays, so a set grown to 4 words and cleared back equals a
        // one-word set. hashCode uses the same trimmed array to stay consistent with equals.
        return Arrays.equals(toIntArray(), ((IntSizeBitSet) o).toIntArray());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(toIntArray());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        // Lists set positions in ascending order, so bits 0 and 33 give {0, 33}.
        for (int i = nextSetBit(0); i >= 0; i = nextSetBit(i + 1)) {
            if (sb.length() > 1) sb.append(", ");
            sb.append(i);
        }
        return sb.append('}').toString();
    }
}
