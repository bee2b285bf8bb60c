/*
 * Connects the gender profile layout to a GenderViewModel: three buttons choose a gender and show
 * the current choice as activated, and an included arrows layout goes back or saves. On a full
 * refresh five listeners with ids 1 to 5 are attached, the buttons directly and the arrows through
 * the FragmentArrowsCenterBinding child. The activated states are recomputed from
 * getCurrentGenderItem whenever the model is replaced, its currentGenderItem property changes or a
 * full refresh runs. Invalidation, pending checks and the lifecycle owner are passed on to the
 * child, and executeBindingsOn runs its work in the same pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.di.holder.GenderViewModel;
import app.generated.callback.ClickListener;

import com.fensaro.hearwho.R;
import com.fensaro.hearwho.model.pojo.Gender;
import com.fensaro.hearwho.ui.views.BlueCircles;
import com.fensaro.hearwho.BR;

/**
 * Binding of fragment_profile_gender: the three buttons pick male (id 1), female (id 2) or
 * unspecified (id 3) and show the current pick (currentGenderItem, 3) as activated; the included
 * centre arrows go back (id 4, goBack) and save (id 5, saveGender).
 */
public class ProfileFragmentBinding extends ProfileLayoutBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all; the include sits inside the root (index 0) and its binding fills slot
        // 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[] {"fragment_arrows_center"},
                new int[] {4},
                new int[] {R.layout.fragment_arrows_center});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 8 are found by id; the three buttons, slots 1 to 3, are found by tag.
        sViewsWithIds.put(R.id.blue_circle_headset_fragment, 5);
        sViewsWithIds.put(R.id.tv_for_stay_current, 6);
        sViewsWithIds.put(R.id.tv_below_text, 7);
        sViewsWithIds.put(R.id.view, 8);
    }
    /**
     * Kept here rather than in the base class; it is reached only through this binding's methods.
     */
    @NonNull
    private final FragmentArrowsCenterBinding arrows;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Every bit is set until the constructor's invalidateAll replaces this with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ProfileFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 must exceed the highest slot index, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProfileFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, used for the view model at field 0; views go in the base
        // constructor's order, and slot 4 is left out because the child binding is kept here.
        super(bindingComponent, root, 1
            , (BlueCircles) bindings[5]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            );
        this.arrows = (FragmentArrowsCenterBinding) bindings[4];
        // Makes the arrows binding a child, so its rebinds are driven from this binding's passes.
        setContainedBinding(this.arrows);
        // The tags are cleared once mapBindings has found the views.
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.button3.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        mCallback5 = new ClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone is enough for the activated states as well, since the 0x7 test
                // includes that bit.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full refresh reapplies the arrows layout.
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
        // Work pending in the arrows binding counts as pending here.
        return arrows.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value that is not a GenderViewModel fails the cast; null clears the model and turns
        // off all three buttons.
        if (BR.viewModel == variableId) {
            setViewModel((GenderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable GenderViewModel ViewModel) {
        // Moves the change listener, so a currentGenderItem change on the old model no longer
        // reaches onFieldChange.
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
        // Passed on so the arrows layout observes with the same lifecycle.
        arrows.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the view model, is observed.
        if (localFieldId != 0) {
            return false;
        }
        // fieldId 0 stands for all properties and raises 0x1, which recomputes the activated
        // states as a model swap would.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.currentGenderItem) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear in one locked step, so bits raised during the pass are kept for
            // the next one.
            mDirtyFlags = 0;
        }
        GenderViewModel viewModel = mViewModel;
        Gender current = null;
        // 0x7 covers a model swap, a currentGenderItem change or a full refresh. For example, a
        // currentGenderItem notification leaves 0x2, and 0x2 & 0x7 is nonzero, so the states are
        // recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            // Without a model, current stays null and every button is turned off.
            if (viewModel != null) {
                // read viewModel.currentGenderItem
                current = viewModel.getCurrentGenderItem();
            }
            // Compared with ==, so a button is activated only when current is the very same object
            // as its constant.
            this.button1.setActivated(current == Gender.MALE);
            this.button2.setActivated(current == Gender.FEMALE);
            this.button3.setActivated(current == Gender.UNSPECIFIED);
        }
        // Listeners are attached only on a full refresh, since they read the model only when a tap
        // happens.
        if ((dirtyFlags & 0x4L) != 0) {
            this.button1.setOnClickListener(mCallback1);
            this.button2.setOnClickListener(mCallback2);
            this.button3.setOnClickListener(mCallback3);
            this.arrows.setBackClickListener(mCallback4);
            this.arrows.setNextClickListener(mCallback5);
        }
        // Runs the child's pending work now, after its listeners were handed over.
        executeBindingsOn(arrows);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.currentGenderItem
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Read once, so the check and each call use the same model.
        GenderViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                // Ids 1 to 3 differ only in which model getter supplies the value passed to
                // selectGender.
                viewModel.selectGender(viewModel.getMaleGender());
                break;
            }
            case 2: {
                viewModel.selectGender(viewModel.getFemaleGender());
                break;
            }
            case 3: {
                viewModel.selectGender(viewModel.getUnspecifiedGender());
                break;
            }
            case 4: {
                viewModel.goBack();
                break;
            }
            case 5: {
                viewModel.saveGender();
                break;
            }
        }
    }
}
