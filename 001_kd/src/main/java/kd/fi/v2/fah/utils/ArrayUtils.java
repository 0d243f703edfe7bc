/*
 * Offers static helpers for arrays of any shape, handled through reflection: measuring the depth
 * and per-level lengths of native arrays and fastjson JSONArray trees, walking a source into a
 * target through IMulDimArrayAccessFunc index paths, and converting, copying, combining and
 * printing arrays. The central flow is convertArray. It recurses through the source and builds an
 * int[] path for each element. Through adjustArraySize it has each nested target array resized to
 * the source length. It then writes converted leaves with setValueByPath, which
 * MulDimArrayAccessWrapperFunc maps onto getMulDimArrayByPath and setMulDimArrayByPath. The
 * methods hold no state, and several return the shared empty-array constants instead of new
 * instances.
 */
package kd.fi.v2.fah.utils;

import com.alibaba.fastjson.JSONArray;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.exception.FahNotSupportedException;

/**
 * Array的工具类
 */
public class ArrayUtils {
    /**
     * Zero-length arrays have no slots to write, so methods hand out these shared instances for
     * empty input rather than allocating a fresh array each time.
     */
    public final static int[] Empty_int_Array = {};
    public final static Integer[] Empty_Integer_Array = {};
    public final static long[] Empty_long_Array = {};
    public final static Long[] Empty_Long_Array = {};
    public final static String[] Empty_String_Array = {};
    public final static Object[] Empty_Object_Array = {};
    public final static Date[] Empty_Date_Array = {};
    public final static Object[][] Empty_2Dim_Array = {};

    /**
     * Returns null when ICommonDataValueUtil.deepEquals judges the arrays equal. Otherwise it
     * returns a message tagged with seq: for seq 3 that is "3).Array Compare Error:", followed by
     * both arrays rendered by Arrays.deepToString on tab-indented lines.
     */
    public static String compareArrayValue(int seq, Object[] expect, Object[] actual) {
        return ICommonDataValueUtil.deepEquals(expect, actual)
                ? null
                : String.format("\n%d).Array Compare Error:\n\tExp=%s\n\tAct=%s", seq, Arrays.deepToString(expect), Arrays.deepToString(actual));
    }

    /**
     * 从多维数组中，获取每维包含的最大元素个数，例:
     * <br> 假定有一个2维数组Obj[][], 唯一下标[i][j]的值表现为i<sup>0</sup>乘以j<sup>1</sup>，构成的2维数组长度为(0-9,0-9)，则该函数返回应为: int[]{10, 10}
     *
     * @param srcArray
     * @param additionalDimCnts 额外增加的维度个数
     * @return
     */
    public static int[] getArrayDimensionMaxCnts(Object srcArray, int additionalDimCnts) {
        // The depth comes from getJSonArrayLevelCnt for a JSONArray and from getArrayDimensions
        // otherwise, and the result has depth plus additionalDimCnts slots, which the recursive
        // pass fills with the longest length met at each level. Example: int[][]{{1,2},{3,4,5}}
        // has depth 2; the outer array gives [2,0], the first row [2,2] and the second row [2,3].
        // With additionalDimCnts 1 the result is [2,3,0]. A non-array input has depth 0.
        if (srcArray == null) return Empty_int_Array;
        boolean isJsonArray = srcArray instanceof JSONArray;
        int length = isJsonArray
                ? getJSonArrayLevelCnt((JSONArray) srcArray)
                : getArrayDimensions(srcArray);
        if (length == 0) return additionalDimCnts > 0
                ? new int[additionalDimCnts]
                : Empty_int_Array;
        int[] dimCnts = new int[length + additionalDimCnts];
        Arrays.fill(dimCnts, 0); // 非0的多余维度，填充为0，供将来计算下一维度的数组大小基础值。
        getArrayDimensionMaxCntsEx(srcArray, dimCnts, 0, isJsonArray);
        return dimCnts;
    }

    public static int[] getArrayDimensionMaxCnts(Object srcArray) {
        return getArrayDimensionMaxCnts(srcArray, 0);
    }

