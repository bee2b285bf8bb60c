/*
 * Binds the reminder page's four interval buttons to a ButtonGridViewModel held in the model
 * field. setModel registers the model in observable slot 0 and raises the model bit, but
 * executeBindings acts only on the full-rebind bit and attaches the four listeners once. Each
 * listener carries a source id from 1 to 4. _internalCallbackOnClick turns that id into a day
 * count for onIntervalClicked. It reads the model at click time, so a later setModel takes effect
 * without rebinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.presenter.ButtonGridViewModel;
import app.generated.callback.ClickListener;
import com.fensaro.hearwho.BR;

/**
 * Binding of fragment_post_test_reminder: four interval buttons (1 week, 1 month, 6 months,
 * 1 year) that pass their number of days to the model.
 */
public class FragmentPostTestReminderBinding extends ButtonGridBinding implements ClickListener.ClickHandler {

    /**
     * The layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 7 are found by id; slots 1 to 4 are the tagged buttons.
        sViewsWithIds.put(com.fensaro.hearwho.R.id.divider, 5);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.iv_main_logo, 6);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.tv_header, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPostTestReminderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 to 4 the buttons, 5 the divider, 6 the logo and 7 the
        // header.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPostTestReminderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views reach ButtonGridBinding in slot order, so each cast must match the layout's
        // slot numbering.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Only the tagged buttons and the root carry binding tags to clear; the divider, logo and
        // header were found by id.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The variable id is BR.viewModel even though the setter and the field are named model.
        if (BR.viewModel == variableId) {
            setModel((ButtonGridViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable ButtonGridViewModel Model) {
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            // executeBindings never tests 0x1, so this rebind attaches nothing; the click handler
            // already sees the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ButtonGridViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ButtonGridViewModel Model, int fieldId) {
        // Field id 0 means the whole model changed. A single-property change is ignored, since no
        // view shows one.
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners read the model when clicked, so they are set once on a full pass.
        if ((dirtyFlags & 0x2L) != 0) {

            this.firstButton.setOnClickListener(mCallback1);
            this.secondButton.setOnClickListener(mCallback2);
            this.thirdButton.setOnClickListener(mCallback3);
            this.fourthButton.setOnClickListener(mCallback4);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/

    // listener methods
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // A local copy keeps the model the same between the null check and the call.
        ButtonGridViewModel model = this.model;
        // A null model makes every click a no-op.
        if (model == null) {
            return;
        }
        // Ids outside 1 to 4 do nothing.
        switch(sourceId) {
            case 1: {
                model.onIntervalClicked(7);
                break;
            }
            case 2: {
                model.onIntervalClicked(30);
                break;
            }
            case 3: {
                // Six months is passed as 182 days, which is 365 / 2 rounded down.
                model.onIntervalClicked(182);
                break;
            }
            case 4: {
                model.onIntervalClicked(365);
                break;
            }
        }
    }
}
