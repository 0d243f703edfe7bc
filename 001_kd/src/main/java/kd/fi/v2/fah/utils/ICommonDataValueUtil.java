/*
 * Provides static value helpers for an accounting-data layer: null-safe and recursive deep
 * equality with failure reasons, date formatting, number scale checks, emptiness tests, mixed-type
 * arithmetic and comparison on Number values, key validity checks and mapping a property's Java
 * type to a data value type. deepEqualsWithConsumer is the core of the equality part; it recurses
 * through collections, maps, arrays and storages, and hands plain model objects to
 * compareISupportDeepEqualModel, which compares them getter by getter and calls
 * deepEqualsWithConsumer again for each property value. Both methods share one error list, a
 * repeat-check function and an assertion consumer passed down every level. The arithmetic helpers
 * pick one numeric representation from the operand types in a fixed order: Integer, BigDecimal,
 * BigInteger, Double, Float, then long.
 */
package kd.fi.v2.fah.utils;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.function.BiFunction;
import java.util.function.Consumer;

import kd.bos.dataentity.FourTuple;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.bd.util.data.IDataValueUtil;
import kd.fi.v2.fah.cache.thread.ClassSerializePropsCache;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.serializer.CustomJsonSerializeHelper;
import kd.fi.v2.fah.serializer.ISupportDeepEqual;
import kd.fi.v2.fah.storage.IOpenDataStorage;

/**
 * Extends IDataValueUtil, so inherited helpers such as getObjectEnumType are reachable through
 * this class as well.
 */
public class ICommonDataValueUtil extends IDataValueUtil {
    public static final String Default_Date_Format = "yyyy-MM-dd";
    public static final String Empty_String = "";

    /**
     * Returns -1 for null and 4 for any IOpenDataStorage implementation; every other value is
     * classified by the inherited getObjectEnumType, so the storage check must stay first to
     * override it.
     */
    public static int getObjectEnumerateType(Object src) {
        if (src == null) return -1;
        if (IOpenDataStorage.class.isAssignableFrom(src.getClass())) {
            return 4;
        } else {
            return getObjectEnumType(src);
        }
    }

    /**
     * Null-safe equality: two nulls are equal, a null left side is never equal to a non-null right
     * side, and otherwise the result is whatever l1.equals(l2) returns, so asymmetric equals
     * implementations make argument order matter.
     */
    public static boolean isEquals(Object l1, Object l2) {
        if (l1 == null && l2 == null) {
            return true;
        } else if (l1 != null) {
            return l1.equals(l2);
        } else {
            return false;
        }
    }

    /**
     * Runs a non-forced deep comparison with a repeat check that never short-circuits and an
     * assertion consumer that ignores everything; the failure reasons go into a throwaway list, so
     * callers only get the boolean.
     */
    public static boolean deepEquals(Object source, Object target) {
        return deepEqualsWithConsumer(source, target, false, (o1, o2) -> false, fourTuple -> {
            ;
        }, new LinkedList<>());
    }

    /**
     * Same non-forced comparison as deepEquals, but the caller's list receives a reason string
     * plus the two offending values for each mismatch found.
     */
    public static boolean deepEqualsWithConsumer(Object source, Object target, List<PairTuple<String, List<Object>>> errorMsgList) {
        return deepEqualsWithConsumer(source, target, false, (o1, o2) -> false, fourTuple -> {
            ;
        }, errorMsgList);
    }

