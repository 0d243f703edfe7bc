// Stand-in for the vendor library's kd.fi.bd.util.Module: a resource project name built from its parts.
package kd.fi.bd.util;

public final class Module {
    private Module() {}

    /** e.g. of("fi", "gl", "common") = "fi-gl-common". */
    public static String of(String... parts) { return String.join("-", parts); }
}
