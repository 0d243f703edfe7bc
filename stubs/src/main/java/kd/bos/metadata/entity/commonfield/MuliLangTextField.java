// Stand-in for the host platform's kd.bos.metadata.entity.commonfield.MuliLangTextField: a designer multi-language text field.
package kd.bos.metadata.entity.commonfield;

public class MuliLangTextField extends TextField {
}
