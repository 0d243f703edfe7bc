/*
 * The test serializes a Mul_String ConstantValue holding a JSON array and opens the dialog with it
 * as "value". It checks the text area, edits it, clicks OK, and deserializes the return data.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.mvc.form.FormView;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.models.event.eventrule.ConstantValue;
import kd.bos.dataentity.serialization.SerializationUtils;

/** The constant-value dialog shows a stored multi-line constant one item a line and returns it as a JSON list. */
public class FahConstantValueEditTest {

    @Test
    void multiLineConstantRoundTrips() {
        ConstantValue in = new ConstantValue();
        in.setDataType(DataValueTypeEnum.Mul_String);
        in.setValue("[\"a\",\"b\"]");
        FormView v = FormView.open("fah_constant_value", Map.of("value", SerializationUtils.toJsonString(in)));
        // The array ["a","b"] is shown as a and b on separate lines.
        assertEquals("a\nb", v.getModel().getValue("textareafield"));

        v.getModel().setValue("textareafield", "a\nc");
        v.click("btnok");
        ConstantValue out = SerializationUtils.fromJsonString((String) v.getReturnData(), ConstantValue.class);
        assertEquals(DataValueTypeEnum.Mul_String, out.getDataType());
        // The edited text "a\nc" comes back split at the newline as ["a","c"], and the type stays
        // Mul_String.
        assertEquals("[\"a\",\"c\"]", out.getValue());
    }
}
