/*
 * Binding for the test instructions screen: mapBindings places the root in slot 0 and the four
 * views with ids in slots 1 to 4, and the constructor passes them on to the parent class. The view
 * model is accepted but never stored, and the single dirty bit only records whether the first bind
 * pass has run.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fensaro.hearwho.R;
import com.fensaro.hearwho.BR;

/**
 * Binding of activity_test_instructions: the logo, a divider, the step indicator and the container
 * that hosts the steps. Nothing is bound to a view; the activity moves the indicator itself.
 */
public class ActivityTestInstructionsBinding extends PageIndicatorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_top_line_divider, 1);
        sViewsWithIds.put(R.id.iv_main_logo, 2);
        sViewsWithIds.put(R.id.instructionsPageIndicator, 3);
        sViewsWithIds.put(R.id.container, 4);
    }
    /**
     * All bits set until the constructor's invalidateAll narrows it to the one flag.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTestInstructionsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTestInstructionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; each cast must match the view type in the layout or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.rd.PageIndicatorView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used here; any nonzero value means a bind is pending.
                mDirtyFlags = 0x1L;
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

    /** The activity's view model (59) is accepted; no view shows any of its values. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for the view model id when the value is null or a ProgressViewModel; any
        // other type returns false rather than throwing.
        return BR.viewModel == variableId && (variable == null || variable instanceof app.progress.ProgressViewModel);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind pass; no view is touched.
            mDirtyFlags = 0;
        }
    }
}
