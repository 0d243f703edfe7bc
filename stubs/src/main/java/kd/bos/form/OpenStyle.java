// Stand-in for the host platform's kd.bos.form.OpenStyle: where and how a form opens.
package kd.bos.form;

import java.util.Map;

public class OpenStyle {
    private ShowType showType = ShowType.MainNewTabPage;
    private String targetKey;
    private StyleCss inlineStyleCss;
    private Map<String, Object> custParam;
    public ShowType getShowType() { return showType; }
    public void setShowType(ShowType showType) { this.showType = showType; }
    public String getTargetKey() { return targetKey; }
    public void setTargetKey(String targetKey) { this.targetKey = targetKey; }
    public StyleCss getInlineStyleCss() { return inlineStyleCss; }
    public void setInlineStyleCss(StyleCss css) { this.inlineStyleCss = css; }
    public Map<String, Object> getCustParam() { return custParam; }
    public void setCustParam(Map<String, Object> custParam) { this.custParam = custParam; }
}
