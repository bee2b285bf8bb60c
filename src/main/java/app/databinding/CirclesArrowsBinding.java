/*
 * Binding for the practice gate: it maps four views, passes them to the parent class, observes the
 * DinSetViewModel in local slot 0 and sets one click listener on the circles. The listener
 * forwards to _internalCallbackOnClick, which reads the current view model at click time, so
 * swapping the model needs no new listener. Dirty bit 0x1 tracks the view model and 0x2 the
 * one-time listener setup; only 0x2 leads to any view change.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.arrows.DinSetViewModel;
import app.generated.callback.ClickListener;

import com.fensaro.hearwho.R;
import com.fensaro.hearwho.ui.views.BlueCircles;
import com.fensaro.hearwho.BR;

/**
 * Binding of fragment_test_instructions_8_din_set (the practice gate): a click on the circles
 * calls onStartTestClicked.
 */
public class CirclesArrowsBinding extends CirclesLayoutBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The wave and spacer get slots 2 and 3; the circles take slot 1 from their layout tag and
        // the root slot 0, so 4 slots are mapped.
        sViewsWithIds.put(R.id.iv_wave, 2);
        sViewsWithIds.put(R.id.din_set_spacer, 3);
    }
    @NonNull
    private final BlueCircles circles;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CirclesArrowsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CirclesArrowsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model, registered in slot 0 by setViewModel.
        super(bindingComponent, root, 1
            , (BlueCircles) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            );
        // This class's own reference to the circles, used when the listener is set.
        this.circles = (BlueCircles) bindings[1];
        this.circles.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick; the sole handler there ignores
        // it.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the listener bit, so the first bind pass attaches the click listener.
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
            // A value that isn't a DinSetViewModel throws ClassCastException here.
            setViewModel((DinSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DinSetViewModel ViewModel) {
        // Moves the observation in slot 0 to the new model (null stops it), so the model's changes
        // arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // This bit makes a rebind happen, but executeBindings tests only 0x2, so a new model
            // changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 means the whole observed object changed; changes to single properties are
        // ignored.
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
            // Copied and cleared under the lock, so bits set while the views update wait for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.circles.setOnClickListener(mCallback1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Read once into a local; with no model set the click does nothing.
        DinSetViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onStartTestClicked();
        }
    }
}
