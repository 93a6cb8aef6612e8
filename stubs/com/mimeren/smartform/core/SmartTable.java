// Stand-in for the smartform library's SmartTable: a form grid view that draws Form cells, pans and pinch-zooms,
// maps taps, double taps and long-press range selections to cells, and hands grid edits to SmartFormData.
package com.mimeren.smartform.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.mimeren.smartform.data.CellInfo;
import com.mimeren.smartform.data.form.Form;
import com.mimeren.smartform.data.table.TableData;
import com.mimeren.smartform.listener.OnFormClickListener;

import java.util.ArrayList;
import java.util.List;

public class SmartTable<T> extends View {
    public interface OnTableZoomListener {
        void onTableZoom(float zoom);
    }

    private static final int SELECT_COLOR = 0x553D8BFF;
    private static final int FOCUS_COLOR = 0xFF3D8BFF;

    private final TableConfig config = new TableConfig();
    private final FormDataInterface formData = new SmartFormData();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private TableData<Form> tableData;
    private OnTableZoomListener zoomListener;
    private boolean zoomEnabled;
    private float zoom = 1f;
    private float offsetX;
    private float offsetY;
    private CellInfo<Form> focusCell;
    private Rect selectAnchor;
    private Rect selectRange;
    private boolean selecting;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                CellInfo<Form> cell = cellAt(e);
                if (cell != null && tableData.getOnItemClickListener() != null) {
                    focusCell = cell;
                    selectRange = null;
                    invalidate();
                    tableData.getOnItemClickListener().onClick(tableData.getColumns().get(cell.col),
                            tableData.format(cell.data), cell.data, cell.col, cell.row);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (tableData != null && tableData.getOnItemClickListener() != null) {
                    tableData.getOnItemClickListener().onDoubleClick();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                CellInfo<Form> cell = cellAt(e);
                if (cell != null) {
                    selecting = true;
                    focusCell = null;
                    selectAnchor = cell.rect;
                    selectRange = spanClosed(cell.rect);
                    invalidate();
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (!scaleDetector.isInProgress()) {
                    scrollTable(dx, dy);
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom = Math.max(0.5f, Math.min(3f, zoom * detector.getScaleFactor()));
                if (zoomListener != null) {
                    zoomListener.onTableZoom(zoom);
                }
                notifyDataChanged();
                return true;
            }
        });
        formData.setFormTableData(this, "", formData.getForm());
    }

    public TableConfig getConfig() {
        return config;
    }

    public void setZoom(boolean zoom) {
        zoomEnabled = zoom;
    }

    public void setOnTableZoomListener(OnTableZoomListener listener) {
        zoomListener = listener;
    }

    public void setOnFormClickListener(OnFormClickListener listener) {
        formData.setOnFormClickListener(listener);
    }

    @SuppressWarnings("unchecked")
    public void setTableData(TableData<?> data) {
        tableData = (TableData<Form>) data;
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        scrollTable(0, 0);
        requestLayout();
        invalidate();
    }

    public void clearSelect() {
        focusCell = null;
        selectRange = null;
        selecting = false;
        invalidate();
    }

    public void setFormTableData(Form[][] forms) {
        formData.setFormTableData(this, "", forms);
    }

    public Form[][] getForm() {
        return formData.getForm();
    }

    public int getRowSize() {
        return formData.getRowSize();
    }

    public int getFormsSpanSize() {
        return formData.getFormsSpanSize();
    }

    public void addRow() {
        formData.addRow(this);
    }

    public void addColumn() {
        formData.addColumn(this);
    }

    public void rowReduce() {
        formData.rowReduce(this);
    }

    public void columnReduce() {
        formData.columnReduce(this);
    }

    public void deleteRow() {
        formData.deleteRow(this);
    }

    public void deleteColumn() {
        formData.deleteColumn(this);
    }

    public void rowBottomAdd() {
        formData.rowBottomAdd(this);
    }

    public void rowTopAdd() {
        formData.rowTopAdd(this);
    }

    public void columnLeftAdd() {
        formData.columnLeftAdd(this);
    }

    public void columnRightAdd() {
        formData.columnRightAdd(this);
    }

    public void mergeCell() {
        formData.mergeCell(this);
    }

    public void splitCell() {
        formData.splitCell(this);
    }

    private float contentWidth() {
        return tableData.getColumnSize() * config.getCellWidth() + config.getContentGridStyle().getWidth();
    }

    private float contentHeight() {
        return tableData.getRowSize() * config.getCellHeight() + config.getContentGridStyle().getWidth();
    }

