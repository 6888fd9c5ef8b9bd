/*
 * Registered in WorkProcessor.listeners to hear that work under an id has ended.
 */
package workimpl;

import workmodel.WorkInfoId;

public interface ExecutionListener {

    void onExecuted(WorkInfoId id, boolean reschedule);
}
