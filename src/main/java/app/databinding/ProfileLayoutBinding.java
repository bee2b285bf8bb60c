/*
 * Abstract binding base for a layout with three buttons and a root ConstraintLayout, which it
 * exposes as public final fields. It also holds a bindable GenderViewModel in mViewModel for
 * subclasses. The background circles, the two text views and the plain view passed to the
 * constructor are not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.di.holder.GenderViewModel;

import com.fensaro.hearwho.ui.views.BlueCircles;

public abstract class ProfileLayoutBinding extends ViewDataBinding {

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final ConstraintLayout root;

  @Bindable
  protected GenderViewModel mViewModel;

  protected ProfileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlueCircles backgroundCircles, Button button1, Button button2, Button button3,
      ConstraintLayout root, TextView tvBelowText, TextView tvForStayCurrent, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.root = root;
  }

}
