/*
 * Checks that a script goes through FahScriptHelper into an expression tree and comes out as the
 * expected SQL text, using the database helper package and a dummy filter converter.
 */
package kd.fi.v2.fah.scripts.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import kd.fi.v2.fah.drivers.common.DatabaseDDLHelperFactory;
import kd.fi.v2.fah.sqlbuilder.qfilters.DummyFilterSegmentConvertor;

/** A script expression is compiled (the FahScript grammar) into an expression tree and turned into SQL. */
class FahScriptHelperTest {

    /**
     * Every test builds its SQL through this one path: parse the script, then render the tree.
     */
    private static ConvertSQLResult toSql(String script) {
        return DatabaseDDLHelperFactory.getDatabaseHelperPackage(0L)
                .buildExprSQLString(FahScriptHelper.getExpressionNode(script), new DummyFilterSegmentConvertor());
    }

    @Test
    void scriptBecomesSql() {
        assertEquals("case when amount > 0 then amount * 2 + 1 else 0 end", toSql("if(amount > 0, amount * 2 + 1, 0)").getSql());
        assertEquals("(a + b) * 3", toSql("(a + b) * 3").getSql());
        assertEquals("floc_debitamt * 2", toSql("{floc_debitamt}*2").getSql());
    }

    @Test
    void constantBeforeFieldKeepsDirection() {
        // A comparison written with the constant first is turned around so that the field comes
        // first and the operator is mirrored.
        assertEquals("amount > 5", toSql("5 < amount").getSql());
    }

    @Test
    void elseIfClauseGivesItsOwnWhenThen() {
        // Each elseif adds its own when/then branch, and a line break comes before it.
        assertEquals("case when amount > 0 then 'D' \nwhen amount < 0 then 'C' else 'N' end",
                toSql("if (amount > 0) { 'D' } elseif (amount < 0) { 'C' } else { 'N' }").getSql());
    }

    @Test
    void dateTimeLiteralKeepsItsValue() {
        // A bare date-time literal is emitted as a {ts'...'} escape with its value unchanged.
        assertEquals("a > {ts'2024-01-31 12:30:00'}", toSql("a > 2024-01-31 12:30:00").getSql());
    }

    @Test
    void blankScriptGivesNoTree() {
        // Whitespace-only script gives no tree rather than an error.
        assertNull(FahScriptHelper.getExpressionNode("  "));
    }
}
