/*
 * Abstract binding base for the logo layout. Its constructor passes the binding component, root
 * view and field count to ViewDataBinding and keeps only container as a field; the other view
 * arguments are not stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LogoLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout container;

  protected LogoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, AppCompatImageView ivMainLogo, ConstraintLayout container,
      View viewTopLineDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
