/*
 * Queries the entity-object registry for base data types whose number carries the data-model table
 * prefix, so that callers can keep those types out of constant-value pickers.
 */
package kd.fi.ai.util;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.v2.fah.dao.datamodel.DataModelDaoImpl;

/**
 * 外部数据类型编辑工具: base data types that a constant value may not be picked from.
 */
public class AiEventClassEditUtil {

    private AiEventClassEditUtil() {
    }

    /**
     * The numbers of the base data types generated for extension data models ("fah_e_..."), which
     * hold external data and are no source of constants. pageId is the asking page.
     */
    public static List<String> getBasedataInfoWithoutExt(String pageId) {
        List<String> numbers = new ArrayList<>();
        // Both conditions must hold: the record is a base-form model and its number starts with
        // the prefix, because the "%" makes the like a prefix match.
        QFilter filter = new QFilter("modeltype", "=", "BaseFormModel")
                .and(new QFilter("number", "like", DataModelDaoImpl.Model_Table_Prefix + "%"));
        // Only the number column is read. The list is empty when nothing matches, and its order is
        // whatever the query returns.
        for (DynamicObject row : QueryServiceHelper.query("bos_entityobject", "number", filter.toArray())) {
            numbers.add(row.getString("number"));
        }
        return numbers;
    }
}
