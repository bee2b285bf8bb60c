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
 * Base for the result score binding. It exposes the score text and gauge, and holds the history
 * item and view model for the subclass to bind.
 */
public abstract class AbstractResultScoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView scoreText;

  @NonNull
  public final DinResultScoreGauge scoreGauge;

  @Bindable
  protected TestHistoryItem scoreModel;

  @Bindable
  protected HistoryViewModel resultModel;

  /**
   * viewUser is accepted but not kept as a field.
   */
  protected AbstractResultScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView scoreText, DinResultScoreGauge scoreGauge, View viewUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scoreText = scoreText;
    this.scoreGauge = scoreGauge;
  }
}
