/*
 * Passes the template context to the plug-ins and holds the two answers they may write back; since
 * plug-ins run in order, each sees what the earlier ones set.
 */
package kd.fi.ai.builder.plugin.events;

import kd.fi.ai.builder.ISingleTplContext;
import kd.fi.ai.builder.SourceBillCyType;

/**
 * 初始化源单信息事件: the plug-ins tell the currency type of the source bill and whether it is
 * an accounting bill. Defaults: local currency, not accounting.
 */
public class InitBillInfoEventArgs {

    private ISingleTplContext tplContext;
    /**
     * Starts at LocalCurrency, so a template without plug-ins reads local currency; the last
     * plug-in to set it wins.
     */
    private SourceBillCyType billCyType = SourceBillCyType.LocalCurrency;
    /**
     * Stays false unless some plug-in sets it.
     */
    private boolean hsCalculate;

    public ISingleTplContext getTplContext() {
        return tplContext;
    }

    public void setTplContext(ISingleTplContext tplContext) {
        this.tplContext = tplContext;
    }

    public SourceBillCyType getBillCyType() {
        return billCyType;
    }

    public void setBillCyType(SourceBillCyType billCyType) {
        this.billCyType = billCyType;
    }

    public boolean isHsCalculate() {
        return hsCalculate;
    }

    public void setHsCalculate(boolean hsCalculate) {
        this.hsCalculate = hsCalculate;
    }
}
