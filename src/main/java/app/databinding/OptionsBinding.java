/*
 * Declares the views and bindable variables for a two-arrow bar: a back and a next arrow image
 * inside a container, each with a click listener and a hide flag. Subclasses implement the four
 * abstract setters, which store a value and schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class OptionsBinding extends ViewDataBinding {
    @Bindable
    protected android.view.View.OnClickListener mNextClickListener;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivArrowBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivArrowNext;
    @Bindable
    protected android.view.View.OnClickListener mBackClickListener;
    /**
     * Boxed Boolean, so null is a possible value distinct from false.
     */
    @Bindable
    protected java.lang.Boolean mHideNext;
    @Bindable
    protected java.lang.Boolean mHideBack;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
        /**
         * Each setter takes null as well as a value.
         */
        public abstract void setHideBack(@Nullable java.lang.Boolean HideBack);
        public abstract void setHideNext(@Nullable java.lang.Boolean HideNext);
        public abstract void setBackClickListener(@Nullable android.view.View.OnClickListener BackClickListener);
        public abstract void setNextClickListener(@Nullable android.view.View.OnClickListener NextClickListener);

    /**
     * The constructor only stores the three views. The local field count is passed on to size the
     * base class's observed-object table.
     */
    protected OptionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivArrowBack
        , androidx.appcompat.widget.AppCompatImageView ivArrowNext
        , androidx.constraintlayout.widget.ConstraintLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrowBack = ivArrowBack;
        this.ivArrowNext = ivArrowNext;
        this.container = container;
    }

}
