/*
 * Applies four variables to the arrow bar's two images. Each setter stores its value, sets one
 * dirty bit, sends a property-change notice and schedules executeBindings. That method snapshots
 * the bits and, for each arrow, updates visibility or the click listener only when the matching
 * bit or the full-rebind bit is set. No objects are observed, so rebinds come only from the
 * setters and invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fensaro.hearwho.BR;

/**
 * Binds two flags and two click listeners onto ivArrowBack and ivArrowNext. The dirty bits are 0x1
 * for hideBack, 0x2 for hideNext, 0x4 for backClickListener, 0x8 for nextClickListener and
 * 0x10 for a full rebind.
 */
public class OptionsBindingImpl extends ArrowsBottomBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x10, which
     * every mask in executeBindings contains, so the first pass writes both arrows.
     */
    private long mDirtyFlags = -1L;
    static {
        // There are no includes and no id-only views, so mapBindings returns three entries, all
        // found by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public OptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observed objects.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.ivArrowBack.setTag(null);
        this.ivArrowNext.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending partial bits, since 0x10 alone covers every
                // binding.
                mDirtyFlags = 0x10L;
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
        // Ids 46 and 48 go to the hide setters and the two BR ids to the listener setters. An
        // unknown id returns false and changes nothing.
        if (46 == variableId) {
            setHideBack((java.lang.Boolean) variable);
        }
        else if (48 == variableId) {
            setHideNext((java.lang.Boolean) variable);
        }
        else if (BR.onLeftClick == variableId) {
            setBackClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.onRightClick == variableId) {
            setNextClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHideBack(@Nullable java.lang.Boolean HideBack) {
        // Every setter follows the same order: store, mark under the lock, notify observers using
        // the same id that setVariable routes here, then schedule a rebind.
        this.hideBack = HideBack;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setHideNext(@Nullable java.lang.Boolean HideNext) {
        this.hideNext = HideNext;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setBackClickListener(@Nullable android.view.View.OnClickListener BackClickListener) {
        this.backClickListener = BackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onLeftClick);
        super.requestRebind();
    }
    @Override
    public void setNextClickListener(@Nullable android.view.View.OnClickListener NextClickListener) {
        this.nextClickListener = NextClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onRightClick);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed slots there is never a field change to turn into a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so a setter that runs after this point
            // marks its bit again and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hideBack = this.hideBack;
        java.lang.Boolean hideNext = this.hideNext;
        android.view.View.OnClickListener backClickListener = this.backClickListener;
        android.view.View.OnClickListener nextClickListener = this.nextClickListener;
        boolean androidxDatabindingViewDataBindingSafeUnboxHideBack = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxHideNext = false;

        // 0x11 is the hideBack bit 0x1 plus the full-rebind bit 0x10. A null hideBack unboxes to
        // false.
        if ((dirtyFlags & 0x11L) != 0) {
            // read ViewDataBinding.safeUnbox(hideBack)
            androidxDatabindingViewDataBindingSafeUnboxHideBack = androidx.databinding.ViewDataBinding.safeUnbox(hideBack);
        }
        // 0x12 is the hideNext bit 0x2 plus 0x10. A null hideNext unboxes to false.
        if ((dirtyFlags & 0x12L) != 0) {
            // read ViewDataBinding.safeUnbox(hideNext)
            androidxDatabindingViewDataBindingSafeUnboxHideNext = androidx.databinding.ViewDataBinding.safeUnbox(hideNext);
        }

        if ((dirtyFlags & 0x11L) != 0) {

            app.binding.adapter.BindingAdapters.setInvisible(this.ivArrowBack, androidxDatabindingViewDataBindingSafeUnboxHideBack);
        }
        // 0x14 is the back-listener bit 0x4 plus 0x10. A null listener is passed through to
        // setOnClickListener as well.
        if ((dirtyFlags & 0x14L) != 0) {

            this.ivArrowBack.setOnClickListener(backClickListener);
        }
        // For example, setHideNext(true) alone leaves dirtyFlags at 0x2. Only the 0x12 blocks run:
        // true is unboxed and passed to setInvisible for ivArrowNext, while the back arrow and
        // both listeners are untouched.
        if ((dirtyFlags & 0x12L) != 0) {

            app.binding.adapter.BindingAdapters.setInvisible(this.ivArrowNext, androidxDatabindingViewDataBindingSafeUnboxHideNext);
        }
        // 0x18 is the next-listener bit 0x8 plus 0x10.
        if ((dirtyFlags & 0x18L) != 0) {

            this.ivArrowNext.setOnClickListener(nextClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): hideBack
        flag 1 (0x2L): hideNext
        flag 2 (0x4L): backClickListener
        flag 3 (0x8L): nextClickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
