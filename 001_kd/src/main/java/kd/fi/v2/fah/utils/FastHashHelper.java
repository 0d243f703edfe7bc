/*
 * Computes order-sensitive hash codes over arrays, collections and selected positions within them,
 * in two families. The int hashes follow the Arrays.hashCode recurrence: start at 1, multiply by
 * 31, add each element's hashCode. The long hashes multiply by Hash_Mod and add a per-type long
 * value from __get_single_object_long_hashCode. Most methods fold elements left to right through
 * one step function, so a hash can later be continued with the append methods or padded to a
 * required key length with a default value. The getHashCode entry points pick the long algorithm
 * through Use_Old_Java_Hash_Method and log their inputs when debug tracing is on; all arithmetic
 * wraps silently on overflow.
 */
package kd.fi.v2.fah.utils;

import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.bd.util.DebugTrace;
import kd.fi.v2.fah.models.common.impl.IntSizeBitSet;

/**
 * 快速处理hash计算的工具
 */
public class FastHashHelper {
    /**
     * 计算long型hash值时使用的乘数
     */
    private static final long Hash_Mod = 909090909090909091L;

    /**
     * Multiplier for the int recurrences and for the deprecated long path; it is the same as in
     * Arrays.hashCode, so getIntHashCode over all positions in order equals Arrays.hashCode(src).
     */
    private static final int JAVA_Hash_Mod = 31;

    private static final Log logger = LogFactory.getLog(FastHashHelper.class);

    /**
     * 使用旧版的计算hash的方法(不推荐使用)
     */
    public static final boolean Use_Old_Java_Hash_Method = true;

    /**
     * 获取对应一个数组/序列对象的hash值(long型)
     * @param src 数组/序列对象(可运行toArray()方法的对象)
     * @return 计算而得的hashcode值(long型)
     */
    public static long getHashCode(Collection src){
        // Use_Old_Java_Hash_Method is a true constant, so this always takes the deprecated path,
        // which starts at 0 and multiplies by 31 instead of starting at 1 and multiplying by
        // Hash_Mod; flipping the flag changes the value returned for the same input.
        long hashCode = Use_Old_Java_Hash_Method ? old_error_javaHashCode(src) : buildLongTypeHashCode(src);
        if (DebugTrace.enable()){
            logger.info("FastHashHelper.getHashCode: hashCode: {}, src: {}", hashCode, src);
        }
        return hashCode;
    }

    /**
     * 获取对应一个数组/序列对象的hash值(long型)
     * @param src 数组/序列对象(可运行toArray()方法的对象)
     * @return 计算而得的hashcode值(long型)
     */
    public static long getHashCode(Object[] src){
        // Null positions mean every element, in array order.
        long hashCode = Use_Old_Java_Hash_Method ? old_error_javaHashCode(src, null) : buildLongTypeHashCode(src, null);
        if (DebugTrace.enable()){
            logger.info("FastHashHelper.getHashCode: hashCode: {}, src: {}", hashCode, Arrays.asList(src));
        }
        return hashCode;
    }

    /**
     * 获取对应一个数组/序列对象中部分元素组合的hash值(long型)
     * @param src 数组/序列对象
     * @param useColumnPos 在计算hash值的时候实际使用的元素位置
     * @return 计算而得的hashcode值(long型)
     */
    public static long getHashCode(Object[] src, int[] useColumnPos){
        // Positions are used in the given order and may repeat; unlike getIntHashCode, both long
        // paths index src directly, so a position outside src throws
        // ArrayIndexOutOfBoundsException.
        long hashCode = Use_Old_Java_Hash_Method ? old_error_javaHashCode(src, useColumnPos) : buildLongTypeHashCode(src, useColumnPos);
        if (DebugTrace.enable()){
            logger.info("FastHashHelper.getHashCode: hashCode: {}, src: {}, useColumnPos={}", hashCode, ArrayUtils.asList(src), ArrayUtils.asList(ArrayUtils.convertIntegerArray(useColumnPos)));
        }
        return hashCode;
    }

