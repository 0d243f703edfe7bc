/*
 * List-valued converter from String keys to Long values that also carries the type id fixed at
 * construction.
 */
package kd.fi.v2.fah.converters.basedata;

/**
 * 辅助资料
 **/
public class AssistantIDConverter extends AbstractIDConverter<String, Long> {

    private Long assistantTypeId;

    public Long getAssistantTypeId() {
        return assistantTypeId;
    }

    public AssistantIDConverter(Long assistantTypeId) {
        this.assistantTypeId = assistantTypeId;
    }
}
