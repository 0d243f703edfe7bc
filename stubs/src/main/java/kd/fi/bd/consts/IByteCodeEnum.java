// Stand-in for the vendor library's kd.fi.bd.consts.IByteCodeEnum: an enum that maps from a byte code.
package kd.fi.bd.consts;

public interface IByteCodeEnum<T extends Enum<T>> {
    T parse(Byte code);
}
