/*
 * Eight independent flags persisted through simple property attributes; toString renders the
 * chosen ones as localized text. Nothing here makes the flags in one group exclusive, so several
 * first orders can be true at once and all of them appear in the text. toString checks the first
 * orders, then the second orders, in fixed number order and joins the labels with "; " through
 * append.
 */
package kd.fi.ai;

import java.io.Serializable;

import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.dataentity.resource.ResManager;

/**
 * 凭证分录新排序方式: one first order and one second order (for entries equal in the first) chosen
 * from four each. First: 1 借方在前, 2 科目编码, 3 单据编号, 4 分录序号. Second: 1 借方在前,
 * 2 凭证分录序号, 3 科目编码, 4 模板分录顺序.
 */
public class VchTplEntryNewSortOption implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean firstOrder1;
    private boolean firstOrder2;
    private boolean firstOrder3;
    private boolean firstOrder4;
    private boolean secondOrder1;
    private boolean secondOrder2;
    private boolean secondOrder3;
    private boolean secondOrder4;

    @SimplePropertyAttribute
    public boolean isFirstOrder1() {
        return firstOrder1;
    }

    public void setFirstOrder1(boolean firstOrder1) {
        this.firstOrder1 = firstOrder1;
    }

    @SimplePropertyAttribute
    public boolean isFirstOrder2() {
        return firstOrder2;
    }

    public void setFirstOrder2(boolean firstOrder2) {
        this.firstOrder2 = firstOrder2;
    }

    @SimplePropertyAttribute
    public boolean isFirstOrder3() {
        return firstOrder3;
    }

    public void setFirstOrder3(boolean firstOrder3) {
        this.firstOrder3 = firstOrder3;
    }

    @SimplePropertyAttribute
    public boolean isFirstOrder4() {
        return firstOrder4;
    }

    public void setFirstOrder4(boolean firstOrder4) {
        this.firstOrder4 = firstOrder4;
    }

    @SimplePropertyAttribute
    public boolean isSecondOrder1() {
        return secondOrder1;
    }

    public void setSecondOrder1(boolean secondOrder1) {
        this.secondOrder1 = secondOrder1;
    }

    @SimplePropertyAttribute
    public boolean isSecondOrder2() {
        return secondOrder2;
    }

    public void setSecondOrder2(boolean secondOrder2) {
        this.secondOrder2 = secondOrder2;
    }

    @SimplePropertyAttribute
    public boolean isSecondOrder3() {
        return secondOrder3;
    }

    public void setSecondOrder3(boolean secondOrder3) {
        this.secondOrder3 = secondOrder3;
    }

    @SimplePropertyAttribute
    public boolean isSecondOrder4() {
        return secondOrder4;
    }

    public void setSecondOrder4(boolean secondOrder4) {
        this.secondOrder4 = secondOrder4;
    }

    /**
     * The chosen orders as text, e.g. "借方在前; 凭证分录序号"; none chosen gives "".
     */
    @Override
    public String toString() {
        // The order of the checks below fixes the text order: first1 to first4, then second1 to
        // second4, whatever order they were set in. For example, firstOrder2 plus secondOrder4
        // gives "科目编码; 模板分录顺序".
        StringBuilder s = new StringBuilder();
        if (firstOrder1) {
            // Each label is looked up by its own resource key in fi-ai-common, with the Chinese
            // text as the default. 借方在前 therefore sits under two keys, _0 for the first order and
            // _4 for the second, and each can be translated separately.
            append(s, ResManager.loadKDString("借方在前", "VchTplEntryNewSortOption_0", "fi-ai-common", new Object[0]));
        }
        if (firstOrder2) {
            append(s, ResManager.loadKDString("科目编码", "VchTplEntryNewSortOption_1", "fi-ai-common", new Object[0]));
        }
        if (firstOrder3) {
            append(s, ResManager.loadKDString("单据编号", "VchTplEntryNewSortOption_2", "fi-ai-common", new Object[0]));
        }
        if (firstOrder4) {
            append(s, ResManager.loadKDString("分录序号", "VchTplEntryNewSortOption_3", "fi-ai-common", new Object[0]));
        }
        if (secondOrder1) {
            // Same label as firstOrder1, so when only one 借方在前 appears, the text alone does not
            // say which group it came from.
            append(s, ResManager.loadKDString("借方在前", "VchTplEntryNewSortOption_4", "fi-ai-common", new Object[0]));
        }
        if (secondOrder2) {
            append(s, ResManager.loadKDString("凭证分录序号", "VchTplEntryNewSortOption_5", "fi-ai-common", new Object[0]));
        }
        if (secondOrder3) {
            append(s, ResManager.loadKDString("科目编码", "VchTplEntryNewSortOption_6", "fi-ai-common", new Object[0]));
        }
        if (secondOrder4) {
            append(s, ResManager.loadKDString("模板分录顺序", "VchTplEntryNewSortOption_7", "fi-ai-common", new Object[0]));
        }
        return s.toString();
    }

    /**
     * Adds "; " only when something is already written, so the first label has no separator before
     * it and none trails at the end.
     */
    private static void append(StringBuilder s, String text) {
        if (s.length() > 0) {
            s.append("; ");
        }
        s.append(text);
    }
}
