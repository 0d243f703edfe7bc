/*
 * Builds FactorInfo lists for account mapping. With no argument, it makes one factor per base data
 * type (ordered by number) and one per assistant-data group (ordered by id). With a set of bill
 * types, it makes one factor per base-data field of each bill. Every factor goes through factor,
 * which copies its arguments into a new FactorInfo.
 */
package kd.fi.ai.formplugin.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.BasedataProp;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.formplugin.FactorInfo;

/**
 * 科目匹配因子读取: the factors an account mapping can be matched on, i.e. base data types and
 * assistant-data groups, or the base-data fields of given bill types.
 */
public class AcctFactorReader {

    /** Factor type of a base data type. */
    private static final int BD_TYPE_BASEDATA = 1;
    /** Factor type of an assistant-data group. */
    private static final int BD_TYPE_ASSISTANT = 2;

    private AcctFactorReader() {
    }

    /** Every base data type and every assistant-data group. */
    public static List<FactorInfo> LoadFactorList() {
        List<FactorInfo> factors = new ArrayList<>();
        QFilter baseFilter = new QFilter("modeltype", "=", "BaseFormModel");
        for (DynamicObject entity : QueryServiceHelper.query("bos_entityobject", "number,name,bizappid",
                baseFilter.toArray(), "number")) {
            String number = entity.getString("number");
            String name = entity.getString("name");
            // For a base data type, the entity number is the source, its name is also the factor
            // name, and its app id is the top class.
            factors.add(factor(number, name, null, null, name, entity.getString("bizappid"), BD_TYPE_BASEDATA));
        }
        for (DynamicObject group : QueryServiceHelper.query("bos_assistantdatagroup", "id,name", null, "id")) {
            String name = group.getString("name");
            // A group's id, as text, fills the entity-number slot, and the group has no top class.
            factors.add(factor(group.getString("id"), name, null, null, name, null, BD_TYPE_ASSISTANT));
        }
        return factors;
    }

    /** The base-data fields of the given bill types (head and entries). */
    public static List<FactorInfo> LoadFactorList(Set<String> entitySet) {
        List<FactorInfo> factors = new ArrayList<>();
        for (String entityNumber : entitySet) {
            MainEntityType entityType = EntityMetadataCache.getDataEntityType(entityNumber);
            String topClass = entityType.getDisplayName().getLocaleValue();
            // getAllFields covers head and entry fields; fields that are not base data are
            // skipped.
            for (IDataEntityProperty prop : entityType.getAllFields().values()) {
                if (!(prop instanceof BasedataProp)) {
                    continue;
                }
                BasedataProp bdProp = (BasedataProp) prop;
                String refNumber = bdProp.getBaseEntityId();
                // A field with no referenced entity gets a null name instead of a lookup.
                String refName = refNumber == null ? null
                        : EntityMetadataCache.getDataEntityType(refNumber).getDisplayName().getLocaleValue();
                // Falls back to the field key when the field has no display name.
                String propName = bdProp.getDisplayName() == null ? bdProp.getName()
                        : bdProp.getDisplayName().getLocaleValue();
                // The factor name joins the bill and field names with a dot: bill "Payment" and
                // field "Supplier" give "Payment.Supplier". The bill's display name is the top
                // class.
                factors.add(factor(refNumber, refName, bdProp.getName(), propName, topClass + "." + propName, topClass,
                        BD_TYPE_BASEDATA));
            }
        }
        return factors;
    }

    private static FactorInfo factor(String entityNumber, String entityName, String propKey, String propName,
            String factorName, String topClass, int bdType) {
        FactorInfo info = new FactorInfo();
        info.setSrcEntityNumber(entityNumber);
        info.setSrcEntityName(entityName);
        info.setSrcPropKey(propKey);
        info.setSrcPropName(propName);
        info.setFactorName(factorName);
        info.setTopClass(topClass);
        info.setBDType(bdType);
        return info;
    }
}