    /**
     * Recursive worker. It raises outputDimCnts[level] to this array's length if that is larger,
     * then descends into each child that is itself an array, or a JSONArray in JSON mode. It
     * returns -1 for null, 0 for a non-matching type or an empty array, and otherwise the running
     * maximum; the top-level caller ignores it. An empty array stops the descent.
     */
    private static int getArrayDimensionMaxCntsEx(Object srcArray, int[] outputDimCnts, int level, boolean isJsonArray) {
        if (srcArray == null) return -1;
        if (isJsonArray && !(srcArray instanceof JSONArray)
                || !isJsonArray && !srcArray.getClass().isArray()) // only deal with array or JsonArray, return 0 if not match
            return 0;
        int levelMaxLength = outputDimCnts[level];
        int length = isJsonArray ? ((JSONArray) srcArray).size() : Array.getLength(srcArray);
        if (length == 0) return 0; // 空数据更新不进行统计.空即是0
        if (levelMaxLength < length)
            levelMaxLength = outputDimCnts[level] = length;
        // Stopping at the deepest recorded level keeps the index level + 1 used below inside
        // outputDimCnts.
        if (outputDimCnts.length == level + 1)
            return levelMaxLength; // 如果数组已经达到最底层，则不再继续处理子数组
        int childMaxLength = outputDimCnts[level + 1];
        if (isJsonArray) {
            int i = 0;
            // Members of a JSONArray that are not lists are skipped, so in [1,[2,3]] only the
            // nested list reaches the next level.
            for (Object jsonChild : (JSONArray) srcArray) {
                if (jsonChild instanceof JSONArray) {
                    int childArrayLength;
                    if (childMaxLength < (childArrayLength = ((JSONArray) jsonChild).size()))
                        childMaxLength = childArrayLength;
                    getArrayDimensionMaxCntsEx(jsonChild, outputDimCnts, level + 1, true);
                }
            }
        } else {//Native Array Object
            for (int i = 0; i < length; i++) {
                Object child;
                if ((child = Array.get(srcArray, i)) != null && child.getClass().isArray()) {
                    int childArrayLength;
                    if (childMaxLength < (childArrayLength = Array.getLength(srcArray)))
                        childMaxLength = childArrayLength;
                    getArrayDimensionMaxCntsEx(child, outputDimCnts, level + 1, false);
                }
            }
        }
        return levelMaxLength;
    }


    public static Class getArrayComponentType(Object srcArray) {
        return getArrayComponentType(srcArray, true);
    }

    /**
     * 分析并获取数组的存储类型，如果数组层级大于等于1，则从深层级获取其最内层的Component存储类型
     *
     * @param srcArray
     * @param nest
     * @return
     */
    public static Class getArrayComponentType(Object srcArray, boolean nest) {
        // With nest true the loop strips every array layer, so String[][] gives String and int[]
        // gives int. With nest false one layer is removed, so String[][] gives String[]. A
        // non-array returns its own class in both modes.
        if (srcArray == null) return null;
        Class clazz = srcArray.getClass();
        if (nest) {
            while (clazz.isArray()) clazz = clazz.getComponentType();
            return clazz;
        } else {
            return clazz.isArray() ? clazz.getComponentType() : clazz;
        }
    }

    public static int getArrayDimensions(Object srcArray, Class targetComponentType) {
        // A null input gives -1 and a non-array gives 0; otherwise each array layer adds one.
        if (srcArray == null) return -1;
        int dimensions = 0;
        Class clazz = srcArray.getClass();
        while (clazz.isArray()) {
            dimensions++;
            clazz = clazz.getComponentType();
        }
        // The result is -1 only when a target type is given and the innermost class is not
        // assignable to it. For example, String[][] gives 2 for CharSequence.class or null, but -1
        // for Integer.class.
        return targetComponentType != null && (targetComponentType == null || !targetComponentType.isAssignableFrom(clazz))
                ? -1
                : dimensions;
    }

    /**
     * 分析数组的维度
     *
     * @param srcArray
     * @return
     */
    public static int getArrayDimensions(Object srcArray) {
        return getArrayDimensions(srcArray, null);
    }

    /**
     * A writable multi-dimensional store addressed by int[] paths with one index per level, so
     * convertArray can fill a target without knowing its concrete shape.
     */
    public interface IMulDimArrayAccessFunc {
        /**
         * 数据的最大维度
         *
         * @return
         */
        int getDimArrayMaxLevel();

        Object getValueByPath(int[] path);

        boolean setValueByPath(int[] path, Object newValue);

