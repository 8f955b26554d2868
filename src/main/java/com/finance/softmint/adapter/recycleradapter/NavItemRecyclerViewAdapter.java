/*
 * Binds menu labels to one-line rows and switches between two panels on taps. Tapping a row copies
 * its label into the title view and shows subnavMenu while hiding navmenu. The image view passed
 * in switches back. Both directions go through showSubMenu, which sets the two panels in one step,
 * so after any tap exactly one of them is visible.
 */
package com.finance.softmint.adapter.recycleradapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Side-menu rows. A tap swaps the menu (navmenu) for the item's sub-menu panel (subnav_menu)
 * titled with the item; its back arrow swaps them back. No item has sub-entries, so submenulist
 * stays empty.
 */
public class NavItemRecyclerViewAdapter extends RecyclerView.Adapter<NavItemRecyclerViewAdapter.ViewHolder> {
    private final FragmentActivity activity;
    private final List<String> menuItems;
    private final RelativeLayout navmenu;
    private final RelativeLayout subnavMenu;
    private final TextView title;

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(android.R.id.text1);
        }
    }

    /**
     * submenulist is accepted but not kept. The back listener goes on imageView once, here, not
     * once per row.
     */
    public NavItemRecyclerViewAdapter(FragmentActivity activity, List<String> menuItems, RelativeLayout navmenu, RelativeLayout subnavMenu,
                                      RecyclerView submenulist, ImageView imageView, TextView textView) {
        this.activity = activity;
        this.menuItems = menuItems;
        this.navmenu = navmenu;
        this.subnavMenu = subnavMenu;
        this.title = textView;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSubMenu(false);
            }
        });
    }

    private void showSubMenu(boolean show) {
        // Both visibilities are always set together; true hides navmenu and shows subnavMenu,
        // false does the opposite.
        navmenu.setVisibility(show ? View.GONE : View.VISIBLE);
        subnavMenu.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // android.R.layout.simple_list_item_1 provides the text1 view that ViewHolder looks up.
        return new ViewHolder(LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.text.setText(menuItems.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind time, so the title
                // follows the row's current position after the list shifts.
                title.setText(menuItems.get(holder.getAdapterPosition()));
                showSubMenu(true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }
}
