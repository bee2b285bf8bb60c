/*
 * Base binding for the onboarding layout. It has no bindable variables and keeps a field only for
 * the root ConstraintLayout, which OnboardingBindingImpl takes from slot 0 of its mapped views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rd.PageIndicatorView;

public abstract class AbstractOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  protected AbstractOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, AppCompatImageView iconMainLogo, PageIndicatorView profilePageIndicator,
      ConstraintLayout rootLayout, View viewTopLineDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