    /**
     * 计算基于全部元素的hashCode
     * @param src 数组
     * @return hashCode
     */
    public static int getIntHashCode(Object[] src){
        // The empty list routes to the Collection overload, whose empty check falls through to
        // Arrays.hashCode(src), so all elements are hashed and a null src gives 0.
        return getIntHashCode(src, Collections.EMPTY_LIST);
    }

    public static int getIntHashCode(Object[] src, int[] useColumnPos){
        // A null position array means all elements, but a non-null empty array hashes nothing and
        // returns 1.
        if (useColumnPos != null) {
            if (src == null) {
                return 0;
            }
            int _length = src.length;
            int result = 1;
            int pos;
            Object element;
            for (int pos_i = 0; pos_i < useColumnPos.length; pos_i++) {
                pos = useColumnPos[pos_i];
                // Out-of-range positions are skipped rather than failing, so positions {0, 9} on a
                // 3-element array hash only element 0, giving 31*1 + h0.
                if (pos < 0 || pos >= _length) {
                    continue;
                }
                result = JAVA_Hash_Mod * result + ((element = src[pos]) == null ? 0 : element.hashCode());
            }
            return result;
        }else {
            return Arrays.hashCode(src);
        }
    }

    /**
     * 计算hashcode
     * @param src 待hash的对象序列
     * @param useColumnPos 选择被计算的列
     */
    public static int getIntHashCode(Object[] src, Collection<? extends Number> useColumnPos){
        // Unlike the int[] overload, an empty collection here means all elements
        // (Arrays.hashCode), not an empty selection returning 1.
        if (useColumnPos != null && !useColumnPos.isEmpty()) {
            if (src == null) {
                return 0;
            }
            int _length = src.length;
            int result = 1;
            int posVal;
            Object element;
            for (Number pos : useColumnPos) {
                // Null entries and out-of-range positions are skipped; the position is read
                // through intValue(), so a Double position of 2.7 selects element 2.
                if (pos == null || (posVal = pos.intValue()) < 0 || posVal >= _length) {
                    continue;
                }
                element = src[pos.intValue()];
                result = JAVA_Hash_Mod * result + (element == null ? 0 : element.hashCode());
            }
            return result;
        }else {
            return Arrays.hashCode(src);
        }
    }

    /**
     * 计算hashcode
     * @param src 待hash的对象序列
     * @param useColumnPos 选择被计算的列
     */
    public static int getIntHashCodeEx(Object[] src, BitSet useColumnPos){
        // Set bits become ascending positions so the hash follows column order; a null BitSet
        // means all elements, and bits {0, 3} on a 5-element array hash elements 0 then 3.
        if (useColumnPos != null) {
            if (src == null) {
                return 0;
            }
            List<Integer> posList = new LinkedList<>();
            //从后往前获取该bitset中为true的位, 插入到列表头部以保持升序
            int pos = src.length;
            // previousSetBit(src.length) may return src.length itself; that position is collected
            // and then dropped by the range check in getIntHashCode. The post-decrement moves the
            // next search below the bit just found, and the loop ends when -1 comes back.
            while ((pos = useColumnPos.previousSetBit(pos)) >= 0){
                posList.add(0, pos--);
            }
            return getIntHashCode(src, posList);
        }else {
            return Arrays.hashCode(src);
        }
    }

    /**
     * 计算hashcode
     * @param src 待hash的对象序列
     * @param useColumnPos 选择被计算的列
     */
    public static int getIntHashCodeEx(Object[] src, IntSizeBitSet useColumnPos){
        // Walks the bits the same way as the BitSet overload, through
        // IntSizeBitSet.previousSetBit.
        if (useColumnPos != null) {
            if (src == null) {
                return 0;
            }
            List<Integer> posList = new LinkedList<>();
            //从后往前获取该bitset中为true的位, 插入到列表头部以保持升序
            int pos = src.length;
            while ((pos = useColumnPos.previousSetBit(pos)) >= 0){
                posList.add(0, pos--);
            }
            return getIntHashCode(src, posList);
        }else {
            return Arrays.hashCode(src);
        }
    }

