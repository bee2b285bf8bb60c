/*
 * Binds the FAQ layout: the constructor maps the root and the expandable list found by id, clears
 * the root's binding tag and schedules a first rebind. A FaqProvider is accepted through
 * setVariable, but no view reads from it, so each rebind pass only clears the dirty bits that
 * invalidateAll or a view model change set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensaro.hearwho.R;

import app.faq.FaqProvider;
import com.fensaro.hearwho.BR;

public class FaqBinding extends AbstractFaqBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 of the mapped array is the tagged root, and the list has no binding tag, so it is
        // found by this id into slot 1; that is why mapBindings is asked for two slots.
        sViewsWithIds.put(R.id.elv_main_faq, 1);
    }

    public FaqBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }


    private FaqBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ExpandableListView) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full refresh; it replaces the all-ones start value left by the field
            // initializer.
            mDirtyFlags = 0x2L;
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
        // Any other variable id returns false, so the caller can tell that this layout has no such
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((FaqProvider) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FaqProvider ViewModel) {
        // The layout binds nothing from the view model.
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((FaqProvider) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(FaqProvider ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 reports a change to every property of the observed object; it sets bit
            // 0x1, and returning true lets the framework schedule a rebind. Other field ids return
            // false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

}
