/*
 * Abstract binding whose fields expose the layout's ten RowBinding rows, its buttons, root layout
 * and digit and label text views to the code that inflates it, with the DinTestViewModel held in
 * mViewModel for a subclass to set.
 */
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
    /**
     * Each row is its own RowBinding; its text, pressedDigits and callback change only through
     * that binding's setters, not through this class.
     */
    @NonNull
    public final RowBinding key0;
    @NonNull
    public final RowBinding key1;
    @NonNull
    public final RowBinding key2;
    @NonNull
    public final RowBinding key3;
    @NonNull
    public final RowBinding key4;
    @NonNull
    public final RowBinding key5;
    @NonNull
    public final RowBinding key6;
    @NonNull
    public final RowBinding key7;
    @NonNull
    public final RowBinding key8;
    @NonNull
    public final RowBinding key9;
    /**
     * This class attaches no listener to any button; that is left to the code holding the binding.
     */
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
    /**
     * The three digit views are AppCompatTextView, unlike the plain TextView labels below, so
     * callers can use AppCompat features on them.
     */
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
    /**
     * Protected and without a setter here, so assigning it and rebinding on change are left to a
     * subclass.
     */
    @Bindable
    protected DinTestViewModel mViewModel;

    /**
     * The wave image, the seven spacers and tvInstructions are accepted, but no field keeps them,
     * so they are not reachable through this binding.
     */
    protected DinTestBinding(Object _bindingComponent, View _root, int _localFieldCount, RowBinding key0, RowBinding key1, RowBinding key2, RowBinding key3, RowBinding key4, RowBinding key5, RowBinding key6, RowBinding key7, RowBinding key8, RowBinding key9, Button buttonExit, Button buttonDigitDb, Button buttonRestore, Button buttonDebug4, Button buttonDebug5, Button buttonSkip, Button buttonDebug7, AppCompatImageView ivWave, ConstraintLayout rootLayout, View spacer, View spacer00, View spacer01, View spacer10, View spacer11, View spacer20, View spacer21, AppCompatTextView tvFirstDigit, AppCompatTextView tvSecondDigit, AppCompatTextView tvThirdDigit, TextView tvStepHeader, TextView tvInstructions, TextView tvNoiseDigitLabel, TextView tvDemoHint, TextView tvFooter) {
        // The local field count goes unchanged to ViewDataBinding, which sizes its table of
        // observed fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.key0 = key0;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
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