    /**
     * @deprecated 应用原来的java计算hash值计算的方法
     */
    @Deprecated
    protected static long old_error_javaHashCode(Object[] src, int[] useColumnPos) {
        //参考 public static int hashCode(Object a[]) 方法的实现, 但是传入的参数为long型
        if (src == null)
            return 0;
        // Starts at 0 rather than 1 and adds each element's int hashCode after multiplying by 31
        // in long arithmetic, so a leading null adds nothing: {null, "a"} and {"a"} both give
        // "a".hashCode().
        long result = 0;
        if (useColumnPos != null) {
            for (int pos : useColumnPos){
                result = _old_calc_long_hash_code(result, JAVA_Hash_Mod, src[pos]);
            }
        }else {
            for (Object element : src){
                result = _old_calc_long_hash_code(result, JAVA_Hash_Mod, element);
            }
        }
        return result;
    }

    /**
     * @deprecated 应用原来的java计算hash值计算的方法
     */
    @Deprecated
    protected static long old_error_javaHashCode(Collection src) {
        //参考 public static int hashCode(Object a[]) 方法的实现, 但是传入的参数为long型
        if (src == null || src.isEmpty())
            return 0;
        long result = 0;
        for (Object element : src){
            result = _old_calc_long_hash_code(result, JAVA_Hash_Mod, element);
        }
        return result;
    }

    /**
     * 原来的java计算hash值的单步计算过程(使用元素的int型hashCode)
     */
    protected static long _old_calc_long_hash_code(long pre_hash, long hash_mod, Object element){
        // The int hashCode is widened to long with its sign; null contributes 0.
        return hash_mod * pre_hash + (element == null ? 0L: element.hashCode());
    }

    /**
     * 生成对应一个数组对象的hash值(long型)
     * @param src 数组对象
     * @return 计算而得的hashcode值(long型)
     */
    public static long buildLongTypeHashCode(Object[] src){
        // A null position array means every element, in order.
        return buildLongTypeHashCode(src, (int[])null);
    }

    /**
     * 生成对应一个数组对象中部分元素组合的hash值(long型)
     * @param src 数组对象
     * @param useColumnPos 在计算hash值的时候实际使用的元素位置
     * @return 计算而得的hashcode值(long型)
     */
    public static long buildLongTypeHashCode(Object[] src, int[] useColumnPos){
        if (src == null)
            return 0;
        // Starting at 1 keeps an empty array (result 1) apart from a null one (result 0).
        long result = 1;
        if (useColumnPos != null) {
            for (int pos : useColumnPos){
                result = __calc_long_hash_code(result, Hash_Mod, src[pos]);
            }
        }else {
            for (Object element : src){
                result = __calc_long_hash_code(result, Hash_Mod, element);
            }
        }
        return result;
    }

    /**
     * 生成对应一个长整型数组中部分元素组合的hash值(long型)
     * @param src 长整型数组对象
     * @param useColumnPos 在计算hash值的时候实际使用的元素位置
     * @return 计算而得的hashcode值(long型)
     */
    public static long buildLongTypeArrayHashCode(Long[] src, int[] useColumnPos){
        if (src == null)
            return 0;
        long result = 1;
        if (useColumnPos != null) {
            for (int pos : useColumnPos){
                // Elements are added as their raw long values with no per-type dispatch; a null
                // element throws NullPointerException when unboxed.
                result = result * Hash_Mod + src[pos];
            }
        }else {
            for (Long element : src){
                // Example: src {5, 7} with null positions gives (1*Hash_Mod + 5)*Hash_Mod + 7,
                // wrapping on overflow.
                result = result * Hash_Mod + element;
            }
        }
        return result;
    }

