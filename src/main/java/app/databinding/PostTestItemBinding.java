/*
 * Shows an icon and a label for one list item and forwards its clicks, with all three values set
 * through setters rather than setVariable. Each setter stores its value in the base class field,
 * raises its own dirty bit and asks for a rebind. executeBindings then pushes to a view only the
 * values whose bit, or the full-refresh bit 0x8, is set. Nothing is observed, so only these
 * setters and invalidateAll start an update.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of post_test_item: an icon and a label on a clickable container.
 */
public class PostTestItemBinding extends AbstractIconButtonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The background is slot 3, found by id; the root, image and title are slots 0 to 2, found
        // by tag.
        sViewsWithIds.put(com.fensaro.hearwho.R.id.view_background, 3);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PostTestItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PostTestItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields; views are passed in the order the base constructor declares.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone refreshes all three views, because every test in executeBindings
                // includes that bit.
                mDirtyFlags = 0x8L;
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
        // icon, clickListener and label have no BR ids; they are set through their setters only.
        return false;
    }

    @Override
    public void setIcon(@Nullable Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            // Bit 0x1 marks the icon; requestRebind then schedules executeBindings rather than
            // running it now.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 marks the listener.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized(this) {
            // Bit 0x4 marks the label.
            mDirtyFlags |= 0x4L;
        }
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
            mDirtyFlags = 0;
        }
        // Values are read after the flags were cleared, so a setter running meanwhile is either
        // picked up here or raises its bit again for the next pass.
        Drawable icon = this.icon;
        View.OnClickListener clickListener = this.clickListener;
        String label = this.label;

        // Each mask joins one value's bit with 0x8: 0x9 is 0x1|0x8. After only setLabel the flags
        // are 0x4, so only the 0xc test passes and the icon and listener are left as they are.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, icon);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, label);
        }
    }
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): label
        flag 3 (0x8L): null
    flag mapping end*/
}
