/*
 * Evaluates an account template's expression as a formula. The parent gets the template's exp as
 * its formula and 0L as its default. Compile wraps that formula in a FormulaMode, and both
 * variables and values come from that mode.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.MainEntityType;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.fi.ai.VchTplAccts;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.cache.CacheHelper;
import kd.fi.ai.cache.CacheModule;
import kd.fi.ai.cache.DistributeCache;
import kd.fi.ai.mservice.builder.getvaluemode.FormulaMode;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;
import kd.fi.v2.fah.utils.StringUtils;

public class AccountExpGetHandler extends FormulaGetHandle<Object> {

    private VchTplAccts vchTempAccts;

    private DistributeCache cache = CacheHelper.getDistributeCache(CacheModule.accSys);

    public AccountExpGetHandler(ISingleTaskContext taskContext, VchTplAccts vchTempAccts) {
        super(taskContext, vchTempAccts.getExp(), 0L);
        this.vchTempAccts = vchTempAccts;
        preCompile();
    }

    public VchTplAccts getVchTempAccts() {
        return vchTempAccts;
    }

    /**
     * Sets no description, so getDescription returns null for this handle.
     */
    @Override
    public void Compile() {
        this.valueMode = new FormulaMode(this.taskContext, this.formula);
    }

    @Override
    public List<IVariableMode> getVars() {
        // Reads valueMode, so it is valid only after Compile, which the constructor runs.
        return this.valueMode.getVars();
    }

    @Override
    public Object GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow) {
        // Returns the parent's formula result unchanged.
        Object value = super.GetVchFldValue(fldProperties, sourceRow, extRow);
        return value;
    }

    private boolean containParent(String entityKey) {
        Map<String, Boolean> treeEntityMap = this.taskContext.getTreeEntityMap();
        if (treeEntityMap.containsKey(entityKey)) {
            return treeEntityMap.get(entityKey).booleanValue();
        } else {
            Boolean isTree = this.isTreeEntity(entityKey);
            treeEntityMap.put(entityKey, isTree);
            return isTree.booleanValue();
        }
    }

    private Boolean isTreeEntity(String entityKey) {
        Boolean contain = false;
        String dataCache = cache.get(entityKey+"_entityType");
        if (dataCache!=null){
            contain = Boolean.valueOf(dataCache);
        }
        else {
            MainEntityType type = MetadataServiceHelper.getDataEntityType(entityKey);
            if (type.getAllFields().containsKey("parent")) {
                contain = StringUtils.isNotEmptyEx(type.getProperty("parent").getAlias());
            }
            cache.put(entityKey+"_entityType", (contain + ""));
        }
        return contain;
    }


    private void preCompile() {
        this.Compile();
    }

}
