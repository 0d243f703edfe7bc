// Stand-in for the host platform's kd.bos.form.field.MulBasedataEdit: a field holding several base-data objects.
package kd.bos.form.field;

public class MulBasedataEdit extends BasedataEdit {
    private String orgFuncId;
    public void setOrgFuncId(String orgFuncId) { this.orgFuncId = orgFuncId; }
    public String getOrgFuncId() { return orgFuncId; }
}
