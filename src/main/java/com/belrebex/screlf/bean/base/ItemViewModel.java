/*
 * Gives an item object a public reference to a view model of type VM.
 */
package com.belrebex.screlf.bean.base;

public class ItemViewModel<VM extends BaseViewModel> {
    public VM viewModel;

    public ItemViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }
}
