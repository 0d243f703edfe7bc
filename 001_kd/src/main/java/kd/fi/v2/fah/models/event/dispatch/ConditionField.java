/*
 * Holds one condition field as an immutable value: the sequence number, field name, field number
 * and alias are set once in the constructor and exposed only through getters. ValueZone keeps a
 * list of these for its org conditions.
 */
package kd.fi.v2.fah.models.event.dispatch;

import java.io.Serializable;

import kd.fi.v2.fah.serializer.ISupportDeepEqual;

public class ConditionField implements Serializable, ISupportDeepEqual {
    private final int seq;
    private final String fieldName;
    private final String fieldNum;
    private final String alias;

    public ConditionField(int seq, String fieldName, String fieldNum, String alias) {
        this.seq = seq;
        this.fieldName = fieldName;
        this.fieldNum = fieldNum;
        this.alias = alias;
    }

    public String getFieldNum() {
        return fieldNum;
    }

    public String getAlias() {
        return alias;
    }

    public int getSeq() {
        return seq;
    }

    public String getFieldName() {
        return fieldName;
    }
}
