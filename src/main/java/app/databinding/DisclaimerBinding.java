/*
 * Binding for the disclaimer page: mapBindings finds the root, the two bound buttons and two texts
 * with ids, and the constructor gives each button a ClickListener with its own source id. Both
 * listeners are set once in the first bind pass and call back into _internalCallbackOnClick, which
 * picks the presenter method by source id and reads the current presenter at click time.
 * setViewModel observes the presenter in local slot 0 and marks bit 0x1, but no view depends on
 * it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.disclaimer.model.DisclaimerPresenter;
import app.generated.callback.ClickListener;

import com.fensaro.hearwho.R;
import com.fensaro.hearwho.BR;

/**
 * Binding of fragment_disclaimer: the accept button (id 1) calls onAcceptClicked and the deny
 * button (id 2) onDenyClicked on the presenter.
 */
public class DisclaimerBinding extends ViewDataBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two texts take slots 3 and 4 after the root (0) and the tagged buttons (1 and 2),
        // giving the 5 slots used below.
        sViewsWithIds.put(R.id.tv_disclaimer_header, 3);
        sViewsWithIds.put(R.id.tv_disclaimer, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final android.widget.Button acceptButton;
    @NonNull
    public final android.widget.Button denyButton;
    @Bindable
    protected DisclaimerPresenter mViewModel;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DisclaimerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DisclaimerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the presenter, registered in slot 0.
        super(bindingComponent, root, 1);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.acceptButton = (android.widget.Button) bindings[1];
        this.denyButton = (android.widget.Button) bindings[2];
        // The layout tags are cleared once the views are in their fields; setRootTag then ties the
        // root to this binding.
        this.root.setTag(null);
        this.acceptButton.setTag(null);
        this.denyButton.setTag(null);
        setRootTag(root);
        // The source ids 1 and 2 must match the switch cases in _internalCallbackOnClick, or a
        // click reaches no method.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Just the listener bit, so the first bind pass attaches both listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Any other type for the view model id throws ClassCastException.
            setViewModel((DisclaimerPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DisclaimerPresenter ViewModel) {
        // Watches the new presenter in slot 0 and drops the old one; null stops watching.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 schedules a rebind, but no view reads the presenter, so the pass changes
            // nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (field id 0) marks the binding dirty.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so bits set meanwhile survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll; a later presenter change doesn't reset the listeners,
        // which read the presenter when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.acceptButton.setOnClickListener(mCallback1);
            this.denyButton.setOnClickListener(mCallback2);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // A click before a presenter is set is ignored.
        DisclaimerPresenter viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        // Example: a tap on the deny button arrives with source id 2 and calls onDenyClicked; an
        // unknown id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                viewModel.onAcceptClicked();
                break;
            }
            case 2: {
                viewModel.onDenyClicked();
                break;
            }
        }
    }
}
