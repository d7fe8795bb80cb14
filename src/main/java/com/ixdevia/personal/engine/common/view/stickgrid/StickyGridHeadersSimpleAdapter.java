package com.ixdevia.personal.engine.common.view.stickgrid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Adapter of a StickyGridHeadersGridView: besides its items it names each item's section (items
 * of one section sit next to each other and share a header id) and builds the section headers.
 */
public interface StickyGridHeadersSimpleAdapter extends ListAdapter {

    long getHeaderId(int position);

    /**
     * The header of the section that the item at position starts.
     */
    View getHeaderView(int position, View convertView, ViewGroup parent);
}
