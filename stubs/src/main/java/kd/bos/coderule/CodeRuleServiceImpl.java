// Stand-in for the host platform's code rule service: numbers = the rule's prefix parts + a sequence per prefix, recycled numbers reused first.
// The sequences live in an embedded H2 database, in memory or, with the setting kd.db.dir, a file beside the routes' databases.
package kd.bos.coderule;

import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kd.bos.coderule.api.CodeRuleEntryInfo;
import kd.bos.coderule.api.CodeRuleInfo;
import kd.bos.coderule.api.ICodeRuleService;
import kd.bos.dataentity.entity.DynamicObject;

/**
 * The rule of entity E is the system property kd.coderule.E (default "{seq:6}"): text parts, "{date:yyyyMMdd}"
 * (today) or "{date:yyyyMMdd:field}", "{field:name}" and one "{seq:N}" (N digits).
 */
public class CodeRuleServiceImpl implements ICodeRuleService {
    private static final Pattern PART = Pattern.compile("\\{(date|field|seq):([^}:]*)(?::([^}]*))?}");

    private final Map<String, CodeRuleInfo> rules = new ConcurrentHashMap<>();
    private java.sql.Connection sequences;
    private final Map<String, TreeSet<String>> recycled = new HashMap<>();

    private CodeRuleInfo rule(String entityId) {
        return rules.computeIfAbsent(entityId, e -> {
            String pattern = System.getProperty("kd.coderule." + e, "{seq:6}");
            List<CodeRuleEntryInfo> parts = new ArrayList<>();
            Matcher m = PART.matcher(pattern);
            int last = 0;
            while (m.find()) {
                if (m.start() > last) {
                    parts.add(new CodeRuleEntryInfo(CodeRuleEntryInfo.TYPE_CONSTANT, pattern.substring(last, m.start()), null));
                }
                switch (m.group(1)) {
                    case "date":
                        parts.add(new CodeRuleEntryInfo(CodeRuleEntryInfo.TYPE_DATE, m.group(3), m.group(2)));
                        break;
                    case "field":
                        parts.add(new CodeRuleEntryInfo(CodeRuleEntryInfo.TYPE_BILL_FIELD, m.group(2), null));
                        break;
                    default:
                        parts.add(new CodeRuleEntryInfo(CodeRuleEntryInfo.TYPE_SEQUENCE, null, m.group(2)));
                }
                last = m.end();
            }
            if (last < pattern.length()) {
                parts.add(new CodeRuleEntryInfo(CodeRuleEntryInfo.TYPE_CONSTANT, pattern.substring(last), null));
            }
            return new CodeRuleInfo(e, e, null, Collections.unmodifiableList(parts));
        });
    }

