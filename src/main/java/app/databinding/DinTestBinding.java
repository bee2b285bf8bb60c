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
 * Holds ten included row bindings, seven buttons and several text views. The view model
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
    public final Button buttonExit;
    @NonNull
    public final Button buttonDigitDb;
    @NonNull
    public final Button buttonRestore;
    @NonNull
    public final Button buttonDebug4;
    @NonNull
    public final Button buttonDebug5;
    @NonNull
    public final Button buttonSkip;
    @NonNull
    public final Button buttonDebug7;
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

    protected DinTestBinding(Object _bindingComponent, View _root, int _localFieldCount, RowBinding row1, RowBinding row2, RowBinding row3, RowBinding row4, RowBinding row5, RowBinding row6, RowBinding row7, RowBinding row8, RowBinding row9, RowBinding row10, Button buttonExit, Button buttonDigitDb, Button buttonRestore, Button buttonDebug4, Button buttonDebug5, Button buttonSkip, Button buttonDebug7, AppCompatImageView ivWave, ConstraintLayout rootLayout, View spacer, View spacer00, View spacer01, View spacer10, View spacer11, View spacer20, View spacer21, AppCompatTextView tvFirstDigit, AppCompatTextView tvSecondDigit, AppCompatTextView tvThirdDigit, TextView tvStepHeader, TextView tvInstructions, TextView tvNoiseDigitLabel, TextView tvDemoHint, TextView tvFooter) {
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
        this.buttonExit = buttonExit;
        this.buttonDigitDb = buttonDigitDb;
        this.buttonRestore = buttonRestore;
        this.buttonDebug4 = buttonDebug4;
        this.buttonDebug5 = buttonDebug5;
        this.buttonSkip = buttonSkip;
        this.buttonDebug7 = buttonDebug7;
        this.rootLayout = rootLayout;
        this.tvFirstDigit = tvFirstDigit;
        this.tvSecondDigit = tvSecondDigit;
        this.tvThirdDigit = tvThirdDigit;
        this.tvStepHeader = tvStepHeader;
        this.tvNoiseDigitLabel = tvNoiseDigitLabel;
        this.tvDemoHint = tvDemoHint;
        this.tvFooter = tvFooter;
    }
}