    /**
     * 生成对应一个长整型数组中部分元素组合的hash值(long型)
     * @param src 长整型数组对象
     * @param useColumnPos 在计算hash值的时候实际使用的元素位置
     * @return 计算而得的hashcode值(long型)
     */
    public static long buildLongTypeArrayHashCode(long[] src, int[] useColumnPos){
        if (src == null)
            return 0;
        long result = 1;
        if (useColumnPos != null) {
            for (int pos : useColumnPos){
                // Same recurrence as the Long[] overload, so a long[] and a Long[] with equal
                // values hash equally.
                result = result * Hash_Mod + src[pos];
            }
        }else {
            for (long element : src){
                result = result * Hash_Mod + element;
            }
        }
        return result;
    }

    /**
     * 获取对应一个String对象的hash值(long型)
     * @param src 待获取hash值的String对象
     * @return 计算而得的hashcode值(long型)
     */
    public static long getStringLongHashCode(String src){
        // A null string yields 0, the same value a null element contributes elsewhere.
        return src == null ? 0L : __getStringLongHashCode(src);
    }

    private static long __getStringLongHashCode(String src){
        // Starts at 0, unlike the array hashes; each char is boxed to Character, which matches no
        // special case in __get_single_object_long_hashCode and contributes its hashCode, the char
        // code. Example: "ab" gives 0*Hash_Mod + 97 = 97, then 97*Hash_Mod + 98.
        long result = 0;
        long prime = Hash_Mod;
        char[] value = src.toCharArray();
        for (int i  = 0; i < value.length; i++){
            result = __calc_long_hash_code(result, prime, value[i]);
        }
        return result;
    }

    /**
     * Continues originalHash with one long step per field name, in the collection's iteration
     * order, using the value the map returns for that name; a name whose lookup yields null
     * contributes 0. A null map or an empty name list returns originalHash unchanged.
     */
    public static long calcExtendedFieldHash(long originalHash, Collection<?> calcFieldNames, Map extendFieldValue){
        if (extendFieldValue == null || calcFieldNames == null || calcFieldNames.isEmpty()){
            return originalHash;
        }
        long result = originalHash;
        for (Object fieldName : calcFieldNames){
            result = __calc_long_hash_code(result, Hash_Mod, extendFieldValue.get(fieldName));
        }
        return result;
    }

    /**
     * 生成对应一个数组对象前若干个元素的hash值(long型)
     * @param src 数组对象
     * @param useColumnCnt 参与计算的元素个数(负数表示全部元素)
     * @return 计算而得的hashcode值(long型)
     */
    public static long buildLongTypeHashCode(Object[] src, int useColumnCnt){
        // Zero columns gives 0 and a negative count means all elements. A positive count hashes
        // the first min(count, length) elements, so a count of 5 on a 3-element array equals
        // hashing all three.
        if (src == null || useColumnCnt==0)
            return 0;
        if (useColumnCnt < 0)
            return buildLongTypeHashCode(src);
        long result = 1;
        for (int pos = 0; pos < Math.min(useColumnCnt, src.length); pos++){
            result = __calc_long_hash_code(result, Hash_Mod, src[pos]);
        }
        return result;
    }

    /**
     * Int counterpart of the count-based long hash; a negative count falls back to Arrays.hashCode
     * through getIntHashCode(src).
     */
    public static int buildIntTypeHashCode(Object[] src, int useColumnCnt){
        if (src == null || useColumnCnt==0)
            return 0;
        if (useColumnCnt < 0)
            return getIntHashCode(src);
        int result = 1;
        Object element;
        for (int pos = 0; pos < Math.min(useColumnCnt, src.length); pos++){
            result = JAVA_Hash_Mod * result + ((element = src[pos]) == null ? 0 : element.hashCode());
        }
        return result;
    }

    /**
     * Pads a long hash as if additional_CalcLength more elements equal to defaultValue were
     * appended; a zero or negative count returns the input unchanged. The default's long hash is
     * computed once, before the loop.
     */
    protected static long appendHashCode(long srcHashCode, int additional_CalcLength, Object defaultValue){
        if (additional_CalcLength > 0){
            long result = srcHashCode;
            long defaultValueHash = __get_single_object_long_hashCode(defaultValue);
            for (int i = 0; i < additional_CalcLength; i++){
                result = Hash_Mod * result + defaultValueHash;
            }
            return result;
        }
        return srcHashCode;
    }

