// Stand-in for recyclerview-animators' old-package ScaleInAnimationAdapter: the served 1.1.0 class under the name
// the code imports. The list also hears the changes of the wrapped adapter, which the code makes on it, and
// gets the wrapped adapter's view types.
package jp.wasabeef.recyclerview.adapters;

import android.support.v7.widget.RecyclerView;

public class ScaleInAnimationAdapter extends jp.wasabeef.recyclerview.animators.adapters.ScaleInAnimationAdapter {

    private final RecyclerView.Adapter adapter;

    public ScaleInAnimationAdapter(RecyclerView.Adapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
        adapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        adapter.unregisterAdapterDataObserver(observer);
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }
}
