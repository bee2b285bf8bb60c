package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds two flags and two click listeners onto firstImage and secondImage. The dirty bits are 0x1
 * for firstFlag, 0x2 for secondFlag, 0x4 for firstClickListener, 0x8 for secondClickListener and
 * 0x10 for a full rebind.
 */
public class OptionsBindingImpl extends ArrowsBottomBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Every bit counts as dirty until the constructor's invalidateAll narrows this to 0x10.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public OptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, because the bound views occupy indices 0 to 2. There are no includes and no
        // views found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered, so onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // mapBindings has already found these views by their tags, so clearing the tags leaves
        // them free for other use.
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // This runs after the views are assigned, so the first pass has all of its targets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 on its own passes every mask in
                // executeBindings, because each mask includes it.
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
        if (46 == variableId) {
            // A value that is not a Boolean throws ClassCastException at this cast.
            setFirstFlag((java.lang.Boolean) variable);
        }
        else if (48 == variableId) {
            setSecondFlag((java.lang.Boolean) variable);
        }
        else if (31 == variableId) {
            setFirstClickListener((android.view.View.OnClickListener) variable);
        }
        else if (32 == variableId) {
            setSecondClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirstFlag(@Nullable java.lang.Boolean FirstFlag) {
        this.firstFlag = FirstFlag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setSecondFlag(@Nullable java.lang.Boolean SecondFlag) {
        this.secondFlag = SecondFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setFirstClickListener(@Nullable android.view.View.OnClickListener FirstClickListener) {
        this.firstClickListener = FirstClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setSecondClickListener(@Nullable android.view.View.OnClickListener SecondClickListener) {
        this.secondClickListener = SecondClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during binding sets a fresh bit
        // for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean firstFlag = this.firstFlag;
        java.lang.Boolean secondFlag = this.secondFlag;
        android.view.View.OnClickListener firstClickListener = this.firstClickListener;
        android.view.View.OnClickListener secondClickListener = this.secondClickListener;
        boolean androidxDatabindingViewDataBindingSafeUnboxFirstFlag = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSecondFlag = false;

        // 0x11 is the firstFlag bit 0x1 plus the full-rebind bit 0x10. A null firstFlag unboxes to
        // false.
        if ((dirtyFlags & 0x11L) != 0) {
            // read ViewDataBinding.safeUnbox(firstFlag)
            androidxDatabindingViewDataBindingSafeUnboxFirstFlag = androidx.databinding.ViewDataBinding.safeUnbox(firstFlag);
        }
        // 0x12 is the secondFlag bit 0x2 plus 0x10. A null secondFlag unboxes to false.
        if ((dirtyFlags & 0x12L) != 0) {
            // read ViewDataBinding.safeUnbox(secondFlag)
            androidxDatabindingViewDataBindingSafeUnboxSecondFlag = androidx.databinding.ViewDataBinding.safeUnbox(secondFlag);
        }

        if ((dirtyFlags & 0x11L) != 0) {

            app.binding.adapter.BindingAdapters.setInvisible(this.firstImage, androidxDatabindingViewDataBindingSafeUnboxFirstFlag);
        }
        // 0x14 is the listener bit 0x4 plus 0x10. A null listener clears the image's click
        // handler.
        if ((dirtyFlags & 0x14L) != 0) {

            this.firstImage.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            app.binding.adapter.BindingAdapters.setInvisible(this.secondImage, androidxDatabindingViewDataBindingSafeUnboxSecondFlag);
        }
        // 0x18 is the listener bit 0x8 plus 0x10.
        if ((dirtyFlags & 0x18L) != 0) {

            this.secondImage.setOnClickListener(secondClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): firstFlag
        flag 1 (0x2L): secondFlag
        flag 2 (0x4L): firstClickListener
        flag 3 (0x8L): secondClickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