    /*
     * 按类型逐层比较两个对象：
     * 基本类型直接比较类型和值；
     * Collection、Map、数组先比较长度，再逐个比较元素（Map 比较 KEY 和 VALUE）；
     * 其余类型按 ISupportDeepEqual、IOpenDataStorage 或 equals 比较。
     * 不一致的原因记录到 errorMsgList 中。
     */
    public static boolean deepEqualsWithConsumer(Object source, Object target, boolean forceDeepEquals,
                                                 BiFunction<Object, Object, Boolean> checkRepeat,
                                                 Consumer<FourTuple<ClassSerializePropsCache, Object, Object, Boolean>> assertConsumer,
                                                 List<PairTuple<String, List<Object>>> errorMsgList) {
        // Identity check first, so the same instance, or two nulls, is equal without touching the
        // error list or the repeat check.
        if (source == target) return true;
        if (source == null || target == null) {
            errorMsgList.add(new PairTuple<>("source == null || target == null", Arrays.asList(source, target)));
            return false;
        }
        // Common scalar values need the exact same runtime class as well as equal values, so
        // Integer 1 against Long 1 is reported unequal.
        if (BasicOrWrapperTypeChecker.isCommonType(source)) {
            boolean compareResult = source.getClass().equals(target.getClass()) && Objects.equals(source, target);
            if (!compareResult) {
                errorMsgList.add(new PairTuple<>("source.getClass().equals(target.getClass()) && Objects.equals(source, target)", Arrays.asList(source, target)));
            }
            return compareResult;
        }

        // In forced mode the caller's checkRepeat can declare a pair already settled by returning
        // true; this happens before any structural check, so a true answer skips the whole
        // subtree.
        if (forceDeepEquals) {
            boolean checked = checkRepeat.apply(source, target);
            if (checked) return true;
        }

        Class<?> sourceClazz = source.getClass();
        Class<?> targetClazz = target.getClass();

        // The first switch only rejects mismatched kinds and unequal sizes, and returns true early
        // for two empty containers; the second switch relies on that, because it reads the first
        // map key and pairs iterator steps without checking hasNext on the target.
        MatchClassTypeEnum matchClassType = checkMatchClassType(source, target);
        switch (matchClassType) {
            case UnMatchClass:
                errorMsgList.add(new PairTuple<>("UnMatchClass", Arrays.asList(source, target)));
                return false;
            case Collection:
                if (((Collection<?>) source).size() != ((Collection<?>) target).size()) {
                    errorMsgList.add(new PairTuple<>("((Collection<?>) source).size() != ((Collection<?>) target).size()", Arrays.asList(source, target)));
                    return false;
                }
                if (((Collection<?>) source).size() == 0) return true;
                break;
            case Map:
                if (((Map<?, ?>) source).size() != ((Map<?, ?>) target).size()) {
                    errorMsgList.add(new PairTuple<>("((Map<?, ?>) source).size() != ((Map<?, ?>) target).size()", Arrays.asList(source, target)));
                    return false;
                }
                if (((Map<?, ?>) source).size() == 0) return true;
                break;
            case Array:
                int sourceLength = Array.getLength(source);
                if (sourceLength != Array.getLength(target)) {
                    errorMsgList.add(new PairTuple<>("sourceLength != Array.getLength(target)", Arrays.asList(source, target)));
                    return false;
                }
                if (sourceLength == 0) return true;
                break;
        }

        // Collections are compared position by position in iteration order, so [1, 2] against [2,
        // 1] fails even though both hold the same elements.
        switch (matchClassType) {
            case Collection:
                Iterator<?> srcItr = ((Collection<?>) source).iterator();
                Iterator<?> targetItr = ((Collection<?>) target).iterator();
                while (srcItr.hasNext()) {
                    if (!deepEqualsWithConsumer(srcItr.next(), targetItr.next(), forceDeepEquals, checkRepeat, assertConsumer, errorMsgList)) {
                        return false;
                    }
                }
                return true;
            case Map:
                // Sizes are already known equal and non-zero here, so each map has a first key to
                // look at.
                Object srcKey = ((Map<?, ?>) source).keySet().iterator().next();
                Object tgtKey = ((Map<?, ?>) target).keySet().iterator().next();
                Map srcMap;
                Map tgtMap;
                // In forced mode, when both first keys are Comparable, both maps are copied into
                // TreeMaps so entries are paired in sorted key order; otherwise entries are paired
                // in each map's own iteration order, and maps with different orderings fail.
                if (forceDeepEquals && srcKey instanceof Comparable && tgtKey instanceof Comparable) {
                    srcMap = new TreeMap((Map<?, ?>) source);
                    tgtMap = new TreeMap((Map<?, ?>) target);
                } else {
                    srcMap = ((Map<?, ?>) source);
                    tgtMap = ((Map<?, ?>) target);
                }

                Iterator<? extends Map.Entry<?, ?>> srcMapItr = srcMap.entrySet().iterator();
                Iterator<? extends Map.Entry<?, ?>> targetMapItr = tgtMap.entrySet().iterator();
                while (srcMapItr.hasNext()) {
                    Map.Entry srcBuf = srcMapItr.next();
                    Map.Entry targetBuf = targetMapItr.next();
                    if (!deepEqualsWithConsumer(srcBuf.getKey(), targetBuf.getKey(), forceDeepEquals, checkRepeat, assertConsumer, errorMsgList))
                        return false; // 比较KEY
                    if (!deepEqualsWithConsumer(srcBuf.getValue(), targetBuf.getValue(), forceDeepEquals, checkRepeat, assertConsumer, errorMsgList))
                        return false; // 比较VALUE
                }
                return true;
            case Array:
                // Array.get boxes primitive elements, so int[] and Integer[] contents are compared
                // element by element through the same recursion.
                int sourceLength = Array.getLength(source);
                for (int i = 0; i < sourceLength; i++) {
                    if (!deepEqualsWithConsumer(Array.get(source, i), Array.get(target, i), forceDeepEquals, checkRepeat, assertConsumer, errorMsgList)) {
                        return false;
                    }
                }
                return true;
            default:
                // Forced mode compares any remaining object property by property using its own
                // runtime class, whether or not it implements ISupportDeepEqual.
                if (forceDeepEquals) {
                    return compareISupportDeepEqualModel(source, target, sourceClazz, true, false, true, checkRepeat, assertConsumer, errorMsgList);
                }
                // Dispatch follows the source's type; the target must implement the same interface
                // or the pair is reported unequal.
                if (ISupportDeepEqual.class.isAssignableFrom(sourceClazz)) {
                    if (ISupportDeepEqual.class.isAssignableFrom(targetClazz)) {
                        return compareISupportDeepEqualModel(source, target, sourceClazz, true, false, false, checkRepeat, assertConsumer, errorMsgList);
                    } else {
                        errorMsgList.add(new PairTuple<>("ISupportDeepEqual.class.isAssignableFrom(targetClazz)", Arrays.asList(source, target)));
                        return false;
                    }
                } else if (IOpenDataStorage.class.isAssignableFrom(sourceClazz)) {
                    if (IOpenDataStorage.class.isAssignableFrom(targetClazz)) {
                        IOpenDataStorage<?> srcStore = (IOpenDataStorage<?>) source;
                        IOpenDataStorage<?> targetStore = (IOpenDataStorage<?>) target;
                        // Storages are compared by size and then element by element by index,
                        // using the same recursive rules.
                        int sourceLength2 = srcStore.size();
                        if (sourceLength2 != targetStore.size()) {
                            return false;
                        }
                        for (int i = 0; i < sourceLength2; i++) {
                            if (!deepEqualsWithConsumer(srcStore.get(i), targetStore.get(i), forceDeepEquals, checkRepeat, assertConsumer, errorMsgList)) {
                                return false;
                            }
                        }
                        return true;
                    } else {
                        errorMsgList.add(new PairTuple<>("IOpenDataStorage.class.isAssignableFrom(targetClazz)", Arrays.asList(source, target)));
                        return false;
                    }
                } else {
                    // Any other object falls back to its own equals method.
                    boolean compareResult = Objects.equals(source, target);
                    if (!compareResult) {
                        errorMsgList.add(new PairTuple<>("Objects.equals(source, target)", Arrays.asList(source, target)));
                    }
                    return compareResult;
                }
        }
    }

