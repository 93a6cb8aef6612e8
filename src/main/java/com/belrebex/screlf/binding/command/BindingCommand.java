package com.belrebex.screlf.binding.command;

/**
 * What a view adapter runs for a view event. A click runs execute(); events with a value (checked
 * state, text, item count) run execute(value). A BindingAction ignores the value.
 */
public class BindingCommand<T> {
    private final BindingConsumer<? super T> execute;

    public BindingCommand(BindingConsumer<? super T> execute) {
        this.execute = execute;
    }

    public void execute() {
        execute(null);
    }

    public void execute(T parameter) {
        if (execute != null) {
            execute.call(parameter);
        }
    }
}
