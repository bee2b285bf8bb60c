/*
 * Abstract base binding that stores the two buttons, the root container and the two date text
 * views, plus a @Bindable ReminderSetViewModel field that the subclass sets; the divider, logo and
 * three title text views passed in are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fensaro.hearwho.ui.pages.postTest.reminderset.ReminderSetViewModel;

public abstract class ReminderSetFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvReminderSetDates;

  @NonNull
  public final TextView tvReminderSelectedDate;

  @Bindable
  protected ReminderSetViewModel viewModel;

  /**
   * The parameter order is fixed: ReminderSetFragmentBindingImpl passes slots 3, 4, 8, 6, 0, 7,
   * 10, 9, 2 and 1 in this order, so any change here must be matched there.
   */
  protected ReminderSetFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button leftButton, Button rightButton, View divider,
      AppCompatImageView mainLogo, ConstraintLayout container, TextView header, TextView datesTitle,
      TextView nextTestTitle, TextView tvReminderSetDates, TextView tvReminderSelectedDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.container = container;
    this.tvReminderSetDates = tvReminderSetDates;
    this.tvReminderSelectedDate = tvReminderSelectedDate;
  }
}
