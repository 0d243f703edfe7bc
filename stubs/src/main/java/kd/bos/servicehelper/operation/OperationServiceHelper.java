// Stand-in for the host platform's kd.bos.servicehelper.operation.OperationServiceHelper: runs an entity operation as
// registered in kdmeta.json "operations": its plug-ins' hooks, its validators, then the save/delete/status change.
package kd.bos.servicehelper.operation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.operate.result.OperateErrorInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.bos.entity.plugin.args.AfterOperationArgs;
import kd.bos.entity.plugin.args.BeforeOperationArgs;
import kd.bos.entity.plugin.args.BeginOperationTransactionArgs;
import kd.bos.entity.plugin.args.EndOperationTransactionArgs;
import kd.bos.entity.validate.AbstractValidator;
import kd.bos.entity.validate.ErrorLevel;
import kd.bos.servicehelper.EntityStore;

public class OperationServiceHelper {

    /** The operation by key, else the (last) one of that type; an operation that nothing defines fails, as on the host. */
    static Map<String, Object> findOperation(String entityName, String opKeyOrType) {
        Map<String, Object> op = EntityMetadataCache.exists(entityName) ? EntityMetadataCache.getDataEntityOperate(entityName, opKeyOrType) : null;
        if (op == null && EntityMetadataCache.exists(entityName)) {
            for (Map<String, Object> o : EntityMetadataCache.getDataEntityOperate(entityName)) {
                if (opKeyOrType.equals(o.get("type"))) op = o;
            }
        }
        if (op == null) throw new kd.bos.exception.KDBizException("Operation " + opKeyOrType + " of " + entityName + " is not defined.");
        return op;
    }

    private static List<String> names(Object list) {
        List<String> out = new ArrayList<>();
        if (list instanceof List) for (Object o : (List<?>) list) out.add(String.valueOf(o));
        return out;
    }

    private static <T> T instantiate(String className, Class<T> type) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            if (cl == null) cl = OperationServiceHelper.class.getClassLoader();
            return type.cast(Class.forName(className, true, cl).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + className + ": " + e, e);
        }
    }

    public static OperationResult executeOperate(String operationKey, String entityName, Object[] dataEntitiesOrPks, OperateOption option) {
        if (option == null) option = OperateOption.create();
        Map<String, Object> op = findOperation(entityName, operationKey);
        String opKey = (String) op.get("key");
        String type = (String) op.get("type");
        OperationResult result = new OperationResult();

        List<DynamicObject> entities = new ArrayList<>();
        List<Object> pks = new ArrayList<>();
        for (Object o : dataEntitiesOrPks == null ? new Object[0] : dataEntitiesOrPks) {
            if (o instanceof DynamicObject) entities.add((DynamicObject) o); else pks.add(o);
        }
        // Objects handed in carry their base data as ids (refId properties) only: the host loads the referenced objects.
        kd.bos.servicehelper.BusinessDataServiceHelper.loadRefence(entities.toArray(new DynamicObject[0]), null);
        if (!pks.isEmpty()) {
            MainEntityType t = EntityMetadataCache.getDataEntityType(entityName);
            entities.addAll(Arrays.asList(EntityStore.load(t, pks)));
        }
        result.setBillCount(entities.size());

        List<AbstractOperationServicePlugIn> plugins = new ArrayList<>();
        for (String cls : names(op.get("plugins"))) {
            AbstractOperationServicePlugIn p = instantiate(cls, AbstractOperationServicePlugIn.class);
            p.initialize(entityName, opKey, option, result);
            plugins.add(p);
        }
        PreparePropertysEventArgs prepare = new PreparePropertysEventArgs();
        AddValidatorsEventArgs addValidators = new AddValidatorsEventArgs();
        for (String cls : names(op.get("validators"))) addValidators.addValidator(instantiate(cls, AbstractValidator.class));
        for (AbstractOperationServicePlugIn p : plugins) p.onPreparePropertys(prepare);
        for (AbstractOperationServicePlugIn p : plugins) p.onAddValidators(addValidators);

        ExtendedDataEntity[] ext = new ExtendedDataEntity[entities.size()];
        for (int i = 0; i < ext.length; i++) {
            DynamicObject o = entities.get(i);
            String billNo = o.getDynamicObjectType().getProperty("billno") != null ? o.getString("billno") : null;
            ext[i] = new ExtendedDataEntity(o, i, 0, 0, billNo);
        }
        Set<Integer> failed = new HashSet<>();
        for (AbstractValidator v : addValidators.getValidators()) {
            List<ExtendedDataEntity> valid = new ArrayList<>();
            for (ExtendedDataEntity e : ext) if (!failed.contains(e.getDataEntityIndex())) valid.add(e);
            if (valid.isEmpty()) break;
            v.initialize(entityName, opKey, valid.toArray(new ExtendedDataEntity[0]), option);
            v.validate();
            for (OperateErrorInfo info : v.getMessages()) {
                result.addErrorInfo(info);
                if (info.getLevel() != ErrorLevel.Warning) failed.add(info.getDataEntityIndex());
            }
        }
        List<DynamicObject> ok = new ArrayList<>();
        for (ExtendedDataEntity e : ext) if (!failed.contains(e.getDataEntityIndex())) ok.add(e.getDataEntity());
        if (ok.isEmpty()) {
            result.setSuccess(false);
            return result;
        }
        DynamicObject[] objs = ok.toArray(new DynamicObject[0]);
        for (AbstractOperationServicePlugIn p : plugins) p.beforeExecuteOperationTransaction(new BeforeOperationArgs(opKey, objs));
        try (TXHandle tx = TX.required("operation." + opKey)) {
            try {
                for (AbstractOperationServicePlugIn p : plugins) p.beginOperationTransaction(new BeginOperationTransactionArgs(opKey, objs));
                perform(type, op, entityName, objs);
                for (AbstractOperationServicePlugIn p : plugins) p.endOperationTransaction(new EndOperationTransactionArgs(opKey, objs));
            } catch (RuntimeException e) {
                tx.markRollback();
                throw e;
            }
        }
        for (DynamicObject o : objs) result.addSuccessPkId(o.getPkValue());
        for (AbstractOperationServicePlugIn p : plugins) p.afterExecuteOperationTransaction(new AfterOperationArgs(opKey, objs));
        if (!failed.isEmpty()) result.setSuccess(false);
        return result;
    }

    /** The operation's own work: save, delete, or set the status named by its "parameter" and save. */
    private static void perform(String type, Map<String, Object> op, String entityName, DynamicObject[] objs) {
        // Only save, delete and a status set from the "parameter" map do work here; any other
        // operation type changes nothing, whereas the host runs that type's own operation service.
        if ("save".equals(type)) {
            EntityStore.save(objs);
        } else if ("delete".equals(type)) {
            if (objs.length > 0) EntityStore.delete(objs[0].getDynamicObjectType(), objs);
        } else if (op.get("parameter") instanceof Map) {
            Map<?, ?> param = (Map<?, ?>) op.get("parameter");
            Object statusProp = param.get("statusProp");
            if (statusProp != null && param.get("value") != null) {
                for (DynamicObject o : objs) o.set(statusProp.toString(), param.get("value"));
                EntityStore.save(objs);
            }
        }
    }
}
