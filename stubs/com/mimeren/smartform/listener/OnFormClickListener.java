// Stand-in for the smartform library's OnFormClickListener: cell click, long-press selection and double click.
package com.mimeren.smartform.listener;

import com.mimeren.smartform.data.form.Form;

public interface OnFormClickListener {
    void onClick(Form form);

    void onLongClick();

    void onDoubleClick();
}
