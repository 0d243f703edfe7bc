package kd.fi.v2.fah.dao.engine.bizdims;

/**
 * Declares no members, so it holds no state and offers no operations.
 */
public class FahBizDimDaoImpl {
}