        /**
         * Returns true whenever an array is found at path, whether or not it was resized. The
         * replacement comes from copyArrayObject, which keeps the component type and the leading
         * elements. An expectSize of 0 makes copyArrayObject return null, so the slot at path
         * becomes null.
         */
        default boolean adjustArraySize(int[] path, int expectSize) {
            Object target = null;
            if ((target = getValueByPath(path)) != null && target.getClass().isArray()) {
                int oldLength;
                if ((oldLength = Array.getLength(target)) != expectSize)
                    setValueByPath(path, copyArrayObject(target, expectSize));
                return true;
            }
            return false;
        }

        default void setNull(int[] path) {
            setValueByPath(path, null);
        }

        void clearAll();
    }

    /**
     * 遍历指定的多维数组，并按照数据位置，持续调用外部的元素处理Function
     *
     * @param srcObject
     * @param outputArrayFunc
     * @param currentLevelPath
     * @param currentLevel
     * @param isJsonArray
     * @param convertFunc
     * @param <T>
     */
    public static <T> void convertArray(Object srcObject, IMulDimArrayAccessFunc outputArrayFunc, int[] currentLevelPath, int currentLevel, boolean isJsonArray, Function<Object, T> convertFunc) {
        // Each call handles one source level. A level is the last one when currentLevel + 1
        // reaches getDimArrayMaxLevel, so source arrays deeper than the target are handed whole to
        // convertFunc. Null leaves go to setNull and never reach convertFunc.
        if (srcObject == null) return;

        int childLevelIndex = currentLevelPath == null ? 0 : currentLevelPath.length,
                curLevelArrayLength;
        // The child path is a copy one slot longer, so recursion leaves the caller's path
        // untouched. Within this level the same int[] is reused and its last slot is overwritten
        // for each child, so an accessor must not keep the path instance.
        int[] childLevelPath = currentLevelPath == null ? new int[1] : Arrays.copyOf(currentLevelPath, currentLevelPath.length + 1);

        curLevelArrayLength = isJsonArray
                ? ((JSONArray) srcObject).size()
                : Array.getLength(srcObject);

        boolean isLastLevel = currentLevel + 1 >= outputArrayFunc.getDimArrayMaxLevel();//即当前数组即为最内层的数据

        // At the top level the path is null, lookup yields null and the root target keeps its
        // length; only nested target arrays are resized. Example: with target Object[2][2] and
        // source {{1,2,3},{4}}, row [0] grows to length 3 and row [1] shrinks to length 1. Values
        // are then written at [0,0], [0,1], [0,2] and [1,0].
        outputArrayFunc.adjustArraySize(currentLevelPath, curLevelArrayLength);

        if (isJsonArray) {
            int i = 0;
            for (Object child : (JSONArray) srcObject) {
                childLevelPath[childLevelIndex] = i++;
                if (isLastLevel || !(child instanceof JSONArray)) {
                    if (child == null) outputArrayFunc.setNull(childLevelPath);
                    else outputArrayFunc.setValueByPath(childLevelPath, convertFunc.apply(child));
                } else
                    convertArray(child, outputArrayFunc, childLevelPath, currentLevel + 1, isJsonArray, convertFunc);
            }
        } else { // NativeArray
            for (int i = 0; i < curLevelArrayLength; i++) {
                childLevelPath[childLevelIndex] = i;
                Object child;
                // A native child recurses only when it is non-null, above the last level and an
                // array. Everything else is a leaf, including a whole row array at the last level.
                if ((child = Array.get(srcObject, i)) != null && !isLastLevel && child.getClass().isArray())
                    convertArray(child, outputArrayFunc, childLevelPath, currentLevel + 1, isJsonArray, convertFunc);
                else { // 最内层的基础数据
                    if (child == null) outputArrayFunc.setNull(childLevelPath);
                    else outputArrayFunc.setValueByPath(childLevelPath, convertFunc.apply(child));
                }
            }
        }
    }

    public static <T> void convertArray(Object srcObject, IMulDimArrayAccessFunc outputArrayFunc, boolean isJsonArray, Function<Object, T> convertFunc) {
        convertArray(srcObject, outputArrayFunc, null, 0, isJsonArray, convertFunc);
    }

