/*
 * Base binding for the noise-level instruction screen. It exposes the noise gauge, root container
 * and divider, and holds the bindable NoiseLevelViewModel that NoiseLevelBindingImpl observes and
 * reads to drive those views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fensaro.hearwho.ui.pages.testInstructions.instructions01NoiseLevel.NoiseLevelViewModel;
import com.fensaro.hearwho.ui.views.NoiseMonitorGauge;

public abstract class AbstractNoiseLevelBinding extends ViewDataBinding {
  @NonNull
  public final NoiseMonitorGauge noiseGauge;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  /**
   * Set through NoiseLevelBindingImpl.setViewModel, which also registers it as observed local
   * field 0.
   */
  @Bindable
  protected NoiseLevelViewModel viewModel;

  protected AbstractNoiseLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoiseMonitorGauge noiseGauge, ConstraintLayout container, TextView titleView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noiseGauge = noiseGauge;
    this.container = container;
    this.divider = divider;
  }
}
