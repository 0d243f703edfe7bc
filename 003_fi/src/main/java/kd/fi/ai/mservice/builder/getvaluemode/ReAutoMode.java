/*
 * Resolves a variable path against a named related bill rather than the task's own source. It
 * turns the path into a bill field, a custom field or an unknown variable and appends that to the
 * inherited vars collection. The constructor stores the related bill name first and then runs the
 * resolution, because the metadata lookup reads that name.
 */
package kd.fi.ai.mservice.builder.getvaluemode;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.v2.fah.utils.StringUtils;

public class ReAutoMode<T> extends AutoMode<T> {

    protected String reBillName;

    public ReAutoMode(ISingleTaskContext ctx, String propName, String reBillName)
    {
        super(ctx, propName);
        this.reBillName = reBillName;

        // Must stay after the reBillName assignment, because the resolution looks up the related
        // bill's metadata by that name.
        setPropNameForRebill(propName);
    }

    /**
     * Intentionally empty: the variables are resolved against the related bill in setPropNameForRebill.
     */
    @Override
    public void setPropName(String propName)
    {
    }
    private void setPropNameForRebill(String propName){
        this.propName = propName;
        if (StringUtils.isBlank(propName)) {
            return;
        }

        // Only the first dotted segment picks the field: "customer.name" gives keyItems
        // ["customer","name"], and "customer" is looked up.
        String[] keyItems = StringUtils.split(propName, false, new char[]{'.'});
        MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(reBillName);
        IDataEntityProperty property = mainEntityType.findProperty(keyItems[0]);
        // When the template has a non-zero event class and the path is exactly "number", the field
        // is taken from the ai_event entity instead of the related bill.
        if(taskContext.getTemplate() != null && taskContext.getTemplate().getEventClassId() != 0 && "number".equals(propName)){
             MainEntityType aiEntityType =  MetadataServiceHelper.getDataEntityType("ai_event");
             property = aiEntityType.findProperty(keyItems[0]);
        }

        // A field found on the bill or event wins; only otherwise is the first segment checked
        // against the task's custom fields.
        if (property != null){
            var = new SourceBillFieldMode(propName, keyItems, property);
        }
        else if(taskContext.getCustFields().containsKey(keyItems[0])){
            var = new CustFieldMode(propName, keyItems, taskContext.getCustFields().get(keyItems[0]));
        }
        else{
            var = new UnknownVariableMode(propName, keyItems);
        }
        vars.add(var);
    }
}
