/*
 * Binding for the bottom arrows with hide flags: four setters store the values, each marks its own
 * dirty bit and schedules a rebind, and executeBindings updates only the views whose bits are set.
 * Bit 0x10 stands for a full rebind and is part of every test, so the first pass after
 * invalidateAll sets both visibilities and both listeners. Nothing is observed, so values change
 * only through the setters or setVariable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fensaro.hearwho.BR;

/**
 * Binding of fragment_arrows_bottom_with_hide: two arrows, each hidden while its flag is true and
 * clicked through its listener.
 */
public class FragmentArrowsBottomWithHideBinding extends OptionsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table: all three views carry binding tags in the layout, so they are found by tag.
        sViewsWithIds = null;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentArrowsBottomWithHideBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the container in 0, the back arrow in 1 and the next arrow in 2, as the
        // parent-class call below shows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentArrowsBottomWithHideBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange never has work to do.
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
                // 0x10 is the full-rebind bit; it matches every mask in executeBindings.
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
        // The two flags are matched by plain numeric ids and the listeners through BR; a value of
        // the wrong type throws ClassCastException in the cast.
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
        // Each setter sets one bit (back flag 0x1, next flag 0x2, back listener 0x4, next listener
        // 0x8), so only its own view is touched in the next pass.
        this.mHideBack = HideBack;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the value changed, then asks for a rebind.
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setHideNext(@Nullable java.lang.Boolean HideNext) {
        this.mHideNext = HideNext;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setBackClickListener(@Nullable android.view.View.OnClickListener BackClickListener) {
        this.mBackClickListener = BackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onLeftClick);
        super.requestRebind();
    }
    @Override
    public void setNextClickListener(@Nullable android.view.View.OnClickListener NextClickListener) {
        this.mNextClickListener = NextClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onRightClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapped out under the lock, so a setter that runs during the pass is kept for the
            // next one.
            mDirtyFlags = 0;
        }
        // The values are read after the flags are cleared, so a pass applies the newest value for
        // each dirty bit.
        java.lang.Boolean hideBack = mHideBack;
        java.lang.Boolean hideNext = mHideNext;
        android.view.View.OnClickListener backClickListener = mBackClickListener;
        android.view.View.OnClickListener nextClickListener = mNextClickListener;

        // A true flag hides its arrow; null counts as false.
        if ((dirtyFlags & 0x11L) != 0) {

            // INVISIBLE keeps the arrow's space in the layout. Example: after only
            // setHideNext(true) the flags are 0x2, which matches 0x12 alone, so just the next
            // arrow becomes invisible.
            this.ivArrowBack.setVisibility(safeUnbox(hideBack) ? View.INVISIBLE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // A null listener removes the arrow's click handling.
            this.ivArrowBack.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.ivArrowNext.setVisibility(safeUnbox(hideNext) ? View.INVISIBLE : View.VISIBLE);
        }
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
