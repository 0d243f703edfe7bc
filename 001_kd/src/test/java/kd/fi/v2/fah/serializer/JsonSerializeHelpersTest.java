/*
 * Exercises FahSerializeHelper in three cases: an object array whose elements keep their array and
 * list types through a round trip, a refused array element type, and a custom serializer
 * registered for one class; the fourth runs a compressed JSON check that finds a bean's values.
 */
package kd.fi.v2.fah.serializer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

/** The JSON helpers of the accounting hub: object arrays written with their type flags and read back. */
class JsonSerializeHelpersTest {

    /**
     * Counts Flagged constructor calls. It stays 0 only if the parse rejects the type before
     * building any element.
     */
    static int flaggedBuilt;

    public static class Flagged {
        public Flagged() {
            flaggedBuilt++;
        }
    }

    @Test
    void arrayValueOfAnyOtherClassIsRefusedUnbuilt() {
        Object[] row = FahSerializeHelper.parseWrapperObjectArray(FahSerializeHelper.wrapObjectArrayToJSONString(
                new Object[]{new Object[]{1, "a"}, new Long[]{2L, 3L}, new ArrayList<>(List.of(4, 5))}));
        assertArrayEquals(new Object[]{1, "a"}, (Object[]) row[0]);
        assertArrayEquals(new Long[]{2L, 3L}, (Long[]) row[1]);
        assertEquals(List.of(4, 5), row[2]);

        // The JSON names an array of Flagged in the _$vt entry beside the values in _$v, so the
        // parse must throw.
        assertThrows(RuntimeException.class, () -> FahSerializeHelper.parseWrapperObjectArray(
                "{\"_$v\":[[{}]],\"_$vt\":[\"[L" + Flagged.class.getName() + ";\"]}"));
        assertEquals(0, flaggedBuilt);
    }

    public static class Item {
        private String name;
        private int count;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    @Test
    void compressedCheckFindsExpectedValuesInTheJson() {
        Item item = new Item();
        item.setName("abc");
        item.setCount(12);
        // The trailing array lists the values the check expects to find in the JSON it writes for
        // item.
        SerializeCheckHelper.getOrBuildInstance(null).checkJsonSerializeEx(item, Item.class, null, null, false, false, true, "",
                new Object[]{"abc", 12});
    }

    public static class Tagged {
    }

    @Test
    void registeredSerializerWritesItsType() {
        // The lambda writes the constant tagged for any Tagged object, so toJsonString returns it
        // as a quoted JSON string.
        FahSerializeHelper.getInstance().registerDefaultCustomSerializer(Tagged.class,
                (serializer, object, fieldName, fieldType, features) -> serializer.write("tagged"), null);
        assertEquals("\"tagged\"", FahSerializeHelper.toJsonString(new Tagged()));
    }
}
