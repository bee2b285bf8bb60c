/*
 * Base binding for a history list screen. It holds the mapped previous and next arrows, the
 * container, the RecyclerView and two text views, plus bindable fragment and view model variables.
 * A subclass casts views from its mapped binding array and passes them to this constructor, which
 * stores them in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import history.HistoryFragment;
import history.HistoryViewModel;

public abstract class AbstractListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHistoryPrevious;
    @NonNull
    public final ImageView ivHistoryNext;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView tvHistoryEmpty;
    @NonNull
    public final TextView tvHistoryUser;

    protected AbstractListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivHistoryPrevious
            , ImageView ivHistoryNext
            , ConstraintLayout container
            , RecyclerView list
            , TextView tvHistoryEmpty
            , TextView tvHistoryUser
            , View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each view reference is assigned exactly once here, so subclasses can read these fields
        // but never replace them.
        this.ivHistoryPrevious = ivHistoryPrevious;
        this.ivHistoryNext = ivHistoryNext;
        this.container = container;
        this.list = list;
        this.tvHistoryEmpty = tvHistoryEmpty;
        this.tvHistoryUser = tvHistoryUser;
    }

    /**
     * mFragment and mViewModel are bindable variables for subclasses to set and read. Each may be
     * null until assigned.
     */
    @Bindable
    protected HistoryFragment mFragment;
    @Bindable
    protected HistoryViewModel mViewModel;
}
