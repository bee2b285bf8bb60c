/*
 * Binds the volume instruction page to a VolumeViewModel and an included arrows layout. The
 * constructor maps seven views, registers the arrows binding as a child, creates three
 * ClickListeners and calls invalidateAll. executeBindings wires the arrows, seek bar and no-sound
 * text on a full refresh, and copies the model's volume into the seek bar whenever the model or
 * its volume changes; seek bar moves flow back through seekBarandroidProgressAttrChanged to
 * setVolume. Clicks are dispatched by source id in _internalCallbackOnClick.
 */
package app.databinding;

import app.generated.callback.ClickListener;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.fensaro.hearwho.ui.pages.testInstructions.instructions03Volume.VolumeViewModel;
import com.fensaro.hearwho.BR;

/**
 * Volume page binding. It keeps the seek bar and the view model's volume in step both ways, and
 * sends the two arrow clicks and the no-sound text click to the view model.
 */
public class VolumeFragmentBinding extends VolumeBaseBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Root layout from slot 0, kept only to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mCallback4 carries source id 2 (next arrow, onContinueClicked), mCallback6 id 3 (no-sound
     * text, showNoSoundDialog) and mCallback5 id 1 (back arrow, onBackClicked).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // inverse binding: pushes the seek bar progress back into the view model
    private androidx.databinding.InverseBindingListener seekBarandroidProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The progress is read from the seek bar at change time and written only when a view
            // model is present; with none, the move is not recorded anywhere.
            int progress = seekBar.getProgress();
            boolean viewModelJavaLangObjectNull = false;
            VolumeViewModel viewModel = VolumeFragmentBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setVolume(progress);
            }
        }
    };
    /**
     * Bit 0x1 follows the arrows binding (slot 0), 0x2 a replaced view model, 0x4 its volume
     * property and 0x8 a full refresh.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The root view (slot 0) includes the arrows layout, whose binding is placed in slot 3.
        sIncludes.setIncludes(0, new String[]{"fragment_arrows_bottom"}, new int[]{3}, new int[]{com.fensaro.hearwho.R.layout.fragment_arrows_bottom});
        sViewsWithIds = new android.util.SparseIntArray();
        // Blue circles, divider and the volume text are found by resource id as slots 4 to 6;
        // slots 1 and 2 are the seek bar and the no-sound text.
        sViewsWithIds.put(com.fensaro.hearwho.R.id.blue_circle_volume_fragment, 4);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.view_divider, 5);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.tv_volume_fragment, 6);
    }

    public VolumeFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VolumeFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: 0 for the arrows binding and 1 for the view model,
        // matching the onFieldChange cases.
        super(bindingComponent, root, 2
                , (com.fensaro.hearwho.ui.views.BlueCircles) bindings[4]
                , (ArrowsBottomBinding) bindings[3]
                , (android.widget.SeekBar) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[5]
        );
        setContainedBinding(this.arrowsBottom);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekBar.setTag(null);
        this.noSoundText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new app.generated.callback.ClickListener(this, 2);
        mCallback6 = new app.generated.callback.ClickListener(this, 3);
        mCallback5 = new app.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The included arrows binding is reset as well, so its views are rebuilt on the same pass.
        arrowsBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (arrowsBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((VolumeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VolumeViewModel ViewModel) {
        // Registering at slot 1 routes the view model's property change events to
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeArrowsBinding((ArrowsBottomBinding) object, fieldId);
            case 1:
                return onChangeViewModel((VolumeViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeArrowsBinding(ArrowsBottomBinding ArrowsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(VolumeViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.volume) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The arrows binding shares this binding's lifecycle owner.
        arrowsBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelVolume2 = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that the volume read and the null check use the same view model.
        VolumeViewModel viewModel = this.viewModel;

        // 0xe covers a replaced view model, property 60, or a full refresh. With a null view
        // model, volume stays 0 and the seek bar is set to 0.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // read viewModel.volume
                viewModelVolume2 = viewModel.getVolume();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached only on a full refresh; back and next go to the arrows
            // binding's setters.
            this.arrowsBottom.setBackClickListener(mCallback5);
            this.arrowsBottom.setNextClickListener(mCallback4);
            // Only the progress-changed callback is given; the three other seek bar callbacks are
            // passed as null.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, null, null, null, seekBarandroidProgressAttrChanged);
            this.noSoundText.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // setProgress runs in the same pass as the read, so the seek bar shows the value read
            // for this pass.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, viewModelVolume2);
        }
        // The arrows binding is run on every pass, regardless of this binding's bits.
        executeBindingsOn(arrowsBottom);
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        boolean viewModelJavaLangObjectNull = false;
        // The view model is looked up per click; a null view model turns every click into a no-op.
        VolumeViewModel viewModel = this.viewModel;
        switch (sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBackClicked();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onContinueClicked();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showNoSoundDialog();
                }
                break;
            }
        }
    }
}
