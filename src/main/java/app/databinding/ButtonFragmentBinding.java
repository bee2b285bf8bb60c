/*
 * Abstract base binding that keeps the root ConstraintLayout and a @Bindable WarningViewModel
 * field set by the subclass; the TextView argument is accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.warning.WarningViewModel;

public abstract class ButtonFragmentBinding extends ViewDataBinding {
  @Bindable
  protected WarningViewModel viewModel;

  @NonNull
  public final ConstraintLayout layout;

  protected ButtonFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
  }
}
