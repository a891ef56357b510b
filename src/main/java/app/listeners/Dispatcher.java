/*
 * Builds three tasks from a CallbackState, registers them with a TaskRegistry and listens to each
 * of them. The constructor copies enabled and config, calls create on initial, retry and
 * finalTask, registers the results in that order and adds itself as a listener to each. A dispatch
 * call is forwarded to the listeners kept here, while onUpdate ignores its lists.
 */
package app.listeners;

import java.util.ArrayList;
import java.util.List;

import api.ApiResponse;
import events.AlertMessage;
import events.Task;
import registry.TaskRegistry;
import state.CallbackState;
import state.KeepProButtonLambdas;

public final class Dispatcher implements ClientConfigurator, AlertMessage {
    /**
     * addListener appends without checking for duplicates, so a listener added twice is dispatched
     * twice.
     */
    public final ArrayList<AlertMessage> listeners = new ArrayList<>();

    public final boolean enabled;
    public final KeepProButtonLambdas config;

    public final Task initialTask;
    public final Task retryTask;
    public final Task finalTask;

    public Dispatcher(TaskRegistry cliCfg, CallbackState callbackState) {
        this.enabled = callbackState.enabled;
        this.config = (KeepProButtonLambdas) callbackState.config;
        this.initialTask = callbackState.initial.create();
        this.retryTask = ((ApiResponse) callbackState.retry).create();
        this.finalTask = ((ApiResponse) callbackState.finalTask).create();

        cliCfg.register(initialTask);
        cliCfg.register(retryTask);
        cliCfg.register(finalTask);

        initialTask.addListener(this);
        retryTask.addListener(this);
        finalTask.addListener(this);
    }

    @Override
    public void onUpdate(List previous, List current) {
    }

    @Override
    public void dispatch() {
        // The size is re-read on every pass, so listeners added during dispatch are also called in
        // the same loop.
        for (int index = 0; index < this.listeners.size(); ++index) {
            ((AlertMessage) this.listeners.get(index)).dispatch();
        }
    }

    public final void addListener(AlertMessage listener) {
        this.listeners.add(listener);
    }
}
