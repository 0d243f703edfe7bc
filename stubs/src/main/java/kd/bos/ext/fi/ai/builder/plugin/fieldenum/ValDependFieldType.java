// Stand-in for the host platform's kd.bos.ext.fi.ai.builder.plugin.fieldenum.ValDependFieldType: how a template field's value is given.
package kd.bos.ext.fi.ai.builder.plugin.fieldenum;

public enum ValDependFieldType {
    Formula
}
