/*
 * A one-method contract: buildTaskInstance turns one input parameter into one task, and the two
 * type parameters fix both types.
 */
package kd.fi.v2.fah.task.builder;

/**
 * 任务构建器: builds the task that processes one kind of task input parameter.
 *
 * @param <TASK>        the task built
 * @param <INPUT_PARAM> the input parameter the task is built from
 */
public interface IDataProcessTaskBuilder<TASK, INPUT_PARAM> {

    TASK buildTaskInstance(INPUT_PARAM buildParam);
}
