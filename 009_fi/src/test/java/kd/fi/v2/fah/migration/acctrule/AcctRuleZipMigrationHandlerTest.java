/*
 * Two JUnit tests of accounting-rule migration. The first parses an event rule, then an accounting
 * rule with one value set, writes a rule row with the same number through DB, and expects
 * processing to return Fatal. The second passes dynamicFieldCheck a constant value whose account
 * table and extension field are missing from empty lookup maps. It expects the value to be removed
 * and exactly one error to be recorded.
 */
package kd.fi.v2.fah.migration.acctrule;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.ExtractTypeEnum;
import kd.fi.v2.fah.dto.AcctRuleCheckError;
import kd.fi.v2.fah.log.LogLevelEnum;
import kd.fi.v2.fah.migration.evtrule.EvtRuleZipMigrationHandler;
import kd.fi.v2.fah.models.event.acctrule.AcctRuleCfg;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSet;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.models.event.eventrule.EventRuleModelCfg;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

/** In one JVM (a host that stays up) an event rule's zip entry is read, then an accounting rule's: its value sets
 * stay typed, and a rule whose number exists is refused. */
class AcctRuleZipMigrationHandlerTest {

    /**
     * Serializes through the same helper the handlers read with, as UTF-8 bytes.
     */
    static InputStream json(Object model) {
        return new ByteArrayInputStream(FahSerializeHelper.toJsonString(model).getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void accountingRuleReadAfterEventRule() {
        EventRuleModelCfg evtRule = new EventRuleModelCfg();
        evtRule.setNumber("GR26");
        new EvtRuleZipMigrationHandler().parseFromMigrateFile(null, null, json(evtRule));

        AcctRuleCfg cfg = new AcctRuleCfg();
        cfg.setNumber("AR26");
        // The storage holds the single value set attached to the rule.
        BaseMutableArrayMapStorage<Long, DynamicExtractFieldValueSetData> sets = new BaseMutableArrayMapStorage<>(0, DynamicExtractFieldValueSetData.class, false);
        DynamicExtractFieldValueSetData set = new DynamicExtractFieldValueSetData();
        set.setBranchId(2605L);
        set.setFieldValueSetList(new ArrayList<>());
        sets.add(set);
        cfg.setDynamicExtractFieldCfgs(sets);
        AcctRuleZipMigrationHandler handler = new AcctRuleZipMigrationHandler();
        AcctRuleCfg read = handler.parseFromMigrateFile(null, null, json(cfg));
        // The row is written after parsing and before processing, so the check finds the number
        // "AR26" already present; the merge is keyed on fid, so a rerun does not add a second row.
        DB.execute(FAHCommonConstant.AI, "merge into t_fah_evt_acctrule (fid, fnumber) key (fid) values (?, ?)", 2601L, "AR26");
        // The key of the returned pair is the log level.
        assertEquals(LogLevelEnum.Fatal, handler.processMigrationData(read, null).getKey());
    }

    @Test
    void valueWithMissingAccountTableAndExtensionFieldIsDroppedOnce() {
        DynamicExtractFieldValueSet value = new DynamicExtractFieldValueSet();
        value.setGetValueType(ExtractTypeEnum.CONSTANT_VALUE);
        value.setComAssistGrpId(7301L); // an account table the target lacks
        value.setExtendFieldNumber("noext"); // an extension field the target lacks
        DynamicExtractFieldValueSetData set = new DynamicExtractFieldValueSetData();
        set.setFieldValueSetList(new ArrayList<>(List.of(value)));
        List<AcctRuleCheckError> errors = new ArrayList<>();
        // The two empty maps provide no account tables or extension fields, so both lookups for
        // the value miss.
        AcctRuleMigrationCheckHelper.dynamicFieldCheck(set, new HashMap<>(), new HashMap<>(), new AcctRuleCfg(), "ap", "lt", "amount", errors);
        // Two missing references still yield a single error, which is the "once" the test name
        // checks.
        assertEquals(List.of(), set.getFieldValueSetList());
        assertEquals(1, errors.size());
    }
}
