package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.arrows.DinSetViewModel;

import com.fensaro.hearwho.ui.views.BlueCircles;

/**
 * Keeps only the root as a field. The start circles, wave image and spacer arguments are not
 * stored. mViewModel holds the bindable DinSetViewModel.
 */
public abstract class CirclesLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout root;

  @Bindable
  protected DinSetViewModel mViewModel;

  protected CirclesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlueCircles btnDinSetStart, AppCompatImageView ivWave, ConstraintLayout root, View spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

}
