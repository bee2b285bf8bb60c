/*
 * Base binding for a layout whose root is exposed as a ConstraintLayout container, with a bindable
 * header view model held for a subclass to bind; the constructor only stores the container.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.NameViewModel;

public abstract class AbstractContainerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @Bindable
  protected NameViewModel headerModel;

  protected AbstractContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
