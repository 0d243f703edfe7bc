/*
 * Declares an empty public class in the register DAO package, with no fields or methods.
 */
package kd.fi.v2.fah.dao.config.register;

public class FahBillTypeRegisterDaoImpl {
}
