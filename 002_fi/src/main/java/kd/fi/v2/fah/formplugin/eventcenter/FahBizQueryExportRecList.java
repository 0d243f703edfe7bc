/*
 * Backs the list of export records. Its download button saves the attachment of each selected
 * record, and the list is ordered by creation date, newest first.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import java.util.EventObject;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.attachment.DisposableUrlParam;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.form.FormShowParameter;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.SetFilterEvent;
import kd.bos.form.operate.FormOperate;
import kd.bos.list.plugin.AbstractListPlugin;
import kd.bos.servicehelper.AttachmentServiceHelper;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class FahBizQueryExportRecList extends AbstractListPlugin {

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        this.addItemClickListeners("btn_download");
    }

    @Override
    public void afterDoOperation(AfterDoOperationEventArgs args) {
        super.afterDoOperation(args);
        FormOperate operateInfo = (FormOperate) args.getSource();
        String keyName = operateInfo.getOperateKey();
        if ("btn_download".equals(keyName)) {
            // Collecting into a set drops duplicate primary keys before the records are loaded.
            Set<Object> pks = getSelectedRows().stream().map(ListSelectedRow::getPrimaryKeyValue)
                    .collect(Collectors.toSet());
            // Records come back keyed by primary key, so the download order follows the map, not
            // the order of selection.
            Map<Object, DynamicObject> recs = BusinessDataServiceHelper.loadFromCache(pks.toArray(),"fah_bizquery_export_rec");
            FormShowParameter parameter = getView().getFormShowParameter();
            for (DynamicObject rec : recs.values()) {
                String url = rec.getString("url");
                if (null != url) {
                    // Strips the download prefix so only the stored path is passed on to the
                    // one-time link; a null url is passed through unchanged.
                    url = url.replace("attachment/download.do?path=", "");
                }
                // The link is tied to this list's form id, with 0L as the third argument.
                DisposableUrlParam param = new DisposableUrlParam(url, parameter.getFormId(), 0L, null);
                String tempUrl = AttachmentServiceHelper.genCustomAttachUrl(param);
                // One download is started per record, so selecting several records gives several
                // downloads.
                this.getView().download(tempUrl);
            }
        }
    }

    @Override
    public void setFilter(SetFilterEvent e) {
        super.setFilter(e);
        // Replaces any ordering from the superclass filter with newest-first by creation date.
        e.setOrderBy("createdate DESC");
    }
}
