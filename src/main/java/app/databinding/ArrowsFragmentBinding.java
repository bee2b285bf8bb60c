package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.main.ArrowsViewModel;

/**
 * Base binding for a page with four included arrow layouts. Only the arrows, the container and the
 * two texts are kept as fields.
 */
public abstract class ArrowsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AbstractIconLabelBinding arrowFirst;

  @NonNull
  public final AbstractIconLabelBinding arrowSecond;

  @NonNull
  public final AbstractIconLabelBinding arrowThird;

  @NonNull
  public final AbstractIconLabelBinding arrowFourth;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @Bindable
  protected ArrowsViewModel mViewModel;

  /**
   * The parameter order must match the subclass's casts from the bindings array, or views end up
   * in the wrong fields.
   */
  protected ArrowsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbstractIconLabelBinding arrowFirst, AbstractIconLabelBinding arrowSecond,
      AbstractIconLabelBinding arrowThird, AbstractIconLabelBinding arrowFourth,
      ConstraintLayout arrowsLayout, AppCompatImageView imageView, ConstraintLayout container,
      View firstView, TextView titleText, TextView bodyText, View secondView, View thirdView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowFirst = arrowFirst;
    this.arrowSecond = arrowSecond;
    this.arrowThird = arrowThird;
    this.arrowFourth = arrowFourth;
    this.container = container;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }
}
