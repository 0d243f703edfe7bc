// Stand-in for the host platform's kd.bos.mvc.list.TreeListModel: the group tree of a tree list (query parameters, text format).
package kd.bos.mvc.list;

import java.util.LinkedHashMap;
import java.util.Map;

public class TreeListModel {
    private final Map<String, Object> queryParas = new LinkedHashMap<>();
    private String textFormat = "{name}";
    public Map<String, Object> getQueryParas() { return queryParas; }
    public String getTextFormat() { return textFormat; }
    public void setTextFormat(String textFormat) { this.textFormat = textFormat; }
}
