/*
 * Connects the headset instructions layout to a HeadsetViewModel so that taps on two views reach
 * that model. The constructor finds four view slots with mapBindings and creates two click
 * listeners with ids 1 and 2. Its invalidateAll marks a full refresh, and the next executeBindings
 * attaches those listeners. Setting or changing the view model only raises bit 0x1 and attaches
 * nothing, because _internalCallbackOnClick reads the current model when a tap happens and ignores
 * taps while the model is null. Dirty flags are read and written only under the instance lock.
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

import app.generated.callback.ClickListener;

import com.fensaro.hearwho.R;
import com.fensaro.hearwho.ui.pages.testInstructions.instructions02Headset.HeadsetViewModel;
import com.fensaro.hearwho.ui.views.BlueCircles;
import com.fensaro.hearwho.BR;

/**
 * Binds the headset page: the circles button continues (onContinueClicked) and the footer goes
 * back (onBackClicked). Dirty bits: 0x1 view model, 0x2 full refresh.
 */
public class FragmentTestInstructions2HeadsetBinding extends AbstractHeadsetBinding
        implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final BlueCircles circles;
    @NonNull
    private final TextView footer;
    /**
     * Both listeners are built once in the constructor and reused, and their ids 1 and 2 are the
     * sourceId values that _internalCallbackOnClick switches on.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces this with 0x2 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 (root, circles, footer) are found by tag; the title by id.
        sViewsWithIds.put(R.id.tv_headset_title, 3);
    }

    public FragmentTestInstructions2HeadsetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 circles, 2 footer, 3 title; the count must cover the highest index
        // read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentTestInstructions2HeadsetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, used for the view model at field 0; the
        // views are passed in the base constructor's order, not slot order.
        super(bindingComponent, root, 1
                , (BlueCircles) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
                , (View) bindings[2]
        );
        this.circles = (BlueCircles) bindings[1];
        this.circles.setTag(null);
        this.footer = (TextView) bindings[2];
        this.footer.setTag(null);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; nothing is lost because
            // executeBindings acts on 0x2 alone.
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
        // Only BR.viewModel is taken; a value of another type fails the cast with
        // ClassCastException, while null clears the model.
        if (BR.viewModel == variableId) {
            setViewModel((HeadsetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /** Observes the view model as local field 0; clicks read it when they happen. */
    public void setViewModel(@Nullable HeadsetViewModel ViewModel) {
        // Moves the change listener from the old model to the new one, so onFieldChange hears only
        // from the current model.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 stands for all properties at once; any other property is ignored and false
        // means no rebind is requested.
        if (localFieldId == 0 && fieldId == 0) {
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
            // Reads and clears in one locked step, so a bit set while the views are being updated
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.circles.setOnClickListener(mCallback1);
            this.footer.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Read once into a local so the null check and the call use the same model even if
        // setViewModel runs in between.
        HeadsetViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                viewModel.onContinueClicked();
                break;
            case 2:
                viewModel.onBackClicked();
                break;
        }
    }
}