    /**
     * Kinds of pairing decided from the source object; Others is used for every non-container
     * source, whatever the target is.
     */
    private enum MatchClassTypeEnum {
        Collection,
        Map,
        Array,
        UnMatchClass,
        Others
    }

    // 判断两个对象是否同为 Collection、Map 或数组，一方是而另一方不是则为 UnMatchClass
    private static MatchClassTypeEnum checkMatchClassType(Object source, Object target) {
        Class<?> sourceClazz = source.getClass();
        Class<?> targetClazz = target.getClass();
        MatchClassTypeEnum result;
        // Only a container source can produce UnMatchClass; a plain source paired with a
        // collection target is classified as Others and left to the later comparison.
        if (source instanceof Collection) {
            if (target instanceof Collection) {
                result = MatchClassTypeEnum.Collection;
            } else {
                result = MatchClassTypeEnum.UnMatchClass;
            }
        } else if (source instanceof Map) {
            if (target instanceof Map) {
                result = MatchClassTypeEnum.Map;
            } else {
                result = MatchClassTypeEnum.UnMatchClass;
            }
        } else if (sourceClazz.isArray()) {
            if (targetClazz.isArray()) {
                result = MatchClassTypeEnum.Array;
            } else {
                result = MatchClassTypeEnum.UnMatchClass;
            }
        } else {
            result = MatchClassTypeEnum.Others;
        }
        return result;
    }
    /**
     * Compares two objects property by property, using the readable properties that
     * CustomJsonSerializeHelper reports for clazz, and recurses into each property value with
     * deepEqualsWithConsumer. The first property that differs stops the loop and returns false.
     */
    public static boolean compareISupportDeepEqualModel(Object source, Object checkTarget, Class<?> clazz,
                                                        boolean allowNonSerializableProps, boolean allowNonPublicWriteMethod, boolean forceDeepEquals,
                                                        BiFunction<Object, Object, Boolean> checkRepeat,
                                                        Consumer<FourTuple<ClassSerializePropsCache, Object, Object, Boolean>> assertConsumer,
                                                        List<PairTuple<String, List<Object>>> errorMsgList) {
        // Identity and null handling mirror deepEqualsWithConsumer, with the message prefixed by
        // this method's name so the error list shows where it came from.
        if (source == checkTarget) return true;
        if (source == null || checkTarget == null) {
            errorMsgList.add(new PairTuple<>("compareISupportDeepEqualModel: source == null || checkTarget == null", Arrays.asList(source, checkTarget)));
            return false;
        }

        // 基本类型
        if (BasicOrWrapperTypeChecker.isCommonType(source)) {
            boolean compareResult = source.getClass().equals(checkTarget.getClass()) && Objects.equals(source, checkTarget);
            if (!compareResult) {
                errorMsgList.add(new PairTuple<>("compareISupportDeepEqualModel: source.getClass().equals(checkTarget.getClass()) && Objects.equals(source, checkTarget)", Arrays.asList(source, checkTarget)));
            }
        }

        // The two allow flags are passed through to the property parser unchanged; the calls in
        // this class pass true and false.
        Map<String, ClassSerializePropsCache> fieldInfos = CustomJsonSerializeHelper.parseSerializableProperties(clazz, allowNonSerializableProps, allowNonPublicWriteMethod);
        ClassSerializePropsCache currentFeild = null;
        try {
            for (ClassSerializePropsCache field : fieldInfos.values()) {
                currentFeild = field;
                // Both objects are read through the getter of clazz, so checkTarget must have the
                // same getters as source.
                Object expectValue = field.getReadMethod().invoke(source);
                Object checkValue = field.getReadMethod().invoke(checkTarget);
                // 判断去除均为NULL
                if (expectValue == null && checkValue == null) continue;
                // 判断是否存在不匹配（一个为空一个不为空）
                if ((expectValue == null && checkValue != null) || (expectValue != null && checkValue == null)) {
                    String msg = String.format("compareISupportDeepEqualModel: expectValue == null && checkValue != null || (expectValue != null && checkValue == null), \n==> source:%s, target:%s, class:%s, field: %s", source.getClass().getSimpleName(), checkTarget.getClass().getSimpleName(), clazz.getSimpleName(), field.getFieldName());
                    errorMsgList.add(new PairTuple<>(msg, Arrays.asList(expectValue, checkValue)));
                    return false;
                }
                // 日期类型，特殊处理
                if (Date.class.isAssignableFrom(field.getField().getType())) {
                    // Date fields are reduced to epoch milliseconds, so two values are equal when
                    // they mark the same instant, whatever their concrete Date class; the check
                    // uses the declared field type, so a Date held in a field of another type is
                    // not converted.
                    expectValue = ((Date) expectValue).getTime();
                    checkValue = ((Date) checkValue).getTime();
                }

                if (!deepEqualsWithConsumer(expectValue, checkValue, forceDeepEquals, checkRepeat, assertConsumer, errorMsgList)) {
                    // The assertion consumer hears only about the property whose nested comparison
                    // failed, with both values and false; the nested reasons are already in
                    // errorMsgList.
                    assertConsumer.accept(new FourTuple<>(field, expectValue, checkValue, false));
                    return false;
                }
            }
            return true;
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are rethrown unchecked with the property being read at the time,
            // so the caller sees which property could not be read.
            throw new RuntimeException("" + currentFeild + ": " + e.getMessage(), e);
        }
    }

