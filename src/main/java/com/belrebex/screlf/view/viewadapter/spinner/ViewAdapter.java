/*
 * Fills a Spinner with the keys of key-value items and maps each selected position back to its
 * item for a command.
 */
package com.belrebex.screlf.view.viewadapter.spinner;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.belrebex.player.entity.spinner.IKeyAndValue;
import com.belrebex.screlf.binding.command.BindingCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * Binding adapters for Spinner.
 */
public class ViewAdapter {
    /**
     * Shows the items by key; the item picked (the first one as soon as the list is shown) goes to the command.
     */
    public static void onItemSelectedCommand(Spinner spinner, final List<IKeyAndValue> itemDatas, final BindingCommand<IKeyAndValue> bindingCommand) {
        // Keys are added in list order, so a spinner position is also an index into itemDatas; a
        // null list gives an empty spinner.
        List<String> keys = new ArrayList<>();
        if (itemDatas != null) {
            for (IKeyAndValue item : itemDatas) {
                keys.add(item.getKey());
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner.getContext(), android.R.layout.simple_spinner_item, keys);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The size check stops a position beyond the item list from reaching get; with a
                // null command, selections show on screen but go nowhere.
                if (bindingCommand != null && position < itemDatas.size()) {
                    bindingCommand.execute(itemDatas.get(position));
                }
            }

            // A cleared selection sends nothing, so the command keeps the last item it got.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
