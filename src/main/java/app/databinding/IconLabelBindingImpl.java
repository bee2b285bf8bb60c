/*
 * Pushes an icon, a label, a click listener and an enabled state onto a row of three views. Each
 * setter stores its value, ORs its bit into mDirtyFlags under the object lock and requests a
 * rebind. executeBindings later takes a snapshot of the flags, clears them and updates only the
 * views whose mask matches. The container is enabled only when tab and selectedTab differ by
 * value.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.adapter.BindingAdapters;
import com.fensaro.hearwho.BR;

/**
 * Binds an icon-and-label row. Nothing is observed (local field count 0); only the setters dirty
 * the flags: 0x1 icon, 0x2 tab, 0x4 selected tab, 0x8 click listener, 0x10 label, 0x20 full
 * refresh.
 */
public class IconLabelBindingImpl extends AbstractIconLabelBinding  {

  /**
   * With no includes and no id table, mapBindings finds all three views by their binding tags.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
   * any pass runs.
   */
  private long mDirtyFlags = -1L;
  public IconLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // There are three slots: 0 is the container, 1 is the icon view and 2 is the title view,
    // matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private IconLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    this.iconView.setTag(null);
    this.container.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, because 0x20 alone matches every mask in executeBindings,
        // so older bits add nothing.
        mDirtyFlags = 0x20L;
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

  /**
   * Maps a generic id to its typed setter, even where the names differ: BR.image goes to setIcon,
   * BR.onClick to setClickListener and BR.text to setLabel. Unknown ids return false and change
   * nothing, and a value of the wrong type fails its cast.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (BR.tab == variableId) {
        setTab((Integer) variable);
      }
      else if (BR.image == variableId) {
        setIcon((android.graphics.drawable.Drawable) variable);
      }
      else if (BR.selectedTab == variableId) {
        setSelectedTab((Integer) variable);
      }
      else if (BR.onClick == variableId) {
        setClickListener((android.view.View.OnClickListener) variable);
      }
      else if (BR.text == variableId) {
        setLabel((java.lang.String) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * Bit 0x1 appears only in mask 0x21, so a new icon updates the image view and nothing else.
   */
  @Override
  public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
    this.icon = Icon;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.image);
    super.requestRebind();
  }
  /**
   * Bit 0x2 matches only mask 0x26, so a tab change re-evaluates the enabled state and leaves the
   * icon, listener and label alone.
   */
  @Override
  public void setTab(@Nullable Integer Tab) {
    this.tab = Tab;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.tab);
    super.requestRebind();
  }
  @Override
  public void setSelectedTab(@Nullable Integer SelectedTab) {
    this.selectedTab = SelectedTab;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.selectedTab);
    super.requestRebind();
  }
  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.onClick);
    super.requestRebind();
  }
  @Override
  public void setLabel(@Nullable java.lang.String Label) {
    this.label = Label;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.text);
    super.requestRebind();
  }

  /**
   * Nothing is observed, so no field change can mark this binding dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a setter that runs during this pass sets
    // fresh bits that survive for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.graphics.drawable.Drawable icon = this.icon;
    java.lang.Integer tab = this.tab;
    java.lang.Integer selectedTab = this.selectedTab;
    android.view.View.OnClickListener clickListener = this.clickListener;
    java.lang.String label = this.label;
    // Stays false unless selectedTab or tab is dirty and they differ. 3 and 5 enable the
    // container. Both null, or both 200, keep it disabled. 0 and null enable it.
    boolean valuesDiffer = false;

    // compare the values, not the boxed instances
    if ((dirtyFlags & 0x26L) != 0 && !java.util.Objects.equals(selectedTab, tab)) {
      valuesDiffer = true;
    }
    // Example: after only setIcon, dirtyFlags is 0x1. Mask 0x21 matches while 0x28, 0x26 and 0x30
    // miss, so only the image is set.
    if ((dirtyFlags & 0x21L) != 0) {

      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
    }
    if ((dirtyFlags & 0x28L) != 0) {

      this.container.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x26L) != 0) {

      // Whenever tab or selectedTab is dirty, the enabled state is rewritten, so an equal pair
      // turns a previously enabled container off.
      BindingAdapters.setEnabled(this.container, valuesDiffer);
    }
    if ((dirtyFlags & 0x30L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, label);
    }
  }
}
