/*
 * Binds the two-button bar layout to an IntroStartPresenter. The constructor finds the views,
 * wraps each button's click in a ClickListener with its own source id and calls invalidateAll,
 * which sets the full-refresh bit so the next executeBindings attaches both listeners. A click
 * reaches _internalCallbackOnClick, which routes by source id to the presenter's start or skip
 * method, reading the model field at click time. setModel records the presenter and requests a
 * rebind, but no view is drawn from it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.ClickListener;

import com.fensaro.hearwho.R;

import intro.start.IntroStartPresenter;
import com.fensaro.hearwho.BR;

public class ButtonBarBindingImpl extends ButtonBarBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Bit 0x1 marks a new or changed presenter and 0x2 a full refresh; the start value of -1 sets
     * every bit until the constructor's invalidateAll overwrites it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The spacers are looked up by resource id into slots 3 and 4; slots 0 to 2 are filled by
        // mapBindings without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_spacer, 3);
        sViewsWithIds.put(R.id.bottom_spacer, 4);
    }

    public ButtonBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ButtonBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (View) bindings[4]
                , (Button) bindings[1]
                , (Button) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[3]
        );
        this.topButton.setTag(null);
        this.bottomButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 2);
        mCallback2 = new ClickListener(this, 1);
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
            setModel((IntroStartPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable IntroStartPresenter Model) {
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((IntroStartPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(IntroStartPresenter Model, int fieldId) {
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full refresh; a model change alone (0x1) needs no view
        // work, because the click path reads the current model itself.
        if ((dirtyFlags & 0x2L) != 0) {
            this.topButton.setOnClickListener(mCallback2);
            this.bottomButton.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        boolean modelJavaLangObjectNull = false;
        // The field is read once so the null check and the call use the same presenter; clicks
        // before a presenter is set, or after it is set to null, do nothing.
        IntroStartPresenter model = this.model;
        switch (sourceId) {
            case 2: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onSkipClicked();
                }
                break;
            }
            case 1: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onStartClicked();
                }
                break;
            }
        }
    }
}
