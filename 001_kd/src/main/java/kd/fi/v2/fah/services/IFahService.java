/*
 * Empty marker interface; it declares no methods for implementers.
 */
package kd.fi.v2.fah.services;

public interface IFahService {
}
