/*
 * Binds the post-test options layout, with its action button and three included icon items, to a
 * PostTestViewModel. The constructor maps ten views, registers the three item bindings as
 * contained bindings, builds four ClickListeners with distinct source ids and calls invalidateAll.
 * On a full refresh executeBindings gives each item its label, icon and listener and wires the
 * action button, then runs the items' own bindings on every pass. Clicks land in
 * _internalCallbackOnClick, which dispatches by source id to the view model read at click time.
 * Model and item changes only set dirty bits; no view reads the model.
 */
package app.databinding;

import app.generated.callback.ClickListener;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.LifecycleOwner;

import app.posttest.PostTestViewModel;

import com.fensaro.hearwho.R;
import com.fensaro.hearwho.BR;

public class PostTestOptionsBinding extends PostTestBaseBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Root layout (slot 0) and the inner layout (slot 1) that holds the included items; both are
     * kept only so their tags can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    static {
        // Slot 1, the inner layout, includes post_test_item three times, and those bindings land
        // in slots 3, 4 and 5 of the ten-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"post_test_item", "post_test_item", "post_test_item"}, new int[]{3, 4, 5}, new int[]{com.fensaro.hearwho.R.layout.post_test_item, com.fensaro.hearwho.R.layout.post_test_item, com.fensaro.hearwho.R.layout.post_test_item});
        sViewsWithIds = new android.util.SparseIntArray();
        // Logo, header, blue circles and divider are found by resource id as slots 6 to 9.
        sViewsWithIds.put(com.fensaro.hearwho.R.id.iv_main_logo, 6);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.tv_header, 7);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.blue_circle, 8);
        sViewsWithIds.put(com.fensaro.hearwho.R.id.divider, 9);
    }

    /**
     * Bits 0x1, 0x2 and 0x8 follow observable slots 0, 1 and 3 (the item bindings), 0x4 follows
     * the view model in slot 2, and 0x10 is the full refresh set by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PostTestOptionsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PostTestOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots are reserved, matching the four onFieldChange cases. The include
        // at bindings[5] fills the shareAppItem parameter and bindings[4] fills shareScoreItem, so
        // slot 5 is the app-share item and slot 4 the score-share item.
        super(bindingComponent, root, 4
                , (com.fensaro.hearwho.ui.views.BlueCircles) bindings[8]
                , (android.widget.Button) bindings[2]
                , (AbstractIconButtonBinding) bindings[3]
                , (AbstractIconButtonBinding) bindings[5]
                , (AbstractIconButtonBinding) bindings[4]
                , (android.view.View) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        this.actionButton.setTag(null);
        // setContainedBinding links each included item to this binding so that the item is treated
        // as its child.
        setContainedBinding(this.reminderItem);
        setContainedBinding(this.shareAppItem);
        setContainedBinding(this.shareScoreItem);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new app.generated.callback.ClickListener(this, 3);
        mCallback12 = new app.generated.callback.ClickListener(this, 1);
        mCallback9 = new app.generated.callback.ClickListener(this, 4);
        mCallback11 = new app.generated.callback.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing leaves only the full-refresh bit; the children are
            // reset too, so their views are rebuilt on the same pass.
            mDirtyFlags = 0x10L;
        }
        reminderItem.invalidateAll();
        shareScoreItem.invalidateAll();
        shareAppItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A binding is pending if it or any of the three items still has dirty bits.
        if (reminderItem.hasPendingBindings()) {
            return true;
        }
        if (shareScoreItem.hasPendingBindings()) {
            return true;
        }
        if (shareAppItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setModel((PostTestViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable PostTestViewModel Model) {
        // Slot 2 is where model change events come in, and onChangeModel turns them into bit 0x4.
        updateRegistration(2, Model);
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeShareItem((AbstractIconButtonBinding) object, fieldId);
            case 1:
                return onChangeReminderItem((AbstractIconButtonBinding) object, fieldId);
            case 2:
                return onChangeModel((PostTestViewModel) object, fieldId);
            case 3:
                return onChangeScoreItem((AbstractIconButtonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeShareItem(AbstractIconButtonBinding ShareItem, int fieldId) {
        // Only fieldId 0 marks the binding dirty here; any other property id of the item is
        // ignored and returns false, as in the three handlers below.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReminderItem(AbstractIconButtonBinding ReminderItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModel(PostTestViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeScoreItem(AbstractIconButtonBinding ScoreItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the three items, so all four bindings use one owner.
        super.setLifecycleOwner(lifecycleOwner);
        reminderItem.setLifecycleOwner(lifecycleOwner);
        shareScoreItem.setLifecycleOwner(lifecycleOwner);
        shareAppItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Labels, icons and listeners are static, so they are set only on a full refresh; a model
        // change (0x4) or an item change alone touches no view here.
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionButton.setOnClickListener(mCallback9);
            // Text and drawables are resolved from the root view's resources and context on each
            // full refresh.
            this.reminderItem.setLabel(getRoot().getResources().getString(R.string.post_test_options_reminder_text));
            this.reminderItem.setClickListener(mCallback12);
            this.reminderItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.btn_reminder));
            this.shareAppItem.setLabel(getRoot().getResources().getString(R.string.post_test_options_share_app_text));
            this.shareAppItem.setClickListener(mCallback10);
            this.shareAppItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.btn_share_app));
            this.shareScoreItem.setLabel(getRoot().getResources().getString(R.string.post_test_options_share_score_text));
            this.shareScoreItem.setClickListener(mCallback11);
            this.shareScoreItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.btn_share_result));
        }
        // Runs on every pass, whatever this binding's bits were, so an item with its own pending
        // changes is updated even when 0x10 is clear.
        executeBindingsOn(reminderItem);
        executeBindingsOn(shareScoreItem);
        executeBindingsOn(shareAppItem);
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        boolean modelJavaLangObjectNull = false;
        // The model is read once per click; with no model set, the click is ignored.
        PostTestViewModel model = this.model;
        switch (sourceId) {
            case 3: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onShareAppClicked();
                }
                break;
            }
            case 1: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onReminderClicked();
                }
                break;
            }
            case 4: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onActionClicked();
                }
                break;
            }
            case 2: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onShareScoreClicked();
                }
                break;
            }
        }
    }
}
