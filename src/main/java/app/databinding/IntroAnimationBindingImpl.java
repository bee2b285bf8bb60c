/*
 * Keeps the intro-animation screen in step with its view model. Setters and change notices set
 * bits in mDirtyFlags, and requestRebind schedules executeBindings, which clears the bits and
 * writes only the views whose bits were set. The arrow bar sits in observed slot 0 and the view
 * model in slot 1, so onFieldChange turns their notices into bits. Both arrow listeners are built
 * once in the constructor and attached on a full rebind, and each click rereads the current model.
 * The arrow bar's own bindings run at the end of every pass.
 */
package app.databinding;

import app.generated.callback.ClickListener;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fensaro.hearwho.BR;

/**
 * Shows the instruction text and three digits from IntroAnimationViewModel, and sends arrow clicks
 * to onPreviousClick (source 1) and onNextClick (source 2). The dirty bits are 0x1 arrowsBottom,
 * 0x2 viewModel, 0x4 instructionText, 0x8 firstDigit2, 0x10 secondDigit2, 0x20 thirdDigit2 and
 * 0x40 full rebind.
 */
public class IntroAnimationBindingImpl extends IntroAnimationBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x40, which
     * every mask in executeBindings contains, so the first pass writes all views.
     */
    private long mDirtyFlags = -1L;
    /**
     * Built once in the constructor with source ids 1 and 2; both route back into
     * _internalCallbackOnClick with that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    static {
        // 29 is the size of the bindings array. The include inside view 0, the container, has its
        // binding stored at index 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_arrows_bottom"},
            new int[] {5},
            new int[] {com.fensaro.hearwho.R.layout.fragment_arrows_bottom});
        // Maps layout ids to bindings indices 6 to 28 for views that have an id but no binding
        // expression. The bound views at indices 0 to 4 are found through their binding tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fensaro.hearwho.R.id.tv_description, 6);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.iv_wave, 7);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.answer_line, 8);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.iv_dial_pad, 9);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.lottie_1, 10);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.lottie_7, 11);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.lottie_6, 12);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.lottie_ok, 13);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.iv_dial_pad_1, 14);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.iv_dial_pad_7, 15);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.iv_dial_pad_6, 16);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.dial_1, 17);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.dial_6, 18);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.dial_ok, 19);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.dial_7, 20);
        sViewsWithIds.put(com.airbnb.lottie.R.id.spacer, 21);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.blue_circle, 22);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.btn_ok, 23);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.hand_1, 24);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.hand_6, 25);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.hand_7, 26);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.hand_ok, 27);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.floatingHand, 28);
    }

    public IntroAnimationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 29-entry array that the private
        // constructor casts into typed views. Those indices must agree with sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private IntroAnimationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: slot 0 for the arrow bar and slot 1 for the view model, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[8]
            , (app.databinding.ArrowsBottomBinding) bindings[5]
            , (com.fensaro.hearwho.ui.views.BlueCircles) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[19]
            , (com.fensaro.hearwho.ui.views.FloatingHand) bindings[28]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (android.view.View) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextSwitcher) bindings[1]
            );
        // Makes the arrow bar a child of this binding, so its rebind requests are scheduled
        // through this one.
        setContainedBinding(this.arrowsBottom);
        // Clears the tags that mapBindings used to locate these bound views.
        this.container.setTag(null);
        this.tvFirstDigit.setTag(null);
        this.tvSecondDigit.setTag(null);
        this.tvThirdDigit.setTag(null);
        this.tvDescriptionSwitcher.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Runs after both callbacks exist, because the full rebind it schedules is what hands them
        // to the arrow bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending partial bits, since 0x40 alone
                // already forces every view to be rewritten.
                mDirtyFlags = 0x40L;
        }
        // Also invalidates the included arrow bar; its bindings rerun in the executeBindingsOn
        // call at the end of executeBindings.
        arrowsBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the arrow bar counts as pending here even when this binding's own
        // bits are all clear.
        if (arrowsBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is recognized. Any other id returns false, so the caller learns this
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.fensaro.hearwho.ui.pages.testInstructions.instructions06IntroAnimation.IntroAnimationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fensaro.hearwho.ui.pages.testInstructions.instructions06IntroAnimation.IntroAnimationViewModel ViewModel) {
        // Moves the slot 1 observer from the old model to the new one, so later property notices
        // reach onChangeViewModel. Passing null just stops observing.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside every value mask in executeBindings, so a new model rereads all
            // four strings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true makes the base
        // class schedule a rebind; an unknown slot returns false and triggers none.
        switch (localFieldId) {
            case 0 :
                return onChangeArrowsBottom((app.databinding.ArrowsBottomBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.fensaro.hearwho.ui.pages.testInstructions.instructions06IntroAnimation.IntroAnimationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeArrowsBottom(app.databinding.ArrowsBottomBinding ArrowsBottom, int fieldId) {
        // fieldId 0 is a notice that the whole arrow binding changed. It sets 0x1 and requests a
        // rebind, and that pass reaches the arrow bar through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.fensaro.hearwho.ui.pages.testInstructions.instructions06IntroAnimation.IntroAnimationViewModel ViewModel, int fieldId) {
        // fieldId 0 means any property may have changed, so it marks 0x2 like a new model. A named
        // property marks only its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.text) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.firstDigit) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.secondDigit) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.thirdDigit) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Any other property id on the model leaves the views alone and requests no rebind.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the number given to ClickListener in the constructor. 1 is the listener
        // handed to the arrow bar as back, and 2 is the one handed over as next.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.fensaro.hearwho.ui.pages.testInstructions.instructions06IntroAnimation.IntroAnimationViewModel viewModel = mViewModel;



                // The model is read once into a local, so the null check and the call see the same
                // object even if setViewModel runs meanwhile. With no model the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPreviousClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.fensaro.hearwho.ui.pages.testInstructions.instructions06IntroAnimation.IntroAnimationViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNextClick();
                }
                break;
            }
        }
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so values the arrow bar observes follow the same lifecycle as this
        // binding.
        arrowsBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags in one locked step. A change that lands during the pass sets
        // fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelThirdDigit2 = null;
        com.fensaro.hearwho.ui.pages.testInstructions.instructions06IntroAnimation.IntroAnimationViewModel viewModel = mViewModel;
        java.lang.String viewModelSecondDigit2 = null;
        java.lang.String viewModelInstructionText = null;
        java.lang.String viewModelFirstDigit2 = null;

        // 0x7e is every bit except 0x1, so a change only in the arrow bar skips all view-model
        // reads.
        if ((dirtyFlags & 0x7eL) != 0) {


                // 0x62 combines full rebind 0x40, thirdDigit2 0x20 and viewModel 0x2. A null model
                // leaves tvThirdDigit set to null.
                if ((dirtyFlags & 0x62L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getThirdDigit()
                            viewModelThirdDigit2 = viewModel.getThirdDigit();
                        }
                }
                // 0x46 joins full rebind, new model and the instruction-text bit.
                if ((dirtyFlags & 0x46L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getInstructionText()
                            viewModelInstructionText = viewModel.getInstructionText();
                        }
                }
                // 0x52 joins full rebind, new model and the second-digit bit.
                if ((dirtyFlags & 0x52L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getSecondDigit()
                            viewModelSecondDigit2 = viewModel.getSecondDigit();
                        }
                }
                // 0x4a joins full rebind, new model and the first-digit bit. For example, a
                // firstDigit notice alone leaves dirtyFlags at 0x8. That passes 0x7e and 0x4a but
                // not 0x62, 0x46 or 0x52, so only getFirstDigit is called and only tvFirstDigit is
                // set.
                if ((dirtyFlags & 0x4aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getFirstDigit()
                            viewModelFirstDigit2 = viewModel.getFirstDigit();
                        }
                }
        }
        // The listeners never change after construction, so they are handed to the arrow bar only
        // on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {

            this.arrowsBottom.setBackClickListener(mCallback1);
            this.arrowsBottom.setNextClickListener(mCallback2);
        }
        // Each write block repeats the mask of its read, so a view is written only when its value
        // was just read. With a null model the read is skipped and null is written.
        if ((dirtyFlags & 0x4aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstDigit, viewModelFirstDigit2);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondDigit, viewModelSecondDigit2);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvThirdDigit, viewModelThirdDigit2);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            // TextSwitcher.setText puts the text into its next child view and switches to it,
            // rather than setting one TextView in place.
            this.tvDescriptionSwitcher.setText(viewModelInstructionText);
        }
        // Runs the arrow bar's pending bindings after this pass, so the listeners handed over
        // above are applied to it within the same pass.
        executeBindingsOn(arrowsBottom);
    }
    /* flag mapping
        flag 0 (0x1L): arrowsBottom
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.instructionText
        flag 3 (0x8L): viewModel.firstDigit2
        flag 4 (0x10L): viewModel.secondDigit2
        flag 5 (0x20L): viewModel.thirdDigit2
        flag 6 (0x40L): null
    flag mapping end*/
}
