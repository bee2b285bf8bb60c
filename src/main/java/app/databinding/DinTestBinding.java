package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fensaro.hearwho.ui.pages.dinTest.DinTestViewModel;

/**
 * Holds ten included row bindings, seven question buttons and several text views. The view model
 * is the only bindable variable.
 */
public abstract class DinTestBinding extends ViewDataBinding {
    @NonNull
    public final RowBinding row1;
    @NonNull
    public final RowBinding row2;
    @NonNull
    public final RowBinding row3;
    @NonNull
    public final RowBinding row4;
    @NonNull
    public final RowBinding row5;
    @NonNull
    public final RowBinding row6;
    @NonNull
    public final RowBinding row7;
    @NonNull
    public final RowBinding row8;
    @NonNull
    public final RowBinding row9;
    @NonNull
    public final RowBinding row10;
    @NonNull
    public final Button button1;
    @NonNull
    public final Button button2;
    @NonNull
    public final Button button3;
    @NonNull
    public final Button button4;
    @NonNull
    public final Button button5;
    @NonNull
    public final Button button6;
    @NonNull
    public final Button button7;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView tvFirstDigit;
    @NonNull
    public final AppCompatTextView tvSecondDigit;
    @NonNull
    public final AppCompatTextView tvThirdDigit;
    @NonNull
    public final TextView tvStepHeader;
    @NonNull
    public final TextView tvNoiseDigitLabel;
    @NonNull
    public final TextView tvDemoHint;
    @NonNull
    public final TextView tvFooter;
    @Bindable
    protected DinTestViewModel mViewModel;

    /**
     * Fields take other names than the constructor arguments. btnQuestion1 to btnQuestion7 become
     * button1 to button7. container becomes rootLayout; titleText, subtitleText and textView19
     * become tvFirstDigit to tvThirdDigit; textView20, textView22, textView23 and textView24 become
     * tvStepHeader, tvNoiseDigitLabel, tvDemoHint and tvFooter. textView21, dinAudiobox and the seven spacers are
     * accepted but not kept.
     */
    protected DinTestBinding(Object _bindingComponent, View _root, int _localFieldCount, RowBinding row1, RowBinding row2, RowBinding row3, RowBinding row4, RowBinding row5, RowBinding row6, RowBinding row7, RowBinding row8, RowBinding row9, RowBinding row10, Button btnQuestion1, Button btnQuestion2, Button btnQuestion3, Button btnQuestion4, Button btnQuestion5, Button btnQuestion6, Button btnQuestion7, AppCompatImageView dinAudiobox, ConstraintLayout container, View spacer1, View spacer2, View spacer3, View spacer4, View spacer5, View spacer6, View spacer7, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView textView19, TextView textView20, TextView textView21, TextView textView22, TextView textView23, TextView textView24) {
        super(_bindingComponent, _root, _localFieldCount);
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.row7 = row7;
        this.row8 = row8;
        this.row9 = row9;
        this.row10 = row10;
        this.button1 = btnQuestion1;
        this.button2 = btnQuestion2;
        this.button3 = btnQuestion3;
        this.button4 = btnQuestion4;
        this.button5 = btnQuestion5;
        this.button6 = btnQuestion6;
        this.button7 = btnQuestion7;
        this.rootLayout = container;
        this.tvFirstDigit = titleText;
        this.tvSecondDigit = subtitleText;
        this.tvThirdDigit = textView19;
        this.tvStepHeader = textView20;
        this.tvNoiseDigitLabel = textView22;
        this.tvDemoHint = textView23;
        this.tvFooter = textView24;
    }
}
