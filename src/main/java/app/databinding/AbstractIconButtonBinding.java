/*
 * Base binding for an icon button. It exposes the image, container and title views and declares
 * abstract setters for the bindable click listener, icon and label. The subclass implements those
 * setters and decides how each value reaches the views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractIconButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected Drawable icon;

  @Bindable
  protected String label;

  protected AbstractIconButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewBackground, ImageView imageView, ConstraintLayout container, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.container = container;
    this.titleView = titleView;
  }

  /**
   * The base class never reads these fields itself, so a null value has whatever effect the
   * implementing subclass gives it.
   */
  public abstract void setIcon(@Nullable Drawable icon);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setLabel(@Nullable String label);
}
