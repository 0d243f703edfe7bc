/*
 * Resolves the entity metadata of an event class's published form in two steps. getEntityType
 * loads the ai_eventclass row by id from the business data cache, reading only id and number.
 * getEntityTypeForDyn then turns that number into a table name, lower-cases it and looks it up in
 * the metadata cache. Either step ends in null when the row or the form is missing.
 */
package kd.fi.ai.util;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.v2.fah.dao.datamodel.DataModelDaoImpl;

/**
 * Metadata of an event class (ai_eventclass): the entity type of the formal form published for
 * it, named after the event class's table (see DynamicFormConfigBuilder).
 */
public class AiEventMetaUtil {

    private AiEventMetaUtil() {
    }

    /**
     * The entity type of the event class with this id (a Long or its text); null when the class
     * or its form does not exist.
     */
    public static MainEntityType getEntityType(Object eventClassId) {
        if (eventClassId == null) {
            return null;
        }
        // Long.valueOf on the text form accepts a Long or numeric text; any other text throws
        // NumberFormatException.
        DynamicObject eventClass = BusinessDataServiceHelper.loadSingleFromCache("ai_eventclass", "id,number",
                new QFilter[]{new QFilter("id", "=", Long.valueOf(eventClassId.toString()))});
        return eventClass == null ? null : getEntityTypeForDyn(eventClass);
    }

    /**
     * The entity type of the given event class object (only its number is read); null when its
     * form does not exist.
     */
    public static MainEntityType getEntityTypeForDyn(DynamicObject eventClass) {
        String formNumber = DataModelDaoImpl.getTableName(eventClass.getString("number")).toLowerCase();
        return EntityMetadataCache.exists(formNumber) ? EntityMetadataCache.getDataEntityType(formNumber) : null;
    }
}
