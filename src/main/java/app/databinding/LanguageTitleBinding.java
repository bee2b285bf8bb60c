/*
 * Binds the language title layout. The constructor maps the root and the title view found by id,
 * hands the title view to the base class, keeps the root here and requests a first rebind. A
 * LanguagePresenter can be set as the view model variable, but no view reads from it, so rebind
 * passes only reset the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensaro.hearwho.R;

import app.language.LanguagePresenter;
import com.fensaro.hearwho.BR;

public class LanguageTitleBinding extends AbstractTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout root;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Mapped slot 0 is the tagged root and slot 1 is the title view located by this id, which
        // is why mapBindings is asked for two slots.
        sViewsWithIds.put(R.id.tv_language_title, 1);
    }

    /**
     * The flags start with every bit set until the constructor's invalidateAll narrows them to
     * 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LanguageTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }


    private LanguageTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
        );
        this.root = (ConstraintLayout) bindings[0];
        // Clearing the root's binding tag and then storing this binding on the root lets the root
        // view lead back to this binding.
        this.root.setTag(null);
        setRootTag(root);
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
            setViewModel((LanguagePresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LanguagePresenter ViewModel) {
        // The layout binds nothing from the view model.
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((LanguagePresenter) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(LanguagePresenter ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 means every property changed; it sets bit 0x1, so hasPendingBindings
            // reports work until the next pass clears it.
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
}
