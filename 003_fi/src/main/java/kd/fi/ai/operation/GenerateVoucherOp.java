package kd.fi.ai.operation;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.args.AfterOperationArgs;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.AcctBook;
import kd.fi.ai.mservice.builder.BuildVchScheme;
import kd.fi.ai.mservice.builder.BuildVchServiceImpl;

/**
 * 生成凭证: the operation (type generatevoucher) of a source bill. The bills are grouped by their
 * accounting org; for each org a build scheme is planned over the bill type's enabled templates
 * and run by the voucher builder. Option variables: reoper, ignoretemplateunique, ignorebillstatus.
 */
public class GenerateVoucherOp extends AbstractOperationServicePlugIn {

    @Override
    public void afterExecuteOperationTransaction(AfterOperationArgs e) {
        String entity = getEntityNumber();
        String orgField = EntityMetadataCache.getDataEntityType(entity).getMainOrg();
        Map<Long, Set<Long>> billsByOrg = new LinkedHashMap<>();
        for (DynamicObject bill : e.getDataEntities()) {
            Object org = bill.get(orgField);
            long orgId = org instanceof DynamicObject ? ((DynamicObject) org).getLong("id") : ((Number) org).longValue();
            billsByOrg.computeIfAbsent(orgId, k -> new HashSet<>()).add(bill.getLong("id"));
        }
        QFilter[] filters = {new QFilter("fsourcebill", "=", entity), new QFilter("enable", "!=", "0")};
        Deque<DynamicObject> templates = new ArrayDeque<>(QueryServiceHelper.query("ai_vchtemplate", "id,name,fxml", filters, "id"));
        if (templates.isEmpty()) {
            return;
        }
        for (Map.Entry<Long, Set<Long>> org : billsByOrg.entrySet()) {
            AcctBook book = new AcctBook();
            book.setAcctOrgID(org.getKey());
            book.setBizOrgID(org.getKey());
            book.setBizOrgField(orgField);
            BuildVchScheme scheme = AutoBuildVchSchemeHelper.buildScheme(templates, entity, book, org.getValue(), false,
                option("ignoretemplateunique"), null, null, 0L, null, "A", getOption().getVariableValue("reoper", null), null,
                false, option("ignorebillstatus"));
            if (scheme != null) {
                scheme.setOpr(getOperationKey());
                new BuildVchServiceImpl().BuildVoucher(scheme);
            }
        }
    }

    private boolean option(String name) {
        return "true".equalsIgnoreCase(getOption().getVariableValue(name, "false"));
    }
}
