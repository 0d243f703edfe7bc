// Stand-in for the vendor library's kd.fi.bd.business.BDGLServiceFactory: the GL base-data services by name, working on the stand-in's tables.
package kd.fi.bd.business;

import java.util.*;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.bd.business.vo.ReverseRelationVO;
import kd.fi.bd.interfaces.service.IAssociatedAccountService;
import kd.fi.bd.interfaces.service.voucher.IMechanismVFieldControlService;
import kd.fi.bd.interfaces.service.voucher.IVoucherReverseService;

public final class BDGLServiceFactory {
    private BDGLServiceFactory() {}

    public static Object getService(String name) {
        switch (name) {
            case "IAssociatedAccountService":
                return new AssociatedAccountService();
            case "IMechanismVFieldControlService":
                return new MechanismVFieldControlService();
            case "IVoucherReverseService":
                return new VoucherReverseService();
            default:
                throw new IllegalArgumentException("Unknown GL service " + name);
        }
    }

    /** bd_accountview.descflex holds the account's descriptive assist group. */
    static class AssociatedAccountService implements IAssociatedAccountService {
        @Override
        public Map<Long, Long> queryAssociatedAccounts(long orgId, Set<Long> accountIds) {
            Map<Long, Long> result = new HashMap<>();
            if (accountIds == null || accountIds.isEmpty()) {
                return result;
            }
            for (DynamicObject a : QueryServiceHelper.query("bd_accountview", "id,descflex",
                    new QFilter[]{new QFilter("id", "in", accountIds)})) {
                long group = a.getLong("descflex");
                if (group != 0L) {
                    result.put(a.getLong("id"), group);
                }
            }
            return result;
        }
    }

    /** The gl_voucher properties named in system property kd.fi.voucher.modifiableFields (default "description"). */
    static class MechanismVFieldControlService implements IMechanismVFieldControlService {
        @Override
        public List<IDataEntityProperty> getAllModifiableProperties() {
            List<IDataEntityProperty> props = new ArrayList<>();
            for (String f : System.getProperty("kd.fi.voucher.modifiableFields", "description").split(",")) {
                IDataEntityProperty p = EntityMetadataCache.getDataEntityType("gl_voucher").findProperty(f.trim());
                if (p != null) {
                    props.add(p);
                }
            }
            return props;
        }
    }

    /** A voucher already reversed (gl_voucher.isreverse) cannot be reversed again; relations go to t_gl_voucher_reverse. */
    static class VoucherReverseService implements IVoucherReverseService {
        @Override
        public Map<Long, String> getUnableReversedVchIds(Set<Long> voucherIds, boolean checkPermission) {
            Map<Long, String> result = new HashMap<>();
            if (voucherIds == null || voucherIds.isEmpty()) {
                return result;
            }
            for (DynamicObject v : QueryServiceHelper.query("gl_voucher", "id,billno,isreverse",
                    new QFilter[]{new QFilter("id", "in", voucherIds)})) {
                if (v.getBoolean("isreverse")) {
                    result.put(v.getLong("id"), "Voucher " + v.getString("billno") + " has already been reversed.");
                }
            }
            return result;
        }

        @Override
        public void saveReverseRelation(List<ReverseRelationVO> relations) {
            List<Object[]> params = new ArrayList<>(relations.size());
            for (ReverseRelationVO r : relations) {
                params.add(new Object[]{r.getSourceVoucherId(), r.getReverseVoucherId(), r.getReverseType()});
            }
            DB.executeBatch(DBRoute.of("gl"),
                    "insert into t_gl_voucher_reverse (fsrcvoucherid, frevvoucherid, freversetype) values (?, ?, ?)", params);
        }
    }
}
