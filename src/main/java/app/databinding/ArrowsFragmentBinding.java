/*
 * Abstract base binding that a generated subclass fills by calling the constructor with views it
 * has already mapped. mViewModel carries @Bindable, which gives viewModel an id in the generated
 * BR class so change notifications can name it.
 */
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
 * Base binding for a page with four included nav_bar_item layouts. Only the nav items, the root
 * and the two texts are kept as fields.
 */
public abstract class ArrowsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AbstractIconLabelBinding navAbout;

  @NonNull
  public final AbstractIconLabelBinding navFaq;

  @NonNull
  public final AbstractIconLabelBinding navHistory;

  @NonNull
  public final AbstractIconLabelBinding navHome;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @Bindable
  protected ArrowsViewModel mViewModel;

  /**
   * The argument order is fixed and must match the subclass's casts; ivMainLogo, container,
   * spacer, viewNavBar and viewTopLineDivider are accepted but not stored.
   */
  protected ArrowsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbstractIconLabelBinding navAbout, AbstractIconLabelBinding navFaq,
      AbstractIconLabelBinding navHistory, AbstractIconLabelBinding navHome,
      ConstraintLayout container, AppCompatImageView ivMainLogo, ConstraintLayout root,
      View spacer, TextView titleText, TextView bodyText, View viewNavBar, View viewTopLineDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navAbout = navAbout;
    this.navFaq = navFaq;
    this.navHistory = navHistory;
    this.navHome = navHome;
    this.root = root;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }
}
