/*
 * Connects the intro explanation layout to an IntroExplanationPresenter, with the back and next
 * arrows held in an included layout bound by ArrowsBottomBinding. On a full refresh the listeners
 * with ids 1 and 2 are handed to that inner binding, and executeBindingsOn then lets it apply them
 * in the same pass. Invalidation, pending checks and the lifecycle owner are all passed on to the
 * inner binding so both stay in step. Taps go through _internalCallbackOnClick, which reads the
 * presenter when the tap happens and ignores taps while it is null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.generated.callback.ClickListener;

import com.fensaro.hearwho.R;

import intro.explanation.IntroExplanationPresenter;
import com.fensaro.hearwho.BR;

/**
 * Binding of fragment_test_instructions_5_intro_explanation: the included bottom arrows go back
 * (id 1, onBackClicked) and forward (id 2, onNextClicked).
 */
public class FragmentTestInstructions5IntroExplanationBinding extends ViewDataBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots in all; the include sits inside the root (index 0) and its binding fills slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[] {"fragment_arrows_bottom"},
                new int[] {1},
                new int[] {R.layout.fragment_arrows_bottom});
        sViewsWithIds = new android.util.SparseIntArray();
        // Header and text are found by id at slots 2 and 3 but are not kept as fields.
        sViewsWithIds.put(R.id.tv_header, 2);
        sViewsWithIds.put(R.id.tv_intro_explanation_text, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final ArrowsBottomBinding arrows;
    @Bindable
    protected IntroExplanationPresenter mViewModel;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Every bit is set until the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTestInstructions5IntroExplanationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTestInstructions5IntroExplanationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, used for the presenter at field 0.
        super(bindingComponent, root, 1);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.arrows = (ArrowsBottomBinding) bindings[1];
        // Makes the arrows binding a child of this one, so its rebinds are driven from this
        // binding's passes.
        setContainedBinding(this.arrows);
        this.root.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The inner binding is invalidated too, so a full refresh also reapplies everything in the
        // arrows layout.
        arrows.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the arrows binding counts as pending here, even when this
        // binding's own flags are clear.
        return arrows.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value that is not an IntroExplanationPresenter fails the cast; null is accepted and
        // clears the presenter.
        if (BR.viewModel == variableId) {
            setViewModel((IntroExplanationPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable IntroExplanationPresenter ViewModel) {
        // Moves the change listener from the old presenter to the new one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the arrows layout observes with the same lifecycle as this one.
        arrows.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 stands for all properties; any other property returns false and causes no
        // rebind.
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
            // Snapshot and clear under the lock, so bits raised during the pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only on a full refresh; a presenter change raises 0x1 alone and binds
        // nothing here.
        if ((dirtyFlags & 0x2L) != 0) {
            this.arrows.setBackClickListener(mCallback1);
            this.arrows.setNextClickListener(mCallback2);
        }
        // Runs the arrows binding's pending work now, after its listeners were handed over,
        // instead of waiting for its own rebind.
        executeBindingsOn(arrows);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // A single read, so the check and the call see the same presenter.
        IntroExplanationPresenter viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                viewModel.onBackClicked();
                break;
            }
            case 2: {
                viewModel.onNextClicked();
                break;
            }
        }
    }
}
