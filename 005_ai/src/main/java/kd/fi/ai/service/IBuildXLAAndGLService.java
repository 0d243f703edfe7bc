/*
 * One call builds events, sub-ledger journals and GL vouchers for bills and returns text.
 */
package kd.fi.ai.service;

import java.util.Collection;

/**
 * Builds the events, sub-ledger journals and GL vouchers of bills.
 */
public interface IBuildXLAAndGLService {

    String buildXLAAndGL(String billType, Collection<Long> billIds, String paramStr);
}
