/*
 * Binds the splash layout, which holds only views and no bound expressions. The constructor maps
 * five views, clears the root layout's tag and calls invalidateAll; executeBindings then only
 * clears the dirty bits, so a rebind never changes a view. A SplashViewModel passed through
 * setVariable is accepted but not stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensaro.hearwho.R;
import com.fensaro.hearwho.ui.pages.splash.SplashViewModel;
import com.fensaro.hearwho.ui.views.BlueCircles;
import com.fensaro.hearwho.BR;

public class SplashFragmentBinding extends SplashBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x2 is the full refresh and 0x1 a view-model change; executeBindings clears both
     * together.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // All four non-root views are found by resource id in slots 1 to 4; slot 0 is the root
        // layout.
        sViewsWithIds.put(R.id.blue_circle_headset_fragment, 1);
        sViewsWithIds.put(R.id.iv_logo_splash, 2);
        sViewsWithIds.put(R.id.iv_logo_who_splash, 3);
        sViewsWithIds.put(R.id.view_line, 4);
    }

    public SplashFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SplashFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (BlueCircles) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[4]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and asks for a rebind, so hasPendingBindings is true until the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BR.viewModel == variableId) {
            // Reports the variable as set even though setViewModel keeps nothing, so callers see
            // the viewModel id as accepted.
            setViewModel((SplashViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // the layout binds nothing from the view model
    public void setViewModel(@Nullable SplashViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SplashViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(SplashViewModel ViewModel, int fieldId) {
        // fieldId 0 flags a rebind, which executeBindings handles by clearing bits only.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits is the whole pass, so hasPendingBindings reads false after it.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