    /**
     * 提供一个参考模版，并对其中的元素，通过重构的操作后，转换成目标数组类型
     *
     * @param srcArray
     * @param targetClassType
     * @param skipNull
     * @param convertFunc
     * @param <SRC>
     * @param <TARGET>
     * @return
     */
    public static <SRC, TARGET> TARGET[] convertArrayEx(SRC[] srcArray, Class<TARGET> targetClassType, boolean skipNull, Function<SRC, TARGET> convertFunc) {
        // Null or empty input, a null type or a null function gives null rather than an empty
        // array. With skipNull true, null elements are dropped and the result shrinks, so
        // {a,null,b} gives two entries. With skipNull false, positions are kept and null sources
        // leave null slots. Nulls returned by convertFunc are stored in both modes.
        if (srcArray == null || srcArray.length == 0 || targetClassType == null || convertFunc == null)
            return null;
        TARGET[] result;
        if (skipNull) {
            List<TARGET> result_temp = new ArrayList<>(srcArray.length);
            for (SRC v : srcArray) {
                if (v == null) continue;
                result_temp.add(convertFunc.apply(v));
            }
            // The zero-length typed array makes the runtime component type targetClassType instead
            // of Object.
            result = result_temp.toArray((TARGET[]) Array.newInstance(targetClassType, 0));
        } else {
            result = (TARGET[]) Array.newInstance(targetClassType, srcArray.length);
            int i = 0;
            for (SRC v : srcArray) {
                if (v != null) result[i] = convertFunc.apply(v);
                i++;
            }
        }
        return result;
    }

    /**
     * 提供一个参考模版，并对其中的元素，通过重构的操作后，转换成目标数组类型
     *
     * @param srcArray
     * @param convertFunc
     * @param <SRC>
     * @param <TARGET>
     * @return
     */
    public static <SRC, TARGET> TARGET[] convertArrayEx(SRC[] srcArray, Class<TARGET> targetClassType, Function<SRC, TARGET> convertFunc) {
        return convertArrayEx(srcArray, targetClassType, true, convertFunc);
    }

    /**
     * 转换成Object[]，跳过null元素
     *
     * @param srcArray
     * @param convertFunc
     * @param <SRC>
     * @return
     */
    public static <SRC> Object[] convertArrayEx(SRC[] srcArray, Function<SRC, Object> convertFunc) {
        return convertArrayEx(srcArray, Object.class, true, convertFunc);
    }

    /**
     * 将任意给定对象，转换成Object[],如果该对象已经是Object[],则直接返回。如果为null,则同样返回null
     *
     * @param src
     * @return
     */
    public static Object[] convertToObjectArray(Object src) {
        // Only an array whose component type is exactly Object is returned as is. String[] and
        // int[] are copied element by element through Array.get, which boxes primitives, so
        // int[]{1,2} becomes Object[]{1,2}.
        if (src == null) return null;
        if (src.getClass().isArray()) {
            if (Object.class.equals(src.getClass().getComponentType()))
                return (Object[]) src;
            else {
                int length;
                if ((length = Array.getLength(src)) == 0) return Empty_Object_Array;
                else {
                    Object[] result = new Object[length];
                    for (int i = 0; i < length; i++) result[i] = Array.get(src, i);
                    return result;
                }
            }
        }
        if (src instanceof Collection) return ((Collection) src).toArray();
        return new Object[]{src};
    }

    /**
     * 从一个多维数组中，根据其路径，获取相应的子数组(或元素)Object
     *
     * @param srcMulDimArrays
     * @param targetArrayPath
     * @return
     */
    public static Object getMulDimArrayByPath(Object srcMulDimArrays, int[] targetArrayPath) {
        // Each index steps one level down through Array.get, so path {1,0} on {{a},{b,c}} returns
        // b. Array.get throws IllegalArgumentException when an intermediate value is not an array,
        // and ArrayIndexOutOfBoundsException for an index out of range.
        if (srcMulDimArrays == null || targetArrayPath == null) return null;
        {
            int pathLength;
            if ((pathLength = targetArrayPath.length) == 0) return srcMulDimArrays;

            Object result = srcMulDimArrays;
            for (int i = 0; i < pathLength; i++) result = Array.get(result, targetArrayPath[i]);
            return result;
        }
    }

