/*
 * Binds a WelcomeViewModel to an edit field, a label and an icon. The title fills both text views,
 * edits in the field flow back through setTitle, the click handler calls toggleImageActivated, and
 * getImageActivated is passed to BindingAdapters.setActivated for the icon. Changes on the
 * registered view model set dirty bits in onFieldChange, and executeBindings later applies only
 * what those bits select.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.generated.callback.ClickListener;
import app.binding.adapter.BindingAdapters;
import app.context.WelcomeViewModel;
import com.fensaro.hearwho.BR;

public class InputBinding extends AbstractInputBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is found by id; all four mapped slots come from binding tags.
        sViewsWithIds = null;
    }

    @NonNull
    private final EditText input;
    @NonNull
    private final TextView label;
    @NonNull
    private final ImageView icon;
    @Nullable
    private final View.OnClickListener mboundView3;
    // Writes the edited input text back to the view model
    private InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Passes the field's current text to setTitle; while no view model is set, the edit is
            // dropped.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(input);
            WelcomeViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setTitle(callbackArg_0);
            }
        }
    };

    public InputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }


    private InputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
        );
        this.input = (EditText) bindings[1];
        this.input.setTag(null);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        this.icon = (ImageView) bindings[3];
        this.icon.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // The listener is built with this handler and the number 1, and it is attached to the icon
        // only during a full refresh.
        mboundView3 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit, and it is the only bit that attaches the text watcher
            // and the click listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((WelcomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable WelcomeViewModel ViewModel) {
        // Registering first moves the property listener from the old view model to the new one
        // under local field 0, so the new object's changes reach onFieldChange; passing null only
        // drops the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x1 lies in both read masks, so the next pass re-reads the title and the activated
            // state from the new object.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((WelcomeViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(WelcomeViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Title changes set 0x2 and activated-state changes set 0x4, so each one rebinds only
            // its own views; any other property id returns false.
            case BR.title: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.imageActivated: {
                synchronized (this) {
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
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a bit flagged while this pass
            // runs stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WelcomeViewModel viewModel = mViewModel;
        boolean viewModelImageActivated2 = false;
        String viewModelTitle2 = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x8, 0x2 and 0x1: a full refresh, a title change or a new view model. A title
            // change alone gives 0x2, which passes 0xb but not 0xd, so the icon is left untouched.
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title2
                    viewModelTitle2 = viewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageActivated2
                    viewModelImageActivated2 = viewModel.getImageActivated();
                }
            }
        }
        // With no view model, the title stays null for both text views and the activated state
        // stays false.
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.input, viewModelTitle2);
            TextViewBindingAdapter.setText(this.label, viewModelTitle2);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.input, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged)null,(TextViewBindingAdapter.AfterTextChanged) null, textListener);
            this.icon.setOnClickListener(mboundView3);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapters.setActivated(this.icon, viewModelImageActivated2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        WelcomeViewModel viewModel = mViewModel;


        if (viewModel != null) {


            viewModel.toggleImageActivated();
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

}
