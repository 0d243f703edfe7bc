/*
 * Combines the read and write sides of indexed multi-value storage.
 */
package kd.fi.v2.fah.storage;

public interface IReadWritableMulValue<V> extends IReadMultiValue<V>, IWritableMulValue<V> {
}