    /**
     * 从一个多维数组中，根据其路径，替换相应的子数组Object
     *
     * @param srcMulDimArrays
     * @param targetArrayPath
     * @param newValue
     * @return
     */
    public static boolean setMulDimArrayByPath(Object srcMulDimArrays, int[] targetArrayPath, Object newValue) {
        // Walks to the parent of the last index and assigns there, so {1,0} on {{a},{b,c}}
        // replaces b. An empty path returns false, because the root itself cannot be replaced.
        // Array.set unboxes into primitive arrays and throws IllegalArgumentException when the
        // value does not fit.
        if (srcMulDimArrays == null || targetArrayPath == null)
            ;
        else {
            int pathLength;
            if ((pathLength = targetArrayPath.length) == 0)
                ;
            else {
                Object result = srcMulDimArrays;
                if (pathLength > 1) {
                    for (int i = 0; i < (pathLength - 1); i++) result = Array.get(result, targetArrayPath[i]);
                }
                Array.set(result, targetArrayPath[pathLength - 1], newValue);
                return true;
            }
        }
        return false;
    }

    /**
     * 构造一个包装srcMulDimArrays的多维数组取值Function<br>
     * 该Function允许通过调用，输入下标来获取相应的值，当srcMulDimArrays为null，则每次调用该Function都会返回null
     *
     * @param srcMulDimArrays
     * @return
     */
    public static IMulDimArrayAccessFunc buildMulDimArrayLookupFunc(Object srcMulDimArrays) {
        return new MulDimArrayAccessWrapperFunc(srcMulDimArrays);
    }

    public static int getJSonArrayLevelCnt(JSONArray jsonArray) {
        // Depth is 1 plus the deepest nested JSONArray. For example, [1,[2,[3]]] gives 3 and []
        // gives 1; a null list gives -1.
        if (jsonArray == null) return -1;
        int maxLevel = 1;
        for (Object object : jsonArray) {
            if (object instanceof JSONArray) {
                int childLevel;
                if (maxLevel < (childLevel = (1 + getJSonArrayLevelCnt(((JSONArray) object)))))
                    maxLevel = childLevel;
            }
        }
        return maxLevel;
    }

    public enum ArrayPosition {Header, Middle, Tail}

    /**
     * 组合两个等级的指定类型的数组
     *
     * @param firstArray    the first element
     * @param appendArray   the second element
     * @param reserveCnt    the space will be reserved
     * @param reservePosition   the reserve space location
     * @return
     */
    public static <T> T[] combineArray(T[] firstArray, T[] appendArray, int reserveCnt, ArrayPosition reservePosition) {
        // When one input is null, the other is returned unchanged if reserveCnt is at most 0.
        // Otherwise reservePosition is overridden: the space is reserved at the head when only
        // appendArray exists, and at the tail when only firstArray exists.
        if (firstArray == null || appendArray == null) {
            if (firstArray == null && appendArray == null) return null;
            else {
                T[] buf,result;
                if (firstArray == null) {
                    if (reserveCnt <= 0) return appendArray;
                    buf = appendArray;
                    reservePosition = ArrayPosition.Header;
                } else {
                    if (reserveCnt <= 0) return firstArray;
                    buf = firstArray;
                    reservePosition = ArrayPosition.Tail;
                }
                // The result takes the runtime component type of the present input, so a String[]
                // stays a String[].
                result = (T[])Array.newInstance(getArrayComponentType(buf, false), buf.length + reserveCnt);
                int startPos = 0;
                switch (reservePosition) {
                    case Header:{ startPos = reserveCnt; } break;
                    case Tail: { startPos = 0; }    break;
                    default: throw new FahNotSupportedException();
                }
                System.arraycopy(buf, 0, result, startPos, buf.length);
                return result;
            }
        }
        // The result is firstArray then appendArray, with reserveCnt null slots placed by
        // reservePosition. With {a,b}, {c} and reserveCnt 2, Header gives {null,null,a,b,c},
        // Middle gives {a,b,null,null,c} and Tail gives {a,b,c,null,null}. The component type
        // comes from firstArray, so an appendArray element of another type throws
        // ArrayStoreException.
        T[] result = (T[]) Array.newInstance(getArrayComponentType(firstArray, false), firstArray.length + appendArray.length + reserveCnt);
        int startPos = 0;
        int appendPos = 0;
        switch (reservePosition) {
            case Header: { startPos = reserveCnt;  appendPos = startPos + firstArray.length;      }
                break;
            case Tail:
                startPos = 0;
                appendPos = firstArray.length;
                break;
            case Middle: {
                startPos = 0;
                appendPos = firstArray.length + reserveCnt;
            }
            break;
            default:
                throw new FahNotSupportedException();
        }
        //convert the first array
        System.arraycopy(firstArray, 0, result, startPos, firstArray.length);
        //convert the appendArray
        System.arraycopy(appendArray, 0, result, appendPos, appendArray.length);
        return result;
    }

