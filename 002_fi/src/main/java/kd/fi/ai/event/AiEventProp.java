/*
 * A BasedataProp subtype for fields that refer to another event class's records; it adds only a
 * serialVersionUID.
 */
package kd.fi.ai.event;

import kd.bos.entity.property.BasedataProp;

/**
 * 外部数据引用属性: a field of an external-data (event class) type that refers to the records of
 * another event class; its complex type is named by that event class's number.
 */
public class AiEventProp extends BasedataProp {
    private static final long serialVersionUID = 1L;
}
