/*
 * One call deletes the vouchers of bills, given by type and ids, and returns text.
 */
package kd.fi.ai.service;

import java.util.Set;

/**
 * Deletes the vouchers of bills.
 */
public interface IDeleteVoucherService {

    String deleteVoucher(String billType, Set<Long> billIds, String paramsJson);
}
