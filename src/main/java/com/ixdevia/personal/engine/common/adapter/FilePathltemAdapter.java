/*
 * Binds the caller's list of FilePath items to rows of item_file_path, inflating a row view only
 * when none is recycled and setting the file name on every bind.
 */
package com.ixdevia.personal.engine.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.data.model.FilePath;

import java.util.List;

/**
 * Attachment rows of a news detail, one file name each.
 */
public class FilePathltemAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<FilePath> items;

    public FilePathltemAdapter(Context context, List<FilePath> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. The name is set on every call, so the row never shows
        // another item's file.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_file_path, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_file_name)).setText(items.get(position).getName());
        return convertView;
    }
}
