/*
 * Defines a base-data field bound to the assistant-data entity which, when a group id is set,
 * registers a before-F7 listener that adds a group filter to the picker list each time it opens.
 */
package kd.fi.v2.fah.element;

import kd.bos.form.IFormView;
import kd.bos.form.control.Control;
import kd.bos.form.field.BasedataEdit;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;

/**
 * Assistant-data field built at runtime: a base-data field on the assistant data
 * (bos_assistantdata_detail) whose picker offers only the values of one assistant-data group.
 */
public class AssistantElement extends BaseDataElement {

    private static final long serialVersionUID = 1L;

    private static final String ASSISTANT_DATA = "bos_assistantdata_detail";

    /** Id of the assistant-data group. */
    private final String groupId;

    public AssistantElement(String name, String displayName, String groupId, String parentName) {
        // Fixes the base-data entity to assistant data, so callers supply only the group.
        super(name, displayName, ASSISTANT_DATA, parentName);
        this.groupId = groupId;
    }

    @Override
    public Control getControl(IFormView view) {
        BasedataEdit edit = (BasedataEdit) super.getControl(view);
        // With a null or empty group id no listener is added, and the picker offers assistant data
        // of every group.
        if (groupId != null && !groupId.isEmpty()) {
            // The group id is parsed when the picker opens, so a non-numeric id throws
            // NumberFormatException at that point. The filter is added to the list's own filter
            // collection.
            edit.addBeforeF7SelectListener(evt -> ((ListShowParameter) evt.getFormShowParameter())
                    .getListFilterParameter().getQFilters().add(new QFilter("group", "=", Long.valueOf(groupId))));
        }
        return edit;
    }
}
