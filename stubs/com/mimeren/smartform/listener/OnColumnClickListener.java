// Stand-in for the smartform library's OnColumnClickListener.
package com.mimeren.smartform.listener;

import com.mimeren.smartform.data.column.ColumnInfo;

public interface OnColumnClickListener {
    void onClick(ColumnInfo columnInfo);
}
