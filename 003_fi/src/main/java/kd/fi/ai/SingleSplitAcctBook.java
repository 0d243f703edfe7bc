/*
 * Adds no members to AcctBook beyond its own serial version id, so it differs from AcctBook only
 * by type.
 */
package kd.fi.ai;

/**
 * One account book that a single template is planned for (book, book type, accounting org and the
 * bill's business org with its field).
 */
public class SingleSplitAcctBook extends AcctBook {
    private static final long serialVersionUID = 1L;
}