    public static <T> T[] combineArray(T[] firstArray, T[] appendArray) {
        return combineArray(firstArray, appendArray, 0, ArrayPosition.Header);
    }

    /**
     * 将指定数组的指定范围数据，复制到一个新的同类型Object
     * @param srcArrayObject    元素源数组对象. 传递值可以为null或非数组类型, 将返回null
     * @param newSize           需要copy到新数组的长度, 大于0
     * @param copyStartPos      需要从源数组对象中复制的起始位置
     * @param copyEndPos        结束位置
     * @return
     */
    public static Object copyArrayObject(Object srcArrayObject, int newSize, int copyStartPos, int copyEndPos, int writeStartPos) {
        // Returns null when newSize <= 0, copyEndPos is exactly 0, or the source is not an array.
        // A negative copyEndPos means the source length. copyEndPos is an end index and is clipped
        // to what fits in the new array. Example: source length 5, newSize 3 copies indexes 0..2; newSize 8 copies
        // all 5 and leaves 3 default slots. The component type is kept, so an int[] stays an
        // int[].
        if (newSize <= 0 || copyEndPos == 0 || srcArrayObject == null || !srcArrayObject.getClass().isArray())
            return null;
        if (copyStartPos < 0) copyStartPos = 0;
        if (copyEndPos < 0) copyEndPos = Array.getLength(srcArrayObject);
        // The clip keeps writes below newSize, since only newSize - writeStartPos slots remain.
        // Example: source length 5, newSize 4, copyStartPos 1 and writeStartPos 2 give an end of
        // min(5, 3) = 3, so source indexes 1 and 2 land in slots 2 and 3.
        copyEndPos = Math.min(copyEndPos, copyStartPos + newSize - writeStartPos);
        Object result = Array.newInstance(srcArrayObject.getClass().getComponentType(), newSize);
        int pos = writeStartPos;
        for (int i = copyStartPos; i < copyEndPos; i++) {
            Array.set(result, pos++, Array.get(srcArrayObject, i));
        }
        return result;
    }

    public static Object copyArrayObject(Object srcArrayObject, int newSize, int copyStartPos, int copyEndPos) {
        return copyArrayObject(srcArrayObject, newSize, copyStartPos, copyEndPos, 0);
    }

    /**
     * 将指定数组的指定范围数据，复制到一个新的同类型Object
     * @param srcArrayObject    元素源数组对象. 传递值可以为null或非数组类型, 将返回null
     * @param newSize           需要copy到新数组的长度, 小于等于0则返回null
     * @return
     */
    public static Object copyArrayObject(Object srcArrayObject, int newSize) {
        // Passing -1 for both positions copies from the first element up to the source length,
        // clipped to newSize.
        return copyArrayObject(srcArrayObject, newSize, -1, -1, 0);
    }

    /**
     * Allocates src.length plus any positive additionalSize, so a negative value counts as 0.
     * convertFunc is applied to every element, nulls included. The extra slots stay null, and a
     * result not assignable to classType throws ArrayStoreException.
     */
    public static <T> T[] copyArray(Object[] src, Class<T> classType, int additionalSize, Function<Object, T> convertFunc) {
        if (src == null) return null;
        int length = src.length;
        T[] result = (T[]) Array.newInstance(classType, src.length + Math.max(additionalSize, 0));
        for (int i = 0; i < length; i++) result[i] = convertFunc.apply(src[i]);
        return result;
    }

    public static <T> T[] copyArray(Object[] src, Class<T> classType, Function<Object, T> convertFunc) {
        return copyArray(src, classType, 0, convertFunc);
    }

    public static <T> T[] copyArray(Object[] src, Class<T> classType) {
        return copyArray(src, classType, 0, o -> (T) o);
    }