    /**
     * 在连接一个新的hashcode时传入该函数以继续计算现有的hashcode(long-typed)
     * @param oldHashCode 先前已经计算的hashcode(long-typed)
     * @param newValues 基于该对象内的元素值计算更新hashcode
     * @param useColumnPos 需要使用的元素的索引位置
     * @return 更新后的hashcode(long-typed)
     */
    public static long appendLongHashCode(long oldHashCode, Object[] newValues, int[] useColumnPos){
        // Uses the same step, multiplier and null handling as buildLongTypeHashCode, so
        // buildLongTypeHashCode(a) followed by appendLongHashCode(h, b, null) equals
        // buildLongTypeHashCode over a then b concatenated.
        if (newValues == null)
            return oldHashCode;
        long result = oldHashCode;
        if (useColumnPos != null) {
            for (int pos : useColumnPos){
                result = __calc_long_hash_code(result, Hash_Mod, newValues[pos]);
            }
        }else {
            for (Object element : newValues){
                result = __calc_long_hash_code(result, Hash_Mod, element);
            }
        }
        return result;
    }

    /**
     * 在连接一个新的hashcode时传入该函数以继续计算现有的hashcode(int-typed)
     * @param oldHashCode 先前已经计算的hashcode(int-typed)
     * @param newValues 基于该对象内的元素值计算更新hashcode
     * @param useColumnPos 需要使用的元素的索引位置
     * @return 更新后的hashcode(int-typed)
     */
    public static int appendIntHashCode(int oldHashCode, Object[] newValues, int[] useColumnPos){
        // Uses the Arrays.hashCode recurrence, so appendIntHashCode(Arrays.hashCode(a), b, null)
        // equals Arrays.hashCode of a followed by b.
        if (newValues == null)
            return oldHashCode;
        int result = oldHashCode;
        if (useColumnPos != null) {
            for (int pos : useColumnPos){
                result = __calc_int_hash_code(result, JAVA_Hash_Mod, newValues[pos]);
            }
        }else {
            for (Object element : newValues){
                result = __calc_int_hash_code(result, JAVA_Hash_Mod, element);
            }
        }
        return result;
    }

    /**
     * Int padding: each extra step multiplies by 31 and adds defaultValue's hashCode, or 0 for
     * null.
     */
    protected static int appendHashCode(int srcHashCode, int additional_CalcLength, Object defaultValue){
        if (additional_CalcLength > 0){
            int defaultValueHash = defaultValue == null ? 0 : defaultValue.hashCode();
            int result = srcHashCode;
            for (int i = 0; i < additional_CalcLength; i++){
                result = JAVA_Hash_Mod * result + defaultValueHash;
            }
            return result;
        }
        return srcHashCode;
    }

    /**
     * 生成对应一个数组对象中部分元素组合的hash值(long型), 以及根据需要求hash码的长度补充hash码
     * @param src 数组对象
     * @param useColumnPos 在计算hash值的时候实际使用的元素位置
     * @param requiredKeyLength 需要求hash码的长度
     * @param defaultValue 数据源源(数据)的默认值
     * @return 计算而得的hashcode值(long型)
     */
    public static long buildLongTypeHashCode(Object[] src, int[] useColumnPos, int requiredKeyLength, Object defaultValue){
        // A non-positive required length turns padding off and hashes the positions as usual.
        if (requiredKeyLength <= 0)
            return buildLongTypeHashCode(src, useColumnPos);
        int srcLength = src == null ? 0 : src.length;
        long result;
        // Without positions, the first requiredKeyLength elements are hashed and the shortfall is
        // padded; when requiredKeyLength is at most src.length the pad count is zero or negative
        // and nothing is added. Example: 2 elements with required 4 hash both elements, then add
        // two default-value steps.
        if (useColumnPos == null){
            result = buildLongTypeHashCode(src, requiredKeyLength);
            result = appendHashCode(result, (requiredKeyLength - srcLength), defaultValue);
        }else if (requiredKeyLength <= useColumnPos.length){
            result = buildLongTypeHashCode(src, Arrays.copyOf(useColumnPos, requiredKeyLength));
        }else {
            // With too few positions all are hashed, then padding makes up the count, capped by
            // src length: positions {0, 2}, src length 5 and required 4 give 4 - 2 = 2 pad steps.
            result = buildLongTypeHashCode(src, useColumnPos);
            result = appendHashCode(result, requiredKeyLength - Math.min(useColumnPos.length, srcLength), defaultValue);
        }
        return result;
    }