    /**
     * One formatter shared by all callers; applyPattern changes its state, so dateToString locks
     * it to keep each pattern change and its format call together.
     */
    private static final SimpleDateFormat _data_format = new SimpleDateFormat();

    /**
     * A null pattern falls back to yyyy-MM-dd; any other pattern stays applied to the shared
     * formatter until the next call replaces it.
     */
    public static String dateToString(Date srcDate, String formatPattern) {
        synchronized (_data_format) {
            _data_format.applyPattern(formatPattern == null ? Default_Date_Format : formatPattern);
            return _data_format.format(srcDate);
        }
    }

    public static String dateToString(Date srcDate) {
        return dateToString(srcDate, Default_Date_Format);
    }

    /**
     * Stripping trailing zeros gives the smallest scale that keeps the value, e.g. 1.2300 becomes
     * 1.23 with scale 2, so it passes for scale 2; 100 becomes 1E+2 with scale -2, which passes
     * for any scale of -2 or more.
     */
    public static boolean checkNumberScale(BigDecimal srcValue, int scale) {
        // 去除末尾连续的零，得到最小的精度
        return srcValue.stripTrailingZeros().scale() <= scale;
    }

    /**
     * Empty means null, a String that StringUtils.isEmpty accepts, a Collection with no elements,
     * or a zero-length array; any other object, including a Map, yields false.
     */
    public static boolean isEmptyObject(Object obj) {
        boolean isEmpty = false;
        if (obj == null) {
            isEmpty = true;
        } else if (obj instanceof String && StringUtils.isEmpty((String) obj)) {
            isEmpty = true;
        } else if (obj instanceof Collection && ((Collection<?>) obj).isEmpty()) {
            isEmpty = true;
        } else if (obj.getClass().isArray() && Array.getLength(obj) == 0) {
            isEmpty = true;
        }
        return isEmpty;
    }