    /**
     * An array with no array children prints as a list such as [1, 2, null]. An array with array
     * children prints a "(Level:n, Size:m)" header, then one line per entry tagged with the child
     * level and a 1-based index, after a prefix that StringUtils.buildPrefix builds. Leaves get
     * the level of their containing array, and null entries never reach dumpFunc.
     */
    public static StringBuilder dumpArray(Object srcArray, int level, String prefix, BiFunction<Integer, Object, String> dumpFunc) {
        if (srcArray == null) return null;
        StringBuilder buf = new StringBuilder();
        if (!srcArray.getClass().isArray()) {
            buf.append(dumpFunc.apply(level, srcArray));
        } else {
            int arrayLength = Array.getLength(srcArray);
            List<Object> lineBuffer = new LinkedList<>();
            boolean hasChild = false;
            for (int i = 0; i < arrayLength; i++) {
                Object child;
                if ((child = Array.get(srcArray, i)) == null)
                    lineBuffer.add(null);
                else if (child.getClass().isArray()) {
                    lineBuffer.add(dumpArray(child, (level + 1), prefix, dumpFunc));
                    hasChild = true;
                } else
                    lineBuffer.add(dumpFunc.apply(level, child));
            }
            if (!hasChild) buf.append(lineBuffer);
            else {
                int i = 1, childLevel = level + 1;
                buf.append(String.format("(Level:%d, Size:%d)", level, lineBuffer.size()));
                String levelPrefix = StringUtils.buildPrefix(prefix, childLevel);
                for (Object line : lineBuffer) buf.append(String.format("\n%s[L:%d] %d).%s", levelPrefix, childLevel, i++, line));
            }
        }
        return buf;
    }

    public static StringBuilder dumpArray(Object srcArray, BiFunction<Integer, Object, String> dumpFunc) {
        return dumpArray(srcArray, 0, "  ", dumpFunc);
    }
    public static StringBuilder dumpArray(Object srcArray) {
        return dumpArray(srcArray, (level, obj)->String.valueOf(obj));
    }
    public static int[] convertIntArray(Collection<Integer> src, int defaultValue) {
        // Null or empty input returns the shared empty array. Null elements become defaultValue,
        // so [1,null,3] with -1 gives {1,-1,3}.
        if (src == null || src.isEmpty()) return Empty_int_Array;
        int[] result = new int[src.size()];
        int i = 0;
        Integer buf;
        for (Integer item : src) result[i++] = (buf = item) == null ? defaultValue : buf.intValue();
        return result;
    }
    public static long[] convertLongArray(Collection<Long> src, long defaultValue) {
        if (src == null || src.isEmpty()) return Empty_long_Array;
        long[] result = new long[src.size()];
        int i = 0;
        Long buf;
        for (Long item : src) result[i++] = (buf = item) == null ? defaultValue : buf.longValue();
        return result;
    }
    public static Integer[] convertIntegerArray(int[] src) {
        if (src == null) return null;
        Integer[] result = new Integer[src.length];
        for (int i = 0; i < src.length; i++) result[i] = src[i];
        return result;
    }
    public static Long[] convertLongArray(long[] src) {
        if (src == null) return null;
        Long[] result = new Long[src.length];
        for (int i = 0; i < src.length; i++) result[i] = src[i];
        return result;
    }
    public static int[] buildIntArray(int size) {
        // Fills each position i with i, so size 3 gives {0,1,2}; a size of 0 or less gives null.
        if (size <= 0) return null;
        int[] result = new int[size];
        for(int i =0; i< size; i++) result[i] = i;
        return result;
    }
    protected static boolean isSequenceArray(int startValue, int[] src) {
        // True when src counts up by one from startValue, as start 2 with {2,3,4} does; an empty
        // src gives true.
        for(int v : src) if (startValue++ != v) return false;
        return true;
    }

    /**
     * Picks source elements by index; indexes below 0 or at or beyond the source length take
     * missingColumnDefaultValue. Example: source {a,b,c,d}, columns {2,0,9} and default x give
     * {c,a,x}. Consecutive columns from 0 return the source itself or a prefix copy.
     */
    public static <T> T[] fetchFromArray(T[] source, int[] requiredColumns, T missingColumnDefaultValue) {
        if (requiredColumns == null || requiredColumns.length == 0)
            return null;
        int length = requiredColumns.length;
        if (source == null)
            return null;
        else {
            int srcLength = source.length;
            {
                int startIdx = 0;
                // Consecutive column indexes starting at 0 take a shortcut. When the lengths match,
                // the source instance itself is returned, not a copy. When the source is longer, a
                // prefix copy is returned.
                boolean isSequenceArray = isSequenceArray(startIdx = requiredColumns[0], requiredColumns);
                if (isSequenceArray) {
                    if (srcLength == length && startIdx == 0) return source;
                    else if (srcLength > length && startIdx == 0) return Arrays.copyOf(source, length);
                }
            }
            // Arrays.copyOf keeps the source's runtime component type; the loop then overwrites
            // every slot, including the null padding added when the source is shorter.
            T[] result = Arrays.copyOf(source, length);
            {
                int i = 0, pos;
                for (int procIdx : requiredColumns)
                    result[i++] = (pos = procIdx) < 0 || pos >= srcLength
                            ? missingColumnDefaultValue
                            : source[pos];
            }
            return result;
        }
    }