    /**
     * 生成对应一个数组对象中部分元素组合的hash值(int型), 以及根据需要求hash码的长度补充hash码
     * @param src 数组对象
     * @param useColumnPos 在计算hash值的时候实际使用的元素位置
     * @param requiredKeyLength 需要求hash码的长度
     * @param defaultValue 数据源源(数据)的默认值
     * @return 计算而得的hashcode值(int型)
     */
    public static int getIntHashCode(Object[] src, int[] useColumnPos, int requiredKeyLength, Object defaultValue){
        // Mirrors the long version with the int recurrence, except that getIntHashCode skips
        // out-of-range positions instead of throwing.
        if (requiredKeyLength <= 0)
            return getIntHashCode(src, useColumnPos);
        int srcLength = src == null ? 0 : src.length;
        int result;
        if (useColumnPos == null){
            result = buildIntTypeHashCode(src, requiredKeyLength);
            result = appendHashCode(result, (requiredKeyLength - srcLength), defaultValue);
        }else if (requiredKeyLength <= useColumnPos.length){
            result = getIntHashCode(src, Arrays.copyOf(useColumnPos, requiredKeyLength));
        }else {
            result = getIntHashCode(src, useColumnPos);
            result = appendHashCode(result, requiredKeyLength - Math.min(useColumnPos.length, srcLength), defaultValue);
        }
        return result;
    }

    /**
     * 生成对应一个序列对象的hash值(long型)
     * @param src 序列对象
     * @return 计算而得的hashcode值(long型)
     */
    public static long buildLongTypeHashCode(Collection src){
        // Follows the collection's iteration order; an empty collection gives 1 and null gives 0.
        if (src == null)
            return 0;
        long result = 1;
        for (Object element : src){
            result = __calc_long_hash_code(result, Hash_Mod, element);
        }
        return result;
    }

    private static long __calc_long_hash_code(long pre_hash, long hash_mod, Object element){
        return hash_mod * pre_hash + __get_single_object_long_hashCode(element);
    }

    private static int __calc_int_hash_code(int pre_hash, int hash_mod, Object element){
        return hash_mod * pre_hash + (element == null ? 0 : element.hashCode());
    }

    /**
     * Maps an element to its long contribution: Strings by their long string hash, Dates by epoch
     * milliseconds, Numbers by longValue (fractions truncate, so 1.9 and 1 contribute the same),
     * anything else by its int hashCode.
     */
    private static long __get_single_object_long_hashCode(Object element){
        long codeBuf;
        if (element == null){
            codeBuf = 0;
        }else if (element instanceof String){
            codeBuf = getStringLongHashCode((String) element);
        }else if (element instanceof Date){
            codeBuf = ((Date) element).getTime();
        }else if (element instanceof Number){
            codeBuf = ((Number) element).longValue();
        }else {
            codeBuf = element.hashCode();
        }
        return codeBuf;
    }

    /**
     * Gives the same value a Date contributes inside the long hashes; null gives 0.
     */
    public static long getDateLongHashCode(Date src){
        return src == null ? 0 : src.getTime();
    }

    /**
     * Gives the same value a Number contributes inside the long hashes (longValue, fraction
     * truncated); null gives 0.
     */
    public static long getNumberLongHashCode(Number src){
        return src == null ? 0 : src.longValue();
    }
}
