/*
 * Connects the description layout to InstructionsViewModel. Two ClickListeners with ids 1 and 2
 * route taps on btnStartTest and btnDemo to onStartClicked and onDemoClicked. The model is
 * observed through slot 0. Its change events set dirty bits, requestRebind schedules
 * executeBindings, and that pass re-reads hasDoneDemo whenever any bit is set. The listeners are
 * attached only on the full pass that invalidateAll marks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapter.BindingAdapters;
import app.disclaimer.InstructionsViewModel;

import app.generated.callback.ClickListener;

import com.fensaro.hearwho.R;
import com.fensaro.hearwho.ui.views.BlueCircles;
import com.fensaro.hearwho.BR;

/**
 * Binds the description page: click listeners on the button and the circles, and the button's gone
 * state from hasDoneDemo.
 */
public class DescriptionFragmentBindingImpl extends DescriptionFragmentBinding implements ClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    // These ids fill slots 3 to 5; slots 0 to 2 (root, btnStartTest, btnDemo) come from the
    // layout's binding tags, six slots in all.
    viewsWithIds.put(R.id.headers, 3);
    viewsWithIds.put(R.id.tv_description_1, 4);
    viewsWithIds.put(R.id.tv_description_2, 5);
  }

  // listeners
  @Nullable
  private final View.OnClickListener demoClickListener;
  @Nullable
  private final View.OnClickListener startClickListener;

  public DescriptionFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes,
        viewsWithIds));
  }

  private DescriptionFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The cast order must match the superclass parameters: btnStartTest, btnDemo, headers, root, then
    // the two descriptions.
    super(bindingComponent, root, 1, (BlueCircles) bindings[1], (Button) bindings[2],
        (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[4],
        (AppCompatTextView) bindings[5]);
    // mapBindings has used these tags to find the views, so they are cleared; setRootTag then ties
    // the root view to this binding.
    this.btnStartTest.setTag(null);
    this.btnDemo.setTag(null);
    this.root.setTag(null);
    setRootTag(root);
    // listeners
    this.demoClickListener = new ClickListener(this, 2);
    this.startClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the constant bit; with it set, executeBindings attaches both listeners and, since
      // 0x4 lies inside mask 0x7, also reads hasDoneDemo.
      mDirtyFlags = 0x4L;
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
      setViewModel((InstructionsViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable InstructionsViewModel ViewModel) {
    // Registering on slot 0 moves the change listener from the previous model to this one.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized (this) {
      // Flag 0x1 makes the next pass re-read hasDoneDemo from the new model.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onViewModelChange((InstructionsViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onViewModelChange(InstructionsViewModel ViewModel, int fieldId) {
    // Id 13 is hasDoneDemo and sets flag 1. Id 0 means every property changed.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
      case BR.hasDoneDemo: {
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // dirty flag local variables
    boolean viewModelHasDoneDemo3 = false;
    InstructionsViewModel viewModel = mViewModel;
    // 0x7 covers all three bits, so any change, a new model included, re-reads hasDoneDemo.
    if ((dirtyFlags & 0x7L) != 0) {

      // With a null model hasDoneDemo stays false, and that value is what reaches setGone.
      if (viewModel != null) {
        // read viewModel.hasDoneDemo
        viewModelHasDoneDemo3 = viewModel.getHasDoneDemo();
      }
    }
    // Example: a hasDoneDemo change sets only 0x2; 0x2 & 0x4 is 0, so the listeners are not
    // attached again, while 0x2 & 0x7 is nonzero and setGone runs with the new value.
    if ((dirtyFlags & 0x4L) != 0) {

      this.btnDemo.setOnClickListener(demoClickListener);
      this.btnStartTest.setOnClickListener(startClickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      BindingAdapters.setGone(this.btnDemo, viewModelHasDoneDemo3);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.hasDoneDemo
      flag 2 (0x4L): null
  */

  // listener methods

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Each case checks the local copy of the model, so a tap while no model is set calls nothing.
    boolean viewModelJavaLangObjectNull = false;
    // localize variables for thread safety
    // viewModel
    InstructionsViewModel viewModel = mViewModel;

    switch (sourceId) {

      case 1: {


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onStartClicked();
        }
        break;
      }

      case 2: {

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onDemoClicked();
        }
        break;
      }
    }
  }
}
