package kd.fi.v2.fah.task;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import kd.fi.v2.fah.task.builder.SimpleProcessBillDataTaskBuilder;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;
import kd.fi.v2.fah.task.subtask.EventToXLASubTask;

/** The engine's task factory, as the build of events, journals and GL vouchers uses it. */
class FahDataProcessTaskFactoryTest {

    @Test
    void taskGroupTypeGivesTheBuilderOfItsInputParameter() {
        SimpleProcessBillDataTaskBuilder<?, ?> builder = FahDataProcessTaskFactory.getInstance().getTaskBuilder(FahTaskGrpTypeEnum.Event_To_XLA_TaskGrp);

        assertEquals(EventToXLASubTask.class, builder.getTaskClazz());
    }
}
