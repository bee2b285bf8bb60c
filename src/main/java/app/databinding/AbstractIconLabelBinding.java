/*
 * Base binding for a tab-style icon-and-label row. It exposes the icon, container and title views
 * and declares setters for the icon, click listener, label and two tab numbers.
 * IconLabelBindingImpl implements each setter by setting a dirty bit, and it compares the two tab
 * numbers to decide whether the container is enabled.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractIconLabelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected String label;

  @Bindable
  protected Drawable icon;

  /**
   * Both values may be null. The subclass enables the container only when selectedTab and tab are
   * not equal, so two nulls leave it disabled.
   */
  @Bindable
  protected Integer selectedTab;

  /**
   * IconLabelBindingImpl compares this with selectedTab by value, so two separately boxed Integers
   * holding 7 count as equal.
   */
  @Bindable
  protected Integer tab;

  protected AbstractIconLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, ConstraintLayout container, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.container = container;
    this.titleView = titleView;
  }

  public abstract void setIcon(@Nullable Drawable icon);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * In IconLabelBindingImpl, this setter and setTab share one dirty mask, so changing either one
   * re-evaluates the container's enabled state.
   */
  public abstract void setSelectedTab(@Nullable Integer selectedTab);

  public abstract void setTab(@Nullable Integer tab);

  public abstract void setLabel(@Nullable String label);
}
