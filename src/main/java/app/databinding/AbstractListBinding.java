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

/**
 * Exposes the icons, container, list and texts of a list layout to subclasses.
 */
public abstract class AbstractListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconFirst;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    protected AbstractListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconFirst
            , ImageView iconSecond
            , ConstraintLayout container
            , RecyclerView list
            , TextView titleText
            , TextView subtitleText
            , View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.container = container;
        this.list = list;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * mListItem and mGroupItem are bindable variables for subclasses to set and read. Each may be
     * null until assigned.
     */
    @Bindable
    protected HistoryFragment mListItem;
    @Bindable
    protected HistoryViewModel mGroupItem;
}
