/*
 * Serializable input bundle for a window with an expression panel and a function panel. It holds
 * the main entity filter with its default field filter, extra entities each paired with their own
 * field filter, the two panel flags and a function filter. The two-argument constructor covers the
 * case with both panels off and no function filter. The extra-entity list is created lazily by its
 * getter. No equality methods are defined, so instances compare by identity.
 */
package kd.fi.v2.fah.dvf.params;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kd.fi.bd.model.common.PairTuple;

public class DVFPropWinInputParam implements Serializable {

    /**
     * 主实体
     */
    protected DVFEntityFilterInfo mainEntityInfo;

    /**
     * 默认字段过滤信息
     */
    protected DVFFieldFilterInfo defaultFieldFilter;

    /**
     * 拓展实体 List<Tuple<实体，实体下字段>> 指定附加实体和附加实体字段过滤
     */
    protected List<PairTuple<DVFEntityFilterInfo, DVFFieldFilterInfo>> extEntities;

    /**
     * 是否显示表达式面板
     */
    protected boolean showExpressionPanel;

    /**
     * 是否显示预置函数面板
     */
    protected boolean showFuncPanel;

    /**
     * 预置函数面板过滤信息
     */
    protected DVFFuncFilterInfo funcFilter;

    public DVFPropWinInputParam() {

    }

    /**
     * This constructor does not take extEntities; add extra entities through getExtEntities or
     * setExtEntities.
     */
    public DVFPropWinInputParam(DVFEntityFilterInfo mainEntityInfo,
                                DVFFieldFilterInfo defaultFieldFilter,
                                boolean showExpressionPanel,
                                boolean showFuncPanel,
                                DVFFuncFilterInfo funcFilter) {
        this.mainEntityInfo = mainEntityInfo;
        this.defaultFieldFilter = defaultFieldFilter;
        this.showExpressionPanel = showExpressionPanel;
        this.showFuncPanel = showFuncPanel;
        this.funcFilter = funcFilter;
    }

    /**
     * Shorthand for both panels hidden and funcFilter null: for example, (entity, fields) yields
     * showExpressionPanel false and showFuncPanel false.
     */
    public DVFPropWinInputParam(DVFEntityFilterInfo mainEntityInfo, DVFFieldFilterInfo defaultFieldFilter) {
        this(mainEntityInfo, defaultFieldFilter, false, false, null);
    }

    @Override
    public String toString() {
        // extEntities is not part of this text, so the extra entities do not appear in logged
        // output.
        return "DVFPropWinInputParam{" +
                "mainEntityInfo=" + mainEntityInfo +
                ", defaultFieldFilter=" + defaultFieldFilter +
                ", showExpressionPanel=" + showExpressionPanel +
                ", showFuncPanel=" + showFuncPanel +
                ", funcFilter=" + funcFilter +
                '}';
    }

    public DVFEntityFilterInfo getMainEntityInfo() {
        return mainEntityInfo;
    }

    public void setMainEntityInfo(DVFEntityFilterInfo mainEntityInfo) {
        this.mainEntityInfo = mainEntityInfo;
    }

    public DVFFieldFilterInfo getDefaultFieldFilter() {
        return defaultFieldFilter;
    }

    public void setDefaultFieldFilter(DVFFieldFilterInfo defaultFieldFilter) {
        this.defaultFieldFilter = defaultFieldFilter;
    }

    public boolean isShowExpressionPanel() {
        return showExpressionPanel;
    }

    public void setShowExpressionPanel(boolean showExpressionPanel) {
        this.showExpressionPanel = showExpressionPanel;
    }

    public boolean isShowFuncPanel() {
        return showFuncPanel;
    }

    public void setShowFuncPanel(boolean showFuncPanel) {
        this.showFuncPanel = showFuncPanel;
    }

    public DVFFuncFilterInfo getFuncFilter() {
        return funcFilter;
    }

    public void setFuncFilter(DVFFuncFilterInfo funcFilter) {
        this.funcFilter = funcFilter;
    }

    /**
     * Creates an empty list with capacity 8 on first call and stores it. Callers can then add
     * PairTuple entries to the returned list, and they stay attached to this parameter.
     */
    public List<PairTuple<DVFEntityFilterInfo, DVFFieldFilterInfo>> getExtEntities() {
        if (extEntities == null) {
            this.extEntities = new ArrayList<>(8);
        }
        return extEntities;
    }

    public void setExtEntities(List<PairTuple<DVFEntityFilterInfo, DVFFieldFilterInfo>> extEntities) {
        this.extEntities = extEntities;
    }
}
