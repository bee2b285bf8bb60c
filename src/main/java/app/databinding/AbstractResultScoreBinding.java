package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fensaro.hearwho.ui.views.DinResultScoreGauge;

import history.HistoryViewModel;
import history.TestHistoryItem;

/**
 * Base for the result score binding. It exposes the date text and gauge, and holds the history
 * item and view model for the subclass to bind.
 */
public abstract class AbstractResultScoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHistoryDate;

  @NonNull
  public final DinResultScoreGauge scoreGauge;

  @Bindable
  protected TestHistoryItem data;

  @Bindable
  protected HistoryViewModel viewModel;

  /**
   * viewUser is accepted but not kept as a field.
   */
  protected AbstractResultScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvHistoryDate, DinResultScoreGauge scoreGauge, View viewUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHistoryDate = tvHistoryDate;
    this.scoreGauge = scoreGauge;
  }
}