    //将左右的数值累加返回
    //左右均为空时返回默认值，一方为空时返回另一方
    public static Number addNumbers(Number left, Number right, Number defaultValue) {
        // Null operands are absorbed rather than treated as zero: a single null returns the other
        // operand unchanged, object and all.
        if (left == null && right == null) {
            return defaultValue;
        } else if (left == null) {
            return right;
        } else if (right == null) {
            return left;
        }
        // The first matching type in the chain wins for both operands, so Integer 3 plus
        // BigDecimal 2.5 takes the int branch and gives 3 + 2 = 5; int and long sums wrap on
        // overflow under Java arithmetic.
        if (left instanceof Integer || right instanceof Integer) {
            return left.intValue() + right.intValue();
        } else if (left instanceof BigDecimal || right instanceof BigDecimal) {
            BigDecimal decL = (left instanceof BigDecimal) ? ((BigDecimal) left) : new BigDecimal(left.toString());
            BigDecimal ddecR = (right instanceof BigDecimal) ? ((BigDecimal) right) : new BigDecimal(right.toString());
            return decL.add(ddecR);
        } else if (left instanceof BigInteger || right instanceof BigInteger) {
            BigInteger decL = (left instanceof BigInteger) ? ((BigInteger) left) : new BigInteger(left.toString());
            BigInteger ddecR = (right instanceof BigInteger) ? ((BigInteger) right) : new BigInteger(right.toString());
            return decL.add(ddecR);
        } else if (left instanceof Double || right instanceof Double) {
            return left.doubleValue() + right.doubleValue();
        } else if (left instanceof Float || right instanceof Float) {
            return left.floatValue() + right.floatValue();
        } else {
            return left.longValue() + right.longValue();
        }
    }

