// Stand-in for the host platform's kd.bos.ext.fi.ai.builder.plugin.fieldenum.VchTplFieldSort: where a voucher template field sits.
package kd.bos.ext.fi.ai.builder.plugin.fieldenum;

public enum VchTplFieldSort {
    Head, Entry
}
