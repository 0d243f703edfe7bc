/*
 * Base for steps run once per voucher template. Do stores the template context and result in
 * fields, takes the build context from the template context, then calls DoAction, which is empty
 * here. Each call overwrites these fields, so concurrent calls on one instance would see each
 * other's template.
 */
package kd.fi.ai.mservice.builder.singletplaction;

import kd.fi.ai.builder.IBuildVchContext;
import kd.fi.ai.builder.ISingleTplContext;
import kd.fi.ai.mservice.builder.buildresult.SingleTplResult;
import kd.fi.ai.mservice.builder.context.BuildVchContext;

/**
 * Base of one step run per voucher template (init variables, build the bill filter). Do binds the
 * template's context and result, then runs the step.
 */
public abstract class AbstractSingleTemplateAction {
    protected IBuildVchContext context;
    protected ISingleTplContext templateContext;
    protected SingleTplResult templateResult;

    public void Do(ISingleTplContext templateContext, SingleTplResult templateResult) {
        this.templateContext = templateContext;
        this.templateResult = templateResult;
        this.context = templateContext.getBuildVchContext();
        DoAction();
    }

    protected void DoAction() {
    }

    protected void WriteInfoLog(String message) {
        // Logs only with a BuildVchContext and a known book; otherwise the message is dropped.
        if (context instanceof BuildVchContext && templateContext.getBook() != null) {
            ((BuildVchContext) context).getLogger().info(templateContext.getBook().getBookId(), message);
        }
    }
}
