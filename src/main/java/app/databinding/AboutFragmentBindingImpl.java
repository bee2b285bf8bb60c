/*
 * Concrete binding for a layout with no bound expressions. The constructor maps four views into
 * slots, clears their tags and calls invalidateAll. That marks the constant flag, requestRebind
 * schedules executeBindings, and the pass only resets the flags. setVariable accepts the viewModel
 * id and rejects any other id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.about.AboutProvider;

import com.fensaro.hearwho.R;
import com.fensaro.hearwho.BR;

public class AboutFragmentBindingImpl extends AboutFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with these ids go to the given slots of the array that mapBindings returns, and
        // the root takes slot 0, so slots 0 to 3 match the count of 4 passed below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.elv_main_about, 1);
        sViewsWithIds.put(R.id.view_about_dev, 2);
        sViewsWithIds.put(R.id.txt_about_dev, 3);
    }

    public AboutFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AboutFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the base constructor's parameter order: list from slot 1, root layout
        // from slot 0, text from slot 3, view from slot 2. The 1 is the number of local fields
        // this binding can observe.
        super(bindingComponent, root, 1
            , (android.widget.ExpandableListView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        // mapBindings has already used the root's tag to find it, so the tag is cleared;
        // setRootTag then links the root view to this binding.
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the constant-expression bit; it replaces the all-ones start value of
                // mDirtyFlags before requestRebind schedules a pass.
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
            if (BR.viewModel == variableId) {
                setViewModel((AboutProvider) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable AboutProvider ViewModel) {
        // nothing in this layout is bound to the view model
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((AboutProvider) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(AboutProvider ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound, a pass only zeroes the flags, so hasPendingBindings returns
            // false until something sets a flag again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    */
}
