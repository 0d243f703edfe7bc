// Stand-in for the host platform's kd.bos.form.plugin.logbill.ESDataProvider: the list data provider of log bills.
package kd.bos.form.plugin.logbill;

import kd.bos.mvc.list.ListDataProvider;

public class ESDataProvider extends ListDataProvider {
    private final kd.bos.form.IFormView view;
    public ESDataProvider(kd.bos.form.IFormView view) { this.view = view; }
    public kd.bos.form.IFormView getView() { return view; }
}
