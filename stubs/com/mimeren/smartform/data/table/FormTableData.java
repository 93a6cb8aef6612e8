// Stand-in for the smartform library's FormTableData: lays visible Form cells out on a grid, as HTML tables do.
package com.mimeren.smartform.data.table;

import android.graphics.Rect;

import com.mimeren.smartform.core.SmartTable;
import com.mimeren.smartform.data.CellInfo;
import com.mimeren.smartform.data.form.Form;

public class FormTableData extends TableData<Form> {
    private FormTableData(int rowSize, int columnSize) {
        super(rowSize, columnSize);
    }

    /**
     * Each row holds its visible cells only; a cell takes the next column not covered by a span from above.
     */
    public static FormTableData create(SmartTable<?> table, String name, int spanSize, Form[][] forms) {
        FormTableData data = new FormTableData(forms.length, spanSize);
        boolean[][] used = new boolean[forms.length][spanSize];
        for (int r = 0; r < forms.length; r++) {
            int c = 0;
            for (Form form : forms[r]) {
                while (c < spanSize && used[r][c]) {
                    c++;
                }
                if (c >= spanSize) {
                    break;
                }
                int w = Math.max(1, Math.min(form.getSpanWidthSize(), spanSize - c));
                int h = Math.max(1, Math.min(form.getSpanHeightSize(), forms.length - r));
                for (int i = r; i < r + h; i++) {
                    for (int j = c; j < c + w; j++) {
                        used[i][j] = true;
                    }
                }
                CellInfo<Form> cell = new CellInfo<>();
                cell.set(form, c, r, new Rect(c, r, c + w, r + h));
                data.getCells().add(cell);
                c += w;
            }
        }
        return data;
    }
}
