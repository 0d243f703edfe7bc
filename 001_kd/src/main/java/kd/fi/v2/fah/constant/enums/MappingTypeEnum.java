/*
 * Single-constant enum naming the value-mapping way of filling a dynamic value.
 */
package kd.fi.v2.fah.constant.enums;

/**
 * How a dynamic value set gets its value by mapping: VAL_MAP = through a value mapping (value set
 * mapping rule of the org).
 */
public enum MappingTypeEnum {
    VAL_MAP
}
