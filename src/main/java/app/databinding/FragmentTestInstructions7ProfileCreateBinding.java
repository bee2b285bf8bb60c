/*
 * Connects the profile creation layout to a ProfileCreateViewModel so that taps on two buttons
 * reach it. The constructor maps five slots, keeps the root and both buttons and creates listeners
 * with ids 1 and 2. The first executeBindings, driven by invalidateAll's full-refresh bit 0x2,
 * attaches them. Replacing or changing the view model raises only 0x1, which updates no view,
 * because _internalCallbackOnClick reads the model when a tap happens and does nothing while it is
 * null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.instructions.createprofile.ProfileCreateViewModel;
import app.generated.callback.ClickListener;

import com.fensaro.hearwho.R;
import com.fensaro.hearwho.BR;

/**
 * Binding of fragment_test_instructions_7_profile_create: the create button (id 1) calls
 * onCreateProfileClicked and the someone-else button (id 2) onSomeoneElseClicked.
 */
public class FragmentTestInstructions7ProfileCreateBinding extends ViewDataBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Header and text are found by id at slots 3 and 4 but are not kept as fields.
        sViewsWithIds.put(R.id.tv_header, 3);
        sViewsWithIds.put(R.id.tv_profile_create_text, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final android.widget.Button createButton;
    @NonNull
    public final android.widget.Button someoneElseButton;
    @Bindable
    protected ProfileCreateViewModel mViewModel;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Every bit is set until the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTestInstructions7ProfileCreateBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 create button, 2 someone-else button, 3 header, 4 text; the count
        // must exceed the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTestInstructions7ProfileCreateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, used for the view model at field 0.
        super(bindingComponent, root, 1);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.createButton = (android.widget.Button) bindings[1];
        this.someoneElseButton = (android.widget.Button) bindings[2];
        // The tags are cleared once mapBindings has found the views.
        this.root.setTag(null);
        this.createButton.setTag(null);
        this.someoneElseButton.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; a pending 0x1 is dropped, which costs nothing since
                // only 0x2 leads to work.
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
        // Only BR.viewModel is accepted; a value of another type fails the cast, and null clears
        // the model.
        if (BR.viewModel == variableId) {
            setViewModel((ProfileCreateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ProfileCreateViewModel ViewModel) {
        // Moves the change listener from the old model to the new one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 is observed, and fieldId 0 stands for all properties; anything else returns
        // false and requests no rebind.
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
            // Snapshot and clear in one locked step, so bits raised during the pass are kept.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full refresh; a later model swap needs no re-attach
        // because clicks look the model up themselves.
        if ((dirtyFlags & 0x2L) != 0) {
            this.createButton.setOnClickListener(mCallback1);
            this.someoneElseButton.setOnClickListener(mCallback2);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Read once, so the null check and the call use the same model.
        ProfileCreateViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        // Ids other than 1 and 2 are ignored.
        switch(sourceId) {
            case 1: {
                viewModel.onCreateProfileClicked();
                break;
            }
            case 2: {
                viewModel.onSomeoneElseClicked();
                break;
            }
        }
    }
}
