/*
 * Wires one history row to its TestHistoryItem and HistoryViewModel. Each setter stores its
 * variable, ORs a bit into mDirtyFlags under the instance lock and requests a rebind.
 * executeBindings takes and clears those bits, then copies the item's score and date into the
 * views only when the item bit or the full-rebind bit is set. The row's click handler reads both
 * variables at tap time, so it is attached only once.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.adapter.BindingAdapters;
import app.generated.callback.ClickListener;

import com.fensaro.hearwho.ui.views.DinResultScoreGauge;

import history.HistoryViewModel;
import history.TestHistoryItem;
import com.fensaro.hearwho.BR;

/**
 * Binding of one history row: the gauge shows the item's score, the text its test date, and a tap
 * on the row hands the item to HistoryViewModel.onHistoryItemSelected. Dirty bits: 0x1 item,
 * 0x2 view model, 0x4 full rebind.
 */
public class FragmentMainHistoryListItemBinding extends AbstractResultScoreBinding implements ClickListener.ClickHandler {
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only view_user is found by id, at slot 3; the gauge and the date text fill slots 1 and 2
        // through their binding tags.
        sViewsWithIds.put(com.fensaro.hearwho.R.id.view_user, 3);
    }

    @NonNull
    private final View rootLayout;
    private final View.OnClickListener rowClick;
    /**
     * All bits start set; the constructor's invalidateAll call replaces them with the single
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentMainHistoryListItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentMainHistoryListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nothing here calls updateRegistration, so changes made inside the item or the view model
        // do not trigger a rebind. Only the two setters do, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (DinResultScoreGauge) bindings[1]
                , (View) bindings[3]
        );
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        this.tvHistoryDate.setTag(null);
        this.scoreGauge.setTag(null);
        setRootTag(root);
        rowClick = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing drops any pending item and view-model bits, which is
            // harmless because the 0x4 bit alone passes every check in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.data == variableId) {
            setData((TestHistoryItem) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((HistoryViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    /** The row's item. */
    public void setData(@Nullable TestHistoryItem item) {
        this.data = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /** The list's view model, which the row click goes to. */
    public void setViewModel(@Nullable HistoryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // No check in executeBindings tests 0x2; the click handler reads viewModel at tap
            // time, so a new model takes effect without rebinding the row.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TestHistoryItem item = data;
        // The 0x5 mask means the item bit or a full rebind. After setData alone the flags are 0x1,
        // and 0x1 & 0x5 = 1, so the views update. After setViewModel alone, 0x2 & 0x5 = 0, so they
        // are skipped. A null item leaves the gauge and date as they were.
        if ((dirtyFlags & 0x5L) != 0 && item != null) {
            BindingAdapters.setGaugeScore(scoreGauge, item.getScore());
            BindingAdapters.setFormattedDate(tvHistoryDate, item.getTestDateMs());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            rootLayout.setOnClickListener(rowClick);
        }
    }

    /** A tap on the row opens its test; nothing happens until both variables are set. */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Copying both fields into locals keeps each one the same between the null check and the
        // call.
        HistoryViewModel viewModel = this.viewModel;
        TestHistoryItem item = data;
        if (viewModel != null && item != null) {
            viewModel.onHistoryItemSelected(item);
        }
    }
}
