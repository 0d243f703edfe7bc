/*
 * Declares an empty class with no fields and no methods.
 */
package kd.fi.vla.fah.models.vla;

public class FahVLAStructureFieldCollections {
}
