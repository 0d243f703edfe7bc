/*
 * Contract that returns the account books for a business organization and accounting system.
 */
package kd.fi.v2.fah.getvaluehandle.datainterface;

import java.util.Collection;

import kd.fi.v2.fah.models.xla.XLAAccountBook;

/**
 * 账簿取值
 */
public interface IAccountBookGetValueService {
    Collection<XLAAccountBook> getValue(Long bizOrg, Long accountingSystem);
}
