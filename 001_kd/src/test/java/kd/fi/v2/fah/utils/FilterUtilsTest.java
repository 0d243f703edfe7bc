/*
 * Parses three semicolon-separated conditions into SimpleQFilter objects and compares their SQL
 * dump. Inventory and likely only begin with the keywords in and like, so they become lowercased
 * equality tests, while in(a,b) becomes an in test.
 */
package kd.fi.v2.fah.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.sqlbuilder.filter.SimpleQFilter;

/** Filter conditions typed as text, a condition between semicolons. */
class FilterUtilsTest {

    @Test
    void valueStartingWithAKeywordIsAnEqualityTest() {
        List<SimpleQFilter> filters = FilterUtils.parseSimpleFilterCondition("Inventory;likely;in(a,b)",
                ObjectConverterFactory.CommonDataTypeEnums.String);

        assertEquals("null = inventory | null = likely | null in [a, b]",
                filters.stream().map(SimpleQFilter::dumpSqlString).collect(Collectors.joining(" | ")));
    }
}
