package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding.adapter.StringListener;

/**
 * Holds one row's label and clickable container. Callback, text and pressedDigits are bindable and
 * change only through the abstract setters, which mark the binding dirty.
 */
public abstract class RowBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView label;
    @NonNull
    public final ConstraintLayout container;
    @Bindable
    protected StringListener callback;
    @Bindable
    protected String text;
    @Bindable
    protected String pressedDigits;

    /**
     * Argument order must match the slot order the subclass reads from its mapped bindings array.
     */
    protected RowBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView label, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.container = container;
    }

    public abstract void setCallback(@Nullable StringListener callback);

    public abstract void setPressedDigits(@Nullable String pressedDigits);

    public abstract void setText(@Nullable String text);
}
