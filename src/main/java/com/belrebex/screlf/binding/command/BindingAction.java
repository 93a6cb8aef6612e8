package com.belrebex.screlf.binding.command;

/**
 * A command body without a parameter. As a consumer it ignores the value it is given, so one
 * BindingCommand constructor takes both kinds and a bare Kotlin lambda resolves to one of them.
 */
public interface BindingAction extends BindingConsumer<Object> {
    void call();

    @Override
    default void call(Object ignored) {
        call();
    }
}
