// Stand-in for the host platform's kd.bos.metadata.entity.fielddefvalue.DefValueDesign: a field's default-value design (a function and its JSON parameters).
package kd.bos.metadata.entity.fielddefvalue;

public class DefValueDesign {
    private String funcId;
    private String funcParameter;

    public String getFuncId() { return funcId; }
    public void setFuncId(String funcId) { this.funcId = funcId; }
    public String getFuncParameter() { return funcParameter; }
    public void setFuncParameter(String funcParameter) { this.funcParameter = funcParameter; }
}
