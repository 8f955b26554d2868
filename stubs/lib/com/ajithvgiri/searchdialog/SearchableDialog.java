// Stand-in for search-dialog's SearchableDialog: a titled list with a filter box; a tap reports the item's place in the full list.
package com.ajithvgiri.searchdialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.List;

public class SearchableDialog extends Dialog {
    private OnSearchItemSelected onSearchItemSelected;

    public SearchableDialog(Activity activity, final List<SearchListItem> items, String title) {
        super(activity);
        setTitle(title);
        final ArrayAdapter<SearchListItem> adapter =
                new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items);
        EditText filter = new EditText(activity);
        filter.setHint("Search");
        filter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchListItem item = adapter.getItem(position);
                if (onSearchItemSelected != null) {
                    onSearchItemSelected.onClick(items.indexOf(item), item);
                }
            }
        });
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(filter);
        layout.addView(list);
        setContentView(layout);
    }

    public void setOnItemSelected(OnSearchItemSelected onSearchItemSelected) {
        this.onSearchItemSelected = onSearchItemSelected;
    }
}
