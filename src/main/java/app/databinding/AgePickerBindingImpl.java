/*
 * Keeps an AgeViewModel's current value and a NumberPicker in step, and sends the back and next
 * clicks of an included arrows layout to the model's cancel and continue handlers. setViewModel
 * registers the model as observed field 0, so its property changes reach onFieldChange, which sets
 * dirty bits: 1 for a new or wholly changed model, 2 for currentValue and 4 for a full rebind.
 * requestRebind later runs executeBindings, which takes and clears those bits under the lock and
 * updates only the views they cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.NumberPickerBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.fensaro.hearwho.R;
import com.fensaro.hearwho.ui.pages.profile.age.AgeViewModel;
import com.fensaro.hearwho.ui.views.BlueCircles;
import app.generated.callback.ClickListener;
import com.fensaro.hearwho.BR;

public class AgePickerBindingImpl extends AgePickerBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven indexed views: the root at 0 includes the arrows layout at index 2, indices 3 to 6
        // are found only by id, and the picker at 1 is found by its binding tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"fragment_arrows_center"},
                new int[]{2},
                new int[]{R.layout.fragment_arrows_center});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_profile_detail, 3);
        sViewsWithIds.put(R.id.tv_header2, 4);
        sViewsWithIds.put(com.airbnb.lottie.R.id.spacer, 5);
        sViewsWithIds.put(R.id.blue_circle_headset_fragment, 6);
    }

    private final FragmentArrowsCenterBinding includedBinding;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * This is the reverse half of the two-way binding. A user's pick goes to setCurrentValue while
     * the view reads getCurrentValue. With no view model, the pick is not stored.
     */
    private InverseBindingListener mInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int agePickerValue = agePicker.getValue();
            AgeViewModel viewModel = AgePickerBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel != null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setCurrentValue(agePickerValue);
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll then overwrites it with exactly
     * 4.
     */
    private long mDirtyFlags = -1L;

    public AgePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AgePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (BlueCircles) bindings[6], (NumberPicker) bindings[1], (ConstraintLayout) bindings[0], (View) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);
        this.includedBinding = (FragmentArrowsCenterBinding) bindings[2];
        setContainedBinding(this.includedBinding);
        this.agePicker.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelChanged((AgeViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onModelChanged(AgeViewModel object, int fieldId) {
        // Field id 0 is data binding's id for a change to every property, so it is treated like a
        // new model.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.currentValue) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // The model is read at click time, so a model set after binding is used without
                // rebinding; with no model the click is ignored.
                AgeViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCancelClicked();
                }
                break;
            }
            case 2: {
                AgeViewModel viewModel1 = this.viewModel;
                boolean viewModelJavaLangObjectNull1 = (viewModel1 != null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel1.onContinueClicked();
                }
                break;
            }
        }
    }

    public void setViewModel(@Nullable AgeViewModel viewModel) {
        // Moves slot 0's observation to the new model, so only the newest model's changes reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int currentValue2 = 0;
        AgeViewModel viewModel = this.viewModel;
        // Mask 7 covers all three bits, so any change, including a full rebind, rereads the value;
        // with no model the picker is set to 0.
        long dirtyFlagsAnd = dirtyFlags & 7;
        if (dirtyFlagsAnd != 0) {
            if (viewModel != null) {
                currentValue2 = viewModel.getCurrentValue();
            }
        }
        // Listeners are attached only on a full rebind, so setViewModel (bit 1) or a currentValue
        // change (bit 2) never reattaches them.
        if ((dirtyFlags & 4) != 0) {
            this.includedBinding.setBackClickListener(this.mCallback1);
            this.includedBinding.setNextClickListener(this.mCallback2);
            NumberPickerBindingAdapter.setListeners(this.agePicker, null, this.mInverseListener);
        }
        // For example, a currentValue notification leaves dirtyFlags at 2: 2 & 7 is nonzero, so
        // the picker gets the new value, while 2 & 4 is 0 and the listeners stay as they are.
        if (dirtyFlagsAnd != 0) {
            NumberPickerBindingAdapter.setValue(this.agePicker, currentValue2);
        }
        // Runs the included arrows binding's own pending work after its listeners were handed over
        // above.
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in the included binding also counts, so a caller can't skip a rebind
            // the arrows still need.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping other pending bits; bit 4 alone still rereads
            // everything because mask 7 includes it.
            mDirtyFlags = 4;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes under the same lifecycle owner.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than BR.viewModel, telling the caller the variable was
        // not applied.
        if (BR.viewModel == variableId) {
            setViewModel((AgeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
