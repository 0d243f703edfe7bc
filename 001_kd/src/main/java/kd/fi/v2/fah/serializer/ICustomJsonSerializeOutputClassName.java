/*
 * Gives implementing objects a default getter, bound by JSONField to the key "@type_fah", that
 * returns their runtime class for JSON output.
 */
package kd.fi.v2.fah.serializer;

import com.alibaba.fastjson.annotation.JSONField;

public interface ICustomJsonSerializeOutputClassName {

    @Deprecated
    String Custom_JSON_Real_Class_Type_Key_Old = "__$custom_json_real_class$";

    String Custom_JSON_Real_Class_Type_Key = "@type_fah";

    @JSONField(name = Custom_JSON_Real_Class_Type_Key)
    default Class get__$custom_json_real_class$() {
        return this.getClass();
    }
}