    //将左右的数值按运算符计算
    //支持加减乘除及取余，其他运算符或除数为零时返回默认值
    public static Number calcNumbers(String operatorType, Number left, Number right, Number defaultValue) {
        // operatorType must not be null, because a switch on a null String throws
        // NullPointerException; any operator other than + - * / % falls out of its switch to the
        // final return of defaultValue.
        if (left == null && right == null) {
            return defaultValue;
        } else if (left == null) {
            return right;
        } else if (right == null) {
            return left;
        }
        // The operand type chain matches addNumbers; int division truncates toward zero, so 7 / 2
        // gives 3 and -7 / 2 gives -3.
        if (left instanceof Integer || right instanceof Integer) {
            switch (operatorType) {
                case "+": {
                    return left.intValue() + right.intValue();
                }
                case "-": {
                    return left.intValue() - right.intValue();
                }
                case "*": {
                    return left.intValue() * right.intValue();
                }
                case "/": {
                    // A zero divisor returns defaultValue instead of letting int division throw
                    // ArithmeticException.
                    if (right.intValue() == 0) {
                        return defaultValue;
                    }
                    return left.intValue() / right.intValue();
                }
                case "%": {
                    if (right.intValue() == 0) {
                        return defaultValue;
                    }
                    return left.intValue() % right.intValue();
                }
            }
        } else if (left instanceof BigDecimal || right instanceof BigDecimal) {
            switch (operatorType) {
                case "+": {
                    BigDecimal decL = (left instanceof BigDecimal) ? ((BigDecimal) left) : new BigDecimal(left.toString());
                    BigDecimal ddecR = (right instanceof BigDecimal) ? ((BigDecimal) right) : new BigDecimal(right.toString());
                    return decL.add(ddecR);
                }
                case "-": {
                    BigDecimal decL = (left instanceof BigDecimal) ? ((BigDecimal) left) : new BigDecimal(left.toString());
                    BigDecimal ddecR = (right instanceof BigDecimal) ? ((BigDecimal) right) : new BigDecimal(right.toString());
                    return decL.subtract(ddecR);
                }
                case "*": {
                    BigDecimal decL = (left instanceof BigDecimal) ? ((BigDecimal) left) : new BigDecimal(left.toString());
                    BigDecimal ddecR = (right instanceof BigDecimal) ? ((BigDecimal) right) : new BigDecimal(right.toString());
                    return decL.multiply(ddecR);
                }
                case "/": {
                    // The zero test uses doubleValue, so a divisor such as 0.00 is caught before
                    // BigDecimal division would throw.
                    if (right.doubleValue() == 0d) {
                        return defaultValue;
                    }
                    BigDecimal decL = (left instanceof BigDecimal) ? ((BigDecimal) left) : new BigDecimal(left.toString());
                    BigDecimal ddecR = (right instanceof BigDecimal) ? ((BigDecimal) right) : new BigDecimal(right.toString());
                    // DECIMAL128 limits the quotient to 34 significant digits with half-even
                    // rounding, so 1 / 3 returns 0.3333…33 instead of throwing for a
                    // non-terminating decimal.
                    return decL.divide(ddecR, MathContext.DECIMAL128);
                }
                case "%": {
                    if (right.doubleValue() == 0d) {
                        return defaultValue;
                    }
                    BigDecimal decL = (left instanceof BigDecimal) ? ((BigDecimal) left) : new BigDecimal(left.toString());
                    BigDecimal ddecR = (right instanceof BigDecimal) ? ((BigDecimal) right) : new BigDecimal(right.toString());
                    return decL.remainder(ddecR);
                }
            }
        } else if (left instanceof BigInteger || right instanceof BigInteger) {

            // BigInteger division and remainder truncate toward zero, e.g. 7 / 2 gives 3 and 7 % 2
            // gives 1.
            switch (operatorType) {
                case "+": {
                    BigInteger decL = (left instanceof BigInteger) ? ((BigInteger) left) : new BigInteger(left.toString());
                    BigInteger ddecR = (right instanceof BigInteger) ? ((BigInteger) right) : new BigInteger(right.toString());
                    return decL.add(ddecR);
                }
                case "-": {
                    BigInteger decL = (left instanceof BigInteger) ? ((BigInteger) left) : new BigInteger(left.toString());
                    BigInteger ddecR = (right instanceof BigInteger) ? ((BigInteger) right) : new BigInteger(right.toString());
                    return decL.subtract(ddecR);
                }
                case "*": {
                    BigInteger decL = (left instanceof BigInteger) ? ((BigInteger) left) : new BigInteger(left.toString());
                    BigInteger ddecR = (right instanceof BigInteger) ? ((BigInteger) right) : new BigInteger(right.toString());
                    return decL.multiply(ddecR);
                }
                case "/": {
                    if (right.doubleValue() == 0d) {
                        return defaultValue;
                    }
                    BigInteger decL = (left instanceof BigInteger) ? ((BigInteger) left) : new BigInteger(left.toString());
                    BigInteger ddecR = (right instanceof BigInteger) ? ((BigInteger) right) : new BigInteger(right.toString());
                    return decL.divide(ddecR);
                }
                case "%": {
                    if (right.doubleValue() == 0d) {
                        return defaultValue;
                    }
                    BigInteger decL = (left instanceof BigInteger) ? ((BigInteger) left) : new BigInteger(left.toString());
                    BigInteger ddecR = (right instanceof BigInteger) ? ((BigInteger) right) : new BigInteger(right.toString());
                    return decL.remainder(ddecR);
                }
            }
        } else if (left instanceof Double || right instanceof Double) {
            switch (operatorType) {
                case "+": {
                    return left.doubleValue() + right.doubleValue();
                }
                case "-": {
                    return left.doubleValue() - right.doubleValue();
                }
                case "*": {
                    return left.doubleValue() * right.doubleValue();
                }
                case "/": {
                    // Double and Float division by zero returns defaultValue here rather than an
                    // infinity.
                    if (right.doubleValue() == 0D) {
                        return defaultValue;
                    }
                    return left.doubleValue() / right.doubleValue();
                }
                case "%": {
                    return left.doubleValue() % right.doubleValue();
                }
            }
        } else if (left instanceof Float || right instanceof Float) {
            switch (operatorType) {
                case "+": {
                    return left.floatValue() + right.floatValue();
                }
                case "-": {
                    return left.floatValue() - right.floatValue();
                }
                case "*": {
                    return left.floatValue() * right.floatValue();
                }
                case "/": {
                    if (right.floatValue() == 0F) {
                        return defaultValue;
                    }
                    return left.floatValue() / right.floatValue();
                }
                case "%": {
                    return left.floatValue() % right.floatValue();
                }
            }
        } else {
            switch (operatorType) {
                case "+": {
                    return left.longValue() + right.longValue();
                }
                case "-": {
                    return left.longValue() - right.longValue();
                }
                case "*": {
                    return left.longValue() * right.longValue();
                }
                case "/": {
                    if (right.longValue() == 0L) {
                        return defaultValue;
                    }
                    return left.longValue() / right.longValue();
                }
                case "%": {
                    if (right.longValue() == 0L) {
                        return defaultValue;
                    }
                    return left.longValue() % right.longValue();
                }
            }
        }
        // Reached only when the operator matched no case in the chosen branch.
        return defaultValue;
    }

