/*
 * Keeps the save-test screen in step with its view model. setViewModel and the model's change
 * notices set bits and request a rebind. executeBindings then reads saveResults, enables exactly
 * one of the save and don't-save layouts, and on a full rebind attaches six fixed click listeners.
 * Each click lands in _internalCallbackOnClick, which rereads the current model and calls the
 * handler for its source id. The included arrow bar is invalidated, given the lifecycle owner and
 * executed together with this binding.
 */
package app.databinding;

import app.generated.callback.ClickListener;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fensaro.hearwho.ui.pages.postTest.saveTest.SaveTestViewModel;
import com.fensaro.hearwho.BR;

/**
 * Routes clicks from four layouts and the two included arrows through numbered ClickListener
 * callbacks to SaveTestViewModel. The dirty bits are 0x1 for viewModel, 0x2 for
 * viewModel.saveResults and 0x4 for a full rebind.
 */
public class SaveTestBindingImpl extends SaveTestBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x4, which
     * both masks in executeBindings contain.
     */
    private long mDirtyFlags = -1L;
    /**
     * Binding of the included arrow layout, resolved from bindings index 6 and private to this
     * class.
     */
    @Nullable
    private final app.databinding.ArrowsBottomBinding saveTestArrows;
    /**
     * Field numbers run two above the source ids set in the constructor: mCallback3 carries source
     * 1, and so on up to mCallback8 with source 6.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    static {
        // 15 sizes the bindings array. The include inside view 1, layoutSaveArrows, stores its
        // binding at index 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"fragment_arrows_bottom"},
            new int[] {6},
            new int[] {com.fensaro.hearwho.R.layout.fragment_arrows_bottom});
        // Maps id-only views to indices 7 to 14. Indices 0 to 5 are bound views found by their
        // tags, and 6 is the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fensaro.hearwho.R.id.iv_main_logo, 7);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.tv_header, 8);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.blue_circle, 9);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.divider, 10);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.appCompatImageView2, 11);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.appCompatImageView, 12);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.appCompatImageView4, 13);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.iv_btn, 14);
    }
    /**
     * Root layout from index 0; the constructor clears its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SaveTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 15-entry array cast below. Its
        // indices must agree with sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SaveTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives slot 0 to the view model.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.fensaro.hearwho.ui.views.BlueCircles) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to locate these bound views.
        this.layoutDontSave.setTag(null);
        this.layoutSave.setTag(null);
        this.layoutTestAgain.setTag(null);
        this.layoutTestSomeoneElse.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.saveTestArrows = (app.databinding.ArrowsBottomBinding) bindings[6];
        // Makes the arrow bar a child binding, so its rebind requests are scheduled through this
        // one.
        setContainedBinding(this.saveTestArrows);
        this.layoutSaveArrows.setTag(null);
        setRootTag(root);
        // Each ClickListener carries its source id back into _internalCallbackOnClick. The ids,
        // not the field names, decide which handler runs.
        mCallback7 = new ClickListener(this, 5);
        mCallback8 = new ClickListener(this, 6);
        mCallback5 = new ClickListener(this, 3);
        mCallback6 = new ClickListener(this, 4);
        mCallback3 = new ClickListener(this, 1);
        mCallback4 = new ClickListener(this, 2);
        // Runs after the callbacks are built, because the full rebind it schedules is what
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops pending partial bits, since 0x4 alone already forces every
                // binding.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the arrow bar too, so its bindings rerun in the executeBindingsOn call at
        // the end of executeBindings.
        saveTestArrows.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the arrow bar counts even when this binding has no bits set.
        if (saveTestArrows.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is recognized; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((SaveTestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SaveTestViewModel ViewModel) {
        // Moves the slot 0 observer to the new model, so its notices reach onChangeViewModel.
        // Passing null stops observing.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in the 0x7 mask, so a new model rereads saveResults and reapplies both
            // enabled states.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object; any other slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SaveTestViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SaveTestViewModel ViewModel, int fieldId) {
        // A fieldId of 0 means the whole model changed. 37 marks only saveResults, per the flag
        // mapping. Returning true asks for a rebind, and unknown ids cause none.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.saveResults) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids map as follows: 1 to onSaveResults, 2 to onDontSaveResults, 3 to onRedoTest,
        // 4 to onTestSomeoneElse, 5 to cancelSave and 6 to onNextClicked. An unknown id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SaveTestViewModel viewModel = mViewModel;



                // The model is read once into a local, so the null check and the call use the same
                // object. A click with no model set is ignored, and every case below works the
                // same way.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSaveResults();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SaveTestViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDontSaveResults();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SaveTestViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onRedoTest();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SaveTestViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onTestSomeoneElse();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SaveTestViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.cancelSave();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SaveTestViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNextClicked();
                }
                break;
            }
        }
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so values the arrow bar observes follow the same lifecycle.
        saveTestArrows.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step. A notice arriving mid-pass sets fresh
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SaveTestViewModel viewModel = mViewModel;
        boolean viewModelGetSaveResults2 = false;
        boolean notViewModelSaveResults = false;

        // 0x7 combines viewModel 0x1, saveResults 0x2 and full rebind 0x4. With a null model,
        // saveResults reads as false.
        if ((dirtyFlags & 0x7L) != 0) {



                // A saveResults notice alone leaves dirtyFlags at 0x2, which still matches 0x7, so
                // the getter runs again. Both enabled states below are then rewritten from that
                // single read.
                if (viewModel != null) {
                    // read viewModel.getSaveResults()
                    viewModelGetSaveResults2 = viewModel.getSaveResults();
                }
                // read !ViewModel.getSaveResults()
                notViewModelSaveResults = !viewModelGetSaveResults2;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The two layouts are always opposite. A true saveResults enables layoutDontSave and
            // disables layoutSave, while a null model enables only layoutSave.
            app.binding.adapter.BindingAdapters.setEnabled(this.layoutDontSave, viewModelGetSaveResults2);
            app.binding.adapter.BindingAdapters.setEnabled(this.layoutSave, notViewModelSaveResults);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // layoutDontSave fires source 2 (onDontSaveResults) and layoutSave fires source 1
            // (onSaveResults). The listeners never change, so they are attached only on a full
            // rebind.
            this.layoutDontSave.setOnClickListener(mCallback4);
            this.layoutSave.setOnClickListener(mCallback3);
            // layoutTestAgain fires source 3 (onRedoTest), and layoutTestSomeoneElse fires source
            // 4 (onTestSomeoneElse).
            this.layoutTestAgain.setOnClickListener(mCallback5);
            this.layoutTestSomeoneElse.setOnClickListener(mCallback6);
            // The arrow bar's back and next listeners fire sources 5 (cancelSave) and 6
            // (onNextClicked).
            this.saveTestArrows.setBackClickListener(mCallback7);
            this.saveTestArrows.setNextClickListener(mCallback8);
        }
        // Runs on every pass, so pending arrow-bar bindings, including the listeners handed over
        // above, are executed right after this binding's own.
        executeBindingsOn(saveTestArrows);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.saveResults
        flag 2 (0x4L): null
    flag mapping end*/
}