    private static Object field(DynamicObject obj, String name) {
        if (obj == null || name == null || name.isEmpty()) {
            return null;
        }
        try {
            Object v = obj.get(name);
            if (v instanceof DynamicObject) {
                DynamicObject d = (DynamicObject) v;
                Object number = d.containsProperty("number") ? d.get("number") : null;
                return number != null ? number : d.getPkValue();
            }
            return v;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The number's text before the sequence, after it, and the sequence length. */
    private static String[] frame(CodeRuleInfo rule, DynamicObject obj) {
        StringBuilder before = new StringBuilder();
        StringBuilder after = new StringBuilder();
        StringBuilder cur = before;
        String len = "0";
        for (CodeRuleEntryInfo p : rule.getRuleEntry()) {
            switch (p.getAttributeType()) {
                case CodeRuleEntryInfo.TYPE_CONSTANT:
                    cur.append(p.getValueAtribute());
                    break;
                case CodeRuleEntryInfo.TYPE_DATE:
                    Object d = field(obj, p.getValueAtribute());
                    cur.append(new SimpleDateFormat(p.getFormat()).format(d instanceof Date ? (Date) d : new Date()));
                    break;
                case CodeRuleEntryInfo.TYPE_BILL_FIELD:
                    Object v = field(obj, p.getValueAtribute());
                    cur.append(v == null ? "" : v);
                    break;
                default:
                    len = p.getFormat();
                    cur = after;
            }
        }
        return new String[]{before.toString(), after.toString(), len};
    }

    private static String orgOf(DynamicObject obj) {
        Object org = null;
        try {
            Object v = obj == null || !obj.containsProperty("org") ? null : obj.get("org");
            org = v instanceof DynamicObject ? ((DynamicObject) v).getPkValue() : v;
        } catch (RuntimeException e) {
            // no org on this object
        }
        return String.valueOf(org);
    }

    private synchronized String next(CodeRuleInfo rule, DynamicObject obj, String orgId) {
        String[] f = frame(rule, obj);
        String key = rule.getId() + "|" + orgId + "|" + f[0] + "|" + f[1];
        TreeSet<String> free = recycled.get(key);
        if (free != null && !free.isEmpty()) {
            return free.pollFirst();
        }
        long seq = nextSequence(key);
        int width = Integer.parseInt(f[2].isEmpty() ? "0" : f[2]);
        return f[0] + (width > 0 ? String.format("%0" + width + "d", seq) : "") + f[1];
    }

    private long nextSequence(String key) {
        try {
            if (sequences == null || sequences.isClosed()) {
                sequences = java.sql.DriverManager.getConnection("jdbc:h2:" + kd.bos.db.H2Store.location("coderule_sequence") + ";DB_CLOSE_DELAY=-1", "sa", "");
                try (java.sql.Statement st = sequences.createStatement()) {
                    st.execute("CREATE TABLE IF NOT EXISTS kd_coderule (fkey VARCHAR PRIMARY KEY, fseq BIGINT)");
                }
            }
            try (java.sql.PreparedStatement st = sequences.prepareStatement(
                    "MERGE INTO kd_coderule (fkey, fseq) KEY (fkey) VALUES (?, COALESCE((SELECT fseq FROM kd_coderule WHERE fkey = ?), 0) + 1)")) {
                st.setString(1, key);
                st.setString(2, key);
                st.executeUpdate();
            }
            try (java.sql.PreparedStatement st = sequences.prepareStatement("SELECT fseq FROM kd_coderule WHERE fkey = ?")) {
                st.setString(1, key);
                try (java.sql.ResultSet rs = st.executeQuery()) {
                    rs.next();
                    return rs.getLong(1);
                }
            }
        } catch (java.sql.SQLException ex) {
            throw new IllegalStateException("code rule sequence failed: " + ex.getMessage(), ex);
        }
    }

    /**
     * Every entity gets a rule here, built from its system property or the default, and dataInfo
     * and orgId are ignored. The platform's service instead picks the configured rule that fits
     * the entity, the data and the organisation, and gives null when none applies.
     */
    @Override
    public CodeRuleInfo getCodeRule(String entityId, DynamicObject dataInfo, String orgId) { return rule(entityId); }

    @Override
    public String getNumber(CodeRuleInfo codeRule, DynamicObject dataInfo) {
        return codeRule == null ? null : next(codeRule, dataInfo, orgOf(dataInfo));
    }

    @Override
    public String[] getBatchNumber(String entityId, DynamicObject dataInfo, String orgId, int count) {
        String[] numbers = new String[count];
        for (int i = 0; i < count; i++) {
            numbers[i] = next(rule(entityId), dataInfo, orgId);
        }
        return numbers;
    }

    @Override
    public List<String> getNumbers(String entityId, List<DynamicObject> dataInfos) {
        List<String> numbers = new ArrayList<>(dataInfos.size());
        for (DynamicObject d : dataInfos) {
            numbers.add(next(rule(entityId), d, orgOf(d)));
        }
        return numbers;
    }

    @Override
    public synchronized boolean recycleNumber(String entityId, DynamicObject dataInfo, String orgId, String number) {
        String[] f = frame(rule(entityId), dataInfo);
        if (number == null || !number.startsWith(f[0]) || !number.endsWith(f[1])) {
            return false;
        }
        String key = entityId + "|" + orgId + "|" + f[0] + "|" + f[1];
        return recycled.computeIfAbsent(key, k -> new TreeSet<>()).add(number);
    }

    @Override
    public boolean[] recycleBatchNumber(String entityId, DynamicObject[] dataInfos, String orgId, String[] numbers) {
        boolean[] done = new boolean[numbers.length];
        for (int i = 0; i < numbers.length; i++) {
            done[i] = recycleNumber(entityId, dataInfos[Math.min(i, dataInfos.length - 1)], orgId, numbers[i]);
        }
        return done;
    }

    @Override
    public boolean autoRecycleNumber(String entityId) { return true; }
}
