/*
 * A serializable CRCondition that also records whether it is a formula or a condition, defaulting
 * to Formula. isBlank counts it as empty only when the expression text is blank and the filter
 * condition is either absent or has no rows. The two overrides only call the superclass; their
 * purpose is to add @JsonIgnore.
 */
package kd.fi.ai;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.entity.botp.CRCondition;
import kd.fi.v2.fah.utils.StringUtils;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 表达式 ，包含收集条件信息
 *
 */
@SdkDeprecated
public class VchTplExpression extends CRCondition implements Serializable {
    private static final long serialVersionUID = 2247498713986153612L;

    /**
     * 表达式种类
     */
    private ExpressionType exprType = ExpressionType.Formula;

    @SimplePropertyAttribute
    @SdkDeprecated
    public ExpressionType getExprType() {
        return this.exprType;
    }

    @SdkDeprecated
    public void setExprType(ExpressionType exprType) {
        this.exprType = exprType;
    }

    @JsonIgnore
    @SdkDeprecated
    public boolean isBlank() {
        return StringUtils.isBlank(getExpression())
                && (this.getFilterCondition() == null || this.getFilterCondition().getFilterRow().size() == 0);
    }

    @JsonIgnore
    @SdkDeprecated
    @Override
    public boolean isInitialized() {
        return super.isInitialized();
    }

    @JsonIgnore
    @SdkDeprecated
    @Override
    public String getExprDesc() {
        return super.getExprDesc();
    }

}
