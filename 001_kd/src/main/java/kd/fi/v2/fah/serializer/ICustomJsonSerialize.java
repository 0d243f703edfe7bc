/*
 * Contract a container meets so CustomJsonSerializer can write and read it. getJsonSerializeV
 * supplies the values and needToSerialize tells whether there is anything to write. On reading,
 * the values go back through setJsonSerializeV, and rebuildAfterDeSerialize runs afterwards when
 * isNeedRebuildAfterDeSerialize allows it.
 */
package kd.fi.v2.fah.serializer;

/**
 * A container that writes its data to JSON in its own form (see JsonSerializeNodeWrapper and
 * CustomJsonSerializeHelper): the values come from getJsonSerializeV and are given back through
 * setJsonSerializeV when read.
 */
public interface ICustomJsonSerialize {

    /** The values to write. */
    Object getJsonSerializeV();

    /** Restores the values read from JSON; clazzType is the element class. */
    void setJsonSerializeV(Object values, Class clazzType, boolean caseSensitive);

    /** The class to rebuild on reading. */
    Class getCustomSerializeClass();

    /** False when there is nothing to write. */
    boolean needToSerialize();

    /**
     * Containers that do not override this report version 0.
     */
    default int getVersion() {
        return 0;
    }

    /**
     * Containers that do not override this are treated as case-insensitive.
     */
    default boolean isCaseSensitive() {
        return false;
    }

    /**
     * True by default: rebuildAfterDeSerialize is then called after reading, and a container with
     * nothing to rebuild (such as an index) keeps the default no-op.
     */
    default boolean isNeedRebuildAfterDeSerialize() {
        return true;
    }

    /** Rebuilds derived state (such as a key index) after setJsonSerializeV; true on success. */
    default boolean rebuildAfterDeSerialize() {
        return true;
    }
}
