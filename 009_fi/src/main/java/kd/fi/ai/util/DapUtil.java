/*
 * Walks entity metadata recursively to list base-data fields as combo items and to strip
 * multi-type fields from such lists, plus a digits-only text check. buildPropComboItems starts
 * searchBDField at the bill with no parent. searchBDField descends into entries, sub-entries and
 * referenced base data, and duplicate values are then removed. removeItemClassPropComboItem
 * collects ItemClassProp paths with its own entry walk and filters the items by them. The
 * recursion only reads metadata; the item list passed along is the only state the calls share.
 */
package kd.fi.ai.util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.FlexProp;
import kd.bos.entity.property.ItemClassProp;
import kd.bos.entity.property.ItemClassTypeProp;
import kd.bos.entity.property.SubEntryProp;
import kd.bos.form.field.ComboItem;

/**
 * Helpers of the voucher-template editors: combo items of the base-data fields of a bill, and
 * numeric checks of ids held as text.
 */
public final class DapUtil {

    private DapUtil() {
    }

    /** True for a non-empty text of digits only, with an optional leading minus ("-12", "007"). */
    public static boolean isNumeric(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        // A leading minus is skipped; a lone "-" leaves no digits to check and is rejected.
        int start = str.charAt(0) == '-' ? 1 : 0;
        if (start == str.length()) {
            return false;
        }
        // Character.isDigit accepts any Unicode decimal digit, not only 0-9, and the length is not
        // limited.
        for (int i = start; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Combo items of the fields of the bill that refer to one of the given base-data entities:
     * value = field path ("entry.field" for entry fields), caption = display path. With
     * addBlankItem a blank item comes first; searchSubEntity also looks into the fields of
     * referenced base data, searchSubEntry into sub-entries. A value occurring twice is kept once
     * (its last occurrence).
     */
    public static List<ComboItem> buildPropComboItems(Set<String> entityIds, MainEntityType mainEntityType,
                                                      boolean addBlankItem, boolean searchSubEntity, boolean searchSubEntry) {
        List<ComboItem> items = new ArrayList<>();
        if (addBlankItem) {
            ComboItem blankItem = new ComboItem();
            blankItem.setValue("");
            blankItem.setCaption(new LocaleString());
            items.add(blankItem);
        }
        // The walk starts at the bill with no parent name or key; the caller's searchSubEntity and
        // searchSubEntry pass through.
        searchBDField(entityIds, mainEntityType, items, null, null, searchSubEntity, searchSubEntry);
        Set<String> values = new HashSet<>(items.size());
        // Walking from the end keeps the last item of each value: values a, b, a end as b, a.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (!values.add(items.get(i).getValue())) {
                items.remove(i);
            }
        }
        return items;
    }

    /** Removes the items whose value names a multi-type base-data field (ItemClassProp) of the entity. */
    public static void removeItemClassPropComboItem(List<ComboItem> items, EntityType entityType) {
        // Null or empty items, or a null entity, leave the list unchanged.
        if (items == null || items.isEmpty() || entityType == null) {
            return;
        }
        Set<String> itemClassFields = new HashSet<>();
        // Paths are collected once, so the filter below costs one set lookup per item.
        collectItemClassFields(entityType, null, itemClassFields);
        items.removeIf(item -> itemClassFields.contains(item.getValue()));
    }

    private static void collectItemClassFields(EntityType entityType, String parentKey, Set<String> result) {
        for (IDataEntityProperty prop : entityType.getProperties()) {
            String key = parentKey == null ? prop.getName() : parentKey + "." + prop.getName();
            if (prop instanceof EntryProp) {
                collectItemClassFields((EntityType) ((EntryProp) prop).getItemType(), key, result);
            } else if (prop instanceof ItemClassProp) {
                result.add(key);
                // The bare name is added too, because searchBDField gives fields of top-level
                // entries a bare name instead of a dotted path.
                result.add(prop.getName());
            }
        }
    }

    private static void searchBDField(Set<String> entityIds, EntityType entityType, List<ComboItem> items, String parentName,
                                      String parentKey, boolean searchSubEntity, boolean searchSubEntry) {
        for (IDataEntityProperty prop : entityType.getProperties()) {
            if (prop instanceof EntryProp) {
                // A sub-entry is entered only when searchSubEntry is set; an ordinary entry only
                // while parentKey is null, that is, never below referenced base data.
                if (prop instanceof SubEntryProp ? !searchSubEntry : parentKey != null) {
                    continue;
                }
                EntityType subEntityType = (EntityType) ((EntryProp) prop).getItemType();
                // Captions use the entry's display name and fall back to the property name when
                // the entry has none.
                String subName = subEntityType.getDisplayName() == null ? prop.getName() : subEntityType.getDisplayName().toString();
                // Stays null under the top level, so fields of entries get bare values; below
                // referenced base data the key chains with dots.
                String subKey = parentKey == null ? null : parentKey + "." + prop.getName();
                // searchSubEntity is forced true inside entries, so base data referenced from
                // entry rows is always searched.
                searchBDField(entityIds, subEntityType, items, parentName == null ? subName : parentName + "." + subName,
                        subKey, true, searchSubEntry);
            } else if (prop instanceof BasedataProp && prop.getAlias() != null && !prop.getAlias().trim().isEmpty()) {
                // Only base-data fields with a non-blank alias get here; others are skipped,
                // referenced base data included.
                BasedataProp bdProp = (BasedataProp) prop;
                // Example: bill display name "Bill" and field "Customer" give "Bill.Customer";
                // inside an entry the entry path replaces the bill name.
                String caption = (parentName == null ? String.valueOf(entityType.getDisplayName()) : parentName) + "." + bdProp.getDisplayName();
                String value = parentKey == null ? bdProp.getName() : parentKey + "." + bdProp.getName();
                if (bdProp instanceof ItemClassProp) {
                    // A multi-type field matches through its companion type field rather than a
                    // base entity id of its own.
                    if (refersTo(entityIds, entityType, ((ItemClassProp) bdProp).getTypePropName())) {
                        items.add(newItem(value, caption));
                    }
                } else if (entityIds.contains(bdProp.getBaseEntityId())) {
                    items.add(newItem(value, caption));
                } else if (searchSubEntity && !(bdProp instanceof FlexProp) && bdProp.getBaseEntityId() != null) {
                    // Recurses into the referenced entity with this field's name as key and its
                    // caption as parent, both searches off, so descent stops after one level; flex
                    // fields are never descended.
                    searchBDField(entityIds, EntityMetadataCache.getDataEntityType(bdProp.getBaseEntityId()), items,
                            caption, bdProp.getName(), false, false);
                }
            }
        }
    }

    /** True when the type field of a multi-type base-data field allows one of the wanted entities. */
    private static boolean refersTo(Set<String> entityIds, EntityType entityType, String typePropName) {
        // Looks in the same entity for the ItemClassTypeProp named by the field and returns true
        // at the first allowed entity id found in the set.
        for (IDataEntityProperty prop : entityType.getProperties()) {
            if (prop instanceof ItemClassTypeProp && prop.getName().equals(typePropName)) {
                for (String typeId : ((ItemClassTypeProp) prop).getBaseEntityIds()) {
                    if (entityIds.contains(typeId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static ComboItem newItem(String value, String caption) {
        ComboItem item = new ComboItem();
        item.setValue(value);
        item.setCaption(new LocaleString(caption));
        return item;
    }
}
