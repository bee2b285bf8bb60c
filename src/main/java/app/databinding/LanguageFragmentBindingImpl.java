/*
 * Binds a language text field to LanguageViewModel in both directions and drives an included
 * arrows layout. Each pass writes the model's languageSelect into languageInput, and a text
 * watcher sends edits back through setLanguageSelect. The two ClickListeners are handed to the
 * included binding as its back and next listeners. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are passed on to the included binding, and each pass ends by running its
 * bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.generated.callback.ClickListener;

import com.fensaro.hearwho.R;
import com.fensaro.hearwho.BR;

public class LanguageFragmentBindingImpl extends BaseProfileFragmentBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Eight slots: the root in slot 0 includes fragment_arrows_center, whose binding goes to
        // slot 2; languageInput takes slot 1 through its tag, and slots 3 to 7 come from these
        // ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"fragment_arrows_center"}, new int[] {2}, new int[] {R.layout.fragment_arrows_center});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_profile_detail, 3);
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.txt_profile_language_description, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.blue_circle_headset_fragment, 7);
    }
    // views
    @Nullable
    private final app.databinding.FragmentArrowsCenterBinding arrowsBinding;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    // binding listeners
    private androidx.databinding.InverseBindingListener inverseTextListener = new androidx.databinding.InverseBindingListener() {
        // The text watcher calls this on each text change, and it copies the current text into the
        // model; with no model the edit is dropped. If the model then reports languageSelect, the
        // rebind writes the same text back, and TextViewBindingAdapter.setText skips unchanged
        // text, so the round trip ends there.
        @Override
        public void onChange() {
            // Inverse of viewModel.languageSelect

            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(languageInput);

            // viewModel
            com.fensaro.hearwho.ui.pages.profile.language.LanguageViewModel viewModel = mViewModel;

            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setLanguageSelect(textString);
            }
        }
    };
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;

    public LanguageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LanguageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single model registered on
        // slot 0.
        super(bindingComponent, root, 1
            , (com.fensaro.hearwho.ui.views.BlueCircles) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.AutoCompleteTextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        // The included binding has no base-class field, so it is kept here; setContainedBinding
        // makes this binding its parent, so a rebind the child requests goes through this one.
        this.arrowsBinding = (app.databinding.FragmentArrowsCenterBinding) bindings[2];
        setContainedBinding(this.arrowsBinding);
        this.rootLayout.setTag(null);
        this.languageInput.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new ClickListener(this, 1);
        this.secondClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated on its own.
        arrowsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because this binding runs
        // it at the end of executeBindings.
        if (arrowsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((com.fensaro.hearwho.ui.pages.profile.language.LanguageViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fensaro.hearwho.ui.pages.profile.language.LanguageViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 makes the next pass read languageSelect from the new model; with a null
            // model the value stays null and null goes to setText.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both bindings follow one lifecycle.
        arrowsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((com.fensaro.hearwho.ui.pages.profile.language.LanguageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(com.fensaro.hearwho.ui.pages.profile.language.LanguageViewModel ViewModel, int fieldId) {
        // fieldId 0 means every property changed and sets flag 0. Id 24 is languageSelect and
        // sets flag 1. True schedules a rebind, and other ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.languageSelect: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fensaro.hearwho.ui.pages.profile.language.LanguageViewModel viewModel = mViewModel;
        // dirty flag local variables
        java.lang.String viewModelLanguageSelect2 = null;
        // Mask 0x7 covers every flag, so any change re-reads languageSelect.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.languageSelect
                    viewModelLanguageSelect2 = viewModel.getLanguageSelect();
                }
        }
        // Only the constant flag 0x4 from invalidateAll attaches the arrow listeners and the text
        // watcher. Example: a languageSelect change gives flags 0x2; 0x2 & 0x4 is 0, so only the
        // text below is updated.
        if ((dirtyFlags & 0x4L) != 0) {

                arrowsBinding.setBackClickListener(firstClickListener);
                arrowsBinding.setNextClickListener(secondClickListener);


                // The three null callbacks leave the before, on and after hooks empty, so the
                // inverse listener is the only work done on each edit; the adapter replaces any
                // watcher it set on this view before.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.languageInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inverseTextListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.languageInput, viewModelLanguageSelect2);
        }
        // The included binding's pass runs after the listeners above have been handed to it, so it
        // binds them in this same pass.
        executeBindingsOn(arrowsBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.languageSelect
        flag 2 (0x4L): null
    */
    // listener methods

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        // localize variables for thread safety
        // viewModel
        com.fensaro.hearwho.ui.pages.profile.language.LanguageViewModel viewModel = mViewModel;

        // sourceId is the id given to ClickListener: 1 is back, 2 is continue. viewModel is a
        // local copy, so a concurrent setViewModel cannot null it between the check and the call.
        switch(sourceId) {

            case  1: {


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBackClicked();
                }
                break;
            }

            case  2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onContinueClicked();
                }
                break;
            }
        }
    }
}
