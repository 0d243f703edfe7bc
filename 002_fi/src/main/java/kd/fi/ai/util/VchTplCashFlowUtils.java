/*
 * Converts a stored cash-flow JSON into a NewVchAiCashFlow, deserializing directly when the text
 * carries the condition list and otherwise wrapping the whole text as a single VchTplCashflow in
 * one condition without a filter.
 */
package kd.fi.ai.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.fi.ai.NewAiVchCashFlowCondit;
import kd.fi.ai.NewVchAiCashFlow;
import kd.fi.ai.VchTplCashflow;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 凭证模板现金流量工具: reads a template entry's cash-flow setting, in the current form (a list of
 * conditions with their cash flow) or in the older one (a single cash flow, which becomes one
 * condition without a filter).
 */
public class VchTplCashFlowUtils {

    /**
     * JSON key whose presence marks the condition-list form; it matches the getCacshFlow property.
     */
    private static final String KEY_CONDITIONS = "cacshFlow";

    private VchTplCashFlowUtils() {
    }

    /**
     * Blank or null text yields an empty NewVchAiCashFlow instead of null.
     */
    public static NewVchAiCashFlow transNewCashFlow(String json) {
        if (StringUtils.isBlank(json)) {
            return new NewVchAiCashFlow();
        }
        // The text is parsed once only to look for the key; the real conversion rereads the same
        // text through SerializationUtils.
        JSONObject obj = JSON.parseObject(json);
        if (obj.containsKey(KEY_CONDITIONS)) {
            return SerializationUtils.fromJsonString(json, NewVchAiCashFlow.class);
        }
        // Older form: the entire JSON is one cash flow, and it becomes the only condition.
        NewVchAiCashFlow cashFlow = new NewVchAiCashFlow();
        NewAiVchCashFlowCondit condit = new NewAiVchCashFlowCondit();
        condit.setCashflow(SerializationUtils.fromJsonString(json, VchTplCashflow.class));
        cashFlow.getCacshFlow().add(condit);
        return cashFlow;
    }
}
