// Stand-in for the host platform's kd.bos.dataentity.RefObject: an out-parameter holder.
package kd.bos.dataentity;

public class RefObject<T> {
    public T argvalue;

    public RefObject() {
    }

    public RefObject(T value) {
        this.argvalue = value;
    }
}