    //比较左参数和右参数大小
    //当左参数大于右参数返回1。当左参数小于右参数返回-1。当左右参数相等返回0
    public static int compareNumbers(Number left, Number right) {
        // Null orders before any number, so compareNumbers(null, 5) gives -1.
        if (left == null && right == null) {
            return 0;
        } else if (left == null) {
            return -1;
        } else if (right == null) {
            return 1;
        }
        int diffResult = 0;
        // Same type chain as the arithmetic helpers, so Integer 3 against BigDecimal 3.9 compares
        // 3 with 3 and returns 0.
        if (left instanceof Integer || right instanceof Integer) {
            return Integer.compare(left.intValue(), right.intValue());
        } else if (left instanceof BigDecimal || right instanceof BigDecimal) {
            return ((left instanceof BigDecimal) ? ((BigDecimal) left) : new BigDecimal(left.toString())).compareTo((right instanceof BigDecimal) ? ((BigDecimal) right) : new BigDecimal(right.toString()));
        } else if (left instanceof BigInteger || right instanceof BigInteger) {
            return ((left instanceof BigInteger) ? ((BigInteger) left) : new BigInteger(left.toString())).compareTo((right instanceof BigInteger) ? ((BigInteger) right) : new BigInteger(right.toString()));
        } else if (left instanceof Double || right instanceof Double) {
            return Double.compare(left.doubleValue(), right.doubleValue());
        } else if (left instanceof Float || right instanceof Float) {
            return Float.compare(left.floatValue(), right.floatValue());
        } else {
            // For the long branch the sign of the difference is turned into 1 or -1; an equal pair
            // leaves diffResult at 0.
            long result = left.longValue() - right.longValue();
            if (result > 0) {
                return 1;
            } else if (result < 0) {
                return -1;
            }
        }
        return diffResult;
    }

