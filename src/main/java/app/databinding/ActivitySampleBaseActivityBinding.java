/*
 * Binding for the sample screen: the constructor maps the inflated views into slots, keeps the
 * root and the circles, and asks for a rebind, but with no variables or observed fields every
 * later bind pass does nothing.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensaro.hearwho.R;
import com.fensaro.hearwho.ui.views.BlueCircles;

/**
 * Binding of the sample screen: it keeps the root and the blue circles view and binds no variable.
 */
public class ActivitySampleBaseActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The circles sit in slot 1 because slot 0 is always the root, so mapBindings needs 2
        // slots.
        sViewsWithIds.put(R.id.blue_circle, 1);
    }

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final BlueCircles blueCircle;

    public ActivitySampleBaseActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivitySampleBaseActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so no change callbacks are registered.
        super(bindingComponent, root, 0);
        this.root = (ConstraintLayout) bindings[0];
        this.blueCircle = (BlueCircles) bindings[1];
        // Clears the tag the layout put on the root; setRootTag then ties the root to this
        // binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, so setting any variable reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
