/*
 * Top-level query whose FROM content is an insertion-ordered map from lowercased alias to
 * sub-block. Its select, orderBy and having route by segment prefix. The matching sub-block
 * selects the column first, optionally grouping on it. Only if that returns true is the column, or
 * its alias, registered at root level. An unknown prefix returns false and changes nothing.
 * build_queryContent renders each sub-block in brackets, followed by its map key, comma-separated.
 */
package kd.fi.v2.fah.sqlbuilder.dynsql.segnemt;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import kd.fi.v2.fah.annotation.NotNull;

public class FahDynSQLRootQuery extends AbstractDynSQLBlockSegment<Map<String, AbstractDynSQLBlockSegment<?>>> {
    public FahDynSQLRootQuery() {
        // Initial capacity 4; LinkedHashMap keeps the FROM order equal to the order segments were
        // added.
        super(new LinkedHashMap<>(4));
    }

    public FahDynSQLRootQuery(@NotNull String queryTale, @NotNull String outputAlias) {
        this();
        // Lowercased because _accessSubSegment lowercases its lookup key. addQuerySegment lowercases
        // its keys the same way.
        outputAlias = outputAlias.toLowerCase(Locale.ROOT);
        this.queryContent.put(outputAlias, new FahDynSQLTableSegment(queryTale, outputAlias));
    }

    public AbstractDynSQLBlockSegment addQuerySegment(@NotNull String alias, @NotNull AbstractDynSQLBlockSegment<?> segment) {
        // Keys are lowercased, so "T1" and "t1" share one entry and a later call replaces the
        // earlier segment.
        this.queryContent.put(alias.toLowerCase(Locale.ROOT), segment);
        return segment;
    }

    public AbstractDynSQLBlockSegment addQuerySegment(@NotNull String alias, @NotNull String tableName) {
        // The segment keeps the alias as given while the map key is lowercased; with alias "T1"
        // the segment renders its own alias as T1 but the FROM label printed from the key is t1.
        AbstractDynSQLBlockSegment result = new FahDynSQLTableSegment(tableName, alias);
        this.queryContent.put(alias.toLowerCase(Locale.ROOT), result);
        return result;
    }

    /**
     * Looks up by lowercased prefix and applies the function to the block found, else returns
     * defaultValue.
     */
    protected <T> T _accessSubSegment(String segmentPrefix, T defaultValue, Function<AbstractDynSQLBlockSegment<?>, T> consumer) {
        final String key = segmentPrefix.toLowerCase(Locale.ROOT);
        AbstractDynSQLBlockSegment<?> block = this.queryContent.get(key);
        if (block != null) {
            return consumer.apply(block);
        } else {
            return defaultValue;
        }
    }

    @Override
    public boolean select(String segmentPrefix, @NotNull String column, String selectOutputAlias, boolean addGrpBy) {
        return this.select(segmentPrefix, column, selectOutputAlias, addGrpBy, Boolean.FALSE);
    }

    public boolean select(String segmentPrefix, @NotNull String column, String alias, boolean addSubSegmentGrpBy, boolean addRootGrpBy) {
        // The && short-circuits, so the root only records the output name after the sub-block
        // accepts the column. Example: select("t1","fid","id",false,true) makes t1 select fid as
        // id, then the root selects "id" with group by.
        return _accessSubSegment(segmentPrefix, Boolean.FALSE, block -> block.select(segmentPrefix, column, alias, addSubSegmentGrpBy) && super.select(segmentPrefix, alias == null ? column : alias, addRootGrpBy));
    }

    @Override
    protected boolean whereExpress(String expression, Object... params) {
        return super.whereExpress(expression, params);
    }

    @Override
    public boolean orderBy(String segmentPrefix, String column, boolean desc) {
        return this.addOrderBy(segmentPrefix, column, null, desc, Boolean.FALSE);
    }

    public boolean addOrderBy(String segmentPrefix, String column, String alias, boolean desc, boolean addGrpBy) {
        // The sub-block must select the column first so the root can order by its output name
        // (alias when given, else the column).
        return _accessSubSegment(segmentPrefix, Boolean.FALSE, block -> block.select(segmentPrefix, column, alias, addGrpBy) && super.orderBy(segmentPrefix, alias == null ? column : alias, desc));
    }

    @Override
    public boolean having(String segmentPrefix, String column) {
        return this.having(segmentPrefix, column, null, Boolean.FALSE);
    }

    public boolean having(String segmentPrefix, String column, String alias, boolean addSubSegmentGrpBy) {
        // Same routing as ordering: the sub-block selects the column, then the root adds the
        // output name to its having list.
        return _accessSubSegment(segmentPrefix, Boolean.FALSE, block -> block.select(segmentPrefix, column, alias, addSubSegmentGrpBy) && super.having(segmentPrefix, alias == null ? column : alias));
    }

    @Override
    protected String build_queryContent(int level) {
        StringBuilder buf = new StringBuilder();
        if (this.queryContent != null && !this.queryContent.isEmpty()) {
            boolean first = true;
            for (Map.Entry<String, AbstractDynSQLBlockSegment<?>> en : this.queryContent.entrySet()) {
                if (!first) {
                    buf.append(", ");
                } else {
                    first = false;
                }
                // Each entry renders as "(\n<sub SQL>\n) key", with sub-segments one level deeper.
                buf.append("(\n").append(en.getValue().getSqlSegment(level + 1)).append("\n) ").append(en.getKey());
            }
        }
        return buf.toString();
    }
}
