// Stand-in for the vendor library's kd.fi.bd.business.vo.AssistEntryVO: an assist dimension of an item and whether it is required.
package kd.fi.bd.business.vo;

import java.io.Serializable;

public class AssistEntryVO implements Serializable {
    private final Long assistTypeId;
    private final boolean require;

    public AssistEntryVO(Long assistTypeId, boolean require) {
        this.assistTypeId = assistTypeId;
        this.require = require;
    }

    public Long getAssistTypeId() { return assistTypeId; }
    public boolean isRequire() { return require; }
}
