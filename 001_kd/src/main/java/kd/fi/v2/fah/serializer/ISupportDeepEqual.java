package kd.fi.v2.fah.serializer;

/**
 * Marker: models of this type are compared property by property by the deep-equal checks
 * (see ICommonDataValueUtil) instead of by equals.
 */
public interface ISupportDeepEqual {
}
