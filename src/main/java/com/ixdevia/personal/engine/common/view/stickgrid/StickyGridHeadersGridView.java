/*
 * Wraps a StickyGridHeadersSimpleAdapter in a SectionAdapter that turns items into grid cells.
 * Each section gets a header cell and fillers ending its row, then its items and fillers ending
 * their last row. Header cells measure to the full grid width and so cover their row's filler
 * columns. dispatchDraw paints the top section's header over the top of the grid. The click
 * wrapper turns cell positions back into item positions. Cells are rebuilt when the column count
 * or the wrapped data change.
 */
package com.ixdevia.personal.engine.common.view.stickgrid;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView with section headers: with a StickyGridHeadersSimpleAdapter, every section starts on a
 * new row under a full-width header, the header of the section at the top stays pinned there while
 * the section scrolls under it (pushed up by the next one), and item clicks report the adapter's own
 * positions.
 */
public class StickyGridHeadersGridView extends GridView {

    /**
     * Column count last passed to setNumColumns; 0, AUTO_FIT and other values below 1 count as one
     * column in columnCount().
     */
    private int columns;
    private int gridWidth;
    private SectionAdapter sectionAdapter;
    /**
     * The pinned header view, and the item position of the section it was made for. -1 forces a
     * fresh header, and build() sets -1 each time cells change.
     */
    private View pinned;
    private int pinnedSection = -1;

