// Stand-in for the host platform's kd.bos.entity.function.FunctionTypes: the formula function library. The library is
// read from the "functions" section of kdmeta.json: {"groups":[{"id","name"}],"types":[{"id","group","name","class"}],
// "common":["id",...]} (empty when no part describes functions).
package kd.bos.entity.function;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import kd.bos.entity.EntityMetadataCache;

public class FunctionTypes implements Serializable {
    private static final long serialVersionUID = 1L;
    private final List<FunctionGroup> functionGroups = new ArrayList<>();
    private final List<FunctionType> functionTypes = new ArrayList<>();

    public List<FunctionGroup> getFunctionGroups() { return functionGroups; }
    public List<FunctionType> getFunctionTypes() { return functionTypes; }

    private static FunctionTypes load(boolean commonOnly) {
        FunctionTypes t = new FunctionTypes();
        JSONObject spec = EntityMetadataCache.getSpec("functions", "library");
        if (spec == null) return t;
        JSONArray common = spec.getJSONArray("common");
        JSONArray groups = spec.getJSONArray("groups");
        for (int i = 0; groups != null && i < groups.size(); i++) {
            JSONObject g = groups.getJSONObject(i);
            t.functionGroups.add(new FunctionGroup(g.getString("id"), g.getString("name")));
        }
        JSONArray types = spec.getJSONArray("types");
        for (int i = 0; types != null && i < types.size(); i++) {
            JSONObject f = types.getJSONObject(i);
            if (commonOnly && (common == null || !common.contains(f.getString("id")))) continue;
            t.functionTypes.add(new FunctionType(f.getString("id"), f.getString("group"), f.getString("name"), f.getString("class")));
        }
        return t;
    }

    public static FunctionTypes get() {
        return load(false);
    }

    public static FunctionTypes getCommonFuncs() {
        return load(true);
    }

    /** The library as XML: groups and functions. */
    public static String serializeToXML(FunctionTypes types) {
        StringBuilder b = new StringBuilder("<FunctionTypes><FunctionGroups>");
        for (FunctionGroup g : types.functionGroups) {
            b.append("<FunctionGroup><Id>").append(esc(g.getId())).append("</Id><Name>").append(esc(g.getName())).append("</Name></FunctionGroup>");
        }
        b.append("</FunctionGroups><FunctionTypes>");
        for (FunctionType f : types.functionTypes) {
            b.append("<FunctionType><Id>").append(esc(f.getId())).append("</Id><GroupId>").append(esc(f.getGroupId()))
                    .append("</GroupId><Name>").append(esc(f.getName())).append("</Name><ClassName>").append(esc(f.getClassName()))
                    .append("</ClassName></FunctionType>");
        }
        return b.append("</FunctionTypes></FunctionTypes>").toString();
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
