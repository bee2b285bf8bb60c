/*
 * Binds the noise-level instruction screen to a NoiseLevelViewModel and to an included
 * bottom-arrows layout. The view model is observed as local field 0, and each property
 * notification sets one dirty bit. executeBindings calls only the getters whose bit, the
 * view-model bit 0x1 or the full-refresh bit 0x40 is set, then pushes the values to the gauge,
 * texts, divider and included binding. Clicks on the two arrows and the exit text return through
 * _internalCallbackOnClick, which forwards them to the view model when one is set. Invalidation,
 * pending checks and the lifecycle owner are also passed on to the included binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.adapter.BindingAdapters;
import app.generated.callback.ClickListener;
import com.fensaro.hearwho.BR;

public class NoiseLevelBindingImpl extends AbstractNoiseLevelBinding implements ClickListener.ClickHandler  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are seven binding slots; the include found under root index 0 fills slot 5 with the
    // fragment_arrows_bottom layout.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"fragment_arrows_bottom"},
        new int[] {5},
        new int[] {com.fensaro.hearwho.R.layout.fragment_arrows_bottom});
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot 6 is found by id rather than by tag and becomes the title view passed to the base
    // class.
    sViewsWithIds.put(com.fensaro.hearwho.R.id.tv_headset_fragment, 6);
  }

  @Nullable
  private final ArrowsBottomBinding includedBinding;
  @NonNull
  private final android.widget.TextView tvNoiseLevel;
  @NonNull
  private final android.widget.TextView exitText;
  /**
   * Created once in the constructor and attached to views only in a pass where the full-refresh
   * bit 0x40 is set.
   */
  private final android.view.View.OnClickListener backClickListener;
  private final android.view.View.OnClickListener exitClickListener;
  private final android.view.View.OnClickListener continueClickListener;
  /**
   * Bits: 0x1 view model, 0x2 noise value, 0x4 noise text, 0x8 calibration, 0x10 left arrow, 0x20
   * right arrow, 0x40 full refresh.
   */
  private long mDirtyFlags = -1L;
  public NoiseLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Slots: 0 container, 1 gauge, 2 noise text, 3 divider, 4 exit text, 5 included binding, 6
    // title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private NoiseLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the single observed slot that setViewModel uses for the
    // view model.
    super(bindingComponent, root, 1
        , (com.fensaro.hearwho.ui.views.NoiseMonitorGauge) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[3]
        );
    this.includedBinding = (ArrowsBottomBinding) bindings[5];
    // Registers the include as a child of this binding, so this binding drives the include's
    // rebinds.
    setContainedBinding(this.includedBinding);
    this.tvNoiseLevel = (android.widget.TextView) bindings[2];
    this.tvNoiseLevel.setTag(null);
    this.exitText = (android.widget.TextView) bindings[4];
    this.exitText.setTag(null);
    this.noiseGauge.setTag(null);
    this.container.setTag(null);
    this.divider.setTag(null);
    setRootTag(root);
    // listeners
    this.backClickListener = new ClickListener(this, 1);
    this.exitClickListener = new ClickListener(this, 3);
    this.continueClickListener = new ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x40L;
    }
    // Also invalidates the include, so its views are refreshed along with this layout.
    includedBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include counts as pending for this binding as well.
    if (includedBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (BR.viewModel == variableId) {
        setViewModel((com.fensaro.hearwho.ui.pages.testInstructions.instructions01NoiseLevel.NoiseLevelViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable com.fensaro.hearwho.ui.pages.testInstructions.instructions01NoiseLevel.NoiseLevelViewModel ViewModel) {
    // Observes the new model as local field 0, so its property changes arrive in onFieldChange; a
    // null argument leaves nothing observed.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so that the include uses the same lifecycle.
    includedBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((com.fensaro.hearwho.ui.pages.testInstructions.instructions01NoiseLevel.NoiseLevelViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelChanged(com.fensaro.hearwho.ui.pages.testInstructions.instructions01NoiseLevel.NoiseLevelViewModel ViewModel, int fieldId) {
    // fieldId 0 means the whole object changed. Bit 0x1 is in every mask, so every getter is
    // called again.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.noiseValue) {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
    }
    else if (fieldId == BR.noiseLevelTextRes) {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
    }
    else if (fieldId == BR.calibrationAvailable) {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
    }
    else if (fieldId == BR.showLeftArrow) {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
    }
    else if (fieldId == BR.showRightArrow) {
        synchronized(this) {
          mDirtyFlags |= 0x20L;
        }
        return true;
    }
    // Other property ids are ignored and cause no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelNoiseLevelTextRes = null;
    com.fensaro.hearwho.ui.pages.testInstructions.instructions01NoiseLevel.NoiseLevelViewModel viewModel = this.viewModel;
    boolean viewModelShowLeftArrow = false;
    boolean notViewModelShowLeftArrow = false;
    boolean viewModelShowRightArrow = false;
    int viewModelNoiseLevel = 0;
    boolean notViewModelCalibrationAvailable = false;

    // 0x7f covers every bit, so the null check runs whenever anything is dirty; each getter still
    // has its own narrower mask below.
    if ((dirtyFlags & 0x7fL) != 0) {



        // read viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Example: a BR.noiseLevelTextRes notification gives 0x4. Only mask 0x45 matches, so only
        // the noise text is read and set.
        if ((dirtyFlags & 0x45L) != 0) {
            if (viewModelJavaLangObjectNull) {

                // read viewModel.getNoiseLevelTextRes()
                viewModelNoiseLevelTextRes = viewModel.getNoiseLevelTextRes();
            }
        }
        // The exit text receives the inverse of showLeftArrow. With a null view model, showLeftArrow
        // is false, so the exit text is passed true.
        if ((dirtyFlags & 0x51L) != 0) {
            if (viewModelJavaLangObjectNull) {

                // read viewModel.getShowLeftArrow()
                viewModelShowLeftArrow = viewModel.getShowLeftArrow();
            }
            // read !viewModel.getShowLeftArrow()
            notViewModelShowLeftArrow = !viewModelShowLeftArrow;
        }
        if ((dirtyFlags & 0x61L) != 0) {
            if (viewModelJavaLangObjectNull) {

                // read viewModel.getShowRightArrow()
                viewModelShowRightArrow = viewModel.getShowRightArrow();
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {
            boolean viewModelCalibrationAvailable = false;
            if (viewModelJavaLangObjectNull) {

                // read viewModel.getCalibrationAvailable()
                viewModelCalibrationAvailable = viewModel.getCalibrationAvailable();
            }
            // read !viewModel.getCalibrationAvailable()
            notViewModelCalibrationAvailable = !viewModelCalibrationAvailable;
        }
        // A null view model leaves the value at 0, so the gauge is set to 0 instead of keeping its
        // previous reading.
        if ((dirtyFlags & 0x43L) != 0) {
            if (viewModelJavaLangObjectNull) {

                // read viewModel.getNoiseValue()
                viewModelNoiseLevel = viewModel.getNoiseValue();
            }
        }
    }
    // The include's first and second arrows call back through ids 1 and 2; the exit text uses id 3.
    if ((dirtyFlags & 0x40L) != 0) {

      this.includedBinding.setBackClickListener(backClickListener);
      this.includedBinding.setNextClickListener(continueClickListener);
      this.exitText.setOnClickListener(exitClickListener);
    }
    if ((dirtyFlags & 0x51L) != 0) {

      // The left-arrow flag goes to the include unchanged while the exit text gets its inverse,
      // and both update together under mask 0x51.
      this.includedBinding.setHideBack(viewModelShowLeftArrow);
      BindingAdapters.setGone(this.exitText, notViewModelShowLeftArrow);
    }
    if ((dirtyFlags & 0x61L) != 0) {

      this.includedBinding.setHideNext(viewModelShowRightArrow);
    }
    if ((dirtyFlags & 0x45L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoiseLevel, viewModelNoiseLevelTextRes);
    }
    if ((dirtyFlags & 0x43L) != 0) {

      this.noiseGauge.setNoiseLevel(viewModelNoiseLevel);
    }
    if ((dirtyFlags & 0x49L) != 0) {

      // With a null view model, the calibration flag reads false, so the divider is passed true.
      BindingAdapters.setGone(this.divider, notViewModelCalibrationAvailable);
    }
    // This runs after the include's setters above, so the include's views show the values set in
    // this pass.
    executeBindingsOn(includedBinding);
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
    // localize variables for thread safety
    // viewModel
    com.fensaro.hearwho.ui.pages.testInstructions.instructions01NoiseLevel.NoiseLevelViewModel viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull = false;



    // Source ids match the numbers given to the ClickListener instances in the constructor. An
    // unknown id does nothing, and with no view model set, every click is ignored.
    switch(sourceId) {
      case 1: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.onBackClicked();
        }
        break;
      }
      case 2: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.onContinueArrowClicked();
        }
        break;
      }
      case 3: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.onExitClicked();
        }
        break;
      }
    }
  }
}
