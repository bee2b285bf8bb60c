/*
 * Base binding for the headset instruction layout. It keeps a field only for the root
 * ConstraintLayout and holds a bindable HeadsetViewModel for a subclass to read when it binds the
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fensaro.hearwho.ui.pages.testInstructions.instructions02Headset.HeadsetViewModel;
import com.fensaro.hearwho.ui.views.BlueCircles;

public abstract class AbstractHeadsetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  protected HeadsetViewModel viewModel;

  protected AbstractHeadsetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlueCircles circles, ConstraintLayout rootLayout, TextView titleView, View footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
