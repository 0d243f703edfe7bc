// Stand-in for the vendor library's kd.fi.bd.interfaces.service.voucher.IMechanismVFieldControlService: voucher fields users may change on generated vouchers.
package kd.fi.bd.interfaces.service.voucher;

import java.util.List;

import kd.bos.dataentity.metadata.IDataEntityProperty;

public interface IMechanismVFieldControlService {
    List<IDataEntityProperty> getAllModifiableProperties();
}
