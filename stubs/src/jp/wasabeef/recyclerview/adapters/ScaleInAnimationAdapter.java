// Stand-in for recyclerview-animators' old-package ScaleInAnimationAdapter: the served 1.1.0 class under the name
// the code imports.
package jp.wasabeef.recyclerview.adapters;

import android.support.v7.widget.RecyclerView;

public class ScaleInAnimationAdapter extends jp.wasabeef.recyclerview.animators.adapters.ScaleInAnimationAdapter {
    public ScaleInAnimationAdapter(RecyclerView.Adapter adapter) {
        super(adapter);
    }
}
