/*
 * Abstract binding that holds the two arrows and their container, plus four bindable values that a
 * concrete subclass fills through the abstract setters and applies to the views in its own bind
 * pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bottom arrows (fragment_arrows_bottom): a left and a right arrow, each hidden while
 * its flag is true and clicked through its listener.
 */
public abstract class ArrowsBottomBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivArrowBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivArrowNext;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @Bindable
    protected java.lang.Boolean hideBack;
    @Bindable
    protected java.lang.Boolean hideNext;
    @Bindable
    protected android.view.View.OnClickListener backClickListener;
    @Bindable
    protected android.view.View.OnClickListener nextClickListener;

    /**
     * Declared abstract, so only a subclass decides how each value reaches the views.
     */
    public abstract void setHideBack(@Nullable java.lang.Boolean HideBack);
    public abstract void setHideNext(@Nullable java.lang.Boolean HideNext);
    public abstract void setBackClickListener(@Nullable android.view.View.OnClickListener BackClickListener);
    public abstract void setNextClickListener(@Nullable android.view.View.OnClickListener NextClickListener);

    /** Keeps the two arrows and their container. */
    protected ArrowsBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivArrowBack
        , androidx.appcompat.widget.AppCompatImageView ivArrowNext
        , androidx.constraintlayout.widget.ConstraintLayout container
    ) {
        // _localFieldCount is the number of observable slots the subclass registers; the views are
        // stored as given, without null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrowBack = ivArrowBack;
        this.ivArrowNext = ivArrowNext;
        this.container = container;
    }
}
