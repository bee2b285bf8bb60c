/*
 * Binds the reminder screen to ReminderSetViewModel, which is observed through slot 0. Its
 * selectedDate and savedDatesString changes set separate dirty bits, so executeBindings re-reads
 * and rewrites only the text that changed. Four ClickListeners with ids 1 to 4 all call back into
 * _internalCallbackOnClick, which switches on the id. The included OptionsBinding is invalidated,
 * given the lifecycle owner and run together with this binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.generated.callback.ClickListener;

import com.fensaro.hearwho.R;
import com.fensaro.hearwho.ui.pages.postTest.reminderset.ReminderSetViewModel;
import com.fensaro.hearwho.BR;

/**
 * Binds the reminder page: the selected date and the saved reminder dates, the two buttons, and
 * the included options layout with two arrows and fixed flags.
 */
public class ReminderSetFragmentBindingImpl extends ReminderSetFragmentBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Eleven slots: the root in slot 0 includes fragment_arrows_bottom_with_hide, whose
        // binding goes to slot 5; slots 1 to 4 come from binding tags and slots 6 to 10 from these
        // ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"fragment_arrows_bottom_with_hide"}, new int[] {5}, new int[] {R.layout.fragment_arrows_bottom_with_hide});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_main_logo, 6);
        sViewsWithIds.put(R.id.tv_header, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.tv_reminder_dialog_next_test, 9);
        sViewsWithIds.put(R.id.tv_reminded_set_dates_title, 10);
    }
    // views
    @Nullable
    private final app.databinding.OptionsBinding arrowsBinding;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    @Nullable
    private final android.view.View.OnClickListener clickListener4;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ReminderSetFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ReminderSetFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot map: 3 is the left button, 4 the right button, 2 tvReminderSetDates and 1 tvReminderSelectedDate. The
        // order must match the superclass parameters.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // mapBindings has used these tags to find the views, so they are cleared before setRootTag
        // ties the root to this binding.
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        // The base class has no field for the included binding, so it is kept here;
        // setContainedBinding makes this binding its parent.
        this.arrowsBinding = (app.databinding.OptionsBinding) bindings[5];
        setContainedBinding(this.arrowsBinding);
        this.container.setTag(null);
        this.tvReminderSetDates.setTag(null);
        this.tvReminderSelectedDate.setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new ClickListener(this,4);
        clickListener2 = new ClickListener(this,2);
        clickListener3 = new ClickListener(this,3);
        clickListener4 = new ClickListener(this,1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the constant bit and lies inside masks 0xf, 0xb and 0xd, so a full pass
                // reads both texts, sets every listener and writes both texts.
                mDirtyFlags = 0x8L;
        }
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
        // Pending work in the included binding counts here too, because executeBindings runs it.
        if (arrowsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((ReminderSetViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable ReminderSetViewModel ViewModel) {
        // Moves the change listener from the previous model to the new one.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 lies in both 0xb and 0xd, so a new model re-reads and rewrites both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner.
        arrowsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((ReminderSetViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(ReminderSetViewModel ViewModel, int fieldId) {
        // Id 41 is selectedDate (flag 0x2) and id 38 is savedDatesString (flag 0x4). Id 0 means
        // every property changed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.selectedDate: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.savedDatesString: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        ReminderSetViewModel viewModel = this.viewModel;
        // dirty flag local variables
        java.lang.String viewModelSelectedDate = null;
        java.lang.String viewModelSavedDatesString = null;
        // 0xf is every bit; the two inner masks then choose which getters run.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xb = 0x8|0x2|0x1. The selected date is re-read on a full pass, a model change or
                // a selectedDate change, but not when only savedDatesString changes.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedDate
                            viewModelSelectedDate = viewModel.getSelectedDate();
                        }
                }
                // 0xd = 0x8|0x4|0x1. This leaves out the selectedDate flag, so a selectedDate change
                // does not re-read savedDatesString.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.savedDatesString
                            viewModelSavedDatesString = viewModel.getSavedDatesString();
                        }
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // The left button uses id 3 (onClearRemindersClicked) and the right button id 4
                // (onSaveClicked). The first arrow (id 1) and the second (id 2) both call
                // onCancelClicked.
                this.leftButton.setOnClickListener(clickListener3);
                this.rightButton.setOnClickListener(clickListener1);
                this.arrowsBinding.setBackClickListener(clickListener4);
                this.arrowsBinding.setNextClickListener(clickListener2);
                // These constant flags are set only on a full pass. Example: a savedDatesString
                // change gives 0x4, and 0x4 & 0x8 is 0, so none of the calls in this block run
                // again.
                this.arrowsBinding.setHideNext(Boolean.TRUE);
                this.arrowsBinding.setHideBack(Boolean.FALSE);
        }
        // Example: with flags 0x2 (selectedDate only), 0x2 & 0xd is 0, so tvReminderSetDates keeps
        // its text, while 0x2 & 0xb is 0x2 and the selected date is rewritten below.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReminderSetDates, viewModelSavedDatesString);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // With no model the value stays null and null goes to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReminderSelectedDate, viewModelSelectedDate);
        }
        // The included binding's pass runs after its listeners and flags have been set above.
        executeBindingsOn(arrowsBinding);
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.selectedDate
        flag 2 (0x4L): viewModel.savedDatesString
        flag 3 (0x8L): null
    */

    // listener methods
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        // localize variables for thread safety
        // viewModel
        ReminderSetViewModel viewModel = this.viewModel;

        // Each case checks the local copy, so a tap while no model is set calls nothing.
        switch(sourceId) {

            case  1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);


                if (viewModelJavaLangObjectNull) {


                    viewModel.onCancelClicked();
                }
                break;
            }

            case  2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);


                if (viewModelJavaLangObjectNull) {


                    viewModel.onCancelClicked();
                }
                break;
            }

            case  3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);


                if (viewModelJavaLangObjectNull) {


                    viewModel.onClearRemindersClicked();
                }
                break;
            }

            case  4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);


                if (viewModelJavaLangObjectNull) {


                    viewModel.onSaveClicked();
                }
                break;
            }
        }
    }
}
