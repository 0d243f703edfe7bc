/*
 * Converts BitSet and IntSizeBitSet values, alone or in nested arrays, to and from JSON arrays of
 * their backing words, acting as both fastjson deserializer and serializer. Reading parses the
 * whole value first. A flat list becomes one set, while a deeper list fills a multi-dimensional
 * result array sized from the JSON, each leaf built by convertToBitSet. Writing mirrors this: each
 * set becomes its long[] or int[] words, and arrays of sets become arrays of those word arrays.
 */
package kd.fi.v2.fah.serializer;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.BitSet;

import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.models.common.impl.IntSizeBitSet;
import kd.fi.v2.fah.utils.ArrayUtils;

public class BitSetJsonDeserializer implements ObjectDeserializer, ObjectSerializer {

    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        Object value = parser.parse();
        if (value == null) {
            return null;
        }
        if (!(value instanceof JSONArray)) {
            throw new IllegalArgumentException("Expect Input Json Value is JSONArray! Actual=" + value.getClass());
        }
        JSONArray jsonArray = (JSONArray) value;
        // A level count of 0 or 1 means a flat word list for a single set. Anything deeper is read
        // as an array of sets whose innermost lists hold the words.
        int totalLevelCnt = ArrayUtils.getJSonArrayLevelCnt(jsonArray);
        if (totalLevelCnt <= 1) {
            return convertToBitSet(jsonArray, type);
        }
        else {
            int[] arrayDimCnts = ArrayUtils.getArrayDimensionMaxCnts(value, -1);
            Type elemType = type;
            // Strips every array level from the declared type, so IntSizeBitSet[][] becomes
            // IntSizeBitSet. The leaf type then decides which set class to allocate and build.
            while (elemType instanceof Class && ((Class<?>) elemType).isArray()) {
                elemType = ((Class<?>) elemType).getComponentType();
            }
            final Type bitSetType = elemType;
            Object results = Array.newInstance(isIntSizeBitset(bitSetType) ? IntSizeBitSet.class : BitSet.class, arrayDimCnts);
            // Each leaf JSON value is turned into a set by convertToBitSet and stored at the
            // matching position in results.
            ArrayUtils.convertArray(value, ArrayUtils.buildMulDimArrayLookupFunc(results), true, json -> convertToBitSet(json, bitSetType));
            return (T) results;
        }
    }

    /**
     * Builds one set from a leaf: a JSON array supplies the words in order, and a bare number
     * supplies a single word. For example, [5] or 5 both yield a BitSet with bits 0 and 2 set, and
     * an empty array yields an empty set. Any other value raises IllegalArgumentException.
     */
    private <T> T convertToBitSet(Object srcValue, Type type) {
        if (srcValue instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray) srcValue;
            if (isIntSizeBitset(type)) {
                int[] vals = new int[jsonArray.size()];
                int i = 0;
                for (Object src : jsonArray) {
                    vals[i++] = ObjectConverterFactory.convert(src, int.class);
                }
                return (T) IntSizeBitSet.valueOf(vals);
            }
            else {
                long[] vals = new long[jsonArray.size()];
                int i = 0;
                for (Object src : jsonArray) {
                    vals[i++] = ObjectConverterFactory.convert(src, long.class);
                }
                return (T) BitSet.valueOf(vals);
            }
        }
        else if (srcValue instanceof Number) {
            if (isIntSizeBitset(type)) {
                return (T) IntSizeBitSet.valueOf(new int[]{((Number) srcValue).intValue()});
            }
            return (T) BitSet.valueOf(new long[]{((Number) srcValue).longValue()});
        }
        else {
            throw new IllegalArgumentException("Unsupported Value:" + srcValue);
        }
    }

    /**
     * Expects a Class. It is true for IntSizeBitSet or any subclass, which selects the int-word
     * form; every other class uses the long-word form.
     */
    private static boolean isIntSizeBitset(Type type) {
        return IntSizeBitSet.class.isAssignableFrom((Class<?>) type);
    }

    @Override
    public int getFastMatchToken() {
        return 0;
    }

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        // Checks run in order: single sets first, then arrays of sets, then null. Any other object
        // goes to the default serializer.
        if (object instanceof BitSet) {
            serializer.write(((BitSet) object).toLongArray());
        }
        else if (object instanceof IntSizeBitSet) {
            serializer.write(((IntSizeBitSet) object).toIntArray());
        }
        else if (ArrayUtils.getArrayDimensions(object, BitSet.class) >= 0) {
            // Arrays of BitSet are rewritten as arrays of long with each BitSet replaced by its
            // toLongArray words, so the output nests the way deserialze reads it back.
            int[] arrayDimCnts = ArrayUtils.getArrayDimensionMaxCnts(object, 1);
            Object results = Array.newInstance(long.class, arrayDimCnts);
            ArrayUtils.convertArray(object, ArrayUtils.buildMulDimArrayLookupFunc(results), false, obj -> ((BitSet) obj).toLongArray());
            serializer.write(results);
        }
        else if (ArrayUtils.getArrayDimensions(object, IntSizeBitSet.class) >= 0) {
            int[] arrayDimCnts = ArrayUtils.getArrayDimensionMaxCnts(object, 1);
            Object results = Array.newInstance(int.class, arrayDimCnts);
            ArrayUtils.convertArray(object, ArrayUtils.buildMulDimArrayLookupFunc(results), false,
                    obj -> ((IntSizeBitSet) obj).toIntArray());
            serializer.write(results);
        }
        else if (object == null) {
            serializer.writeNull();
        }
        else {
            serializer.write(object);
        }
    }
}
