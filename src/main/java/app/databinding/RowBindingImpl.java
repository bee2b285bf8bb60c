/*
 * Implements the row binding: each setter stores callback, text or pressedDigits, marks a dirty
 * bit and requests a rebind, and executeBindings then writes the label text, attaches the click
 * listener and refreshes the container's activated state through
 * BindingAdapters.setDigitActivated. Clicks read the fields at click time rather than bound state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapter.BindingAdapters;
import app.binding.adapter.StringListener;
import app.generated.callback.ClickListener;
import com.fensaro.hearwho.BR;

/**
 * Binds a row's text and pressedDigits to its views and forwards container clicks to the callback with
 * the current text. Dirty bits: 1 callback, 2 pressedDigits, 4 text, 8 full rebind.
 */
public class RowBindingImpl extends RowBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no includes and no id-only views, mapBindings finds just the two tagged views:
        // container at index 0 and label at index 1.
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final View.OnClickListener mCallback;
    /**
     * Starts fully dirty; the constructor's invalidateAll replaces this with exactly 8.
     */
    private long mDirtyFlags = -1L;

    public RowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange always returns
        // false and every update comes through the setters.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (ConstraintLayout) bindings[0]);
        this.label.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        this.mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is ignored because only one listener exists; the callback gets whatever text
        // was last set, which may be null, and with no callback the click does nothing.
        StringListener callback = this.callback;
        String text = this.text;
        boolean callbackJavaLangObjectNull = (callback != null);
        if (callbackJavaLangObjectNull) {
            callback.onValueChanged(text);
        }
    }

    @Override
    public void setCallback(@Nullable StringListener callback) {
        this.callback = callback;
        synchronized (this) {
            // executeBindings never tests bit 1: the click handler reads callback directly, so a
            // new callback takes effect without rebinding.
            this.mDirtyFlags |= 1;
        }
        // Notifies BR.onClick, the same id setVariable maps to this setter.
        this.notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public void setPressedDigits(@Nullable String pressedDigits) {
        this.pressedDigits = pressedDigits;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(BR.pressedDigits);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String pressedDigits = this.pressedDigits;
        String text = this.text;
        // 14 is pressedDigits, text or full rebind (2|4|8). 12 is text or full rebind (4|8).
        long dirtyFlagsAnd = (dirtyFlags & 14);
        if ((dirtyFlags & 12) != 0) {
            TextViewBindingAdapter.setText(this.label, text);
        }
        // Attached only on a full rebind; setters never set bit 8, so the listener is set once per
        // invalidateAll.
        if ((dirtyFlags & 8) != 0) {
            this.container.setOnClickListener(this.mCallback);
        }
        // For example, setPressedDigits("12") leaves dirtyFlags at 2: 2 & 12 is 0, so the label is
        // untouched, but 2 & 14 is 2, so the activated state is recomputed from the current text
        // and "12".
        if (dirtyFlagsAnd != 0) {
            BindingAdapters.setDigitActivated(this.container, text, pressedDigits);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, dropping other pending bits; bit 8 alone still covers
            // label text and activated state through masks 12 and 14.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.onClick == variableId) {
            setCallback((StringListener) variable);
        } else if (BR.pressedDigits == variableId) {
            setPressedDigits((String) variable);
        } else if (BR.text == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
