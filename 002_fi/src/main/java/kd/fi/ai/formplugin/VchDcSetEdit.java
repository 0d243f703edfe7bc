/*
 * Edits one entry's debit/credit direction. afterCreateNewData shows the first item of the set
 * passed as "vchdcset". OK builds a fresh set with at most one item for the chosen direction, runs
 * it through EntityFieldUtil.validateDiffEntry and returns the VchReturnData JSON to the parent
 * whatever its status. Cancel only closes.
 */
package kd.fi.ai.formplugin;

import java.util.EventObject;
import java.util.List;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.property.ComboProp;
import kd.bos.form.control.Control;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.fi.ai.VchReturnData;
import kd.fi.ai.VchTplDc;
import kd.fi.ai.VchTplDcs;
import kd.fi.ai.util.EntityFieldUtil;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * Debit/credit direction of a voucher entry (form ai_dcset). The direction chosen in "fdc" goes back to
 * the template as a direction set of one unconditional item, serialized in VchReturnData.
 */
public class VchDcSetEdit extends AbstractFormPlugin {

    private static final String Key_FDc = "fdc";

    @Override
    public void initialize() {
        super.initialize();
        this.addClickListeners(new String[] { "btnok", "btncancel" });
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        // The entry's current set arrives as JSON under "vchdcset"; its first item is shown.
        String json = (String) getView().getFormShowParameter().getCustomParam("vchdcset");
        if (StringUtils.isNotBlank(json)) {
            // Only the first item is shown. Because OK builds a fresh set, any further items of
            // the incoming set are not returned.
            List<VchTplDc> items = SerializationUtils.fromJsonString(json, VchTplDcs.class).getItems();
            if (!items.isEmpty()) {
                getModel().setValue(Key_FDc, items.get(0).getDc());
            }
        }
    }

    @Override
    public void click(EventObject evt) {
        String key = ((Control) evt.getSource()).getKey();
        if ("btnok".equalsIgnoreCase(key)) {
            VchTplDcs dcs = new VchTplDcs();
            String dc = (String) getModel().getValue(Key_FDc);
            // No direction chosen returns an empty set, which clears the entry's direction.
            if (StringUtils.isNotBlank(dc)) {
                VchTplDc item = new VchTplDc();
                item.setDc(dc);
                // The name is the caption of the fdc combo option whose value is dc, read from the
                // form's metadata.
                item.setDcName(((ComboProp) getModel().getDataEntityType().getProperty(Key_FDc)).getItemByName(dc));
                dcs.getItems().add(item);
            }
            String currentFormId = (String) getView().getFormShowParameter().getCustomParam("ai_button_key");
            String entitynumber = (String) getView().getFormShowParameter().getCustomParam("entitynumber");
            VchReturnData returnData = EntityFieldUtil.validateDiffEntry(dcs, currentFormId, entitynumber,
                    EntityFieldUtil.getCacheValueFromFormParameter(getView()));
            getView().returnDataToParent(SerializationUtils.toJsonString(returnData));
            getView().close();
        } else if ("btncancel".equalsIgnoreCase(key)) {
            getView().close();
        }
    }
}
