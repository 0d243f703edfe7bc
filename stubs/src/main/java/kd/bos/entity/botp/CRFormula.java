// Stand-in for the host platform's kd.bos.entity.botp.CRFormula: a formula (expression, its translated text, description).
package kd.bos.entity.botp;

import java.io.Serializable;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.entity.SimplePropertyAttribute;

public class CRFormula implements Serializable {
    private static final long serialVersionUID = 1L;
    private String expression;
    private String exprTran;
    private LocaleString description = new LocaleString();

    @SimplePropertyAttribute
    public String getExpression() { return expression; }
    public void setExpression(String expression) { this.expression = expression; }
    @SimplePropertyAttribute
    public String getExprTran() { return exprTran; }
    public void setExprTran(String exprTran) { this.exprTran = exprTran; }
    @SimplePropertyAttribute
    public LocaleString getDescription() { return description; }
    public void setDescription(LocaleString description) { this.description = description; }
}
