/*
 * Binds the onboarding layout, which has no bound values. It maps five views and keeps dirty flags
 * only so that invalidateAll and hasPendingBindings behave as in the other bindings. Its
 * executeBindings just clears those flags. The view model that setVariable accepts is dropped, and
 * nothing here registers it for observation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.model.TestViewModel;
import com.fensaro.hearwho.BR;

public class OnboardingBindingImpl extends AbstractOnboardingBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Four views are found by id and fill slots 1 to 4, while slot 0 is the root.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(com.fensaro.hearwho.R.id.iv_main_logo, 1);
    sViewsWithIds.put(com.fensaro.hearwho.R.id.view_top_line_divider, 2);
    sViewsWithIds.put(com.fensaro.hearwho.R.id.profilePageIndicator, 3);
    sViewsWithIds.put(com.fensaro.hearwho.R.id.container, 4);
  }

  private long mDirtyFlags = -1L;
  public OnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Slots: 0 root layout, 1 logo, 2 top divider, 3 page indicator, 4 container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private OnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.rd.PageIndicatorView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[2]
        );
    // Only the root layout's tag is cleared, since the other four views were located by id.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full refresh and bit 0x1 is set by onViewModelChanged. Either keeps
        // hasPendingBindings true until the next executeBindings.
        mDirtyFlags = 0x2L;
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (BR.viewModel == variableId) {
        setViewModel((TestViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * setVariable reports the viewModel id as set, but the value is neither stored nor observed.
   */
  public void setViewModel(@Nullable TestViewModel ViewModel) {
    // the view model is not bound to any view of this layout
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing in this class calls updateRegistration, so field 0 reaches this switch only if
    // another caller registers it.
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((TestViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelChanged(TestViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to bind; clearing the flags is what makes hasPendingBindings return false
      // afterward.
      mDirtyFlags = 0;
    }
  }
}
