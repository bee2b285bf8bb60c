/*
 * Binds one button to WarningViewModel.skipWarning. The constructor maps three views, creates a
 * ClickListener with id 1 and calls invalidateAll, whose constant flag makes the first
 * executeBindings attach that listener. setViewModel registers and stores the model. A click reads
 * whichever model is current at that moment, so a new model needs no new listener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.warning.WarningViewModel;

import app.generated.callback.ClickListener;

import com.fensaro.hearwho.R;
import com.fensaro.hearwho.BR;

public class ButtonFragmentBindingImpl extends ButtonFragmentBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only textView2 is found by id, at slot 2; the layout in slot 0 and the button in slot 1
        // are found through the layout's binding tags.
        sViewsWithIds.put(R.id.textView2, 2);
    }
    // views
    @NonNull
    private final android.widget.Button button;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ButtonFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ButtonFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // The button has no field in the base class, so this subclass keeps its own reference and
        // clears its tag along with the layout's.
        this.button = (android.widget.Button) bindings[1];
        this.button.setTag(null);
        this.layout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this,1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the constant bit that attaches the click listener; it replaces the
                // all-ones start value, so only that branch is marked.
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
                setViewModel((WarningViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable WarningViewModel ViewModel) {
        // Registering on slot 0 removes the listener from the previous model and observes the new
        // one, so its property changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests 0x1, so the pass this schedules leaves the button
            // untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((WarningViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(WarningViewModel ViewModel, int fieldId) {
        // fieldId 0 means every property changed; any other id returns false, so no rebind is
        // requested for it.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared under the lock, so a change that arrives during the pass
        // marks the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so the listener is set once; a later
        // setViewModel leaves 0x1, and 0x1 & 0x2 is 0, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.button.setOnClickListener(clickListener);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    */

    // listener methods
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        WarningViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not read because the only listener uses id 1. The local copy keeps the
        // null check and the call on the same model.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click while no model is set does nothing.
        if (viewModelJavaLangObjectNull) {



            viewModel.skipWarning();
        }
    }
}