    /**
     * Adapts a plain Java multi-dimensional array to IMulDimArrayAccessFunc. Writes land in the
     * wrapped instance, so the caller's array is changed in place.
     */
    public static class MulDimArrayAccessWrapperFunc implements IMulDimArrayAccessFunc {
        private Object srcArray;
        private boolean eof;
        /**
         * Depth measured by getArrayDimensions: -1 for null and 0 for a non-array.
         */
        private int maxLevel;

        public MulDimArrayAccessWrapperFunc(Object srcMulDimArrays) {
            this.srcArray = srcMulDimArrays;
            this.eof = srcMulDimArrays == null;
            this.maxLevel = getArrayDimensions(srcArray);
        }

        @Override
        public int getDimArrayMaxLevel() {
            return this.maxLevel;
        }

        @Override
        public Object getValueByPath(int[] path) {
            return this.eof
                    ? null
                    : ArrayUtils.getMulDimArrayByPath(this.srcArray, path);
        }

        @Override
        public boolean setValueByPath(int[] path, Object newValue) {
            return this.eof
                    ? false
                    : ArrayUtils.setMulDimArrayByPath(this.srcArray, path, newValue);
        }

        @Override
        public void clearAll() {
            // Only the first level is cleared: nested arrays are detached from their slots, not
            // emptied.
            if (this.srcArray.getClass().isArray()) {
                for (int i = 0; i < Array.getLength(this.srcArray); i++) {
                    Array.set(this.srcArray, i, null);
                }
            }
        }

        public boolean isEof() {
            return eof;
        }
    }
    /**
     * System.arraycopy needs templateRow to be an array of references with at least totalColumnCnt
     * elements; otherwise it throws.
     */
    public static <T> Object[] copyOf(Object templateRow, int totalColumnCnt) {
        if (templateRow == null) return Empty_Object_Array;
        Object[] newRowBuf = new Object[totalColumnCnt];
        System.arraycopy(templateRow, 0, newRowBuf, 0, totalColumnCnt);
        return newRowBuf;
    }

    public static <T> Object[] copyOf(T[] templateRow) {
        return templateRow == null
                ? Empty_Object_Array
                : copyOf(templateRow, templateRow.length);
    }

    /**
     * The elements must be storable as arrayCompType, or System.arraycopy throws
     * ArrayStoreException.
     */
    public static <T>  T[] copyOf(@NotNull Object templateRow, Class<?> arrayCompType, int totalColumnCnt) {
        T[] newRowBuf = (T[]) Array.newInstance(arrayCompType, totalColumnCnt);
        System.arraycopy(templateRow, 0, newRowBuf, 0, totalColumnCnt);
        return newRowBuf;
    }
    public static <T>  T[] copyOf(@NotNull T[] templateRow, Class<?> arrayCompType) {
        return copyOf(templateRow, arrayCompType, templateRow.length);
    }

    /**
     * Boxing first lets Arrays.deepToString print the values, as in [1, 2].
     */
    public static String deepToString(long[] src) {
        return src == null
            ? null
            : Arrays.deepToString(convertLongArray(src));
    }
    public static String deepToString(int[] src) {
        return src == null
            ? null
            : Arrays.deepToString(convertIntegerArray(src));
    }

    /**
     * Null elements are skipped. Null or empty input returns the immutable Collections.emptyList.
     */
    public static <T> List<String> toStringList(T[] values) {
        if (values == null || values.length ==0)
            return Collections.emptyList();
        List<String> result = new ArrayList<>(values.length);
        for (Object v : values)
            if (v != null)
                result.add(StringUtils.getString(v));
        return result;
    }

    public static <T> List<T> asList(T ...a) {
        // Arrays.asList returns a fixed-size list backed by the array, so set writes through to
        // the array while add and remove throw.
        return a == null ? null: Arrays.asList(a);
    }
}
