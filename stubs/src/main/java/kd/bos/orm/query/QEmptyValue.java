// Stand-in for the host platform's kd.bos.orm.query.QEmptyValue: the value of a condition that tests for "empty" (null or blank).
package kd.bos.orm.query;

import java.io.Serializable;

public final class QEmptyValue implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final QEmptyValue value = new QEmptyValue();

    @Override
    public String toString() {
        return "";
    }
}
