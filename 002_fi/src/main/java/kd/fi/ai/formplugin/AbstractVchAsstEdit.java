/*
 * Drives the dimension dialogs. afterCreateNewData passes the "vchassts" JSON to the subclass,
 * which fills the grids. OK builds the settings from the grids, validates them through
 * EntityFieldUtil and returns the result as JSON; Cancel closes without returning anything.
 * Flex-mapping structures used by dimension rows are kept in the page cache, so the mapping-field
 * combo can offer their input fields on later requests.
 */
package kd.fi.ai.formplugin;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.form.control.Control;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.field.ComboItem;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.fi.ai.AbstractVchTplAsst;
import kd.fi.ai.VchReturnData;
import kd.fi.ai.util.EntityFieldUtil;
import kd.fi.ai.util.FlexMappingCommonUtil;
import kd.fi.v2.fah.models.flex.FlexFieldCfg;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 凭证模板维度设置基类: the dimension dialogs (ai_vchasst, ai_vchmainasst) receive the row's
 * dimension settings as JSON ("vchassts"), show them in their grids and return them to the
 * template on OK. The subclass converts between the grids and its kind of settings.
 */
public abstract class AbstractVchAsstEdit extends AbstractFormPlugin {

    protected static final String KEY_BTN_OK = "btnok";
    protected static final String KEY_BTN_CANCEL = "btncancel";
    /** Page-cache key of the flex-mapping structures used by the dimension rows (ids, comma separated). */
    private static final String CACHE_FLEX_STRUC_IDS = "flexstrucids";
    private static final String KEY_MAPPING_TYPE = "mappingtype";

    /** The settings read from their JSON. */
    public abstract AbstractVchTplAsst transToIVchTplAsst(String json);

    /** The settings built from the grids; null after a message when they are not valid. */
    public abstract AbstractVchTplAsst getVchTempAssts();

    /** Fills the grids from the settings. */
    public abstract void setVchTempAssts(AbstractVchTplAsst vchTempAsst);

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // OK and Cancel must be registered here, or click never receives them.
        this.addClickListeners(KEY_BTN_OK, KEY_BTN_CANCEL);
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        String vchAsstsStr = (String) getView().getFormShowParameter().getCustomParam("vchassts");
        // A blank or missing parameter leaves the grids as the form created them.
        if (StringUtils.isNotBlank(vchAsstsStr)) {
            setVchTempAssts(transToIVchTplAsst(vchAsstsStr));
        }
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        String key = ((Control) evt.getSource()).getKey();
        // Button keys are compared ignoring case.
        if (KEY_BTN_OK.equalsIgnoreCase(key)) {
            doReturnData();
        } else if (KEY_BTN_CANCEL.equalsIgnoreCase(key)) {
            getView().close();
        }
    }

    /** Validates the settings against the template's other entries and returns them to the template. */
    private void doReturnData() {
        AbstractVchTplAsst vchTempAsst = getVchTempAssts();
        // Null means the subclass has already shown why the settings are invalid, so the dialog
        // stays open.
        if (vchTempAsst == null) {
            return;
        }
        String currentFormId = (String) getView().getFormShowParameter().getCustomParam("ai_button_key");
        String entityNumber = (String) getView().getFormShowParameter().getCustomParam("sourcebill");
        String cacheValue = EntityFieldUtil.getCacheValueFromFormParameter(getView());
        // The form id, bill type and cached page value from the show parameters go along with the
        // settings; validateDiffEntry decides the status and the message.
        VchReturnData returnData = EntityFieldUtil.validateDiffEntry(vchTempAsst, currentFormId, entityNumber, cacheValue);
        if (returnData.isStatus()) {
            getView().returnDataToParent(SerializationUtils.toJsonString(returnData));
            getView().close();
        } else if (StringUtils.isNotEmptyEx(returnData.getMessage())) {
            getView().showTipNotification(returnData.getMessage());
        }
    }

    /** Remembers a flex-mapping structure used by a dimension row, for the mapping-field choices. */
    protected void setFlexMappingPageCache(long strucId) {
        // The LinkedHashSet drops repeats and keeps order. For example, cached "12,34" plus 12
        // stays "12,34", and plus 56 gives "12,34,56".
        Set<String> ids = getFlexStrucIds();
        ids.add(String.valueOf(strucId));
        getPageCache().put(CACHE_FLEX_STRUC_IDS, String.join(",", ids));
    }

    /** Offers the input fields of the remembered flex-mapping structures as the mapping fields. */
    protected void searchFlexComboItem() {
        // The list is rebuilt from every remembered structure and replaces the combo's items. A
        // field found in two structures appears twice.
        List<ComboItem> items = new ArrayList<>();
        for (String strucId : getFlexStrucIds()) {
            // Long.parseLong expects only ids written by setFlexMappingPageCache.
            for (FlexFieldCfg field : FlexMappingCommonUtil.getInputFlexProp(Long.parseLong(strucId)).values()) {
                ComboItem item = new ComboItem();
                item.setValue(String.valueOf(field.getId()));
                item.setCaption(new LocaleString(field.getName()));
                items.add(item);
            }
        }
        ComboEdit combo = getView().getControl(KEY_MAPPING_TYPE);
        // A form without the mappingtype control is skipped without error.
        if (combo != null) {
            combo.setComboItems(items);
        }
    }

    private Set<String> getFlexStrucIds() {
        Set<String> ids = new LinkedHashSet<>();
        String cached = getPageCache().get(CACHE_FLEX_STRUC_IDS);
        // Nothing cached gives an empty set, so no mapping fields are offered.
        if (StringUtils.isNotBlank(cached)) {
            for (String id : cached.split(",")) {
                ids.add(id);
            }
        }
        return ids;
    }
}
