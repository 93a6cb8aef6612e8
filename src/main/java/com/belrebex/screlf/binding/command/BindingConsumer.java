package com.belrebex.screlf.binding.command;

/**
 * A command body that takes the value the view hands over (checked state, text, item count...).
 */
public interface BindingConsumer<T> {
    void call(T t);
}