    //比较日期
    //当左参数大于右参数返回1。当左参数小于右参数返回-1。当左右参数相等返回0
    public static int compareDates(Date left, Date right) {
        // Null sorts before any date, mirroring compareNumbers; non-null dates use Date.compareTo
        // on their millisecond values.
        if (left == null && right == null) {
            return 0;
        } else if (left == null) {
            return -1;
        } else if (right == null) {
            return 1;
        }
        return left.compareTo(right);
    }

    public static boolean isValidDataRowKey(Object srcKeyValue) {
        // Because the last clause accepts any non-null value, the result is true exactly when
        // srcKeyValue is not null, including a Long 0 or an empty String.
        return (srcKeyValue instanceof Long && ((Long) srcKeyValue) != 0l) ||
                (srcKeyValue instanceof String && !Empty_String.equals(srcKeyValue)) ||
                srcKeyValue != null; // 暂定的规则， 凡是非空的数据行ID即为该数据行分配了 UID 编号
    }

    /** The value as a Long (numbers and numeric text); null for null. */
    public static Long getLong(Object srcValue) {
        return kd.fi.v2.fah.converters.common.ObjectConverterFactory.getLong(srcValue);
    }

    //判断srcKeyValue是否为有效的长整型ID（非零）
    public static boolean isValidLongID(Object srcKeyValue) {
        // Only a boxed Long counts, so an Integer 5 or the String "5" is rejected even though
        // either could hold a valid number.
        return srcKeyValue instanceof Long && (Long) srcKeyValue != 0l;
    }

    /**
     * Maps a property's declared Java type to a data value type: Integer, Long, Short and Byte map
     * to Int, any other Number such as BigDecimal or Double maps to Amount, then Date, Boolean or
     * boolean, and DynamicObject are checked in turn. A null property, a String, or any unmatched
     * type maps to String; primitive numeric types such as int.class are not Number subclasses and
     * also end up as String.
     */
    public static DataValueTypeEnum getDataType_New(IDataEntityProperty fieldProp) {
        if (fieldProp != null) {
            Class<?> propType = fieldProp.getPropertyType();
            if (Number.class.isAssignableFrom(propType)) {
                if (Integer.class.isAssignableFrom(propType) || Long.class.isAssignableFrom(propType) || Short.class.isAssignableFrom(propType) || Byte.class.isAssignableFrom(propType)) {
                    return DataValueTypeEnum.Int;
                } else {
                    return DataValueTypeEnum.Amount;
                }
            } else if (Date.class.isAssignableFrom(propType)) {
                return DataValueTypeEnum.Date;
            } else if (Boolean.class.isAssignableFrom(propType) || boolean.class.isAssignableFrom(propType)) {
                return DataValueTypeEnum.Bool;
            } else if (DynamicObject.class.isAssignableFrom(propType)) {
                return DataValueTypeEnum.BaseProp;
            } else if (String.class.isAssignableFrom(propType)) {
                return DataValueTypeEnum.String;
            }
        }
        return DataValueTypeEnum.String;
    }
}