    public StickyGridHeadersGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Stored before super.onMeasure, so HeaderCell sees this pass's width when cells are
        // measured.
        gridWidth = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setNumColumns(int numColumns) {
        columns = numColumns;
        super.setNumColumns(numColumns);
        // Fillers per row depend on the column count, so the cells are rebuilt.
        if (sectionAdapter != null) {
            sectionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Only this adapter type gets sections. Any other adapter is shown as is, with no headers,
        // pinning or position mapping.
        if (adapter instanceof StickyGridHeadersSimpleAdapter) {
            sectionAdapter = new SectionAdapter((StickyGridHeadersSimpleAdapter) adapter);
            super.setAdapter(sectionAdapter);
        } else {
            sectionAdapter = null;
            super.setAdapter(adapter);
        }
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        if (listener == null) {
            super.setOnItemClickListener(null);
            return;
        }
        // sectionAdapter is read at tap time, so calling this before or after setAdapter works
        // alike. Example: with 3 columns and a first section of 4 items, cells 0–2 are header and
        // fillers and are dropped, cell 3 reports item 0 and cell 4 item 1.
        super.setOnItemClickListener((parent, view, position, id) -> {
            int itemPosition = sectionAdapter == null ? position : sectionAdapter.itemPosition(position);
            if (itemPosition >= 0) {
                listener.onItemClick(parent, view, itemPosition, id);
            }
        });
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int first = getFirstVisiblePosition();
        // Nothing is pinned without sections or visible cells, or while a header cell is first and
        // not above the top padding, since the real header shows there.
        if (sectionAdapter == null || getChildCount() == 0 || first >= sectionAdapter.getCount()
                || sectionAdapter.cells.get(first) == SectionAdapter.HEADER && getChildAt(0).getTop() >= getPaddingTop()) {
            return;
        }
        // A section is named by its first item's position, which is what getHeaderView receives.
        int section = sectionAdapter.sections.get(first);
        if (section != pinnedSection) {
            pinned = sectionAdapter.inner.getHeaderView(section, pinned, this);
            pinnedSection = section;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The pinned header is not a child of the grid, so it is measured and laid out by hand
        // before drawing.
        pinned.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        pinned.layout(0, 0, width, pinned.getMeasuredHeight());
        int top = getPaddingTop();
        // Finds the next visible header. If that header is closer than one header height, the
        // pinned one moves up with it. Example: padding 0, header height 50, next header top at 30
        // gives top -20.
        for (int i = 1; i < getChildCount() && first + i < sectionAdapter.getCount(); i++) {
            if (sectionAdapter.cells.get(first + i) == SectionAdapter.HEADER) {
                top = Math.min(top, getChildAt(i).getTop() - pinned.getMeasuredHeight());
                break;
            }
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), top);
        canvas.clipRect(0, 0, width, pinned.getMeasuredHeight());
        canvas.drawColor(background());
        pinned.draw(canvas);
        canvas.restore();
    }

    /**
     * The colour behind the grid, which the pinned header is drawn on.
     */
    private int background() {
        // Walks up from the grid through its parents and takes the first ColorDrawable background;
        // other background kinds are skipped, and white is used when none is found.
        for (ViewParent view = this; view instanceof View; view = view.getParent()) {
            if (((View) view).getBackground() instanceof ColorDrawable) {
                return ((ColorDrawable) ((View) view).getBackground()).getColor();
            }
        }
        return Color.WHITE;
    }

    private int columnCount() {
        return columns > 0 ? columns : 1;
    }

    /**
     * The grid's cells: a header cell and fillers that complete its row, then the section's items
     * and fillers that complete their last row.
     */
    private class SectionAdapter extends BaseAdapter {

        private static final int HEADER = -1;
        private static final int FILLER = -2;

        private final StickyGridHeadersSimpleAdapter inner;
        /**
         * For each cell: the item position, HEADER or FILLER.
         */
        private final List<Integer> cells = new ArrayList<>();
        /**
         * For each cell: the item position of the section it belongs to.
         */
        private final List<Integer> sections = new ArrayList<>();
        private View lastSeen;

        SectionAdapter(StickyGridHeadersSimpleAdapter inner) {
            this.inner = inner;
            // onChanged goes through the override below, so cells are rebuilt before the grid is
            // told.
            inner.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
            build();
        }

        @Override
        public void notifyDataSetChanged() {
            build();
            super.notifyDataSetChanged();
        }

        private void build() {
            // Section positions may now refer to other items, so the pinned header is dropped.
            pinnedSection = -1;
            cells.clear();
            sections.clear();
            int count = inner.getCount();
            int columnCount = columnCount();
            int position = 0;
            // A section is a run of adjacent items with the same header id. Example: 3 columns and
            // ids A,A,A,A,B give cells H,F,F,0,1,2,3,F,F,H,F,F,4,F,F.
            while (position < count) {
                int first = position;
                long headerId = inner.getHeaderId(first);
                add(HEADER, first);
                for (int i = 1; i < columnCount; i++) {
                    add(FILLER, first);
                }
                int inSection = 0;
                while (position < count && inner.getHeaderId(position) == headerId) {
                    add(position, first);
                    position++;
                    inSection++;
                }
                while (inSection % columnCount != 0) {
                    add(FILLER, first);
                    inSection++;
                }
            }
        }

        private void add(int cell, int section) {
            cells.add(cell);
            sections.add(section);
        }

        int itemPosition(int position) {
            // Positions past the last cell count as FILLER, which the click wrapper drops.
            return position < cells.size() ? cells.get(position) : FILLER;
        }

        @Override
        public int getCount() {
            return cells.size();
        }

        @Override
        public Object getItem(int position) {
            int item = cells.get(position);
            return item >= 0 ? inner.getItem(item) : null;
        }

        @Override
        public long getItemId(int position) {
            int item = cells.get(position);
            return item >= 0 ? inner.getItemId(item) : 0;
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Header and filler cells are disabled, so the grid performs no item click on them.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            int item = cells.get(position);
            return item >= 0 && inner.isEnabled(item);
        }

        @Override
        public int getViewTypeCount() {
            // Two extra types follow the wrapped adapter's: inner.getViewTypeCount() for headers
            // and one more for fillers. Recycled views therefore come back to the same kind of
            // cell.
            return inner.getViewTypeCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            int item = cells.get(position);
            if (item == HEADER) {
                return inner.getViewTypeCount();
            }
            if (item == FILLER) {
                return inner.getViewTypeCount() + 1;
            }
            return inner.getItemViewType(item);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int item = cells.get(position);
            if (item == FILLER) {
                FillerView filler = convertView instanceof FillerView ? (FillerView) convertView
                        : new FillerView(getContext());
                // The grid builds a row left to right, so lastSeen is the row's header or its last
                // item, whose height the filler copies.
                filler.reference = lastSeen;
                return filler;
            }
            View view;
            if (item == HEADER) {
                HeaderCell cell = convertView instanceof HeaderCell ? (HeaderCell) convertView
                        : new HeaderCell(getContext());
                // The header view already in the cell is offered for reuse. The cell's child is
                // swapped only when a different view comes back.
                View old = cell.getChildCount() > 0 ? cell.getChildAt(0) : null;
                View header = inner.getHeaderView(sections.get(position), old, cell);
                if (header != old) {
                    cell.removeAllViews();
                    cell.addView(header, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                view = cell;
            } else {
                // Item cells pass through to the wrapped adapter with the item position. The type
                // mapping above ensures convertView is one of its own views.
                view = inner.getView(item, convertView, parent);
            }
            lastSeen = view;
            return view;
        }
    }

    /**
     * Holds a section header and spans the grid's full width from the first column.
     */
    private class HeaderCell extends FrameLayout {

        HeaderCell(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Uses the grid's full content width instead of the column width offered, so the
            // header covers its row. Before the grid has been measured, it falls back to the
            // offered width.
            int width = gridWidth - StickyGridHeadersGridView.this.getPaddingLeft()
                    - StickyGridHeadersGridView.this.getPaddingRight();
            if (width <= 0) {
                width = MeasureSpec.getSize(widthMeasureSpec);
            }
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    /**
     * Empty cell that completes a row, as tall as the cell before it so the row keeps its height.
     */
    private static class FillerView extends View {

        View reference;

        FillerView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Takes the reference cell's measured height, or 0 without one, and the width the grid
            // offers.
            int height = reference == null ? 0 : reference.getMeasuredHeight();
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        }
    }
}
