// Stand-in for the host platform's kd.bos.list.IListView: a list form (rows of an entity, selection).
package kd.bos.list;

import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.form.IFormView;

public interface IListView extends IFormView {
    String getBillFormId();
    ListSelectedRowCollection getSelectedRows();
    ListSelectedRowCollection getCurrentListAllRowCollection();
    Object getFocusRowPkId();
    void refresh();
    void clearSelection();
}
