/*
 * Wraps any adapter set on the list in a BaseAdapter that puts each item view inside a
 * SwipeMenuView row, followed by one ImageView per SwipeMenuItem the creator adds. New rows come
 * from row(). Recycled rows keep their buttons, get their content rebound in place, and are
 * scrolled back to 0,0 so an open menu never shows on another item. Each row's tag holds its
 * current position, which the button click reads.
 */
package com.zenvevel.projectmanager.activitys.setting.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zenvevel.projectmanager.myView.SwipeMenuView;

/**
 * A ListView whose rows reveal the menu built by the SwipeMenuCreator when swiped left. A tap on a
 * menu button reports the row's position and the button's index; the row closes unless the
 * listener returns true.
 */
public class SwipeMenuListView extends ListView {

    /**
     * Read only when a new row is built, so setting it later affects only rows created afterwards;
     * when null, rows get no buttons.
     */
    private SwipeMenuCreator menuCreator;
    /**
     * Read at click time, so it can be set or replaced at any point; when null, every tap closes
     * the row.
     */
    private OnMenuItemClickListener onMenuItemClickListener;

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    /**
     * The wrapped adapter must not be null, because the observer registration dereferences it. The
     * wrapper keeps BaseAdapter's single view type, so every convertView handed back is a row
     * built here, which the cast below relies on.
     */
    @Override
    public void setAdapter(final ListAdapter adapter) {
        super.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public Object getItem(int position) {
                return adapter.getItem(position);
            }

            @Override
            public long getItemId(int position) {
                return adapter.getItemId(position);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    return row(adapter.getView(position, null, parent), position);
                }
                SwipeMenuView row = (SwipeMenuView) convertView;
                // The return value is ignored, so the wrapped adapter must rebind into the view it
                // is given. Child 0 is the content because row() adds it before any button.
                adapter.getView(position, row.getChildAt(0), parent);
                row.setTag(position);
                row.scrollTo(0, 0);
                return row;
            }
        });
        // Only onChanged is forwarded, and it goes to the wrapper obtained through getAdapter(),
        // so the list redraws when the wrapped data changes.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                ((BaseAdapter) getAdapter()).notifyDataSetChanged();
            }
        });
    }

    /**
     * Each new row gets a fresh SwipeMenu filled by the creator, so rows never share menu objects;
     * buttons follow the content in the creator's order.
     */
    private SwipeMenuView row(View content, int position) {
        final SwipeMenuView row = new SwipeMenuView(getContext());
        row.setTag(position);
        row.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        final SwipeMenu menu = new SwipeMenu();
        if (menuCreator != null) {
            menuCreator.create(menu);
        }
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItems().get(i);
            ImageView button = new ImageView(getContext());
            button.setBackgroundResource(item.getBackground());
            button.setImageResource(item.getIcon());
            button.setScaleType(ImageView.ScaleType.CENTER);
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position comes from the tag at click time, not from a captured value,
                    // because the row may since show another item. Example: a row now tagged 3 and
                    // button index 1 calls the listener with (3, menu, 1); a return of false
                    // scrolls the row shut.
                    if (onMenuItemClickListener == null
                            || !onMenuItemClickListener.onMenuItemClick((Integer) row.getTag(), menu, index)) {
                        row.scrollTo(0, 0);
                    }
                }
            });
            // Width is the item's pixel width, which is 0 if never set; the height fills the row.
            row.addView(button, new ViewGroup.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return row;
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }
}