    private void scrollTable(float dx, float dy) {
        offsetX = Math.max(0, Math.min(offsetX + dx, contentWidth() * zoom - getWidth()));
        offsetY = Math.max(0, Math.min(offsetY + dy, contentHeight() * zoom - getHeight()));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) Math.ceil(contentWidth() * zoom), widthMeasureSpec),
                resolveSize((int) Math.ceil(contentHeight() * zoom), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (selecting && action == MotionEvent.ACTION_MOVE) {
            CellInfo<Form> cell = cellAt(event);
            if (cell != null) {
                Rect range = new Rect(selectAnchor);
                range.union(cell.rect);
                selectRange = spanClosed(range);
                invalidate();
            }
        } else if (selecting && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            selecting = false;
            List<CellInfo<Form>> selected = new ArrayList<>();
            for (CellInfo<Form> cell : tableData.getCells()) {
                if (Rect.intersects(selectRange, cell.rect)) {
                    selected.add(cell);
                }
            }
            if (tableData.getOnItemClickListener() != null) {
                tableData.getOnItemClickListener().onLongClick(selected);
            }
        }
        return true;
    }

    /** The cell under a touch point, or null outside the grid. */
    private CellInfo<Form> cellAt(MotionEvent e) {
        float half = config.getContentGridStyle().getWidth() / 2f;
        int col = (int) Math.floor(((e.getX() + offsetX) / zoom - half) / config.getCellWidth());
        int row = (int) Math.floor(((e.getY() + offsetY) / zoom - half) / config.getCellHeight());
        for (CellInfo<Form> cell : tableData.getCells()) {
            if (cell.rect.contains(col, row)) {
                return cell;
            }
        }
        return null;
    }

    /** Grows a grid range until every merged cell it touches lies wholly inside it. */
    private Rect spanClosed(Rect range) {
        Rect out = new Rect(range);
        boolean grown = true;
        while (grown) {
            grown = false;
            for (CellInfo<Form> cell : tableData.getCells()) {
                if (Rect.intersects(out, cell.rect) && !out.contains(cell.rect)) {
                    out.union(cell.rect);
                    grown = true;
                }
            }
        }
        return out;
    }

    private RectF pixelRect(Rect grid) {
        float half = config.getContentGridStyle().getWidth() / 2f;
        int w = config.getCellWidth();
        int h = config.getCellHeight();
        return new RectF(grid.left * w + half, grid.top * h + half, grid.right * w + half, grid.bottom * h + half);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(-offsetX, -offsetY);
        canvas.scale(zoom, zoom);
        int gridWidth = config.getContentGridStyle().getWidth();
        for (CellInfo<Form> cell : tableData.getCells()) {
            RectF r = pixelRect(cell.rect);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(cell.data.getBgColor());
            canvas.drawRect(r, paint);
            drawText(canvas, cell.data, tableData.format(cell.data), r);
            if (gridWidth > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(gridWidth);
                paint.setColor(config.getContentGridStyle().getColor());
                canvas.drawRect(r, paint);
            }
        }
        if (selectRange != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(SELECT_COLOR);
            canvas.drawRect(pixelRect(selectRange), paint);
        } else if (focusCell != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Math.max(2, gridWidth));
            paint.setColor(FOCUS_COLOR);
            canvas.drawRect(pixelRect(focusCell.rect), paint);
        }
        canvas.restore();
    }

    private void drawText(Canvas canvas, Form form, String text, RectF r) {
        int padding = 4;
        int width = (int) r.width() - 2 * padding;
        if (text.isEmpty() || width <= 0) {
            return;
        }
        textPaint.setTextSize(form.getFontSize());
        textPaint.setColor(form.getFontColor());
        textPaint.setFakeBoldText(form.getBold() == 1);
        textPaint.setTextSkewX(form.getItalic() == 1 ? -0.25f : 0f);
        textPaint.setUnderlineText(form.getUnderline() == 1);
        Layout.Alignment alignment = form.getAlignment() == null ? Layout.Alignment.ALIGN_NORMAL : form.getAlignment();
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, width)
                .setAlignment(alignment).build();
        float top;
        if (form.getvGravity() == 1) {
            top = r.top + padding;
        } else if (form.getvGravity() == 2) {
            top = r.bottom - padding - layout.getHeight();
        } else {
            top = r.centerY() - layout.getHeight() / 2f;
        }
        canvas.save();
        canvas.clipRect(r);
        canvas.translate(r.left + padding, top);
        layout.draw(canvas);
        canvas.restore();
    }
}
