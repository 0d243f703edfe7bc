/*
 * Builds two runtime entry columns, a multi-language text column without a template and a
 * multi-base-data column without a row type, registers each on a fresh EntryType named
 * entryentity, and reads the property back by the column's key to check its type and, for the
 * base-data column, its row type.
 */
package kd.fi.v2.fah.element;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

import kd.bos.entity.EntryType;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.MulBasedataProp;
import kd.bos.entity.property.MuliLangTextProp;

/** The columns of an entry built at runtime register their properties on the entry, so its rows can hold their values. */
class FieldElementTest {

    @Test
    void multiLanguageTextColumnWithoutTemplateIsRegisteredUnderItsName() {
        EntryType entry = new EntryType("entryentity");
        new MuliLangTextElement("remark", "Remark", "entryentity").registerEntryProp(entry);
        // The cast throws ClassCastException if the registered property has another type, so this
        // checks the type as well as its presence.
        assertNotNull((MuliLangTextProp) entry.getProperty("remark"));
    }

    @Test
    void multiBaseDataColumnWithoutRowTypeIsRegisteredWithItsBaseData() {
        EntryType entry = new EntryType("entryentity");
        new MulbasedataElement("eorg", "Org", "bos_org", "entryentity").registerEntryProp(entry);
        MulBasedataProp column = (MulBasedataProp) entry.getProperty("eorg");
        // The base-data column's row type holds fbasedataid, which points at bos_org, and
        // fbasedataid_id.
        assertEquals("bos_org", ((BasedataProp) column.getItemType().getProperty("fbasedataid")).getBaseEntityId());
        assertNotNull(column.getItemType().getProperty("fbasedataid_id"));
    }
}
